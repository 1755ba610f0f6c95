package com.belnedex.ui.superhook;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.game.action.MapController;
import com.belnedex.uc.R;
import com.belnedex.utils.StringUtils;

final class DialogSceneConfirmListener implements DialogInterface.OnClickListener {
    final DialogSceneDialogListener parentListener;
    private final EditText input;
    DialogSceneConfirmListener(DialogSceneDialogListener parentListener, EditText input){
        this. parentListener = parentListener;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString().trim();
        // Blank or non-numeric text only shows a hint toast.
        if (StringUtils.isBlank(text)
                || !StringUtils.isNumeric(text)) {
            Toast.makeText(
                    parentListener.panel.context,
                    parentListener.panel.context
                            .getString(R.string.ts_in_scene_id), Toast.LENGTH_SHORT)
                    .show();
        } else {
            int id = Integer.parseInt(text);
            // A valid id goes to MapController.requestRanking. The dialog closes either way.
            MapController.getInstance().requestRanking(id);
        }
        dialog.dismiss();
    }
}
