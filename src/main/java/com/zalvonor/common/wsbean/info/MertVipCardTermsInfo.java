/*
 * Holds the display text for a card's terms in four string fields, each starting empty, with no
 * logic beyond getters and setters.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class MertVipCardTermsInfo implements Serializable {
    private String cardName = "".intern();//会员卡名称
    private String rights = "".intern();//会员权益(HTML)
    private String integration = "".intern();//积分规则
    private String balance = "".intern();//余额

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Returns the stored text unchanged; it is neither escaped nor checked here, so whoever
     * renders it decides how it is treated.
     */
    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    /**
     * The balance is a string, so any arithmetic on it needs parsing by the caller.
     */
    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
