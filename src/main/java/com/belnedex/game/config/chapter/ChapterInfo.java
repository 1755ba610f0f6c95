/*
 * Mutable chapter record with public fields; its levels list starts empty, never null.
 */
package com.belnedex.game.config.chapter;

import java.util.ArrayList;
import java.util.List;

public final class ChapterInfo {
    public int chapterId;
    public String chapterName;
    public int unlockCost;
    public int order;
    public int stars;
    public List levels = new ArrayList();
}
