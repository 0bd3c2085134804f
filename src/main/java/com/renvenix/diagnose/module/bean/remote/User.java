package com.renvenix.diagnose.module.bean.remote;

public class User {
}
