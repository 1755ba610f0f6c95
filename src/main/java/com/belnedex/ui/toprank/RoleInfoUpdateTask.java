/*
 * Shows the player detail panel on the main thread for the info RoleInfoCallback stored in
 * owner.roleInfo. It writes the level, power, camp, gang field, school, portrait, ID and name. It
 * then makes the panel visible, with the role layout in front of the pet layout.
 */
package com.belnedex.ui.toprank;

import android.text.Html;

import android.view.View;
import com.belnedex.uc.R;

final class RoleInfoUpdateTask implements Runnable {
    RoleInfoUpdateTask(RoleInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.owner.levelValueText.setText(new StringBuilder(String.valueOf(this.callback.owner.roleInfo.level))
                .toString());
        this.callback.owner.swordText.setText(new StringBuilder(String.valueOf(this.callback.owner.roleInfo.battlePower))
                .toString());

        String country = "";
        // Camps 1 to 5 each pick a country string; any other camp leaves the text empty.
        switch (this.callback.owner.roleInfo.camp) {
        case 1:
            country = this.callback.owner.context.getString(R.string.ts_country_xuan);
            break;
        case 2:
            country = this.callback.owner.context.getString(R.string.ts_country_luo);
            break;
        case 3:
            country = this.callback.owner.context.getString(R.string.ts_country_qin);
            break;
        case 4:
            country = this.callback.owner.context.getString(R.string.ts_country_yan);
            break;
        case 5:
            country = this.callback.owner.context.getString(R.string.ts_country_lian);
            break;
        default:
            break;
        }
        this.callback.owner.countryText.setText(country);

        this.callback.owner.gangText.setText(this.callback.owner.roleInfo.face);
        // The portrait slot is shared with the pet view, so the pet image is hidden first.
        this.callback.owner.petImage.setVisibility(View.INVISIBLE);
        this.callback.owner.roleImage.setVisibility(View.VISIBLE);
        // Groups 1, 2 and 3 each set the school and a portrait chosen by sex: 0 picks the female
        // image and anything else the male one. A group outside 1 to 3 leaves the school text and
        // portrait as they were.
        if (this.callback.owner.roleInfo.group == 1) {
            this.callback.owner.schoolText.setText(this.callback.owner.context.getString(R.string.ts_canglong));
            if (this.callback.owner.roleInfo.sex == 0) {
                this.callback.owner.roleImage.setImageResource(R.drawable.role_army_female);
            } else
                this.callback.owner.roleImage.setImageResource(R.drawable.role_army_male);

        }

        if (this.callback.owner.roleInfo.group == 2) {
            this.callback.owner.schoolText.setText(this.callback.owner.context.getString(R.string.ts_taiqing));
            if (this.callback.owner.roleInfo.sex == 0) {
                this.callback.owner.roleImage.setImageResource(R.drawable.role_taoist_female);
            } else
                this.callback.owner.roleImage.setImageResource(R.drawable.role_taoist_male);
        }

        if (this.callback.owner.roleInfo.group == 3) {
            this.callback.owner.schoolText.setText(this.callback.owner.context.getString(R.string.ts_xiayin));
            if (this.callback.owner.roleInfo.sex == 0) {
                this.callback.owner.roleImage.setImageResource(R.drawable.role_swords_female);
            } else
                this.callback.owner.roleImage.setImageResource(R.drawable.role_swords_male);
        }

        this.callback.owner.idText.setVisibility(View.VISIBLE);

        // The social_id string is formatted with the playerId and parsed as HTML, so markup in
        // that string shows as styled text.
        String strHtml = String.format(this.callback.owner.context.getString(R.string.social_id),
                this.callback.owner.roleInfo.playerId);
        this.callback.owner.idText.setText(Html.fromHtml(strHtml));
        this.callback.owner.nameText.setText(this.callback.owner.roleInfo.name);
        // The panel is shown only after every field is set, and the layout visibility undoes what
        // a pet-row tap set.
        this.callback.owner.rolePanel.setVisibility(View.VISIBLE);
        this.callback.owner.roleDetailLayout.setVisibility(View.VISIBLE);
        this.callback.owner.petDetailLayout.setVisibility(View.INVISIBLE);
    }

    private final RoleInfoCallback callback;
}
