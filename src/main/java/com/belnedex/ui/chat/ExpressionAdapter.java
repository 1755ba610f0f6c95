/*
 * Grid adapter for one page of expressions. The constructor copies that page's codes from the full
 * list, preloads one looping animation per real code, then pads to 29 entries with empty strings
 * and appends "<", so each page has 30 cells. getView shows nothing for blanks, the preloaded
 * animation for codes and the system delete icon for "<", and it attaches an
 * ExpressionPreDrawListener that starts the animation when the cell draws.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.uc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the expression grid: 29 expressions padded with blanks, followed by a delete key.
 */
public final class ExpressionAdapter extends BaseAdapter {
	Context context;
    ArrayList drawables;
    private List items;
    private int page;

    public ExpressionAdapter(Context context, List list, int i) {
        this.context = context;
        this.items = new ArrayList();
        this.page = i;
        // Page i covers list indices 29*i to 29*i+28: page 1 takes entries 29 to 57, or fewer if
        // the list ends first.
        int first = 29 * i;
        int end = first + 29;
        i = first;
        while (i < list.size() && i < end) {
            this.items.add((String) list.get(i));
            i++;
        }
        this.drawables = new ArrayList();
        for (i = 0; i < this.items.size(); i++) {
            AnimationDrawable loadAnimation = ExpressionLoader.getInstance().loadAnimation(this.context, getItemText(i));
            loadAnimation.setOneShot(false);
            loadAnimation.start();
            // Starting and at once stopping leaves the animation halted; the pre-draw listener
            // starts it again when its cell is drawn.
            loadAnimation.stop();
            this.drawables.add(loadAnimation);
        }
        for (i = this.items.size(); i < 29; i++) {
            this.items.add("");
        }
        this.items.add("<");
    }

    private String getItemText(int i) {
        return (String) this.items.get(i);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return getItemText(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids continue across pages, so cell 3 on page 2 gets id 61.
        return (long) ((this.page * 29) + i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ExpressionViewHolder holder;
        if (view != null && view.getTag() != null) {
            holder = (ExpressionViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.expression_grid_item, null);
            holder = new ExpressionViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.drag_grid_item_image);
            view.setTag(holder);
        }
        if (getItemText(i) == null || getItemText(i).equals("")) {
            holder.icon.setImageDrawable(null);
        } else if (getItemText(i) == null || !getItemText(i).equals("<")) {
            // Real codes come first in items and drawables holds one entry for each of them, so
            // index i matches here; padding and "<" never reach this branch.
            AnimationDrawable animationDrawable = (AnimationDrawable) this.drawables.get(i);
            holder.icon.setImageDrawable(animationDrawable);
            holder.icon.getViewTreeObserver().addOnPreDrawListener(new ExpressionPreDrawListener(this, animationDrawable));
        } else {
            holder.icon.setImageResource(android.R.drawable.ic_input_delete);
        }
        return view;
    }
}
