/*
 * Applies a hook status reply (ItemData) on the main thread. It always clears onhookState first.
 * With no time remaining it closes the hook popup and shows a one-button notice; otherwise it
 * passes the data to the panel's showReward. Finally it sets the action queue's hint from the
 * lapse value.
 */
package com.belnedex.onhook;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.req.battle3.ItemData;
import com.belnedex.uc.R;
import com.game.view.NoticePopup;

final class ShowStatusRunnable implements Runnable {
    final StatusCallback callback;
    private final ItemData info;

    ShowStatusRunnable(StatusCallback callback, ItemData info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        // Reset on every reply, before either branch runs.
        GameState.onhookState = 0;
        // Only an exact 0 takes this branch; any other value, negative included, goes to
        // showReward.
        if (this.info.remain == 0) {
            OnHookView panel = this.callback.panel;
            OnHookView.popupView.dismissIfShowing();
            GameActivity activity = GameActivity.instance;
            NoticePopup dialog = new NoticePopup(R.layout.singlebutton, activity);
            View view = dialog.getRootView();
            dialog.setBackgroundDrawable(null);
            TextView title = (TextView) view.findViewById(R.id.singlebutton_title);
            TextView notice = (TextView) view.findViewById(R.id.singlebutton_shownotice);
            TextView notice1 = (TextView) view.findViewById(R.id.singlebutton_shownotice1);
            Button ok = (Button) view.findViewById(R.id.singlebutton_OK);
            ((Button) view.findViewById(R.id.singlebutton_cancel)).setVisibility(View.GONE);
            // Cancel and the second notice line take no space.
            notice1.setVisibility(View.GONE);
            // OK dismisses the notice and then calls the panel's releaseResources.
            ok.setOnClickListener(new DismissAndRefreshListener(panel, dialog));
            title.setText(OnHookView.getString(R.string.onhook_notice));
            notice.setText(OnHookView.getString(R.string.onhook_short_time));
            notice1.setText("");
            dialog.showAt(view);
        } else {
            this.callback.panel.showReward(this.info);
        }
        // Example: lapse 12 gives the surplus label, then 12, then the code_time label; a lapse of
        // 0 or below shows the time-out text.
        if (this.info.lapse > 0) {
            ActionQueue queue = ActionQueue.getInstance();
            String str = OnHookView.getString(R.string.surplus);
            queue.hintText = new StringBuilder(String.valueOf(str)).append(this.info.lapse).append(OnHookView.getString(R.string.code_time)).toString();
        } else {
            ActionQueue queue = ActionQueue.getInstance();
            queue.hintText = OnHookView.getString(R.string.time_out);
        }
    }
}
