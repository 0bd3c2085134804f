package com.renvenix.diagnose.module.dao;

public class BlackboxDBManager {
}
