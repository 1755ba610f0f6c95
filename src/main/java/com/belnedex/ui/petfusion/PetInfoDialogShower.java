/*
 * Runs on the main thread with the pet info response after a fusion and shows the pet information
 * popup. It first closes the success popup, hides infoLayout, clears petList and resets pickStage
 * so the panel is ready for a new pick. It then fills the popup from the PetInfoResponse and pet1:
 * post-fusion portrait and pijie image, template suggestion, an optional new skill, the skill grid
 * through a SkillAdapter, six attribute bars and a half-star rating. Finally it shows the popup,
 * attaches the close listener and asks PetProvider to request pet data.
 */
package com.belnedex.ui.petfusion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.model.pet.PetTemplate;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.UiHelper;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;

final class PetInfoDialogShower implements Runnable {
	final FusionInfoListener host;

	private final Response response;

	PetInfoDialogShower(FusionInfoListener host, Response response) {
		this.host = host;
		this.response = response;
	}

	@Override
	public final void run() {
		// The response data must be a PetInfoResponse, or this cast throws.
		final PetInfoResponse info = (PetInfoResponse) response.getData();

		// Both are checked for null. Among these classes, infoLayout is only assigned by
		// FusionSuccessShower, so it can still be unset here.
		if (host.host.tipPopup != null) {
			host.host.tipPopup.dismiss();
		}

		if (host.host.infoLayout != null) {
			host.host.infoLayout.setVisibility(View.GONE);
		}

		host.host.startButton.setClickable(true);
		host.host.active = false;

		// Emptying petList and resetting pickStage to 0 makes the next material pick start from
		// the first stage.
		host.host.petList.clear();
		host.host.pickStage = 0;

		// The adapter built here is stored on the panel and later set on skillGrid.
		host.host.dialogHelper = new SkillAdapter(host.host.context, info);

		final PetFusionPanel panel = host.host;
		panel.pet1Img.setClickable(true);
		// This follows the setClickable(true) above, so startButton ends up unclickable while the
		// info popup is shown.
		panel.startButton.setClickable(false);

		final View popupView = panel.infoPopup.getContentView();
		panel.infoPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		panel.infoPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		panel.infoPopup.setBackgroundDrawable(null);

		final RelativeLayout infoRealLayout = (RelativeLayout) popupView.findViewById(R.id.petfusion_xinxi_allout);

		final CButton showCloseButton = (CButton) popupView.findViewById(R.id.petfusionxinxi_close);

		final CImageView monsterView = (CImageView) popupView.findViewById(R.id.petfusionxinxi_headimg);
		final CTextView petName = (CTextView) popupView.findViewById(R.id.petfusionxinxi_petname);
		final CImageView jnimg = (CImageView) popupView.findViewById(R.id.petfusion_xinxi_petnameimg2);
		final CTextView levelText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_leve);
		final CTextView fightNumbervalue = (CTextView) popupView.findViewById(R.id.petfusionxinxi_fightnumber1);
		final CTextView describeText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_describe);

		final CTextView suggestionText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_suggestion);

		final RatingBar starBar = (RatingBar) popupView.findViewById(R.id.petfusionxinxi_star_value);
		final LinearLayout newSkillLayout = (LinearLayout) popupView.findViewById(R.id.petfusionxinxi_newjinengout1);
		final CImageView newSkillImage = (CImageView) popupView.findViewById(R.id.petfusonxinxi_newjnimg);

		final GridView skillGrid = (GridView) popupView.findViewById(R.id.petfusionxinxi_skill);

		final ProgressBar physicalAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_pavalue);
		final ProgressBar intelligenceAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_iavalue);
		final ProgressBar hpAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_havalue);
		final ProgressBar magicAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_mavalue);
		final ProgressBar speedAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_savalue);
		final ProgressBar lifeAttackBar = (ProgressBar) popupView.findViewById(R.id.petfusionxinxi_lavalue);

		final CTextView physicalAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_pavalue_progress);
		final CTextView intelligenceAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_iavalue_progress);
		final CTextView hpAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_havalue_progress);
		final CTextView magicAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_mavalue_progress);
		final CTextView speedAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_savalue_progress);
		final CTextView lifeAttackText = (CTextView) popupView.findViewById(R.id.petfusionxinxi_lavalue_progress);

		final CImageView successAnimImage = (CImageView) popupView.findViewById(R.id.petfusion_sucessanimation);
		// SuccessAnimationTask is queued through postOnMainThread with the animation image and
		// outer layout, rather than run inline.
		ContextUtil.postOnMainThread(new SuccessAnimationTask(panel, successAnimImage, infoRealLayout));

		final String monstersimg = UiHelper.getMonsterImageName(panel.pet1.monsterId);

		// Pijie 2 shows pijie 0 for the result, and any other pijie shows pijie plus one, so pijie
		// 1 shows 2. Both use the resultQuality set by FusionPanelUpdater.
		if (panel.pet1.pijie == 2) {
			PetFusionPanel.setPijieImage(0, panel.resultQuality, jnimg);
		} else {
			PetFusionPanel.setPijieImage(panel.pet1.pijie + 1, panel.resultQuality, jnimg);
		}

		panel.monsterBitmap = BitmapUtils.loadDensityBitmap(monstersimg);

		// At pijie 2, the description and portrait use quality plus one, so quality 3 shows as 4,
		// in step with the pijie image showing 0.
		if (panel.pet1.pijie == 2) {
			panel.setPiziTextWithType(panel.pet1.quality + 1, panel.pet1.piziType, describeText);
			GameConfig.setQualityStyle(panel.pet1.quality + 1, monsterView, null, panel.monsterBitmap);
		} else {
			panel.setPiziTextWithType(panel.pet1.quality, panel.pet1.piziType, describeText);
			GameConfig.setQualityStyle(panel.pet1.quality, monsterView, null, panel.monsterBitmap);
		}

		final GameDataReader reader = new GameDataReader();
		// The suggestion comes from the template of info.parentPetId and is wrapped in
		// parentheses. A null template or suggestion leaves the text empty.
		final PetTemplate template = reader.loadFusionInfo(info.parentPetId);
		if (template != null && template.suggestion != null) {
			suggestionText.setText("(" + template.suggestion + ")");
		} else {
			suggestionText.setText("");
		}
		reader.close();

		petName.setText(info.name + ""); // 精灵名
		levelText.setText(info.level + ""); // 等级
		fightNumbervalue.setText(info.battlePower + "");
		// A gainSkillId of 0 or less hides the new-skill row and its icon.
		if (info.gainSkillId <= 0) {
			newSkillLayout.setVisibility(View.GONE);
			newSkillImage.setVisibility(View.GONE);
		} else {
			newSkillLayout.setVisibility(View.VISIBLE);
			newSkillImage.setVisibility(View.VISIBLE);

			final GameDataReader reader1 = new GameDataReader();
			// Skill detail is read at nextSkillLevel, and its star sets the icon's quality frame.
			// The icon file is the skill's iconName with .png appended.
			final PetSkill skill1 = reader1.loadSkillDetailInfo(info.gainSkillId, info.nextSkillLevel);
			final ActionInfo skillInfo = reader1.loadSkillInfo(info.gainSkillId);
			reader1.close();
			final String skillImg = skillInfo.iconName + ".png";

			GameConfig.setQualityStyle(skill1.star, newSkillImage, null, BitmapUtils.loadDensityBitmap(skillImg));
		}

		skillGrid.setAdapter(panel.dialogHelper);
		// Each bar takes the current value and its maximum from the response, together with the
		// text view beside it.
		panel.setProgressBar(info.physicalAttack, info.physicalAttackMax, physicalAttackBar, physicalAttackText);
		panel.setProgressBar(info.intelligenceAttack, info.intelligenceAttackMax, intelligenceAttackBar, intelligenceAttackText);
		panel.setProgressBar(info.hpAttack, info.hpAttackMax, hpAttackBar, hpAttackText);
		panel.setProgressBar(info.magicAttack, info.magicAttackMax, magicAttackBar, magicAttackText);
		panel.setProgressBar(info.speedAttack, info.speedAttackMax, speedAttackBar, speedAttackText);
		panel.setProgressBar(info.lifeAttack, info.lifeAttackMax, lifeAttackBar, lifeAttackText);
		// The bar has half of maxStar as stars, with values scaled by 1000 so half stars show.
		// maxStar 10 and star 7 give 5 stars, max 5000 and progress 3500, which is 3.5 stars.
		starBar.setNumStars(panel.pet1.maxStar / 2);
		starBar.setMax((panel.pet1.maxStar / 2) * 1000);
		starBar.setProgress(panel.pet1.star * 1000 / 2);

		panel.infoPopup.showAt(popupView);

		showCloseButton.setOnClickListener(new InfoCloseListener(panel));

		// Asks PetProvider for pet data after the popup is shown and its close listener set.
		PetProvider.getInstance().requestPet();
	}

}
