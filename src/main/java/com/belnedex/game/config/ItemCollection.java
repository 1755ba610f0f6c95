/*
 * Merges items by resource id and quality, so addItem grows the stack of an existing entry with
 * the same pair instead of storing a duplicate.
 */
package com.belnedex.game.config;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ItemCollection
{
	public Map<String, ItemInfo> items = new HashMap<String, ItemInfo>();

	/**
	 * 以资源id和品质组成的键
	 */
	private static String buildKey(int iconId, int quality)
	{
		// For example, resId 12 and quality 3 give the key "12_3".
		return iconId + "_" + quality;
	}

	public ItemInfo getItem(int resId, int quality)
	{
		String key = buildKey(resId, quality);
		return this.items.get(key);
	}

	public Collection<ItemInfo> getItems()
	{
		return this.items.values();
	}

	public void addItem(int id, int resId, int quality, int stack, int storage, int type, int attrid)
	{
		ItemInfo item = getItem(resId, quality);
		if(null==item){
			item = new ItemInfo(id, resId, quality, stack, storage, type, attrid);
			String key = buildKey(item.resId, item.quality);
			this.items.put(key, item);
		}
		else{
			// On a repeated pair only stack grows, and the id, storage, type and attrid of this
			// call are dropped.
			item.stack += stack;
		}
	}

}
