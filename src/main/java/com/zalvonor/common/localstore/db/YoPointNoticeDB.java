/*
 * Stores point notices in the local ORMLite database through a single eagerly built instance.
 * Writes go through create or createOrUpdate, and reads go through a keyid lookup or a full scan.
 * The deleteAll overloads remove either a given list or every row. SQLExceptions are printed and
 * swallowed, so callers get default values rather than errors.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.YoPointNoticeBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoPointNoticeDB {
	private static YoPointNoticeDB yoPointNoticeDB=new YoPointNoticeDB();
	
	private Dao<YoPointNoticeBean, Integer> daoOpe;
	public static YoPointNoticeDB shareInstance(){
    	return yoPointNoticeDB;
	}
	private YoPointNoticeDB(){
    	try {
			this.daoOpe=DatabaseHelper.getHelper().getDao(YoPointNoticeBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public void createOrupdate(YoPointNoticeBean yoPointNoticeBean){
		try {
			daoOpe.createOrUpdate(yoPointNoticeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Always inserts and, unlike createOrupdate, never falls back to an update; a row whose id
	 * already exists makes the insert fail, and the error is only printed.
	 */
	public void create(YoPointNoticeBean yoPointNoticeBean){
		try {
			daoOpe.create(yoPointNoticeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the first row whose keyid equals keyId, or a fresh empty bean when nothing matches
	 * or the query fails, so the result is never null.
	 */
	public YoPointNoticeBean getSystemNotice(String keyId){
		YoPointNoticeBean yoPointNoticeBean=new YoPointNoticeBean();
		try {
			Map<String, Object> fields=new HashMap<String, Object>();
			fields.put("keyid", keyId);
			List<YoPointNoticeBean> list=daoOpe.queryForFieldValues(fields);
			if(list!=null&&list.size()>0){
				yoPointNoticeBean=list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return yoPointNoticeBean;
	}
	public void delete(YoPointNoticeBean yoPointNoticeBean){
		try {
			daoOpe.delete(yoPointNoticeBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public List<YoPointNoticeBean> getDataAll(){
		List<YoPointNoticeBean> list=new ArrayList<YoPointNoticeBean>();
		try {
			list=daoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	public void deleteAll(List<YoPointNoticeBean> list){
		try {
			daoOpe.delete(list);//删除对象列表
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void deleteAll(){
		try {
			// Loads the whole table first and passes that list to the bulk delete.
			List<YoPointNoticeBean> list=daoOpe.queryForAll();
			daoOpe.delete(list);//删除对象列表
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	
}
