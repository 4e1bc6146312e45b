/*
 * Robolectric tests of the interstitial path and of DataBase. The first test walks from the splash
 * to the grid, then the app list, the ad screen and the grid again, checking the extra that tells
 * the ad screen where to go next. The second shows that the ad screen opens nothing when that
 * extra is absent. The third covers DataBase's insert, its refusal of a repeated title, its
 * listing order, and its deletes by title and by id.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsDataBaseTest {

    /** With the splash's interstitial loaded, saving goes through the ad screen to the grid. */
    @Test
    public void savingGoesThroughTheInterstitial() {
        Apps.install("com.example.alpha", "Alpha");
        Apps.install("com.example.beta", "Beta");
        // Splash runs first so that Utils.interstitialAd is in place; with it present, saving in
        // ListApps leads to the ad screen rather than straight back to the grid.
        Robolectric.buildActivity(Splash.class).setup();
        Robolectric.buildActivity(GameBoosterActivity.class).setup();
        ListApps list = Robolectric.buildActivity(ListApps.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Tapping rows 0 and 1 checks Alpha and Beta before the save control is pressed.
        Apps.tap(rows, 0);
        Apps.tap(rows, 1);
        list.findViewById(R.id.fablist).performClick();
        Intent ad = shadowOf(list).getNextStartedActivity();
        assertEquals(InterstitialAdsActivity.class.getName(), ad.getComponent().getClassName());
        // The value 1 under SaveStateOfReturnActivity is what makes the ad screen open
        // GameBoosterActivity once the ad closes.
        assertEquals(1, ad.getIntExtra(Utils.SaveStateOfReturnActivity, 0));
        assertTrue(list.isFinishing());

        InterstitialAdsActivity shown = Robolectric.buildActivity(InterstitialAdsActivity.class, ad).setup().get();
        // Runs the tasks queued on the main looper without moving the clock, so the ad screen gets
        // through showing and closing the ad.
        Apps.idle(0);
        assertFalse(Utils.interstitialAd.isLoaded());
        Intent grid = shadowOf(shown).getNextStartedActivity();
        assertTrue(shown.isFinishing());
        GameBoosterActivity main = Robolectric.buildActivity(GameBoosterActivity.class, grid).setup().get();
        // The grid built from the ad screen's intent shows both saved games, in the order they
        // were tapped.
        assertEquals(Arrays.asList("Alpha", "Beta"), Apps.texts((GridView) main.findViewById(R.id.grid), R.id.textview));
    }

    /** Without the return value, closing the ad opens nothing. */
    @Test
    public void adWithoutReturnValueOpensNothing() {
        // No Splash runs in this test, so an interstitial is loaded directly into the shared
        // field.
        Utils.forInterstitialshow(RuntimeEnvironment.getApplication());
        // The only extra sits under another key, so the return value reads as its default and no
        // target is chosen.
        Intent ad = new Intent().putExtra("other", 1);
        InterstitialAdsActivity shown = Robolectric.buildActivity(InterstitialAdsActivity.class, ad).setup().get();
        Apps.idle(0);
        assertFalse(Utils.interstitialAd.isLoaded());
        assertNull(shadowOf(shown).getNextStartedActivity());
        // With no return target, the ad screen neither starts anything nor finishes.
        assertFalse(shown.isFinishing());
    }

    /** DataBase stores rows, refuses a repeated title, lists them, deletes by title and by id. */
    @Test
    public void dataBaseKeepsTheInstalledApps() {
        DataBase db = new DataBase(RuntimeEnvironment.getApplication());
        // insertrow returns the new row id; the second insert gets a larger id than the first.
        long alpha = db.insertrow("Alpha", "com.example.alpha");
        long beta = db.insertrow("Beta", "com.example.beta");
        assertTrue(alpha > 0 && beta > alpha);
        // A title already present is refused with -1, even though the package differs.
        assertEquals(-1, db.insertrow("Alpha", "com.example.other"));
        ArrayList<listitem> rows = db.getvalues();
        assertEquals(2, rows.size());
        assertEquals("Alpha", rows.get(0).title);
        assertEquals("com.example.alpha", rows.get(0).packege);
        assertEquals("Beta", rows.get(1).title);
        assertEquals("com.example.beta", rows.get(1).packege);
        // Deleting by title returns the number of rows removed: 1 the first time, 0 once the row
        // is gone. The int overload deletes by row id.
        assertEquals(1, db.deleterow("Alpha"));
        assertEquals(0, db.deleterow("Alpha"));
        assertEquals(1, db.deleterow((int) beta));
        assertTrue(db.getvalues().isEmpty());
    }
}
