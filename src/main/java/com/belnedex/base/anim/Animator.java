/*
 * Plays a frame animation from a FrameAnimInfo: frame ids pick rectangles out of a named texture
 * atlas, and per-frame delays drive an ElapsedTimer. setup acquires the atlas and any per-frame
 * sound clips, and release hands both back, so each constructed instance needs exactly one
 * release. advance plays the frames once, reports progress to a BattleListener and pauses after
 * the last frame, while tick loops them without callbacks. The draw methods write the chosen
 * frame's source and screen rectangles into an ImageDrawable, usually one taken from DrawablePool
 * by obtainDrawable.
 */
package com.belnedex.base.anim;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.game.base.GameConfig;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.texture2.FrameData;
import com.belnedex.base.texture2.TextureAtlas;
import com.belnedex.base.texture2.TextureFactory;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

public class Animator {
   /**
    * Default animation data, loaded on the first no-argument construction and then reused by every
    * later default Animator.
    */
   public static FrameAnimInfo sharedData;
   public FrameAnimInfo data;
   public TextureAtlas atlas;
   public int posX;
   public int posY;
   public int frameIndex;
   public int frameCount;
   /**
    * Frame that looping, restart and pause return to; setup sets it to 0.
    */
   int startFrame;
   FrameData currentRect;
   protected ElapsedTimer timer;
   protected boolean paused = false;
   public BattleListener listener;
   boolean started = false;
   SoundClip[] effects;
   /**
    * Number of advance calls to hold before frames play; until delayCounter reaches it, draw
    * outputs nothing unless told to ignore pausing.
    */
   int delay;
   int delayCounter;

   public Animator() {
      if(sharedData == null) {
         GameDataReader reader = new GameDataReader();
         sharedData = reader.loadAnimation(268435455);
         reader.close();
      }

      this.setup(sharedData);
   }

   public Animator(FrameAnimInfo info) {
      this.setup(info);
   }

   private void setup(FrameAnimInfo info) {
      this.data = info;
      this.atlas = TextureFactory.acquire(this.data.textureAtlasName);
      this.startFrame = 0;
      this.frameCount = this.data.frameIds.length;
      this.frameIndex = 0;
      // frameIds needs at least one entry, since frame 0 is looked up here and its delay starts
      // the timer.
      this.currentRect = this.atlas.frames[this.data.frameIds[this.frameIndex]];
      LogUtil.debug("Animator", "init >> " + this.data.id);
      this.timer = new ElapsedTimer((long)this.data.frameDelays[this.frameIndex]);
      if(this.data.frameNames != null) {
         this.effects = new SoundClip[this.data.frameNames.length];

         for(int i = 0; i < this.effects.length; ++i) {
            if(!StringUtils.isBlank(this.data.frameNames[i])) {
               this.effects[i] = SoundManager.getInstance().getFileSound(this.data.frameNames[i]);
            }
         }


      }
   }

   /**
    * Wraps with modulo, then sends a wrap to 0 back to startFrame; with 4 frames, index 3 becomes
    * 0 and then startFrame. Plays the new frame's clip unless sound is muted.
    */
   private void nextFrame() {
      this.frameIndex = (this.frameIndex + 1) % this.frameCount;
      if(this.frameIndex == 0) {
         this.frameIndex = this.startFrame;
      }

      if(this.frameIndex > this.frameCount) {
         this.frameIndex = this.startFrame;
      }

      if(this.effects != null && this.effects[this.frameIndex] != null && !DeviceInfo.muteSound) {
         this.effects[this.frameIndex].play();
      }

   }

   public Animator copy() {
      // The new instance acquires the atlas again and so needs its own release; without usable
      // data it falls back to the shared default.
      return this.data != null && this.data.textureAtlasName != null?new Animator(this.data):new Animator();
   }

   public final void setDelay(int d) {
      this.delay = d;
      this.delayCounter = 0;
   }

   public final void draw(int x, int y, int frame, int size, boolean ignorePause, ImageDrawable out) {
      if(ignorePause || this.delayCounter >= this.delay && !this.paused) {
         // On a bad frame index or a missing atlas entry the error is logged and out keeps its
         // previous contents.
         if(this.atlas == null || this.atlas.frames == null || frame < 0 || frame >= this.data.frameIds.length || this.atlas.frames.length <= this.data.frameIds[frame]) {
            LogUtil.error("StoneLog", "animation " + this.data.id + " error");
            return;
         }

         this.currentRect = this.atlas.frames[this.data.frameIds[frame]];
         TextureEntry t = this.atlas.texture;
         int l = this.currentRect.x;
         int t1 = this.currentRect.y;
         int r = this.currentRect.x + this.currentRect.width;
         int b = this.currentRect.y + this.currentRect.height;
         // The destination is the region offset plus (x, y), minus data.loopCount or
         // data.frameCount, plus offsetY[frame] or flags[frame]. For example, offsetX 5, x 100,
         // loopCount 20 and offsetY 3 give left 88 and right 88 + width, so the frame keeps its
         // atlas size.
         int l1 = this.currentRect.offsetX + x - this.data.loopCount;
         int t2 = this.currentRect.offsetY + y - this.data.frameCount;
         int r1 = this.currentRect.offsetX + x - this.data.loopCount + this.data.offsetY[frame];
         int b1 = this.currentRect.offsetY + y - this.data.frameCount + this.data.flags[frame];
         l1 += this.data.offsetY[frame];
         t2 += this.data.flags[frame];
         r1 += this.currentRect.width;
         b1 += this.currentRect.height;
         // size is handed on as the ImageDrawable's color argument; the shorter overloads pass -1
         // or their flip value here.
         out.set(t, l, t1, r, b, l1, t2, r1, b1, size);
      }

   }

