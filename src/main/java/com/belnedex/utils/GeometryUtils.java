package com.belnedex.utils;

import android.graphics.Rect;

public final class GeometryUtils {

    /**
     * Returns the degree angle between 2 points.
     *
     * @param x1 start point *X*.
     * @param y1 start point *Y*.
     * @param x2 end point *X*.
     * @param y2 end point *Y*.
     * @return the degree angle between 2 points.
     */
    public static double angleBetween(int x1, int y1, int x2, int y2) {
        int x = Math.abs(x2 - x1);
        int y = Math.abs(y2 - y1);
        double z = Math.sqrt(x * x + y * y);
        // Truncated to whole degrees before the quadrant adjustment.
        double a = (int) (Math.asin(y / z) * 180 / Math.PI);
        if (x1 <= x2 && y1 < y2) { // Quadrant IV
            a = 360 - a;
        } else if (x1 >= x2 && y1 > y2) { // Quadrant II
            a = 180 - a;
        } else if (x1 > x2 && y1 <= y2) { // Quadrant III
            a = 180 + a;
        }

        return a;
    }

    // 复用的临时矩形
    private static Rect firstRect = new Rect();
    private static Rect secondRect = new Rect();

    /**
     * Returns whether 2 rectangles intersect each other.
     * 矩形相交判断
     */
    public static boolean rectsIntersect(int x1, int y1, int width1,
                                         int height1, int x2, int y2, int width2, int height2) {
        firstRect.left = x1;
        firstRect.top = y1;
        firstRect.right = x1 + width1;
        firstRect.bottom = y1 + height1;

        secondRect.left = x2;
        secondRect.top = y2;
        secondRect.right = x2 + width2;
        secondRect.bottom = y2 + height2;

        // Strict test: rectangles that only share an edge do not intersect.
        return Rect.intersects(firstRect, secondRect);
    }

}
