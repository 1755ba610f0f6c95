/*
 * Marker interface with no methods declared.
 */
package com.game.view;

public interface UpdateListener 
{
}
