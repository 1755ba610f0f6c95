/*
 * Touch data passed from GameInputProcessor to GameLogic: raw screen coordinates, and action 0 for
 * down or 1 for up.
 */
package com.belnedex.game.base;

public final class TouchEvent
{
      final GameApp app;

      public TouchEvent(GameApp gameApp)
      {
            app = gameApp;
      }

      public int screenX;
      public int screenY;
      public int action;
}
