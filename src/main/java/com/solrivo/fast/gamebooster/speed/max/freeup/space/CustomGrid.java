/*
 * Shows a list of stored game entries as grid tiles, each with the app's label, icon and a
 * selection checkbox. getView takes the entry at a position, uses the part before ':' as a package
 * name to look up the label and icon through PackageManager, and falls back to "(unknown)" and the
 * launcher icon when the package is not installed. Checkbox state is read from the hosting
 * GameBoosterActivity's checked list, so the adapter needs that activity as its context. getItem
 * and getItemId return null and 0 whatever the position.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, so getCount and getView see any later change the caller makes
     * to this list.
     */
    private ArrayList<String> games;
    private PackageManager pm;
    private ApplicationInfo ai;

    public CustomGrid(Context c, ArrayList<String> gams){
        this.mContext = c;
        games = gams;
        pm = c.getPackageManager();
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        // Reset before each lookup so a failed lookup cannot reuse the label of the tile bound
        // before it.
        ai = null;
        try {
            // entries may carry extra data after a ':'; the package name comes first
            String[] pc = games.get(position).split(":");
            ai = pm.getApplicationInfo(pc[0], 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A package that is not installed leaves ai null and gives the label "(unknown)".
        String label = ((ai != null) ? pm.getApplicationLabel(ai) : "(unknown)").toString();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid_view, null);
        } else {
            grid = convertView;
        }
        // A recycled tile is bound again to the game at this position.
        final CheckBox check = grid.findViewById(R.id.check);
        // Selection is matched on the full entry string, including anything after ':', and the
        // cast fails if the context is not a GameBoosterActivity.
        boolean selected = ((GameBoosterActivity) mContext).checked.contains(games.get(position));
        check.setChecked(selected);
        // Unselected tiles hide the checkbox entirely, so it only appears in selection mode.
        check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        TextView textView = grid.findViewById(R.id.textview);
        ImageView icon = grid.findViewById(R.id.image);
        textView.setText(label);
        try {
            // Only the part before ':' is a package name. If the lookup fails, the tile shows
            // the launcher icon, as the layout sets.
            icon.setImageDrawable(pm.getApplicationIcon(games.get(position).split(":")[0]));

        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageResource(R.mipmap.ic_launcher);
            e.printStackTrace();
        }

        return grid;
    }
}
