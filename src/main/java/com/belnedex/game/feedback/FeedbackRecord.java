/*
 * Plain data holder for one feedback record: a type, a long time and a message.
 */
package com.belnedex.game.feedback;

public final class FeedbackRecord {
    public int type;
    public long time;
    public String message;
}
