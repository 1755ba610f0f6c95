/*
 * Id and count with an untyped list created empty.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class ListInfo
{
	public int id;
	public int count;
	public ArrayList items = new ArrayList();
}
