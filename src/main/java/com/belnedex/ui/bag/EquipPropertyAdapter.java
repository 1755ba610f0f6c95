/*
 * List adapter with one row per property, comparing an equipped value with a current value. The
 * three arrays are read at the same position, so titles and currentValues need at least as many
 * entries as equippedValues, whose length sets the row count. getView inflates the row layout for
 * a missing or untagged view, caches its four TextViews in a PropertyViewHolder tag, then fills
 * title, both values and an arrow colored by the sign of the difference.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

public final class EquipPropertyAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private int[] equippedValues;
    private int[] currentValues;
    private String[] titles;

    public EquipPropertyAdapter(Context context, String[] titles, int[] equippedValues, int[] currentValues) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.equippedValues = equippedValues;
        this.currentValues = currentValues;
    }

    @Override
    public final int getCount() {
        // Row count comes from equippedValues alone, so a shorter titles or currentValues array
        // throws ArrayIndexOutOfBoundsException in getView.
        return this.equippedValues.length;
    }

    /**
     * Every position yields a null item and an id of 0, since rows are built straight from the
     * arrays.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PropertyViewHolder propertyViewHolder;
        // A recycled view without a tag is inflated again, because only tagged views carry a
        // holder.
        if (view == null || view.getTag() == null) {
            view = this.inflater.inflate(R.layout.euqipproperty, null);
            // The byte argument reaches the package constructor, as the no-argument one is
            // private.
            propertyViewHolder = new PropertyViewHolder((byte) 0);
            propertyViewHolder.title = (TextView) view.findViewById(R.id.propertytitle);
            propertyViewHolder.equippedValue = (TextView) view.findViewById(R.id.equipedpropertyvalue);
            propertyViewHolder.changeIndicator = (TextView) view.findViewById(R.id.propertyaddorcut);
            propertyViewHolder.currentValue = (TextView) view.findViewById(R.id.currentpropertyvalue);
            view.setTag(propertyViewHolder);
        } else {
            propertyViewHolder = (PropertyViewHolder) view.getTag();
        }
        propertyViewHolder.title.setText(this.titles[i]);
        propertyViewHolder.equippedValue.setText(new StringBuilder(String.valueOf(this.equippedValues[i])).toString());
        propertyViewHolder.currentValue.setText(new StringBuilder(String.valueOf(this.currentValues[i])).toString());
        propertyViewHolder.changeIndicator.setText("\u2192");
        // Green when the value goes up, red otherwise
        if (this.currentValues[i] - this.equippedValues[i] > 0) {
            // Equal values fail the strict > 0 test and show red.
            propertyViewHolder.currentValue.setTextColor(Color.GREEN);
            propertyViewHolder.changeIndicator.setTextColor(Color.GREEN);
        } else {
            // Reached on a drop or no change, e.g. equipped 65 and current 50 gives -15.
            propertyViewHolder.currentValue.setTextColor(Color.RED);
            propertyViewHolder.changeIndicator.setTextColor(Color.RED);
        }
        return view;
    }
}
