/*
 * Opens the detail view for one StageIcon when it is tapped, choosing the view by the icon's frame
 * field and using item.width as the resource id. For frame 1 it loads the equipment record and
 * shows it in the adapter's shared BagTipsPanel with the footer hidden. For frame 2 it closes any
 * open popup of the adapter's BagDataStore and shows the consumable for the resource's id. Frame
 * 3, and any other value, shows nothing.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.StageIcon;

class RechargeItemClickListener implements
        android.view.View.OnClickListener {
    private final StageIcon item;

    final RechargeFirstAdapter adapter;
    RechargeItemClickListener(RechargeFirstAdapter adapter, StageIcon item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.frame != 3) {
            // The resource is looked up for every frame except 3, including values that then show
            // nothing.
            ResInfo resInfo = DataManager.getResInfo(item.width);
            if (item.frame == 1) {
                GameDataReader gameDataReader = new GameDataReader();
                EquipInfo equipInfo = gameDataReader
                        .loadEquipInfo(item.width);
                gameDataReader.close();
                adapter.itemDialog.showEquip(equipInfo, item.image,
                        resInfo.name, "", 0);
                adapter.itemDialog.show();
                adapter.itemDialog.hideFooter();

            } else if (item.frame == 2) {
                adapter.itemDetail.closePopup();
                adapter.itemDetail.showConsumable(resInfo.id);
            }
        }
    }
}
