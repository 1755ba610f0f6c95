/*
 * Mutable item record: the seven-argument constructor maps its arguments onto fields with other
 * names, and getSlotCount derives a slot count from type.
 */
package com.belnedex.game.config;

public final class ItemInfo
{
	public int id;
	public int resId;
	public int level;
	public int stack;
	public int price;
	public int sellPrice;
	public int maxCount;
	
	public int count;
	public int slot;
	public int type;
	public String name;
	/**
	 * Starts at -1 rather than zero.
	 */
	public int bindIndex=-1;
	public boolean isBound=false;
	public int useCount=0;
	public int cooldown=0;
	public boolean isNew=false;
	public boolean isLocked=false;
	
	public int quality;// 品质区分
	public int extra;
	public int resolveSelected;
	public int sellSelected;
	public int altState;
	public int altResId;

	public ItemInfo()
	{
	}

	/**
	 * iconId goes to resId, color to quality, count to stack, storage to slot, and attrid to
	 * extra.
	 */
	public ItemInfo(int id, int iconId, int color, int count, int storage, int type, int attrid)
	{
		this.id = id;
		this.resId = iconId;
		this.quality = color;
		this.stack = count;
		this.slot = storage;
		this.type = type;
		this.extra = attrid;
	}

	/**
	 * 按类型返回槽数量: 类型1-3为2, 类型4、5、10为3, 其他为0
	 */
	public int getSlotCount()
	{
		// For example, type 4 gives 3 and type 7 gives 0.
		switch (this.type)
		{
		case 1: 
		case 2: 
		case 3:
			return 2;

		case 4: 
		case 5: 
		case 10: 
			return 3;
		}
		return 0;
	}

	public ItemInfo(int quality, int type)
	{
		// Builds a placeholder item with id 0, stack 1, slot 0 and the fixed resId 4752; only
		// quality and type come from the caller.
		this.id = 0;
		this.resId = 4752;
		this.quality = quality;
		this.stack = 1;
		this.slot = 0;
		this.type = type;
	}

	@Override
	public String toString()
	{
		// The name is printed under the label locTag.
		StringBuffer buffer = new StringBuffer();
		buffer.append("id :" + this.id + ",");
		buffer.append("type :" + this.type + ",");
		buffer.append("resId:" + this.resId + ",");
		buffer.append("locTag :" + this.name + ",");
		buffer.append("quality:" + this.quality + ",");
		return buffer.toString();
	}
}
