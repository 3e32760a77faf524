/*
 * Result bean that adds a list of PersonInfo and a separate personInfosSize count to YPRestResult.
 * The count is a boxed Integer that starts null and is not derived from the list, so the two can
 * differ unless both are set.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.PersonInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonResult extends YPRestResult {
    private List<PersonInfo> personInfos = new ArrayList<PersonInfo>();
    private Integer personInfosSize;

    public List<PersonInfo> getPersonInfos() {
        return personInfos;
    }

    public void setPersonInfos(List<PersonInfo> personInfos) {
        this.personInfos = personInfos;
    }

    public Integer getPersonInfosSize() {
        return personInfosSize;
    }

    public void setPersonInfosSize(Integer personInfosSize) {
        this.personInfosSize = personInfosSize;
    }
}
