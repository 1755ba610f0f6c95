/*
 * Copies an array of any element type, primitive or object, into a new array of the same component
 * type that is 100 slots longer, keeping the old contents at the front.
 */
package com.belnedex.utils;

import java.lang.reflect.Array;

public final class ArrayUtils {

	public static Object growArray(Object oldArray) {
		int oldLength = Array.getLength(oldArray);
		Class elementType = oldArray.getClass().getComponentType();
		// Growth is a fixed 100 slots rather than a multiple, so an array of length 0 becomes
		// length 100.
		Object newArray = Array.newInstance(elementType, oldLength + 100);
		System.arraycopy(oldArray, 0, newArray, 0, oldLength);
		return newArray;
	}

}
