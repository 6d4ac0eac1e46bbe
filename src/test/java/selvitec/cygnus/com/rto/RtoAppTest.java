/*
 * Robolectric tests that drive the real screens the way a user would. Helpers build StateMenu,
 * click a tile, build the next activity from the intent just started, and do the same from Menu to
 * DetailPage. quizOf skips the menus by caching a Base64 JSON question list under a language key
 * and starting DetailPage directly. Timed behaviour, such as auto-advance after an answer and the
 * exam's per-question clock, is checked by moving the main looper's clock with idle(seconds).
 * Dialogs are read back through ShadowAlertDialog. The store persists within a test, which is how
 * a later startApp sees what an earlier one cached. The static ConstantData fields are reset
 * before each test.
 */
package selvitec.cygnus.com.rto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import selvitec.cygnus.com.rto.data.ConstantData;
import selvitec.cygnus.com.rto.data.LanguagewiseData;
import selvitec.cygnus.com.rto.data.QuestionsListData;

/** The app's jobs, from StateMenu through Menu to DetailPage, on the sample database stubs/firebase.json. */
@RunWith(RobolectricTestRunner.class)
public class RtoAppTest {
    /**
     * This is the same application whose "rto" store the activities use, so values set through
     * store are the ones the screens read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built directly and never started. Its store methods touch only the context passed in, so
     * they work without an activity lifecycle.
     */
    private final BaseActivity store = new BaseActivity();

    @Before
    public void resetStatics() {
        // ConstantData's fields are static and survive from one test to the next in the same JVM,
        // so a test that ran an exam would otherwise leave later tests in exam mode.
        ConstantData.isExam = false;
        ConstantData.spLanguageData = new ArrayList<>();
    }

