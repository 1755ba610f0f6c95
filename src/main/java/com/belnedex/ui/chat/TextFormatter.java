/*
 * Finds expression codes in chat text with one regex built from the codes table and covers each
 * match with an ImageSpan holding that code's animation from ExpressionLoader. The pattern is a
 * static field set only by the constructor, and the singleton keeps the Context from its first
 * getInstance call.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.belnedex.game.base.DeviceInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces expression codes in chat text with animated icons.
 */
public final class TextFormatter {
	private static TextFormatter instance;
	private static String[] codes = new String[20];
	private static Pattern pattern;
	private static int iconSize = -1;
	private Context context;

	// expression codes &000 to &019
	static {
		for (int i = 0; i <= 19; i++) {
			StringBuilder stringBuilder = new StringBuilder("&");
			// Codes are zero-padded to three digits: 7 becomes &007 and 15 becomes &015.
			stringBuilder.append(i < 100 ? i < 10 ? "00" : "0" : "");
			stringBuilder.append(i);
			codes[i] = stringBuilder.toString();
		}
	}

	private TextFormatter(Context context) {
		this.context = context;
		pattern = buildPattern();
	}

	public static TextFormatter getInstance(Context context) {
		if (instance == null) {
			instance = new TextFormatter(context);
		}
		return instance;
	}

	private static Pattern buildPattern() {
		StringBuilder stringBuilder = new StringBuilder(codes.length * 3);
		stringBuilder.append('(');
		for (String quote : codes) {
			stringBuilder.append(Pattern.quote(quote));
			stringBuilder.append('|');
		}
		// Swaps the trailing '|' for ')', leaving one alternation group over all 20 quoted codes.
		stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), ")");
		return Pattern.compile(stringBuilder.toString());
	}

	public final CharSequence replaceWithIcons(CharSequence charSequence) {
		if (iconSize == -1) {
			iconSize = (int) DeviceInfo.dpToPx(20.0f);
		}
		int i = iconSize;
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
		Matcher matcher = pattern.matcher(charSequence);
		while (matcher.find()) {
			int intrinsicHeight;
			// Resource names use 'f' in place of '&', so the match &012 loads f012; a code with no
			// frames is left as plain text.
			AnimationDrawable loadAnimation = ExpressionLoader.getInstance().loadAnimation(context, matcher.group().replace("&", "f"));
			if (loadAnimation.getNumberOfFrames() == 0) {
				continue;
			}
			// While iconSize is positive every icon is scaled to that height; the first frame's
			// own height is used only if dpToPx gave 0 or less.
			if (i > 0) {
				intrinsicHeight = i;
			} else {
				intrinsicHeight = loadAnimation.getFrame(0).getIntrinsicHeight();
			}
			// Width keeps the frame's aspect ratio: a 40x30 frame at height 20 gets width 26.
			loadAnimation.setBounds(0, 0, (int) ((((float) intrinsicHeight) / ((float) loadAnimation.getFrame(0).getIntrinsicHeight())) * ((float) loadAnimation.getFrame(0).getIntrinsicWidth())), intrinsicHeight);
			loadAnimation.setOneShot(false);
			// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the
			// span does not extend it.
			spannableStringBuilder.setSpan(new ImageSpan(loadAnimation), matcher.start(), matcher.end(), 33);
		}
		return spannableStringBuilder;
	}
}
