/*
 * Holds a list id, a stored size, an item list and a timestamp.
 */
package com.belnedex.game.config.data;

import java.util.ArrayList;
import java.util.List;

public final class ListInfo {
    public int listId;
    public int listSize;
    public List items = new ArrayList();
    public long listTime;
}
