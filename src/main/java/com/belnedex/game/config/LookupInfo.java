/*
 * Text entry with id and type; DataManager.getText finds these by key and returns their text.
 */
package com.belnedex.game.config;

public final class LookupInfo
{
	public int id;
	public int type;
	public String text;
}
