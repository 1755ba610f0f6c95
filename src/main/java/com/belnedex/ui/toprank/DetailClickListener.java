/*
 * Opens the full detail window for the last tapped row. The small info panel is hidden first. In
 * the pet tab a pet window, otherwise a role popup, is created on first use and reused after that.
 * The window is then shown and asked to load selectedId.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    DetailClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.rolePanel.setVisibility(View.GONE);
        if (this.owner.mode == 4) {
            if (this.owner.petDialog == null)
                this.owner.petDialog = new PetDetailWindow(this.owner.parentView, this.owner.context);

            this.owner.petDialog.showAtCenter();
            this.owner.petDialog.requestPet(this.owner.selectedId);
            return;
        }

        if (this.owner.roleDialog == null)
            this.owner.roleDialog = new RoleDetailPopup(this.owner.parentView, this.owner.context);

        this.owner.roleDialog.showAtAnchor();
        this.owner.roleDialog.requestRoleData(this.owner.selectedId);
    }

    private final TopRankPanel owner;
}
