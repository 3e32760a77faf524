/*
 * Serializable row for one point transaction, holding its date and type and the member's name,
 * address and code; only the date setter does any work.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class YoPointTxInfo implements Serializable {
    private static final long serialVersionUID = 6771888989000378461L;

    private String txDate = "".intern();

    private String txTp = "".intern();

    private String membName = "".intern();

    private String membAddress = "".intern();
    /**
     * This starts null, while the other fields start empty.
     */
    private String membCode;

    public String getTxDate() {
        return txDate;
    }

    public void setTxDate(String txDate) {
        // A null date gives idx 0 and is stored as null. Otherwise everything from the first dot
        // on is cut, so "10:15:30.0" becomes "10:15:30". A string with no dot (idx -1) or one
        // starting with a dot (idx 0) is kept whole.
        int idx = txDate != null ? txDate.indexOf(".") : 0;
        if (idx > 0) {
            this.txDate = txDate.substring(0, idx);
        } else
            this.txDate = txDate;
    }

    public String getTxTp() {
        return txTp;
    }

    public void setTxTp(String txTp) {
        this.txTp = txTp;
    }

    public String getMembName() {
        return membName;
    }

    public void setMembName(String membName) {
        this.membName = membName;
    }

    public String getMembAddress() {
        return membAddress;
    }

    public void setMembAddress(String membAddress) {
        this.membAddress = membAddress;
    }

    public String getMembCode() {
        return membCode;
    }

    public void setMembCode(String membCode) {
        this.membCode = membCode;
    }
}