   public final void draw(int x, int y, int flip, ImageDrawable out) {
      this.draw(x, y, this.paused?0:this.frameIndex, flip, false, out);
   }

   public final void draw(int x, int y, ImageDrawable out) {
      this.draw(x, y, this.paused?0:this.frameIndex, -1, false, out);
   }

   public final void draw(ImageDrawable out) {
      this.draw(this.posX, this.posY, out);
   }

   /**
    * A second call finds data null and releases no atlas again; advance, tick and restart read the
    * timer, so they need an unreleased instance.
    */
   public void release() {
      if(this.data != null) {
         TextureFactory.release(this.data.textureAtlasName);
      }

      this.data = null;
      this.atlas = null;
      this.timer = null;
      this.listener = null;
      this.currentRect = null;
      if(this.effects != null) {
         SoundClip[] clips = this.effects;
         int count = clips.length;

         for(int i = 0; i < count; ++i) {
            SoundClip c = clips[i];
            if(c != null) {
               c.manager.unload(c.key);
            }
         }
      }

      this.effects = null;
   }

   /**
    * Unpauses and reloads the start frame's delay, but leaves the started flag and the delay
    * counter unchanged.
    */
   public final void restart() {
      this.paused = false;
      this.frameIndex = this.startFrame;
      this.timer.reset((long)this.data.frameDelays[this.frameIndex]);
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   public final void pause() {
      this.paused = true;
      this.frameIndex = this.startFrame;
   }

   public boolean advance() {
      if(this.listener != null && !this.started) {
         this.listener.onStart();
         this.started = true;
      }

      if(this.paused || this.timer.duration <= 0L) {
         return false;
      } else if(this.delayCounter < this.delay) {
         ++this.delayCounter;
         return true;
      } else if(this.timer.isExpired()) {
         // Frame 0's clip is played here because nextFrame only sounds the frame it moves to.
         if(this.frameIndex == 0 && this.effects != null && this.effects[this.frameIndex] != null && !DeviceInfo.muteSound) {
            this.effects[this.frameIndex].play();
         }

         // Callbacks fire for the frame whose delay just ran out, before moving on, so
         // onFrameStart fires when frame startFrame + 1 expires.
         if(this.listener != null) {
            if(this.frameIndex == this.startFrame + 1) {
               this.listener.onFrameStart();
            }

            if(this.frameIndex == this.listener.triggerFrame) {
               this.listener.onTrigger();
            }
         }

         // With 3 frames, expiries at frames 0 and 1 step forward; the expiry at frame 2 pauses,
         // calls onFinish and makes the method return false.
         if(this.frameIndex < this.frameCount - 1) {
            this.nextFrame();
            this.timer.reset((long)this.data.frameDelays[this.frameIndex]);
            return true;
         }

         this.paused = true;
         if(this.listener != null) {
            this.listener.onFinish();
         }
      }

      return !this.paused;
   }

   public void tick() {
      if(this.timer.duration > 0L && this.timer.isExpired()) {
         this.nextFrame();
         this.timer.reset((long)this.data.frameDelays[this.frameIndex]);
      }

   }

   public final void syncFrame() {
      int current = 0;
      if(!this.paused) {
         current = this.frameIndex;
      }

      int flags = GameConfig.defaultFlags;
   }

   public final int remainingFrames() {
      return this.frameCount - this.startFrame;
   }

   /**
    * Sums delays from startFrame through the last frame; with delays 100, 100 and 200 it returns
    * 400.
    */
   public final long totalDuration() {
      long total = 0L;

      for(int i = this.startFrame; i < this.frameCount; ++i) {
         total += (long)this.data.frameDelays[i];
      }

      return total;
   }

   public final boolean isPaused() {
      return this.paused;
   }

   public BaseDrawable obtainDrawable() {
      ImageDrawable image = DrawablePool.getInstance().obtainImage();
      this.draw(image);
      return image;
   }
}
