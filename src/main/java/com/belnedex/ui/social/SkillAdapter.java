/*
 * Lists a role's skills. setData replaces items with detail records loaded through GameDataReader,
 * adds their icons and marks skills whose ids appear in the given slot map as equipped. getView
 * binds each row through a SkillViewHolder and compares the skill's level and nextLevel with the
 * role level from TaskProvider. It also highlights the row at RoleSkillView.selectedIndex and
 * attaches a SkillStudyClickListener to the row's button.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SkillAdapter extends BaseAdapter {
	Context context;
	List items;
	SkillDetailPopup studyDialog;

	public SkillAdapter(Context res) {
		this.context = res;
		this.items = new ArrayList();
	}

	/**
	 * skills holds PetSkill entries, and selectedIds maps slot names to Integer skill ids.
	 * loadSkillInfo must return a record for each id, because its icon file name is read without a
	 * check.
	 */
	public final void setData(List skills, Map selectedIds) {
		this.items.clear();

		GameDataReader aDataReader = new GameDataReader();

		for (PetSkill itemDetail : (List<PetSkill>) skills) {
			ActionInfo skillInfo = aDataReader
					.loadSkillInfo(itemDetail.id);
			int level = itemDetail.level;
			// An unlearned skill (level 0) loads its level 1 details, so the row has level 1 data.
			// Its level is then set back to 0 below, so it still counts as unlearned.
			if (level == 0)
				itemDetail = aDataReader.loadSkillDetailInfo(
						itemDetail.id, 1);
			else
				itemDetail = aDataReader.loadSkillDetailInfo(
						itemDetail.id, itemDetail.level);

			if (level == 0) {
				itemDetail.level = level;
			}

			itemDetail.iconBitmap = BitmapUtils.loadBitmap(skillInfo
					.getIconFileName());

			items.add(itemDetail);
		}

		aDataReader.close();

		Set locationSet = selectedIds.keySet();

		// Each skill whose id equals a value in selectedIds gets equipped set to 1. No skill is
		// set to 0 here, so the others keep the value loaded with their details.
		for (PetSkill skill : (List<PetSkill>) items) {
			for (String location : (Set<String>) locationSet) {
				int id = (Integer) selectedIds.get(location);
				if (skill.id == id)
					skill.equipped = (skill.id == id) ? 1 : 0;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup viewGroup) {
		View	view = convertView;
		SkillViewHolder h = null;
		// A new row is inflated only when none is recycled or the recycled one carries no holder.
		if ((view == null) || (view.getTag() == null)) {
			h = new SkillViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.roleskill_itemlayout, null);

			h.iconView = (ImageView) view.findViewById(R.id.skill_item_icon);
			h.equipIcon = (ImageView) view.findViewById(R.id.skill_item_equipt);
			h.nameView = (CTextView) view.findViewById(R.id.skill_item_name);
			h.levelView = (CTextView) view.findViewById(R.id.skill_item_lv);
			h.typeView = (CTextView) view.findViewById(R.id.skill_item_type);
			h.warningView = (CTextView) view
					.findViewById(R.id.skill_item_warnning);
			h.equippedIcon = (ImageView) view
					.findViewById(R.id.skill_item_equipted);
			h.operateButton = (CButton) view
					.findViewById(R.id.skill_item_operate);
			view.setTag(h);
		} else {
			h = (SkillViewHolder) view.getTag();
		}

		PetSkill item = (PetSkill) items.get(position);
		if (item != null) {
			if (item.equipped != 0) {
				if (h.equipIcon.getVisibility() != View.VISIBLE)
					h.equipIcon.setVisibility(View.VISIBLE);
				if (h.equippedIcon.getVisibility() != View.VISIBLE)
					h.equippedIcon.setVisibility(View.VISIBLE);
			} else {
				if (h.equipIcon.getVisibility() != View.GONE)
					h.equipIcon.setVisibility(View.GONE);
				if (h.equippedIcon.getVisibility() != View.GONE)
					h.equippedIcon.setVisibility(View.GONE);
			}

			GameConfig.setQualityStyle(item.star, h.iconView, null,
					item.iconBitmap);

			h.nameView.setText(item.name);
			h.levelView.setText(context.getString(R.string.petfusionxinxi_leve) + item.level);
			h.typeView
					.setText(UiHelper.getRangeTypeStringRes(item.rangeType));

			// roleLevel is the skill's own level, while myLevel is the role's level. For example,
			// nextLevel 20 with role level 15 shows the warning 20 plus the limit text, and the
			// button shows roleskill_message.
			int roleLevel = item.level;
			int myLevel = TaskProvider.getInstance().task.level;
			Drawable drawable = context.getResources().getDrawable(
					R.drawable.roleskill_itemn);
			Drawable bg = new BitmapDrawable(context.getResources(),
					item.iconBitmap);

			if (myLevel >= item.nextLevel) {
				if (h.warningView.getVisibility() != View.GONE)
					h.warningView.setVisibility(View.GONE);
			} else {
				h.warningView.setText(new StringBuilder()
						.append(item.nextLevel)
						.append(context
								.getString(R.string.roleskill_limitlv))
						.toString());
				if (h.warningView.getVisibility() != View.VISIBLE)
					h.warningView.setVisibility(View.VISIBLE);

			}

			if (roleLevel > 0) {
				h.nameView.setGradientColors(Color.YELLOW, Color.WHITE);
				h.levelView.setGradientColors(Color.WHITE, Color.WHITE);
				h.typeView.setGradientColors(Color.rgb(0, 255, 0),
						Color.rgb(0, 255, 0));
			} else {
				h.nameView.setGradientColors(Color.GRAY, Color.GRAY);
				h.levelView.setGradientColors(Color.GRAY, Color.GRAY);
				h.typeView.setGradientColors(Color.GRAY, Color.GRAY);
			}

			// Learned skills (level above 0) get desaturate with 1 and bright text colours;
			// unlearned ones get desaturate with 0 and grey.
			Drawable bd = null;
			if (roleLevel > 0)
				bd = BitmapUtils.desaturate(bg, 1);
			else {
				bd = BitmapUtils.desaturate(bg, 0);
			}

			// The selected row uses the pressed background. Other rows use roleskill_itemn, passed
			// through desaturate the same way as the icon.
			if (RoleSkillView.selectedIndex == position) {
				view.setBackgroundResource(R.drawable.roleskill_itemp);

			} else {
				view.setBackgroundDrawable(BitmapUtils.desaturate(drawable,
						roleLevel > 0 ? 1 : 0));
			}

			GameConfig.setQualityBackgroundDrawable(item.star,
					h.iconView, bd);

			// A learned skill shows fail_fight_layout_showbutton2. An unlearned one shows
			// skill_study once the role reaches nextLevel, and roleskill_message before that.
			int textId = roleLevel > 0 ? R.string.fail_fight_layout_showbutton2
					: myLevel >= item.nextLevel ? R.string.skill_study
							: R.string.roleskill_message;
			h.operateButton.setText(textId);
			// A new listener is attached on every bind, so a recycled row acts on its current
			// item.
			h.operateButton.setOnClickListener(new SkillStudyClickListener(
					this, item));
		}

		return view;
	}
}
