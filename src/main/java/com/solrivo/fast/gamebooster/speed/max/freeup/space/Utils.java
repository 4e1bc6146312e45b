package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * State shared by the screens (saved games, installed apps, checked rows, running apps, the
 * interstitial) and the helpers that boost the device and launch a game.
 */
public class Utils {
    /**
     * Intent extra read by InterstitialAdsActivity: 1 opens GameBoosterActivity when the ad closes.
     */
    public static final String SaveStateOfReturnActivity = "SaveStateOfReturnActivity";
    public static InterstitialAd interstitialAd;
    public static ArrayList<String> games = new ArrayList<>();
    /**
     * The launchable installed apps, aligned by index with applicationName and appIcons.
     */
    public static ArrayList<ApplicationInfo> packagess = new ArrayList<>();
    public static ArrayList<String> applicationName = new ArrayList<>();
    public static ArrayList<Drawable> appIcons = new ArrayList<>();
    /**
     * Positions of the checked rows in ListApps.
     */
    public static ArrayList<Integer> check_cb = new ArrayList<>();
    /**
     * The other apps found running, killed by boostmobile.
     */
    public static ArrayList<RunningItem> runningItems = new ArrayList<>();
    /**
     * True after KitKat, where the running apps come from kitkat_runningprocess.
     */
    public static boolean versionkitKAT;

    public static InterstitialAd forInterstitialshow(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Starts the launch intent of the package named before any ':' in the entry.
     */
    public static void openApp(Context context, String entry) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(entry.split(":")[0]);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Adds the position to check_cb, or removes it when it is there.
     */
    public static void CheckBox_Track(int position) {
        if (check_cb.contains(position)) {
            check_cb.remove(Integer.valueOf(position));
        } else {
            check_cb.add(position);
        }
    }

    public static void getVersion() {
        versionkitKAT = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
    }

    /**
     * Gathers the running apps from the running app processes, which list other apps up to KitKat.
     */
    public static void getProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        runningItems.clear();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            addRunning(context, am, info.processName.split(":")[0], info.pid);
        }
    }

    /**
     * Gathers the running apps from the running services, which Android still lists after KitKat.
     */
    public static void kitkat_runningprocess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        runningItems.clear();
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            addRunning(context, am, info.service.getPackageName(), info.pid);
        }
    }

    /**
     * Adds one RunningItem per installed package, this app left out; size is the process's PSS in kB.
     */
    private static void addRunning(Context context, ActivityManager am, String pak, int pid) {
        PackageManager pm = context.getPackageManager();
        if (pak.equals(context.getPackageName())) {
            return;
        }
        for (RunningItem item : runningItems) {
            if (item.getPak().equals(pak)) {
                return;
            }
        }
        try {
            ApplicationInfo info = pm.getApplicationInfo(pak, 0);
            int size = am.getProcessMemoryInfo(new int[]{pid})[0].getTotalPss();
            runningItems.add(new RunningItem(pm.getApplicationLabel(info), pak, pm.getApplicationIcon(info), false, pid, size));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills packagess, applicationName and appIcons anew with the apps a user can launch, this app
     * left out, and drops the checks made on the old list.
     */
    public static void getinstalledapps(Context context) {
        PackageManager pm = context.getPackageManager();
        packagess.clear();
        applicationName.clear();
        appIcons.clear();
        check_cb.clear();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (!info.packageName.equals(context.getPackageName())
                    && pm.getLaunchIntentForPackage(info.packageName) != null) {
                packagess.add(info);
                applicationName.add(pm.getApplicationLabel(info).toString());
                appIcons.add(pm.getApplicationIcon(info));
            }
        }
    }

    /**
     * Asks for the right to write system settings; the button opens the system screen that grants
     * it to this package, with requestCode as the request code.
     */
    public static void permissionDialog(final Context context, final int requestCode) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.permission_msg)
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    }
                })
                .show();
    }

    /**
     * Returns the brightness mode, 1 for automatic.
     */
    public static int AutoBrightnessCheck(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void ManualBrightnessCheck(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * Writes the system brightness (0 to 255) and sets the activity window's brightness (0 to 1).
     */
    public static void brightness1(int brightness, float level, Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = level;
        window.setAttributes(params);
    }

    /**
     * Kills the background processes of every gathered running app.
     */
    public static void boostmobile(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (RunningItem item : runningItems) {
            am.killBackgroundProcesses(item.getPak());
        }
    }
}
