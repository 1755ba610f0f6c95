/*
 * Supplies rows for a list of ScoreInfo entries. Each row shows the name, the points and a
 * bonus/multiplier pair, plus a button whose label and action depend on the entry's penalty value.
 * Taps go to ApplyClickListener, which uses the apply or cancel request created here. Each request
 * reports success to a handler that asks the shared FactionActionCallback to reload clan info.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.game.config.data.ScoreInfo;
import com.belnedex.net.req.misc.ApplyRequest;
import com.belnedex.net.req.misc.CancelRequest;
import com.belnedex.net.req.misc.FactionActionCallback;
import com.belnedex.uc.R;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

public final class FactionListAdapter extends BaseAdapter {

    /**
     * Holds ScoreInfo entries. setItems replaces the reference, so the list must not be null,
     * because getCount calls size on it.
     */
    List items;
    ApplyRequest applyRequest;
    CancelRequest cancelRequest;
    private Context context;
    /**
     * Overwritten on every getView call, so it always points to the holder of the most recently
     * bound row.
     */
    FactionItemHolder currentHolder;

    public FactionListAdapter(Context context, FactionActionCallback factioncallback) {
        super();
        this.context = context;
        items = new ArrayList();
        applyRequest = new ApplyRequest(new ApplyResponseHandler(this, factioncallback));
        cancelRequest = new CancelRequest(new PassResponseHandler(this, factioncallback));
    }

    public final void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the boxed position, not the ScoreInfo; callers read items directly, as
     * ApplyClickListener does.
     */
    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ScoreInfo scoreinfo;
        // A recycled view without a tag is inflated again, so only views that carry a
        // FactionItemHolder are reused.
        if(view == null || view.getTag() == null) {
            currentHolder = new FactionItemHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.faction_list_itemlayout, null);
            currentHolder.nameView = (TextView)view.findViewById(R.id.faction_not_itemname);
            currentHolder.levelView = (TextView)view.findViewById(R.id.faction_not_itemlv);
            currentHolder.numberView = (TextView)view.findViewById(R.id.faction_not_itemnumber);
            currentHolder.applyButton = (CButton)view.findViewById(R.id.faction_not_itemapply);
            view.setTag(currentHolder);
        } else
            currentHolder = (FactionItemHolder)view.getTag();
        scoreinfo = (ScoreInfo) items.get(i);
        // A null entry leaves the row showing whatever the recycled view last held, without a
        // background reset.
        if(scoreinfo != null) {
            currentHolder.nameView.setText(scoreinfo.scoreName);
            currentHolder.levelView.setText(String.valueOf(scoreinfo.points));
            // Shown as bonus/multiplier; for example bonus 18 and multiplier 30 give "18/30".
            currentHolder.numberView.setText((new StringBuilder(String.valueOf(scoreinfo.bonus))).append("/").append(scoreinfo.multiplier).toString());
            // Penalty 0 labels the button as pass and sends an apply request on tap; any other
            // value labels it cancel and sends a cancel request.
            if(scoreinfo.penalty == 0)
                currentHolder.applyButton.setText(R.string.social_pass);
            else
                currentHolder.applyButton.setText(R.string.cancel);
            // A new listener is attached on every bind, so a recycled button acts for its current
            // position and penalty.
            currentHolder.applyButton.setOnClickListener(new ApplyClickListener(this, scoreinfo.penalty, i));
            view.setBackgroundResource(R.drawable.faction_itembg);
        }
        return view;
    }
}
