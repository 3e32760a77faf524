/*
 * Result bean that adds an array of MemberCardInfo to YPRestResult. The array is null until
 * setCardInfos is called.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.MemberCardInfo;

public class MemberCardResult extends YPRestResult {
    private MemberCardInfo[] cardInfos;

    public MemberCardInfo[] getCardInfos() {
        return cardInfos;
    }

    public void setCardInfos(MemberCardInfo[] cardInfos) {
        this.cardInfos = cardInfos;
    }
}
