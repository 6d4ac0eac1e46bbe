/*
 * Shows a grid of state tiles built from a Firebase realtime database, and caches the list locally
 * as a Base64 string so the grid can be rebuilt offline. onCreate picks the route. Online starts
 * go through getDateFromFirebase, which compares the server date with the saved one and then
 * either refetches the "data" node or decodes the cache. A fetch decodes Base64 JSON with Gson
 * into jsonResult, copies names and colours into spValue and starts a getQuestions listener per
 * language; getAlertMessage then sets the adapter. Tapping a state tile passes that state's
 * languages to the Menu screen through ConstantData.spLanguageData.
 */
package selvitec.cygnus.com.rto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvitec.cygnus.com.rto.data.AdUtility;
import selvitec.cygnus.com.rto.data.ConstantData;
import selvitec.cygnus.com.rto.data.JsonResult;
import selvitec.cygnus.com.rto.data.LanguagewiseData;
import selvitec.cygnus.com.rto.data.Statewiseresponce;

public class StateMenu extends BaseActivity {
    /**
     * Grid bound to adpOfStateList; it shows nothing until getAlertMessage or setDataFromCache
     * sets the adapter.
     */
    private GridView lvStateName;
    /**
     * Tile data in the same order as jsonResult.getState(), plus one extra tile at the end; this
     * shared order is what lets a tile position index jsonResult on click.
     */
    private List<Statewiseresponce> spValue = new ArrayList<Statewiseresponce>();
    /**
     * Each click on a state tile appends that state's languages here before the list is handed to
     * ConstantData.spLanguageData.
     */
    private List<LanguagewiseData> spLanguage = new ArrayList<LanguagewiseData>();

    /**
     * A single adapter instance that reads spValue on each call, so setting it again after spValue
     * is rebuilt makes the grid redraw from the new contents.
     */
    private AdpOfStateList adpOfStateList = new AdpOfStateList();
    private ImageView background_image_view;
    private InterstitialAd interstitial;
    /**
     * Last decoded state data, replaced on every decode; the click handler reads a state's
     * language list from here by tile position.
     */
    private JsonResult jsonResult = new JsonResult();
    private AdView adView;
    private LinearLayout ads_lay;
    /** Every listener added here, with its node, so that onDestroy can remove them. */
    private HashMap<ValueEventListener, Firebase> listeners = new HashMap<ValueEventListener, Firebase>();

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Firebase needs the Android context before any Firebase reference is created below.
        Firebase.setAndroidContext(this);
        setContentView(R.layout.statemenulist);
        lvStateName = findViewById(R.id.lvStateName);
    background_image_view = findViewById(R.id.background_image_view);
// No cached state data is treated as a first run. Without a connection nothing can be shown, so
// the grid is swapped for the background image and onCreate returns before the banner is set up.
if(getData("StatewiseData",StateMenu.this).equalsIgnoreCase("")){
    if (!isInternetConnected(StateMenu.this)) {
        DisplayAlertForInternetNotconnected("Check your connection", "Please connect internet to load data", StateMenu.this);
        background_image_view.setVisibility(View.VISIBLE);
        lvStateName.setVisibility(View.GONE);
        return;
    } else {
        getDateFromFirebase();
    }
        }
        else {
        // With cached state data, an online start checks the server date first, and an offline
        // start decodes the cached state data directly.
        if (isInternetConnected(StateMenu.this)) {
            getDateFromFirebase();
        } else {
            setDataFromCache();
        }
    }
    // Reached only when data is loading or cached; an offline first run returns above without a
    // banner.
    ads_lay=findViewById(R.id.banner_container);

