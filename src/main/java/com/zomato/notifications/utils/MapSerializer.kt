/*
 * Turns a string map into JSON object text through org.json.
 */
package com.zomato.notifications.utils

import org.json.JSONObject

object MapSerializer {
  fun serialize(map: Map<String, String>): String = JSONObject(map).toString()
}
