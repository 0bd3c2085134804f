package com.renvenix.diagnose.module.upgrade.model;

/** The connector licence the licence server answers: the diagnosis licence's status and data (hex). */
public class LicenseNewBean extends com.renvenix.diagnose.module.license.LicenseNewBean {
}
