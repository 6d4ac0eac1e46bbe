/*
 * Gives every screen one private key-value store named "rto", a network check and ready-made
 * dialogs. Strings are read and written by key, and an absent key reads as an empty string.
 * Practice progress is kept per language under language + "_position" and language + "_score".
 * QuitDialog's Submit writes these two values, and getQuestionPos and getScore read them back,
 * with 0 for a language that was never saved. Because every method goes through getStore with the
 * same name, all screens and the tests see one shared set of values.
 */
package selvitec.cygnus.com.rto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import selvitec.cygnus.com.rto.data.ConstantData;

/**
 * Base of the app's screens: the key-value store that caches the server data and the practice
 * progress, the network check and the dialogs.
 */
public class BaseActivity extends Activity {

    private SharedPreferences getStore(Context context) {
        // Every accessor opens the store by this same name, so data written by one activity is
        // visible to any other that passes a context of the same app.
        return context.getSharedPreferences("rto", Context.MODE_PRIVATE);
    }

    public String getData(String key, Context context) {
        // The default is "", never null, so callers can test for emptiness to tell a missing cache
        // entry from a present one.
        return getStore(context).getString(key, "");
    }

    public void setData(String key, Context context, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getData right after this call already sees the new value.
        getStore(context).edit().putString(key, value).apply();
    }

    public boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, which is what the tests force when they go
        // offline. Only the link state is checked, not whether a server can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The one button only closes the dialog; the screen behind it stays open.
     */
    public void DisplayAlert(String title, String message, Context context, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(button, null);
        builder.create().show();
    }

    public void DisplayAlertForInternetNotconnected(String title, String message, Context context) {
        DisplayAlert(title, message, context, "Ok");
    }

    public void showDialog(String message, Context context) {
        DisplayAlert(null, message, context, "Ok");
    }

    /**
     * Submit keeps questionPos and score for the language (practice only, as only practice resumes)
     * and closes the screen; Cancel only closes the dialog.
     */
    public void QuitDialog(String cancel, String submit, String title, String message, final Context context,
                           final int questionPos, final int score, final String language) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(cancel, null);
        builder.setPositiveButton(submit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // ConstantData.isExam is static, set by Menu before DetailPage starts, so its
                // value here is whatever the last Practice or Exam tap left.
                if (!ConstantData.isExam) {
                    getStore(context).edit().putInt(language + "_position", questionPos)
                            .putInt(language + "_score", score).apply();
                }
                // finish() ends the activity this method is called on, which need not be the
                // context the dialog was built with.
                finish();
            }
        });
        builder.create().show();
    }

    public int getQuestionPos(Context context, String language) {
        // A language that has never been quit reads 0 here, so it starts at its first question
        // with score 0.
        return getStore(context).getInt(language + "_position", 0);
    }

    public int getScore(Context context, String language) {
        return getStore(context).getInt(language + "_score", 0);
    }
}
