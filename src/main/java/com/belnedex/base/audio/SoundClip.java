/*
 * Handle for one sound keyed by a resource id or a file path; loadedId is -1 until SoundManager
 * loads it, and play() passes the clip's volume to the manager.
 */
package com.belnedex.base.audio;

public final class SoundClip {
    public final SoundManager manager;
    public final Object key;

    int loadedId;
    int streamId;
    float volume;
public SoundClip(final SoundManager sm, final int resId) {
 this.manager = sm;
 key = resId;
 loadedId = -1;
 volume = 1.0f;
}

public SoundClip(final SoundManager sm, final String resId) {
 this.manager = sm;
 key = resId;
 loadedId = -1;
 volume = 1.0f;
}

public final void play() {
 manager.play(this, volume);
}
}
