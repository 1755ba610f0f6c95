/*
 * Resumes the startup chain after the resource update finishes by calling startUpdateCheck on the
 * menu activity.
 */
package com.app.activity;

import com.belnedex.game.data.UpdateCallback;

// Version sync callback
final class VersionSyncCallback implements UpdateCallback {
    final VersionCallback callback;

    VersionSyncCallback(VersionCallback cb) { callback = cb; }

    @Override
    public final void onUpdateOk() {
        callback.activity.startUpdateCheck();
    }
}
