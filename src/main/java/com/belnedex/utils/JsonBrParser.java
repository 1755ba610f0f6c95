/*
 * Reads the integer at br.w from a JSON string, so {"br":{"w":120}} gives 120; a missing br or w
 * gives 0, and input that cannot be parsed is logged and also gives 0.
 */
package com.belnedex.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBrParser
{
  public static int parseBrWidth(String json)
  {
    try
    {
      JSONObject root = new JSONObject(json);
      int i = 0;
      if (root.has("br"))
      {
        JSONObject br = root.getJSONObject("br");
        boolean hasWidth = br.has("w");
        i = 0;
        if (hasWidth)
          i = br.getInt("w");
      }
      return i;
    }
    catch (JSONException e)
    {
      LogUtil.error("FrameCopy Line:2948", "error!");
      e.printStackTrace();
    }
    return 0;
  }
}
