package com.renvenix.diagnose.module.upgrade.model;

public class LicenseNewBean {
}
