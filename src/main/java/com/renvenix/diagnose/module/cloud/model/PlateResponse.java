package com.renvenix.diagnose.module.cloud.model;

public class PlateResponse {
}
