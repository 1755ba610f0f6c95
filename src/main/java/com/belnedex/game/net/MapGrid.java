/*
 * Wraps an int grid indexed [y][x] and answers whether a cell is blocked and which cells surround
 * it. A cell is blocked when its value equals the static blockValue, which starts at 0 and which
 * setBlockValue changes for every grid at once. Cells at or past the width or height, or at
 * negative coordinates, count as blocked. neighbors fills one list reused per grid, so each result
 * holds only until the next call. The two maps translate between unit offsets and direction
 * numbers 0 to 7, with -1 for no offset.
 */
package com.belnedex.game.net;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MapGrid {
	private int[][] grid;
	private ArrayList neighborBuffer;
	private int originX;
	private int originY;
	private int width;
	private int height;
	private static int blockValue;

	private static final Map DIRECTION_BY_OFFSET = new HashMap(9);
	@SuppressLint("UseSparseArrays")
	private static final Map OFFSET_BY_DIRECTION = new HashMap(9);

	static {
		// E.g. offset (1, -1) is direction 2 and (0, 1) is direction 7.
		DIRECTION_BY_OFFSET.put(new Vector2D(0.0, 0.0), -1);
		DIRECTION_BY_OFFSET.put(new Vector2D(1.0, -1.0), 2);
		DIRECTION_BY_OFFSET.put(new Vector2D(-1.0, -1.0), 0);
		DIRECTION_BY_OFFSET.put(new Vector2D(1.0, 1.0), 1);
		DIRECTION_BY_OFFSET.put(new Vector2D(-1.0, 1.0), 3);
		DIRECTION_BY_OFFSET.put(new Vector2D(0.0, -1.0), 6);
		DIRECTION_BY_OFFSET.put(new Vector2D(-1.0, 0.0), 4);
		DIRECTION_BY_OFFSET.put(new Vector2D(1.0, 0.0), 5);
		DIRECTION_BY_OFFSET.put(new Vector2D(0.0, 1.0), 7);

		OFFSET_BY_DIRECTION.put(-1, new Vector2D(0.0, 0.0));
		OFFSET_BY_DIRECTION.put(2, new Vector2D(1.0, -1.0));
		OFFSET_BY_DIRECTION.put(0, new Vector2D(-1.0, -1.0));
		OFFSET_BY_DIRECTION.put(1, new Vector2D(1.0, 1.0));
		OFFSET_BY_DIRECTION.put(3, new Vector2D(-1.0, 1.0));
		OFFSET_BY_DIRECTION.put(6, new Vector2D(0.0, -1.0));
		OFFSET_BY_DIRECTION.put(4, new Vector2D(-1.0, 0.0));
		OFFSET_BY_DIRECTION.put(5, new Vector2D(1.0, 0.0));
		OFFSET_BY_DIRECTION.put(7, new Vector2D(0.0, 1.0));
		blockValue = 0;
	}

	public MapGrid(final int[][] blockData) {
		this(blockData, (byte) 0);
	}

	private MapGrid(int[][] blocks, byte b) {
		grid = blocks;
		originX = 0;
		originY = 0;
		// Width comes from row 0, so every row is taken to be that long, and an array with no rows
		// throws here.
		width = blocks[0].length;
		height = blocks.length;
	}

	/**
	 * 返回两点间的“曼哈顿距离”：指平面上两点(x1,y1)、(x2,y2)间的距离等于|x1-x2| +|y1-y2|
	 */
	public static int manhattanDistance(Vector2D p1, Vector2D p2) {
		// E.g. (1, 2) and (4, 0) are 3 + 2 = 5 apart.
		return Math.abs(p2.getX() - p1.getX()) + Math.abs(p2.getY() - p1.getY());
	}

	private final int valueAt(int[][] grids, Vector2D pos) {
		int value;
		try {
			// Only upper bounds are tested; a negative coordinate raises an index exception, which
			// the catch turns into blockValue.
			if (pos.getX() < width && pos.getY() < height)
				value = grids[pos.getY()][pos.getX()];
			else
				value = MapGrid.blockValue;
		} catch (Exception e) {
			value = MapGrid.blockValue;
		}
		return value;
	}
	
	public static void setBlockValue(int blockValue) {
		MapGrid.blockValue = blockValue;
	}

	/**
	 * Order is (x, y-1), (x+1, y), (x, y+1), (x-1, y), then, with diagonal, the corners clockwise
	 * from (x-1, y-1); points may fall outside the grid.
	 */
	public final ArrayList neighbors(final Vector2D point,final boolean diagonal) {
		if (neighborBuffer == null) {
			neighborBuffer = new ArrayList(8);
		} else {
			neighborBuffer.clear();
		}

		int x = point.getX();
		int y = point.getY();

		neighborBuffer.add(new Vector2D(x, y - 1));
		neighborBuffer.add(new Vector2D(x + 1, y));
		neighborBuffer.add(new Vector2D(x, y + 1));
		neighborBuffer.add(new Vector2D(x - 1, y));

		if (diagonal) {
			neighborBuffer.add(new Vector2D(x - 1, y - 1));
			neighborBuffer.add(new Vector2D(x + 1, y - 1));
			neighborBuffer.add(new Vector2D(x + 1, y + 1));
			neighborBuffer.add(new Vector2D(x - 1, y + 1));
		}

		return neighborBuffer;
	}

	/**
	 * 判断某点的地图数据值是否等于阻挡值（地图外的点也视为阻挡）
	 */
	public final boolean isBlocked(Vector2D point) {
		return valueAt(grid, point) == blockValue;
	}
}
