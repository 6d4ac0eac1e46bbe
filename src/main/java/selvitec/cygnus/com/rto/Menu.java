/*
 * Shows the state name passed in the "delhi" extra and a row for each entry of the static
 * ConstantData.spLanguageData, which must be filled before this screen is laid out. The adapter
 * keeps no copy of the list; it reads spLanguageData on each call. Tapping Practice or Exam goes
 * through startQuiz, which first sets the static isExam flag and then starts DetailPage with the
 * row's language name in the "Language" extra. The flag outlives this screen, so the last button
 * tapped decides the mode that later code reads.
 */
package selvitec.cygnus.com.rto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import selvitec.cygnus.com.rto.data.ConstantData;

/**
 * The languages of the state chosen in StateMenu (ConstantData.spLanguageData), each with a
 * Practice and an Exam button that open DetailPage on that language.
 */
public class Menu extends BaseActivity {
    private ListView lvLanguage;
    private TextView tvStateName;
    /**
     * The adapter is stateless. Its count and rows come live from spLanguageData, so the list
     * follows whatever that static list holds when the ListView asks.
     */
    private AdpOfLanguageList adpOfLanguageList = new AdpOfLanguageList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        tvStateName = findViewById(R.id.tvStateName);
        lvLanguage = findViewById(R.id.lvLanguage);
        // The extra's key is "delhi" whatever the state is. For example, tapping the Gujarat tile
        // sends "Gujarat" under this key.
        tvStateName.setText(getIntent().getStringExtra("delhi"));
        lvLanguage.setAdapter(adpOfLanguageList);
    }

    private void startQuiz(int position, boolean isExam) {
        // The flag must be set before startActivity because it is static and not carried in the
        // intent. It stays set after DetailPage closes until the next tap.
        ConstantData.isExam = isExam;
        // The language name is the only thing passed on. The same name is the key under which that
        // language's questions are cached in the store; the tests, for example, cache questions
        // under "English".
        startActivity(new Intent(Menu.this, DetailPage.class).putExtra("Language", ConstantData.spLanguageData.get(position).getLanguageName()));
    }

    public class AdpOfLanguageList extends BaseAdapter {

        @Override
        public int getCount() {
            return ConstantData.spLanguageData.size();
        }

        @Override
        public Object getItem(int position) {
            // The item is just its position; rows read their data from spLanguageData by index
            // rather than through getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) Menu.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in its tag, so the four child lookups run once
            // per inflated view and not on every bind.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.menuadp, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvLanguageName.setText(ConstantData.spLanguageData.get(position).getLanguageName());
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // each language's background must be a colour string such as "#2E7D32".
            viewHolder.layLanguage.setBackgroundColor(Color.parseColor(ConstantData.spLanguageData.get(position).getBackground()));
            // The listeners are set again on every bind because a recycled row may now stand for
            // another position. The final position captured here makes a tap start the row's
            // current language.
            viewHolder.btnPractice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startQuiz(position, false);
                }
            });
            viewHolder.btnExam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startQuiz(position, true);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the four views of one menuadp row, found once when the row is inflated.
     */
    private class ViewHolder {
        LinearLayout layLanguage;
        TextView tvLanguageName;
        Button btnPractice, btnExam;

        public ViewHolder(View convertView) {
            layLanguage = convertView.findViewById(R.id.layLanguage);
            tvLanguageName = convertView.findViewById(R.id.tvLanguageName);
            btnPractice = convertView.findViewById(R.id.btnPractice);
            btnExam = convertView.findViewById(R.id.btnExam);
        }
    }
}
