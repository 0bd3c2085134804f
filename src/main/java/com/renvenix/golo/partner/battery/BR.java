/*
 * Fixed int ids 0 to 4 for binding variable names, mapped back to those names by
 * DataBinderMapperImpl.
 */
package com.renvenix.golo.partner.battery;

public class  BR {
  public static final int _all = 0;

  public static final int batterTestHisotryEntity = 1;

  public static final int helpEntity = 2;

  public static final int helpEntity1 = 3;

  public static final int myBludeDevice = 4;
}
