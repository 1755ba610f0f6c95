/*
 * List adapter for the three hook places. At construction it reads each place's title and minimum
 * level from game data. getView fills a row with the place's icon, name and level limit, and
 * colours the name and level by whether the player's current level meets that limit.
 */
package com.belnedex.onhook;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.ViewUtil;

import java.util.ArrayList;

public final class PlaceAdapter extends BaseAdapter {
    Context context;
    /**
     * Minimum level per row, boxed as Integer, in the same order as placeNames and slotDrawables.
     */
    ArrayList placeLevels = new ArrayList();
    ArrayList placeNames = new ArrayList();
    /**
     * A single holder field reused by getView; it holds only the holder of the row currently being
     * bound.
     */
    private PlaceViewHolder holder;
    /**
     * Row icons in the order of places 1001, 1002 and 1003. Their count, three, is the row count,
     * so both lists need at least that many entries.
     */
    Drawable[] slotDrawables = new Drawable[]{BitmapUtil.loadBitmapDrawable("on_hook_junyinplace.png"), BitmapUtil.loadBitmapDrawable("on_hook_countryplace.png"), BitmapUtil.loadBitmapDrawable("on_hook_shengjinplace.png")};

    public PlaceAdapter(Context context) {
        this.context = context;
        // Each place is looked up twice, once for its title and once for its level, always with
        // second argument 1. The reader is closed after the six lookups.
        GameDataReader reader = new GameDataReader();
        this.placeNames.add(reader.loadPlace(1001, 1).title);
        this.placeNames.add(reader.loadPlace(1002, 1).title);
        this.placeNames.add(reader.loadPlace(1003, 1).title);
        this.placeLevels.add(Integer.valueOf(reader.loadPlace(1001, 1).minLevel));
        this.placeLevels.add(Integer.valueOf(reader.loadPlace(1002, 1).minLevel));
        this.placeLevels.add(Integer.valueOf(reader.loadPlace(1003, 1).minLevel));
        reader.close();
    }

    @Override
    public final int getCount() {
        return this.slotDrawables.length;
    }

    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A row that is missing or has no tag is inflated anew; otherwise its stored holder is
        // reused, which avoids repeated findViewById calls.
        if (convertView == null || convertView.getTag() == null) {
            this.holder = new PlaceViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.onhooklistview, null);
            this.holder.icon = (ImageView) convertView.findViewById(R.id.on_hook_listlayout);
            this.holder.nameText = (TextView) convertView.findViewById(R.id.select_place_name);
            this.holder.levelText = (TextView) convertView.findViewById(R.id.limit_lv);
            this.holder.sideNameText = (TextView) convertView.findViewById(R.id.select_place_name_side);
            this.holder.sideLevelText = (TextView) convertView.findViewById(R.id.limit_lv_side);
            convertView.setTag(this.holder);
        } else {
            this.holder = (PlaceViewHolder) convertView.getTag();
        }
        // Level lines read as the localized lowest-level label, a colon and the number; e.g. a
        // minimum of 30 ends in ":30".
        String lowestLv = ContextUtil.getInstance().getResString(R.string.lowest_lv);
        this.holder.icon.setBackgroundDrawable(this.slotDrawables[position]);
        this.holder.nameText.setText((CharSequence) this.placeNames.get(position));
        this.holder.levelText.setText(new StringBuilder(String.valueOf(lowestLv)).append(":").append(this.placeLevels.get(position)).toString());
        this.holder.sideNameText.setText((CharSequence) this.placeNames.get(position));
        this.holder.sideLevelText.setText(new StringBuilder(String.valueOf(lowestLv)).append(":").append(this.placeLevels.get(position)).toString());
        RoleInfo taskInfo = TaskProvider.getInstance().task;
        TextView textView = this.holder.sideNameText;
        TextView textView2 = this.holder.nameText;
        // Only the side name and side level views are made bold; the main name and level views are
        // coloured below.
        ViewUtil.makeBold(textView);
        textView = this.holder.sideLevelText;
        textView2 = this.holder.levelText;
        ViewUtil.makeBold(textView);
        // Example: with minimum 30, a level-30 player sees the name in rgb(240, 190, 30) and the
        // level in white (-1). At level 29 both turn red (-65536).
        if (taskInfo.level >= ((Integer) this.placeLevels.get(position)).intValue()) {
            this.holder.nameText.setTextColor(Color.rgb(240, 190, 30));
            this.holder.levelText.setTextColor(-1);
        } else {
            this.holder.nameText.setTextColor(-65536);
            this.holder.levelText.setTextColor(-65536);
        }
        return convertView;
    }
}
