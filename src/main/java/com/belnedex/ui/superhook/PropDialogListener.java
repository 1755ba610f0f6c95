package com.belnedex.ui.superhook;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.belnedex.uc.R;

/**
 * Attached to itemHookButton. It asks for an item number and passes the text to
 * PropConfirmListener.
 */
final class  PropDialogListener implements OnClickListener{
    final SuperHookPanel panel;
    PropDialogListener(SuperHookPanel panel){
        this.panel = panel;
    }
    @Override
    public final void onClick(View v) {
        EditText textID = new EditText(panel.context);
        new AlertDialog.Builder(panel.context)
                .setTitle(
                        panel.context
                                .getString(R.string.ts_in_prop_number))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(textID)
                .setNegativeButton(
                        panel.context.getString(R.string.cancel),
                        null)
                .setPositiveButton(
                        panel.context.getString(R.string.ok),
                        new PropConfirmListener(this, textID))
                .show();
    }
}
