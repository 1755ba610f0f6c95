/*
 * Finds a grid path from a start cell to a goal cell and hands it to a PathCallback. run seeds the
 * open list with a node holding only the start, and search keeps expanding the cheapest node
 * through MapGrid's neighbors, skipping visited and blocked cells, until a path ends on the goal.
 * The path is then thinned: collinear middle points are dropped, then every point between two
 * points joined by an unblocked straight line. isLineBlocked samples that line with a Line object
 * and tests the grid cells touching each sample.
 */
package com.belnedex.game.net;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * One search request whose collections are reused across runs; TaskQueue merges repeat requests
 * through equals.
 */
public final class AstarTask implements Runnable {
	/**
	 * 寻路所使用的地图
	 */
	MapGrid grid;
	/**
	 * 寻路起点
	 */
	int startX;
	/**
	 * 寻路起点
	 */
	int startY;
	/**
	 * Goal column; with goalY it forms the point search compares against.
	 */
	int goalX;
	/**
	 * 寻路终点
	 */
	int goalY;
	/**
	 * 为true时不考虑阻挡
	 */
	boolean ended = false;
	/**
	 * 是否允许斜向寻路
	 */
	boolean allowDiagonal;

	/**
	 * 已经检查过的节点（不允许检查两次）
	 */
	private Set visited;
	/**
	 * 待验证的节点列表
	 */
	private LinkedList openList;
	/**
	 * 构成路径的多个节点列表
	 */
	private LinkedList pathNodes;
	/**
	 * 第一个待验证节点
	 */
	private PathNode rootNode;
	/**
	 * 寻路目标点
	 */
	private Vector2D goal;

	/**
	 * 查找到结果后的回调接口
	 */
	public PathCallback callback = null;

	public AstarTask() {

	}

	/**
	 * Tasks built here always allow diagonal moves and respect blocks.
	 */
	public AstarTask(MapGrid grid2, int startX2, int startY2, int goalX2,
			int goalY2, PathCallback target) {
		grid = grid2;
		startX = startX2;
		startY = startY2;
		goalX = goalX2;
		goalY = goalY2;
		allowDiagonal = true;
		ended = false;

		callback = target;
	}

	/**
	 * Two tasks are equal when they hold the same callback object, whatever their coordinates.
	 */
	@Override
	public final boolean equals(Object that) {
		if (that instanceof AstarTask) {
			return callback == ((AstarTask) that).callback;
		}
		return false;
	}

	/**
	 * Static, so shared by every task; run overwrites them with the current start and goal.
	 */
	private static Vector2D startPoint;
	private static Vector2D endPoint;

	/** 根据两个点，和横向渐增还是纵向渐增，创建一条直线 */
	private Line createLine(Vector2D p1, Vector2D p2, int direction) {
		// With equal x, direction 1 gives a line whose value is always that x; with equal y,
		// direction 0 gives one whose value is always that y.
		Line line = null;
		if (p1.x == p2.x) {
			// 垂直线
			if (direction == 0)
				return new ConstantYLine(this, p1);
			if (direction == 1)
				return new ConstantXLine(this, p1);

		} else if (p1.y == p2.y) {
			// 水平线
			if (direction == 0)
				return new ConstantYLineReversed(this, p1);
			if (direction == 1)
				return new ConstantXLineReversed(this, p1);
		}
		// 斜率和对应的y(x=0时)
		double slope = (p1.y - p2.y) / (p1.x - p2.x);
		double intercept = p1.y - (p1.x * slope);
		// Direction 0 computes y from an x; direction 1 computes x from a y.
		if (direction == 0) {
			line = new SlopeLine(this);
			line.slope = slope;
			line.intercept = intercept;
			line.direction = direction;
		} else if (direction == 1) {
			line = new InverseSlopeLine(this);
			line.slope = slope;
			line.intercept = intercept;
			line.direction = direction;
		}

		return line;
	}

