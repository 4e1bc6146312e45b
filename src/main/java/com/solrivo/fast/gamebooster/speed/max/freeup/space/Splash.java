/*
 * Shows a splash screen whose parts appear in a timed sequence, then waits for the user to
 * continue. onCreate goes full screen without a title, asks Utils.forInterstitialshow for an
 * interstitial, and posts delayed tasks: icon and shadow at 500 ms, title at 1800 ms, subtitle at
 * 2500 ms, and the privacy button and texts at 3500 ms. startActivity(View) opens
 * GameBoosterActivity and closes the splash, while PrivacyClick opens PrivacyWebView on top of it.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

    // Splash screen timer
    public static final int SPLASH_TIME_OUT = 6000;




    private InterstitialAd interstitialAd;
    Context context;
    private TextView titleTxt;
    private TextView splashSub;
    private ImageView remoteImg;
    private ImageView iconShadow;
    private Button privacyButton;
    private TextView privacyPolicyTxt;
    private TextView agreeTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context=this;
        // The title feature has to be requested before setContentView, because the framework
        // rejects window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        titleTxt = findViewById(R.id.splashTitle);
        splashSub = findViewById(R.id.splashSub);
        privacyButton = findViewById(R.id.privacyButton);
        privacyPolicyTxt = findViewById(R.id.privacyPolicyTxt);
        agreeTxt = findViewById(R.id.agreeTxt);
        remoteImg = findViewById(R.id.remoteImg);
        iconShadow = findViewById(R.id.iconShadow);
        interstitialAd= Utils.forInterstitialshow(context);






        // Each Handler created here in onCreate is tied to the main thread's looper, so these
        // tasks touch views safely; every delay counts from this point, not from the previous
        // task.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation a = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow);
                iconShadow.setVisibility(View.VISIBLE);
                iconShadow.startAnimation(a);

                Animation a2 = AnimationUtils.loadAnimation(context, R.anim.splash_icon_translateup_anim);
                remoteImg.setVisibility(View.VISIBLE);
                remoteImg.startAnimation(a2);

            }
        }, 500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation a = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.startAnimation(a);

            }
        }, 1800);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delays are absolute, so the subtitle follows the title by 700 ms (2500 minus
                // 1800).
                Animation a = AnimationUtils.loadAnimation(context, R.anim.bottomtop);
                splashSub.setVisibility(View.VISIBLE);
                splashSub.startAnimation(a);

            }
        }, 2500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The privacy button and its two texts become visible together, and only the
                // button shakes.
                privacyButton.setVisibility(View.VISIBLE);
                privacyPolicyTxt.setVisibility(View.VISIBLE);
                agreeTxt.setVisibility(View.VISIBLE);
                Animation a = AnimationUtils.loadAnimation(context, R.anim.shaking_anim);
                privacyButton.startAnimation(a);
                privacyButton.setVisibility(View.VISIBLE);

            }
        }, 3500);

        new Handler().postDelayed(new Runnable() {



            @Override
            public void run() {
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }


    /**
     * An empty body means the back key does not close the splash.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Overloads startActivity with a View parameter; the inner call that takes an Intent resolves
     * to the framework method. Calling finish keeps the splash out of the back stack.
     */
    public void startActivity(View v) {

        Intent i = new Intent(Splash.this, GameBoosterActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * The splash is not finished here, so returning from the policy page comes back to this
     * screen.
     */
    public void PrivacyClick(View view) {
        Intent intent = new Intent(context, PrivacyWebView.class);
        startActivity(intent);
    }
}
