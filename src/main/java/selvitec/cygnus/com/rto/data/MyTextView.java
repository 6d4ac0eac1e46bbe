/*
 * TextView that applies the lato.ttf font from the app assets in every constructor. This covers
 * views built in code and views inflated from XML, which use the attribute-set constructors, with
 * or without a default style.
 */
package selvitec.cygnus.com.rto.data;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public MyTextView(Context context) {
        super(context);
        setType(context);
    }

    private void setType(Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "lato.ttf");
        setTypeface(font);
    }
}
