/*
 * Lists the settings rows from SettingAdaptar and acts on taps through RecyclerItemClickListner.
 * Position 0 opens a mail composer addressed to the feedback address with the app name as subject.
 * Position 1 opens the rate link. Any other position shows the app name and version in a toast.
 * Long presses do nothing.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings screen: the rows of SettingAdaptar. Feedback opens a mail, Rate Us the store page and
 * About Us shows the app's name and version.
 */
public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        RecyclerView rw = findViewById(R.id.settingList);
        rw.setLayoutManager(new LinearLayoutManager(this));
        rw.setAdapter(new SettingAdaptar(this));
        rw.addOnItemTouchListener(new RecyclerItemClickListner(this, rw, new RecyclerItemClickListner.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The branches go by adapter position, so they follow SettingAdaptar's row order:
                // Feedback, Rate Us, About Us. Any position past 1 falls through to the version
                // toast.
                if (position == 0) {
                    // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedbackMail)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    startActivity(intent);
                } else if (position == 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rateUsLink))));
                } else {
                    // Shows the app name and the build's version name joined by one space.
                    Toast.makeText(Setting.this, getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME,
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }
}
