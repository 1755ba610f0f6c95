/*
 * Checks betInput after every edit. It clears the field and shows a toast when the text is longer
 * than six GBK bytes, starts with 0, or holds any non-digit character.
 */
package com.belnedex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

final class BetTextWatcher implements TextWatcher {
	final GuessEightPanel owner;
	
	BetTextWatcher(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
	   int guessMaxInt=6;
	   // Length is counted in GBK bytes; for the ASCII digits allowed here that equals the
	   // character count, so "1234567" is cleared.
	   int betLength = StringUtils.getByteLength("GBk", s.toString());	
	   String betString=s.toString();	   
	   char[] numInt={'0','1','2','3','4','5','6','7','8','9'};
	   
	   if(betLength>guessMaxInt)
	   {
		   MessageUtils.showToast(R.string.guesseight_limit);
		   // Clearing the field runs this watcher again with empty text, which also shows the
		   // guesseight_notnull toast.
		   owner.betInput.setText("");		   
	   }
	   if(betLength==0) 
		   MessageUtils.showToast(R.string.guesseight_notnull);
	   
	   if(betLength>0&&(betString.charAt(0)=='0'))
	   {
		   MessageUtils.showToast(R.string.guesseight_notlegal);
		   owner.betInput.setText("");		 
	   }
	   // Each character is compared with the ten digits. The first miss, such as the "a" in "12a",
	   // clears the field and ends the scan.
	   for(int i=0;i<betString.length();i++)
	   {		   
		   boolean isCom=false;		
		   for(int j=0;j<numInt.length;j++)
		   {
			   if(betString.charAt(i)==numInt[j])
				   isCom=true;				   
		   }
		   if(!isCom)
		   {
			   MessageUtils.showToast(R.string.guesseight_notlegal);
			   owner.betInput.setText("");	
			   return;
		   }
	   }   
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}


	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
