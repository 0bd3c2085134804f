package com.renvenix.diagnose.module.diagnose.model;

public class DiagReportOrHistoryInfo {
}
