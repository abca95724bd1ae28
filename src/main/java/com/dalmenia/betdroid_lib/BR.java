package com.dalmenia.betdroid_lib;

/**
 * Ids of the data-binding variables of this package's layouts, in the form the data-binding
 * compiler gives them (0 is "all properties", the others in name order).
 */
public class BR {
  public static final int _all = 0;

  public static final int isEpcotEnabled = 1;

  public static final int stringResources = 2;
}
