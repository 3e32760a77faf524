/*
 * Returns a list of ReportTimesInfo entries with the inherited status fields. The list starts
 * empty rather than null, and the getter exposes that same list for in-place filling.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ReportTimesInfo;

import java.util.ArrayList;
import java.util.List;

public class ReportTimesResult extends YPRestResult {
	private static final long serialVersionUID = 8216462476334349756L;
	private List<ReportTimesInfo> reportTimes = new ArrayList<ReportTimesInfo>();

	public List<ReportTimesInfo> getReportTimes() {
		return reportTimes;
	}

	public void setReportTimes(List<ReportTimesInfo> reportTimes) {
		this.reportTimes = reportTimes;
	}

}
