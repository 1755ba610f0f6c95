/*
 * Callback that DismissTask runs after the loading popup has closed and the game is unlocked.
 */
package com.belnedex.ui.popup;

/**loading回调接口*/
public abstract interface LoadingCallback {

	public abstract void onFinish();
}
