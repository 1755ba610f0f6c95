package com.belnedex.ui.superhook;

import android.content.DialogInterface;
import android.widget.EditText;

import com.belnedex.game.base.GameLogic;
import com.belnedex.utils.StringUtils;

/**
 * Despite their names, textX holds the animation number field, textY the x field and textZ the y
 * field.
 */
final class AnimInputConfirmListener implements DialogInterface.OnClickListener {
    private final EditText textX;
    private final EditText textY;
    private final EditText textZ;
    final PlayerAnimDialogListener parentTask;
    AnimInputConfirmListener(PlayerAnimDialogListener parentTask, EditText textX, EditText textY, EditText textZ) {
        this.parentTask = parentTask;
        this.textX = textX;
        this.textY = textY;
        this.textZ = textZ;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Blank fields fall back to these defaults. For example, entering only 5 plays animation 5
        // at (240, 400). The command is queued on GameLogic and is not run here.
        int id = -1, x = 240, y = 400;
        if (!StringUtils.isBlank(textX.getText().toString().trim()))
            id = Integer.parseInt(textX.getText()
                    .toString().trim());
        if (!StringUtils.isBlank(textY.getText().toString().trim()))
            x = Integer.parseInt(textY.getText().toString()
                    .trim());
        if (!StringUtils.isBlank(textZ.getText().toString().trim()))
            y = Integer.parseInt(textZ.getText().toString()
                    .trim());
        // an empty animation number stops the current animation
        if (id == -1)
            GameLogic.getInstance().addCommand(new StopAnimationTask(this));
        else
            GameLogic.getInstance().addCommand(new PlayAnimationTask(this, id, x, y));
        dialog.dismiss();
    }
}
