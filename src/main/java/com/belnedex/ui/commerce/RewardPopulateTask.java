/*
 * Fills and shows the commerce reward panel from a GroupInfo, after TaskResultCallback posts it to
 * the main thread. When the group has a first member item, the panel shows that item's icon and
 * name. The fixed and random message strings are chosen by groupId. The get button is wired to
 * close the panel with the member count, and the view is then asked to refresh.
 */
package com.belnedex.ui.commerce;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.chapter.GroupInfo;
import com.belnedex.net.req.game.ItemInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.JsonBrParser;
import com.game.view.CTextView;

final class RewardPopulateTask implements Runnable {

	final TaskResultCallback parent;

	private final GroupInfo reward;
	
	RewardPopulateTask(TaskResultCallback taskResultCallback, GroupInfo reward2) {
		this.parent = taskResultCallback;
		this.reward = reward2;
	}

	@Override
	public final void run() {
		Bitmap bitmap = null;
		CommerceView dialog = this.parent.dialog;
		GroupInfo reward = this.reward;
		int groupId = reward.groupId;
        ItemInfo itemInfo = null;
        String iconFileName = null;
        // Only the first member is displayed. Any further members count toward size but get no
        // icon or label.
        if(reward.members != null){
        	if(reward.members.size() >0 ){
        		itemInfo = (ItemInfo) reward.members.get(0);
        	}
        }
        int size = reward.members.size();
        int packageId = 0;
        TextView fixedMsg = (TextView) dialog.rewardLayout.findViewById(R.id.getreward_fixed_msg);
        CTextView randomMsg = (CTextView) dialog.rewardLayout.findViewById(R.id.getreward_random_msg);
        ImageView itemIcon = (ImageView) dialog.rewardLayout.findViewById(R.id.getreward_item_icon);
        CTextView itemText = (CTextView) dialog.rewardLayout.findViewById(R.id.getreward_item_text);
        Button back = (Button) dialog.rewardLayout.findViewById(R.id.getreward_get);
        // The panel is made visible before the groupId checks because group 1 can hide it again
        // further down.
        dialog.rewardLayout.setVisibility(View.VISIBLE);
        if(itemInfo != null){
        	// The item's itemId gives the ResInfo that supplies both the label name and the icon
        	// file name.
        	ResInfo resInfo = DataManager.getResInfo(itemInfo.itemId);
        	iconFileName = resInfo.getIconFileName();
        	itemText.setText(resInfo.name + "");
        	bitmap = BitmapUtils.loadDensityBitmap(iconFileName);
        	// setQualityStyle styles the icon and label from the item's isValue together with the
        	// loaded bitmap.
        	GameConfig.setQualityStyle(itemInfo.isValue,itemIcon, itemText, bitmap);
        	
        	randomMsg.setVisibility(View.VISIBLE);
            itemIcon.setVisibility(View.VISIBLE);
            itemText.setVisibility(View.VISIBLE);
        }else{
        	// With no member item, the random message, icon and label are all hidden, so only the
        	// fixed message remains.
        	randomMsg.setVisibility(View.GONE);
            itemIcon.setVisibility(View.GONE);
            itemText.setVisibility(View.GONE);
        }
        if(groupId == 1){
        	// For group 1, groupName is parsed into a number. A result of 0 hides the panel again,
        	// 1 sets the tips1 pair of messages, and any other value leaves both messages as they
        	// were.
        	packageId = JsonBrParser.parseBrWidth(reward.groupName);
        	if(packageId == 0){
        		dialog.rewardLayout.setVisibility(View.GONE);
        	}else {
        		if(packageId == 1){
        			fixedMsg.setText(dialog.context.getString(R.string.commerce_fixed_tips1));
        			if(itemInfo != null){
        				randomMsg.setText(dialog.context.getString(R.string.commerce_random_tips1));
        			}
        		}
        	}
        }else if(groupId == 2){
        	// Groups 2 and 3 each set their own tips pair, and the random text is set only when an
        	// item exists. Any other groupId leaves both messages unchanged.
        	fixedMsg.setText(dialog.context.getString(R.string.commerce_fixed_tips2));
        	if(itemInfo != null){
				randomMsg.setText(dialog.context.getString(R.string.commerce_random_tips2));
			}
        }else if(groupId == 3){
        	fixedMsg.setText(dialog.context.getString(R.string.commerce_fixed_tips3));
        	if(itemInfo != null){
				randomMsg.setText(dialog.context.getString(R.string.commerce_random_tips3));
			}
        }
        // size is the member count, which tells CloseRewardClickListener whether to request items
        // when the panel closes.
        back.setOnClickListener(new CloseRewardClickListener(dialog, size));
        // The refresh runs in every case, including when group 1 hid the panel again.
        this.parent.dialog.requestRefresh();
	}

}
