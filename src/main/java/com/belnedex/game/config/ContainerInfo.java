/*
 * Holds items both as an ordered list and as a collection keyed by resource id and quality.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class ContainerInfo
{
	public ArrayList<ItemInfo> list = new ArrayList<ItemInfo>();
	public ItemCollection items = new ItemCollection();

}
