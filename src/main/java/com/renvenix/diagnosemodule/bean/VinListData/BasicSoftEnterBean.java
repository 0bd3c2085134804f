package com.renvenix.diagnosemodule.bean.VinListData;

import com.renvenix.diagnosemodule.bean.BasicBean;

/**
 * What the engine reports when a vehicle software is entered (VIN list upload).
 */
public class BasicSoftEnterBean extends BasicBean {
}
