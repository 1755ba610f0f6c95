/*
 * Item icon that acts as its own click listener and, when clicked, opens one of two shared panels
 * for the item id it holds. setClick loads the item's slot value and icon, styles the view with
 * them, and switches to mode 1.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

/** 注册点击事件 */
public class CItemImageView extends ImageView implements View.OnClickListener {
	Context context;
	int itemId;// 物品编号/技能编号
	int itemImage;// 物品图片
	// 点击模式
	int mode;
	/**
	 * Static, so every instance shares one BagDataStore, created from the context of the first
	 * view that calls setClick.
	 */
	private static BagDataStore bagMenu;
	private static BagTipsPanel itemMenu;

	public CItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnClickListener(this);
	}

	public CItemImageView(Context context) {
		super(context);
		this.context = context;
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Mode 0 is the default and acts only if itemMenu is set; mode 1 is set only by setClick,
		// which also makes sure bagMenu exists.
		if (this.mode == 0 && itemMenu != null) {
			itemMenu.hideFooter();
			itemMenu.sendBagRequest(this.itemId);
		} else if (this.mode == 1) {
			bagMenu.closePopup();
			bagMenu.showConsumable(this.itemId);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 设置点击的物品
	 * 
	 * @param itemId
	 *            物品编号
	 */
	public void setClick(int itemId) {
		if (bagMenu == null) {
			bagMenu = new BagDataStore(context, null, false);
		}
		this.itemId = itemId;
		// 读取物品信息
		GameDataReader gdr = new GameDataReader();
		// The slot value from the consumable info is passed to GameConfig.setQualityStyle together
		// with the icon bitmap.
		this.itemImage = gdr.loadConsumableInfo(this.itemId).slot;
		gdr.close();
		this.mode = 1;
		Bitmap bitmap = BitmapUtils
				.loadDensityBitmap(DataManager.getResInfo(itemId)
						.getIconFileName());
		GameConfig.setQualityStyle(this.itemImage, this, null, bitmap);
	}
}
