/*
 * Tests the grid's selection mode and the boost that runs before a game opens. A shadow
 * ActivityManager reports fixed memory per process and records each kill, so the gathered running
 * apps and boostmobile's effect can be checked. Games are saved with TinyDB before each
 * GameBoosterActivity is built. The tests cover selecting and removing tiles, tile recycling after
 * a scroll, and the full tap path through brightness, kills and LaunchActivity's timed steps. They
 * also cover cancelling with back, the fallback icon, and gathering running apps from processes.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Debug;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectBoostTest.MemoryActivityManager.class)
public class SelectBoostTest {

    /** Robolectric's ActivityManager with each process's memory (10 kB per pid) and every kill kept. */
    @Implements(ActivityManager.class)
    public static class MemoryActivityManager extends ShadowActivityManager {
        /**
         * Holds package names in the order killBackgroundProcesses was called;
         * tapBoostsAndLaunchesTheGame reads it.
         */
        static final ArrayList<String> killed = new ArrayList<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Only the first pid is read, since Utils asks for one process at a time. With the
            // other PSS parts left at zero, getTotalPss returns pid × 10, so pid 12 reports 120
            // kB.
            info.dalvikPss = pids[0] * 10;
            return new Debug.MemoryInfo[]{info};
        }

        @Override
        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
        }
    }

    /**
     * Writes the games under "Games" before building the activity, because the grid reads them on
     * creation.
     */
    private static GameBoosterActivity mainWith(String... games) {
        new TinyDB(RuntimeEnvironment.getApplication()).putListString("Games", new ArrayList<>(Arrays.asList(games)));
        return Robolectric.buildActivity(GameBoosterActivity.class).setup().get();
    }

    private static int iconOf(View view) {
        // Returns the resource id the view's drawable was loaded from, so icons can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** A long press selects, taps extend and drop, the fab removes the selection. */
    @Test
    public void selectedGamesAreRemoved() {
        GameBoosterActivity main = mainWith("a.one", "b.two", "c.three");
        GridView grid = main.findViewById(R.id.grid);
        TextView title = main.findViewById(R.id.titleText);
        // A long press on the first tile starts selection: its check box shows and is checked, the
        // title counts 1 item, and the fab shows the close icon.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        CheckBox check = grid.getChildAt(0).findViewById(R.id.check);
        assertTrue(check.isChecked());
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals("1 Item Selected", title.getText().toString());
        assertEquals(R.drawable.close, iconOf(main.findViewById(R.id.fab)));
        // Tapping the only selected tile unselects it; with nothing selected, the title and the
        // fab icon go back to normal.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        assertEquals(R.drawable.add, iconOf(main.findViewById(R.id.fab)));

        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        // Trace: the long press selects {0}, and this tap adds 2, giving "2 Item Selected". The
        // next tap on 2 drops it, and the tap on 1 adds it, leaving {0, 1}. The fab then removes
        // a.one and b.two.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals("2 Item Selected", title.getText().toString());
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        main.findViewById(R.id.fab).performClick();
        // Removal updates Utils.games, the saved list and the adapter count together, and ends
        // selection mode.
        assertEquals(Arrays.asList("c.three"), Utils.games);
        assertEquals(Arrays.asList("c.three"), new TinyDB(main).getListString("Games"));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        assertEquals(R.drawable.add, iconOf(main.findViewById(R.id.fab)));
    }

    /** Once the grid has scrolled, recycled tiles show their own game and a press selects the pressed one. */
    @Test
    public void scrolledGridShowsAndSelectsTheRightTiles() {
        // Sixty installed games make the grid taller than the screen, so it can scroll.
        String[] games = new String[60];
        for (int i = 0; i < games.length; i++) {
            games[i] = "com.example.g" + i;
            Apps.install(games[i], "G" + i);
        }
        GameBoosterActivity main = mainWith(games);
        GridView grid = main.findViewById(R.id.grid);
        // After setSelection and idle, the grid is laid out near position 45, so child index 0
        // holds position first, not 0.
        grid.setSelection(45);
        Apps.idle(0);
        int first = grid.getFirstVisiblePosition();
        assertTrue(first > 0);
        assertEquals("G" + first, Apps.texts(grid, R.id.textview).get(0));
        // Child index 1 holds adapter position first + 1, and that position is what the listener
        // receives.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), first + 1, 0);
        assertTrue(((CheckBox) grid.getChildAt(1).findViewById(R.id.check)).isChecked());
        assertEquals("1 Item Selected", ((TextView) main.findViewById(R.id.titleText)).getText().toString());
        // The checked tile's view is reused for position first + 2. It must show that position's
        // game with an unchecked box, so a tile's check follows its position, not the reused view.
        View tile = grid.getAdapter().getView(first + 2, grid.getChildAt(1), grid);
        assertEquals("G" + (first + 2), ((TextView) tile.findViewById(R.id.textview)).getText().toString());
        assertFalse(((CheckBox) tile.findViewById(R.id.check)).isChecked());
    }

    /**
     * Builds a running-service entry; Utils.kitkat_runningprocess reads the package from the
     * component and takes the pid as given.
     */
    private static ActivityManager.RunningServiceInfo service(String pkg, int pid) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(pkg, pkg + ".Service");
        info.pid = pid;
        return info;
    }

    /** A tap sets manual brightness 70, kills the running apps and boosts, then opens the game. */
    @Test
    public void tapBoostsAndLaunchesTheGame() {
        Apps.install("com.example.alpha", "Alpha");
        Apps.install("com.example.beta", "Beta");
        Apps.install("com.example.game", "Game");
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // The running apps are read from these services: alpha (pid 11) and beta (pid 12) are
        // kept, and this app's own entry (pid 13) is dropped, which leaves two items.
        shadowOf(am).setServices(Arrays.asList(service("com.example.alpha", 11), service("com.example.beta", 12),
                service(BuildConfig.APPLICATION_ID, 13)));
        // The test starts in automatic brightness so that the tap's switch to manual can be seen.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // Only the part before ':' names the package, as the launched component at the end shows;
        // the whole entry travels as the "item" extra.
        GameBoosterActivity main = mainWith("com.example.game:extra");
        assertEquals(2, Utils.runningItems.size());
        assertEquals("Beta", Utils.runningItems.get(1).getLabel());
        // Beta's pid is 12, and the shadow's 12 × 10 gives 120 kB.
        assertEquals(120, Utils.runningItems.get(1).getSize());

        GridView grid = main.findViewById(R.id.grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Utils.AutoBrightnessCheck(main));
        assertEquals(70, Settings.System.getInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        // The tap writes 70 to the system brightness setting and 0.35 to the window's brightness.
        assertEquals(0.35f, main.getWindow().getAttributes().screenBrightness, 0);
        // The kills follow the order in which the apps were gathered, alpha then beta; this app is
        // never among them.
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), MemoryActivityManager.killed);

        Intent boost = shadowOf(main).getNextStartedActivity();
        assertEquals("com.example.game:extra", boost.getStringExtra("item"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, boost).setup().get();
        TextView name = launch.findViewById(R.id.appname);
        assertEquals("Game Boosting", name.getText().toString());
        // After 3 s the label changes to the speedup text; after 9.5 s in total, the game's
        // launcher activity has started and the boost screen finishes.
        Apps.idle(3000);
        assertEquals(launch.getString(R.string.speedup), name.getText().toString());
        Apps.idle(6500);
        assertEquals(new ComponentName("com.example.game", "com.example.game.Main"),
                shadowOf(launch).getNextStartedActivity().getComponent());
        assertTrue(launch.isFinishing());
    }

    /** Back during the boost leaves the game unopened. */
    @Test
    public void backStopsTheBoost() {
        Apps.install("com.example.game", "Game");
        // LaunchActivity reads the game's label from "app" and its entry from "item".
        Intent boost = new Intent().putExtra("app", "Game").putExtra("item", "com.example.game");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, boost).setup().get();
        Apps.idle(1000);
        // Back is pressed at 1 s. Idling to 10 s in total passes the 9.5 s at which the game
        // opened in the tap test, yet nothing starts.
        launch.onBackPressed();
        Apps.idle(9000);
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    /** An entry whose package is not installed boosts under the launcher icon. */
    @Test
    public void unknownGameShowsTheLauncherIcon() {
        // The package is not installed, so the boost screen shows the launcher icon.
        Intent boost = new Intent().putExtra("app", "Gone").putExtra("item", "com.example.gone");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, boost).setup().get();
        assertEquals(R.mipmap.ic_launcher, iconOf(launch.findViewById(R.id.appicon)));
    }

    /** Up to KitKat the running apps come from the processes: one per package, this app left out. */
    @Test
    public void runningAppsComeFromTheProcesses() {
        Apps.install("com.example.alpha", "Alpha");
        ActivityManager am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // com.example.alpha:remote has the same package before ':', so it adds nothing and the
        // first pid, 21, is kept; this app's own process (pid 23) is left out.
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.example.alpha", 21, null),
                new ActivityManager.RunningAppProcessInfo("com.example.alpha:remote", 22, null),
                new ActivityManager.RunningAppProcessInfo(BuildConfig.APPLICATION_ID, 23, null)));
        // getProcess is called directly, so it reads these processes whatever the SDK level.
        Utils.getProcess(RuntimeEnvironment.getApplication());
        assertEquals(1, Utils.runningItems.size());
        assertEquals("com.example.alpha", Utils.runningItems.get(0).getPak());
        assertEquals(21, Utils.runningItems.get(0).getPid());
    }
}
