/*
 * Describes one scene map: its size, block grid, masks, and a grid of 256-pixel background tiles
 * whose textures are loaded on demand and freed when far and stale. getDrawables works out the
 * tile window around the camera, loads missing tiles, stamps each with the current frame count in
 * loadTimes, and returns pooled drawables for tiles near the 480 by 800 screen; loadAround does
 * the same loading without drawables. unloadFar acts at most once per 15 seconds, freeing tiles
 * outside a 608 by 928 area at the camera that have gone unused for over 300 frames, and masks
 * unused as long. loadTimes and tileImages must be sized rows by columns before any of this runs.
 */
package com.belnedex.game.net;

import android.annotation.SuppressLint;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.texture.ResManager;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.game.action.MapController;
import com.belnedex.jni.MapMaskInfo;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GeometryUtils;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;

@SuppressLint("UseSparseArrays")
public final class SceneMap {
	public int mapWidth;
	public int mapHeight;
	public int blockId;
	public int maskId;
	public int columns;
	public int rows;
	public int[][] blockIds;
	public ArrayList<PathResult> drawables = new ArrayList<PathResult>();
	ImageDrawable currentTile;
	ImageDrawable[] tiles;
	int tileX;
	int tileY;
	int firstCol;
	int firstRow;
	int endCol;
	int endRow;
	int tileCount;
	public String mapName;
	public MapMaskInfo[] masks;
	public String prefix;
	public long[][] loadTimes;
	public long lastUnload;
	public TextureEntry[][] tileImages;

	/**
	 * Bounds are checked first, so cells off the map are never blocked here; blockId is the value
	 * that marks a block.
	 */
	public final boolean hasBlock(int x, int y) {
		return x >= 0 && x < mapWidth && y >= 0 && y < mapHeight
				&& blockIds[y][x] == blockId;
	}

	public final void loadAround(int camX, int camY) {
		// The window starts one tile before the camera's tile and spans 4 columns and 6 rows; e.g.
		// camX 600 gives columns 1 to 4 before clamping.
		firstCol = camX / 256 - 1;
		firstRow = camY / 256 - 1;
		endCol = firstCol + 4;
		endRow = firstRow + 6;

		if (firstCol < 0) {
			firstCol = 0;
		}
		if (firstRow < 0) {
			firstRow = 0;
		}

		if (endCol > columns) {
			endCol = columns;
		}
		if (endRow > rows) {
			endRow = rows;
		}

		tileY = firstRow * 256 - camY;
		for (int i = firstRow; i < endRow; i++) {
			tileX = firstCol * 256 - camX;

			for (int j = firstCol; j < endCol; j++) {
				loadTimes[i][j] = DeviceInfo.getFrameCount();
				if (tileImages[i][j] == null) {
					// Tile numbers are 1-based row-major, padded to three digits; row 1, column 2
					// with 10 columns gives 013.
					tileImages[i][j] = BitmapUtils.loadTexture(prefix
							+ "sence_" + String.format("%03d", i * columns + j + 1)
							+ ".jpg");
				}
				tileX += 256;
			}
			tileY += 256;
		}
	}

	public final void unloadFar(int camX, int camY, boolean now) {
		// Nothing happens until 15 seconds have passed since the last pass, even when now is true.
		if (System.currentTimeMillis() - lastUnload > 15000) {
			long frameCount = DeviceInfo.getFrameCount();

			for (int i = 0; i < tileImages.length; i++) {
				for (int j = 0; j < tileImages[i].length; j++) {
					// A tile is freed only when it lies outside the 608 by 928 area and either now
					// is set or over 300 frames have passed since it was last loaded or drawn.
					if (!GeometryUtils.rectsIntersect(j * 256, i * 256, 256,
							256, camX, camY, 608, 928)
							&& (now || frameCount - loadTimes[i][j] > 300)
							&& tileImages[i][j] != null) {
						// A tile with a null key keeps its slot.
						if (tileImages[i][j].key != null) {
							if (ResManager.getInstance().isLoaded(
									tileImages[i][j].key)) {
								// An unload failure is logged and the slot is still cleared.
								try {
									ResManager.getInstance().unload(
											tileImages[i][j].key);
								} catch (Exception e) {
									LogUtil.warn("StoneLog", e.toString());
								}
							}
							tileImages[i][j] = null;
						}
					}

				}
			}
			if (masks != null) {
				for (int i = 0; i < masks.length; i++) {
					// Masks are freed by their own last-used frame, wherever they lie.
					if (frameCount - masks[i].getLastUsed() > 300
							&& masks[i].getMask() != null)
					{
						if (ResManager.getInstance().isLoaded(
								masks[i].getMask().key)) {
							ResManager.getInstance().unload(
									masks[i].getMask().key);
						}

						masks[i].setMask(null);
					}
				}
			}

			// The 15-second interval counts from the end of this pass.
			lastUnload = System.currentTimeMillis();
		}
	}

	public final BaseDrawable[] getDrawables(int camX, int camY) {

		// At most 4 columns by 6 rows are visited, so 24 slots always suffice.
		if (tiles == null) {
			tiles = new ImageDrawable[24];
		}

		firstCol = camX / 256 - 1;
		firstRow = camY / 256 - 1;
		endCol = firstCol + 4;
		endRow = firstRow + 6;

		tileCount = 0;

		if (firstCol < 0) {
			firstCol = 0;
		}
		if (firstRow < 0) {
			firstRow = 0;
		}

		if (endCol > columns) {
			endCol = columns;
		}
		if (endRow > rows) {
			endRow = rows;
		}

		tileY = firstRow * 256 - camY;
		for (int i = firstRow; i < endRow; i++) {
			tileX = firstCol * 256 - camX;

			for (int j = firstCol; j < endCol; j++) {
				// Every tile in the window counts as used here, drawn or not, which holds off
				// unloadFar's 300-frame rule.
				loadTimes[i][j] = DeviceInfo.getFrameCount();
				if (tileImages[i][j] == null) {
					tileImages[i][j] = BitmapUtils.loadTexture(prefix
							+ "sence_" + String.format("%03d", i * columns + j + 1)
							+ ".jpg");
					LogUtil.debug("StoneLog", prefix
							+ "sence_" + String.format("%03d", i * columns + j + 1)
							+ ".jpg");
				}

				// 只绘制屏幕附近的图块
				if (tileX >= -256 && tileX <= 480 && tileY >= -256
						&& tileY <= 800) {
					// tileX and tileY are the tile's screen offsets, advanced 256 per tile.
					currentTile = DrawablePool.getInstance().obtainImage();
					currentTile.set(tileImages[i][j], tileX, tileY);
					tiles[tileCount] = currentTile;
					tileCount++;
				}
				tileX += 256;
			}
			tileY += 256;
		}

		// Leftover slots are nulled so tiles from an earlier, larger frame are not drawn again.
		while (tileCount < tiles.length) {
			tiles[tileCount] = null;
			tileCount++;
		}
		// On a daily boss map this call unloads no tiles or masks.
		if (!MapController.getInstance().isDailyBoss()) {
			unloadFar(camX, camY, false);
		}
		return tiles;
	}

	@Override
	public final String toString() {
		return "w = " + mapWidth + "  h = " + mapHeight + "\nblockid = "
				+ blockId + "  maskid = " + maskId;
	}

}
