/*
 * Binds the app list held in Utils to rows that show a name, an icon and a checkbox. The row count
 * comes from Utils.applicationName, and each position reads the same index in Utils.appIcons, so
 * the two lists must line up. A row shows as checked when Utils.check_cb contains its position,
 * which keeps recycled rows in step with the selection ListApps tracks. Each bound row's card
 * slides in with an animation that is cleared when the row leaves the window.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    public Context ctx;
    public Animation animation;
    /**
     * Last bound position; it starts at -1 so that position 0 counts as newer.
     */
    private int lastPosition = -1;

    public MyAdapter(Context context) {
        ctx = context;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public CheckBox cb;
        public ImageView icon;
        public FrameLayout container;

        public ViewHolder(View v) {
            super(v);
            cb = v.findViewById(R.id.checkbox);
            mTextView = v.findViewById(R.id.text);
            mTextView.setTypeface(TextStyle.regularRobto);
            icon = v.findViewById(R.id.appicon);
            container=v.findViewById(R.id.card_view);


        }
    }


    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_view, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTextView.setText(Utils.applicationName.get(position));
        // A null icon falls back to the launcher icon.
        if (Utils.appIcons.get(position)==null) {
            holder.icon.setImageResource(R.mipmap.ic_launcher);
        } else {
            holder.icon.setImageDrawable(Utils.appIcons.get(position));
        }
        // The tick is set in both branches because a recycled holder may still carry the previous
        // row's state.
        if (Utils.check_cb.contains(position)) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        setAnimation(holder, position);

    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Stops a slide that is still running on a row that has scrolled off.
        holder.container.clearAnimation();
    }
    private void setAnimation(ViewHolder viewToAnimate, int position) {
// Every bound view is animated; only the newer position keeps the shared animation
        if (position > lastPosition) {
            animation = AnimationUtils.loadAnimation(ctx, R.anim.push_from_right);
            viewToAnimate.container.startAnimation(animation);
            lastPosition = position;
        } else {
            Animation a = AnimationUtils.loadAnimation(ctx, R.anim.push_from_right);
            viewToAnimate.container.startAnimation(a);
            lastPosition = position;
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // A null Utils.applicationName throws here and is reported, so the list shows zero rows
        // instead of failing.
        try {
            return Utils.applicationName.size();

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
