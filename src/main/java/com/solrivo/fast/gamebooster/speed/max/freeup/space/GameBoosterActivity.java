/*
 * Main screen: a grid of saved games, loaded from the TinyDB "Games" list into the shared
 * Utils.games list that CustomGrid shows. A tap with nothing selected adjusts brightness, calls
 * Utils.boostmobile and starts LaunchActivity with the tile's label and entry. A long press enters
 * selection mode, where taps toggle tiles and the floating button removes the chosen games and
 * saves the list back. With no selection the button opens the app list, after the write-settings
 * permission on Android 6.0 and later. Back opens an exit dialog with rate and more-apps links.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class GameBoosterActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    CustomGrid adapter;
    GridView grid;
    TextView titleText;
    FloatingActionButton fab;
    TinyDB tinyDB;
    /**
     * Full entry strings of the selected games; CustomGrid reads it to restore checkbox state on
     * recycled tiles, so it must stay in step with check_count.
     */
    ArrayList<String> checked;
    int onStartCount = 0;
    private RelativeLayout notnowBtn, ratelay, moreAppbtn, starLayMain;
    private TextView tit, bodytxt, moreapps, exit, minimize;
    private ImageView handImg, rateStarImage1, rateStarImage2, rateStarImage3, rateStarImage4, rateStarImage5;

    /**
     * Number of selected tiles. Zero means a tap launches a game and the button adds games; above
     * zero, taps toggle selection and the button removes.
     */
    private int check_count = 0;
    private AdView adview;
    private InterstitialAd interstitialAd;
    private ImageView bgGame, gameImg;
    TextView gameInsText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        context = GameBoosterActivity.this;
        titleText = findViewById(R.id.titleText);
        gameInsText = findViewById(R.id.gameInsText);
        bgGame = findViewById(R.id.gameBg);
        gameImg = findViewById(R.id.snowImg);
        bgGame.setAlpha(0.5f);
        gameImg.setAlpha(0.5f);

        // A new interstitial is requested only when a shared one exists but has not loaded.
        if (Utils.interstitialAd != null && !Utils.interstitialAd.isLoaded()) {
            interstitialAd = Utils.forInterstitialshow(context);
        }
        titleText.setTypeface(TextStyle.regularRobto);
        gameInsText.setTypeface(TextStyle.regularRobto);
        adview = findViewById(R.id.adView);
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adview.loadAd(new AdRequest.Builder().build());

        // Utils.getVersion sets Utils.versionkitKAT, which decides which process routine runs
        // next.
        Utils.getVersion();
        if (!Utils.versionkitKAT) {
            Utils.getProcess(this);
        } else {
            Utils.kitkat_runningprocess(this);
        }

        grid = findViewById(R.id.grid);
        tinyDB = new TinyDB(this);
        checked = new ArrayList<String>();
        // Replaced with the saved list each time the screen is created.
        Utils.games = tinyDB.getListString("Games");


        // With no saved games no adapter is set, so the grid stays empty.
        if (Utils.games.size() > 0) {
            adapter = new CustomGrid(this, Utils.games);
            grid.setAdapter(adapter);

        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                try {
                    // getChildAt counts only visible children, so the position is offset by the
                    // first visible one: position 12 with first visible 9 gives child 3. A tile
                    // that is not on screen gives null, and the NullPointerException is caught
                    // below.
                    CheckBox check = parent.getChildAt(position - parent.getFirstVisiblePosition()).findViewById(R.id.check);
                    if (check.isChecked()) {
                        check.setVisibility(View.INVISIBLE);
                        check.setChecked(false);
                        check_count--;
                        checked.remove(Utils.games.get(position));
                        // With two selected, deselecting one shows "1 Item Selected"; reaching
                        // zero restores the app title and the add icon.
                        if (check_count >= 1) {
                            titleText.setText(Integer.toString(check_count) + " Item Selected");
                        } else {
                            titleText.setText(getString(R.string.app_name));
                            fab.setImageResource(R.drawable.add);
                        }
                    } else {
                        // In selection mode a tap selects; otherwise it launches the game.
                        if (check_count > 0) {
                            checkGridViewItem(check, position);
                        } else {
                            ForNextActivity(position, parent);
                        }

                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {


                    CheckBox check = parent.getChildAt(position - parent.getFirstVisiblePosition()).findViewById(R.id.check);

                    // A long press only selects and never clears an already checked tile.
                    if (!check.isChecked()) {
                        checkGridViewItem(check, position);

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;

            }
        });
        fab = findViewById(R.id.fab);
        Utils.getinstalledapps(this);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // On Android 6.0 and later the user must grant write-settings access before the
                // list opens; without it a dialog from Utils is shown instead.
                if (check_count == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.System.canWrite(context)) {
                            ForListActivity();
                        } else {
                            Utils.permissionDialog(context, 0);
                        }
                    } else {
                        ForListActivity();
                    }
                } else {
                    removegridviewItems();
                }

            }
        });

    }

    public void removegridviewItems() {
        // Removal is by value, so each call drops the first equal entry in Utils.games.
        for (int x = 0; x < checked.size(); x++) {
            Utils.games.remove(checked.get(x));
        }
        checked.clear();
        // Saved before the adapter is rebuilt, so the stored list matches what the grid shows.
        tinyDB.putListString("Games", Utils.games);
        adapter = new CustomGrid(this, Utils.games);
        grid.setAdapter(adapter);
        titleText.setText(getString(R.string.app_name));
        fab.setImageResource(R.drawable.add);
        // Reset so the next tap launches a game instead of selecting.
        check_count = 0;

    }

    @Override
    public void onClick(View v) {
        v.getId();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // The "games" extra replaces what the grid shows; a result without data leaves the
            // grid as it was.
            adapter = new CustomGrid(this, data.getStringArrayListExtra("games"));
            grid.setAdapter(adapter);
        }
        // Cleared on every result, with or without data.
        Utils.check_cb.clear();
    }

    public void checkGridViewItem(CheckBox check, int position) {
        // Guarding on the checked state makes a repeat selection a no-op, keeping check_count
        // equal to the size of checked.
        if (!check.isChecked()) {
            fab.setImageResource(R.drawable.close);
            check.setVisibility(View.VISIBLE);
            check.setChecked(true);
            check_count++;
            checked.add(Utils.games.get(position));
            titleText.setText(Integer.toString(check_count) + " Item Selected");
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog's buttons decide.
        exitDialog();
    }

    public void SettingClick(View view) {
        startActivityForResult(new Intent(this, Setting.class), 1);
    }

    public void exitDialog() {
        // Built afresh on each back press, overwriting the view fields with the new dialog's
        // views.
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View quiDialog = inflater.inflate(R.layout.exit_dialog, null);
        notnowBtn = quiDialog.findViewById(R.id.notnowlay);
        ratelay = quiDialog.findViewById(R.id.ratelay);
        moreAppbtn = quiDialog.findViewById(R.id.freeapplay);
        starLayMain = quiDialog.findViewById(R.id.starLay);
        rateStarImage1 = quiDialog.findViewById(R.id.star1);
        rateStarImage2 = quiDialog.findViewById(R.id.star2);
        rateStarImage3 = quiDialog.findViewById(R.id.star3);
        rateStarImage4 = quiDialog.findViewById(R.id.star4);
        rateStarImage5 = quiDialog.findViewById(R.id.star5);

        handImg = quiDialog.findViewById(R.id.handImg);
        tit = quiDialog.findViewById(R.id.textView3);
        bodytxt = quiDialog.findViewById(R.id.textView4);
        moreapps = quiDialog.findViewById(R.id.textView5);
        minimize = quiDialog.findViewById(R.id.textView7);
        exit = quiDialog.findViewById(R.id.textView6);

        tit.setTypeface(TextStyle.regularRobto);
        bodytxt.setTypeface(TextStyle.regularRobto);
        moreapps.setTypeface(TextStyle.regularRobto);
        minimize.setTypeface(TextStyle.regularRobto);
        exit.setTypeface(TextStyle.regularRobto);

        Animation zoom = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
        handImg.startAnimation(zoom);

        starLayMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink)));
                GameBoosterActivity.this.startActivity(intent);
                dialog.cancel();
            }
        });

        ratelay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink)));
                GameBoosterActivity.this.startActivity(intent);
                dialog.cancel();
            }
        });
        // "Not now" closes both the dialog and this activity.
        notnowBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                GameBoosterActivity.this.finish();
                dialog.cancel();
            }
        });

        // More apps opens the link but leaves the dialog open.
        moreAppbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreAppsLink)));
                GameBoosterActivity.this.startActivity(intent);
            }
        });
        dialog.setContentView(quiDialog);
        dialog.show();
    }

    public void ForListActivity() {
        // This activity finishes right after starting the list screen.
        startActivityForResult(new Intent(this, ListApps.class), 1);
        finish();
    }

    public void ForNextActivity(int position, AdapterView<?> parent) {
        // If automatic brightness is on, it is switched to manual before the level is set.
        int autobright = Utils.AutoBrightnessCheck(context);
        if (autobright == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            Utils.ManualBrightnessCheck(context);
        }
        Utils.brightness1(70, 0.35f, context);

        Utils.boostmobile(GameBoosterActivity.this);
        // The label is taken from the visible tile, so that tile must be on screen; the entry is
        // passed whole, and LaunchActivity keeps only the part before ':' for the icon.
        TextView title = parent.getChildAt(position - parent.getFirstVisiblePosition()).findViewById(R.id.textview);
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.putExtra("app", title.getText());
        intent.putExtra("item", Utils.games.get(position));
        startActivity(intent);
    }
}
