/*
 * Two untyped lists, both created empty as ArrayLists.
 */
package com.belnedex.game.config;

import java.util.ArrayList;
import java.util.List;

public final class ListPair
{
	public List first = new ArrayList();
	public List second = new ArrayList();
}
