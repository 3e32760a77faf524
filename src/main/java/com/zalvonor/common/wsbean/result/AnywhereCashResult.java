/*
 * Result wrapper reporting a card's balance state: card and currency codes, hold status, cash
 * amount, a yp value and a background setting. All of them are strings with plain accessors.
 */
package com.zalvonor.common.wsbean.result;

public class AnywhereCashResult extends YPRestResult {

	private static final long serialVersionUID = 9002693314772864994L;
	private String cardCd = "".intern();
	private String curCd = "".intern();
	private String holdStatus = "".intern();
	/**
	 * The amount defaults to "0.00" while the other fields default to empty, so a caller that
	 * parses or shows it gets a zero amount when it was never set.
	 */
	private String cash = "0.00".intern();
	private String ypValue = "".intern();
	private String mainBackground = "".intern();

	public String getCardCd() {
		return cardCd;
	}

	public void setCardCd(String cardCd) {
		this.cardCd = cardCd;
	}

	public String getCurCd() {
		return curCd;
	}

	public void setCurCd(String curCd) {
		this.curCd = curCd;
	}

	public String getHoldStatus() {
		return holdStatus;
	}

	public void setHoldStatus(String holdStatus) {
		this.holdStatus = holdStatus;
	}

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getYpValue() {
		return ypValue;
	}

	public void setYpValue(String ypValue) {
		this.ypValue = ypValue;
	}

    public String getMainBackground() {
        return mainBackground;
    }

    public void setMainBackground(String mainBackground) {
        this.mainBackground = mainBackground;
    }

}
