/*
 * An HTML fragment that wraps its text in a font tag whose colour is the given TextColor's hex
 * value, copied at construction.
 */
package com.belnedex.markup;

public final class ColorEnumText implements HtmlFragment {
    private String text;
    private String color;

    public ColorEnumText(TextColor color, String text) {
        this.text = text;
        this.color = color.hexColor;
    }

    @Override
    public final String toHtml() {
        return "<font color=\"" + this.color + "\">" + this.text + "</font>";
    }
}
