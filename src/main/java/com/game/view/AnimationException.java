/*
 * Checked exception with no message; outside this class it can only be built through the
 * package-private byte constructor.
 */
package com.game.view;

final class AnimationException extends Exception 
{

	private AnimationException() {
		
	}

	AnimationException(byte ignored) {
		this();
	}
}
