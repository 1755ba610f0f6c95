/*
 * View holder that PetGetAdapter.getView stores as each row view's tag, so recycled rows skip the
 * findViewById lookups; the adapter switches these views between the client-pet and secret-pet
 * layouts.
 */
package com.game.ui.pet;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.game.view.CButton;
import com.game.view.CTextView;

final class  PetItemHolder2 {
	
	/**
	 * 卡片背景
	 */
	public ImageView background;
	
	/**
	 * 头像
	 */
	public ImageView avatar;
	
	/**
	 * 名称
	 */
	public CTextView name;
	
	/**
	 * 武力值
	 */
	public LinearLayout swordValueLayout;

	/**
	 * 星
	 */
	public RatingBar starTop;
	
	/**
	 * 星
	 */
	public RatingBar starBottom;
	
	/**
	 * 最大星
	 */
	public CTextView maxStarKey;
	
	/**
	 * 最大星
	 */
	public CTextView maxStarValue;
	
	/**
	 * Label beside swordValueLayout, shown for client pets and hidden for secret pets.
	 */
	public CTextView swordKey;
	
	/**
	 * 消耗点券key
	 */
	public CTextView costKey;
	
	/**
	 * 消耗点券value
	 */
	public CTextView costValue;
	
	/**
	 * 获取按钮
	 */
	public CButton getButton;
	
	/**
	 * 剩余时间
	 */
	public CTextView timeLayout;
}
