package com.renvenix.diagnose.module.diagnose.model;

public class X431PadDtoSoft {
}
