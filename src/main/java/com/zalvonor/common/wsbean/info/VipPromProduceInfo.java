/*
 * Serializable product record for one coupon item, made mostly of strings that default to "" or to
 * numeric text such as "0" and "0.00", plus one boolean and one int flag. Most accessors pass
 * values straight through. The exceptions reshape text. getProdQty and getSaleQty drop a
 * fractional tail when read, while setDateFr and setDateEd drop it when written, so stored
 * quantities keep their raw form and stored dates are already trimmed.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

/**
 * Desc 卡券类
 *
 */
public class VipPromProduceInfo implements Serializable {

	/**
	 * A fixed version id keeps serialized forms readable across rebuilds as long as the field set
	 * stays compatible.
	 */
	private static final long serialVersionUID = -1205464826670769923L;
	
	private String mtCode = "".intern();		//商户号
	private String mtName = "".intern();        //商户名称
	private String mtLogo = "".intern();	  //商户LOGO
	private String couponType = "".intern();	//卡券类型:1|记账金额券-常用,2|消费抵扣券-常用，3|兑换券-礼品卡
	private String prodKeyId = "".intern();     // 购买的主健号
	private String imgUrl = "".intern();		 //图片URL
	private String advImgUrl = "".intern();         
	private String shareImgUrl = "".intern();        //分享图片地址
	private String prodCode = "".intern();      //商品编码
	private String prodName = "".intern();      //商品名称
	/**
	 * Prices and quantities are held as text, so the defaults "0.00" and "0" are strings and any
	 * arithmetic needs the value parsed first.
	 */
	private String prodPrice = "0.00".intern();		//实际购买价格(现价)   卷原币金额
	private String prodQty = "0".intern();			//剩余数量    买卖数量
	private String saleQty = "0".intern();             // 已售数量(抢购专用)
	/**
	 * Unlike prodQty and saleQty, buyQty is returned exactly as stored, with any decimal part
	 * kept.
	 */
	private String buyQty = "0".intern() ;              //买入数量 good,用于继承传递用
	private String dateFr = "".intern();			//有效开始时间
	private String dateEd = "".intern();			//有效结束时间
	private String prodDesc = "".intern();      //介绍
	private String marketPrice = "0.00".intern();	//原价
	private String curCode = "".intern();			//币区
	private String txDate = "".intern();        //交易日期  good
	private String txCode = "".intern();        //交易号      good
	private String poCode = "".intern();        //订单号       good
	private String txTypeValue = "".intern(); //交易类型      good 字典值(P补贴,S销售,B购买,V作废,U充值(线上的卷)
	private String validQrCode = "".intern();   //有效的二维码
	private String advImgFontColor = "";        //pm_asc
	
	private String childQty = "".intern();  //子商品数
	
	private String fabCount = "0".intern();  //点赞(收藏)数
	private String cutterCount = "0".intern();  //砍价次数
	/**
	 * Defaults to false and changes only through setCutterStatus.
	 */
	private boolean cutterStatus = false;  //砍价状态：true 当前会员有砍价数据 ,false 无砍价数据
	
	/**
	 * Defaults to 0; the setter stores any int it is given without a range check.
	 */
	private int validStatus = 0;				//验证状态,1成功，0缺省
	
