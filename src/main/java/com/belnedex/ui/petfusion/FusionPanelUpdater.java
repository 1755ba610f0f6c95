/*
 * Fills the fusion panel's before-and-after view from a FusionListResponse, as a Runnable that can
 * be posted to the main thread. It first reads the material requirements for pet1's quality and
 * pijie through GameDataReader. It then shows the pet at selectedPosition in selectedList on the
 * left and the predicted result from the response on the right, and finally clears selectedList.
 * The needCount, needQuality, needPijie and selectedLevel set here are the filters
 * FusionListUpdater applies to material pets.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;

final class FusionPanelUpdater implements Runnable {
	final PetFusionNetCallback host;

	private final Response response;

	FusionPanelUpdater(final PetFusionNetCallback host, final Response response) {
		this.host = host;
		this.response = response;
	}

	@Override
	public final void run() {
		// The response data must be a FusionListResponse, or this cast throws ClassCastException.
		final FusionListResponse fusionResponse = (FusionListResponse) response.getData();

		final PetFusionPanel panel = host.panel;

		// 读取所选灵兽熔合所需的素材条件
		if (panel.pet1 != null) {
			final GameDataReader reader = new GameDataReader();
			try {
				// When no material entry exists for this quality and pijie, the earlier
				// requirement fields and maxFusionTimes are kept.
				if (reader.getPetMaterial(panel.pet1.quality, panel.pet1.pijie) != null) {
					panel.dataHolder = reader.getPetMaterial(panel.pet1.quality, panel.pet1.pijie);
					// maxFusionTimes comes from the rank of pet1's template, read through the same
					// reader.
					panel.maxFusionTimes = reader.loadFusionInfo(panel.pet1.templateId).rank; // 最多可熔合次数

					final int needLevel = panel.dataHolder.needLevel;

					panel.needCount = panel.dataHolder.needCount;
					panel.needQuality = panel.dataHolder.needQuality;
					panel.needPijie = panel.dataHolder.needPijie;

					panel.selectedLevel = needLevel;
				}
			} finally {
				// Closed in finally so the reader is released even if a lookup throws.
				reader.close();
			}
		}

		// selectedPosition is an index into selectedList, so it must be within that list's size.
		final int position = host.panel.selectedPosition; // 可熔合列表中的序号

		final PetInfo dPet = (PetInfo) host.panel.selectedList.get(position);

		final int type = dPet.quality; // 可熔合列表中的品阶
		// The same image name is used for both the current portrait and the result portrait.
		final String monstersimg = UiHelper.getMonsterImageName(dPet.monsterId);

		panel.monsterBitmap = BitmapUtils.loadDensityBitmap(monstersimg);

		GameConfig.setQualityStyle(type, panel.pet1Img, null, panel.monsterBitmap);

		PetFusionPanel.setPijieImage(dPet.pijie, dPet.quality, panel.pet1HeadImg);

		panel.pet1Name.setText(dPet.name);
		panel.pet1Level.setText(panel.context.getString(R.string.petfusion_leve).replace("X", String.valueOf(dPet.level)));

		panel.pet1Fight.setText("" + dPet.fight);
		panel.pet1Pijie.setText(panel.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(dPet.pijie)));

		panel.setPiziText(dPet.quality, panel.pet1Pizi);

		// Paired with fusionNumber1 below to show fusions used against the maximum.
		panel.fusionNumber2.setText("/" + panel.maxFusionTimes);

		// 按所需素材数量显示选择按钮
		if (panel.needCount == 1) {
			// needCount 1 shows only select1 and 2 shows both. Other values change neither button.
			panel.select1.setVisibility(View.VISIBLE);
		} else if (panel.needCount == 2) {
			panel.select1.setVisibility(View.VISIBLE);
			panel.select2.setVisibility(View.VISIBLE);
		}

		// 熔合后梅花为0时，品阶提升一级
		if (fusionResponse.evolveGrade == 0) {
			// An evolveGrade of 0 raises the result quality by one, so quality 3 becomes 4. Any
			// other grade keeps quality 3.
			panel.resultQuality = dPet.quality + 1;
			// The "all" suffix is added when this fusion reaches the last allowed one or the new
			// quality is 5. Example: maxFusionTimes 3 and fusionTimes 2 gives 2 >= 2, so the suffix is
			// shown.
			if (fusionResponse.evolveTimes >= panel.maxFusionTimes - 1 || panel.resultQuality == 5) {
				panel.pet2Pijie.setText(new StringBuilder(String.valueOf(panel.context.getResources().getString(R.string.petfusion_pijienumber)
						.replace("X", String.valueOf(fusionResponse.evolveGrade)))).append(panel.context.getString(R.string.petfusion_all)).toString());
			} else {
				panel.pet2Pijie.setText(panel.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(fusionResponse.evolveGrade)));
			}
		} else {
			panel.resultQuality = dPet.quality;
			panel.pet2Pijie.setText(panel.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(fusionResponse.evolveGrade)));
		}

		// 下将获得的灵兽的信息
		UiHelper.getMonsterImageName(dPet.monsterId);

		// Reloads the bitmap from the same image name for the result portrait.
		panel.monsterBitmap = BitmapUtils.loadDensityBitmap(monstersimg);
		// PetInfoDialogShower later reads resultQuality for the pijie image.
		GameConfig.setQualityStyle(panel.resultQuality, panel.pet2Img, null, panel.monsterBitmap);

		PetFusionPanel.setPijieImage(fusionResponse.evolveGrade, panel.resultQuality, panel.pet2HeadImg);

		panel.pet2Name.setText(dPet.name);
		panel.pet2Level.setText(panel.context.getString(R.string.petfusion_leve).replace("X", String.valueOf(dPet.level)));

		// A plus sign follows the battlePower value, so 1200 shows as 1200+.
		panel.pet2Fight.setText(fusionResponse.battlePower + "+");

		panel.setPiziText(panel.resultQuality, panel.pet2Pizi);

		final int maxNumber = fusionResponse.evolveTimes;

		// Shows evolveTimes minus one, so evolveTimes 3 reads 2 beside the /maxFusionTimes text.
		panel.fusionNumber1.setText("" + (fusionResponse.evolveTimes - 1));

		panel.attrImage1.setVisibility(View.VISIBLE);
		panel.attrImage2.setVisibility(View.VISIBLE);
		panel.attrImage3.setVisibility(View.VISIBLE);
		panel.attrImage4.setVisibility(View.VISIBLE);
		panel.attrImage5.setVisibility(View.VISIBLE);
		panel.attrImage6.setVisibility(View.VISIBLE);

		// Each left value is the pet's current attribute, and each To value is the response's
		// figure after fusion.
		panel.strengthValue.setText(dPet.strength + "");
		panel.strengthValueTo.setText(fusionResponse.physicalAttack + "");
		panel.talentValue.setText(dPet.psychokinesis + "");
		panel.talentValueTo.setText(fusionResponse.intelligenceAttack + "");
		panel.spiritValue.setText(dPet.wakan + "");
		panel.spiritValueTo.setText(fusionResponse.magicAttack + "");
		panel.speedValue.setText(dPet.speed + "");
		panel.speedValueTo.setText(fusionResponse.speedAttack + "");
		panel.habitusValue.setText(dPet.physique + "");
		panel.habitusValueTo.setText(fusionResponse.hpAttack + "");
		panel.lifeValue.setText(dPet.life + "");
		panel.lifeValueTo.setText(fusionResponse.lifeAttack + "");
		// A gainRate of 0 shows a fixed string resource instead of 0%. Otherwise a value such as
		// 35 shows as 35%.
		if (fusionResponse.gainRate == 0) {
			panel.rateText.setText(R.string.petfusionallkill);
		} else {
			panel.rateText.setText(fusionResponse.gainRate + "%");
		}
		// Once selectedList is cleared, selectedPosition cannot be read from it again until
		// FusionListUpdater refills it.
		panel.selectedList.clear();

	}

}
