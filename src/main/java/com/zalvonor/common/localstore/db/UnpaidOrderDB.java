/*
 * Keeps unpaid order records in the local ORMLite database behind one eagerly created instance
 * returned by shareInstance. Each method catches SQLException, prints it and carries on, so the
 * queries return an empty list when they fail.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.UnpaidOrderBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UnpaidOrderDB {
	private static UnpaidOrderDB unpaidOrderDB=new UnpaidOrderDB();
	public static UnpaidOrderDB shareInstance(){
		return unpaidOrderDB;
	}
	private Dao<UnpaidOrderBean, Integer> daoOpe;
	
	private UnpaidOrderDB(){
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(UnpaidOrderBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void saveOrUpdate(UnpaidOrderBean unpaidOrderBean){
		try {
			daoOpe.createOrUpdate(unpaidOrderBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Deletes every row whose poKeyId matches, one at a time; a failing delete stops the loop and
	 * leaves the later rows in place.
	 */
	public void deleteByPoKeyId(String poKeyId){
		try {
			List<UnpaidOrderBean> list=daoOpe.queryForEq("poKeyId", poKeyId);
			for (UnpaidOrderBean unpaidOrderBean : list) {
				daoOpe.delete(unpaidOrderBean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public List<UnpaidOrderBean> getDatasByMerchantCode(String mtCode){
		// Starts from an empty list so that a failed query still returns a non-null result.
		List<UnpaidOrderBean> list=new ArrayList<UnpaidOrderBean>();
		try {
			list=daoOpe.queryForEq("mtCode", mtCode);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public List<UnpaidOrderBean> getDatasAll(){
		List<UnpaidOrderBean> list=new ArrayList<UnpaidOrderBean>();
		try {
			list=daoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

}
