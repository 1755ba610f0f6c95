/*
 * Keeps resources in an ordered list and in a map by key, both starting empty.
 */
package com.belnedex.game.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//资源注册表
public final class ResourceRegistry {
	public List items;
	//item集合
	public Map itemsByKey;
	//item集合(键名集合)

	public ResourceRegistry() {
		items = new ArrayList();
		itemsByKey = new HashMap();
	}
}
