/*
 * Wraps the button states from a button list reply, keyed by button id.
 */
package com.belnedex.net.req;

import android.util.SparseArray;

import com.belnedex.game.settings.ButtonState;

/** 按钮数据 */
public final class ItemMapData {

	public SparseArray<ButtonState> items = new SparseArray<ButtonState>();
}
