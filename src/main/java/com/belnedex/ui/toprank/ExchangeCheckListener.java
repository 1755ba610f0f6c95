/*
 * Turns a checked tab radio button into a tab index and switches the panel to that tab.
 */
package com.belnedex.ui.toprank;

import android.widget.RadioGroup;

import com.belnedex.uc.R;

final class ExchangeCheckListener implements RadioGroup.OnCheckedChangeListener {
    ExchangeCheckListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int i = 0;

        // ex1 to ex4 map to tabs 1 to 4, so ex3 loads TYPE_CODES[3] = 2. Any other id, such as -1
        // when the group is cleared, keeps tab 0.
        switch (checkedId) {
        case R.id.ex1:
            i = 1;
            break;
        case R.id.ex2:
            i = 2;
            break;
        case R.id.ex3:
            i = 3;
            break;
        case R.id.ex4:
            i = 4;
            break;
        }

        owner.switchMode(i);
    }

    private final TopRankPanel owner;
}