	/**
	 * Returns the cells touching point (x, y): four around a grid corner, two across a cell edge,
	 * or the one cell holding it; e.g. (3.0, 2.5) gives cells (2,2) and (3,2).
	 */
	private static Vector2D[] cornerPoints(final double x, final double y) {

		boolean isXWhole = x % 1 == 0;
		boolean isYWhole = y % 1 == 0;

		if (isXWhole && isYWhole) {
			Vector2D c1 = new Vector2D(x - 1, y - 1);
			Vector2D c2 = new Vector2D(x, y - 1);
			Vector2D c3 = new Vector2D(x - 1, y);
			Vector2D c4 = new Vector2D(x, y);

			return new Vector2D[] { c1, c2, c3, c4 };
		} else if (isXWhole) {
			return new Vector2D[] { new Vector2D(x - 1, (int) y),
					new Vector2D(x, (int) y) };
		} else if (isYWhole) {
			return new Vector2D[] { new Vector2D((int) x, y - 1),
					new Vector2D((int) x, y) };
		} else {
			return new Vector2D[] { new Vector2D((int) x, (int) y) };
		}
	}

	@Override
	public final void run() {
		// A null callback, set by TaskQueue.clearTargets, makes the task return without searching.
		if (callback != null) {
			PathCallback target = callback;
			if (startPoint == null) {
				startPoint = new Vector2D(startX, startY);
			} else {
				startPoint.setXY(startX, startY);
			}
			if (endPoint == null) {
				endPoint = new Vector2D(goalX, goalY);
			} else {
				endPoint.setXY(goalX, goalY);
			}
			MapGrid mapGrid = grid;
			Vector2D start = new Vector2D(startX, startY);
			Vector2D end = new Vector2D(goalX, goalY);
			boolean diagonal = allowDiagonal;
			LinkedList result;
			// Equal start and goal give a one-point path without searching.
			if (start.equals(end)) {
				result = new LinkedList();
				result.add(start);
			} else {
				goal = end;
				// The collections are reused across runs, so each is emptied first; otherwise
				// cells from the last search would stay visited.
				if (visited == null) {
					visited = new HashSet();
				} else {
					visited.clear();
				}
				if (openList == null) {
					openList = new LinkedList();
				} else {
					openList.clear();
				}
				// The start is marked visited so no path ever re-enters it.
				visited.add(start);

				if (pathNodes == null) {
					pathNodes = new LinkedList();
				} else {
					pathNodes.clear();
				}
				pathNodes.add(start);

				if (rootNode == null) {
					rootNode = new PathNode(this, 0, pathNodes);
				} else {
					rootNode.cost = 0;
					rootNode.path = pathNodes;
				}
				openList.add(rootNode);

				// search returns null when the reachable cells run out before the goal.
				result = search(mapGrid, diagonal);
			}

			if (result != null) {
				// 去掉共线的中间点
				if (result.size() >= 3) {
					int i = 0;
					while (i <= result.size() - 3) {
						Vector2D p1 = (Vector2D) result.get(i);
						Vector2D p2 = (Vector2D) result.get(i + 1);
						Vector2D p3 = (Vector2D) result.get(i + 2);
						// d is twice the signed area of triangle p1 p2 p3; near zero means the
						// points are collinear, e.g. (0,0), (1,1), (2,2) give 0, so (1,1) is
						// dropped.
						double d = (p1.x - p3.x) * (p2.y - p3.y) - (p1.y - p3.y)
								* (p2.x - p3.x);
						if (Math.abs(d) < 0.10000000000000001D) {
							result.remove(p2);
							// Restarting at 0 rechecks every triple once the list has shrunk.
							i = 0;
						} else {
							i++;
						}
					}
				}
				// 两点之间可直线通过时，去掉其间的点
				for (int k = result.size() - 1; k >= 0; k--) {
					// For each end point k, finds the first earlier point l at least two places
					// back with a clear straight line to k and removes everything between them.
					for (int l = 0; l <= k - 2; l++) {
						if (!isLineBlocked(((Vector2D) result.get(k)).getX(),
								((Vector2D) result.get(k)).getY(),
								((Vector2D) result.get(l)).getX(),
								((Vector2D) result.get(l)).getY())) {
							for (int j1 = k - 1; j1 > l; j1--) {
								result.remove(j1);
							}

							// Once the inner points are gone, l + 1 is the old k, so the outer
							// decrement resumes at l.
							k = l + 1;
							result.size();
							break;
						}
					}
				}
			}
			// Called on the worker thread; null means no path was found.
			target.onPathFound(result);
		}
	}

