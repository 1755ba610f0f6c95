/*
 * The common type for the markup pieces that MarkupFactory builds and MarkupRenderer.renderHtml
 * joins into HTML.
 */
package com.belnedex.markup;

public interface HtmlFragment {
    String toHtml();
}
