/*
 * Sends a list of receipt lines to a Printer for a given printer type.
 */
package com.zalvonor.yocloud.util;

import java.util.List;

public interface PrintOuter {
	void out(String printer, Printer pro, List<String> data) throws Exception;
}
