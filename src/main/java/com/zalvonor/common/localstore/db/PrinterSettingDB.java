/*
 * Keeps printer settings in one ORMLite table behind a single shared instance. Saves go through a
 * private createOrUpdate keyed on the bean's id, and lookups are by id, merchantCode or
 * printerType. Every error is printed and swallowed, but the fallback differs: findAll and
 * findByMerchantCode return an empty list, while findById and both printerType lookups return
 * null.
 */
package com.zalvonor.common.localstore.db;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PrinterSettingDB {
	private static PrinterSettingDB printerSettingDB = new PrinterSettingDB();
	private Dao<PrinterSettingBean, Integer> daoOpe;

	private PrinterSettingDB() {
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(PrinterSettingBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static PrinterSettingDB shareInstance() {
		return printerSettingDB;
	}

	/**
	 * 保存打印机设置<br>
	 * 如果该打印机在数据库已经存在，则更新<br>
	 * 如果不存在，则添加到数据库
	 */
	public void savePrinterSetting(PrinterSettingBean printerSettingBean) {
		this.createOrUpdate(printerSettingBean);
	}

	/**
	 * 获取所有打印机设置
	 * 
	 * @return
	 */
	public List<PrinterSettingBean> findAll() {
		List<PrinterSettingBean> list = new ArrayList<PrinterSettingBean>();
		try {
			list = daoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据ID查找
	 * 
	 * @param id
	 * @return
	 */
	public PrinterSettingBean findById(int id) {
		try {
			// queryForId returns null when no row has this id, so callers get null both for a
			// missing row and for an error.
			return daoOpe.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public List<PrinterSettingBean> findByMerchantCode(String merchantCode){
		List<PrinterSettingBean> list = new ArrayList<PrinterSettingBean>();
		try {
			list = daoOpe.queryForEq("merchantCode", merchantCode);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 根据ID删除
	 * 
	 * @param id
	 */
	public void deleteById(int id) {
		try {
			daoOpe.deleteById(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除所有的打印机设置
	 */
	public void deleteAll() {
		try {
			List<PrinterSettingBean> list = findAll();
			// Deletes one row at a time, and a throwing delete ends the loop with the later rows
			// left in place; if findAll failed, it returns an empty list and nothing is deleted.
			for (PrinterSettingBean printerSettingBean : list) {
				daoOpe.delete(printerSettingBean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void createOrUpdate(PrinterSettingBean bargainSetBean) {
		try {
			daoOpe.createOrUpdate(bargainSetBean);
			// Runs a second full query only to log the row count after each save.
			Log.i("aaa", ""+daoOpe.queryForAll().size());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据打印机类型找到对应的第一个打印机，如果不存在，则返回null
	 * 
	 * @param printerType
	 * @return
	 */
	public PrinterSettingBean findPrinterByPrinterType(String printerType) {
		try {
			List<PrinterSettingBean> list = daoOpe.queryForEq("printerType",
					printerType);
			// When several printers share a type, the first row the query returns is used; the
			// query sets no order.
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}



	/**
	 * 根据打印机类型找到对应所有的打印机
	 *
	 * @param printerType
	 * @return
	 */
	public List<PrinterSettingBean> findPrinterByPrinterTypeLst(String printerType) {
		try {
			List<PrinterSettingBean> list = daoOpe.queryForEq("printerType",
					printerType);
			// Unlike findByMerchantCode, a query error here returns null, so callers must handle
			// both null and an empty list.
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

}
