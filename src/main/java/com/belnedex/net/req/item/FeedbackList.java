package com.belnedex.net.req.item;

import java.util.ArrayList;

/**
 * Holds the results of FeedbackListReq. items contains Feedback objects in the order the server sent
 * them.
 */
public final class FeedbackList
{
    public ArrayList items = new ArrayList();
}
