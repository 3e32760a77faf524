/*
 * Holds one promotion set group for a main product, with key, name, allowed choice count and price
 * stored through ORMLite in t_sales_prom_match. The candidate product list, the chosen products
 * and the three amount strings carry no @DatabaseField, so they live only in memory.
 * getMatchProduces() combines the candidates with selections already saved in MatchProduceDB.
 * getMatchOptionName() reads saved selections and their add-ons from MatchProduceDB and
 * ProduceOptionDB to build a display string. clone() gives the copy its own list of chosen
 * products.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.localstore.db.MatchProduceDB;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品套餐组(促销品)
 */
@DatabaseTable(tableName = "t_sales_prom_match")
public class SalesPromMatchBean implements Cloneable{

	/**
	 * Filled in by the database on insert through ORMLite's generatedId.
	 */
	@DatabaseField(generatedId=true)
	private int id;
	/**
	 * 套餐组Keyid
	 */
	@DatabaseField
	private String keyid;
	/**
	 * 主商品keyid
	 */
	@DatabaseField
	private String specKeyid;
	/**
	 * The stored prodscn; getMatchProduces() and getMatchOptionName() take their own prodscn
	 * argument instead of reading this field.
	 */
	@DatabaseField
	private String prodscn;
	/**
	 * 店铺编号
	 */
	@DatabaseField
	private String merchantCode;
	/**
	 * 会员编号
	 */
	@DatabaseField
	private String memberCode;
	/**
	 * 促销品名
	 */
	@DatabaseField
	private String promName;
	/**
	 * 限定选择种数
	 */
	@DatabaseField
	private String chooseCount;
	/**
	 * 促销品价格
	 */
	@DatabaseField
	private String promPrice;
	/**
	 * 促销品产品list
	 */
	private List<YoShopProduceInfo> produces;
	/**
	 * 选择的产品
	 */
	private List<MatchProduceBean> selectedProduces = new ArrayList<>();
	/**
	 * 促销品商品总价
	 */
	private String matchProduceAmount = "0";
	/**
	 * 促销品套餐加料总价
	 */
	private String optionsAmount = "0";
	/**
	 * 总金额
	 */
	private String totalAmount = "0";

