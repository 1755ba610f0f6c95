package com.belnedex.net.control;

import java.util.List;

public final class ListControl implements Control {
	
	public List items;
	
	public ListControl(List items) {
		this.items = items;
	}
	
	@Override
	public final int getType() {
		// Type 3; items is the caller's List, held without copying.
		return 3;
	}
	
}
