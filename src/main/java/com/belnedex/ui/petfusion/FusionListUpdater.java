/*
 * Runs on the main thread after FusionListListener stores PetData, splitting the returned pets
 * into three lists and showing one of them. selectedList holds pets that can still be fused as the
 * main pet. petList holds materials when fusing is set, and candidateList holds materials when
 * selectEnabled is set. The list shown depends on hideSelect, loaded and pickStage. In pickStage
 * 1, too few materials opens the requirements dialog instead.
 */
package com.belnedex.ui.petfusion;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;

final class FusionListUpdater implements Runnable {
	final FusionListListener host;

	FusionListUpdater(FusionListListener host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// New lists are made on every run, so entries from an earlier response never carry over.
		host.host.selectedList = new ArrayList<PetInfo>();
		host.host.petList = new ArrayList<PetInfo>();
		host.host.candidateList = new ArrayList<PetInfo>();

		// Cancels any pending refreshTask before the panel is rebuilt from this response.
		ContextUtil.removeMainThreadCallbacks(host.host.refreshTask);

		host.host.startText1.setVisibility(View.GONE);
		host.host.startText2.setVisibility(View.GONE);

		host.host.petCandidates = host.host.petData.pets;

		Log.e("", "needleve=" + host.host.selectedLevel + ",needstar=" + host.host.needQuality + ",needstray=" + host.host.needPijie);
		Log.e("", "canfusionnumber==" + host.host.maxFusionTimes); // 此灵兽最多可合成次数

		for (int i = 0; i < host.host.petCandidates.size(); i++) {

			final PetInfo dPet = (PetInfo) host.host.petCandidates.get(i);

			// Null entries and pets with id 0 or less are skipped for every list.
			if (dPet != null && dPet.id > 0) {
				// If several pets have templateId 1195, the last one in list order becomes
				// selectedPet.
				if (dPet.templateId == 1195) {
					host.host.selectedPet = dPet;
				}

				// A pet can be a main pet only while fusedTimes is below getPetRank and quality is
				// under 5. For example, rank 3 with fusedTimes 3 excludes it.
				if (dPet.fusedTimes < PetFusionPanel.getPetRank(dPet) && dPet.quality < 5) { // 不能熔合时，不能被选为侧栏，特殊品阶也不能
					host.host.selectedList.add(dPet);
				}

				// Materials must reach selectedLevel and match needQuality and needPijie exactly.
				// pet1 must be non-null here, and a pet already picked as material2Pet is left
				// out.
				if (host.host.fusing) {
					if (host.host.material2Pet == null) {
						if (dPet.level >= host.host.selectedLevel && dPet.quality == host.host.needQuality && dPet.pijie == host.host.needPijie && // 素材灵兽的等级、品阶和梅花须满足熔合条件
								dPet.id != host.host.pet1.id) {
							host.host.petList.add(dPet);
						}
					} else {
						if (dPet.level >= host.host.selectedLevel && dPet.quality == host.host.needQuality && dPet.pijie == host.host.needPijie && // 素材灵兽的等级、品阶和梅花须满足熔合条件
								dPet.id != host.host.pet1.id && dPet.id != host.host.material2Pet.id) {
							host.host.petList.add(dPet);
						}
					}
				}

				// With selectEnabled set, pet1 and material1Pet must both be non-null, since both
				// ids are compared.
				if (host.host.selectEnabled) {
					if (dPet.level >= host.host.selectedLevel && dPet.quality == host.host.needQuality && dPet.pijie == host.host.needPijie && // 素材灵兽的等级、品阶和梅花须满足熔合条件
							dPet.id != host.host.pet1.id && // 过滤已被选中的做熔合材料
							dPet.id != host.host.material1Pet.id) {
						host.host.candidateList.add(dPet);
					}
				}
			}
		}

		// Cleared after one pass, so a later response fills candidateList only if selectEnabled is
		// set again.
		host.host.selectEnabled = false;

		// hideSelect shows the main-pet list with both select buttons hidden, or a toast when no
		// pet qualifies.
		if (host.host.hideSelect) {
			if (host.host.selectedList.size() == 0) {
				MessageUtils.showToast(R.string.petfusio_yournopet);
			} else {
				host.host.select1.setVisibility(View.GONE);
				host.host.select2.setVisibility(View.GONE);

				Log.e("", "ldata1==" + host.host.selectedList.size());

				host.host.showPetList(host.host.selectedList);
			}
		} else {
			// loaded is consumed here, so a later response without it set shows candidateList
			// instead.
			if (host.host.loaded) {
				host.host.loaded = false;
				// In stage 1, enough matching materials moves pickStage to 2 and shows them.
				// Otherwise pickStage resets to 0 and a dialog shows the requirements. Example:
				// needCount 2 with one matching pet shows the dialog.
				if (host.host.pickStage == 1) {
					final int n = host.host.petList.size();
					if (n >= host.host.needCount) { // 够熔合材料
						host.host.pickStage = host.host.pickStage + 1;
						host.host.showPetList(host.host.petList);
					} else { // 不够熔合材料
						host.host.pickStage = 0;

						final View view = host.host.dialogPopup.getContentView();
						// The dialog fills its parent, has no background drawable and is not
						// dismissed by outside touches.
						host.host.dialogPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
						host.host.dialogPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
						host.host.dialogPopup.setBackgroundDrawable(null);
						host.host.dialogPopup.setOutsideTouchable(false);
						view.setOnTouchListener(new TouchBlocker(host.host));

						final ImageButton closebutton7 = (ImageButton) view.findViewById(R.id.petsion_closedilogtem);
						final CButton nodialogclose1 = (CButton) view.findViewById(R.id.petsion_noticeok);
						final TextView noNumber = (TextView) view.findViewById(R.id.petfusiondialog_nonumber);
						final CTextView noleve = (CTextView) view.findViewById(R.id.petfusiondialog_noleve);
						final CTextView noeg = (CTextView) view.findViewById(R.id.petfusiondialog_noeg);
						final CTextView noquitly = (CTextView) view.findViewById(R.id.petfusiondialog_noquitly);

						host.host.dialogPopup.showAt(view);
						// select2 stays unclickable until FusionErrorRestorer or
						// DialogCloseListener re-enables it for selectedSlot 2.
						host.host.select2.setClickable(false); // 暂时取消第二个选择按钮的点击事件

						// 显示需求信息
						noNumber.setText(host.host.needCount + "");
						// Each requirement string gets the value in place of its X. For example,
						// selectedLevel 30 puts 30 into the level line.
						noleve.setText(host.host.context.getString(R.string.petfusion_nomaterial4).replace("X", String.valueOf(host.host.selectedLevel)));
						noeg.setText(host.host.context.getString(R.string.petfusion_nomaterial6).replace("X", String.valueOf(host.host.needPijie)));
						host.host.setPiziText(host.host.pet1.quality, noquitly);

						nodialogclose1.setOnClickListener(new CancelClickListener(host.host));

						closebutton7.setOnClickListener(new DismissClickListener(host.host));
					}
				} else {
					// When pickStage is not 1, petList is shown without checking it against
					// needCount.
					host.host.showPetList(host.host.petList);
					host.host.loaded = false;
				}
			} else {
				// Without hideSelect or loaded, the materials collected under selectEnabled are
				// shown.
				host.host.showPetList(host.host.candidateList);
			}
		}
	}

}
