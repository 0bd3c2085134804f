package com.renvenix.diagnose.module.bean.diagnose;

public class DsBean {
}
