/*
 * Loads short sounds into a lazily created SoundPool and plays them, sharing one SoundClip per
 * key. create() builds the manager and registers it as the instance that getInstance() returns.
 * Loading a known key again raises a reference count instead of reloading; unload() drops one
 * reference and frees the pool slot when the count reaches zero, so loads and unloads must be
 * paired.
 */
package com.belnedex.base.audio;

import android.content.Context;
import android.media.SoundPool;

import com.belnedex.game.data.PathConfig;
import com.belnedex.utils.LogUtil;

import java.io.File;
import java.util.HashMap;

public final class SoundManager {
    private static SoundManager instance;
    private final Context context;
    private SoundPool pool;
    private final int maxStreams;
    private HashMap clips;
    private static HashMap refCounts;
    private float volume;

public static SoundManager getInstance() {
 return instance;
}
static {
 refCounts = new HashMap();
}
private SoundManager(final Context context) {
 this.volume = 1.0f;
 instance = this;
 this.context = context;
 this.maxStreams = 4;
 this.clips = new HashMap();
 this.pool = null;
}

public static SoundManager create(final Context context) {
 return new SoundManager(context);
}

/**
 * Integer keys become resource clips; String keys must name an existing file, otherwise null is
 * returned. An already known clip only has its volume reset to 1. Example: loading one key twice
 * leaves a count of 2, and it takes two unload() calls to remove it.
 */
private SoundClip loadSound(final Object key) {
 SoundClip RawClip = (SoundClip)this.clips.get(key);
 if (RawClip == null) {
     if (key instanceof Integer) {
      RawClip = new SoundClip(this, (int)key);
     }
     else {
      if (!(key instanceof String)) {
          return null;
      }
      if (!new File((String)key).exists()) {
       LogUtil.error("PlaySoundManager", "addPlaySound " + (String)key + " is not exist!!");
          return null;
      }
      RawClip = new SoundClip(this, (String)key);
     }
 }
 else {
  RawClip.volume = 1.0f;
 }
 synchronized (this) {
     if (!this.clips.containsKey(key)) {
      this.clips.put(key, RawClip);
      this.ensurePool();
      int loadedID;
      if (RawClip.key instanceof Integer) {
       loadedID = this.pool.load(this.context, (int)RawClip.key, 1);
      }
      else {
       if (!(RawClip.key instanceof String)) {
        return null;
       }
       loadedID = this.pool.load((String)RawClip.key, 1);
      }
      RawClip.loadedId = loadedID;
      SoundManager.refCounts.put(key, 1);
     }
     else {
      int count = (int)SoundManager.refCounts.get(key);
      if (count < 0) {
          count = 0;
      }
      SoundManager.refCounts.put(key, ++count);
     }
     return RawClip;
 }
}

private void ensurePool() {
 if (this.pool == null) {
     this.pool = new SoundPool(this.maxStreams, 3, 100);
 }
}

public final SoundClip getResSound(final int resId) {
 return this.loadSound(resId);
}

/**
 * Keeps only the name after the last '/' (or, if there is none, the last '\') and looks it up in
 * the sound directory; for example "a/b/hit.ogg" loads soundDir + "hit.ogg".
 */
public final SoundClip getFileSound(String path) {
    int index = path.lastIndexOf("/");
    if (index != -1) {
        path = path.substring(index + 1, path.length());
    } else {
     index = path.lastIndexOf("\\");
        if (index != -1) {
            path = path.substring(index + 1, path.length());
        }
    }
    return this.loadSound(PathConfig.soundDir + path);
}

public final void play(final SoundClip SoundClip, float volume) {
 if (SoundClip == null) {
     return;
 }
 synchronized (this) {
     this.ensurePool();
     // The clip volume is scaled by the manager volume; a product of zero or less plays nothing,
     // and anything above 1 is clamped to 1.
     volume *= this.volume;
     if (volume <= 0.0f) {
         return;
     }
     if (volume > 1.0f) {
         volume = 1.0f;
     }
     SoundClip.streamId = this.pool.play(SoundClip.loadedId, volume, volume, 1, 0, 1.0f);
 }
}

public final void unload(final Object key) {
 final SoundClip clip = (SoundClip) this.clips.get(key);
 if (clip == null) {
     return;
 }
 synchronized (this) {
     int refCount = (int)SoundManager.refCounts.get(key);
     --refCount;
     if (refCount <= 0) {
      this.clips.remove(key);
      SoundManager.refCounts.remove(key);
      this.pool.unload(clip.loadedId);
     }
     else {
      SoundManager.refCounts.put(key, refCount);
     }
 }
}
}
