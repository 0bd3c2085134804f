/*
 * Holds the integer ids 0 to 4 of the data-binding variables, keyed by name.
 */
package com.hw.golocar;

public class BR {
  public static final int _all = 0;

  public static final int batterTestHisotryEntity = 1;

  public static final int helpEntity = 2;

  public static final int helpEntity1 = 3;

  public static final int myBludeDevice = 4;
}
