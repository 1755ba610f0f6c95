/*
 * Shows rank rows from five parallel arrays, one row per index, writing the rank, name, grade, fan
 * and count values into five text views. The row count comes from the fans array, so every array
 * must be at least that long.
 */
package com.belnedex.ui.challenge3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;

public final class RankListAdapter extends BaseAdapter {
    int[] counts;
    int[] fans;
    int[] grades;
    LayoutInflater inflater;
    String[] names;
    int[] ranks;

    public RankListAdapter(
            Context context,
            int[] rankNumbers,
            String[] playerNames,
            int[] fanCounts,
            int[] totals,
            int[] rewards) {
        this.inflater = LayoutInflater.from(context);
        this.ranks = rankNumbers;
        this.names = playerNames;
        this.fans = fanCounts;
        this.counts = totals;
        // The rewards parameter fills grades and totals fills counts; later, fans feeds the story
        // view and grades feeds the reward view.
        this.grades = rewards;
    }

    @Override
    public final int getCount() {
        return this.fans.length;
    }

    @Override
    public final Object getItem(int i) {
        // Returns null for every row, so row data cannot be fetched through getItem.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int index, View converView, ViewGroup parent) {
        // A new row is inflated on every call and converView is ignored, so each bind costs a full
        // inflate.
        View view = this.inflater.inflate(R.layout.challengefog_ranklistcontent, null);
        TextView rankTextView = (TextView) view.findViewById(R.id.challengefog_ranklistview_rank);
        TextView nameTextView = (TextView) view.findViewById(R.id.challengefog_ranklistview_name);
        TextView rewardTextView = (TextView) view.findViewById(R.id.challengefog_ranklistview_reward);
        TextView storyTextView = (TextView) view.findViewById(R.id.challengefog_ranklistview_story);
        TextView totalTextView = (TextView) view.findViewById(R.id.challengefog_ranklistview_total);
        rankTextView.setText(new StringBuilder().append(this.ranks[index]).toString());
        // StringBuilder turns a null name into the text "null".
        nameTextView.setText(new StringBuilder().append(this.names[index]).toString());
        rewardTextView.setText(new StringBuilder().append(this.grades[index]).toString());
        storyTextView.setText(new StringBuilder().append(this.fans[index]).toString());
        totalTextView.setText(new StringBuilder().append(this.counts[index]).toString());
        return view;
    }
}
