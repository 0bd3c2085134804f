package com.renvenix.diagnose.module.icon;

public class CarIcon {
}
