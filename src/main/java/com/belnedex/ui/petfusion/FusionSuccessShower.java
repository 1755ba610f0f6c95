/*
 * Shows the fusion success popup on the main thread after FusionResultListener stores
 * fusionResult. It copies resultFlag into essenceCount, makes the popup full size and colours
 * pet1's name by quality. It then fills the level and count texts and shows the material portraits
 * according to needCount. startButton is made unclickable before the popup appears, and the ok and
 * close buttons get their listeners after it is shown.
 */
package com.belnedex.ui.petfusion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;

final class FusionSuccessShower implements Runnable {
	final FusionResultListener host;

	FusionSuccessShower(FusionResultListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// The count text below displays the essence count kept here.
		host.host.essenceCount = host.host.fusionResult.resultFlag;

		final PetFusionPanel panel = host.host;
		final View popupView = panel.tipPopup.getContentView();

		// The popup is full size with no background drawable and outside touches off, so a touch
		// outside its content does not close it.
		panel.tipPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		panel.tipPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		panel.tipPopup.setBackgroundDrawable(null);
		panel.tipPopup.setOutsideTouchable(false);
		popupView.setOnTouchListener(new TouchConsumer(panel));

		final CTextView nameText = (CTextView) popupView.findViewById(R.id.petfusionsucess_name);
		final CTextView monsterLeveTextView = (CTextView) popupView.findViewById(R.id.petfusionsucess_level);
		final CButton closeButton = (CButton) popupView.findViewById(R.id.petfusionsucess_close);

		final CTextView fusionNumberText = (CTextView) popupView.findViewById(R.id.petfusionsucess_danqinumber);
		final CButton okButton = (CButton) popupView.findViewById(R.id.petsionsu_noticeok);

		// infoLayout is kept on the panel so PetInfoDialogShower can hide it later.
		panel.infoLayout = (LinearLayout) popupView.findViewById(R.id.petfusion_twojinghua_out2);

		// Quality 1 to 5 gives a green, blue, purple, orange or yellow name shadow, and any other
		// value gives white. Each is paired with black.
		final int type = panel.pet1.quality;
		final String petName = panel.pet1.name;
		switch (type) {
		case 1:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.mission_green), panel.context.getResources().getColor(R.color.black));
			break;
		case 2:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.dodgerblue), panel.context.getResources().getColor(R.color.black));
			break;
		case 3:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.purple), panel.context.getResources().getColor(R.color.black));
			break;
		case 4:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.darkorange), panel.context.getResources().getColor(R.color.black));
			break;
		case 5:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.yellow), panel.context.getResources().getColor(R.color.black));
			break;
		default:
			nameText.setText(petName);
			nameText.setShadowColors(panel.context.getResources().getColor(R.color.white), panel.context.getResources().getColor(R.color.black));
			break;
		}

		final CImageView petoneimg = (CImageView) popupView.findViewById(R.id.petfusionsusess_petoneimg);
		final CImageView pettwoimg = (CImageView) popupView.findViewById(R.id.petfusionsusess_pettwoimg);

		// Each X in the resource string is replaced with the number, so level 40 shows 40 in its
		// place.
		monsterLeveTextView.setText(panel.context.getResources().getString(R.string.petfusion_sucess_text2).replace("X", String.valueOf(panel.pet1.level)));
		fusionNumberText.setText(panel.context.getString(R.string.petfusion_nomaterial12).replace("X", String.valueOf(panel.essenceCount)));

		// needCount 1 hides the second material row. needCount 2 shows it with material2Quality. Any other value
		// leaves both images unset.
		if (panel.needCount == 1) {
			panel.infoLayout.setVisibility(View.GONE);
			// material1Bitmap and material2Bitmap are drawn as already set on the panel. This code
			// does not load them.
			GameConfig.setQualityStyle(panel.material1Quality, petoneimg, null, panel.material1Bitmap);
		} else if (panel.needCount == 2) {
			panel.infoLayout.setVisibility(View.VISIBLE);
			GameConfig.setQualityStyle(panel.material1Quality, petoneimg, null, panel.material1Bitmap);
			GameConfig.setQualityStyle(panel.material2Quality, pettwoimg, null, panel.material2Bitmap);
		}

		// Makes startButton unclickable while the success popup is up.
		panel.startButton.setClickable(false);
		panel.tipPopup.showAt(popupView);

		okButton.setOnClickListener(new FusionConfirmListener(panel));

		closeButton.setOnClickListener(new SuccessCloseListener(panel));

	}

}