	public String getOptionsAmount() {
		return optionsAmount;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public void setOptionsAmount(String optionsAmount) {
		this.optionsAmount = optionsAmount;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * super.clone() would leave both objects sharing one selectedProduces list, so each
	 * MatchProduceBean is cloned into a new list. The candidate list produces is still shared.
	 */
	@Override
	public SalesPromMatchBean clone() throws CloneNotSupportedException {
		SalesPromMatchBean salesPromMatchBean;
		salesPromMatchBean = (SalesPromMatchBean)super.clone();

		ArrayList<MatchProduceBean> newMatchProduces = new ArrayList<>();
		for (MatchProduceBean matchProduceBean : selectedProduces) {
			newMatchProduces.add(matchProduceBean.clone());
		}

		salesPromMatchBean.selectedProduces = newMatchProduces;
		return salesPromMatchBean;
	}

	/**
	 * ORMLite needs a no-argument constructor to build beans from query results; a bean made this
	 * way has produces null.
	 */
	public SalesPromMatchBean() {
		super();
	}
	/**
	 * @param info
	 * @param prodKeyId
	 */
	public SalesPromMatchBean(SalesPromMatchInfo info, String prodKeyId) {
		this.setKeyid(info.getKeyid());
		this.setSpecKeyid(prodKeyId);
		this.setPromName(info.getPromName());
		this.setChooseCount(info.getChooseCount());
		this.setProdscn(prodscn);
		this.setPromPrice(info.getPromPrice());
		this.produces = info.getOptionProductInfo();
	}
	/**
	 * @param info
	 * @param prodKeyId
	 * @param prodscn
	 */
	public SalesPromMatchBean(SalesPromMatchInfo info, String prodKeyId, String prodscn) {
		this.setKeyid(info.getKeyid());
		this.setSpecKeyid(prodKeyId);
		this.setMemberCode(info.getMemberCode());
		this.setPromName(info.getPromName());
		this.setChooseCount(info.getChooseCount());
		this.setProdscn(prodscn);
		this.setPromPrice(info.getPromPrice());
		this.produces = info.getOptionProductInfo();
	}
	/**
	 * @param info
	 * @param prodKeyId
	 * @param prodscn
	 * @param merchantCode
	 */
	public SalesPromMatchBean(SalesPromMatchInfo info, String prodKeyId, String prodscn, String merchantCode) {
		this.setKeyid(info.getKeyid());
		this.setSpecKeyid(prodKeyId);
		this.setMemberCode(info.getMemberCode());
		this.setPromName(info.getPromName());
		this.setChooseCount(info.getChooseCount());
		this.setProdscn(prodscn);
		this.setPromPrice(info.getPromPrice());
		this.produces = info.getOptionProductInfo();
		this.setMerchantCode(merchantCode);
	}
	/**
	 * @param merchantCode
	 * @param info
	 * @param prodKeyId
	 */
	public SalesPromMatchBean(String merchantCode, SalesPromMatchInfo info, String prodKeyId) {
		this.setKeyid(info.getKeyid());
		this.setSpecKeyid(prodKeyId);
		this.setMerchantCode(merchantCode);
		this.setPromName(info.getPromName());
		this.setChooseCount(info.getChooseCount());
		this.setProdscn(prodscn);
		this.setPromPrice(info.getPromPrice());
		this.produces = info.getOptionProductInfo();
	}

	/**
	 * Runs the merchant-first constructor, then stores the given prodscn.
	 */
	public SalesPromMatchBean(String merchantCode, SalesPromMatchInfo info, String prodKeyId, String prodscn) {
		this(merchantCode, info, prodKeyId);
		this.setProdscn(prodscn);
	}

	/**
	 * 促销品下的产品，已选的标记为选中并带上本地id
	 */
	public List<MatchProduceBean> getMatchProduces(String prodscn){
		List<MatchProduceBean> matchProduceBeans = new ArrayList<>();
		// Saved selections for this main product under the given prodscn, loaded once before the
		// loop.
		List<MatchProduceBean> selectedProduceBeans = MatchProduceDB.shareInstance().getMatchProduceBeans(specKeyid, prodscn);
		for (YoShopProduceInfo produceInfo : produces) {
			MatchProduceBean produceBean = new MatchProduceBean(produceInfo, specKeyid, keyid, prodscn, promPrice, merchantCode);
			for (MatchProduceBean selectedProduceBean : selectedProduceBeans) {
				if (produceBean.getProdKeyId().equals(selectedProduceBean.getProdKeyId()) &&
						produceBean.getSpecKeyid().equals(selectedProduceBean.getSpecKeyid()) &&
						produceBean.getProdscn().equals(selectedProduceBean.getProdscn()) &&
						produceBean.getSalesPromKeyid().equals(selectedProduceBean.getSalesPromKeyid()))
				{
					produceBean.setSelected("2");
					produceBean.setId(selectedProduceBean.getId());
				}
			}
			matchProduceBeans.add(produceBean);
		}
		return matchProduceBeans;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPromName() {
		return promName;
	}

	public void setPromName(String promName) {
		this.promName = promName;
	}

	public String getChooseCount() {
		return chooseCount;
	}

	public void setChooseCount(String chooseCount ) {
		this.chooseCount = chooseCount;
	}

	public double getPromPriceD(){
		if(ValidateUtil.validateEmpty(promPrice))
			return 0;
		else
			return Double.parseDouble(promPrice);
	}

	public String getPromPrice() {
		return promPrice;
	}

	public void setPromPrice(String promPrice) {
		this.promPrice = promPrice;
	}

	public List<MatchProduceBean> getSelectedProduces() {
		return selectedProduces;
	}

	public void setSelectedProduces(List<MatchProduceBean> selectedProduces) {
		this.selectedProduces = selectedProduces;
	}

	public String getMatchProduceAmount() {
		return matchProduceAmount;
	}

	public void setMatchProduceAmount(String matchProduceAmount) {
		this.matchProduceAmount = matchProduceAmount;
	}

	/**
	 * Lists each saved product of this group that has add-ons, as name(option,option), joined by a
	 * full-width comma. Example: A with x and y, B with none, C with z gives A(x,y)，C(z); an empty
	 * string means no saved product has add-ons.
	 */
	public String getMatchOptionName(String prodscn) {
		StringBuilder optNames = new StringBuilder();
		optNames.append("");
		int indexSum = 0;
		List<MatchProduceBean> matchProduceBeans = MatchProduceDB.shareInstance().getMatchProduceBeansByPromKeyid(specKeyid, keyid, prodscn);
		for (MatchProduceBean bean:matchProduceBeans) {
			List<ProduceOptionBean> matchOptionBeans = ProduceOptionDB.shareInstance().getOptionsByProd(
					bean.getSpecKeyid(), bean.getProdscn(), bean.getSalesPromKeyid(), bean.getProdKeyId());
			// Products without add-ons are skipped, and indexSum counts only written products, so
			// no separator comes before the first one.
			if (matchOptionBeans.size() > 0) {
				if (indexSum > 0) {
					optNames.append("，");
				}
				optNames.append(bean.getProdName());
				int indexMatch = 0;
				for (ProduceOptionBean mbean:matchOptionBeans) {
					// An opening bracket goes before the first add-on, a comma after each one but
					// the last, and a closing bracket after the last.
					if (indexMatch ==0) {
						optNames.append("(");
					}
					optNames.append(mbean.getOptName());
					indexMatch++;
					if (indexMatch < matchOptionBeans.size()) {
						optNames.append(",");
					} else {
						optNames.append(")");
					}
				}
				indexSum++;
			}
		}
		return optNames.toString();
	}
}
