/*
 * Lists the contents of the first-recharge gift bag. It shows two fixed rows first, a cash amount
 * and a copper amount, followed by one row per item in the bag. The constructor loads the bag and
 * may append one extra item chosen by the current task level. It then fills parallel lists with
 * each item's name, description, quality and bitmap. getView reads these lists at position minus
 * two, and every row's icon is wired to a GiftClickListener that gets the raw position.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public final class FirstRechargeAdapter extends BaseAdapter {
	
	/**
	 * After construction, itemIds and itemNums are the bag's own member and pending lists. The
	 * extra item is therefore appended into the loaded TeamInfo itself.
	 */
	public List itemIds;
	
	public List itemNums;
	
	/**
	 * The bitmap, quality, name and description lists get an entry only for ids that resolve to a
	 * ResInfo. They stay aligned with itemIds only while every id resolves.
	 */
	public List itemBitmaps;
	
	public List itemIconIds;
	
	public List itemNames;
	
	public List itemDescs;
	
	private LayoutInflater inflater;
	
	private Context context;
	
	
	public int selectedId;
	TeamInfo detail;
	BagTipsPanel itemDialog;
	BagDataStore bagDialog;
	private int rechargeId;
	public FirstRechargeAdapter(Context context) {
		
		itemIds = new ArrayList();
		itemNums = new ArrayList();
		itemBitmaps = new ArrayList();
		itemIconIds = new ArrayList();
		itemNames = new ArrayList();
		itemDescs = new ArrayList();
		this.context = context;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
		// This gift bag id is the one loaded below.
		this.rechargeId = 16;
		GameDataReader gameData = new GameDataReader();
		detail = gameData.loadGiftBag(rechargeId);
		itemIds = detail.members;
		itemNums = detail.pending;
		itemDialog = new BagTipsPanel(context);
		bagDialog = new BagDataStore(context,null,false);
		
		// Task level 1 to 3 picks the matching invite entry as the extra item. Any other level
		// leaves selectedId at 0, and then no extra item is appended.
		switch (TaskProvider.getInstance().task.level) {
		case 1:
			selectedId = (Integer) detail.invites.get(0);
			break;
		case 2:
			selectedId = (Integer) detail.invites.get(1);
			break;
		case 3:
			selectedId = (Integer) detail.invites.get(2);
			break;
		default:
			break;
		}
		// For example, at task level 2 with invites holding [7, 8, 9], the id 8 is appended with a
		// count of 1.
		if (selectedId != 0) {
			itemIds.add(selectedId);
			itemNums.add(1);
		}
		for (int i=0;i<itemIds.size();i++) {

			Log.i("allItemId.get("+i+")", itemIds.get(i)+"===");
			ResInfo resinfo = DataManager.getResInfo((Integer) itemIds.get(i));
			if (resinfo != null) {
				itemNames.add(resinfo.getIconFileName());
				itemDescs.add(resinfo.name);
				// For equipment kinds the quality comes from the EquipInfo. Any other kind takes
				// it from the consumable record, read through the same open reader.
				if (ResInfo.isValidGrade(resinfo.kind)) {
					EquipInfo equip = gameData.loadEquipInfo((Integer) itemIds.get(i));
					itemIconIds.add(equip.quality);
				} else {
					itemIconIds.add(gameData.loadConsumableInfo((Integer) itemIds.get(i)).quality);
				}
				// The bitmap is loaded from the icon file name that was just added to itemNames at
				// index i.
				Bitmap bitmap = BitmapUtils.loadBitmap((String)itemNames.get(i));
				itemBitmaps.add(bitmap);
			}
		}
		gameData.close();
	}

	/**
	 * There are two fixed rows ahead of the items, so three items make five rows.
	 */
	public int getCount() {
		return itemIds.size() + 2;

	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		// A new row is inflated on every call, and the recycled view passed in is ignored.
		view = inflater.inflate(R.layout.rechargefirstitem, null);
		ImageView mylowGrade = (ImageView) view.findViewById(R.id.recharge_food_item);
		mylowGrade.setClickable(true);
		TextView myPrice = (TextView) view.findViewById(R.id.item_sum);
		// Row 0 shows the cash icon with detail.leaderId, and row 1 shows copper with
		// detail.count. Row i from 2 upward shows item i - 2. For example, row 2 with itemNums
		// [10] shows "x10" with the first item's quality style and bitmap.
		switch (i) {
		case 0:
			mylowGrade.setBackgroundResource(R.drawable.cashgiftbig);
			myPrice.setText(detail.leaderId+"");
			break;
		case 1:
			mylowGrade.setBackgroundResource(R.drawable.copper);
			myPrice.setText(detail.count+"");
			break;
		default:
			myPrice.setText("x"+itemNums.get(i - 2));
			GameConfig.setQualityStyle((Integer)itemIconIds.get(i - 2), mylowGrade,myPrice, (Bitmap)itemBitmaps.get(i - 2));
			break;
		}
		// The listener ignores taps on rows 0 and 1.
		mylowGrade.setOnClickListener(new GiftClickListener(this, i));
		return view;
	}
}
