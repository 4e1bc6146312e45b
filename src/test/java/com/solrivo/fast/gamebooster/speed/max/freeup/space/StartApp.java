/*
 * Launches the manifest's launcher activity with its own launch intent, as Android would. It lets
 * the main looper run six seconds of queued and delayed work, then prints the text of every
 * visible TextView in the window.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would: the manifest's launcher activity, its timeline
 * run for six seconds, then each text that shows. The README's start command; not a job's test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        // Six seconds covers the splash timeline, whose last reveal comes at 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println(start.getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * This is a depth-first walk in layout order. A view that is not VISIBLE is skipped together
     * with all its children, so text inside a hidden group never prints. Buttons and other
     * TextView subclasses print too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