	/**
	 * Takes the cheapest node, returns its path if it ends on the goal, otherwise extends it by
	 * each unvisited neighbor that is open, or by all of them when ended is set.
	 */
	private LinkedList search(MapGrid mapGrid, boolean allowDiagonal) {
		while (openList.size() > 0) {
			PathNode node = (PathNode) openList.remove(0);
			LinkedList path = node.path;
			Vector2D lastPoint = (Vector2D) path.get(path.size() - 1);
			if (lastPoint.equals(goal)) {
				return path;
			}

			// The list is MapGrid's reused buffer, so it is read fully before the next call.
			ArrayList neighbors = mapGrid.neighbors(lastPoint, allowDiagonal);

			int size = neighbors.size();

			for (int i = 0; i < size; i++) {
				Vector2D neighbor = (Vector2D) neighbors.get(i);
				if (visited.contains(neighbor)) {
					continue;
				}
				// Marked visited even when blocked, so each cell is tested only once.
				visited.add(neighbor);

				if (!mapGrid.isBlocked(neighbor) || ended) {
					LinkedList newPath = new LinkedList(path);
					newPath.add(neighbor);
					// Cost adds the new cell's Manhattan distance to the goal onto the parent's
					// cost; e.g. parent cost 5 and a cell 3 from the goal gives 8.
					int cost = node.cost
							+ MapGrid.manhattanDistance(goal, neighbor);
					addOpenNode(cost, newPath);
				}
			}

		}
		return null;
	}

	/**
	 * Inserts before the first node of equal or higher cost, keeping openList ascending; with
	 * costs [3, 7] a new 7 goes at index 1, ahead of the old 7.
	 */
	private void addOpenNode(int cost, LinkedList path) {
		int size = openList.size();

		for (int i = 0; i < size; i++) {
			if (((PathNode) openList.get(i)).cost >= cost) {
				openList.add(i, new PathNode(this, cost, path));

				return;
			}
		}

		openList.add(new PathNode(this, cost, path));
	}

	/**
	 * 直线寻路——判断两格之间的直线是否被阻挡
	 */
	private boolean isLineBlocked(int x1, int y1, int x2, int y2) {
		// A cell cannot block a line to itself.
		if (x1 == x2 && y1 == y2) {
			return false;
		} else {
			Vector2D scratch1 = new Vector2D(x1 + 0.5D, y1 + 0.5D);
			Vector2D scratch2 = new Vector2D(x2 + 0.5D, y2 + 0.5D);
			// Sampling steps along the axis with the larger span.
			boolean isHorizontal = Math.abs(x2 - x1) > Math.abs(y2 - y1);

			if (isHorizontal) {
				Line line = createLine(scratch1, scratch2, 0);
				int startX = Math.min(x1, x2);
				int endX = Math.max(x1, x2);

				// Samples the first cell's centre, then each whole x up to endX - 1; e.g. x1 = 2,
				// x2 = 5 samples 2.5, 3 and 4.
				for (double i = startX; i < endX; i++) {
					if (i == startX) {
						i += 0.5D;
					}
					for (Vector2D p : cornerPoints(i, line.valueAt(i))) {
						if (grid.isBlocked(p)) {
							return true;
						}
					}
					// The half step is undone so the loop's increment lands on the next whole x.
					if (i == startX + 0.5D) {
						i -= 0.5D;
					}
				}
			} else {
				// Same sampling along y, with the line giving x for each y.
				Line line = createLine(scratch1, scratch2, 1);
				int startY = Math.min(y1, y2);
				int endY = Math.max(y1, y2);

				for (double i = startY; i < endY; i++) {
					if (i == startY) {
						i += 0.5D;
					}
					for (Vector2D p : cornerPoints(line.valueAt(i), i)) {
						if (grid.isBlocked(p)) {
							return true;
						}
					}
					if (i == startY + 0.5D) {
						i -= 0.5D;
					}
				}
			}

			return false;
		}
	}

}