    private static void idle(int seconds) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // time. idle(0) runs only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, BaseActivity.isInternetConnected returns false for the rest of
        // the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static StateMenu startApp() {
        StateMenu home = Robolectric.buildActivity(StateMenu.class).setup().get();
        // Runs callbacks posted to the main looper during setup, such as data arriving, before any
        // tile is read.
        idle(0);
        return home;
    }

    private static View tile(StateMenu home, int position) {
        GridView grid = home.findViewById(R.id.lvStateName);
        // Each call with a null convertView inflates a fresh tile whose click listener is set by
        // the adapter, so performClick on it acts like tapping the grid cell.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static List<String> tiles(StateMenu home) {
        GridView grid = home.findViewById(R.id.lvStateName);
        List<String> names = new ArrayList<>();
        // The adapter check makes a grid that never got an adapter, as when offline with no cache,
        // read as an empty list instead of throwing.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            names.add(((TextView) tile(home, i).findViewById(R.id.tvStateName)).getText().toString());
        }
        return names;
    }

    /** StateMenu, a state's tile, then Practice or Exam on one of its languages, as a user goes. */
    private static DetailPage openQuiz(int state, int language, boolean exam) {
        StateMenu home = startApp();
        tile(home, state).performClick();
        // getNextStartedActivity pops the intent StateMenu just started, extras included, so Menu
        // gets the state name and the language list set by the tap.
        Menu menu = Robolectric.buildActivity(Menu.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = menu.findViewById(R.id.lvLanguage);
        // The button clicked sets ConstantData.isExam before DetailPage is built, so the quiz
        // below starts in the chosen mode.
        list.getAdapter().getView(language, null, list).findViewById(exam ? R.id.btnExam : R.id.btnPractice).performClick();
        DetailPage quiz = Robolectric.buildActivity(DetailPage.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle(0);
        return quiz;
    }

    private static int current(DetailPage quiz) {
        return ((ViewPager) quiz.findViewById(R.id.pager)).getCurrentItem();
    }

    /** The shown page: sample questions are numbered by their place, as exam pages are. */
    private static View page(DetailPage quiz) {
        ViewPager pager = quiz.findViewById(R.id.pager);
        // Page numbers shown to the user start at 1, so current item 0 looks for the page labelled
        // "1".
        String number = String.valueOf(pager.getCurrentItem() + 1);
        // ViewPager keeps only a few pages as children, in no set order, so the shown page is
        // found by its number rather than by child index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_question_No)).getText().toString().equals(number)) {
                return child;
            }
        }
        throw new AssertionError("page " + number + " not built");
    }

    private static void answer(DetailPage quiz, int option) {
        View page = page(quiz);
        // Option 0 checks nothing, which tests the "choose an answer" alert. Options 1 to 3 index
        // the array to A, B and C; for example, 2 checks ans_B. Slot 0 of the array is never used,
        // and option 4 would be out of range.
        if (option > 0) {
            ((RadioButton) page.findViewById(new int[]{0, R.id.ans_A, R.id.ans_B, R.id.ans_C}[option])).setChecked(true);
        }
        page.findViewById(R.id.btn_next).performClick();
    }

    private static String score(DetailPage quiz) {
        return ((TextView) quiz.findViewById(R.id.tv_score)).getText().toString();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        // Clicking the dialog's own button runs its listener. The idle then lets any page change
        // the listener posted take effect.
        dialog().getButton(button).performClick();
        idle(0);
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** DetailPage on a cached English list of the given length, each question's answer A. */
    private ActivityController<DetailPage> quizOf(int questions, boolean exam) {
        // For 2 questions this builds
        // [{"ID":1,"Question":"Q1",...,"Answer":"1"},{"ID":2,"Question":"Q2",...}]. Every question
        // has four options and its answer is option 1, that is A.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= questions; i++) {
            json.append(i > 1 ? "," : "").append(String.format("{\"ID\":%d,\"Question\":\"Q%d\",\"Option1\":\"a\",\"Option2\":\"b\",\"Option3\":\"c\",\"Option4\":\"d\",\"Answer\":\"1\"}", i, i));
        }
        // The list is cached as Base64 of its UTF-8 bytes, the same form that decoded() reads back
        // from the data fetched at start.
        store.setData("English", context, Base64.encodeToString(json.append("]").toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        // Set by hand because Menu, which normally sets the flag, is skipped here.
        ConstantData.isExam = exam;
        ActivityController<DetailPage> quiz = Robolectric.buildActivity(DetailPage.class, new Intent().putExtra("Language", "English")).setup();
        idle(0);
        return quiz;
    }

    private String decoded(String key) {
        return new String(Base64.decode(store.getData(key, context), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void firstStartOnlineFetchesCachesAndShowsStates() {
        StateMenu home = startApp();
        assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(home));
        // Date is the value stored with the data. It is read back to check that a first online
        // start saved it.
        assertEquals("2026-12-01", store.getData("Date", context));
        assertTrue(decoded("StatewiseData").contains("\"Gujarat\""));
        assertTrue(decoded("English").contains("red traffic light"));
        assertTrue(decoded("ગુજરાતી").contains("લાલ સિગ્નલ"));
        assertTrue(store.getData("alertdata", context).contains("Please choose an answer"));
        // MyTextView: the tiles use the Lato font from assets
        assertEquals("lato.ttf", shadowOf(((TextView) tile(home, 0).findViewById(R.id.tvStateName)).getTypeface()).getFontDescription().getFamilyName());
        // One child means the banner view was added to its container.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void laterStartUsesTheCacheOnlyForTheSameDate() {
        startApp();
        // A state list with one state named "Cached" and no languages, encoded like real cached
        // data, so the test can tell the cache from a fresh fetch.
        String cached = Base64.encodeToString("{\"State\":[{\"State\":\"Cached\",\"Color\":\"#000000\",\"Language\":[]}]}".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        store.setData("StatewiseData", context, cached);
        // The stored Date still matches the server's, so the app shows the cache and not the
        // fetched states. "More Apps" comes after the states in each case.
        assertEquals(Arrays.asList("Cached", "More Apps"), tiles(startApp()));

        // An empty cache forces a fetch even though the dates match.
        store.setData("StatewiseData", context, "");
        assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(startApp()));

        store.setData("StatewiseData", context, cached);
        // A date older than the server's makes the cache stale: the fetched states are shown and
        // the newer date is saved.
        store.setData("Date", context, "2026-11-01");
        assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(startApp()));
        assertEquals("2026-12-01", store.getData("Date", context));
    }

    @Test
    public void listenersRefireWithoutDuplicatesAndStopAtDestroy() {
        StateMenu home = startApp();
        // Fetching again on a live screen still yields three tiles, so repeated results replace
        // the states rather than adding to them.
        home.getDateFromFirebase();
        idle(0);
        assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(home));
        store.setData("Date", context, "2026-11-01");
        home.getDateFromFirebase();
        idle(0);
        assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(home));

        store.setData("Date", context, "");
        store.setData("StatewiseData", context, "");
        // The screen is destroyed before the looper runs anything. Date staying empty afterwards
        // shows that nothing it set up writes to the store after destroy.
        Robolectric.buildActivity(StateMenu.class).create().destroy();
        idle(0);
        assertEquals("", store.getData("Date", context));
    }

    @Test
    public void startOfflineWithCacheShowsCachedStates() {
        startApp();
        offline();
        // Points the database at a file that does not exist, so only the cache from the first
        // start can supply states. The finally block clears the property so later tests read the
        // sample again.
        System.setProperty("firebase.database", "missing.json");
        try {
            assertEquals(Arrays.asList("Delhi", "Gujarat", "More Apps"), tiles(startApp()));
        } finally {
            System.clearProperty("firebase.database");
        }
    }

    @Test
    public void firstStartOfflineShowsAlertAndBackground() {
        offline();
        StateMenu home = startApp();
        assertEquals("Check your connection", title(dialog()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.background_image_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lvStateName).getVisibility());
        // With no network and no cache, nothing is fetched and no date is saved.
        assertEquals("", store.getData("Date", context));
        // a date saved by a run whose state data never came
        store.setData("Date", context, "2026-12-01");
        // A saved date without state data still counts as nothing cached, so the same alert
        // appears.
        startApp();
        assertEquals("Check your connection", title(dialog()));
    }

    @Test
    public void moreAppsTileOpensTheStorePage() {
        StateMenu home = startApp();
        // Position 2 is "More Apps", coming after the two sample states.
        tile(home, 2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void stateTileOpensMenuWithItsLanguages() {
        StateMenu home = startApp();
        tile(home, 0).performClick();
        // Pops tile 0's intent, so the next getNextStartedActivity returns the one from tile 1.
        shadowOf(home).getNextStartedActivity();
        tile(home, 1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Menu.class.getName(), intent.getComponent().getClassName());
        assertEquals("Gujarat", intent.getStringExtra("delhi"));
        List<String> languages = new ArrayList<>();
        for (LanguagewiseData language : ConstantData.spLanguageData) {
            languages.add(language.getLanguageName() + " " + language.getBackground());
        }
        // spLanguageData now holds the last tapped state's languages, in order, with their
        // colours.
        assertEquals(Arrays.asList("English #2E7D32", "ગુજરાતી #E65100"), languages);
    }

    @Test
    public void menuStartsPracticeAndExam() {
        StateMenu home = startApp();
        tile(home, 1).performClick();
        Menu menu = Robolectric.buildActivity(Menu.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Gujarat", ((TextView) menu.findViewById(R.id.tvStateName)).getText().toString());
        ListView list = menu.findViewById(R.id.lvLanguage);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("ગુજરાતી", ((TextView) row.findViewById(R.id.tvLanguageName)).getText().toString());

        row.findViewById(R.id.btnExam).performClick();
        Intent exam = shadowOf(menu).getNextStartedActivity();
        assertEquals(DetailPage.class.getName(), exam.getComponent().getClassName());
        assertEquals("ગુજરાતી", exam.getStringExtra("Language"));
        assertTrue(ConstantData.isExam);

        row.findViewById(R.id.btnPractice).performClick();
        assertEquals("ગુજરાતી", shadowOf(menu).getNextStartedActivity().getStringExtra("Language"));
        // Practice after Exam turns the static flag back off, since the last tap always wins.
        assertFalse(ConstantData.isExam);
    }

    @Test
    public void practiceScoresRightWrongAndNoAnswer() {
        DetailPage quiz = openQuiz(0, 0, false);
        // In practice every question of the language is paged. The sample's Delhi English has 5,
        // and practice shows no timer.
        assertEquals(5, ((ViewPager) quiz.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, quiz.findViewById(R.id.tv_Timer).getVisibility());

        // Next with nothing checked shows the alert text cached as alertdata and stays on the
        // page.
        answer(quiz, 0);
        assertEquals("Please choose an answer", message(dialog()));

        answer(quiz, 1);
        assertEquals("1", score(quiz));
        // A right answer adds one to the score and moves to the next page one second later.
        idle(1);
        assertEquals(1, current(quiz));

        View second = page(quiz);
        idle(1);
        // On the second page option A is wrong and B is right, so this answer marks both.
        answer(quiz, 1);
        RadioButton right = second.findViewById(R.id.ans_B);
        // 0xFF6BB44B is the opaque green given to the right option's text, which is also animated.
        assertEquals(0xFF6BB44B, right.getCurrentTextColor());
        assertNotNull(right.getAnimation());
        assertEquals(R.drawable.wrong_white, shadowOf(((RadioButton) second.findViewById(R.id.ans_A)).getButtonDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.check_green, shadowOf(right.getButtonDrawable()).getCreatedFromResId());
        // Next is locked while the right answer shows
        right.setChecked(true);
        // Next is clicked with the right option now checked, yet the score stays 1.
        second.findViewById(R.id.btn_next).performClick();
        assertEquals("1", score(quiz));
        // After a wrong answer the page moves once more than 4 and at most 6 seconds have passed,
        // counting the second idled before the answer.
        idle(4);
        assertEquals(1, current(quiz));
        idle(2);
        assertEquals(2, current(quiz));

        // Skip moves on at once without an answer and without changing the score.
        page(quiz).findViewById(R.id.tv_skip).performClick();
        assertEquals(3, current(quiz));
    }

    @Test
    public void practiceSkipRestartsTheClockAndRunsPastExamLength() {
        // Twenty cached questions in practice mode, more than the 15 an exam draws.
        DetailPage quiz = quizOf(20, false).get();
        idle(20);
        answer(quiz, 2);
        page(quiz).findViewById(R.id.tv_skip).performClick();
        // 45 seconds have passed in all, but only the skip has moved the page. The clock restarted
        // at the skip, so 25 seconds on page 1 do not move it again.
        idle(25);
        assertEquals(1, current(quiz));
        idle(450);
        int at = current(quiz);
        // After 450 more seconds a right answer still advances one page, so practice goes on past
        // what an exam would allow.
        answer(quiz, 1);
        idle(2);
        assertEquals(at + 1, current(quiz));
    }

    @Test
    public void quitSavesPracticeAndResumeRestoresIt() {
        DetailPage quiz = openQuiz(0, 0, false);
        answer(quiz, 1);
        idle(1);
        page(quiz).findViewById(R.id.tv_skip).performClick();
        page(quiz).findViewById(R.id.tv_skip).performClick();
        assertEquals(3, current(quiz));
        quiz.onBackPressed();
        assertEquals("Do you want to quit?", message(dialog()));
        // Submit saves position 3 and score 1 for English, since this is practice, and finishes
        // the quiz.
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(quiz.isFinishing());

        quiz = openQuiz(0, 0, false);
        assertEquals("Resume practice", title(dialog()));
        // On reopening, the negative button of the resume dialog restores the saved page and
        // score.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, current(quiz));
        assertEquals("1", score(quiz));

        quiz = openQuiz(0, 0, false);
        // The saved progress is still there, so the dialog shows again. Its positive button starts
        // over at page 0 with score 0.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, current(quiz));
        assertEquals("0", score(quiz));
    }

    @Test
    public void examPassesAtElevenRightAnswers() {
        DetailPage quiz = openQuiz(0, 0, true);
        Map<String, Integer> answers = new HashMap<>();
        // Exam order is random, so the right option is looked up by question text from the cached
        // sample.
        for (JsonElement question : JsonParser.parseString(decoded("English")).getAsJsonArray()) {
            answers.put(question.getAsJsonObject().get("Question").getAsString(), question.getAsJsonObject().get("Answer").getAsInt());
        }
        assertEquals(15, ((ViewPager) quiz.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tv_Timer).getVisibility());
        assertEquals(View.GONE, page(quiz).findViewById(R.id.tv_skip).getVisibility());
        // No dialog may show before each of the first eleven answers; the pass dialog comes only
        // after the eleventh right one.
        for (int i = 0; i < 11; i++) {
            assertEquals(i, current(quiz));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            answer(quiz, answers.get(((TextView) page(quiz).findViewById(R.id.tv_question)).getText().toString()));
            idle(2);
        }
        AlertDialog result = dialog();
        assertEquals("Congratulations!", title(result));
        assertEquals("You passed the exam.", message(result));
        result.dismiss();
        // After passing, dismissing the dialog leaves the page at index 10 with no further
        // advance, and Next on it shows a new pass dialog.
        idle(5);
        assertEquals(10, current(quiz));
        page(quiz).findViewById(R.id.btn_next).performClick();
        assertNotSame(result, dialog());
        assertEquals("Congratulations!", title(dialog()));
    }

    @Test
    public void examFailsWhenTheFifteenthIsReachedWithFewer() {
        DetailPage quiz = openQuiz(0, 0, true);
        // Each exam question lasts 30 seconds: 14 × 30 = 420 seconds reach index 14, the fifteenth
        // page, with no dialog yet. Thirty more end the exam as failed with score 0.
        idle(14 * 30);
        assertEquals(14, current(quiz));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(30);
        assertEquals("Oops!", title(dialog()));
        assertEquals("You failed the exam. Please try again.", message(dialog()));
        assertEquals("0", score(quiz));
    }

    @Test
    public void examDrawsDistinctQuestionsAndStopsWhenClosed() {
        ActivityController<DetailPage> quiz = quizOf(20, true);
        Set<Integer> ids = new HashSet<>();
        // questionsList is the adapter's drawn list. Fifteen distinct IDs out of 20 show that
        // questions are drawn without repeats.
        for (QuestionsListData question : ((DetailPage.ViewPagerAdapter) ((ViewPager) quiz.get().findViewById(R.id.pager)).getAdapter()).questionsList) {
            ids.add(question.getID());
        }
        assertEquals(15, ids.size());
        // quizOf gives every question an Option4, so option D is shown.
        assertEquals(View.VISIBLE, page(quiz.get()).findViewById(R.id.ans_D).getVisibility());
        quiz.destroy();
        // 31 seconds exceed one exam question's 30, yet the page stays at 0, so destroying the
        // screen stopped its timer.
        idle(31);
        assertEquals(0, current(quiz.get()));
    }

    @Test
    public void textsFallBackToEnglishDefaultsWithoutAlertData() {
        // State 1, language 1 is Gujarat's ગુજરાતી, which has no cached texts of its own, so the
        // English defaults below are shown.
        DetailPage quiz = openQuiz(1, 1, false);
        assertEquals("Skip", ((TextView) page(quiz).findViewById(R.id.tv_skip)).getText().toString());
        answer(quiz, 0);
        assertEquals("Please select answer", message(dialog()));
        quiz.onBackPressed();
        assertEquals("Oooopsss..!!", title(dialog()));
        assertEquals("Ok", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void adRowShowsOnceTheBannerLoads() {
        DetailPage quiz = openQuiz(0, 0, false);
        // The banner reports a successful load, which makes the ads row visible.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.ads_lay).getVisibility());
        assertEquals(1, ((android.view.ViewGroup) quiz.findViewById(R.id.banner_container)).getChildCount());
    }

    /** SelectLanguage: 1 names the picture by ID, 2 by ImageName, 3 by Picture, 4 by "i" + Picture, 0 shows none. */
    @Test
    public void pictureIsNamedByTheLanguageRule() {
        // The two %s are filled with the Picture field and the ImageName field, in that order. ID
        // is 3 in every case.
        String question = "[{\"ID\":3,\"Question\":\"Q\",\"Option1\":\"a\",\"Option2\":\"b\",\"Option3\":\"c\",\"Answer\":\"1\",\"Picture\":\"%s\",\"ImageName\":\"%s\"}]";
        // Each case is: language, Picture, ImageName and the outcome expected.
        String[][] cases = {{"English", "yes", "x.png", "shown"}, {"मराठी", "yes", "3.png", "shown"},
                {"ગુજરાતી", "3", "x.png", "shown"}, {"తెలుగు", "3", "3.png", "missing"}, {"Other", "yes", "3.png", "hidden"}};
        for (String[] c : cases) {
            store.setData(c[0], context, Base64.encodeToString(String.format(question, c[1], c[2]).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            DetailPage quiz = Robolectric.buildActivity(DetailPage.class, new Intent().putExtra("Language", c[0])).setup().get();
            ImageView image = ((ViewPager) quiz.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.imageView);
            // hidden means the image view is gone, missing means it is shown with no drawable, and
            // shown means a drawable was found.
            String seen = image.getVisibility() == View.GONE ? "hidden" : image.getDrawable() == null ? "missing" : "shown";
            // The language is the assertion message, so a failure names the case.
            assertEquals(c[0], c[3], seen);
        }
    }

    @Test
    public void optionDShowsOnlyWhenGiven() {
        DetailPage quiz = openQuiz(0, 0, false);
        // The first sample question has only three options, so D is gone.
        assertEquals(View.GONE, page(quiz).findViewById(R.id.ans_D).getVisibility());
        ((ViewPager) quiz.findViewById(R.id.pager)).setCurrentItem(3);
        RadioButton d = page(quiz).findViewById(R.id.ans_D);
        assertEquals(View.VISIBLE, d.getVisibility());
        assertEquals("25 years", d.getText().toString());
        d.setChecked(true);
        page(quiz).findViewById(R.id.btn_next).performClick();
        // A checked D counts as an answer, so no alert appears, and D is marked wrong.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.drawable.wrong_white, shadowOf(d.getButtonDrawable()).getCreatedFromResId());
    }

    @Test
    public void answersCompareIgnoringCase() {
        // Letter case is ignored, so "yes" and "YES" match.
        assertTrue(ConstantData.CheckAns("yes", "YES"));
        assertFalse(ConstantData.CheckAns("1", "2"));
    }
}
