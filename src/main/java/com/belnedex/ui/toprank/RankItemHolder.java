package com.belnedex.ui.toprank;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView中项目View的Tag，缓存子View以便复用
 */
final class RankItemHolder
{
	/**
	 * Hundreds digit, shown only for rank 100.
	 */
	public ImageView hundredsImage;

	/**
	 * 十位数字
	 */
	public ImageView tensImage;

	/**
	 * 个位数字
	 */
	public ImageView onesImage;

	/**
	 * 文字
	 */
	public TextView[] texts;

	/**
	 * 父引用
	 */
	final RankAdapter adapter;

	/**
	 * 私有构造函数
	 * 
	 * @param a
	 */
	private RankItemHolder(final RankAdapter a)
	{
		adapter = a;
		// Three slots, filled from text0, text1 and text2 in RankAdapter.getView.
		texts = new TextView[3];
	}

	/**
	 * 包内可用的构造函数
	 * 
	 * @param a
	 * @param b
	 */
	RankItemHolder(final RankAdapter a, @SuppressWarnings("unused") final byte b)
	{
		// The byte argument is ignored; RankAdapter passes (byte) 0.
		this(a);
	}
}
