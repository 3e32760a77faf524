/*
 * Result bean that adds print data to YPRestResult as a list of strings. The list starts empty.
 */
package com.zalvonor.common.wsbean.result;

import java.util.ArrayList;
import java.util.List;

public class PrintDataResult extends YPRestResult {
    private List<String> printData = new ArrayList<String>();

    public List<String> getPrintData() {
        return printData;
    }

    public void setPrintData(List<String> printData) {
        this.printData = printData;
    }
}
