package com.belnedex.ui.superhook;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.belnedex.uc.R;

/**
 * Asks for one module id. The field has no numeric input type, so TestModuleConfirmListener checks
 * the text itself.
 */
final class TestModuleDialogListener implements OnClickListener {
    final SuperHookPanel panel;
    TestModuleDialogListener(SuperHookPanel panel){
        this.panel= panel;
    }
    @Override
    public final void onClick(View v) {
        EditText textID = new EditText(panel.context);
        new AlertDialog.Builder(panel.context)
                .setTitle(
                        panel.context
                                .getString(R.string.ts_in_testmodule_function))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(textID)
                .setNegativeButton(
                        panel.context.getString(R.string.cancel),
                        null)
                .setPositiveButton(
                        panel.context.getString(R.string.ok),
                        new TestModuleConfirmListener(this, textID))
                .show();
    }
}
