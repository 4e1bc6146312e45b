/*
 * Lets the user pick installed apps from a list and adds the picked package names to the saved
 * games list. onCreate sets up a RecyclerView backed by MyAdapter, a touch listener that toggles
 * each row's checkbox and counts selections in chkNoItm, a banner ad, and a floating button that
 * saves the choices through TinyDB under the key "Games". After saving, control goes to an
 * interstitial ad screen when the shared ad in Utils is loaded, and otherwise straight to
 * GameBoosterActivity. Selection state is shared with MyAdapter through Utils.check_cb, which
 * holds list positions.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ListApps extends AppCompatActivity {
    private RecyclerView rw;
    private RecyclerView.Adapter rwadapter;
    private RecyclerView.LayoutManager rwmanager;
    TextView appTitle, appsDes;
    private FloatingActionButton fab;
    private CheckBox checkBox;
    private TinyDB tinyDB;
    int onStartCount = 0;
    /**
     * Number of rows ticked on this screen; the button saves only when it is above zero. It starts
     * at zero each time the activity is created, even if Utils.check_cb already holds positions.
     */
    public int chkNoItm = 0;
    private AdView adview;
    private InterstitialAd interstitialAd;
    Context context;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_apps);
        rw = findViewById(R.id.recyclerview);
        fab = findViewById(R.id.fablist);
        rw.setHasFixedSize(true);
        context=this;
        appTitle=findViewById(R.id.textView8);
        appsDes=findViewById(R.id.appsDes);
        appTitle.setTypeface(TextStyle.regularRobto);
        appsDes.setTypeface(TextStyle.regularRobto);
        // A fresh interstitial is requested from Utils.forInterstitialshow only when the shared
        // one exists but has not finished loading; a loaded one is left for the save button to
        // use.
        if (Utils.interstitialAd!=null) {


            if (!Utils.interstitialAd.isLoaded()) {
                interstitialAd = Utils.forInterstitialshow(this);
            }
        }

        adview = findViewById(R.id.adView);
        // The banner keeps its layout visibility until an ad arrives, and is then made visible.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        tinyDB = new TinyDB(this);
        rwmanager = new LinearLayoutManager(this);
        rw.setLayoutManager(rwmanager);
        rw.setItemAnimator(new DefaultItemAnimator());
        rwadapter = new MyAdapter(this);
        rw.setAdapter(rwadapter);
        // Rows are toggled from this touch listener rather than by the checkbox itself, so the
        // visible tick, the counter and Utils.CheckBox_Track all change together for the tapped
        // position.
        rw.addOnItemTouchListener(new RecyclerItemClickListner(getApplicationContext(), rw, new RecyclerItemClickListner.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                checkBox = view.findViewById(R.id.checkbox);
                // Both branches pass the position to Utils.CheckBox_Track; only the counter
                // direction and the new tick state differ.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    Utils.CheckBox_Track(position);
                    chkNoItm--;
                } else {
                    checkBox.setChecked(true);
                    chkNoItm++;
                    Utils.CheckBox_Track(position);

                }


            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chkNoItm>0) {
                    // Each entry of Utils.check_cb is used as an index into Utils.packagess, and a
                    // package name is added only if Utils.games lacks it. Example: check_cb [0, 2]
                    // with package 0 already saved adds just package 2.
                    for (int i = 0; i < Utils.check_cb.size(); i++) {

                        if (!Utils.games.contains(Utils.packagess.get(Utils.check_cb.get(i)).packageName)) {
                            Utils.games.add(Utils.packagess.get(Utils.check_cb.get(i)).packageName);
                        }
                    }
                    // The whole merged list, earlier entries included, is written back under
                    // "Games".
                    tinyDB.putListString("Games", Utils.games);


                    if (Utils.interstitialAd!=null) {



                        // A loaded ad routes through InterstitialAdsActivity with
                        // SaveStateOfReturnActivity set to 1; this path does not put the games
                        // list in the intent.
                        if (Utils.interstitialAd.isLoaded()) {
                            Intent intent = new Intent(context, InterstitialAdsActivity.class);
                            intent.putExtra(Utils.SaveStateOfReturnActivity,1);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            finish();}
                        else {
                            // Without a ready ad, the games list travels as the "games" extra.
                            Intent intent = new Intent(context, GameBoosterActivity.class);
                            intent.putExtra("games", Utils.games);
                            setResult(RESULT_OK, intent);
                            startActivity(intent);
                            finish();
                        }
                    }
                    else {
                        Intent intent = new Intent(context, GameBoosterActivity.class);
                        intent.putExtra("games", Utils.games);
                        setResult(RESULT_OK, intent);
                        startActivity(intent);
                        finish();
                    }



                } else {
                    // Nothing is saved when no row is ticked.
                    Toast.makeText(context, "Select Item First", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns to GameBoosterActivity with a right-slide transition and closes this screen; both
     * Back(View) and the back key route here.
     */
    public void back() {
        Intent i = new Intent(this, GameBoosterActivity.class);
        startActivity(i);
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is ignored.
     */
    public void Back(View view){

back();

}

    @Override
    public void onBackPressed() {
back();
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
