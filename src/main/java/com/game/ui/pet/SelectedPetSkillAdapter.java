/*
 * Grid adapter with a fixed 12 slots showing the skills of whichever pet PetPanel marks as
 * selected. setPets stores the pet list and redraws. getView reads
 * PetPanel.getInstance().selectedPos to pick a PetInfo from that list, then draws each slot's
 * skill icon with its star quality or an empty-slot picture.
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

import java.util.ArrayList;
import java.util.List;

public final class SelectedPetSkillAdapter extends BaseAdapter {
    private SelectedSkillHolder holder;
    private Context context;
    private List pets;

    public SelectedPetSkillAdapter(Context c) {
        context = c;
        pets = new ArrayList();
    }

    public final void setPets(List p) {
        pets = p;
        notifyDataSetChanged();
    }

    public final int getCount() {
        // Always 12 slots, so the selected pet's skill list, when non-empty, must reach index 11
        // because get(p) is called without a bound check.
        return 12;
    }

    public final Object getItem(int p) {
        return p;
    }

    public final long getItemId(int p) {
        return p;
    }

    public final View getView(int p, View view, ViewGroup g) {
        if ((view == null) || (view.getTag() == null)) {
            holder = new SelectedSkillHolder();
            view = LayoutInflater.from(context).inflate(R.layout.skilllist_itemlayout, null);
            view.setLayoutParams(new AbsListView.LayoutParams((int) DeviceInfo.dpToPx(32.5F), (int) DeviceInfo.dpToPx(32.5F)));
            holder.icon = (ImageView) view.findViewById(R.id.skill_item);
            view.setTag(holder);
        } else {
            holder = (SelectedSkillHolder) view.getTag();
        }
        // While selectedPos is negative no icon is set, so a new cell keeps its layout default and
        // a reused one keeps what it last showed. A non-negative selectedPos must be below the
        // size of pets.
        if (PetPanel.getInstance().selectedPos >= 0) {
            final List skills = ((PetInfo) pets.get(PetPanel.getInstance().selectedPos)).skills;
            // A null or empty skill list, or an id of 0 or less, shows itembg.png as an empty
            // slot.
            if ((skills != null) && (skills.size() > 0) && (((PetSkill) skills.get(p)).id > 0)) {
                GameDataReader reader = new GameDataReader();
                PetSkill skillInfo = reader.loadItemDetail(((PetSkill) skills.get(p)).id, ((PetSkill) skills.get(p)).level);
                ActionInfo skill = reader.loadSkillInfo(((PetSkill) skills.get(p)).id);
                reader.close();
                String icon = skill.iconName + ".png";
                GameConfig.setQualityStyle(skillInfo.star, holder.icon, null, BitmapUtils.loadDensityBitmap(icon));
            } else {
                holder.icon.setImageBitmap(BitmapUtils.loadDensityBitmap("itembg.png"));
            }
        }
        return view;
    }
}
