/*
 * Feeds the pet pick popup's list: each row is a PetInfo from the shared list, drawn as the
 * monster image inside a frame for the pet's quality. getCount and getItem read the list directly,
 * so the rows follow whatever the list holds when the list view asks.
 */
package com.belnedex.ui.petfusion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.UiHelper;

import java.util.List;

/**
 * Pets of the pick popup, each shown as its image in its quality frame. Rows are read from the
 * same list PetSelectListener indexes.
 */
final class ListAdapterHolder extends BaseAdapter {
	private final Context context;
	/**
	 * A raw list whose elements must be PetInfo, because getView casts each one when it draws it.
	 */
	private final List pets;

	ListAdapterHolder(Context context, List pets) {
		this.context = context;
		this.pets = pets;
	}

	@Override
	public final int getCount() {
		return pets.size();
	}

	@Override
	public final Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A null parent means the row root's layout parameters are not resolved against the
			// list. A recycled row skips this step and only has its image replaced below.
			convertView = LayoutInflater.from(context).inflate(R.layout.select_pet_list_content, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.select_pet_image);
		PetInfo pet = (PetInfo) pets.get(position);
		// The bitmap file name comes from the monster id and the frame from the quality. Both are
		// redone on every call, even for a recycled row.
		GameConfig.setQualityStyle(pet.quality, image, null,
				BitmapUtils.loadDensityBitmap(UiHelper.getMonsterImageName(pet.monsterId)));
		return convertView;
	}
}
