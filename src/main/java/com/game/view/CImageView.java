/*
 * Item slot image that, on top of the normal image, draws an outlined "+level" label for the item
 * set with setCount.
 */
package com.game.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.OutlineText;

/**物品框
 * <li>只针对存在等级的物品显示等级对应数值</li>
 * <li>等级颜色：未达到最大等级显示白色，达到最大等级显示绿色</li>
 */
public class CImageView extends ImageView {

	ItemInfo count;

	public CImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CImageView(Context context) {
		super(context);
	}

	public ItemInfo getCount() {
		return count;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The label's x position moves further left as the level gains digits. Example: width 100
		// and font size 20 give x 60 for level 5, 48 for level 15 and 32 for level 150. Nothing is
		// drawn when no item is set or its level is 0 or less.
		float width = getMeasuredWidth() - DeviceInfo.getFontSize() - 20;
		if (count != null && count.level > 0) {
			int num = count.level;
			if (count.level >= 100) {
				width = getMeasuredWidth() - DeviceInfo.getFontSize() - 48;
			} else if (count.level >= 10) {
				width = getMeasuredWidth() - DeviceInfo.getFontSize() - 32;
			}
			OutlineText t = new OutlineText(canvas, "+" + num, width, 17);
			// The label is green when the level equals the item's maxCount, and white otherwise.
			if (count.level == count.maxCount) {
				t.drawOutlinedText(Color.GREEN);
			} else {
				t.drawOutlinedText(Color.WHITE);
			}
		}
	}

	public void setCount(ItemInfo count) {
		this.count = count;
	}
}
