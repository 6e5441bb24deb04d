/*
 * FileProvider subclass whose onCreate returns true without calling the superclass implementation.
 */
package com.sellatec.com.tools.tool;

import androidx.core.content.FileProvider;

public class HaLaFileProvider extends FileProvider {

  @Override
  public boolean onCreate() {
    return true;
  }
}
