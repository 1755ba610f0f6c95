/*
 * Runnable that colors a BagDataStore's name text and sets its icon image for an item quality from
 * 0 to 4, using the white, green, blue, purple and orange drawables in turn. Each run logs the
 * quality first. Both views are touched, so it must run on the UI thread.
 */
package com.belnedex.ui.bag;

import android.graphics.Color;
import android.util.Log;

import com.belnedex.uc.R;

final class QualityEffectUpdater implements Runnable {
    final BagDataStore owner;
    private final int quality;

    QualityEffectUpdater(BagDataStore bagDataStore, int i) {
        this.owner = bagDataStore;
        this.quality = i;
    }

    @Override
    public final void run() {
        Log.i("ConsumableTips effectquality ", new StringBuilder(String.valueOf(this.quality)).toString());
        switch (this.quality) {
            case 0:
                this.owner.nameText.setTextColor(Color.WHITE);
                this.owner.iconView.setImageResource(R.drawable.whitequalitybg);
                return;
            case 1:
                this.owner.nameText.setTextColor(Color.rgb(105, 235, 26));
                this.owner.iconView.setImageResource(R.drawable.greenquality);
                return;
            case 2:
                this.owner.iconView.setImageResource(R.drawable.bluequality);
                this.owner.nameText.setTextColor(Color.rgb(0, 156, 255));
                return;
            case 3:
                this.owner.iconView.setImageResource(R.drawable.purplequality);
                this.owner.nameText.setTextColor(Color.rgb(156, 0, 255));
                return;
            case 4:
                this.owner.iconView.setImageResource(R.drawable.orangequality);
                this.owner.nameText.setTextColor(Color.rgb(255, 100, 0));
                return;
            // A quality outside 0 to 4 changes neither view, so the colors and icon from an
            // earlier run remain.
            default:
                return;
        }
    }
}
