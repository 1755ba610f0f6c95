/*
 * An HTML fragment that wraps its text in a font tag inside a u element, using the
 * UnderlineColor's colour as read when toHtml runs.
 */
package com.belnedex.markup;

public final class UnderlinedText implements HtmlFragment {
    private UnderlineColor underlineColor;
    private String text;

    public UnderlinedText(UnderlineColor color, String text) {
        this.underlineColor = color;
        this.text = text;
    }

    @Override
    public final String toHtml() {
        return "<u><font color=\"" + this.underlineColor.hexColor + "\">" + this.text + "</font></u>";
    }
}
