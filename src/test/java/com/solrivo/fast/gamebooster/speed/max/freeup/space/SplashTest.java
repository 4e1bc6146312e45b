/*
 * Drives the launcher activity under Robolectric on its virtual clock. The first test checks that
 * each group of splash views becomes visible at its set time. It then checks that back leaves the
 * splash open and that the privacy button opens the grid screen and finishes the splash. The
 * second test checks that the privacy text starts the policy WebView, and that its progress bar
 * hides once the page finishes.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The launcher's splash reveals its views on its timeline; back stays, the button moves on. */
    @Test
    public void splashRevealsItsViewsThenItsButtonOpensTheGrid() {
        // The intent comes from the manifest's launcher entry, so the test starts whatever Android
        // would launch and checks that it is Splash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // The time is read before setup, so every step's time below is measured from just before
        // the activity is created.
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertTrue(Utils.interstitialAd.isLoaded());
        // Each row holds a time in milliseconds from start, followed by the ids of the views that
        // must become visible at that time.
        int[][] steps = {{500, R.id.iconShadow, R.id.remoteImg}, {1800, R.id.splashTitle}, {2500, R.id.splashSub},
                {3500, R.id.privacyButton, R.id.privacyPolicyTxt, R.id.agreeTxt}};
        for (int[] step : steps) {
            // The argument is the gap from now to one millisecond before the step's time. For
            // example, with start 0, now 500 and step 1800, it is 1299.
            Apps.idle(start + step[0] - 1 - SystemClock.uptimeMillis());
            for (int i = 1; i < step.length; i++) {
                assertEquals(View.INVISIBLE, splash.findViewById(step[i]).getVisibility());
            }
            // One more millisecond crosses the step's time, so each view must change exactly here,
            // neither earlier nor later.
            Apps.idle(1);
            for (int i = 1; i < step.length; i++) {
                assertEquals(View.VISIBLE, splash.findViewById(step[i]).getVisibility());
            }
        }
        // This is well past the last step at 3500, so only the back and button behaviour remains
        // to be checked.
        Apps.idle(5000);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        splash.findViewById(R.id.privacyButton).performClick();
        assertEquals(GameBoosterActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The privacy text opens the policy in a WebView, whose progress bar hides when the page ends. */
    @Test
    public void privacyTextOpensThePolicyPage() {
        // There is no launch intent here, and 3500 ms is the step that shows the privacy text, so
        // the click lands on a visible view.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Apps.idle(3500);
        splash.findViewById(R.id.privacyPolicyTxt).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyWebView.class.getName(), intent.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        // The captured intent is not run by Robolectric, so it is fed into a new activity by hand.
        PrivacyWebView page = Robolectric.buildActivity(PrivacyWebView.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://docs.google.com/document/"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.webProg).getVisibility());
        // No page really loads, so the test calls the registered client's onPageFinished itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.webProg).getVisibility());
    }
}
