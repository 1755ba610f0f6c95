/*
 * Pairs a string label with an int type; StageConfig fills it from "nl".
 */
package com.belnedex.game.config.data.stage;

public final class LabelInfo {
    public String label;
    public int labelType;
}
