/*
 * Holds a stage's id, difficulty, chapter and level, plus a raw monsters list that is empty at
 * construction.
 */
package com.belnedex.game.stage;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡（Stage）基本信息
 */
public final class StageInfo {
    public int difficulty;
    public int id;
    public List monsters = new ArrayList();
    public int chapter;
    public int level;
}
