/*
 * Runs a multiple-choice quiz in a ViewPager that cannot be swiped by hand. In practice it covers
 * every loaded question; when ConstantData.isExam is set it becomes an exam of 15 random
 * questions. onCreate decodes the question set for the chosen language and adjusts each entry's
 * picture fields by language. It then builds ViewPagerAdapter pages and starts a one-second
 * CountDownTimer that gives each question 30 seconds before moving the pager on. Next on a page
 * calls onButtonNextClick, which scores the choice and starts a 6-second wrong-answer or 2-second
 * right-answer countdown; these share counter fields with the main timer, so each path resets or
 * cancels the others. An exam passes once the score reaches 11 and otherwise ends with a fail
 * dialog on its 15th question.
 */
package selvitec.cygnus.com.rto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import br.com.gilson.tlcpb.widget.TwoLevelCircularProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import selvitec.cygnus.com.rto.data.AdUtility;
import selvitec.cygnus.com.rto.data.ConstantData;
import selvitec.cygnus.com.rto.data.QuestionsListData;

/**
 * Most fields below are shared between the page callbacks and the three countdown timers, so a
 * change to one path's counters affects the others.
 */
public class DetailPage extends BaseActivity implements Animation.AnimationListener {
    /**
     * Questions the pager shows: the whole decoded set in practice, replaced in onCreate by a
     * 15-entry set when ConstantData.isExam is true.
     */
    private List<QuestionsListData> questionsList = new ArrayList<>();
    private String language;
    private ViewPager viewPager;
    /**
     * Saved practice progress read from getQuestionPos and getScore; ResumeDialog restores both
     * only when its Submit button is picked.
     */
    private int Pref_Question_pos = 0, Pref_score = 0;
    private boolean isVisible = false;
    private int question_pos;
    private TextView tv_score;
    /**
     * Right answers given in this session; it is compared against 11, so 11 of the 15 exam
     * questions must be right to pass.
     */
    private int score;
    /**
     * timer is the per-question clock; wronganswertimer and trueanswertimer are the short delays
     * started after a wrong or a right answer, each rebuilt when started and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer, wronganswertimer, trueanswertimer;
    /**
     * Seconds left on the current question; paths that move to another question set it back to 30,
     * and setting it to 1 makes the next tick of timer advance the pager.
     */
    private int timerForQuestion = 30;
    /**
     * timerForNextQuestion counts down the 6-second wrong-answer delay and
     * trueAnswertimerForNextQuestion the 2-second right-answer delay; Next checks an answer only
     * while both are 0, and both are left at 2 once an exam result is shown. timerAnimation is the
     * ring's progress value, restarting at 3.
     */
    private int timerForNextQuestion = 0, trueAnswertimerForNextQuestion = 0, timerAnimation = 3;
    private TwoLevelCircularProgressBar tv_Timer;
    /**
     * Holds the Next button of the page built most recently; each page sets its listener on its
     * own button right after this is assigned.
     */
    ImageView btn_next;
    /**
     * Interface text filled by GetAlertMessage for the current language; AreYouSureYouWanttoQuit
     * keeps this English text if parsing fails before reaching its key.
     */
    private String Resume = "", Pleaseselectanswer = "", resumepractice = "", Submit = "",
            Cancel = "", AreYouSureYouWanttoQuit = "Are You Sure You Want to Quit ?", Skip = "", Congratulations = "",
            SuccessfullyPass = "", Oooopsss = "";
    /**
     * banner_container receives the ad from AdUtility.facebookads; ads_lay is shown from its
     * success callback.
     */
    private LinearLayout ads_lay, banner_container;
    private boolean isExamFiniseOrNot = false;
    private Animation animFadein;
    /**
     * Message of the fail dialog, set with the other texts in GetAlertMessage.
     */
    private String failinthisexam="";

