/*
 * Three untyped lists, each created empty on construction.
 */
package com.belnedex.game.config;

import java.util.ArrayList;

public final class DataLists
{
	public ArrayList first = new ArrayList();
	public ArrayList second = new ArrayList();
	public ArrayList third = new ArrayList();
}
