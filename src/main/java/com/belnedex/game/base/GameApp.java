/*
 * Runs the render side of the game on a 480x800 virtual screen. The constructor builds and
 * initialises GameLogic. create() sets up the camera, batch and input, then starts the logic
 * timer. Each frame, render() asks GameLogic for a fresh list of drawables and draws them in list
 * order. Touches go through GameInputProcessor to the same GameLogic, and dispose(), pause() and
 * resume() forward lifecycle events to it while releasing texture and text caches.
 */
package com.belnedex.game.base;

import com.belnedex.base.texture.ResManager;
import com.belnedex.base.texture.TextBatch;
import com.belnedex.base.texture.TextCache;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;

import tshine.gdx.ApplicationListener;
import tshine.gdx.Gdx;
import tshine.gdx.graphics.OrthographicCamera;

public final class GameApp
      implements ApplicationListener
{
      private ArrayList renderables;
      private TextBatch spriteBatch;
      private OrthographicCamera camera;
      GameLogic logic;
      /**
       * Negative (the default) means no pause. Zero or more makes render() sleep that many
       * milliseconds after each frame, which throttles the render thread.
       */
      public static int sleepMillis = -1;

      public GameApp()
      {
            renderables = new ArrayList();
            logic = new GameLogic(GameActivity.instance);
            logic.init();
      }
     
      public static void unloadAsync(TextureEntry textureDescriptor)
      {
           GameActivity.instance.postRunnable(new UnloadTextureTask(textureDescriptor));
      }

      public final GameLogic getLogic() {
            return logic;
      }
      
      public final void create()
      {
            camera = new OrthographicCamera();
            // The same fixed 480x800 size is used in resize(), where scaleX and scaleY are derived
            // from it.
            camera.setToOrtho(false, 480F, 800F);
            spriteBatch = new TextBatch();
            spriteBatch.setProjectionMatrix(camera.combined);
            Gdx.input.setInputProcessor(new GameInputProcessor(this));
            logic.startTimer();
      }
      
      public final void dispose()
      {
            // Releases the map and battle modules first, then clears the running flag and cancels
            // the timer. After cancelTimer this GameLogic cannot be started again, because a
            // cancelled java.util.Timer rejects new tasks.
            spriteBatch.dispose();
            logic.disposeModules();
            logic.stopRunning();
            logic.cancelTimer();
            ResManager.getInstance().dispose();
            TextCache.disposeAll();
      }

      public final void pause()
      {
            logic.pause();
            // Text textures are released on every pause as well as on dispose.
            TextCache.disposeAll();
      }
      
      public final void render()
      {
            ResManager.getInstance().update();
            renderables.clear();
            // The pool is reset before the list is refilled, so drawables obtained in an earlier
            // frame must not be kept. fillRenderList takes new ones from the pool.
            DrawablePool.getInstance().reset();
            logic.fillRenderList(renderables);
            Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            // 0x4000 is the OpenGL colour buffer bit, so only colour is cleared, to opaque-less
            // black.
            Gdx.gl.glClear(0x4000);
            spriteBatch.begin();
            if(renderables != null && renderables.size() > 0)
                  for(int i = 0; i < renderables.size(); i++)
                  {
                        BaseDrawable drawable = (BaseDrawable)renderables.get(i);
                        if(drawable != null)
                              drawable.render(spriteBatch);
                  }

          spriteBatch.end();
          if(sleepMillis >= 0)
              try
              {
                  Thread.sleep(sleepMillis);
              }
              catch(InterruptedException interruptedexception)
              {
                  interruptedexception.printStackTrace();
              }
          TextCache.evictStale();
      }
      
      public final void resize(int width, int height)
      {
            LogUtil.debug("resize", "" + width + "," + height);
            DeviceInfo.screenWidth = width;
            DeviceInfo.screenHeight = height;
            // These are factors from real pixels to the virtual screen. A 1080x1920 screen gives
            // scaleX 480/1080 ≈ 0.444 and scaleY 800/1920 ≈ 0.417.
            DeviceInfo.scaleX = 480.0 / DeviceInfo.screenWidth;
            DeviceInfo.scaleY = 800.0 / DeviceInfo.screenHeight;
      }
      
      public final void resume()
      {
            logic.resume();
      }
}
