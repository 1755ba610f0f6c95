/*
 * Builds a grid of item icons for one group. The constructor reads the group's member ids and, for
 * each member with resource info, fills five parallel lists in the same order: id, icon name,
 * name, quality and bitmap. The data reader is closed once the lists are filled. getView then
 * draws the bitmap at a position, styles it by that position's quality, and attaches a click
 * listener that carries the position.
 */
package com.belnedex.ui.challenge3;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds each member's quality from its equip or consumable info, at the same index as items
     * and bitmaps.
     */
    public List counts;
    BagDataStore dataStore;
    /**
     * A single holder field is reused across getView calls and only points at the holder of the
     * view being bound.
     */
    private SimpleViewHolder holder;
    public List iconNames;
    private LayoutInflater inflater;
    com.belnedex.game.config.GroupInfo groupInfo;
    public List items;
    public List bitmaps;
    public List names;
    BagTipsPanel tipsPanel;

    public ChallengeGridAdapter(Context context, int groupId) {
        this.items = new ArrayList();
        this.bitmaps = new ArrayList();
        this.counts = new ArrayList();
        this.iconNames = new ArrayList();
        this.names = new ArrayList();
        this.context = context;
        // The literal "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        com.belnedex.game.data.GameDataReader dataReader = new com.belnedex.game.data.GameDataReader();
        this.groupInfo = dataReader.loadModuleInfo(groupId);
        this.tipsPanel = new BagTipsPanel(context);
        this.dataStore = new BagDataStore(context, null, false);
        // A member with no ResInfo adds nothing to any of the four lists, and getCount counts
        // only the loaded bitmaps.
        for (int i = 0; i < this.groupInfo.members.size(); i++) {
            com.belnedex.game.config.ResInfo resInfo = DataManager.getResInfo(((Integer) this.groupInfo.members.get(i)).intValue());
            if (resInfo != null) {
                this.items.add(this.groupInfo.members.get(i));
                this.iconNames.add(resInfo.getIconFileName());
                this.names.add(resInfo.name);
                // The kind decides which table holds the quality: a valid grade reads an equipment
                // record, and anything else reads a consumable record.
                if (com.belnedex.game.config.ResInfo.isValidGrade(resInfo.kind)) {
                    this.counts.add(Integer.valueOf(dataReader.loadEquipInfo(((Integer) this.groupInfo.members.get(i)).intValue()).quality));
                } else {
                    this.counts.add(Integer.valueOf(dataReader.loadConsumableInfo(((Integer) this.groupInfo.members.get(i)).intValue()).quality));
                }
                // Whatever loadBitmap returns is added, so the bitmap list stays the same length
                // as the other lists.
                Bitmap bitmap = BitmapUtils.loadBitmap(resInfo.getIconFileName());
                this.bitmaps.add(bitmap);
            }
        }
        // Closed only after the loop, because every quality lookup above uses this reader.
        dataReader.close();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.bitmaps.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Returns the position itself, not the member id; the id is at the same position in items.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a holder tag is inflated anew rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            this.holder = new SimpleViewHolder();
            convertView = this.inflater.inflate(R.layout.rechargefirstitem, (ViewGroup) null);
            this.holder.icon = (ImageView) convertView.findViewById(R.id.recharge_food_item);
            this.holder.label = (TextView) convertView.findViewById(R.id.item_sum);
            convertView.setTag(this.holder);
        } else {
            this.holder = (SimpleViewHolder) convertView.getTag();
        }
        // The count label never shows in this grid.
        this.holder.label.setVisibility(View.GONE);
        this.holder.icon.setImageBitmap((Bitmap) this.bitmaps.get(position));
        // Quality drives the icon's style, and the same bitmap given to setImageBitmap is passed
        // in again.
        GameConfig.setQualityStyle(((Integer) this.counts.get(position)).intValue(), this.holder.icon, null, (Bitmap) this.bitmaps.get(position));
        this.holder.icon.setEnabled(true);
        this.holder.icon.setClickable(true);
        this.holder.icon.setOnTouchListener(new com.game.view.TouchGuard());
        // A new listener is made on each bind, so a recycled view always reports its current
        // position.
        this.holder.icon.setOnClickListener(new FogRewardClickListener(this, position));
        return convertView;
    }
}
