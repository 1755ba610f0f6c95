package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;

/**
 * Applies a fusion preview response to the panel. The left side shows the chosen pet and the right
 * side shows the predicted result after fusion.
 */
final class FusionPanelUpdater implements Runnable {
	final PetFusionNetCallback host;

	private final Response response;

	FusionPanelUpdater(final PetFusionNetCallback host, final Response response) {
		this.host = host;
		this.response = response;
	}

	@Override
	public final void run() {
		final FusionListResponse fLR = (FusionListResponse) response.getData();

		final PetFusionPanel panel = host.panel;

		// 读取所选灵兽熔合所需的素材条件
		if (panel.pet1 != null) {
			final GameDataReader reader = new GameDataReader();
			try {
				if (reader.getPetMaterial(panel.pet1.quality, panel.pet1.pijie) != null) {
					panel.dataHolder = reader.getPetMaterial(panel.pet1.quality, panel.pet1.pijie);
					panel.maxFusionTimes = reader.loadFusionInfo(panel.pet1.templateId).rank; // 最多可熔合次数

					final int needLevel = panel.dataHolder.needLevel;

					panel.needCount = panel.dataHolder.needCount;
					panel.needQuality = panel.dataHolder.needQuality;
					panel.needPijie = panel.dataHolder.needPijie;

					panel.selectedLevel = needLevel;
				}
			} finally {
				reader.close();
			}
		}

		final PetFusionPanel panel2 = host.panel;
		// fusionCount is an index into selectedList, so it must be within that list's size.
		final int pettype = host.panel.fusionCount; // 可熔合列表中的序号

		final PetInfo dPet = (PetInfo) host.panel.selectedList.get(pettype);

		final int type = dPet.quality; // 可熔合列表中的品阶
		final String monstersimg = UiHelper.getMonsterImageName(dPet.monsterId);

		panel2.placeholderBitmap = BitmapUtils.loadDensityBitmap(monstersimg);

		GameConfig.setQualityStyle(type, panel2.pet1Img, null, panel2.placeholderBitmap);

		PetFusionPanel.setPijieImage(dPet.pijie, dPet.quality, panel2.pet1HeadImg);

		panel2.pet1Name.setText(dPet.name);
		panel2.pet1Level.setText(panel2.context.getString(R.string.petfusion_leve).replace("X", String.valueOf(dPet.level)));

		panel2.pet1Fight.setText("" + dPet.fight);
		panel2.pet1Pijie.setText(panel2.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(dPet.pijie)));

		panel2.setPiziText(dPet.quality, panel2.pet1Pizi);

		panel2.fusionNumber2.setText("/" + panel2.maxFusionTimes);

		// 按所需素材数量显示选择按钮
		if (panel2.needCount == 1) {
			panel2.select1.setVisibility(View.VISIBLE);
		} else if (panel2.needCount == 2) {
			panel2.select1.setVisibility(View.VISIBLE);
			panel2.select2.setVisibility(View.VISIBLE);
		}

		// 熔合后梅花为0时，品阶提升一级
		if (fLR.evolveGrade == 0) {
			panel2.resultQuality = dPet.quality + 1;
			// The "all" suffix is added when this fusion reaches the last allowed one or the new
			// quality is 5. Example: maxFusionTimes 3 and fusionTimes 2 gives 2 >= 2, so the suffix is
			// shown.
			if (fLR.evolveTimes >= panel2.maxFusionTimes - 1 || panel2.resultQuality == 5) {
				panel2.pet2Pijie.setText(new StringBuilder(String.valueOf(panel2.context.getResources().getString(R.string.petfusion_pijienumber)
						.replace("X", String.valueOf(fLR.evolveGrade)))).append(panel2.context.getString(R.string.petfusion_all)).toString());
			} else {
				panel2.pet2Pijie.setText(panel2.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(fLR.evolveGrade)));
			}
		} else {
			panel2.resultQuality = dPet.quality;
			panel2.pet2Pijie.setText(panel2.context.getResources().getString(R.string.petfusion_pijienumber).replace("X", String.valueOf(fLR.evolveGrade)));
		}

		// 下将获得的灵兽的信息
		UiHelper.getMonsterImageName(dPet.monsterId);

		panel2.placeholderBitmap = BitmapUtils.loadDensityBitmap(monstersimg);
		// resultQuality holds the result quality. PetInfoDialogShower later reads it for the
		// pijie image.
		GameConfig.setQualityStyle(panel2.resultQuality, panel2.pet2Img, null, panel2.placeholderBitmap);

		PetFusionPanel.setPijieImage(fLR.evolveGrade, panel2.resultQuality, panel2.pet2HeadImg);

		panel2.pet2Name.setText(dPet.name);
		panel2.pet2Level.setText(panel2.context.getString(R.string.petfusion_leve).replace("X", String.valueOf(dPet.level)));

		panel2.pet2Fight.setText(fLR.battlePower + "+");

		panel2.setPiziText(panel2.resultQuality, panel2.pet2Pizi);

		final int maxNumber = fLR.evolveTimes;

		// The shown count is one less than the response value. Example: fusionTimes 3 displays
		// "2".
		panel2.fusionNumber1.setText("" + (fLR.evolveTimes - 1));

		panel2.attrImage1.setVisibility(View.VISIBLE);
		panel2.attrImage2.setVisibility(View.VISIBLE);
		panel2.attrImage3.setVisibility(View.VISIBLE);
		panel2.attrImage4.setVisibility(View.VISIBLE);
		panel2.attrImage5.setVisibility(View.VISIBLE);
		panel2.attrImage6.setVisibility(View.VISIBLE);

		panel2.strengthValue.setText(dPet.strength + "");
		panel2.strengthValueTo.setText(fLR.physicalAttack + "");
		panel2.talentValue.setText(dPet.psychokinesis + "");
		panel2.talentValueTo.setText(fLR.intelligenceAttack + "");
		panel2.spiritValue.setText(dPet.wakan + "");
		panel2.spiritValueTo.setText(fLR.magicAttack + "");
		panel2.speedValue.setText(dPet.speed + "");
		panel2.speedValueTo.setText(fLR.speedAttack + "");
		panel2.habitusValue.setText(dPet.physique + "");
		panel2.habitusValueTo.setText(fLR.hpAttack + "");
		panel2.lifeValue.setText(dPet.life + "");
		panel2.lifeValueTo.setText(fLR.lifeAttack + "");
		// A rate of 0 shows a fixed string instead of "0%".
		if (fLR.gainRate == 0) {
			panel2.rateText.setText(R.string.petfusionallkill);
		} else {
			panel2.rateText.setText(fLR.gainRate + "%");
		}
		// selectedList stays empty until the next list response builds a new one.
		panel2.selectedList.clear();

	}

}
