/*
 * Shows the shared interstitial held in Utils, reading an int from the starting Intent under
 * Utils.SaveStateOfReturnActivity. When the ad closes and that value is 1, it opens
 * GameBoosterActivity and finishes; with any other value this screen stays open after the ad.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdsActivity extends Activity {
    Context context;
    private int val;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ads);
        context = this;
        // Read outside the try, so the starting Intent must carry extras.
        val = getIntent().getExtras().getInt(Utils.SaveStateOfReturnActivity);

        try {
            if (Utils.interstitialAd.isLoaded() && Utils.interstitialAd!=null) {
                Utils.interstitialAd.show();
                // The listener is attached right after show, and closing the ad is what moves on.
                Utils.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Only value 1 has a follow-up screen.
                        if (val==1){
                            startActivity(new Intent(context, GameBoosterActivity.class));
                            finish();
                        }

                    }
                });
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
