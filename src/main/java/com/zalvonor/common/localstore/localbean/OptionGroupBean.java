/*
 * Stores one option group of a product as a row of the t_option_group ORMLite table and builds the
 * list of options shown for that group. The constructors copy the key, name, choose count and
 * option list from a web-service OptionGroupInfo. The option list, the selection and the amount
 * are plain fields that ORMLite does not store. getGroupOptionBeen and getMatchGroupOptionBeen
 * merge that option list with rows already saved through ProduceOptionDB, so a stored option
 * replaces a freshly built one. clone copies the selected options one by one, so a copy can change
 * its selection without touching the source.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "t_option_group")
public class OptionGroupBean implements Cloneable{
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String keyid;
    @DatabaseField
    private String prodKeyid;
    @DatabaseField
    private String specKeyid;
    @DatabaseField
    private String prodscn;
    @DatabaseField
    private String groupName;//选项组名称
    @DatabaseField
    private String chooseCount;
    @DatabaseField
    private String matchProdKeyid;
    @DatabaseField
    private String merchantCode;

    /**
     * Held in memory only, not a database column; starts at "0".
     */
    private String optionsAmount = "0";

    /**
     * In-memory selection, not persisted; starts empty so that clone can walk it on a new bean.
     */
    private List<ProduceOptionBean> selectedOptions = new ArrayList<>();

    public OptionGroupBean() {
    }

    /**
     * Leaves merchantCode, specKeyid and prodscn null, and sets matchProdKeyid to an empty string
     * rather than leaving it null.
     */
    public OptionGroupBean(OptionGroupInfo optionGroupInfo,
                           String prodKeyid) {
        this.keyid = optionGroupInfo.getKeyid();
        this.prodKeyid = prodKeyid;
        this.chooseCount = optionGroupInfo.getChooseCount();
        this.groupName = optionGroupInfo.getGroupName();
        this.produceOptions = optionGroupInfo.getOptionProductInfo();
        this.matchProdKeyid = "";
    }

    /**
     * Same as the two-argument form, but also keeps the prodscn passed in.
     */
    public OptionGroupBean(OptionGroupInfo optionGroupInfo,
                           String prodKeyid,
                           String prodscn) {
        this.keyid = optionGroupInfo.getKeyid();
        this.prodKeyid = prodKeyid;
        this.prodscn = prodscn;
        this.chooseCount = optionGroupInfo.getChooseCount();
        this.groupName = optionGroupInfo.getGroupName();
        this.produceOptions = optionGroupInfo.getOptionProductInfo();
        this.matchProdKeyid = "";
    }

    public OptionGroupBean(String merchantCode, OptionGroupInfo optionGroupInfo, String prodKeyid) {
        this.keyid = optionGroupInfo.getKeyid();
        this.prodKeyid = prodKeyid;
        this.specKeyid = specKeyid;
        this.chooseCount = optionGroupInfo.getChooseCount();
        this.groupName = optionGroupInfo.getGroupName();
        this.produceOptions = optionGroupInfo.getOptionProductInfo();
        this.merchantCode = merchantCode;
        this.matchProdKeyid = "";
    }

    /**
     * Unlike the other info-based constructors, this one does not set matchProdKeyid, so it stays
     * null.
     */
    public OptionGroupBean(String merchantCode, OptionGroupInfo optionGroupInfo, String prodKeyid, String specKeyid) {
        this.keyid = optionGroupInfo.getKeyid();
        this.prodKeyid = prodKeyid;
        this.specKeyid = specKeyid;
        this.chooseCount = optionGroupInfo.getChooseCount();
        this.groupName = optionGroupInfo.getGroupName();
        this.produceOptions = optionGroupInfo.getOptionProductInfo();
        this.merchantCode = merchantCode;
    }

    /**
     * super.clone gives a shallow copy that shares produceOptions and all String fields. Only the
     * selection list is rebuilt, with each element cloned, so the copy's selection can be edited
     * apart from this one.
     */
    @Override
    public OptionGroupBean clone() throws CloneNotSupportedException {
        OptionGroupBean optionGroupBean = (OptionGroupBean) super.clone();
        List<ProduceOptionBean> produceOptionBeen = new ArrayList<>();
        for (ProduceOptionBean selectedOption : selectedOptions) {
            produceOptionBeen.add(selectedOption.clone());
        }
        optionGroupBean.setSelectedOptions(produceOptionBeen);
        return optionGroupBean;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * Returns one entry per item of produceOptions, in that order. If an option is already saved
     * for this product, spec and group with the same prodscn and optKeyid, the saved row is
     * returned. Otherwise a new unsaved bean carrying this group's merchant code is returned. For
     * example, with options A and B where only B is saved, the result is [new A, saved B].
     * produceOptions must be set first, or the loop throws NullPointerException.
     */
    public List<ProduceOptionBean> getGroupOptionBeen(String specKeyid) {
        List<ProduceOptionBean> selectedOptionBeen = new ArrayList<>();
        List<ProduceOptionBean> grpOptionsByScn = ProduceOptionDB.shareInstance().getGrpOptionsByScn(prodKeyid, specKeyid, keyid);
        for (ProduceOptionInfo produceOption : produceOptions) {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean(produceOption, prodKeyid, keyid, specKeyid);
            produceOptionBean.setMerchantCode(this.merchantCode);
            boolean flag = false;
            for (ProduceOptionBean option : grpOptionsByScn) {
                // The first saved row whose prodscn and optKeyid both match wins; the break skips
                // any later duplicates.
                if (produceOptionBean.getProdscn().equals(option.getProdscn())
                    && produceOptionBean.getOptKeyid().equals(option.getOptKeyid())) {
                    flag = true;
                    selectedOptionBeen.add(option);
                    break;
                }
            }
            if (!flag) {
                selectedOptionBeen.add(produceOptionBean);
            }
        }
        return selectedOptionBeen;
    }

    /**
     * Returns only the saved rows for this group and spec, without options that were never stored.
     */
    public List<ProduceOptionBean> getLocalGroupOptionBeen(String specKeyid) {
        return ProduceOptionDB.shareInstance().getGrpOptionsByScn(prodKeyid, specKeyid, keyid);
    }

    /**
     * Uses the same merge as getGroupOptionBeen. Here saved rows are looked up by the match
     * product's spec, sales promotion and product keys plus this group's keyid. New beans take the
     * match product's merchant code and the given prodscn.
     */
    public List<ProduceOptionBean> getMatchGroupOptionBeen(MatchProduceBean matchProduceBean, String prodscn) {
        List<ProduceOptionBean> selectedOptionBeen = new ArrayList<>();
        List<ProduceOptionBean> matchGrpOptions = ProduceOptionDB.shareInstance().getMatchGrpOptions(matchProduceBean.getSpecKeyid(), matchProduceBean.getSalesPromKeyid(), matchProduceBean.getProdKeyId(), keyid);
        for (ProduceOptionInfo option : produceOptions) {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean(option, matchProduceBean.getSpecKeyid(), keyid, prodscn, matchProduceBean.getSalesPromKeyid(), matchProduceBean.getProdKeyId());
            produceOptionBean.setMerchantCode(matchProduceBean.getMerchantCode());
            boolean flag = false;
            for (ProduceOptionBean produceOption : matchGrpOptions) {
                if (produceOptionBean.getProdscn().equals(produceOption.getProdscn())
                    && produceOptionBean.getOptKeyid().equals(produceOption.getOptKeyid())) {
                    flag = true;
                    selectedOptionBeen.add(produceOption);
                    break;
                }
            }
            if (!flag) {
                selectedOptionBeen.add(produceOptionBean);
            }
        }
        return selectedOptionBeen;
    }

    /**
     * Returns saved rows only, looked up by the same keys as getMatchGroupOptionBeen.
     */
    public List<ProduceOptionBean> getLocalMatchGroupOptionBeen(MatchProduceBean matchProduceBean) {
        return ProduceOptionDB.shareInstance().getMatchGrpOptions(matchProduceBean.getSpecKeyid(), matchProduceBean.getSalesPromKeyid(), matchProduceBean.getProdKeyId(), keyid);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyid() {
        return keyid;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public String getProdKeyid() {
        return prodKeyid;
    }

    public void setProdKeyid(String prodKeyid) {
        this.prodKeyid = prodKeyid;
    }

    public String getSpecKeyid() {
        return specKeyid;
    }

    public void setSpecKeyid(String specKeyid) {
        this.specKeyid = specKeyid;
    }

    public String getProdscn() {
        return prodscn;
    }

    public void setProdscn(String prodscn) {
        this.prodscn = prodscn;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChooseCount() {
        return chooseCount;
    }

    public void setChooseCount(String chooseCount) {
        this.chooseCount = chooseCount;
    }

    /**
     * Options from the web-service info, held in memory only. Both merge methods iterate this
     * list, so it must not be null when they are called.
     */
    private List<ProduceOptionInfo> produceOptions;

    public List<ProduceOptionInfo> getProduceOptions() {
        return produceOptions;
    }

    public void setProduceOptions(List<ProduceOptionInfo> produceOptions) {
        this.produceOptions = produceOptions;
    }

    public List<ProduceOptionBean> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(List<ProduceOptionBean> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public String getOptionsAmount() {
        return optionsAmount;
    }

    public void setOptionsAmount(String optionsAmount) {
        this.optionsAmount = optionsAmount;
    }

    public String getMatchProdKeyid() {
        return matchProdKeyid;
    }

    public void setMatchProdKeyid(String matchProdKeyid) {
        this.matchProdKeyid = matchProdKeyid;
    }
}
