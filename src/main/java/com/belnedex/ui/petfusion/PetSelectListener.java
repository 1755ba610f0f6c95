/*
 * Handles a pick in the pet chooser dialog. During teaching mission 13 it stops steps 1 and 3 when
 * they exist and advances the mission. When hideSelect is set, the pick becomes the main pet:
 * material slots are reset, start is disabled and a fusion list request is sent. Otherwise the
 * pick fills material slot 1 or 2, chosen by selectedSlot, with its quality style and monster
 * image. Both paths clear hideSelect and fusing and dismiss the dialog.
 */
package com.belnedex.ui.petfusion;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;
import com.game.view.NoticePopup;

import java.util.List;

/**
 * 宠物选择点击事件监听器
 * 点击宠物列表项后选择宠物到相应栏位
 */
final class PetSelectListener implements AdapterView.OnItemClickListener {

	/** 可选择的宠物列表 */
	private final List items;
	
	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/** 选择对话框 */
	private final NoticePopup dialog;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 * @param list 宠物列表
	 * @param popup 选择对话框
	 */
	PetSelectListener(PetFusionPanel panel, List list, NoticePopup popup) {
		this.owner = panel;
		items = list;
		dialog = popup;
	}
	

	/**
	 * 处理宠物选择点击
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, 
			int position, long id) {
		
		PetInfo selectedPet = (PetInfo) items.get(position);
		
		// 更新教学进度
		if (TeachConst.curTeach == 13) {
			TeachMission mission = TeachConst.getMission(TeachConst.curTeach);
			// Steps 1 and 3 are checked separately, so when both exist advance() runs twice for
			// one pick.
			if (mission.getStep(1) != null) {
				owner.teachSelectImg.setVisibility(View.GONE);
				mission.getStep(1).waiting = true;
				mission.getStep(1).stop();
				mission.advance();
			}
			if (mission.getStep(3) != null) {
				owner.teachSelectImg.setVisibility(View.GONE);
				mission.getStep(3).waiting = true;
				mission.getStep(3).stop();
				mission.advance();
			}
		}
		
		if (owner.hideSelect) {
			// 重置选择状态
			owner.pet1Img.setClickable(true);
			owner.select1.setClickable(true);
			// Both materials are cleared and start and slot 2 disabled, so materials must be
			// chosen again for the new main pet.
			owner.material1Pet = null;
			owner.material2Pet = null;
			owner.startButton.setClickable(false);
			owner.select2.setClickable(false);
			owner.pet1 = selectedPet;
			// selectedPosition holds the list position, not a pet id.
			owner.selectedPosition = position;
			
			owner.select1.setImageResource(R.drawable.petfusionadd);
			owner.select2.setImageResource(R.drawable.petfusionadd);
			
			// 发送请求
			owner.listRequest.sendFusionRequest(GameState.cachedIdA, 
					GameState.cachedNameB, selectedPet.id);
		} else {
			// 获取宠物品质和图片
			int quality = selectedPet.quality;
			Bitmap petBitmap = BitmapUtils.loadDensityBitmap(
					UiHelper.getMonsterImageName(selectedPet.monsterId));
			
			// A selectedSlot other than 1 or 2 fills no slot, but the flags below are still
			// cleared and the dialog closes.
			switch (owner.selectedSlot) {
			case 1:
				// 第一栏
				owner.material1Quality = quality;
				owner.material1Bitmap = petBitmap;
				GameConfig.setQualityStyle(quality, owner.select1, null, petBitmap);
				owner.material1Pet = selectedPet;
				// petIndexes holds pet ids in slot order, which FusionConfirmListener sends as
				// they stand.
				owner.petIndexes[0] = selectedPet.id;
				owner.select1.setClickable(true);
				owner.select2.setClickable(true);
				// From the first slot, start becomes clickable only when needCount is 1.
				if (owner.needCount == 1) {
					owner.startButton.setClickable(true);
					owner.selectionCount = 2;
				}
				break;
				
			case 2:
				// 第二栏
				owner.material2Quality = quality;
				owner.material2Bitmap = petBitmap;
				GameConfig.setQualityStyle(quality, owner.select2, null, petBitmap);
				owner.material2Pet = selectedPet;
				owner.select2.setClickable(true);
				// Filling slot 2 enables start whatever needCount is; selectionCount becomes 2
				// only when ready is true.
				owner.startButton.setClickable(true);
				owner.petIndexes[1] = selectedPet.id;
				if (owner.ready) {
					owner.selectionCount = 2;
				}
				break;
			}
		}
		
		// These flags are cleared on both paths, so the next pick fills a material slot unless
		// hideSelect is set again.
		owner.hideSelect = false;
		owner.fusing = false;
		dialog.dismiss();
	}
}
