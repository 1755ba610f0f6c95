/*
 * Shows a non-closable dialog offering to add power, where the quoted amount doubles with the
 * panel's stage index. OK hands that amount and the dialog to StartClickListener, and Cancel hands
 * the dialog to DismissClickListener.
 */
package com.belnedex.ui.copy;

import android.text.Html;
import android.view.View;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class AddPowerDialogListener
	implements android.view.View.OnClickListener
{
	final MainCopyPanel2 panel;

	AddPowerDialogListener(MainCopyPanel2 screen)
	{
		panel = screen;
	}

	public final void onClick(View view)
	{
		MessageBox messagebox = new MessageBox(panel.context);
		messagebox.setClosable(false);
		messagebox.setIconType(1);
		messagebox.setTitle(panel.context.getString(R.string.maincopy_addpower_title));
		// The amount is 5 times 2 to the power of stageIndex, so stage 0 gives 5 and stage 3 gives
		// 40.
		int i = (int)(5D * Math.pow(2D, panel.stageIndex));
		messagebox.setMessage(Html.fromHtml(String.format(panel.context.getString(R.string.maincopy_addpower_tips), new Object[] {
			Integer.valueOf(i)
		})));
		messagebox.addLongButton(R.string.ok, new StartClickListener(this, i, messagebox));
		messagebox.addLongButton(R.string.cancel, new DismissClickListener(this, messagebox));
		messagebox.show();
	}
}
