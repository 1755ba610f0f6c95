/*
 * Validates the activation code field after each edit and records the result in the owner's ready
 * flag, which ActivateSubmitListener checks before sending. A non-empty entry passes only if every
 * character matches one of the owner's validCodes values. Otherwise an error toast is shown.
 */
package com.belnedex.ui.gift;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ActivationCodeWatcher implements TextWatcher
{
	final GiftView owner;

	ActivationCodeWatcher(GiftView g)
	{
		this.owner = g;
	}
	
	@Override
	public final void afterTextChanged(Editable editable) 
	{	
		// Emptying the field shows a toast and clears codeValid.
		if (owner.inputField.getText().toString().length()<=0)	
		{
			owner.ready = false;
			MessageUtils.showToast(GiftView.context.getString(R.string.ts_activate_empty), Toast.LENGTH_SHORT, 0);
		}
		else if (!owner.inputField.getText().toString().equals(""))
		{
			// Characters are compared to the Integer code values in validCodes. For example, with
			// only 'A' and 'B' listed, "AB" passes, while "A1" fails at '1' and checking stops
			// there.
			String inputString = editable.toString();
			boolean inputStringOK = true;
			
			// every character must be one of the allowed ones
			for(int i=0; i<inputString.length(); i++)
			{
				boolean inputOK = false;
				for(int j=0; j<owner.validCodes.size(); j++)
				{
					if(inputString.charAt(i) == ((Integer)owner.validCodes.get(j)).intValue())
					{
						inputOK = true;
					}
				}
				
				if(!inputOK)
				{
					inputStringOK = false;
					break;
				}
			}
			
			if(!inputStringOK)
			{
				owner.ready = false;
				
				MessageUtils.showToast(GiftView.context.getString(R.string.ts_activate_error), Toast.LENGTH_SHORT, 0);
			}
			else
				owner.ready = true;
		}
		else
		{
			MessageUtils.showToast(GiftView.context.getString(R.string.ts_activate_empty), Toast.LENGTH_SHORT, 0);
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
