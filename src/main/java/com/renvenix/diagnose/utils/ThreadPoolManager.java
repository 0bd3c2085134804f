package com.renvenix.diagnose.utils;

public class ThreadPoolManager {
}
