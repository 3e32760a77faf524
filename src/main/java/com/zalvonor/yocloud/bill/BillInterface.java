/*
 * Contract for every ticket type: return its rows for printing.
 */
package com.zalvonor.yocloud.bill;

import java.util.List;

public interface BillInterface {

    List<Row> getPrintContent();

}
