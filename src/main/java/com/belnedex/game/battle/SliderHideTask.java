/*
 * Posted with a 500 ms delay after a drag match in SliderRelativeLayout. It calls the layout's
 * callback's onFinished and does nothing when no callback is set.
 */
package com.belnedex.game.battle;

final class SliderHideTask implements Runnable {
    final SliderRelativeLayout slider;

    SliderHideTask(SliderRelativeLayout slider) {
        this.slider = slider;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.slider.callback != null) {
            this.slider.callback.onFinished();
        }
    }
}
