/*
 * Backs a grid over the skills list of one PetInfoResponse, with one cell per entry in list order.
 * For a filled slot, getView opens a GameDataReader and reads the skill's level detail for its
 * star and its action entry for the icon name. It then closes the reader and draws the icon inside
 * the star's frame.
 */
package com.belnedex.ui.petfusion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;

/**
 * Skill grid of the fused pet: one cell per skill slot of info.skills. A slot with an id above 0
 * shows the skill icon in its star frame, an empty one itembg.png.
 */
final class SkillAdapter extends BaseAdapter {
	private final Context context;
	private final PetInfoResponse info;

	SkillAdapter(Context context, PetInfoResponse info) {
		this.context = context;
		this.info = info;
	}

	@Override
	public final int getCount() {
		return info.skills.size();
	}

	@Override
	public final Object getItem(int position) {
		return info.skills.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null parent on inflate. A recycled cell keeps its view and only has its icon reset
			// below.
			convertView = LayoutInflater.from(context).inflate(R.layout.skilllist_itemlayout, null);
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.skill_item);
		PetSkill skill = (PetSkill) info.skills.get(position);
		if (skill.id > 0) {
			// A new reader is opened for each filled cell, and both lookups must finish before
			// close is called.
			GameDataReader reader = new GameDataReader();
			PetSkill skillInfo = reader.loadSkillDetailInfo(skill.id, skill.level);
			ActionInfo action = reader.loadSkillInfo(skill.id);
			reader.close();
			// The icon file is the action's icon name plus .png, so an iconName of "a1" loads
			// a1.png.
			GameConfig.setQualityStyle(skillInfo.star, icon, null, BitmapUtils.loadDensityBitmap(action.iconName + ".png"));
		} else {
			icon.setImageBitmap(BitmapUtils.loadDensityBitmap("itembg.png"));
		}
		return convertView;
	}
}
