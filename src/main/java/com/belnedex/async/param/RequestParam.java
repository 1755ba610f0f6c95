/*
 * Name and value pair for a request; the tasks encrypt the value and send it under the name.
 * Ordering compares names first and then values, and equality needs both to match, so both must be
 * non-null for compareTo and equals to work.
 */
package com.belnedex.async.param;

import java.io.Serializable;

public final class RequestParam implements Serializable,
        Comparable {

    private String name;
    private String value;

    public RequestParam(String name, String value) {
	this.name = name;
	this.value = value;
    }

    public final String getName() {
	return name;
    }

    public final String getValue() {
	return value;
    }

    @Override
    public final int compareTo(Object another) {
	RequestParam other = (RequestParam) another;
	int result = name.compareTo(other.name);
	if (result == 0) {
	    result = value.compareTo(other.value);
	}
	return result;
    }

    @Override
    public final boolean equals(Object o) {
	if (o == null) {
	    return false;
	}

	if (this == o) {
	    return true;
	}

	if (o instanceof RequestParam) {
	    RequestParam obj = (RequestParam) o;
	    return (name.equals(obj.name) && value.equals(obj.value));
	}
	return false;
    }

    @Override
    public final String toString() {
	// The tasks use this in log text, where it shows the value before encryption.
	return name + " = " + value;
    }
}
