/*
 * Carries a list of ReportSearchDateParameter entries with the inherited status fields; the list
 * is null until the setter runs and is returned as stored.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;

import java.util.List;

public class ReportSearchDateParameterResult extends YPRestResult{
	
	private List<ReportSearchDateParameter> dateParameters;

	public List<ReportSearchDateParameter> getDateParameters() {
		return dateParameters;
	}

	public void setDateParameters(
			List<ReportSearchDateParameter> dateParameters) {
		this.dateParameters = dateParameters;
	}
}
