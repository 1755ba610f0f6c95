/*
 * Turns the decoded reply text into an object that the tasks cast to Response.
 */
package com.belnedex.async;

import org.json.JSONException;

public interface ResponseParser {

    public Object parse(String payload) throws JSONException;
}
