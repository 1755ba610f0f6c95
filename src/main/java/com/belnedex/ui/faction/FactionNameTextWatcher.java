/*
 * Watches the name input and acts only after a change: when the text becomes blank, it resets the
 * input's text color to white.
 */
package com.belnedex.ui.faction;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.belnedex.utils.StringUtils;

/*
 * 名称输入监听
 */
final class FactionNameTextWatcher implements TextWatcher {

    final FactionPanel owner;

    FactionNameTextWatcher(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Non-blank text leaves the current color unchanged.
        if (StringUtils.isBlank(s.toString())) {
            owner.importInput.setTextColor(Color.WHITE);
        }
    }
}
