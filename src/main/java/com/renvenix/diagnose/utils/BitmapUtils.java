package com.renvenix.diagnose.utils;

public class BitmapUtils {
}
