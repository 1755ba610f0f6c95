/*
 * Callback that OkClickListener runs after a NoticeDialog's OK click.
 */
package com.game.view;

public interface ConfirmCallback {

	public  void onConfirm();
}
