/*
 * Manages product spec records in the local ORMLite database, each with its own string cart count,
 * keyed by prodKeyId and keyid and optionally by prodscn. One eagerly built instance serves
 * lookups, bulk saves and deletes, either by merchant or for the whole table. YoShopProduceDB
 * calls subCartNum here when a spec unit leaves the cart. SQLExceptions are printed and swallowed.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoShopProduceSpecDB {
	private static YoShopProduceSpecDB yoShopProduceSpecDB=new YoShopProduceSpecDB();
	private Dao<YoShopProduceSpecBean, Integer> daoOpe;
	public static YoShopProduceSpecDB shareInstance(){
		return yoShopProduceSpecDB;
	}
	private YoShopProduceSpecDB(){
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(YoShopProduceSpecBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Lowers the count by one and deletes the record at zero or below. For example, "3" is saved
	 * and returned as "2", while "1" deletes the record and returns "0".
	 */
	public String subCartNum(YoShopProduceSpecBean yoShopProduceSpecBean){
		  int addCartNum=yoShopProduceSpecBean.getAddCartNum();
		  addCartNum=addCartNum-1;
		  if(addCartNum<=0){
			  yoShopProduceSpecBean.setCartNum("0");
			  delete(yoShopProduceSpecBean);
			  addCartNum=0;
		  }else{
			  yoShopProduceSpecBean.setCartNum(""+addCartNum);
			  createOrUpdate(yoShopProduceSpecBean);
		  }
		  return addCartNum+"";
	}
	public List<YoShopProduceSpecBean> getProduceSpecs(String prodKeyId){
		List<YoShopProduceSpecBean> list=new ArrayList<YoShopProduceSpecBean>();
		try {
			list= daoOpe.queryForEq("prodKeyId", prodKeyId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Matches on both the product key and the spec keyid; returns null, not an empty list, if the
	 * query fails.
	 */
	public List<YoShopProduceSpecBean> getSpecProduces(String prodKeyId,String keyId){
		Map<String, Object> fields=new HashMap<String, Object>();
		fields.put("prodKeyId", prodKeyId);
		fields.put("keyid", keyId);
		List<YoShopProduceSpecBean> list=null;
		try {
			list=daoOpe.queryForFieldValues(fields);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public YoShopProduceSpecBean getSpecProduce(String prodKeyId ,String keyId,String prodScn){
		Map<String, Object> fields=new HashMap<String, Object>();
		fields.put("prodKeyId", prodKeyId);
		fields.put("keyid", keyId);
		fields.put("prodscn", prodScn);
		YoShopProduceSpecBean yoShopProduceSpecBean=null;
		try {
			List<YoShopProduceSpecBean> list=daoOpe.queryForFieldValues(fields);
			// Requires exactly one match; none or several give null.
			if(list.size()==1){
				yoShopProduceSpecBean=list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return yoShopProduceSpecBean;
	}
	public void delete(YoShopProduceSpecBean yoShopProduceSpecBean){
		try {
			daoOpe.delete(yoShopProduceSpecBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each element is saved separately and its failure is only printed, so the rest are still
	 * saved.
	 */
	public void save(List<YoShopProduceSpecBean> yoShopProduceSpecBeans){
		for (YoShopProduceSpecBean yoShopProduceSpecBean : yoShopProduceSpecBeans) {
			createOrUpdate(yoShopProduceSpecBean);
		}
	}
	public void createOrUpdate(YoShopProduceSpecBean  yoShopProduceSpecBean){
		 try {
			daoOpe.createOrUpdate(yoShopProduceSpecBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void deleteAll(){
		try {
			List<YoShopProduceSpecBean> list=daoOpe.queryForAll();
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	public void deleteMatchAll(String merchantCode){
		try {
			List<YoShopProduceSpecBean> list=daoOpe.queryForEq("merchantCode", merchantCode);
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the first record with this keyid, or null.
	 */
	public YoShopProduceSpecBean getSpecs(String keyId) {
		try {
			List<YoShopProduceSpecBean> list=daoOpe.queryForEq("keyid", keyId);
			if(list.size()>0){
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public int getCurrentNum(YoShopProduceSpecBean produceInfoSpecBean) {
		List<YoShopProduceSpecBean> list=new ArrayList<YoShopProduceSpecBean>();
		 try {
			// Counts the records that share the spec's product key and keyid; the descending
			// prodscn order has no effect on the count.
			list=daoOpe.queryBuilder().orderBy("prodscn", false). where().eq("prodKeyId", produceInfoSpecBean.getProdKeyId())
			 .and()
			.eq("keyid", produceInfoSpecBean.getKeyid()).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns the number of matches, or 0 when there are none or the query fails.
		if(list.size()>0){
			return Integer.parseInt(list.size()+"");
		}
		return 0;
	}
	
	/**
	 * Plain insert; an existing id makes it fail, and the error is only printed.
	 */
	public void create(YoShopProduceSpecBean produceInfoSpecBean) {
		try {
			daoOpe.create(produceInfoSpecBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
