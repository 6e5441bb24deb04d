/*
 * Builds a map by pairing two parallel string arrays index by index.
 */
package com.sellatec.com.tools.tool;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ToolArray {

  @Nullable
  public static Map<String, String> createStringMap(String[] key, String[] value) {
    // Returns null, not an empty map, when either array is null or their lengths differ.
    if (key == null || value == null || key.length != value.length) {
      return null;
    }
    Map<String, String> stringMap = new HashMap<>(key.length);
    for (int i = 0; i < key.length; i++) {
      // Duplicate keys keep the value from the later index. Empty arrays yield an empty map.
      stringMap.put(key[i], value[i]);
    }
    return stringMap;
  }
}