        // AdUtility adds the banner to ads_lay straight away; the empty callback means nothing
        // more happens when an ad loads.
        AdUtility.facebookads(this, ads_lay, new AdUtility.LoadAdSucess() {
            @Override
            public void onLoadedSuccess(View outerView) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is removed from the node it was added to, so these nodes stop calling back
        // into a destroyed activity.
        for (Map.Entry<ValueEventListener, Firebase> listener : listeners.entrySet()) {
            listener.getValue().removeEventListener(listener.getKey());
        }
    }


    /**
     * Reads the server's "Date" node and picks the source of the state list. Example: saved "A"
     * and server "A" with a cached list decodes the cache, while server "B" saves "B" and
     * refetches "data".
     */
    public void getDateFromFirebase() {

        // addValueEventListener stays registered until onDestroy, so every later change to this
        // node runs the comparison below again.
        Firebase ref = new Firebase(getString(R.string.firebase_url) + "Date");
        listeners.put(ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String NewDate = snapshot.getValue().toString();
                // The old date must be read before setData overwrites it; otherwise the comparison
                // below would always match.
                String savedDate = getData("Date", StateMenu.this);
                setData("Date", StateMenu.this, NewDate);
                // Reload the state data only when the server date differs from the cached one
                if (NewDate.equalsIgnoreCase(savedDate)) {

                    // Even when the dates match, an empty cached list has nothing to decode, so
                    // the list is fetched instead.
                    if (getData("StatewiseData", StateMenu.this).isEmpty()) {
                        getDataFromFirebase();
                    } else {
                        setDataFromCache();
                    }
                } else {
                    getDataFromFirebase();

                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Only logs, so the grid keeps whatever it showed, which is nothing on a first
                // run.
                Log.v("jsonresponce", "responce");
            }
        }), ref);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on an
     * unknown string, so each colour in the data must use one of its formats.
     */
    private void setTileColor(RelativeLayout layStateMenu, String color) {
        layStateMenu.setBackgroundColor(Color.parseColor(color));

    }


