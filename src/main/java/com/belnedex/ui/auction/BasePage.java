/*
 * Common show and hide contract for the auction panel's pages, which share one set of views.
 */
package com.belnedex.ui.auction;

public abstract class BasePage {
	public abstract void show();
	public abstract void hide();
}
