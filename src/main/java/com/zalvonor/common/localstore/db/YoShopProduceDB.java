/*
 * Keeps a local shopping cart in which each row holds one product, or one product and spec pair,
 * for a merchant, with its unit count stored as a string in cartNum. Changes look the row up,
 * adjust the count and save it through createOrUpdate, and a row is deleted once its count reaches
 * zero. Removing units also clears the per-unit option records in ProduceOptionDB, which are keyed
 * by product key and unit number. Spec removals also decrement the record in YoShopProduceSpecDB.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.MertCartVo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoShopProduceDB {
	private static YoShopProduceDB yoShopProduceDB=new YoShopProduceDB();
	private ProduceOptionDB produceOptionDB=ProduceOptionDB.shareInstance();
	private Dao<YoShopProduceBean, Integer> daoOpe;
	
	private YoShopProduceDB(){
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(YoShopProduceBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public static YoShopProduceDB shareInstance(){
		return yoShopProduceDB;
	}
	/**
	 * Writes a new row built from the product info with a count of 1 and product type 2, without
	 * reading any existing row first.
	 */
	public void addProduceSpec(YoShopProduceInfo produceInfo){
		YoShopProduceBean  yoShopProduceBean=new YoShopProduceBean(produceInfo);
		yoShopProduceBean.setCartNum("1");
		yoShopProduceBean.setProdType(2);
		createOrUpdate(yoShopProduceBean);
	}
	public String addCartNum(YoShopProduceInfo produceInfo){
		YoShopProduceBean  yoShopProduceBean=getProduceInCart(produceInfo);
		return addCartNum(yoShopProduceBean);
	}
	
	/**
	 * Works like the single-argument form, but stores qty as the row's product quantity before
	 * raising the count.
	 */
	public String addCartNum(YoShopProduceInfo produceInfo,double qty){
		YoShopProduceBean  yoShopProduceBean=getProduceInCart(produceInfo);
		yoShopProduceBean.setProdQty(qty);
		return addCartNum(yoShopProduceBean);
	}
	public String addCartNum(YoShopProduceBean  yoShopProduceBean){
		// The count is read through getAddCartNum, raised by one and written back as a string; for
		// example, cartNum "3" is saved and returned as "4".
		yoShopProduceBean.setCartNum(String.valueOf(yoShopProduceBean.getAddCartNum()+1));
		createOrUpdate(yoShopProduceBean);
		return yoShopProduceBean.getCartNum();
	}
	public String getAddCartNum(YoShopProduceInfo produceInfo){
		YoShopProduceBean  yoShopProduceBean=getProduceInCart(produceInfo);
		return yoShopProduceBean.getCartNum();
	}
	/**
	 * Unlike addCartNum, this always writes a count of 1 instead of adding to an existing row.
	 */
	public String addSingleProductToCart(YoShopProduceInfo produceInfo){
		YoShopProduceBean  yoShopProduceBean=new YoShopProduceBean(produceInfo);
		yoShopProduceBean.setCartNum("1");
		createOrUpdate(yoShopProduceBean);
		return yoShopProduceBean.getCartNum();
	}
	public String addCartNumOnByOne(String prodkeyId){
		// A row with this prodKeyId must already exist, because the String lookup returns null
		// when none is found.
		YoShopProduceBean  yoShopProduceBean =getProduceInCart(prodkeyId);
		yoShopProduceBean.setCartNum(""+(yoShopProduceBean.getAddCartNum()+1));
		createOrUpdate(yoShopProduceBean);
		return yoShopProduceBean.getCartNum();
	}
	
	public void deleteCartProduce(YoShopProduceBean  produceBean){
		delete(produceBean);
	}
	public String subCartNum(YoShopProduceBean  yoShopProduceBean){
		// Removes the option records of the highest unit before lowering the count. With cartNum
		// "2", the options for unit "2" go and the row is saved and returned as "1". With cartNum
		// "1", the options for unit "1" go, the row is deleted and "0" is returned.
		produceOptionDB.deleteOptions(yoShopProduceBean.getProdKeyId(), yoShopProduceBean.getCartNum());
		String cartNum="0";
		int num=yoShopProduceBean.getAddCartNum()-1;
		if(num>0){
			cartNum=String.valueOf(num);
			yoShopProduceBean.setCartNum(cartNum);
			createOrUpdate(yoShopProduceBean);
		}else{
			delete(yoShopProduceBean);
		}
		return cartNum;
	}
	public String updateCartNum(YoShopProduceBean  yoShopProduceBean,String cartNum){
		int num=yoShopProduceBean.getAddCartNum();
		// cartNum must be a whole-number string; anything else throws NumberFormatException before
		// anything changes.
		int cn=Integer.valueOf(cartNum);
		// Clears the option records of every unit above the new count, highest first; for example,
		// a count of 5 set to "3" clears units "5" and "4". A larger target clears nothing.
		while(num>cn){
			produceOptionDB.deleteOptions(yoShopProduceBean.getProdKeyId(), ""+num);
			num--;
		}
		// A target of zero deletes the row instead of storing "0".
		if(cn==0){
			delete(yoShopProduceBean);
		}else{
			yoShopProduceBean.setCartNum(cartNum);
			createOrUpdate(yoShopProduceBean);
		}
		return cartNum;
	}
	public String subCartNum(YoShopProduceInfo produceInfo){
		YoShopProduceBean  yoShopProduceBean=getProduceInCart(produceInfo);
		return subCartNum(yoShopProduceBean);
	}
	public void delete(YoShopProduceBean  yoShopProduceBean){
		try {
			daoOpe.delete(yoShopProduceBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public List<YoShopProduceBean> getCarts(String merchantCode){
		return getDatasByMerchant(merchantCode);
	}
	/**
	 * Returns the first row for the product key, or an unsaved bean built from produceInfo when
	 * none exists or the query fails, so callers always get a bean they can update.
	 */
	public YoShopProduceBean getProduceInCart(YoShopProduceInfo produceInfo){
		List<YoShopProduceBean> list=new ArrayList<YoShopProduceBean>();
		try {
			list=daoOpe.queryForEq("prodKeyId", produceInfo.getProdKeyId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list.size()>0?list.get(0): new YoShopProduceBean(produceInfo);
	}
	public void clearCarts(String merchantCode){
		try {
			List<YoShopProduceBean> list=getDatasByMerchant(merchantCode);
			for (YoShopProduceBean yoShopProduceBean : list) {
				// Each row's option records are cleared before the row itself is deleted; a
				// failing delete stops the loop and leaves the later rows untouched.
				produceOptionDB.deleteOptions(yoShopProduceBean);
				daoOpe.delete(yoShopProduceBean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Groups every cart row by merchant code into one MertCartVo per merchant.
	 */
	public List<MertCartVo> getMerCarts(){
		List<MertCartVo> list=new ArrayList<MertCartVo>();
		try {
			List<YoShopProduceBean> cartList=daoOpe.queryForAll();
			Map<String, MertCartVo> map=new HashMap<String, MertCartVo>();
			for (YoShopProduceBean yoShopProduceBean : cartList) {
				MertCartVo  mertCartVo=map.get(yoShopProduceBean.getMerchantCode());
				// The first row of a merchant seeds its VO through the constructor, and each later
				// row of the same merchant adds its count to the VO's current count.
				if(mertCartVo!=null){
					mertCartVo.setCartNum(String.valueOf((mertCartVo.getAddCartNum()+yoShopProduceBean.getAddCartNum())));
				}else{
					mertCartVo=new MertCartVo(yoShopProduceBean);
					map.put(mertCartVo.getMerchantCode(), mertCartVo);
				}
			}
			// The result follows HashMap order, so merchants come back unsorted.
			list.addAll(map.values());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	public void createOrUpdate(YoShopProduceBean  yoShopProduceBean){
		try {
			daoOpe.createOrUpdate(yoShopProduceBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}  
	}
	private List<YoShopProduceBean> getDatasByMerchant(String merchantCode){
		List<YoShopProduceBean> list=new ArrayList<YoShopProduceBean>();
		try {
			// Returns the rows of one merchant in ascending printSortLevel order, or an empty list
			// if the query fails.
			list=daoOpe.queryBuilder().orderBy("printSortLevel", true).where().eq("merchantCode", merchantCode).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Finds the row for this product and spec, or a new one, and adds cartNum units at once; for
	 * example, a count of 2 plus 3 is saved as "5".
	 */
	public void addSpecProduce(YoShopProduceInfo ypProduceInfo,YoShopProduceSpecBean yoShopProduceSpecBean,int cartNum){
		YoShopProduceBean yoShopProduceBean=getSpecProduceInCart(ypProduceInfo,yoShopProduceSpecBean);
		yoShopProduceBean.setCartNum(""+(yoShopProduceBean.getAddCartNum()+cartNum));
		createOrUpdate(yoShopProduceBean);
	}
	
	public void addSpecProduce(YoShopProduceBean yoShopProduceBean){
		yoShopProduceBean.setCartNum(""+(yoShopProduceBean.getAddCartNum()+1));
		createOrUpdate(yoShopProduceBean);
	}
	private YoShopProduceBean getSpecProduceInCart(YoShopProduceInfo ypProduceInfo,YoShopProduceSpecBean yoShopProduceSpecBean){
		List<YoShopProduceBean> list=new ArrayList<YoShopProduceBean>();
		try {
			// Spec rows match on both prodKeyId and specKeyId, with the latter taken from the spec
			// bean's keyid.
			list=daoOpe.queryBuilder().where().eq("prodKeyId", ypProduceInfo.getProdKeyId()).and()
			.eq("specKeyId", yoShopProduceSpecBean.getKeyid()).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list.size()>0?list.get(0):new YoShopProduceBean(ypProduceInfo,yoShopProduceSpecBean);
	}
	
	public String subSpecProduceCartNum(YoShopProduceInfo ypProduceInfo,YoShopProduceSpecBean yoShopProduceSpecBean){
		YoShopProduceBean  yoShopProduceBean=getSpecProduceInCart(ypProduceInfo,yoShopProduceSpecBean);
		// Decrements the record in the spec table; subCartNum then lowers the cart row and removes
		// the option records of its top unit.
		YoShopProduceSpecDB.shareInstance().subCartNum(yoShopProduceSpecBean);
		return subCartNum(yoShopProduceBean);
	}
	
	/**
	 * Sums the counts of every row that shares the product key, across all of its specs; no rows,
	 * or a failed query, give "0".
	 */
	public String specAProduceCartNumAll(YoShopProduceInfo ypProduceInfo){
		List<YoShopProduceBean> list=new ArrayList<YoShopProduceBean>();
		int num=0;
		try {
			list=daoOpe.queryForEq("prodKeyId", ypProduceInfo.getProdKeyId());
			for (YoShopProduceBean yoShopProduceBean : list) {
				num=num+yoShopProduceBean.getAddCartNum();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return num+"";
	}
	
	/**
	 * Unlike clearCarts, this deletes the merchant's rows without clearing their option records.
	 */
	@SuppressWarnings("unchecked")
	public void deleteAll(String merchantCode){
		try {
			List<YoShopProduceBean> list=getDatasByMerchant(merchantCode);
			daoOpe.delete(list);  
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAll(){
		try {
			List<YoShopProduceBean> list=daoOpe.queryForAll();
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteSpecProd(YoShopProduceSpecBean item) {
		try {
			Map<String, Object> fieldValues=new HashMap<String, Object>();
			fieldValues.put("prodKeyId", item.getProdKeyId());
			fieldValues.put("specKeyId", item.getKeyid());
			List<YoShopProduceBean> list=daoOpe.queryForFieldValues(fieldValues);
			// Only the first match is lowered by one unit, and its option records are left
			// untouched.
			if(list.size()>0){
				YoShopProduceBean bean=list.get(0);
				subProdcutBean(bean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A null bean returns "0" and touches nothing; a count of 1 or less deletes the row.
	 */
	private String subProdcutBean(YoShopProduceBean bean) {
		String cartNum="0";
		if(bean!=null){
			int num=bean.getAddCartNum()-1;
			if(num>0){
				cartNum=""+num;
				bean.setCartNum(cartNum);
				createOrUpdate(bean);
	 		}else{
	 			delete(bean);
	 		}
		}
		
		return cartNum;
	}
	/**
	 * Same as subCartNum(bean), except that the caller supplies the unit number whose options are
	 * removed instead of it coming from the current count.
	 */
	public String subCartNum(YoShopProduceBean item, String updateCartNum) {
		String prodKeyId=item.getProdKeyId();
		produceOptionDB.deleteOptions(prodKeyId, updateCartNum);
		String cartNum="0";
		int num=item.getAddCartNum()-1;
		if(num>0){
			cartNum=""+num;
			item.setCartNum(cartNum);
			createOrUpdate(item);
 		}else{
 			delete(item);
 		}
		return cartNum;
	}
	public String getSingleProductCartNum(String prodKeyId) {
		YoShopProduceBean  yoShopProduceBean=getProduceInCart(prodKeyId);
		// A missing row counts as "0".
		return yoShopProduceBean==null?"0":yoShopProduceBean.getCartNum();
	}
	/**
	 * Unlike the YoShopProduceInfo overload, this returns null when no row matches or the query
	 * fails.
	 */
	public YoShopProduceBean getProduceInCart(String prodKeyId) {
		List<YoShopProduceBean> list=new ArrayList<YoShopProduceBean>();
		try {
			list=daoOpe.queryForEq("prodKeyId", prodKeyId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list.size()>0?list.get(0): null;
	}
	public List<YoShopProduceBean> getCarts() {
		
		return getDatasByMerchant();
	}
	/**
	 * Returns every row, unordered and for all merchants, or null rather than an empty list if the
	 * query throws.
	 */
	private List<YoShopProduceBean> getDatasByMerchant() {
		List<YoShopProduceBean> list=null;
		try {
			list=daoOpe.queryForAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	 
}
