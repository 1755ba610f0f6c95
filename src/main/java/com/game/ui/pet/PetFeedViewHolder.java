/*
 * Caches one row's views so PetFeedAdapter looks them up only once.
 */
package com.game.ui.pet;

import android.widget.LinearLayout;
import android.widget.TextView;

final class PetFeedViewHolder {
	public LinearLayout layout;
	public TextView nameView; // 属性名字
	public TextView addOrCutView; // 是增是减
	public TextView valueView; // 改变的值
}