    /**
     * Fetches the "data" node, caches it raw, decodes it into jsonResult and spValue, and chains
     * to getQuestions for each language and then to getAlertMessage. As a value listener, it
     * repeats all of this on each change of the node, including adding new getQuestions and
     * getAlertMessage listeners.
     */
    private void getDataFromFirebase() {
        Firebase ref = new Firebase(getString(R.string.firebase_url) + "data");
        listeners.put(ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String encoded = snapshot.getValue().toString();
                // The raw Base64 string is cached before decoding, so setDataFromCache can
                // rebuild the grid offline from the same value.
                setData("StatewiseData", StateMenu.this, encoded);


                // The state list is stored as Base64-encoded JSON
                byte[] data = Base64.decode(encoded, Base64.DEFAULT);
                String text = null;
                try {
                    text = new String(data, "UTF-8");
                    jsonResult = new Gson().fromJson(text, JsonResult.class);

                    // Only the name and colour are copied into spValue. The language lists stay in
                    // jsonResult and are read at click time by the same position. spValue is
                    // emptied first, as the listener runs again on every change.
                    spValue.clear();
                    for (int i = 0; i < jsonResult.getState().size(); i++) {
                        Statewiseresponce states = new Statewiseresponce();
                        states.setColor(jsonResult.getState().get(i).getColor());
                        states.setState(jsonResult.getState().get(i).getState());

                        spValue.add(states);
                        // Each language name of each state is also a node name; getQuestions
                        // caches that node's value under the same name.
                        for (int j = 0; j < jsonResult.getState().get(i).getLanguage().size(); j++) {
                            getQuestions(jsonResult.getState().get(i).getLanguage().get(j).getLanguageName());
                        }
                    }
                    // The extra tile sits one past the last state. For example, three states fill
                    // positions 0 to 2, and this tile takes position 3, which has no entry in
                    // jsonResult.
                    spValue.add(new Statewiseresponce(getString(R.string.moreapp), "#453454"));
                    // The grid's adapter is set only once alert_messages answers, inside
                    // getAlertMessage.
                    getAlertMessage();

                } catch (UnsupportedEncodingException e) {
                    DisplayAlert("Home", "Please try again", StateMenu.this, "Ok");
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Log.v("jsonresponce", "responce");
                // Same prompt as a decode failure; the grid's adapter is left unset.
                DisplayAlert("Home", "Please try again", StateMenu.this, "Ok");
            }
        }), ref);
    }

    /**
     * Decodes the Base64 "alert_messages" node and stores the text under "alertdata", whereas the
     * state list is stored still encoded. It then sets the grid's adapter, which is what first
     * shows the tiles on the server route.
     */
    private void getAlertMessage() {
        Firebase ref = new Firebase(getString(R.string.firebase_url) + "alert_messages");
        listeners.put(ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String encoded = snapshot.getValue().toString();
                byte[] data = Base64.decode(encoded, Base64.DEFAULT);
                String text = null;
                try {
                    text = new String(data, "UTF-8");
                    setData("alertdata", StateMenu.this, text);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                    // Runs even if decoding failed, and again on each change of alert_messages,
                    // re-reading spValue each time.
                    lvStateName.setAdapter(adpOfStateList);


            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                DisplayAlert("Home", "Please try again", StateMenu.this, "Ok");

            }
        }), ref);
    }


    /**
     * Rebuilds jsonResult and spValue from the cached Base64 string in the same way as
     * getDataFromFirebase, but starts no listeners and sets the adapter directly.
     */
    private void setDataFromCache() {
        String encoded = getData("StatewiseData", StateMenu.this);
        byte[] data = Base64.decode(encoded, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
            jsonResult = new Gson().fromJson(text, JsonResult.class);
            spValue.clear();
            for (int i = 0; i < jsonResult.getState().size(); i++) {
                Statewiseresponce states = new Statewiseresponce();
                states.setColor(jsonResult.getState().get(i).getColor());
                states.setState(jsonResult.getState().get(i).getState());
                spValue.add(states);
            }
            spValue.add(new Statewiseresponce(getString(R.string.moreapp), "#453454"));
            lvStateName.setAdapter(adpOfStateList);
            Log.v("jsonresponce", "responce");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the raw value of the node named by Language under the same key, without decoding; the
     * listener keeps it updated while the activity lives.
     */
    public void getQuestions(final String Language) {
        Firebase ref = new Firebase(getString(R.string.firebase_url) + Language);
        listeners.put(ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String questions = snapshot.getValue().toString();
                setData(Language, StateMenu.this, questions);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                Log.v("jsonresponce", "responce");


            }
        }), ref);
    }


    /**
     * Serves spValue to the grid; the count includes the extra last tile.
     */
    public class AdpOfStateList extends BaseAdapter {


        @Override
        public int getCount() {
            return spValue.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the item; tile data is read from spValue instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) StateMenu.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ViewHolder viewHolder;
            // Recycled views keep their ViewHolder in the tag, so the two child lookups happen
            // once per inflated tile.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.statemenuadp, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvStateName.setText(spValue.get(position).getState());
            setTileColor(viewHolder.layStateMenu, spValue.get(position).getColor());

            // Each bind replaces the previous listener, so a recycled tile acts on its current
            // position.
            viewHolder.layStateMenu.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Checking the label first keeps the extra tile's position, which has no
                      // match in jsonResult, from being used as an index there.
                      if (getString(R.string.moreapp).equals(spValue.get(position).getState())) {
                          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer&hl=en_US"));
                          startActivity(i);

                      } else {
                          ConstantData.spLanguageData.clear();


                          for (int i = 0; i < jsonResult.getState().get(position).getLanguage().size(); i++) {
                              LanguagewiseData languageWiseData = new LanguagewiseData();
                              languageWiseData.setBackground(jsonResult.getState().get(position).getLanguage().get(i).getBackground());
                              languageWiseData.setLanguageName(jsonResult.getState().get(position).getLanguage().get(i).getLanguageName());
                              spLanguage.add(languageWiseData);
                          }

                          ConstantData.spLanguageData = spLanguage;
                          // The next screen gets its languages from ConstantData.spLanguageData;
                          // the intent carries only the shown state name, under the key "delhi".
                          startActivity(new Intent(StateMenu.this, Menu.class).putExtra("delhi", viewHolder.tvStateName.getText().toString()));
                      }

                  }
              }
            );


            return convertView;
        }

}



    /**
     * Holds the tile's background layout and name text, which are looked up once when the tile is
     * inflated.
     */
    private class ViewHolder {
        RelativeLayout layStateMenu;
        TextView tvStateName;

        public ViewHolder(View convertView) {
            tvStateName = convertView.findViewById(R.id.tvStateName);

            layStateMenu = convertView.findViewById(R.id.layStateMenu);

        }


    }
 }
