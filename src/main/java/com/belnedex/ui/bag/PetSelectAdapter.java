/*
 * List adapter that draws one row per entry in pets. The parallel fightingFlags list gives each
 * row's slot in PetPanel, and the fighting icon shows when that slot is in use. The row at
 * AbstractItem.selectedPetIndex gets a selected frame over the pet's bitmap, while other rows are
 * styled by quality. Both lists are indexed by the same position, so fightingFlags must be at
 * least as long as pets.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.uc.R;
import com.game.ui.pet.PetPanel;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;

public final class PetSelectAdapter extends BaseAdapter {
	Context context;
	PetSelectViewHolder viewHolder;
	int mode = 1;
	ArrayList fightingFlags = new ArrayList();
	/**
	 * Read from the provider once, when the adapter is constructed.
	 */
	PetData petData = PetProvider.getInstance().pet;
	ArrayList pets = new ArrayList();

	public PetSelectAdapter(Context context2, ArrayList arrayList1, ArrayList arrayList2) {
		context = context2;
		pets = arrayList1;
		fightingFlags = arrayList2;
	}

	@Override
	public final int getCount() {
		return pets.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, so callers look pets up in pets by index.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view without a holder tag is treated like a missing one and inflated again.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new PetSelectViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.select_pet_list_content, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.select_pet_image);
			viewHolder.fightingIcon = (ImageView) convertView.findViewById(R.id.select_pet_image_isfighting);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (PetSelectViewHolder) convertView.getTag();
		}

		// fightingFlags holds Integer slot indexes into PetPanel.slotUsed, one per position.
		int petIndex = ((Integer) fightingFlags.get(position)).intValue();
		if (PetPanel.getInstance().slotUsed[petIndex]) {
			viewHolder.fightingIcon.setVisibility(View.VISIBLE);
		}
		else {
			viewHolder.fightingIcon.setVisibility(View.GONE);
		}

		if (position == AbstractItem.selectedPetIndex) {
			viewHolder.image.setImageResource(R.drawable.equipt_selected);
			// The bitmap file name is "M_" plus monsterId plus ".png"; for example, monsterId 12
			// gives "M_12.png". It is used as the background behind the selection frame.
			BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapUtils.loadBitmap("M_"
					+ ((PetInfo) pets.get(position)).monsterId + ".png"));
			viewHolder.image.setBackgroundDrawable(drawable);
		}
		else {
			// Unselected rows leave image and frame styling to GameConfig, based on the pet's
			// quality.
			GameConfig.setQualityStyle(((PetInfo) pets.get(position)).quality, viewHolder.image, null, BitmapUtils.loadBitmap("M_"
					+ ((PetInfo) pets.get(position)).monsterId + ".png"));
		}
		return convertView;
	}
}
