/*
 * Holds a list of MertFreightInfo entries; unlike the neighbouring results it implements
 * Serializable directly rather than extending YPRestResult, so this list is the only field it
 * declares besides serialVersionUID.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MertFreightInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MertFreightResult implements Serializable {
    private static final long serialVersionUID = -2745641589304109833L;
    private List<MertFreightInfo> listMertFreightInfo = new ArrayList();

    public List<MertFreightInfo> getListMertFreightInfo() {
        return this.listMertFreightInfo;
    }

    public void setListMertFreightInfo(List<MertFreightInfo> listMertFreightInfo) {
        this.listMertFreightInfo = listMertFreightInfo;
    }
}
