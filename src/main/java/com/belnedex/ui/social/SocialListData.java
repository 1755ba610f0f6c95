/*
 * Response payload for the invite section: a friend list and an apply list.
 */
package com.belnedex.ui.social;

import java.util.ArrayList;
import java.util.List;

public final class SocialListData {
    public List friends;
    public ArrayList applies;
}
