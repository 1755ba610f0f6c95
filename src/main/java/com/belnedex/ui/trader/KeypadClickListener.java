/*
 * Turns keypad presses into the purchase count. Each press parses countView and applies the key.
 * It writes back the count and the formatted total only when the new value stays within limits.
 * Through inputDirty, the first press after the popup opens starts from zero.
 */
package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.uc.R;

// Referenced classes of package com.belnedex.ui.trader:
//            TraderPopup

final class KeypadClickListener
        implements android.view.View.OnClickListener
{

    final TraderPopup owner;

    KeypadClickListener(TraderPopup traderpopup)
    {
        owner = traderpopup;
    }

    @Override
    public final void onClick(View view)
    {
        // Until a key is pressed, countView shows the 1 set by fillItem. Clearing it here means
        // that pressing 5 first gives 5, not 15.
        if (!owner.inputDirty)
        {
            owner.countView.setText("0");
        }
        int i = Integer.parseInt(owner.countView.getText().toString());
        switch (view.getId())
        {
        default:
            break;

        case R.id.trader_keyboard_0:
            owner.inputDirty = true;
            i = i * 10 + 0;
            break;

        case R.id.trader_keyboard_1:
            owner.inputDirty = true;
            i = i * 10 + 1;
            break;

        case R.id.trader_keyboard_2:
            owner.inputDirty = true;
            i = i * 10 + 2;
            break;

        case R.id.trader_keyboard_3:
            owner.inputDirty = true;
            i = i * 10 + 3;
            break;

        case R.id.trader_keyboard_4:
            owner.inputDirty = true;
            i = i * 10 + 4;
            break;

        case R.id.trader_keyboard_5:
            owner.inputDirty = true;
            i = i * 10 + 5;
            break;

        case R.id.trader_keyboard_6:
            owner.inputDirty = true;
            i = i * 10 + 6;
            break;

        case R.id.trader_keyboard_7:
            owner.inputDirty = true;
            i = i * 10 + 7;
            break;

        case R.id.trader_keyboard_8:
            owner.inputDirty = true;
            i = i * 10 + 8;
            break;

        case R.id.trader_keyboard_9:
            owner.inputDirty = true;
            i = i * 10 + 9;
            break;

        case R.id.trader_keyboard_arrow:
            owner.inputDirty = true;
            i /= 10;
            break;

        // The c key falls through into the clean case, so both keys reset the count to 0.
        case R.id.trader_keyboard_c:
            owner.inputDirty = true;
            // fall through

        case R.id.trader_keyboard_clean:
            owner.inputDirty = true;
            i = 0;
            break;
        }
        // A count of 10000 or more, or a total above Integer.MAX_VALUE, is dropped, and the views
        // keep their old text. For example, unitPrice 300000 times 8000 gives 2400000000, which is
        // rejected.
        if (i < 10000)
        {
            // Widening unitPrice to long first stops the product from overflowing before the
            // check.
            long l = (long) owner.unitPrice * i;
            if (l <= 0x7fffffffL)
            {
                owner.countView.setText(String.valueOf(i));
                owner.totalView.setText(String.format(owner.totalFormat, new Object[] {
                    Long.valueOf(l)
                }));
            }
        }
    }
}
