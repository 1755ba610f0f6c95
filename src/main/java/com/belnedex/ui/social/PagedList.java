/*
 * Plain holder pairing a page index with that page's items.
 */
package com.belnedex.ui.social;

import java.util.ArrayList;

public final class PagedList {
    public int pageIndex;
    public ArrayList items;
}
