/*
 * Holds one merchant management function entry: its name, its MerchantManageFunsTypeEnum type and
 * whether access is granted. Each constructor sets the fields once, and there are no setters.
 */
package com.zalvonor.common.localstore.localbean;

import com.zalvonor.common.constants.dim.MerchantManageFunsTypeEnum;

public class MerchantManageFunsBean {

    private String merchantFunsName;
    private MerchantManageFunsTypeEnum merchantFunsType;
    private String hadAuthorityStr;
    private boolean hadAuthority;

    public MerchantManageFunsBean(String merchantFunsName, MerchantManageFunsTypeEnum merchantFunsType, String hadAuthority) {
        this.merchantFunsName = merchantFunsName;
        this.merchantFunsType = merchantFunsType;
        this.hadAuthorityStr = hadAuthority;
        // Only the exact string "1" grants authority. null, "0", " 1" or any other value give
        // false. The raw string is kept in hadAuthorityStr.
        this.hadAuthority = "1".equals(this.hadAuthorityStr);
    }

    public MerchantManageFunsBean(String merchantFunsName, MerchantManageFunsTypeEnum merchantFunsType, boolean hadAuthority) {
        this.merchantFunsName = merchantFunsName;
        this.merchantFunsType = merchantFunsType;
        // On this path hadAuthorityStr stays null.
        this.hadAuthority = hadAuthority;
    }

    public String getMerchantFunsName() {
        return merchantFunsName;
    }

    public MerchantManageFunsTypeEnum getMerchantFunsType() {
        return merchantFunsType;
    }

    public boolean isHadAuthority() {
        return hadAuthority;
    }
}
