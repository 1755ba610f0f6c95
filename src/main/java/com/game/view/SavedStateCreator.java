/*
 * Parcelable creator that rebuilds AutoScrollTextView.SavedState objects from a Parcel and
 * allocates arrays of them.
 */
package com.game.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	
	public final Object createFromParcel(Parcel source) {
		return new AutoScrollTextView.SavedState(source);
	}

	public final Object[] newArray(int size) {
		return new AutoScrollTextView.SavedState[size];
	}
}
