/*
 * Returns true from onTouch, consuming every touch on the attached view so touches never reach
 * views lying beneath it.
 */
package com.belnedex.game.junior;

import android.view.MotionEvent;
import android.view.View;

final class TouchBlocker implements View.OnTouchListener {

    /** 所属任务框实例 */
    final TaskBoxView owner;

    /**
     * 创建触摸拦截对象
     *
     * @param owner
     */
    TouchBlocker(TaskBoxView owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
