/*
 * Data holder pairing an id with raw rewards and items lists, both empty at construction.
 */
package com.belnedex.game.progress;

import java.util.ArrayList;
import java.util.List;

public final class ProgressGroup {
    public int id;

    public List rewards = new ArrayList();

    public List items = new ArrayList();
}
