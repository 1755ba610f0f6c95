/*
 * Interface with no methods, usable as a type marker.
 */
package com.belnedex.game.action;

public interface FightListener {

}
