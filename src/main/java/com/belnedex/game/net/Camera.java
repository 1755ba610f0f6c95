/*
 * Holds the map coordinates of the view's top-left corner and moves them so a focus point sits 240
 * right and 400 below it, the centre of a 480 by 800 view. Near the map's start the corner is
 * pinned to 0, near its end to the last full view.
 */
package com.belnedex.game.net;

import android.content.Context;

/**
 * 摄像机，即我方玩家可视区域的相对位置和屏幕左上角的重合点
 * 
 */
public final class Camera {
	public int x;
	public int y;
	Context context;

	public Camera(Context ctx) {
		context = ctx;
		
	}

	public final void clampCamera(int foucusX, int foucusY, int visibleWidth,
			int visibleHeight) {
		// E.g. focus x 1000 on a 2000-wide map gives x 760.
		if ((foucusX >= 240) && (foucusX <= visibleWidth - 240)) {
			x += (foucusX - x - 240);
		} else if (foucusX <= 240) {
			x = 0;
		} else if (foucusX >= visibleWidth - 480)
			x = (visibleWidth - 480);

		if ((foucusY >= 400) && (foucusY <= visibleHeight - 400)) {
			y += (foucusY - y - 400);
		} else if (foucusY <= 400) {
			y = 0;
		} else if (foucusY >= visibleHeight - 800) {
			y = (visibleHeight - 800);
		}
	}
}
