package com.belnedex.ui.superhook;

import android.content.DialogInterface;
import android.widget.EditText;

import com.belnedex.game.base.GameLogic;
import com.belnedex.utils.StringUtils;

final class AnimInputConfirmListener implements DialogInterface.OnClickListener {
    private final EditText textID;
    private final EditText textX;
    private final EditText textY;
    final PlayerAnimDialogListener parentTask;
    AnimInputConfirmListener(PlayerAnimDialogListener parentTask, EditText textID, EditText textX, EditText textY) {
        this.parentTask = parentTask;
        this.textID = textID;
        this.textX = textX;
        this.textY = textY;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Blank fields fall back to these defaults. For example, entering only 5 plays animation 5
        // at (240, 400). The command is queued on GameLogic and is not run here.
        int id = -1, x = 240, y = 400;
        if (!StringUtils.isBlank(textID.getText().toString().trim()))
            id = Integer.parseInt(textID.getText()
                    .toString().trim());
        if (!StringUtils.isBlank(textX.getText().toString().trim()))
            x = Integer.parseInt(textX.getText().toString()
                    .trim());
        if (!StringUtils.isBlank(textY.getText().toString().trim()))
            y = Integer.parseInt(textY.getText().toString()
                    .trim());
        // an empty animation number stops the current animation
        if (id == -1)
            GameLogic.getInstance().addCommand(new StopAnimationTask(this));
        else
            GameLogic.getInstance().addCommand(new PlayAnimationTask(this, id, x, y));
        dialog.dismiss();
    }
}
