/*
 * Maps a two-character tag and its text to an HtmlFragment. It tries TextColor names, then
 * UnderlineColor names, then the F0 and F1 special tags, and falls back to PrefixedText.
 */
package com.belnedex.markup;

public final class MarkupFactory {
    public static HtmlFragment create(String tag, String text) {
        TextColor color;
        UnderlineColor underlineColor;
        try {
            // valueOf throws rather than returning null for an unknown name, so the catch is what
            // moves an unmatched tag such as "C5" on to the next check.
            color = TextColor.valueOf(tag);
            if (color != null) {
                return new ColorEnumText(color, text);
            }
        } catch (Exception e) {
        }
        try {
            underlineColor = UnderlineColor.valueOf(tag);
            if (underlineColor != null) {
                return new UnderlinedText(underlineColor, text);
            }
        } catch (Exception e2) {
        }
        try {
            // Exceptions from the SpecialTagText constructor are caught too, so "F1" with
            // non-numeric text ends up as PrefixedText.
            if (SpecialTagText.isSpecialTag(tag)) {
                return new SpecialTagText(tag, text);
            }
        } catch (Exception e3) {
        }
        // Unknown tags are kept in the output: tag "XY" with text "abc" renders as "XYabc".
        return new PrefixedText(tag, text);
    }
}
