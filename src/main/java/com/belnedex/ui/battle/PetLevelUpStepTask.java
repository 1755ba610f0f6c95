/*
 * One scheduled step of the pet level-up popup: each run shows the pet pair at the shared
 * levelUpIndex in the views it was given and advances the index, or closes the popup once every
 * pet has been shown.
 */
package com.belnedex.ui.battle;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CImageView;
import com.belnedex.game.model.pet.PetInfo;

import java.util.ArrayList;

class PetLevelUpStepTask implements Runnable {
    // 宠物升级循环任务
    private final ArrayList oldPets;
    private final ArrayList newPets;
    private final CImageView petImage;
    private final TextView petName;
    private final ImageView petIcon;
    private final TextView oldLevelText;
    private final TextView newLevelText;
    private final LinearLayout upLayout;
    private final LinearLayout upNumLayout;
    private final PopupWindowS popup;

    final PetLevelUpPopupTask owner;
    /**
     * All views belong to the popup built by PetLevelUpPopupTask; every step task gets the same
     * instances, so each run overwrites what the previous one showed.
     */
    PetLevelUpStepTask(PetLevelUpPopupTask petLevelUpPopupTask, ArrayList arrayList, ArrayList arrayList2, CImageView cImageView, TextView petName, ImageView petIcon, TextView oldLevelText, TextView newLevelText, LinearLayout upLayout, LinearLayout upNumLayout, PopupWindowS popupWindowS) {
        this.owner = petLevelUpPopupTask;
        this.oldPets = arrayList;
        this.newPets = arrayList2;
        this.petImage = cImageView;
        this.petName = petName;
        this.petIcon = petIcon;
        this.oldLevelText = oldLevelText;
        this.newLevelText = newLevelText;
        this.upLayout = upLayout;
        this.upNumLayout = upNumLayout;
        this.popup = popupWindowS;
    }

	@Override
	public final void run() {
		// levelUpIndex on ResultPopupManager is the shared cursor into both lists. Once it reaches
		// the list size, the popup closes and the cursor goes back to 0.
		if(owner.owner.levelUpIndex < this.oldPets.size()) {
			PetInfo oldPet = (PetInfo)this.oldPets.get(owner.owner.levelUpIndex);
			PetInfo newPet = (PetInfo)this.newPets.get(owner.owner.levelUpIndex);
			
			// 设置融合图像
	        owner.owner.setFusionImage(newPet.pijie, newPet.quality, petImage);
	        // 设置宠物名称
			petName.setText(newPet.name);
			// 设置质量样式
			Bitmap bitmap = BitmapUtils.loadBitmap("M_"+newPet.monsterId+".png");
			GameConfig.setQualityStyle(newPet.quality, petIcon, petName, bitmap);
			// 设置等级文本
			oldLevelText.setText("LV "+oldPet.level);
			newLevelText.setText("LV "+newPet.level);
			// 经验增加显示
			long debtValue = newPet.exp - oldPet.exp;
			// A positive gain shows its number; exp going from 400 to 650 shows 250.
			if(debtValue > 0) {
				upLayout.setVisibility(View.VISIBLE);
				// Earlier digits are removed first, so addNumberImages starts from an empty
				// layout.
				upNumLayout.removeAllViews();
				String debtStr = String.valueOf(debtValue);
				owner.owner.addNumberImages(upNumLayout, debtStr);
			} else {
				// Hidden when there is no gain, so a previous pet's gain does not stay on screen.
				upLayout.setVisibility(View.GONE);
			}
			owner.owner.levelUpIndex++;
		} else {
			// Reached only when more steps run than there are pets, for example if levelUpIndex
			// did not start at 0.
			popup.dismiss();
            // 重置
			owner.owner.levelUpIndex = 0;
		}
	}
}
