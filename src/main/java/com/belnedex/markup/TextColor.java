/*
 * Named HTML colours for the C1 to C4 tags, looked up by name in MarkupFactory.
 */
package com.belnedex.markup;

public enum TextColor {
    C1("#f0be1e"),
    C2("#10e5ff"),
    C3("#e36b36"),
    C4("#2acb2e");
    
    public String hexColor;

    private TextColor(String str) {
        this.hexColor = str;
    }
}
