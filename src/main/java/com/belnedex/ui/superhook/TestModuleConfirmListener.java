package com.belnedex.ui.superhook;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.ui.guide.ModulePopup;
import com.belnedex.utils.StringUtils;

final class TestModuleConfirmListener implements DialogInterface.OnClickListener {
    final TestModuleDialogListener parentListener;
    private final EditText input;
    TestModuleConfirmListener(TestModuleDialogListener parentListener, EditText input){
        this.parentListener= parentListener;
        this.input = input;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        // Blank or non-numeric text only shows a hint toast and opens nothing. The dialog is
        // dismissed in both cases.
        if (StringUtils.isBlank(text)
                || !StringUtils.isNumeric(text)) {
            Toast.makeText(
                    parentListener.panel.context,
                    parentListener.panel.context
                            .getString(R.string.ts_in_testmodule_id), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // A valid id opens a ModulePopup for that id.
            int id;
            try {
                id = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                Toast.makeText(
                        parentListener.panel.context,
                        parentListener.panel.context
                                .getString(R.string.ts_in_testmodule_id), Toast.LENGTH_SHORT)
                        .show();
                dialog.dismiss();
                return;
            }
            new ModulePopup(parentListener.panel.context,id)
                    .show();
        }
        dialog.dismiss();
    }
}
