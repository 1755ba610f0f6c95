/*
 * The four directions: left, right, up and down.
 */
package com.belnedex.ui.guide;

/**
 * 方向
 */
public enum Direction {
	LEFT, RIGHT, UP, DOWN
}
