package com.belnedex.game.config;

public final class LoginInfo2
{
	/**
	 * Plain holder, all null or zero until set. GameDataReader.loadMapInfo fills it as a map row:
	 * id the map id, name "name", fileName "filename" (the map file), country "country",
	 * nameImage "mapname" (the map name image path the map name popup shows), maskFile "mapmask" and
	 * bgmFile "bgmfile".
	 */
	public int id;
	public int country;
	public String maskFile;
	public String name;
	public String fileName;
	public String nameImage;
	public String bgmFile;
}
