package com.renvenix.diagnose.module.cloud.action;

public class CTSerialAction {
}
