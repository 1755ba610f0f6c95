/*
 * Adapts input events to GameLogic. Only touch down and touch up are forwarded, and only while
 * TeachConst.curTeach is -1. Each one is wrapped in a new TouchEvent with action 0 or 1 and the
 * raw screen coordinates. Keys and drags are left unhandled by returning false.
 */
package com.belnedex.game.base;

import com.belnedex.ui.guide.TeachConst;

import tshine.gdx.InputProcessor;

public final class GameInputProcessor
      implements InputProcessor
{

      public GameInputProcessor(GameApp gameApp) {
            app = gameApp;
      }

      public final boolean keyDown(int i) {
            return false;
      }

      public final boolean keyTyped(char c) {
            return false;
      }

      public final boolean keyUp(int i){
            return false;
      }
      
      public final boolean touchDown(int x, int y, int i, int button){
            // While a tutorial step is set, the touch is dropped but still reported as handled,
            // because true is returned. The pointer index and button are ignored in both touch
            // methods.
            if (TeachConst.curTeach == -1) {
                  TouchEvent touchEvent = new TouchEvent(app);
                  touchEvent.action = 0;
                  touchEvent.screenX = x;
                  touchEvent.screenY = y;
                  app.logic.handleTouch(touchEvent);
            }
          return true;
      }

      public final boolean touchDragged(int i, int j, int k)
      {
          return false;
      }

      public final boolean touchUp(int x, int y, int i, int button)
      {
            if (TeachConst.curTeach == -1) {
                  TouchEvent touchEvent = new TouchEvent(app);
                  touchEvent.action = 1;
                  touchEvent.screenX = x;
                  touchEvent.screenY = y;
                  app.logic.handleTouch(touchEvent);
            }
          return true;
      }

      final GameApp app;
}
