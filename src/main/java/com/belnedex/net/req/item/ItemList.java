/*
 * Holds an untyped list that ItemListReq fills with Feedback objects.
 */
package com.belnedex.net.req.item;

import java.util.ArrayList;

public final class ItemList
{
    public ArrayList items = new ArrayList();
}