    /**
     * Sets up views and ads, prepares the questions, and starts the question clock last. A resume
     * dialog shown here does not block, so the clock is already running while it is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ads_lay = findViewById(R.id.ads_lay);
        banner_container = findViewById(R.id.banner_container);
        AdUtility.facebookads(this, banner_container, new AdUtility.LoadAdSucess() {
            @Override
            public void onLoadedSuccess(View addView) {
                ads_lay.setVisibility(View.VISIBLE);
            }
        });

        // The Language extra selects texts, data and image rules below; SelectLanguage calls
        // equalsIgnoreCase on it, so it must not be null.
        language = getIntent().getStringExtra("Language");
        // Must follow the language lookup, since the texts are picked by language, and precede any
        // page or dialog that shows them.
        GetAlertMessage();
        tv_Timer = findViewById(R.id.tv_Timer);
        // The ring starts at 3, the same value each new question resets it to.
        tv_Timer.setProgressValue(timerAnimation);
        if (ConstantData.isExam) {
            tv_Timer.setVisibility(View.VISIBLE);
        } else {
            tv_Timer.setVisibility(View.GONE);
        }

        // setStatusBarColor exists only from Lollipop on, so older versions keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar_splash));
        }

        // Binds the pager and score view; setadp and the timer below both use them.
        findId();

        // Loaded once and reused by WhatIsRightAns on every page.
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        animFadein.setAnimationListener(this);


        // getData yields Base64 text. The decoded bytes are read as UTF-8 JSON holding an array of
        // QuestionsListData.
        byte[] data = Base64.decode(getData(language, DetailPage.this), Base64.DEFAULT);
        String text = new String(data, StandardCharsets.UTF_8);
        Type listType = new TypeToken<List<QuestionsListData>>() {
        }.getType();
        // Gson returns null for empty text, in which case no adapter is set and the pager stays
        // empty.
        questionsList = new Gson().fromJson(text, listType);

        if (questionsList != null) {
            // get(0) requires a non-empty decoded list.
            Log.v("options1", "" + questionsList.get(0).getOption1());
            // Indexes already placed in this exam.
            HashSet<Integer> drawn = new HashSet<Integer>();
            if (ConstantData.isExam) {
                // Exam mode: build a set of 15 randomly picked questions
                List<QuestionsListData> questionsData = new ArrayList<>();
                // Each of the 15 slots gets a fresh QuestionsListData, so the decoded objects are
                // not changed.
                for (int i = 0; i < 15; i++) {
                    QuestionsListData questionsData1 = new QuestionsListData();
                    Random random = new Random();
                    // With only 10 questions loaded, the first 10 draws are distinct; once drawn
                    // holds all 10 the loop stops redrawing and the last 5 slots may repeat
                    // questions.
                    int randomIndex = random.nextInt(questionsList.size());
                    // A question already in this exam is drawn again while unused ones remain.
                    while (!drawn.add(randomIndex) && drawn.size() < questionsList.size()) {
                        randomIndex = random.nextInt(questionsList.size());
                    }
                    // option4 is copied here too, so the adapter can show or hide the fourth
                    // button.
                    questionsData1.setAnswer(questionsList.get(randomIndex).getAnswer());
                    questionsData1.setID(questionsList.get(randomIndex).getID());
                    questionsData1.setOption1(questionsList.get(randomIndex).getOption1());
                    questionsData1.setOption2(questionsList.get(randomIndex).getOption2());
                    questionsData1.setOption3(questionsList.get(randomIndex).getOption3());
                    questionsData1.setOption4(questionsList.get(randomIndex).getOption4());
                    questionsData1.setPicture(questionsList.get(randomIndex).getPicture());
                    // SelectLanguage picks the image rule: 0, an unknown language, shows no
                    // picture; 1 names the asset after the ID; 2 keeps the stored image name; 3
                    // and 4 build the name from the picture field and set the flag by whether that
                    // field is empty.
                    if (SelectLanguage(language) == 0) {
                        questionsData1.setQuestion(questionsList.get(randomIndex).getQuestion());
                        questionsData1.setImageName("");
                        questionsData1.setPicture("no");
                    } else if (SelectLanguage(language) == 1) {
                        questionsData1.setQuestion(questionsList.get(randomIndex).getQuestion());
                        questionsData1.setImageName(questionsList.get(randomIndex).getID() + ".png");
                        questionsData1.setPicture(questionsList.get(randomIndex).getPicture());
                    } else if (SelectLanguage(language) == 2) {
                        questionsData1.setQuestion(questionsList.get(randomIndex).getQuestion());
                        questionsData1.setImageName(questionsList.get(randomIndex).getImageName());
                        questionsData1.setPicture(questionsList.get(randomIndex).getPicture());
                    } else if (SelectLanguage(language) == 3) {
                        questionsData1.setQuestion(questionsList.get(randomIndex).getQuestion());
                        // A picture field of "12" gives "12.png" here and "i12.png" under code 4;
                        // an empty field gives ".png", but its flag "no" keeps the image hidden.
                        questionsData1.setImageName(questionsList.get(randomIndex).getPicture() + ".png");
                        if (questionsList.get(randomIndex).getPicture().equalsIgnoreCase("")) {
                            questionsData1.setPicture("no");
                        } else {
                            questionsData1.setPicture("yes");
                        }
                    } else if (SelectLanguage(language) == 4) {
                        questionsData1.setQuestion(questionsList.get(randomIndex).getQuestion());
                        questionsData1.setImageName("i" + questionsList.get(randomIndex).getPicture() + ".png");
                        if (questionsList.get(randomIndex).getPicture().equalsIgnoreCase("")) {
                            questionsData1.setPicture("no");
                        } else {
                            questionsData1.setPicture("yes");
                        }
                    }
                    questionsData.add(questionsData1);
                }
                // From here the pager and the answer checks see only the 15-question set.
                questionsList = questionsData;
                setadp();
            } else {
                // Practice edits the decoded objects in place; the copies of answer, ID and
                // options set each field to its own value, so only question text, image name and
                // picture flag change with the language.
                for (int i = 0; i < questionsList.size(); i++) {
                    QuestionsListData questionsData1 = questionsList.get(i);
                    questionsData1.setAnswer(questionsList.get(i).getAnswer());
                    questionsData1.setID(questionsList.get(i).getID());
                    questionsData1.setOption1(questionsList.get(i).getOption1());
                    questionsData1.setOption2(questionsList.get(i).getOption2());
                    questionsData1.setOption3(questionsList.get(i).getOption3());
                    questionsData1.setPicture(questionsList.get(i).getPicture());
                    if (SelectLanguage(language) == 0) {
                        questionsData1.setQuestion(questionsList.get(i).getQuestion());
                        questionsData1.setImageName("");
                        questionsData1.setPicture("no");
                    } else if (SelectLanguage(language) == 1) {
                        questionsData1.setQuestion(questionsList.get(i).getQuestion());
                        questionsData1.setImageName(questionsList.get(i).getID() + ".png");
                        questionsData1.setPicture(questionsList.get(i).getPicture());
                    } else if (SelectLanguage(language) == 2) {
                        questionsData1.setQuestion(questionsList.get(i).getQuestion());
                        questionsData1.setImageName(questionsList.get(i).getImageName());
                        questionsData1.setPicture(questionsList.get(i).getPicture());
                    } else if (SelectLanguage(language) == 3) {
                        questionsData1.setQuestion(questionsList.get(i).getQuestion());
                        questionsData1.setImageName(questionsList.get(i).getPicture() + ".png");
                        if (questionsList.get(i).getPicture().equalsIgnoreCase("")) {
                            questionsData1.setPicture("no");
                        } else {
                            questionsData1.setPicture("yes");
                        }
                    } else if (SelectLanguage(language) == 4) {
                        questionsData1.setQuestion(questionsList.get(i).getQuestion());
                        questionsData1.setImageName("i" + questionsList.get(i).getPicture() + ".png");
                        if (questionsList.get(i).getPicture().equalsIgnoreCase("")) {
                            questionsData1.setPicture("no");
                        } else {
                            questionsData1.setPicture("yes");
                        }
                    }
                }
                // Saved progress is read only in practice; an exam starts at its first question
                // with score 0.
                Pref_Question_pos = getQuestionPos(DetailPage.this, language);
                Pref_score = getScore(DetailPage.this, language);
                setadp();
                // A saved position of 0 counts as nothing to resume.
                if (Pref_Question_pos > 0) {
                    ResumeDialog(Resume, resumepractice, DetailPage.this);
                }
            }
        }
        // 450000 ms at 1000 ms ticks is 450 ticks, the 15 × 30 s of a full exam. onFinish starts
        // it again, as practice can last longer; all progress happens in onTick.
        timer = new CountDownTimer(450000, 1000) {

            // Each tick either ends the exam on its last question or takes a second off the
            // question clock, then advances the pager when the clock reaches 0.
            public void onTick(long millisUntilFinished) {
                Log.e("viewpager------------>", "" + viewPager.getCurrentItem());
                // The check runs before the decrement, so on the 15th exam page the result appears
                // on the tick after the clock shows 1 rather than at 0.
                if (timerForQuestion == 1 && viewPager.getCurrentItem() + 1 == 15 && ConstantData.isExam) {
                    if (score >= 11) {
                        // All three timers are stopped so nothing moves the pager or resets the
                        // clock under the result dialog.
                        timer.cancel();
                        if (wronganswertimer != null) {
                            wronganswertimer.cancel();
                        }
                        if (trueanswertimer != null) {
                            trueanswertimer.cancel();
                        }
                        DisplayAlert(Congratulations, SuccessfullyPass, DetailPage.this, Submit);
                    } else {
                        if (viewPager.getCurrentItem() + 1 == 15) {
                            timer.cancel();
                            if (wronganswertimer != null) {
                                wronganswertimer.cancel();
                            }
                            if (trueanswertimer != null) {
                                trueanswertimer.cancel();
                            }
                            DisplayAlert(Oooopsss, failinthisexam, DetailPage.this, Submit);
                        }
                    }
                } else {
                    timerForQuestion--;
                    // The int cast drops the .33, so each tick adds 3 in effect: 3, 6, 9 up to 93
                    // after the 30 ticks of one question; the cap keeps the value at most 100.
                    timerAnimation = (int) (timerAnimation + 3.33);
                    if (timerAnimation > 100) {
                        timerAnimation = 100;
                    }
                    tv_Timer.setProgressValue(timerAnimation);
                    tv_Timer.setText(timerForQuestion + "");
                    Log.v("timer position", timerForQuestion + "");
                }
                // Reached by counting down, or one tick after a right answer set the clock to 1.
                if (timerForQuestion <= 0) {
                    timerForQuestion = 30;
                    timerAnimation = 3;
                    tv_Timer.setProgressValue(timerAnimation);
                    // A wrong-answer delay still running would advance the pager a second time, so
                    // it is stopped and its counter cleared, which also lets Next check answers
                    // again.
                    if (wronganswertimer != null) {
                        timerForNextQuestion = 0;
                        wronganswertimer.cancel();
                    }
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }

            public void onFinish() {
                start();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops every timer so no later tick touches the views of a destroyed activity.
        super.onDestroy();
        timer.cancel();
        if (wronganswertimer != null) {
            wronganswertimer.cancel();
        }
        if (trueanswertimer != null) {
            trueanswertimer.cancel();
        }
    }

    private void LoadAds() {
        InterstitialAd mInterstitialAd = new InterstitialAd(DetailPage.this);
        mInterstitialAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("")
                .build();
    }

    /**
     * Started after a wrong answer with timerForNextQuestion at 6: the right option stays
     * highlighted for six ticks, then the clock is reset and the pager advances. The main timer
     * keeps running meanwhile and cancels this one if its own clock reaches 0 first.
     */
    private void wrongAnswerTimer() {
        wronganswertimer = new CountDownTimer(450000, 1000) {

            public void onTick(long millisUntilFinished) {
                timerForNextQuestion--;
                Log.v("Wrong answer timer", timerForNextQuestion + "");
                // Clearing the counter here lets Next check answers on the new page.
                if (timerForNextQuestion == 0) {
                    timerForQuestion = 30;
                    timerForNextQuestion = 0;
                    timerAnimation = 3;
                    tv_Timer.setProgressValue(timerAnimation);
                    tv_Timer.setText(timerForQuestion + "");
                    // Without the cancel the counter would go negative and Next, which needs it at
                    // 0, would stay inactive.
                    wronganswertimer.cancel();
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }

            public void onFinish() {
            }
        };
        wronganswertimer.start();
    }

    /**
     * Started after a right answer with the counter at 2. The pager is advanced by the main timer,
     * since the right answer also set the clock to 1; this delay keeps Next inactive for two
     * ticks, then sets the clock back to 30 and the ring to 3.
     */
    private void trueAnswerTimer() {
        trueanswertimer = new CountDownTimer(450000, 1000) {

            public void onTick(long millisUntilFinished) {
                trueAnswertimerForNextQuestion--;
                Log.v("true answer timer", trueAnswertimerForNextQuestion + "");
                if (trueAnswertimerForNextQuestion == 0) {
                    timerForQuestion = 30;
                    trueAnswertimerForNextQuestion = 0;
                    timerAnimation = 3;
                    tv_Timer.setProgressValue(timerAnimation);
                    tv_Timer.setText(timerForQuestion + "");
                    trueanswertimer.cancel();
                }
            }

            public void onFinish() {
            }
        };
        trueanswertimer.start();
    }

    /**
     * Maps the Language extra to the image rule codes used in onCreate: English gives 1, the three
     * other names give 2, 3 and 4 in the order tested, and any other text gives 0.
     */
    private int SelectLanguage(String language) {
        if (language.equalsIgnoreCase("English")) {
            return 1;
        } else if (language.equalsIgnoreCase("मराठी")) {
            return 2;
        } else if (language.equalsIgnoreCase("ગુજરાતી")) {
            return 3;
        } else if (language.equalsIgnoreCase("తెలుగు")) {
            return 4;
        }
        return 0;
    }

    void findId() {
        viewPager = findViewById(R.id.pager);
        tv_score = findViewById(R.id.tv_score);
        // Swallow touches so the pager cannot be swiped by hand
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, so only setCurrentItem calls move the
                // pager.
                return true;
            }
        });
    }

    private void WrongAns(RadioButton checkedRadioButton, LinearLayout lay_6odp, RadioGroup r_group) {
        r_group.setEnabled(false);
    }

    /**
     * Makes the three buttons passed in unclickable; onButtonNextClick passes A, B and C.
     */
    private void DisableRadioButton(RadioButton ans_A, RadioButton ans_B, RadioButton ans_C) {
        ans_A.setClickable(false);
        ans_B.setClickable(false);
        ans_C.setClickable(false);
    }

    /**
     * Shows the correct option in green bold text with the check_green drawable and starts the
     * blink on it. An answer of "1" to "3" selects A to C; any other value highlights nothing.
     */
    private void WhatIsRightAns(String answer, RadioButton ans_A, RadioButton ans_B, RadioButton ans_C) {
        if (answer.equalsIgnoreCase("1")) {
            ans_A.setTypeface(null, Typeface.BOLD);
            ans_A.setTextColor(Color.parseColor("#6bb44b"));
            ans_A.setButtonDrawable(R.drawable.check_green);
            ans_A.startAnimation(animFadein);
        } else if (answer.equalsIgnoreCase("2")) {
            ans_B.setTypeface(null, Typeface.BOLD);
            ans_B.setTextColor(Color.parseColor("#6bb44b"));
            ans_B.setButtonDrawable(R.drawable.check_green);
            ans_B.startAnimation(animFadein);
        } else if (answer.equalsIgnoreCase("3")) {
            ans_C.setTextColor(Color.parseColor("#6bb44b"));
            ans_C.setTypeface(null, Typeface.BOLD);
            ans_C.setButtonDrawable(R.drawable.check_green);
            ans_C.startAnimation(animFadein);
        }
    }

    @Override
    public void onBackPressed() {
        // The visible page is saved; the adapter builds pages ahead of it.
        QuitDialog(Cancel, Submit, Oooopsss, AreYouSureYouWanttoQuit, DetailPage.this, viewPager.getCurrentItem(), score, language);
    }

    /**
     * Asks whether to continue saved practice. The positive button, labelled Cancel, rebuilds the
     * pager at the first question with score 0; the negative one, labelled Submit, restores the
     * saved score first, because setadp writes score to the screen, then jumps to the saved page.
     * Dismissing it otherwise keeps the pager built in onCreate.
     */
    public void ResumeDialog(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                setadp();
            }
        });

        builder.setNegativeButton(Submit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                score = Pref_score;
                setadp();
                // setadp replaces the adapter, which puts the pager back at its first page, so the
                // jump must come after it.
                viewPager.setCurrentItem(Pref_Question_pos);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Shows the current score and installs a fresh adapter over questionsList, replacing every
     * page; callers that want a page other than the first set it afterwards.
     */
    private void setadp() {
        tv_score.setText(score + "");
        ViewPagerAdapter adp = new ViewPagerAdapter(this, questionsList);
        viewPager.setAdapter(adp);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Builds one quiz page per question on demand; the pages read and write the activity's timer
     * and score fields directly, so each page depends on that state when it is built and when it
     * is tapped.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        Context context;
        List<QuestionsListData> questionsList;

        ViewPagerAdapter(Context context, List<QuestionsListData> questionsList) {
            this.context = context;
            this.questionsList = questionsList;
        }

        @Override
        public int getCount() {
            return questionsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates a page, fills in question, options and picture, and wires Skip and Next. It
         * also runs for pages next to the visible one, so whatever it sets on shared fields
         * happens before that page is seen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Refreshes the shared score label whenever any page is built.
            tv_score.setText(score + "");
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.pager_adp, container,
                    false);
            final TextView tv_question = itemView.findViewById(R.id.tv_question);
            final TextView tv_question_No = itemView.findViewById(R.id.tv_question_No);
            TextView tv_skip = itemView.findViewById(R.id.tv_skip);
            Log.v("timerforquestion", timerForQuestion + "");
            tv_skip.setText(Skip);
            tv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip advances by this page's own position. It is hidden in exam mode. A running
                    // wrong-answer countdown is stopped and the clock reset, so neither moves on again.
                    if (wronganswertimer != null) {
                        timerForNextQuestion = 0;
                        wronganswertimer.cancel();
                    }
                    timerForQuestion = 30;
                    viewPager.setCurrentItem(position + 1);
                }
            });
            final LinearLayout lay_6odp = itemView.findViewById(R.id.lay_6odp);
            btn_next = itemView.findViewById(R.id.btn_next);

            final RadioButton ans_A = itemView.findViewById(R.id.ans_A);
            ans_A.setText(questionsList.get(position).getOption1());

            final RadioButton ans_B = itemView.findViewById(R.id.ans_B);
            ans_B.setText(questionsList.get(position).getOption2());

            final RadioButton ans_C = itemView.findViewById(R.id.ans_C);
            ans_C.setText(questionsList.get(position).getOption3());

            final RadioButton ans_D = itemView.findViewById(R.id.ans_D);
            // An empty option4 hides the fourth choice, giving a three-option question.
            if (!questionsList.get(position).getOption4().equalsIgnoreCase("")) {
                ans_D.setVisibility(View.VISIBLE);
                ans_D.setText(questionsList.get(position).getOption4());
            } else {
                ans_D.setVisibility(View.GONE);
            }

            final RadioGroup r_group = itemView.findViewById(R.id.r_group);

            final ImageView imageView = itemView.findViewById(R.id.imageView);
            final ImageView imageView_shadow = itemView.findViewById(R.id.imageView_shadow);

            // Pictures flagged "no", "false" or empty hide both the image and its shadow; any
            // other flag loads the asset named by imageName.
            if (questionsList.get(position).getPicture().equalsIgnoreCase("no") ||
                    questionsList.get(position).getPicture().equalsIgnoreCase("false") ||
                    questionsList.get(position).getPicture().equalsIgnoreCase("")) {
                imageView.setVisibility(View.GONE);
                imageView_shadow.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView_shadow.setVisibility(View.VISIBLE);
                // get input stream
                InputStream ims = null;
                try {
                    // A missing asset raises IOException, caught below, which leaves the image
                    // view visible but empty.
                    ims = getAssets().open(questionsList.get(position).getImageName());
                    // load image as Drawable
                    Drawable d = Drawable.createFromStream(ims, null);
                    // set image to ImageView
                    imageView.setImageDrawable(d);
                    ims.close();
                } catch (IOException ex) {
                }
            }
            // Exam pages are numbered 1 to 15 by position; practice pages show the question's
            // stored ID.
            if (ConstantData.isExam) {
                tv_question.setText(questionsList.get(position).getQuestion());
                tv_question_No.setText((position + 1) + "");
            } else {
                tv_question.setText(questionsList.get(position).getQuestion() + "");
                tv_question_No.setText(questionsList.get(position).getID() + "");
            }

            if (isVisible) {
                lay_6odp.setVisibility(View.VISIBLE);
            } else {
                lay_6odp.setVisibility(View.GONE);
            }
            question_pos = position;
            // Without Skip, an exam question moves on only after an answer or when the clock runs
            // out.
            if (ConstantData.isExam) {
                tv_skip.setVisibility(View.GONE);
            }
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both counters at 0 means no delay is running, so the choice is checked;
                    // while a delay runs and the counters hold other values, the tap does nothing.
                    if (timerForNextQuestion == 0 && trueAnswertimerForNextQuestion == 0) {
                        onButtonNextClick(ans_A, ans_B, ans_C, ans_D, position, null, r_group);
                    } else if (timerForNextQuestion == 2 && trueAnswertimerForNextQuestion == 2 && ConstantData.isExam) {
                        if (score >= 11) {
                            timerForNextQuestion = 2;
                            trueAnswertimerForNextQuestion = 2;
                            DisplayAlert(Congratulations, SuccessfullyPass, DetailPage.this, Submit);
                        } else {
                            if (position + 1 == 15) {
                                timerForNextQuestion = 2;
                                trueAnswertimerForNextQuestion = 2;
                                DisplayAlert(Oooopsss, failinthisexam, DetailPage.this, Submit);
                            }
                        }
                    }
                }
            });
            // Added to the container here and removed again in destroyItem.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Reads the alert data as a JSON object keyed by language and takes each text by key; here the
     * text goes to JSONObject without Base64 decoding. A missing language or key throws
     * JSONException, and the catch then sets English defaults for every text but the quit
     * question.
     */
    private void GetAlertMessage() {
        String jsonAlert = getData("alertdata", DetailPage.this);

        try {
            JSONObject jsonObjectAlert = new JSONObject(jsonAlert);
            jsonObjectAlert = jsonObjectAlert.getJSONObject(language);
            Congratulations = jsonObjectAlert.getString("Congratulations");
            Oooopsss = jsonObjectAlert.getString("Oooopsss");
            Resume = jsonObjectAlert.getString("Resume");
            SuccessfullyPass = jsonObjectAlert.getString("SuccessfullyPass");
            failinthisexam = jsonObjectAlert.getString("fail in this exam");
            Pleaseselectanswer = jsonObjectAlert.getString("Please select answer?");
            Skip = jsonObjectAlert.getString("Skip");
            AreYouSureYouWanttoQuit = jsonObjectAlert.getString("Are You Sure You Want to Quit ?");
            Submit = jsonObjectAlert.getString("Submit");
            Cancel = jsonObjectAlert.getString("Cancel");
            resumepractice = jsonObjectAlert.getString("resumepractice");
        } catch (JSONException e) {
            e.printStackTrace();
            Resume = "Resume";
            Oooopsss = "Alert";
            Skip = "Skip";
            Congratulations = "Congratulations..!!";
            Oooopsss = "Oooopsss..!!";
            SuccessfullyPass = "You Successfully Pass in this Exam.";
            failinthisexam = "You fail in this exam Please Try again.";
            Pleaseselectanswer = "Please select answer";
            Submit = "Ok";
            Cancel = "Cancel";
            resumepractice = "Do you want resume practice?";
        }
    }

    /**
     * Checks the chosen option against the stored answer using ConstantData.CheckAns. A right
     * answer raises score and starts the 2-second delay; a wrong one gets the wrong_white
     * drawable, the right option is highlighted and, unless the exam ends, the 6-second delay
     * starts. With no choice only a prompt appears. isright and isleft are both true for a right
     * answer, both false for a wrong one, and only isleft is true for no choice.
     */
    private void onButtonNextClick(RadioButton ans_A, RadioButton ans_B, RadioButton ans_C, RadioButton ans_D, int position
            , LinearLayout lay_6odp, RadioGroup r_group) {
        boolean isleft = false, isright = false;
        String rightAns = questionsList.get(position).getAnswer();
        if (ans_A.isChecked()) {
            if (!ConstantData.CheckAns("1", rightAns)) {
                WrongAns(ans_A, lay_6odp, r_group);
                DisableRadioButton(ans_A, ans_B, ans_C);
                WhatIsRightAns(rightAns, ans_A, ans_B, ans_C);
                ans_A.setButtonDrawable(R.drawable.wrong_white);
            } else {
                isright = true;
                ans_A.setTextColor(Color.WHITE);
                isleft = true;
                score++;
                trueAnswertimerForNextQuestion = 2;
                trueAnswerTimer();
            }
        } else if (ans_B.isChecked()) {
            if (!ConstantData.CheckAns("2", rightAns)) {
                WrongAns(ans_B, lay_6odp, r_group);
                DisableRadioButton(ans_A, ans_B, ans_C);
                WhatIsRightAns(rightAns, ans_A, ans_B, ans_C);
                ans_B.setButtonDrawable(R.drawable.wrong_white);
            } else {
                isright = true;
                ans_B.setTextColor(Color.WHITE);
                isleft = true;
                score++;
                trueAnswertimerForNextQuestion = 2;
                trueAnswerTimer();
            }
        } else if (ans_C.isChecked()) {
            if (!ConstantData.CheckAns("3", rightAns)) {
                WrongAns(ans_C, lay_6odp, r_group);
                DisableRadioButton(ans_A, ans_B, ans_C);
                WhatIsRightAns(rightAns, ans_A, ans_B, ans_C);
                ans_C.setButtonDrawable(R.drawable.wrong_white);
            } else {
                isright = true;
                ans_C.setTextColor(Color.WHITE);
                isleft = true;
                score++;
                trueAnswertimerForNextQuestion = 2;
                trueAnswerTimer();
            }
        } else if (ans_D.isChecked()) {
            if (!ConstantData.CheckAns("4", rightAns)) {
                WrongAns(ans_D, lay_6odp, r_group);
                DisableRadioButton(ans_A, ans_B, ans_C);
                WhatIsRightAns(rightAns, ans_A, ans_B, ans_C);
                ans_D.setButtonDrawable(R.drawable.wrong_white);
            } else {
                isright = true;
                ans_D.setTextColor(Color.WHITE);
                isleft = true;
                score++;
                trueAnswertimerForNextQuestion = 2;
                trueAnswerTimer();
            }
        } else {
            // Only isleft being true keeps both outcome blocks below from running.
            showDialog(Pleaseselectanswer, DetailPage.this);
            isleft = true;
        }

        if (!isright && !isleft) {
            // A wrong answer on the 15th exam question ends the exam; score does not rise here, so
            // it passes only if 11 was already reached.
            if (position == 14 && ConstantData.isExam) {
                if (score >= 11) {
                    timer.cancel();
                    if (wronganswertimer != null) {
                        wronganswertimer.cancel();
                    }
                    if (trueanswertimer != null) {
                        trueanswertimer.cancel();
                    }
                    DisplayAlert(Congratulations, SuccessfullyPass, DetailPage.this, Submit);
                } else {
                    if (position + 1 == 15) {
                        timer.cancel();
                        if (wronganswertimer != null) {
                            wronganswertimer.cancel();
                        }
                        if (trueanswertimer != null) {
                            trueanswertimer.cancel();
                        }
                        DisplayAlert(Oooopsss, failinthisexam, DetailPage.this, Submit);
                    }
                }
            } else {
                ConstantData.isNextBtnClickable = 0;
                // Six ticks of wrongAnswerTimer pass before the pager moves on.
                timerForNextQuestion = 6;
                wrongAnswerTimer();
            }
        }

        if (isright && isleft) {
            tv_score.setText(score + "");
            // In an exam, reaching 11 passes at once, even before question 15.
            if (ConstantData.isExam) {
                if (score >= 11) {
                    timer.cancel();
                    // Both counters are left at 2 so later Next taps re-show the result instead of
                    // scoring again.
                    timerForNextQuestion = 2;
                    trueAnswertimerForNextQuestion = 2;
                    ans_A.setClickable(false);
                    ans_B.setClickable(false);
                    ans_C.setClickable(false);
                    if (wronganswertimer != null) {
                        wronganswertimer.cancel();
                    }
                    if (trueanswertimer != null) {
                        trueanswertimer.cancel();
                    }
                    DisplayAlert(Congratulations, SuccessfullyPass, DetailPage.this, Submit);
                } else {
                    if (position + 1 == 15) {
                        timer.cancel();
                        timerForNextQuestion = 2;
                        trueAnswertimerForNextQuestion = 2;
                        ans_A.setClickable(false);
                        ans_B.setClickable(false);
                        ans_C.setClickable(false);
                        if (wronganswertimer != null) {
                            wronganswertimer.cancel();
                        }
                        if (trueanswertimer != null) {
                            trueanswertimer.cancel();
                        }
                        DisplayAlert(Oooopsss, failinthisexam, DetailPage.this, Submit);
                    } else {
                        // With the clock at 1, the main timer's next tick takes it to 0 and
                        // advances the pager, about a second after the right answer.
                        timerForQuestion = 1;
                    }
                }
            } else {
                // Practice moves on the same way after a right answer.
                timerForQuestion = 1;
            }
        }
    }
}
