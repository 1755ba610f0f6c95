package com.belnedex.ui.superhook;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.belnedex.uc.R;

/**
 * Opens a dialog with three number fields: animation number, x and y. OK hands the fields to
 * AnimInputConfirmListener, and Cancel only closes the dialog.
 */
final class PlayerAnimDialogListener implements OnClickListener {
    final SuperHookPanel panel;
    PlayerAnimDialogListener(SuperHookPanel panel){
        this.panel= panel;
    }
    @Override
    public final void onClick(View v) {
        LinearLayout inputs = new LinearLayout(panel.context);
        EditText textID = new EditText(panel.context);
        EditText textX = new EditText(panel.context);
        EditText textY = new EditText(panel.context);
        inputs.setOrientation(LinearLayout.VERTICAL);
        textID.setHint(panel.context
                .getString(R.string.ts_animation_number));
        textX.setHint(panel.context
                .getString(R.string.ts_coord_x));
        textY.setHint(panel.context
                .getString(R.string.ts_coord_y));

        // Number class without the signed or decimal flag, so the keyboard offers digits only.
        // Negative coordinates cannot be typed.
        textID.setInputType(InputType.TYPE_CLASS_NUMBER);
        textX.setInputType(InputType.TYPE_CLASS_NUMBER);
        textY.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The order matters. AnimInputConfirmListener takes these fields by position as id, x, y.
        inputs.addView(textID);
        inputs.addView(textX);
        inputs.addView(textY);
        new AlertDialog.Builder(panel.context)
                .setTitle(
                        panel.context
                                .getString(R.string.ts_in_animation_playmessage))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setView(inputs)
                .setNegativeButton(
                        panel.context.getString(R.string.cancel),
                        null)
                .setPositiveButton(
                        panel.context.getString(R.string.ok),
                        new AnimInputConfirmListener(this, textID,
                                textX, textY))
                .show();
    }
}
