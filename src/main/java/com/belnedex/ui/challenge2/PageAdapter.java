/*
 * Supplies one page button per entry of pageNumbers, each labelled with the range of ten levels
 * that page covers. pageFlags holds one int per page: 1 for the highlighted page and 0 otherwise.
 * Page 0 starts highlighted. markPageSelected and PageClickListener each clear all flags and set
 * one before redrawing. Each bind attaches a PageClickListener that carries the row position.
 */
package com.belnedex.ui.challenge2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.belnedex.uc.R;

import java.util.ArrayList;

public final class PageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    int[] pageFlags;
    /**
     * Refers to this adapter so listeners can reach it through getSelf.
     */
    public PageAdapter self;
    private ArrayList pageNumbers;
    private PageHolder holder;

    public PageAdapter(Context context, ArrayList pageNumbers) {
        this.context = context;
        this.self = this;
        this.inflater = ((LayoutInflater) this.context.getSystemService("layout_inflater"));
        this.pageNumbers = pageNumbers;
        this.pageFlags = new int[this.pageNumbers.size()];
        // At least one page is required: with an empty list, writing index 0 throws
        // ArrayIndexOutOfBoundsException. The array is sized once here, so it does not follow
        // later changes to the list's size.
        this.pageFlags[0] = 1;
        Log.i("size=pageadatpter=", this.pageNumbers + "-----");
    }

    /**
     * Zeroes every entry of the given array in place; PageClickListener calls it on this adapter's
     * own array.
     */
    public static void resetFlags(int[] flags) {
        for (int i = 0; ; i++) {
            if (i >= flags.length) {
                return;
            }
            flags[i] = 0;
        }
    }

    public final PageAdapter getSelf() {
        return this.self;
    }

    /**
     * Clears every flag, then sets one, so only the selected page stays highlighted.
     */
    public final void markPageSelected(int page) {
        resetFlags(this.pageFlags);
        // page must lie in 0 to pageFlags.length - 1, or this throws
        // ArrayIndexOutOfBoundsException.
        this.pageFlags[page] = 1;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.pageNumbers.size();
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if ((convertView == null) || (convertView.getTag() == null)) {
            this.holder = new PageHolder();
            convertView = this.inflater.inflate(R.layout.challengeelite_page1, null);
            this.holder.pageImage = ((ImageView) convertView.findViewById(R.id.page_bg));
            this.holder.pageButton = ((Button) convertView.findViewById(R.id.page_imageview));
            convertView.setTag(this.holder);
        } else {
            this.holder = ((PageHolder) convertView.getTag());
        }
        // Every bind resets the row to the unselected look first, so a recycled button does not
        // keep another page's highlight.
        this.holder.pageImage.setVisibility(View.GONE);
        Log.i("flageStatus[position]=", this.pageFlags[position] + "----------");
        this.holder.pageButton.setBackgroundResource(R.drawable.b4n);
        if (this.pageFlags[position] == 1) {
            this.holder.pageImage.setVisibility(View.VISIBLE);
            this.holder.pageButton.setBackgroundResource(R.drawable.b4p);
        }
        // Label shows the range of levels on this page, e.g. "11-20"
        this.holder.pageButton.setText(new StringBuilder(String.valueOf(10 * ((Integer) this.pageNumbers.get(position)).intValue() + 1)).toString() + "-" + (1 + ((Integer) this.pageNumbers.get(position)).intValue()) * 10);
        // The listener is recreated on each bind so it carries this row's position even when the
        // view is recycled.
        this.holder.pageButton.setOnClickListener(new PageClickListener(this, position));
        return convertView;
    }
}
