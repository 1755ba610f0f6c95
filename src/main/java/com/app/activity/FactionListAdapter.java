/*
 * Adapter for an endlessly scrolling list of activity cards. Every position maps, modulo the table
 * length, onto one of thirteen rows held in four parallel resource arrays: icon, name image,
 * reward text and notice text. getView reuses a recycled row through the FactionViewHolder stored
 * as its tag, or else inflates a new row. It then fills the holder's four views from the selected
 * row.
 */
package com.app.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.uc.R;

public final class FactionListAdapter
extends BaseAdapter {
    Context context;
    /**
     * Holds whichever holder the latest getView call used; it is rewritten on every call, so it
     * carries no state between rows.
     */
    private FactionViewHolder holder;
    /**
     * The four arrays run in parallel, so index i in each belongs to the same card, and each has
     * thirteen entries. getView takes the modulus from this array, so the others must be at least
     * as long.
     */
    int[] backgroundIds = new int[]{R.drawable.instancen20131028, R.drawable.arenan20131028, R.drawable.petgetn,
            R.drawable.elitetowern20131028, R.drawable.bossfightn20131028, R.drawable.eliten20131028,
            R.drawable.arrestn, R.drawable.wantedn, R.drawable.rumorn, R.drawable.dailyn20131028,
            R.drawable.moneytreen20131028, R.drawable.commerce_myself2, R.drawable.teamfn20131028};
    int[] nameIds = new int[]{R.drawable.instance20131028, R.drawable.arena20131028, R.drawable.petgettext,
            R.drawable.elitetower20131028, R.drawable.bossfight20131028, R.drawable.elite20131028, R.drawable.arrest,
            R.drawable.wanted, R.drawable.rumor, R.drawable.answer, R.drawable.moneytree20131028, R.drawable.runtrader,
            R.drawable.teamf20131028};
    int[] rewardIds = new int[]{R.string.new_updata_maincope_reward, R.string.new_updata_aren_reward, R.string.new_updata_getpet_reward,
            R.string.new_updata_challengfog_reward, R.string.new_updata_dayboss_reward,
            R.string.new_updata_challengelite_reward, R.string.new_updata_arrest_reward,
            R.string.new_updata_offer_reward, R.string.new_updata_say_reward, R.string.new_updata_question_reward,
            R.string.new_updata_moneytree_reward, R.string.new_updata_runtrader_reward,
            R.string.new_updata_gangmatch_reward};
    int[] noticeIds = new int[]{R.string.new_updata_maincope_notice, R.string.new_updata_aren_notice, R.string.new_updata_getpet_notice,
            R.string.new_updata_challengfog_notice, R.string.new_updata_dayboss_notice,
            R.string.new_updata_challengelite_notice, R.string.new_updata_arrest_notice,
            R.string.new_updata_offer_notice, R.string.new_updata_say_notice, R.string.new_updata_question_notice,
            R.string.new_updata_moneytree_notice, R.string.new_updata_runtrader_notice,
            R.string.new_updata_gangmatch_notice};

    public FactionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Reporting Integer.MAX_VALUE makes the list look unbounded; the wrap in getView repeats
        // the thirteen cards.
        return Integer.MAX_VALUE;
    }

    @Override
    public final Object getItem(int position) {
        // Items are just their positions; no data object stands behind them.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled view with no tag cannot supply a holder, so a fresh row is inflated instead.
        if (view != null && view.getTag() != null) {
            this.holder = (FactionViewHolder)view.getTag();
        } else {
            this.holder = new FactionViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.updatafactionlist, null);
            this.holder.itemLayout = (RelativeLayout)view.findViewById(R.id.grallery_item_layout);
            this.holder.icon = (ImageView)view.findViewById(R.id.faction_icon);
            this.holder.nameImage = (ImageView)view.findViewById(R.id.faction_name);
            this.holder.rewardView = (TextView)view.findViewById(R.id.reward_notice);
            this.holder.noticeView = (TextView)view.findViewById(R.id.faction_notice_content);
            view.setTag(this.holder);
        }
        // Wraps the position into the table; for example, position 27 gives 27 % 13 = 1, the
        // second entry of each array.
        position %= this.backgroundIds.length;
        this.holder.icon.setBackgroundResource(this.backgroundIds[position]);
        this.holder.nameImage.setBackgroundResource(this.nameIds[position]);
        this.holder.rewardView.setText(this.rewardIds[position]);
        this.holder.noticeView.setText(this.noticeIds[position]);
        return view;
    }
}
