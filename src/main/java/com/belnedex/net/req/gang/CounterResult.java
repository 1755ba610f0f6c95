/*
 * Holds the single bonus value decoded from a counter reply.
 */
package com.belnedex.net.req.gang;

public final class CounterResult {
	public int bonus;
}
