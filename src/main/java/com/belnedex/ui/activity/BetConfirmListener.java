/*
 * Runs when the bet button is pressed. It reads the typed amount into betAmount, fills the
 * confirmation dialog with that amount and the two sides of the current pairing, and shows it. The
 * dialog's buttons get ConfirmBetListener, which sends the bet, and CancelBetListener, which only
 * closes the dialog.
 */
package com.belnedex.ui.activity;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BetConfirmListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	BetConfirmListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		String inputNum=owner.betInput.getText().toString();
		// Only an empty field takes this branch, since every string contains the empty string.
		// BetTextWatcher clears the field whenever it holds a non-digit.
		if(inputNum.contains("")&&inputNum.length()<=0)
		{
			MessageUtils.showToast(R.string.guesseight_numbernotnull);
		}else{						
			// ConfirmBetListener sends this field later, so this is the amount used when the
			// player confirms.
			owner.betAmount=Integer.valueOf(owner.betInput.getText().toString());
			Button yesBt;
			Button noBt;
			TextView noticeText;		
			TextView subText;
			TextView titleText;
			TextView fontMoneyText;


			// The same dialog view is reused on every press, so each visibility and text is set
			// again here.
			yesBt = (Button)owner.betDialogView.findViewById(R.id.singlebutton_OK);
			noBt = (Button)owner.betDialogView.findViewById(R.id.singlebutton_cancel);
			noticeText = (TextView)owner.betDialogView.findViewById(R.id.singlebutton_shownotice);
			subText=(TextView)owner.betDialogView.findViewById(R.id.singlebutton_shownotice1);
			titleText=(TextView)owner.betDialogView.findViewById(R.id.singlebutton_title);
			fontMoneyText=(TextView)owner.betDialogView.findViewById(R.id.bet_money);
			fontMoneyText.setVisibility(View.VISIBLE);		
			titleText.setText(R.string.guesseight_situation);
			subText.setVisibility(View.GONE);
			noBt.setVisibility(View.VISIBLE);		
			fontMoneyText.setText(Html.fromHtml(String.format(owner.context.getString(R.string.gueess_bet_money),owner.betAmount)));				
			String sectle1=owner.context.getString(R.string.taoist);
			String secte2=owner.context.getString(R.string.army);
			String secte3=owner.context.getString(R.string.swords);
			// guessType comes from the server's gangId, and each value 1 to 3 formats a different
			// pair of side names with leftIndex and rightIndex. For example, type 2 with 3 and 5
			// gives the army name, "3, ", the swords name and 5. Any other value leaves the notice
			// text as it was.
			if(owner.guessType==1)
			  noticeText.setText(Html.fromHtml(String.format(owner.context.getString(R.string.gueess_bet_gid1),sectle1,owner.leftIndex+", ",secte2,owner.rightIndex)));
		    if(owner.guessType==2)
			  noticeText.setText(Html.fromHtml(String.format(owner.context.getString(R.string.gueess_bet_gid2),secte2,owner.leftIndex+", ",secte3,owner.rightIndex)));
		    if(owner.guessType==3)
			  noticeText.setText(Html.fromHtml(String.format(owner.context.getString(R.string.gueess_bet_gid3),secte3,owner.leftIndex+", ",sectle1,owner.rightIndex)));

			// New listeners are attached on each press and replace the ones from the previous
			// press.
			yesBt.setOnClickListener(new ConfirmBetListener(owner));
			noBt.setOnClickListener(new CancelBetListener(owner));
			owner.betDialog.showAt(owner.betDialogView);
		}

	}
}
