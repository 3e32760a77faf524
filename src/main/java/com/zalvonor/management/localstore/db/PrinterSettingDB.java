/*
 * Reads and writes printer settings in the local database through an ORMLite Dao obtained once,
 * when the shared instance is built. Most lookups and deleteById print SQL errors and fall back to
 * an empty list or null, while saving and bulk deletion rethrow them as RuntimeException.
 * savePrinterSetting goes through createOrUpdate, so a bean is inserted or updated depending on
 * whether its id already exists.
 */
package com.zalvonor.management.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.db.DatabaseHelper;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**印表機設置數據庫*/
public class PrinterSettingDB {

    /**實例*/
	private static PrinterSettingDB printerSettingDB=new PrinterSettingDB();
	/**數據庫操作對象*/
	private Dao<PrinterSettingBean, Integer> daoOpe;

	/**
	 * 建構式
	 */
	private PrinterSettingDB(){
		// If getting the DAO fails, the error is rethrown with its cause.
		try {
			daoOpe=DatabaseHelper.getHelper().getDao(PrinterSettingBean.class);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * 單例模式
	 */
	public static PrinterSettingDB shareInstance(){
		return printerSettingDB;
	}


	/**保存印表機設置*/
	public void savePrinterSetting(PrinterSettingBean propsb){
		createOrUpdate(propsb);
	}
	
	
	/**
	 * 查詢印表機列表
	 * @return 可以為空
	 */
	public List<PrinterSettingBean> findAll(){
		List<PrinterSettingBean> list = new ArrayList<PrinterSettingBean>();
		try {
			// On a query error the empty list created above is returned instead.
			list=daoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 根據印表機ID找出印表機設置
	 * 
	 */
	public PrinterSettingBean findById(int id){
		PrinterSettingBean printerSettingBean = null;
		try {
			printerSettingBean = daoOpe.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return printerSettingBean;
	}
	
	/**
	 * 根據店鋪號 找出印表機設置
	 * 
	 */
	public List<PrinterSettingBean> findByMerchantCode(String merchantCode){
		List<PrinterSettingBean> list = new ArrayList<PrinterSettingBean>();
		try {
			list=daoOpe.queryForEq("merchantCode", merchantCode);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}


	/**
	 * 根據Id 刪除一個印表機設置
	 *  
	 */
	public void deleteById(int id){
		try {
			daoOpe.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 刪除所有印表機設置
	 */
	public void deleteAll(){
		try {
			// Deletes row by row from findAll's result; if that query fails it yields an empty
			// list and nothing is deleted, while a failed delete stops the loop and is rethrown,
			// leaving earlier rows already removed.
			List<PrinterSettingBean> list = findAll();
			for (PrinterSettingBean printerSettingBean : list) {
				daoOpe.delete(printerSettingBean);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	
	/**
	 * 新增或者更新一個印表機訊息
	 */
	private void createOrUpdate(PrinterSettingBean printerSettingBean){
		try {
			daoOpe.createOrUpdate(printerSettingBean);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 根據打印機的種類查詢所有打印機
	 */
	public List<PrinterSettingBean> findPrinterByPrinterTypeLst(String printerType){
		// Unlike findByMerchantCode, this starts from null, so a query error returns null rather
		// than an empty list.
		List<PrinterSettingBean> printerLst = null;
		try {
			printerLst=daoOpe.queryForEq("printerType", printerType);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return printerLst;
	}
	/**
	 * 根據打印機的種類查詢第一台打印機
	 */
	public PrinterSettingBean findPrinterByPrinterType(String printerType){
		List<PrinterSettingBean> printers = null;
		PrinterSettingBean printerSettingBean = null;
		try {
			// Only the first match is used; with no match or a query error the result is null.
			printers=daoOpe.queryForEq("printerType", printerType);
			if(printers!=null && printers.size()>0){
				printerSettingBean = printers.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return printerSettingBean;
	}
	

}
