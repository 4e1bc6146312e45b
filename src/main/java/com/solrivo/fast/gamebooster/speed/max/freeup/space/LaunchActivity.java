/*
 * Full-screen splash that plays a timed animation sequence for a chosen game and then opens it. It
 * receives "item", an entry whose part before ':' is the package name, and "app", the label shown.
 * Every step is posted on one Handler with a delay measured from onCreate, and at 9500 ms
 * Utils.openApp is called and the activity finishes. Back removes every pending step, so the game
 * is not opened after the user leaves.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LaunchActivity extends Activity {
    /**
     * Created while the activity is built on the main thread, so every posted step runs there.
     */
    Handler handler = new Handler();
    private TextView appname;
    private ImageView circle, loading, rippleImg;
    private ImageView appicon;
    RelativeLayout circleLay, statusLay, animLay;
    Animation fadeInAnim, growAnim, circlezoom_out, circlezoom_in, fade_out, rotateAnim, pulseAnim;

    private AdView adview;
    private InterstitialAd interstitialAd;

    String appnam;
    int onStartCount =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);
         Intent intent = getIntent();
        // Kept whole; setAppIcon splits it, and Utils.openApp receives it unchanged.
        final String packageName = intent.getStringExtra("item");
        appnam = intent.getStringExtra("app");


        circle = findViewById(R.id.circle);
        rippleImg = findViewById(R.id.rippleImg);
        loading = findViewById(R.id.loading);
        appicon = findViewById(R.id.appicon);
        appname = findViewById(R.id.appname);
        animLay = findViewById(R.id.animLay);
        circleLay = findViewById(R.id.circleLay);
        statusLay = findViewById(R.id.statusLay);

        setAppIcon(packageName);

        appname.setTypeface(TextStyle.regularRobto);


        adview = findViewById(R.id.adView);
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

        });
        adview.loadAd(new AdRequest.Builder().build());
        // Until the 3000 ms step, the text is the label followed by the boosting string.
        appname.setText(appnam +" "+getResources().getString(R.string.boosting));
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        circlezoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        circlezoom_out = AnimationUtils.loadAnimation(this, R.anim.down_from_middle);
        fade_out = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // Each delay counts from now, not from the previous step, so the order is 100, 800, 2700,
        // 2750, 3000, 7000 and 9500 ms.
        handler.postDelayed(new Runnable() {

            public void run() {

                growAnim = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.grow_from_middle);
                circleLay.startAnimation(growAnim);
                circleLay.setVisibility(View.VISIBLE);

            }

        }, 100);

        handler.postDelayed(new Runnable() {


            public void run() {
                Animation zoom = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.postoup);
                statusLay.setVisibility(View.VISIBLE);
                statusLay.startAnimation(zoom);
            }

        }, 800);
        handler.postDelayed(new Runnable() {


            public void run() {
                // At 3 s the label text is replaced by the speed-up string.
                appname.setText(getResources().getString(R.string.speedup));
                rotateAnim = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.rotate);

            }

        }, 3000);

        handler.postDelayed(new Runnable() {

            public void run() {
                rotateAnim = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.rotate);
                // The loading spinner starts at 2.7 s, 50 ms before the pulse.
                loading.startAnimation(rotateAnim);

            }

        }, 2700);
        handler.postDelayed(new Runnable() {

            public void run() {
                pulseAnim = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.pulse);
                rippleImg.startAnimation(pulseAnim);

            }

        }, 2750);
        handler.postDelayed(new Runnable() {

            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {

                        // At 7 s both looping animations stop, and the circle plays its exit
                        // animation and is hidden.
                        rippleImg.clearAnimation();
                        pulseAnim.cancel();
                        loading.clearAnimation();
                        rotateAnim.cancel();
                        circlezoom_out = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.down_from_middle);
                        circleLay.startAnimation(circlezoom_out);
                        circleLay.setVisibility(View.INVISIBLE);
                    }
                });

            }

        }, 7000);

        handler.postDelayed(new Runnable() {

            public void run() {

                // At 9.5 s the whole animation layer fades and is removed from layout.
                fade_out = AnimationUtils.loadAnimation(LaunchActivity.this, R.anim.fade_out);
                animLay.startAnimation(fade_out);
                animLay.setVisibility(View.GONE);

                Utils.openApp(LaunchActivity.this, packageName);
                // Finishing means returning from the game does not show this splash again.
                finish();

            }

        }, 9500);
    }

    public void setAppIcon(String packageName) {
        PackageManager pm = getPackageManager();

        try {
            // Only the part before ':' is the package; an unknown package shows the launcher icon.
            String[] pc = packageName.split(":");
            Drawable draw = pm.getApplicationIcon(pc[0]);
            appicon.setImageDrawable(draw);
        } catch (PackageManager.NameNotFoundException e) {
            appicon.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void onBackPressed() {
        // A null token removes every pending step, so the game is not opened after leaving.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }
}
