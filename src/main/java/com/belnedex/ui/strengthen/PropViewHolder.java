/*
 * Holds one property row's title and value text views.
 */
package com.belnedex.ui.strengthen;

import android.widget.TextView;

/**
 * ITEM PROP HOLDER
 */
final class PropViewHolder {
	public TextView now;
	public TextView title;
}
