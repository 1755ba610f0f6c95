/*
 * Collects the chosen material pet ids from the panel and sends the fusion detail request for pet1
 * with them.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameState;

import java.util.ArrayList;

/**
 * 融合确认点击监听器
 * 准备融合参数并发送融合请求
 */
final class FusionConfirmListener implements View.OnClickListener {

	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 */
	FusionConfirmListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	/**
	 * 处理融合确认按钮点击
	 */
	@Override
	public final void onClick(View view) {
		ArrayList petIdList = new ArrayList();
		
		// 将选中的宠物ID加入列表
		for (int i = 0; i < owner.petIndexes.length; i++) {
			petIdList.add(Integer.valueOf(owner.petIndexes[i]));
			// With needCount 1 the loop stops after one add, so only petIndexes[0] is sent;
			// otherwise every entry is sent, e.g. two ids for a two-slot array.
			if (owner.needCount == 1) {
				break;
			}
		}
		
		// 发送融合请求
		owner.startRequest.sendDetailRequest(GameState.cachedIdA, 
				GameState.cachedNameB, owner.pet1.id, petIdList);
		// The list is emptied once the request call returns.
		petIdList.clear();
	}
}
