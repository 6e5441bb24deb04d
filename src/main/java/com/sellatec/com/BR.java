package com.sellatec.com;

/**
 * Ids of the data binding variables, as DataBinderMapperImpl lists them.
 */
@SuppressWarnings("all")
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int userViewModel = 2;
}
