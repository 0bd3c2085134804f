package com.renvenix.diagnose.module.report;

public class TCarReportInfo {
}
