/*
 * Runnable that, when the main activity's welcome layout exists, strips its background and removes
 * all its child views, then asks the JVM to collect garbage.
 */
package com.app.activity;

final class ClearViewsRunnable
implements Runnable {
    final MainActivity mainActivity;

    ClearViewsRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        if (this.mainActivity.welcomeLayout != null) {
            this.mainActivity.welcomeLayout.setBackgroundDrawable(null);
            this.mainActivity.welcomeLayout.removeAllViews();
        }
        System.gc();
    }
}
