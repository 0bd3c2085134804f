package com.renvenix.diagnose.Common;

public class DataStreamUpdatingUtils {
}
