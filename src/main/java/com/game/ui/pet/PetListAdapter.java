/*
 * Adapts a list of PetInfo slots to a grid of pet cells. setData swaps in the caller's list and a
 * layout mode. getView inflates petlist_itemlayout, sizes it by mode and caches it in a
 * PetItemHolder tag. Each cell is drawn by slot id as locked, empty or owned. Locked slots show an
 * unlock tip chosen by position and the player's task level. Owned pets take their frame from
 * their quality, or from the selection read from PetPanel, which also supplies the used-slot
 * marks.
 */
package com.game.ui.pet;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.uc.R;
import com.game.view.CTextView;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠物列表Adapter
 */
public final class PetListAdapter extends BaseAdapter
{
	/**
	 * List last passed to setData, held by reference rather than copied.
	 */
	private List items;
	Context context;
	/**
	 * Holder of the cell being bound; reassigned on every getView call.
	 */
	private PetItemHolder holder;
	/**
	 * Cell size selector: 1 gives 55 by 55 dp cells, any other value 75 by 155 dp.
	 */
	int layoutMode;
	
	public PetListAdapter(Context context)
	{
		this.context = context;
		items = new ArrayList();
	}
	
	/**
	 * Replaces the list and mode together and redraws; the mode only sizes cells inflated after
	 * this call, since recycled cells keep the size they were created with.
	 */
	public final void setData(List list, int mode)
	{
		items = list;
		layoutMode = mode;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Counts exactly the entries of the list, so every slot, locked or empty, takes a cell.
	 */
	@Override
	public final int getCount()
	{
		return items.size();
	}

	/**
	 * Returns the position itself, not the PetInfo at it.
	 */
	@Override
	public final Object getItem(int position)
	{
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A view without a holder tag is inflated and sized fresh; otherwise the tag's holder is
		// reused.
		if (convertView == null || convertView.getTag() == null)
		{
			holder = new PetItemHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.petlist_itemlayout, null);
			// mode 1 uses the small cell size
			if(layoutMode == 1)
			{
				// Layout params are fixed here at inflation, so the dp-to-pixel conversion runs
				// once per new cell.
				convertView
						.setLayoutParams(new AbsListView.LayoutParams(
								(int) DeviceInfo.dpToPx(55),
								(int) DeviceInfo.dpToPx(55)));
			}
			else
			{
				convertView
						.setLayoutParams(new AbsListView.LayoutParams(
								(int) DeviceInfo.dpToPx(75),
								(int) DeviceInfo.dpToPx(155)));
			}
			holder.background = (ImageView) convertView.findViewById(R.id.pet_item_bg);
			holder.icon = (ImageView) convertView.findViewById(R.id.pet_item);
			holder.playedMark = (ImageView) convertView.findViewById(R.id.pet_item_isplayed);
			holder.openedText = (CTextView) convertView.findViewById(R.id.pet_item_isopened);
			holder.levelText = (CTextView) convertView
					.findViewById(R.id.pet_item_lv);
			holder.typeIcon = (ImageView) convertView.findViewById(R.id.pet_item_type);
			holder.swordText = (CTextView) convertView
					.findViewById(R.id.pet_item_sword);
			holder.swordValueText = (CTextView) convertView
					.findViewById(R.id.pet_item_sword_value);

			convertView.setTag(holder);
		}
		else
		{
			holder = (PetItemHolder) convertView.getTag();
		}
		// An empty list binds nothing and returns the cell as it was.
		if(items != null && items.size() > 0)
		{
			PetInfo data = (PetInfo) items.get(position);
			if(data != null)
			{
				// Locked slot (id below 0), empty slot (id 0), owned pet (id above 0).
				// Each branch sets every view's visibility, because a recycled cell carries over
				// the previous row's state.
				if (data.id < 0)
				{
					// A locked slot shows the lock image and hides level, type and fight texts;
					// only the tip label stays.
					holder.icon.setImageResource(R.drawable.petbarlock);
					if (holder.playedMark.getVisibility() != View.GONE) {
						holder.playedMark.setVisibility(View.GONE);
					}
					if (holder.levelText.getVisibility() != View.GONE)
						holder.levelText.setVisibility(View.GONE);
					if (holder.typeIcon.getVisibility() != View.GONE)
						holder.typeIcon.setVisibility(View.GONE);
					if (holder.swordText.getVisibility() != View.GONE)
						holder.swordText.setVisibility(View.GONE);
					if (holder.swordValueText.getVisibility() != View.GONE)
						holder.swordValueText.setVisibility(View.GONE);
					String tip ="";
					// The unlock tip depends on the slot position and this task level. For
					// example, position 6 with level 3 fails the level <= 0 test, passes level < 4
					// and formats 20 into pet_isopen_lv. Positions 8 to 13 use pet_isopen_vip in
					// their lowest level bands. A position outside 4 to 13, or a level with no
					// matching branch such as position 8 at level 10, leaves the tip empty.
					int value = TaskProvider.getInstance().task.level;
					// Position 4 shows 10 whatever the level.
					if(position ==4){
						tip = String.format(context.getString(R.string.pet_isopen_lv),10);
					}else if(position ==5){
						if(value <=0){
							tip = String.format(context.getString(R.string.pet_isopen_lv),20);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),10);
						}
					}else if(position ==6){
						if(value <=0){
							tip = String.format(context.getString(R.string.pet_isopen_lv),30);
						}else 
						if(value <4){
							tip = String.format(context.getString(R.string.pet_isopen_lv),20);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),10);
						}
					}else if(position ==7){
						if(value <=0){
							tip = String.format(context.getString(R.string.pet_isopen_lv),50);
						}else 
							if(value <4){
								tip = String.format(context.getString(R.string.pet_isopen_lv),30);
							}else 
								if(value <7){
									tip = String.format(context.getString(R.string.pet_isopen_lv),20);
								}else {
									// Formats the level into the resource string, like the other
									// branches.
									tip = String.format(context.getString(R.string.pet_isopen_lv),30);
								}
					}else if(position ==8){
						if(value <=0){
							tip = String.format(context.getString(R.string.pet_isopen_vip),1);
						}else if(value <4){
							tip = String.format(context.getString(R.string.pet_isopen_lv),50);
						}else if(value <7){
							tip = String.format(context.getString(R.string.pet_isopen_lv),30);
						}else if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_lv),10);
						}
					}else if(position ==9){
						if(value <4){
							tip = String.format(context.getString(R.string.pet_isopen_vip),4);
						}else if(value <7){
							tip = String.format(context.getString(R.string.pet_isopen_lv),50);
						}else if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_lv),20);
						}
					}else if(position ==10){
						// Position 10 needs pet_isopen_vip below level 7, then shows 30 below
						// level 10 and 10 from there on.
						if(value <7){
							tip = String.format(context.getString(R.string.pet_isopen_vip),7);
						}else if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_lv),30);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),10);
						}
					}else if(position ==11){
						if(value <7){
							tip = String.format(context.getString(R.string.pet_isopen_vip),7);
						}else if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_lv),50);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),20);
						}
					}else if(position ==12){
						if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_vip),10);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),30);
						}
					}else if(position ==13){
						if(value <10){
							tip = String.format(context.getString(R.string.pet_isopen_vip),10);
						}else {
							tip = String.format(context.getString(R.string.pet_isopen_lv),50);
						}
					}
					// The tip label is made visible for every locked slot and given whatever tip
					// was chosen above.
					if(holder.openedText.getVisibility() != View.VISIBLE)
						holder.openedText.setVisibility(View.VISIBLE);
					holder.openedText.setText(tip);
				}
				else if (data.id == 0)
				{
					// An empty slot shows only the placeholder image, with every overlay hidden.
					holder.icon.setImageResource(R.drawable.petbarbg);
					if (holder.playedMark.getVisibility() != View.GONE) {
						holder.playedMark.setVisibility(View.GONE);
					}
					if(holder.openedText.getVisibility() != View.GONE)
						holder.openedText.setVisibility(View.GONE);
					if(holder.levelText.getVisibility() != View.GONE)
						holder.levelText.setVisibility(View.GONE);
					if(holder.typeIcon.getVisibility() != View.GONE)
						holder.typeIcon.setVisibility(View.GONE);
					if (holder.swordText.getVisibility() != View.GONE)
						holder.swordText.setVisibility(View.GONE);
					if (holder.swordValueText.getVisibility() != View.GONE)
						holder.swordValueText.setVisibility(View.GONE);
				}
				else
				{
					// An owned pet loads its monster image, level, fight value and element icon
					// before its overlays are shown.
					Bitmap b = BitmapUtils
							.loadDensityBitmap(UiHelper
									.getMonsterImageName(data.monsterId));
					holder.icon.setImageBitmap(b);
					holder.levelText
							.setText(String.format(
									context.getString(R.string.moneytree_level),
									data.level));
					holder.swordValueText.setText(String
							.valueOf(data.fight));
					int attribute = UiHelper.getAttributeIcon(data.elementId);
					holder.typeIcon.setImageResource(attribute);
					// slotUsed is indexed by this cell's position, so it must have an entry for
					// every position in the list.
					if (PetPanel.getInstance().slotUsed[position])
					{
						if (holder.playedMark.getVisibility() != View.VISIBLE) {
							holder.playedMark.setVisibility(View.VISIBLE);
						}
					}
					else if (holder.playedMark.getVisibility() != View.GONE) {
						holder.playedMark.setVisibility(View.GONE);
					}
					if(holder.openedText.getVisibility() != View.GONE)
						holder.openedText.setVisibility(View.GONE);
					if(holder.levelText.getVisibility() != View.VISIBLE)
						holder.levelText.setVisibility(View.VISIBLE);
					if (holder.typeIcon.getVisibility() != View.VISIBLE)
						holder.typeIcon.setVisibility(View.VISIBLE);
					if(holder.swordText.getVisibility() != View.VISIBLE)
						holder.swordText.setVisibility(View.VISIBLE);
					if(holder.swordValueText.getVisibility() != View.VISIBLE)
						holder.swordValueText.setVisibility(View.VISIBLE);
				}
				// Only owned pets (id above 0) can show the selected frame. Locked and empty
				// slots fall to the plain frame, even at the selected position.
				if (PetPanel.getInstance().selectedPos == position && data.id > 0)
				{
					// The selected cell uses the selected icon frame and the peticonp background
					// in place of a quality frame.
					holder.icon.setBackgroundResource(R.drawable.selected);
					holder.background.setBackgroundResource(R.drawable.peticonp);
				}
				else if (data.id > 0)
				{
					holder.background.setBackgroundResource(R.drawable.peticonn);
					ImageView iconView = holder.icon;
					// Quality picks the icon frame: 3 gives purplequality, and any value outside 1
					// to 5 falls to the white frame.
					switch (((PetInfo) items.get(position)).quality)
					{
					 default:
						//白
						 iconView.setBackgroundResource(R.drawable.whitequalitybg);
						 break;
					 case 1 :
						 //绿
						 iconView.setBackgroundResource(R.drawable.greenquality);
						 break;
					 case 2 :
						 //蓝
						 iconView.setBackgroundResource(R.drawable.bluequality);
						 break;
					 case 3 :
						 //紫
						 iconView.setBackgroundResource(R.drawable.purplequality);
						 break;
					 case 4 :
						 //橙
						 iconView.setBackgroundResource(R.drawable.orangequality);
						 break;
					 case 5 :
						 //金
						 iconView.setBackgroundResource(R.drawable.yellowquality);
						 break;
					}
				}
				else
				{ 
					// Restores the plain background, so a recycled cell loses any quality or
					// selection frame from its previous row.
					holder.background.setBackgroundResource(R.drawable.peticonn);
					holder.icon.setBackgroundResource(R.drawable.whitequalitybg);
				}
			}
		}
		return convertView;
	}
}
