package com.belnedex.ui.petfusion;

/**
 * Fusion material needs of one quality and pijie, read by GameDataReader.getPetMaterial: the
 * material pets' minimum level, their count, quality and pijie.
 */
public final class PropMergeConfig {
	public int needLevel;
	public int needCount;
	public int needQuality;
	public int needPijie;
}
