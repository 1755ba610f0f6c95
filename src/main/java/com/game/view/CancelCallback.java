/*
 * Marker interface with no methods; a NoticeDialog keeps one in its cancelCallback field.
 */
package com.game.view;

public interface CancelCallback {
}
