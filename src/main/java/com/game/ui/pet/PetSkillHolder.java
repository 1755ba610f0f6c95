/*
 * Caches a slot's icon view so PetSkillAdapter reuses recycled cells.
 */
package com.game.ui.pet;

import android.widget.ImageView;

final class PetSkillHolder {
    public ImageView icon;
}
