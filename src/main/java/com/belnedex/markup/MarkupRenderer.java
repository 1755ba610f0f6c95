package com.belnedex.markup;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.BitmapUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MarkupRenderer {
    /**
     * Static and shared by every call. A tag with no branch below, such as "U2", gets no colour
     * span.
     */
    private static ForegroundColorSpan activeSpan;
    private static final Pattern imagePattern = Pattern.compile("\u00a4[^\u00a4]+\u00a4");
    /**
     * Matches a section from one # to the next with at least one character between, so "##" never
     * matches and a lone # stays as literal text.
     */
    private static final Pattern tagPattern = Pattern.compile("#[^#]+#");

    // mode 0 colours each #XXtext# section by its two-character tag, mode 1 only strips the tag
    private static SpannableStringBuilder buildSpans(String raw, int mode) {
        Matcher matcher = tagPattern.matcher(raw);
        SpannableStringBuilder builder;
        if (!matcher.find()) {
            builder = new SpannableStringBuilder(raw);
        } else {
            builder = new SpannableStringBuilder();
            // cursor marks the end of the last match, and the text before each match and after the
            // last one is copied unchanged. For example, "Hi #C1Gold# ok" becomes "Hi ", then a
            // coloured "Gold", then " ok".
            int cursor = 0;
            do {
                int start = matcher.start();
                if (start > cursor) {
                    builder.append(raw.substring(cursor, start));
                }
                cursor = matcher.end();
                if (mode == 0) {
                    String tagContent = raw.substring(start + 1, cursor - 1);
                    SpannableString spanned;
                    // Content shorter than two characters has no tag, so "#A#" simply becomes "A"
                    // with no span.
                    if (tagContent.length() < 2) {
                        spanned = new SpannableString(tagContent);
                    } else {
                        String tag = tagContent.substring(0, 2);
                        String text = tagContent.substring(2);
                        // Cleared for every section so a colour from the previous section never
                        // carries onto this one.
                        activeSpan = null;
                        if ("F0".equals(tag)) {
                            // F0 ignores the section's own text and shows the user name instead,
                            // in green.
                            text = GameState.getUserName();
                            activeSpan = new ForegroundColorSpan(Color.rgb(0, 250, 0));
                        }
                        int length = text.length();
                        spanned = new SpannableString(text);
                        if ("U1".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(0, 240, 0));
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                            // either edge later does not extend the span.
                            spanned.setSpan(new UnderlineSpan(), 0, length, 33);
                        }
                        if ("C1".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(240, 190, 30));
                        }
                        if ("C2".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(16, 229, 255));
                        }
                        if ("C3".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(42, 203, 46));
                        }
                        if ("C9".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(227, 107, 54));
                        }
                        if ("C4".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(255, 255, 255));
                        }
                        if ("C5".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(105, 235, 26));
                        }
                        if ("C6".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(0, 156, 255));
                        }
                        if ("C7".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(156, 0, 255));
                        }
                        if ("C8".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(255, 100, 0));
                        }
                        if ("A2".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(255, 215, 0));
                        }
                        if ("A1".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(0, 33, 236));
                        }
                        if ("RR".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(255, 0, 0));
                        }
                        if ("UW".equals(tag)) {
                            activeSpan = new ForegroundColorSpan(Color.rgb(255, 255, 255));
                            spanned.setSpan(new UnderlineSpan(), 0, length, 33);
                        }
                        // Each tag matches at most one branch, so at most one colour span is
                        // applied, and it covers the whole section.
                        if (activeSpan != null) {
                            spanned.setSpan(activeSpan, 0, length, 33);
                        }
                    }
                    builder.append(spanned);
                } else if (mode == 1) {
                    String tagContent = raw.substring(start + 1, cursor - 1);
                    // Mode 1 drops the first two characters, so "#C1Gold#" gives plain "Gold".
                    // With any mode other than 0 or 1, nothing is appended for a matched section.
                    if (tagContent.length() >= 2) {
                        tagContent = tagContent.substring(2);
                    }
                    builder.append(tagContent);
                }
            } while (matcher.find());
            if (cursor < raw.length()) {
                builder.append(raw.substring(cursor));
            }
        }
        return builder;
    }

    /**
     * Builds HTML rather than spans: each section's first two characters go to MarkupFactory as
     * the tag and the rest as text. For example, "Go #C2sea# now" gives "Go <font
     * color="#10e5ff">sea</font> now". A one-character section such as "#A#" makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String renderHtml(String raw) {
        Matcher matcher = tagPattern.matcher(raw);
        if (!matcher.find()) {
            return raw;
        }
        StringBuilder builder = new StringBuilder();
        int cursor = 0;
        do {
            int start = matcher.start();
            if (start > cursor) {
                builder.append(raw.substring(cursor, start));
            }
            cursor = matcher.end();
            String tagContent = raw.substring(start + 1, cursor - 1);
            builder.append(MarkupFactory.create(tagContent.substring(0, 2), tagContent.substring(2)).toHtml());
        } while (matcher.find());
        if (cursor < raw.length()) {
            builder.append(raw.substring(cursor));
        }
        return builder.toString();
    }

    public static SpannableStringBuilder toSpannable(String input) {
        return buildSpans(input, 0);
    }

    /**
     * Removes the tags without applying any styling.
     */
    public static SpannableStringBuilder toSpannableNoPrefix(String input) {
        return buildSpans(input, 1);
    }

    public static SpannableStringBuilder toSpannableWithImages(String input) {
        input.contains("\u2193");
        CharSequence processed = buildSpans(input.replace("\u2193", "\n").replace("\u2192", "\t"), 0);
        // Image markers are searched for in the styled result, and subSequence keeps its spans, so
        // the colours survive around the images.
        Matcher matcher = imagePattern.matcher(processed);
        if (!matcher.find()) {
            return new SpannableStringBuilder(processed);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int cursor = 0;
        do {
            int start = matcher.start();
            if (start > cursor) {
                builder.append(processed.subSequence(cursor, start));
            }
            cursor = matcher.end();
            // The text between the markers is the name passed to BitmapUtils.loadDensityBitmap,
            // and the drawable's bounds are set to the bitmap's own pixel size.
            Bitmap drawable = BitmapUtils.loadDensityBitmap(processed.subSequence(start + 1, cursor - 1).toString());
            BitmapDrawable imageDrawable = new BitmapDrawable(drawable);
            imageDrawable.setBounds(0, 0, drawable.getWidth(), drawable.getHeight());
            // One placeholder character stands in for each image. Flag 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE, and the span covers only that character.
            builder.append("e");
            builder.setSpan(new ImageSpan(imageDrawable), builder.length() - 1, builder.length(), 17);
        } while (matcher.find());
        if (cursor < processed.length()) {
            builder.append(processed.subSequence(cursor, processed.length()));
        }
        return builder;
    }
}
