/*
 * Grid adapter with a fixed 12 slots showing one pet's skills as icons. setPet swaps the PetInfo
 * and asks the list to redraw. getView inflates or reuses a 32.5dp square cell, then styles the
 * slot with the skill's icon and star quality or shows the empty-slot picture.
 */
package com.game.ui.pet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

import java.util.List;

public final class PetSkillAdapter extends BaseAdapter {
    private PetSkillHolder holder;
    private Context context;
    private PetInfo pet;

    public PetSkillAdapter(Context c) {
        context = c;
        pet = new PetInfo();
    }

    public final void setPet(PetInfo p) {
        pet = p;
        notifyDataSetChanged();
    }

    public final int getCount() {
        // Always 12 slots, so a non-empty skills list must hold at least 12 entries: getView calls
        // get(p) for positions 0 to 11 with no bound check.
        return 12;
    }

    public final Object getItem(int p) {
        return p;
    }

    public final long getItemId(int p) {
        return p;
    }

    public final View getView(int p, View view, ViewGroup g) {
        // A cell without a holder tag is inflated anew; otherwise its cached ImageView is reused.
        if ((view == null) || (view.getTag() == null)) {
            holder = new PetSkillHolder();
            view = LayoutInflater.from(context).inflate(R.layout.skilllist_itemlayout, null);
            view.setLayoutParams(new AbsListView.LayoutParams((int) DeviceInfo.dpToPx(32.5F), (int) DeviceInfo.dpToPx(32.5F)));
            holder.icon = (ImageView) view.findViewById(R.id.skill_item);
            view.setTag(holder);
        } else {
            holder = (PetSkillHolder) view.getTag();
        }
        final List<PetSkill> skills = pet.skills;
        // A null or empty skill list, or an id of 0 or less, shows itembg.png as an empty slot.
        if ((skills != null) && (skills.size() > 0) && (skills.get(p).id > 0)) {
            GameDataReader reader = new GameDataReader();
            // The star comes from the item detail for this id and level, the icon name from the
            // skill info; one reader serves both and is closed before drawing.
            PetSkill skillInfo = reader.loadItemDetail(skills.get(p).id, skills.get(p).level);
            ActionInfo skill = reader.loadSkillInfo(skills.get(p).id);
            reader.close();
            String icon = skill.iconName + ".png";
            GameConfig.setQualityStyle(skillInfo.star, holder.icon, null, BitmapUtils.loadDensityBitmap(icon));
        } else {
            holder.icon.setImageBitmap(BitmapUtils.loadDensityBitmap("itembg.png"));
        }
        return view;
    }
}
