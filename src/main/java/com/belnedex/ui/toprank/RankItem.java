package com.belnedex.ui.toprank;

/**
 * 排行名次项目
 */
public final class RankItem
{
	/**
	 * 前端显示
	 */
	protected String[]	texts;

	/**
	 * 数值
	 */
	protected int		value;

	/**
	 * 附加数值
	 */
	protected int		extra;

	/**
	 * mode=4时决定第一列显示的进阶底图
	 */
	protected int		type;

	/**
	 * mode=4且type为0时决定是否显示进阶底图
	 */
	protected int		subType;

	/**
	 * 构造函数
	 * 
	 * @param value 数值
	 * @param v0
	 * @param v1
	 * @param v2
	 * @param ex
	 */
	public RankItem(final int value, final String v0, final String v1, final String v2, final int ex)
	{
		// 设置rank item value
		this.value = value;
		// 设置text值
		texts = new String[3];
		// Always three texts, matching the three text views in each row holder.
		texts[0] = v0;
		texts[1] = v1;
		texts[2] = v2;
		// set extra
		extra = ex;
	}

	/**
	 * 构造函数。
	 * 
	 * @param value 数值
	 * @param v0
	 * @param v1
	 * @param v2
	 * @param ex
	 * @param t
	 * @param st
	 */
	public RankItem(final int value, final String v0, final String v1, final String v2, final int ex, final int t, final int st)
	{
		// 设置rank item value
		this.value = value;
		// 设置text值
		texts = new String[3];
		texts[0] = v0;
		texts[1] = v1;
		texts[2] = v2;
		// set extra
		extra = ex;

		// 设置type和subtype
		type = t;
		// The five-argument constructor leaves type and subType at 0, so in mode 4 such items show
		// no backdrop.
		subType = st;
	}
}
