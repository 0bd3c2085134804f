package com.renvenix.diagnose.data;

public class BaseResult {
}
