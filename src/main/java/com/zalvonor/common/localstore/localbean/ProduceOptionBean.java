/*
 * Stores one product add-on (option) as an ORMLite row in t_produce_option, filled from a
 * ProduceOptionInfo by one of many constructors. The constructors differ only in which linking
 * values they set: product key, prodscn, parent group key, match keys or merchant code. They also
 * set the starting cart count to "0", "1" or the info's qty. Getters for cartNum, qty, optName and
 * detailKeyid turn null into "0" or "" so callers can parse or join them directly.
 * toProduceOptionInfo and the two toMertOptionVo methods turn a stored row back into the transfer
 * and order shapes, parsing the string fields into numbers.
 */
package com.zalvonor.common.localstore.localbean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;

/**
 * 产品加料
 */
@DatabaseTable(tableName = "t_produce_option")
public class ProduceOptionBean implements Cloneable{

	/**
	 * Filled in by the database on insert through ORMLite's generatedId, so it stays 0 on beans
	 * that were never saved.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * 加料Keyid
	 */
	@DatabaseField
	private String optKeyid;
	
	/**
	 * Key of the product this add-on belongs to; every constructor takes it from its prodInfo or
	 * prodKeyid argument.
	 */
	@DatabaseField
	private String prodKeyId;
	/**
	 * 加料名称
	 */
	@DatabaseField
	private String optName;
	/**
	 * 加料编号
	 */
	@DatabaseField
	private String optCode;
	/**
	 * 加料图片
	 */
	@DatabaseField
	private String optUrl;
	/**
	 * 加料金额
	 */
	@DatabaseField
	private String priceValue;
	/**
	 * 库存
	 */
	@DatabaseField
	private String qty;
	/**
	 * Kept as text, but toMertOptionVo() parses it with Long.parseLong, so a bean sent there must
	 * hold a decimal integer here, not null.
	 */
	@DatabaseField
	private String prodscn;
	/**
	 * 购物车数量
	 */
	@DatabaseField
	private String cartNum;
	/**
	 * 匹配商品kyeid
	 */
	@DatabaseField
	private String matchKeyId;
	/**
	 * 匹配商品keyid
	 */
	@DatabaseField
	private String matchProdKeyId;
	/**
	 * 是否自定义加料组的加料
	 */
	@DatabaseField
	private String customAditionFlag;
	/**
	 * 上级keyid(父级加料组或普通加料keyid)
	 */
	@DatabaseField
	private String OptGrpKeyId;

	/**
	 * 加料详情key
	 */
	@DatabaseField
	private String detailKeyid;
	/**
	 * Set only by the constructors that take superMnum; the others leave it null.
	 */
	@DatabaseField
	private String merchantCode;

	/**
	 * Object.clone copies each field, and they are all ints or immutable Strings, so the copy
	 * shares no mutable state with the source.
	 */
	@Override
	public ProduceOptionBean clone() throws CloneNotSupportedException {
		return (ProduceOptionBean)super.clone();
	}

	/**
	 * ORMLite needs a no-argument constructor to build beans from query results.
	 */
	public ProduceOptionBean() {
		super();
	}

	/**
	 * @param info
	 * @param prodInfo
	 * @param prodscn
	 */
	public ProduceOptionBean(ProduceOptionInfo info, String prodInfo, String prodscn) {
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setProdscn(prodscn);
		this.setCartNum("0");
		this.setCustomAditionFlag("0");
		this.setOptGrpKeyId("");
		this.setMatchKeyId("");
		this.setMatchProdKeyId("");
	}

	/**
	 * @param info
	 * @param prodInfo
	 * @param prodscn
	 * @param matchKeyId
	 * @param matchProdKeyId
	 */
	public ProduceOptionBean(ProduceOptionInfo info, String prodInfo, String prodscn, String matchKeyId, String matchProdKeyId) {
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setProdscn(prodscn);
		this.setCartNum("0");
		this.setCustomAditionFlag("0");
		this.setOptGrpKeyId("");
		this.setMatchKeyId(matchKeyId);
		this.setMatchProdKeyId(matchProdKeyId);
	}
	/**
	 * 加料组的加料
	 * @param info
	 * @param prodInfo
	 * @param optGrpKeyid
	 * @param prodscn
	 */
	public ProduceOptionBean(ProduceOptionInfo info, String prodInfo, String optGrpKeyid, String prodscn) {
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setProdscn(prodscn);
		this.setCartNum("0");
		this.setCustomAditionFlag("0");
		this.setOptGrpKeyId(optGrpKeyid);
		this.setMatchKeyId("");
		this.setMatchProdKeyId("");
	}
	/**
	 * 加料组的加料
	 * @param info
	 * @param prodInfo
	 * @param optGrpKeyid
	 * @param prodscn
	 * @param matchKeyId
	 * @param matchProdKeyId
	 */
	public ProduceOptionBean(ProduceOptionInfo info, String prodInfo, String optGrpKeyid, String prodscn, String matchKeyId, String matchProdKeyId) {
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setProdscn(prodscn);
		this.setCartNum("0");
		this.setCustomAditionFlag("0");
		this.setOptGrpKeyId(optGrpKeyid);
		this.setMatchKeyId(matchKeyId);
		this.setMatchProdKeyId(matchProdKeyId);
	}
	/**
	 * 店铺购物车加料
	 * @param superMnum
	 * @param info
	 * @param prodInfo
	 */
	public ProduceOptionBean(String superMnum, ProduceOptionInfo info, String prodInfo){
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setCartNum("1");
		this.setCustomAditionFlag("0");
		this.setMerchantCode(superMnum);
		this.setMatchProdKeyId("");
		this.setMatchKeyId("");
		this.setOptGrpKeyId("");
	}

