package com.belnedex.game.junior;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnedex.game.notice.Notice;
import com.app.net.req.battle.RoomActionReq;
import com.belnedex.uc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for the parts shown in the popup.
 * Each row shows the part name, level, sword value and a "report" button.
 */
public final class JuniorPartAdapter extends BaseAdapter {

	 /** List of Notice objects representing the parts */
    List parts;
    /** Request sent when a row's report button is tapped */
    RoomActionReq loader;
    /** The context used for LayoutInflater and string resources */
    private Context context;
    /** ViewHolder instance for the most recently rendered row */
    PartViewHolder holder;
    /** Flag indicating whether a report request is currently in flight */
    boolean loading = false;

    /**
     * Constructs a new adapter with an empty parts list and an initialized
     * RoomActionReq loader.
     *
     * @param ctx the context
     */
    public JuniorPartAdapter(Context ctx) {
        this.context = ctx;
        // Starts empty so getCount is 0 before any reply. setParts must not receive null, or
        // getCount throws.
        this.parts = new ArrayList();
        this.loader = new RoomActionReq(new PartCallback(this));
    }

    /**
     * Replaces the dataset with the given parts list and refreshes the view.
     *
     * @param list the new list of part Notice objects
     */
    public final void setParts(List list) {
        // Keeps the caller's list, so later changes to it show up on the next redraw.
        this.parts = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the total number of part rows.
     */
    @Override
    public final int getCount() {
        return this.parts.size();
    }

    /**
     * Returns the position itself as the item.
     */
    @Override
    public final Object getItem(int i) {
        // Items are positions; rows read parts directly.
        return Integer.valueOf(i);
    }

    /**
     * Returns the stable item id as the position index itself.
     */
    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Always returns 1.
     */
    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    /**
     * Returns 1 for even positions and 0 for odd positions.
     */
    @Override
    public final int getItemViewType(int i) {
        return i % 2 == 0 ? 1 : 0;
    }

    /**
     * Binds the Notice data at the given position into the row view.
     * Sets the part name, formatted level, formatted sword value,
     * and attaches a report click listener to the report button.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view without a tag is treated as new and re-inflated.
        if (view == null || view.getTag() == null) {
            // holder always points at the last bound row. PartReportClickListener compares against
            // its button id.
            this.holder = new PartViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.junior_partl_itemayout, null);
            this.holder.name = view.findViewById(R.id.junior_name);
            this.holder.level = view.findViewById(R.id.junior_lv);
            this.holder.sword = view.findViewById(R.id.junior_sword);
            this.holder.reportButton = view.findViewById(R.id.junior_report);
            view.setTag(this.holder);
        } else {
            this.holder = (PartViewHolder) view.getTag();
        }
        // A null entry leaves the recycled row's old text and listener in place.
        if (this.parts.get(i) != null) {
            this.holder.name.setText(((Notice) this.parts.get(i)).title);
            // The level is shown from priority and the sword value from startTime; each format
            // string takes one int.
            this.holder.level.setText(String.format(this.context.getString(R.string.junior_part_lv), new Object[]{Integer.valueOf(((Notice) this.parts.get(i)).priority)}));
            this.holder.sword.setText(String.format(this.context.getString(R.string.junior_part_sword), new Object[]{Integer.valueOf(((Notice) this.parts.get(i)).startTime)}));
            // Each bind gives the button a listener fixed to this position.
            this.holder.reportButton.setOnClickListener(new PartReportClickListener(this, i));
        }
        return view;
    }
}
