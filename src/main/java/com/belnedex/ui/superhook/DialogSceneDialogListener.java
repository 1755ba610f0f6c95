package com.belnedex.ui.superhook;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.belnedex.uc.R;

/**
 * Attached to talkHookButton. It asks for a scene id in a plain text field, which
 * DialogSceneConfirmListener checks.
 */
final class DialogSceneDialogListener implements OnClickListener {
    final SuperHookPanel panel;

    DialogSceneDialogListener(SuperHookPanel panel) {
        this.panel = panel;
    }
    @Override
    public final void onClick(View v) {
        EditText sceneTextId = new EditText(panel.context);

        new AlertDialog.Builder(panel.context)
                .setTitle(panel.context.getString(R.string.ts_in_dialoguescene_id))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(sceneTextId)
                .setNegativeButton(panel.context.getString(R.string.cancel), null)
                .setPositiveButton(
                        panel.context.getString(R.string.ok),
                        new DialogSceneConfirmListener(this,sceneTextId)
                ).show();
    }
}
