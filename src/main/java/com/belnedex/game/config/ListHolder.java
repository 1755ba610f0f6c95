/*
 * Count starting at zero with an untyped list created empty.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class ListHolder
{
	public int count = 0;
	public ArrayList items = new ArrayList();
}
