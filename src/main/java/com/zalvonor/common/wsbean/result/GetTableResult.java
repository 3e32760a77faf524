/*
 * Carries one TableManageInfo and two TablePage objects, the open and the close table pages, in a
 * REST result; all three start as new objects rather than null, and each setter replaces its
 * object as given.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.TableManageInfo;
import com.zalvonor.common.wsbean.info.TablePage;

public class GetTableResult extends YPRestResult {
   private TableManageInfo tableManageInfo = new TableManageInfo();
   /**
    * Two separate TablePage instances, so filling openTableInfos does not change closeTableInfos
    * unless a setter is given the same page for both.
    */
   private TablePage openTableInfos = new TablePage();
   private TablePage closeTableInfos = new TablePage();

    public TableManageInfo getTableManageInfo() {
        return tableManageInfo;
    }

    public void setTableManageInfo(TableManageInfo tableManageInfo) {
        this.tableManageInfo = tableManageInfo;
    }

    public TablePage getOpenTableInfos() {
        return openTableInfos;
    }

    public void setOpenTableInfos(TablePage openTableInfos) {
        this.openTableInfos = openTableInfos;
    }

    public TablePage getCloseTableInfos() {
        return closeTableInfos;
    }

    public void setCloseTableInfos(TablePage closeTableInfos) {
        this.closeTableInfos = closeTableInfos;
    }

}
