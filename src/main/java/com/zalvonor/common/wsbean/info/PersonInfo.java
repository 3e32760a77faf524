/*
 * Serializable holder for four person strings: icon, key id, name and table number. Each starts as
 * the empty string rather than null, and the setters store whatever they receive, null included,
 * with no checks.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    private String personIcon = "".intern();
    private String personKeyId = "".intern();
    private String personName = "".intern();
    private String tableNo = "".intern();

    public String getPersonIcon() {
        return personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }

    public String getPersonKeyId() {
        return personKeyId;
    }

    public void setPersonKeyId(String personKeyId) {
        this.personKeyId = personKeyId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
}
