/*
 * Carries six independent boolean switches, each starting false and exposed through a plain
 * is-getter and setter pair. There is no logic or shared state between them; the class is a
 * serializable system-settings bean.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * <pre>
 * Title:系统信息管理
 * Description: 系统信息管理
 * </pre>
 */
public class ManagementSysInfo implements Serializable {

    /**
     * Explicit serialization version: serialized instances deserialize only into a class that
     * declares the same value.
     */
    private static final long serialVersionUID = 4335626145427457213L;
    /**
     * All six flags default to false, so an instance built without setter calls reports every
     * switch off.
     */
    private boolean audAdpackage = false;
    private boolean audAd = false;
    private boolean audProdPromotion = false;
    private boolean audVipcardRefill = false;
    private boolean audRefillPrint = false;
    private boolean audMerchant = false;

    public boolean isAudAdpackage() {
        return audAdpackage;
    }

    public void setAudAdpackage(boolean audAdpackage) {
        this.audAdpackage = audAdpackage;
    }

    public boolean isAudAd() {
        return audAd;
    }

    public void setAudAd(boolean audAd) {
        this.audAd = audAd;
    }

    public boolean isAudProdPromotion() {
        return audProdPromotion;
    }

    public void setAudProdPromotion(boolean audProdPromotion) {
        this.audProdPromotion = audProdPromotion;
    }

    public boolean isAudVipcardRefill() {
        return audVipcardRefill;
    }

    public void setAudVipcardRefill(boolean audVipcardRefill) {
        this.audVipcardRefill = audVipcardRefill;
    }

    public boolean isAudRefillPrint() {
        return audRefillPrint;
    }

    public void setAudRefillPrint(boolean audRefillPrint) {
        this.audRefillPrint = audRefillPrint;
    }

    public boolean isAudMerchant() {
        return audMerchant;
    }

    public void setAudMerchant(boolean audMerchant) {
        this.audMerchant = audMerchant;
    }
}
