/*
 * Two parallel lists where the state at index i belongs to the id at index i.
 */
package com.belnedex.net.req.gang;

import java.util.ArrayList;

public final class ChoiceList {
	public ArrayList<Integer> ids = new ArrayList<Integer>();
	public ArrayList<Integer> states = new ArrayList<Integer>();
}
