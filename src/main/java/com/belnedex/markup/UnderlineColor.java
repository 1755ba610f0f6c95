/*
 * HTML colours for the underline tags U1 and U2, looked up by name in MarkupFactory.
 */
package com.belnedex.markup;

public enum UnderlineColor {
    U1("#2acb2e"),
    U2("#2acb2e");
    
    public String hexColor;

    private UnderlineColor(String str) {
        this.hexColor = str;
    }
}
