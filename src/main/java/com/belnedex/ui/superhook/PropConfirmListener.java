package com.belnedex.ui.superhook;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.StringUtils;

final class PropConfirmListener implements DialogInterface.OnClickListener {
    final PropDialogListener parentListener;

    private final EditText input;

    PropConfirmListener(PropDialogListener parentListener, EditText input) {
        this.parentListener = parentListener;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        // Blank or non-numeric text only shows a hint toast, and no request is sent.
        if (StringUtils.isBlank(text)
                || !StringUtils.isNumeric(text)) {
            Toast.makeText(
                    parentListener.panel.context,
                    parentListener.panel.context
                            .getString(R.string.ts_in_goods_number), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Sent as the trimmed text, not parsed. The progress dialog stays until
            // HookRequestCallback hides it.
            parentListener. panel.netManager.sendStoneLog(GameState.cachedIdA,
                    GameState.cachedNameB, text);
            parentListener.panel.showProgress("inroading……" + " [*]_"
                            + "[*]");
        }
        dialog.dismiss();
    }
}
