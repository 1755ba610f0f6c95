/*
 * Three independent tests over the generated R class, read by reflection over its public static
 * int fields. The first checks that every layout inflates and every drawable, string and raw id
 * resolves. The second checks that numbers held in code (DrawableRes, StyleableIds and literal
 * ids) equal the generated ids. The third checks that IntegerTagInflater turns numeric layout tags
 * into Integer tags.
 */
package com.belnedex.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.belnedex.base.audio.SoundManager;
import com.belnedex.uc.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyLayoutInflatesAndEveryDrawableStringAndRawResolves() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Resources res = activity.getResources();
		SoundManager.create(activity); // as GameActivity does before its panels inflate
		for (Field f : R.layout.class.getFields()) {
			// Inflating into a throwaway FrameLayout with attach true gives each layout a parent
			// for its layout params; any inflation error fails the test.
			LayoutInflater.from(activity).inflate(f.getInt(null), new FrameLayout(activity), true);
		}
		for (Field f : R.drawable.class.getFields()) {
			assertNotNull(f.getName(), res.getDrawable(f.getInt(null)));
		}
		for (Field f : R.string.class.getFields()) {
			assertNotNull(f.getName(), res.getString(f.getInt(null)));
		}
		for (Field f : R.raw.class.getFields()) {
			// Raw files are only opened and closed; a missing one throws
			// Resources.NotFoundException.
			res.openRawResource(f.getInt(null)).close();
		}
	}

	@Test
	public void numbersTheCodeHoldsAreTheResourceIds() throws Exception {
		for (Field f : DrawableRes.class.getFields()) {
			// Each DrawableRes field needs an R.drawable field of the same name, since getField
			// throws otherwise, and that field must hold the same number.
			assertEquals(f.getName(), f.getInt(null), R.drawable.class.getField(f.getName()).getInt(null));
		}
		assertEquals(R.attr.Gradient_StartColor, StyleableIds.CTextView[0]);
		assertEquals(R.attr.loc, StyleableIds.AbstractView[0]);
		// SealPetClickListener: 2131232363 and 2131232368 start five grade messages each
		assertEquals(2131232363, R.string.pet_become_egg_notice1);
		assertEquals(2131232368, R.string.pet_become_egg_notice6);
		// The gap of 15 between these two ids is checked because resource ids can shift when
		// resources are added.
		assertEquals(R.id.roleskill_content_defaulttask_img + 15, R.id.roleskill_slot6);
	}

	@Test
	public void numericLayoutTagsAreIntegers() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain inflater keeps android:tag values as strings, which an Integer never equals;
		// 89758 is searched only inside the subtree tagged 2.
		View main = new IntegerTagInflater(LayoutInflater.from(activity), activity).inflate(R.layout.mainlayout, null);
		assertNotNull(main.findViewWithTag(2).findViewWithTag(89758));
		assertNotNull(main.findViewWithTag(99));
	}
}
