/*
 * Feeds a fixed three-row settings list to a RecyclerView. Each row shows a title and a checkbox;
 * the checkbox's visibility follows the item's istrue flag and its tick follows ischeck. The rows
 * live in a static list that addItems rebuilds on every construction.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SettingAdaptar extends RecyclerView.Adapter<SettingAdaptar.MyviewHolder> {

    /**
     * Static, so all instances share it; clearing it in addItems keeps a second adapter from
     * doubling the rows.
     */
    public static ArrayList<item> listitem = new ArrayList<>();
    private LayoutInflater mInflater;
    Context context;
    SharedPreferences Pref;
    SharedPreferences.Editor editor;

    public SettingAdaptar(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = Pref.edit();
        addItems();
    }

    @Override
    public int getItemCount() {
        return listitem.size();
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {

        holder.title.setTypeface(TextStyle.regularRobto);
        holder.title.setText(listitem.get(position).name);
        // All three built-in rows have istrue and ischeck set to false, so their checkboxes are
        // invisible and unticked.
        if (listitem.get(position).istrue == true) {
            holder.buton.setVisibility(View.VISIBLE);
        } else {
            holder.buton.setVisibility(View.INVISIBLE);
        }
        if (listitem.get(position).ischeck == true) {
            holder.buton.setChecked(true);
        } else {
            holder.buton.setChecked(false);
        }
    }


    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_setting, null);

        return new MyviewHolder(view);
    }

    public void addItems() {
        // Clearing first means that repeated calls always leave exactly three rows.
        listitem.clear();


        listitem.add(new item("Feedback", false, false));
        listitem.add(new item("Rate Us", false, false));
        listitem.add(new item("About Us", false, false));


    }

    class MyviewHolder extends RecyclerView.ViewHolder {
        TextView title;

        CheckBox buton;

        public MyviewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.apptitle);
            buton = itemView.findViewById(R.id.checkBox1);
        }


    }
}
