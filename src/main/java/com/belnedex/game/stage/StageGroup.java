/*
 * Data holder pairing an id and count with a raw stages list, empty at construction.
 */
package com.belnedex.game.stage;

import java.util.ArrayList;
import java.util.List;

public final class StageGroup {
    public int id;
    public int count;
    public List stages = new ArrayList();
}
