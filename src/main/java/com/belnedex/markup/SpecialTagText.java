/*
 * An HTML fragment for the F0 and F1 tags: it replaces the section text with a looked-up name and
 * wraps it in a font tag in TextColor C4's colour.
 */
package com.belnedex.markup;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.data.GameDataReader;

public final class SpecialTagText implements HtmlFragment {
    public static final String defaultColor = TextColor.C4.hexColor;
    private String text;

    public SpecialTagText(String tag, String text) {
        GameDataReader gameDataReader;
        SceneObjectInfo mapObject;
        // F0 uses the display name. F1 reads the text as an integer id and uses the name of the
        // map object loaded for it, closing the reader afterwards. A non-numeric F1 text throws
        // NumberFormatException from parseInt.
        if ("F0".equals(tag)) {
            this.text = GameState.getDisplayName();
        } else if ("F1".equals(tag)) {
            gameDataReader = new GameDataReader();
            mapObject = gameDataReader.loadMapObject(Integer.parseInt(text));
            if (mapObject != null) {
                this.text = mapObject.name;
            }
            gameDataReader.close();
        }
        // Falls back to the raw text when no name was found, which includes any tag other than F0
        // or F1.
        if (this.text == null) {
            this.text = text;
        }
    }

    public static boolean isSpecialTag(String tag) {
        return "F0".equals(tag) || "F1".equals(tag);
    }

    @Override
    public final String toHtml() {
        return "<font color=\"" + defaultColor + "\">" + this.text + "</font>";
    }
}
