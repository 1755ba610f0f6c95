/*
 * Runnable that KKK5LoginActivity.finish posts to the main thread. It clears the root layout's
 * background and child views, then requests garbage collection.
 */
package sdk.login;

final class ActivityCleanup implements Runnable {
    final KKK5LoginActivity activity;

    ActivityCleanup(KKK5LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.rootLayout.setBackgroundDrawable(null);
        activity.rootLayout.removeAllViews();
        System.gc();
    }
}
