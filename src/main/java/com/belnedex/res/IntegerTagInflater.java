package com.belnedex.res;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnedex.ui.social.AbstractView;

import org.xmlpull.v1.XmlPullParser;

/**
 * The game activity's inflater. A layout can only give a view a String tag, but the code finds
 * views with findViewWithTag(Integer), so each numeric android:tag of a newly inflated view is
 * turned into its Integer. Short tag names are framework widgets, as with the platform inflater.
 */
public final class IntegerTagInflater extends LayoutInflater {

	public IntegerTagInflater(LayoutInflater original, Context context) {
		super(original, context);
	}

	@Override
	public LayoutInflater cloneInContext(Context context) {
		return new IntegerTagInflater(this, context);
	}

	@Override
	protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
		try {
			return createView(name, "android.widget.", attrs);
		} catch (ClassNotFoundException e) {
			return super.onCreateView(name, attrs);
		}
	}

	@Override
	public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
		// Attached views are the root's new children; the root's older views keep their tags.
		int first = root != null && attachToRoot ? root.getChildCount() : 0;
		View view = super.inflate(parser, root, attachToRoot);
		if (view != root) {
			setIntegerTags(view);
		} else {
			for (int i = first; i < root.getChildCount(); i++) {
				setIntegerTags(root.getChildAt(i));
			}
		}
		return view;
	}

	private static void setIntegerTags(View view) {
		// A skill icon's getTag is its skill's slot, which it has no skill for yet.
		Object tag = view instanceof AbstractView ? null : view.getTag();
		if (tag instanceof String && ((String) tag).matches("\\d+")) {
			view.setTag(Integer.valueOf((String) tag));
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setIntegerTags(group.getChildAt(i));
			}
		}
	}
}
