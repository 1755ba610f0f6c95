package com.belnedex.ui.challenge2;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;

/**
 * Click listener for reward icons in the elite challenge view.
 * If the reward item is equipment, shows an equipment detail dialog;
 * otherwise shows a generic item detail through the bag system.
 */
final class ChallengeRewardClickListener implements View.OnClickListener {

    final ChallengeRewardAdapter adapter;
    private final int position;

    ChallengeRewardClickListener(ChallengeRewardAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // Equipment-grade items open itemDialog with the bitmap cached by the adapter. Others go
        // through bagDialog by resource id.
        ResInfo resInfo = DataManager.getResInfo(
            ((Integer) adapter.rewardItems.get(position)).intValue());
        if (ResInfo.isValidGrade(resInfo.kind)) {
            GameDataReader dataReader = new GameDataReader();
            EquipInfo equipInfo = dataReader.loadEquipInfo(
                (Integer) adapter.rewardItems.get(position));
            dataReader.close();
            adapter.itemDialog.showEquip(equipInfo,
                (Bitmap) adapter.rewardBitmaps.get(position),
                resInfo.name, "", 0);
            // hideFooter runs after show, so it acts on the dialog as shown.
            adapter.itemDialog.show();
            adapter.itemDialog.hideFooter();
        } else {
            // Cleared first so no earlier item stays in the dialog.
            adapter.bagDialog.closePopup();
            adapter.bagDialog.showConsumable(resInfo.id);
        }
    }
}
