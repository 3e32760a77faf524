/*
 * Stores a custom e-card as a row of t_cust_card through ORMLite and converts it to and from the
 * CustomEcardInfo transfer object. The copy constructor and toCustomEcardInfo move the same seven
 * fields in opposite directions, so a card received as an info object can be saved locally and a
 * saved row handed back as an info object. The generated id stays local and is copied in neither
 * direction.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;

@DatabaseTable(tableName = "t_cust_card")
public class CustomEcardBean {
    /**
     * Database-generated key; a bean built from CustomEcardInfo keeps 0 here until ORMLite inserts
     * it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Starts as an empty string rather than null, but the copy constructor overwrites it with
     * whatever the info object holds, including null.
     */
    @DatabaseField
    private String keyId = "";
    @DatabaseField
    private String cardImgUrl;
    @DatabaseField
    private String cardWSImgUrl;
    @DatabaseField
    private String cardName;
    @DatabaseField
    private String rateName;
    @DatabaseField
    private String endDate;
    @DatabaseField
    private String carddesc;

    /**
     * ORMLite needs this no-arg constructor to build beans when it reads rows.
     */
    public CustomEcardBean() {
    }

    public CustomEcardBean(CustomEcardInfo customEcardInfo) {
        setKeyId(customEcardInfo.getKeyId());
        setCardImgUrl(customEcardInfo.getCardImgUrl());
        setCardWSImgUrl(customEcardInfo.getCardWSImgUrl());
        setCardName(customEcardInfo.getCardName());
        setRateName(customEcardInfo.getRateName());
        setEndDate(customEcardInfo.getEndDate());
        setCarddesc(customEcardInfo.getCarddesc());
    }

    /**
     * Returns a new info object on each call; the id is left out, so the result carries no link
     * back to its row.
     */
    public CustomEcardInfo toCustomEcardInfo() {
        CustomEcardInfo customEcardInfo = new CustomEcardInfo();
        customEcardInfo.setKeyId(getKeyId());
        customEcardInfo.setCardImgUrl(getCardImgUrl());
        customEcardInfo.setCardWSImgUrl(getCardWSImgUrl());
        customEcardInfo.setCardName(getCardName());
        customEcardInfo.setRateName(getRateName());
        customEcardInfo.setEndDate(getEndDate());
        customEcardInfo.setCarddesc(getCarddesc());
        return customEcardInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getCardImgUrl() {
        return cardImgUrl;
    }

    public void setCardImgUrl(String cardImgUrl) {
        this.cardImgUrl = cardImgUrl;
    }

    public String getCardWSImgUrl() {
        return cardWSImgUrl;
    }

    public void setCardWSImgUrl(String cardWSImgUrl) {
        this.cardWSImgUrl = cardWSImgUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCarddesc() {
        return carddesc;
    }

    public void setCarddesc(String carddesc) {
        this.carddesc = carddesc;
    }
}
