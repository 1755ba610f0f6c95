/*
 * Builds a fresh ServerListAdapter over the activity's current servers and installs it on the
 * list, replacing any earlier adapter; ServerListCallback runs it on the UI thread.
 */
package com.app.activity;

final class ServerAdapterRunnable implements Runnable {
    final ServerListCallback callback;

    ServerAdapterRunnable(ServerListCallback cb) { callback = cb; }

    @Override
    public final void run() {
        callback.activity.adapter = new ServerListAdapter(callback.activity);
        callback.activity.serverList.setAdapter(callback.activity.adapter);
    }
}
