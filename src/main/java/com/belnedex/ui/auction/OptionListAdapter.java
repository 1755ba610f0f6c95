/*
 * Shows coloured text options in plain TextViews, one of which can be hidden. setItems or
 * setItemsWithColors only stage a new list; notifyDataSetChanged publishes it, and until then the
 * count is zero. hiddenIndex indexes items, with -1 meaning nothing is hidden; getCount drops one
 * row when it is in range, and getView skips over it.
 */
package com.belnedex.ui.auction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class OptionListAdapter extends BaseAdapter
{

    int hiddenIndex;

    List items;

    Context context;

    List pendingItems;

    public OptionListAdapter(Context context)
    {
        hiddenIndex = -1;
        this.context = context;
    }

    public final void resetHiddenIndex()
    {
        // Sets 0 rather than -1, so afterwards the first option is hidden.
        hiddenIndex = 0;
        super.notifyDataSetChanged();
    }

    public final void setHiddenIndex(int hidIndex)
    {
        // The argument is a visible position; when an option is already hidden, positions at or
        // after it are shifted past it, e.g. with index 2 hidden, visible position 3 becomes index
        // 4.
        if (hiddenIndex != -1 && hidIndex >= hiddenIndex)
            hidIndex++;
        hiddenIndex = hidIndex;
        super.notifyDataSetChanged();
    }

    public final void setItems(String optItems[])
    {
        pendingItems = new ArrayList();
        for (int i = 0; i < optItems.length; i++)
            pendingItems.add(new OptionItem(optItems[i], Color.WHITE));

    }

    /**
     * colors needs at least as many entries as optItems.
     */
    public final void setItemsWithColors(String optItems[], int colors[])
    {
        pendingItems = new ArrayList();
        for (int i = 0; i < optItems.length; i++)
            pendingItems.add(new OptionItem(optItems[i], colors[i]));

    }

    public final int getHiddenIndex()
    {
        return hiddenIndex;
    }

    public final OptionItem getOption(int i)
    {
        return (OptionItem) items.get(i);
    }

    public final int getCount()
    {
        if (items == null)
            return 0;
        // An out-of-range hiddenIndex removes nothing, e.g. index 5 over three items still counts
        // three.
        return hiddenIndex >= 0 && hiddenIndex < items.size() ? items.size() - 1 : items.size();
    }

    public final Object getItem(int i)
    {
        return getOption(i);
    }

    public final long getItemId(int i)
    {
        return (long) i;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if (items == null)
            return null;
        Object viewItem = convertView;
        if (viewItem == null)
        {
            viewItem = new TextView(context);
            ((TextView) viewItem).setBackgroundColor(Color.TRANSPARENT);
            ((TextView) viewItem).setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        
        OptionItem opt;
        // Rows from the hidden index onward read the next item, so with index 1 hidden, position 1
        // shows item 2.
        if (hiddenIndex == -1 || position < hiddenIndex)
            opt = (OptionItem) items.get(position);
        else
            opt = (OptionItem) items.get(position + 1);
        ((TextView) viewItem).setText(opt.text);
        ((TextView) viewItem).setTextColor(opt.color);
        
        return ((View) (viewItem));
    }

    public final void notifyDataSetChanged()
    {
        // Publishes the staged list by reference; each setItems call builds a new list, so later
        // staging leaves the shown list alone.
        items = pendingItems;
        super.notifyDataSetChanged();
    }
}