	/**
	 * 店铺购物车加料
	 * @param superMnum
	 * @param info
	 * @param prodInfo
	 * @param matchKeyId
	 * @param matchProdKeyId
	 */
	public ProduceOptionBean(String superMnum, ProduceOptionInfo info, String prodInfo, String matchKeyId, String matchProdKeyId){
		// Runs the store-cart constructor first, then replaces the empty match keys it stored with
		// the given ones.
		this(superMnum, info, prodInfo);
		this.setMatchKeyId(matchKeyId);
		this.setMatchProdKeyId(matchProdKeyId);
		this.setOptGrpKeyId("");
	}
	/**
	 * 自定义加料组的加料
	 * @param superMnum
	 * @param info
	 * @param prodInfo
	 * @param optGrpKeyid
	 */
	public ProduceOptionBean(String superMnum, ProduceOptionInfo info, String prodInfo, String optGrpKeyid){
		// Runs the store-cart constructor, then replaces its empty group key with the given one.
		this(superMnum, info, prodInfo);
		this.setOptGrpKeyId(optGrpKeyid);
	}

	/**
	 * 父加料组的加料
	 * @param prodInfo
	 * @param optGrpKeyid
	 * @param info
	 */
	public ProduceOptionBean(String prodInfo, String optGrpKeyid, ProduceOptionInfo info){
		// Goes through the (info, prodInfo) constructor, so the cart count is "1" and the match
		// keys, prodscn and merchantCode stay null.
		this(info, prodInfo);
		this.setOptGrpKeyId(optGrpKeyid);
	}
	/**
	 * 加料组的加料
	 * @param info
	 * @param prodInfo
	 */
	public ProduceOptionBean(ProduceOptionInfo info, String prodInfo){
		// Unlike the forms above, it stores no empty strings: group key, match keys, prodscn and
		// merchantCode are left null. The cart count starts at "1".
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodInfo);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setCartNum("1");
		this.setCustomAditionFlag("0");
	}

	/**
	 * 加料组的加料
	 */
	public ProduceOptionBean(ProduceOptionInfo info){
		// The cart count is copied from info's qty instead of a fixed start value.
		this.setOptKeyid(info.getOptKeyid());
		this.setProdKeyId(prodKeyId);
		this.setOptName(info.getOptName());
		this.setOptCode(info.getOptCode());
		this.setOptUrl(info.getOptUrl());
		this.setPriceValue(info.getPriceValue());
		this.setQty(info.getQty());
		this.setCartNum(info.getQty());
		this.setCustomAditionFlag("0");
	}
	/**
	 * @param prodKeyid
	 * @param matchKeyId
	 * @param matchProdKeyId
	 */
	public ProduceOptionBean( String prodKeyid, String matchKeyId, String matchProdKeyId, ProduceOptionInfo info) {
		// Builds through (info, prodKeyid), so the cart count is "1", then adds the two match
		// keys.
		this(info, prodKeyid);
		this.setMatchKeyId(matchKeyId);
		this.setMatchProdKeyId(matchProdKeyId);
	}
	/**
	 * Only the exact text "1" counts as custom. Null, "0" (what every constructor stores) or any
	 * other value gives false.
	 */
	public boolean isCustomAdition() {
		return "1".equals(customAditionFlag);
	}
	/**
	 * Null or empty gives 0; any other non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public int getAddCartNum() {
		if(cartNum == null || "".equals(cartNum))
			return 0;
		else
			return Integer.parseInt(cartNum);
	}

	/**
	 * The info's qty receives the cart count, not the stock: cartNum "3" with qty "20" gives info
	 * qty "3". detailKeyid is read from the field, so a null stays null here, unlike
	 * getDetailKeyid().
	 */
	public ProduceOptionInfo toProduceOptionInfo() {
		ProduceOptionInfo info = new ProduceOptionInfo();
		info.setOptKeyid(this.getOptKeyid());
		info.setOptName(this.getOptName());
		info.setOptCode(this.getOptCode());
		info.setOptUrl(this.getOptUrl());
		info.setPriceValue(this.getPriceValue());
		info.setQty(this.getCartNum());
		info.setProdscn(this.getProdscn());
		info.setDetailKeyid(this.detailKeyid);
		info.setIsCustomAdition(this.customAditionFlag);
		return info;
	}

	/**
	 * The cart count goes through getCartNum(), so empty becomes 0, but a null price or prodscn
	 * makes the parse calls throw. The amount is count times price: cartNum "2" and price "3.5"
	 * give optAmt 7.0.
	 */
	public MertOptionVo toMertOptionVo() {
		MertOptionVo vo = new MertOptionVo();

		int optQty = Integer.parseInt(getCartNum());
		double priceValue = Double.parseDouble(getPriceValue());

		vo.setOptKeyid(getOptKeyid());
		vo.setProdkeyid(getProdKeyId());
		vo.setOptQty(optQty);
		vo.setOptName(getOptName());
		vo.setPriceValue(priceValue);
		vo.setOptAmt(optQty*priceValue);
		vo.setProdScn(Long.parseLong(getProdscn()));
		vo.setOddetailKeyid(detailKeyid);

		return vo;
	}
	/**
	 * Same as toMertOptionVo() except that prodScn comes from the argument and no order-detail key
	 * is set.
	 */
	public MertOptionVo toMertOptionVo(int orderDetailScn) {
		MertOptionVo vo = new MertOptionVo();

		int optQty = Integer.parseInt(getCartNum());
		double priceValue = Double.parseDouble(getPriceValue());

		vo.setOptKeyid(getOptKeyid());
		vo.setProdkeyid(getProdKeyId());
		vo.setOptQty(optQty);
		vo.setOptName(getOptName());
		vo.setPriceValue(priceValue);
		vo.setOptAmt(optQty*priceValue);
		// Adding 0L widens the int argument to the long that setProdScn takes.
		vo.setProdScn(orderDetailScn+0L);
		return vo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOptKeyid() {
		return optKeyid;
	}

	public void setOptKeyid(String optKeyid) {
		this.optKeyid = optKeyid;
	}

	public String getProdKeyId() {
		return prodKeyId;
	}

	public void setProdKeyId(String prodKeyId) {
		this.prodKeyId = prodKeyId;
	}

	/**
	 * Returns "" for null so joined labels such as SalesPromMatchBean's option summary never show
	 * the word null.
	 */
	public String getOptName() {
		if(optName == null)
			return "";
		return optName;
	}

	public void setOptName(String optName) {
		this.optName = optName;
	}

	public String getOptCode() {
		return optCode;
	}

	public void setOptCode(String optCode) {
		this.optCode = optCode;
	}

	public String getOptUrl() {
		return optUrl;
	}

	public void setOptUrl(String optUrl) {
		this.optUrl = optUrl;
	}

	public String getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}

	/**
	 * Null or empty reads as "0", which getQtyInt() relies on before parsing.
	 */
	public String getQty() {
		if(qty == null || "".equals(qty))
			return "0";
		else
			return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getProdscn() {
		return prodscn;
	}

	public void setProdscn(String prodscn) {
		this.prodscn = prodscn;
	}

	/**
	 * Null or empty reads as "0", so toMertOptionVo() and toProduceOptionInfo() get a count even
	 * for beans whose cart count was never set.
	 */
	public String getCartNum() {
		if(cartNum == null || "".equals(cartNum))
			return "0";
		else
			return cartNum;
	}

	public void setCartNum(String cartNum) {
		this.cartNum = cartNum;
	}

	public String getCustomAditionFlag() {
		return customAditionFlag;
	}

	public void setCustomAditionFlag(String customAditionFlag) {
		this.customAditionFlag = customAditionFlag;
	}

	public String getMatchKeyId() {
		return matchKeyId;
	}

	public void setMatchKeyId(String matchKeyId) {
		this.matchKeyId = matchKeyId;
	}

	public String getMatchProdKeyId() {
		return matchProdKeyId;
	}

	public void setMatchProdKeyId(String matchProdKeyId) {
		this.matchProdKeyId = matchProdKeyId;
	}

	public String getOptGrpKeyId() {
		return OptGrpKeyId;
	}

	/**
	 * The field name starts with a capital letter, so this assigns to the field without needing
	 * this.
	 */
	public void setOptGrpKeyId(String optGrpKeyId) {
		OptGrpKeyId = optGrpKeyId;
	}
	/**
	 * Returns 0 when ValidateUtil.validateEmpty reports the price empty; otherwise it parses, and
	 * non-numeric text throws NumberFormatException.
	 */
	public double getPriceValueD(){
		if(ValidateUtil.validateEmpty(priceValue))
			return 0;
		else
			return Double.parseDouble(priceValue);
	}

	public String getDetailKeyid() {
		if (detailKeyid == null)
			return "";
		return detailKeyid;
	}

	public void setDetailKeyid(String detailKeyid) {
		this.detailKeyid = detailKeyid;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * getQty() never returns null, and the ValidateUtil.validateNumber check decides whether to
	 * parse; text it rejects gives 0 instead of an exception.
	 */
	public int getQtyInt(){
		if (ValidateUtil.validateNumber(getQty()))
			return Integer.parseInt(getQty());
		else
			return 0;
	}

}
