/*
 * Handles a click in the on-hook place list by hiding the list, showing the three place slots and
 * filling them from PlaceInfo records read for the clicked row. Each slot's name and level first
 * get the default colours. A slot turns red and shows its lack label when the role's level is
 * below that place's level. The title, the notices and selectedPlaceId come from the first place
 * only.
 */
package com.belnedex.onhook;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.PlaceInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

import java.util.ArrayList;

/**
 * 挂机地点列表的点击处理
 */
final class OnPlaceItemClickListener implements AdapterView.OnItemClickListener {

	final OnHookView owner;

	OnPlaceItemClickListener(OnHookView owner) {
		this.owner = owner;
	}

	/**
	 * 打开地图关闭邮件列表
	 */
	@Override
	public final void onItemClick(AdapterView<?> par, View v, int pos, long id) {
		owner.mailListViewLayout.setVisibility(View.GONE);
		owner.selectPlaceLayout.setVisibility(View.VISIBLE);

		GameDataReader reader = new GameDataReader();

		owner.placeList = new ArrayList<PlaceInfo>();
		// Row pos maps to place group 1001 + pos with slots 1 to 3, e.g. pos 2 loads (1003,1),
		// (1003,2) and (1003,3); currentPlace ends as the third.
		for (int i = 0; i < 3; i++) {
			owner.currentPlace = reader.loadPlace(1001 + pos, i + 1);
			owner.placeList.add(owner.currentPlace);
		}
		owner.mailTitle.setText(owner.placeList.get(0).title);

		String hint = OnHookView.getString(R.string.lv_new);
		owner.placeLv1.setText(owner.placeList.get(0).level + hint);
		owner.placeLv2.setText(owner.placeList.get(1).level + hint);
		owner.placeLv3.setText(owner.placeList.get(2).level + hint);
		owner.mailTitle.setText(owner.placeList.get(0).title);
		owner.placeName1.setText(owner.placeList.get(0).placeName);
		owner.placeName2.setText(owner.placeList.get(1).placeName);
		owner.placeName3.setText(owner.placeList.get(2).placeName);
		owner.placeLv1Lack.setVisibility(View.GONE);
		owner.placeLv2Lack.setVisibility(View.GONE);
		owner.placeLv3Lack.setVisibility(View.GONE);
		// Colours and lack labels are reset first, so red marks from a previous click do not carry
		// over.
		owner.placeName1.setTextColor(Color.WHITE);
		owner.placeName2.setTextColor(Color.WHITE);
		owner.placeName3.setTextColor(Color.WHITE);
		owner.placeLv1.setTextColor(Color.rgb(105, 235, 26));
		owner.placeLv2.setTextColor(Color.rgb(105, 235, 26));
		owner.placeLv3.setTextColor(Color.rgb(105, 235, 26));
		
		RoleInfo role = TaskProvider.getInstance().task;
		// The comparison is strictly less than: with role level 10 and place levels 5, 10 and 15,
		// only the third slot turns red.
		if(role.level<owner.placeList.get(0).level){
			owner.placeLv1Lack.setVisibility(View.VISIBLE);
			owner.placeName1.setTextColor(Color.RED);
			owner.placeLv1.setTextColor(Color.RED);
		}
		if(role.level<owner.placeList.get(1).level){
			owner.placeLv2Lack.setVisibility(View.VISIBLE);
			owner.placeName2.setTextColor(Color.RED);
			owner.placeLv2.setTextColor(Color.RED);
		}
		if(role.level<owner.placeList.get(2).level){
			owner.placeLv3Lack.setVisibility(View.VISIBLE);
			owner.placeName3.setTextColor(Color.RED);
			owner.placeLv3.setTextColor(Color.RED);
		}
		
		owner.rewardNoticeValue.setText(MarkupRenderer.toSpannable(owner.placeList.get(0).rewardNotice));
		owner.rewardNoticeValue2.setText(MarkupRenderer.toSpannable(owner.placeList.get(0).extraRewardNotice));
		owner.placeNoticeText.setText(MarkupRenderer.toSpannable(owner.placeList.get(0).placeNotice));
		// The reader is closed only after all three loads, and before selectedPlaceId is set.
		reader.close();
		owner.selectedPlaceId = owner.placeList.get(0).id;
	}

}
