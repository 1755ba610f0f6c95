/*
 * An HTML fragment that writes the prefix straight back in front of the body; MarkupFactory uses
 * it for tags it does not recognise.
 */
package com.belnedex.markup;

public final class PrefixedText implements HtmlFragment {
    private String prefix;
    private String body;

    public PrefixedText(String prefix, String body) {
        this.prefix = prefix;
        this.body = body;
    }

    @Override
    public final String toHtml() {
        // String.valueOf turns a null prefix into the text "null".
        return new StringBuilder(String.valueOf(this.prefix)).append(this.body).toString();
    }
}
