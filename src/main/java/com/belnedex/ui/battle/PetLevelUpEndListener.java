/*
 * Ends the pet level-up popup once its fade-out finishes: it dismisses the popup, resets the
 * shared level-up cursor, and then, for each pet pair, may open an evolution dialog.
 */
package com.belnedex.ui.battle;

import android.view.animation.Animation;

import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.game.base.GameState;
import com.game.ui.pet.PetEvolutionHelper;
import com.belnedex.game.model.pet.PetInfo;

import java.util.ArrayList;

class PetLevelUpEndListener implements Animation.AnimationListener {
    // 等级变化的宠物信息
    private final ArrayList oldPets;
    private final ArrayList newPets;
    final PetLevelUpPopupTask owner;
    // 弹窗引用
    private final PopupWindowS popup;

    PetLevelUpEndListener(PetLevelUpPopupTask task, PopupWindowS popupWindowS, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = task;
        this.popup = popupWindowS;
        this.oldPets = arrayList;
        this.newPets = arrayList2;
    }

    /**
     * Resetting levelUpIndex here lets the next level-up popup start from the first pet.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // 隐藏弹窗
        popup.dismiss();
        // 重置
        owner.owner.levelUpIndex = 0;

        // newPets is indexed with the same i, so it needs at least as many entries as oldPets. The
        // GameState condition does not depend on i, so either every pair gets showEvolutionDialog
        // or none does.
        int n = oldPets.size();
        // 循环处理每个宠物的等级变化
        for (int i = 0; i < n; i++) {
        	PetInfo oldInfo = (PetInfo)oldPets.get(i);
            PetInfo newInfo = (PetInfo)newPets.get(i);
            // 满足状态条件时处理宠物等级变化
            if(GameState.syncState != 0 && GameState.stageResult > 2) {
            	// Each call receives the before and after PetInfo of one pet.
            	PetEvolutionHelper.showEvolutionDialog(oldInfo, newInfo); 
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // 空实现
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 空实现
    }
}
