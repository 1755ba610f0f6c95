/*
 * Holds a group id, a name and an untyped members list that starts empty.
 */
package com.belnedex.game.config.chapter;

import java.util.ArrayList;
import java.util.List;

public final class GroupInfo {
    public int groupId;
    public String groupName;
    public List members = new ArrayList();
}
