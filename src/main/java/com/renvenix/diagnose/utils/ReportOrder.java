/*
 * Sorts report beans by created_at in descending order, so larger created_at values come first.
 */
package com.renvenix.diagnose.utils;

import com.hw.golocar.data.beans.report.DiagnoseReportBean;

import java.util.Comparator;

public class ReportOrder implements Comparator<DiagnoseReportBean> {
	@Override
	public int compare(DiagnoseReportBean lhs, DiagnoseReportBean rhs) {
		return rhs.getCreated_at().compareTo(lhs.getCreated_at());
	}

}
