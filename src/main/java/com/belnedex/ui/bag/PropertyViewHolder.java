/*
 * Holds the four TextViews of one property row, so EquipPropertyAdapter can skip repeated
 * findViewById lookups.
 */
package com.belnedex.ui.bag;

import android.widget.TextView;

final class PropertyViewHolder {
    TextView title;
    TextView equippedValue;
    TextView changeIndicator;
    TextView currentValue;

    private PropertyViewHolder() {
    }

    PropertyViewHolder(byte b) {
        this();
    }
}
