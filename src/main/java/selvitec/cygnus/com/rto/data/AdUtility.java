/*
 * Creates a Facebook Audience Network banner 50 dp high, adds it to the given layout and starts
 * loading it; once an ad loads, the callback receives the container layout.
 */
package selvitec.cygnus.com.rto.data;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class AdUtility{
    public interface LoadAdSucess {
        void onLoadedSuccess(View outerView);
    };
    public static   void  facebookads(Context ctx,LinearLayout ads_lay,LoadAdSucess loadAdSucess){
        // The SDK is initialised on every call, before the banner is built.
        AudienceNetworkAds.initialize(ctx);
        final AdView adView=new AdView(ctx, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        ads_lay.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadAdSucess.onLoadedSuccess(ads_lay);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView.loadAd();


    }

}
