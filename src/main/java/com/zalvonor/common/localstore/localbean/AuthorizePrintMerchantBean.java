/*
 * Maps one row of the t_auth_merchant table through ORMLite, holding a merchant code, a printer
 * API key, a printerScn value and an authorization flag. It has only plain getters and setters,
 * and ORMLite fills the fields through the implicit no-arg constructor when it reads rows.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "t_auth_merchant")
public class AuthorizePrintMerchantBean {
    /**
     * ORMLite assigns this key when the row is created, so a new bean keeps 0 here until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String merchantCode;
    @DatabaseField
    private String printerApiKey;
    @DatabaseField
    private String printerScn;
    /**
     * Stored as a boolean column; a new bean starts as false, the Java default, until the setter
     * is called.
     */
    @DatabaseField
    private boolean authStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPrinterApiKey() {
        return printerApiKey;
    }

    public void setPrinterApiKey(String printerApiKey) {
        this.printerApiKey = printerApiKey;
    }

    public String getPrinterScn() {
        return printerScn;
    }

    public void setPrinterScn(String printerScn) {
        this.printerScn = printerScn;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }
}
