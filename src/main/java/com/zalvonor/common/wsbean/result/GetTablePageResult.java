/*
 * Wraps one TablePage in a REST result; the page starts as a new TablePage rather than null.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TablePage;

public class GetTablePageResult extends YPRestResult {
    private TablePage tablePage = new TablePage();

    public TablePage getTablePage() {
        return tablePage;
    }

    public void setTablePage(TablePage tablePage) {
        this.tablePage = tablePage;
    }
}