	public String getProdKeyId() {
		return prodKeyId;
	}
	public void setProdKeyId(String prodKeyId) {
		this.prodKeyId = prodKeyId;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
	/**
	 * Cuts at the last '.' and returns only the part before it, so "12.00" gives "12" and "1.2.3"
	 * gives "1.2". A '.' at index 0 is not cut, so ".5" comes back as ".5". Null, and text with no
	 * '.', come back unchanged. The stored field itself is never modified.
	 */
	public String getProdQty() {
		
		if(prodQty!=null){
			int iIndex = prodQty.lastIndexOf(".");
			if(iIndex>0){
				return prodQty.substring(0, iIndex);
			}
		}
		return prodQty;
	}
	public void setProdQty(String prodQty) {
		this.prodQty = prodQty;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	
	public String getProdCode() {
		return prodCode;
	}
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}
	public String getProdPrice() {
		return prodPrice;
	}
	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}
	/**
	 * Same last-'.' trimming as getProdQty, applied on every read: a stored "30.0" reads as "30"
	 * while the field keeps "30.0".
	 */
	public String getSaleQty() {
		
		if(saleQty!=null){
			int iIndex = saleQty.lastIndexOf(".");
			if(iIndex>0){
				return saleQty.substring(0, iIndex);
			}
		}
		return saleQty;
	}
	public void setSaleQty(String saleQty) {
		this.saleQty = saleQty;
	}
	public String getProdDesc() {
		return prodDesc;
	}
	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}
	public String getMtCode() {
		return mtCode;
	}
	public void setMtCode(String mtCode) {
		this.mtCode = mtCode;
	}
	public String getMtName() {
		return mtName;
	}
	public void setMtName(String mtName) {
		this.mtName = mtName;
	}
	public String getDateFr() {
		return dateFr;
	}
	/**
	 * Cuts at the first '.', so "12:00:00.0" is stored as "12:00:00". For null the search is
	 * skipped, the index stays 0 and null is stored. Text with no '.', or with a '.' at index 0,
	 * is stored as given.
	 */
	public void setDateFr(String dateFr) {
		int iIndex = 0;
		if(dateFr!=null)
			iIndex = dateFr.indexOf(".");
		if(iIndex>0){
			this.dateFr = dateFr.substring(0, iIndex);
		}else{
			this.dateFr = dateFr;
		}
	}
	public String getDateEd() {
		return dateEd;
	}
	/**
	 * Same first-'.' trimming as setDateFr, applied when the value is written rather than when it
	 * is read.
	 */
	public void setDateEd(String dateEd) {
		int iIndex = 0;
		if(dateEd!=null)
		iIndex = dateEd.indexOf(".");
		if(iIndex>0){
			this.dateEd = dateEd.substring(0, iIndex);
		}else{
			this.dateEd = dateEd;
		}
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getCurCode() {
		return curCode;
	}
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}
	public String getAdvImgUrl() {
		return advImgUrl;
	}
	public void setAdvImgUrl(String advImgUrl) {
		this.advImgUrl = advImgUrl;
	}
	public String getAdvImgFontColor() {
		return advImgFontColor;
	}
	public void setAdvImgFontColor(String advImgFontColor) {
		this.advImgFontColor = advImgFontColor;
	}
	public String getMtLogo() {
		return mtLogo;
	}
	public void setMtLogo(String mtLogo) {
		this.mtLogo = mtLogo;
	}
	public String getCouponType() {
		return couponType;
	}
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
	public String getShareImgUrl() {
		return shareImgUrl;
	}
	public void setShareImgUrl(String shareImgUrl) {
		this.shareImgUrl = shareImgUrl;
	}
	public String getBuyQty() {
		return buyQty;
	}
	public void setBuyQty(String buyQty) {
		this.buyQty = buyQty;
	}
	public String getTxDate() {
		return txDate;
	}
	public void setTxDate(String txDate) {
		this.txDate = txDate;
	}
	public String getTxCode() {
		return txCode;
	}
	public void setTxCode(String txCode) {
		this.txCode = txCode;
	}
	public String getPoCode() {
		return poCode;
	}
	public void setPoCode(String poCode) {
		this.poCode = poCode;
	}
	public String getTxTypeValue() {
		return txTypeValue;
	}
	public void setTxTypeValue(String txTypeValue) {
		this.txTypeValue = txTypeValue;
	}
	public String getValidQrCode() {
		return validQrCode;
	}
	public void setValidQrCode(String validQrCode) {
		this.validQrCode = validQrCode;
	}
	public String getChildQty() {
		return childQty;
	}
	public void setChildQty(String childQty) {
		this.childQty = childQty;
	}
	public String getFabCount() {
		return fabCount;
	}
	public void setFabCount(String fabCount) {
		this.fabCount = fabCount;
	}
	public String getCutterCount() {
		return cutterCount;
	}
	public void setCutterCount(String cutterCount) {
		this.cutterCount = cutterCount;
	}
	/**
	 * This boolean property uses the "is" prefix, so bean introspection exposes it as
	 * cutterStatus.
	 */
	public boolean isCutterStatus() {
		return cutterStatus;
	}
	public void setCutterStatus(boolean cutterStatus) {
		this.cutterStatus = cutterStatus;
	}
	public int getValidStatus() {
		return validStatus;
	}
	public void setValidStatus(int validStatus) {
		this.validStatus = validStatus;
	}
	
}
