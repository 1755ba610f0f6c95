/*
 * Exit button handler that ShowHookInfoRunnable installs on peopleButton2: it finishes the
 * activities tracked by ContextUtil, then kills the app's own process and calls System.exit(1).
 */
package com.belnedex.onhook;

import android.os.Process;
import android.view.View;

import com.belnedex.utils.ContextUtil;

final class ExitClickListener implements View.OnClickListener {
    final OnHookView panel;

    ExitClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        ContextUtil.getInstance().finishActivities();
        Process.killProcess(Process.myPid());
        System.exit(1);
        this.panel.bgLayout.setBackgroundResource(0);
        this.panel.bgLayout.setBackgroundDrawable(null);
        if (this.panel.bgDrawable.getBitmap() != null && !this.panel.bgDrawable.getBitmap().isRecycled()) {
            this.panel.bgDrawable.getBitmap().recycle();
        }
        OnHookView.titleImage.setBackgroundResource(0);
        this.panel.titleBg.setBackgroundResource(0);
        this.panel.pauseButton.setBackgroundResource(0);
        this.panel.peopleButton1.setBackgroundResource(0);
        this.panel.peopleButton2.setBackgroundResource(0);
    }
}
