/*
 * Wraps one ORMLite DAO for OptionGroupBean rows behind a single shared instance reached through
 * shareInstance(). Each read puts column names and values in a map and passes it to
 * queryForFieldValues, which returns only rows that match all the given columns at once. Each
 * delete first loads the matching rows and then removes that list. Every method catches and prints
 * SQLException, so a failed read yields an empty list, a failed write does nothing, and callers
 * get no signal.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 选项组信息表
 */
public class OptionGroupDB {


	/**
	 * Created during class initialization, so the DAO lookup in the constructor runs once, when
	 * this class is first used.
	 */
	private static OptionGroupDB optionGroupDB = new OptionGroupDB();

	/**
	 * Stays null if getDao throws, since the constructor only prints the exception.
	 */
	private Dao<OptionGroupBean, Integer> daoOpe;

	private OptionGroupDB() {
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(OptionGroupBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 创建商品选项信息
	 * 
	 * @param bargainSetBean
	 */
	public void create(OptionGroupBean bargainSetBean) {
		try {
			daoOpe.create(bargainSetBean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 单例启动DB
	 * 
	 * @return
	 */
	public static OptionGroupDB shareInstance() {
		return optionGroupDB;
	}

	/**
	 * 获取所有选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeans() {
		// This empty list is returned when queryForAll throws.
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			list = daoOpe.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据specKeyid和prodKeyid获取匹配商品选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getMatchProductOptionGroupBeans(
			String specKeyid, String prodKeyid) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("specKeyid", specKeyid);
			hashMap.put("prodKeyid", prodKeyid);
			// A row must match both specKeyid and prodKeyid; a row matching only one of them is
			// not returned.
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据prodKeyid获取商品选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeansByProd(String prodKeyid) {
		// Passing "" limits the result to rows whose matchProdKeyid column holds an empty string;
		// rows with any other matchProdKeyid are not returned.
		return getOptionGroupBeansByProdid(prodKeyid, "");
	}
	
	/**
	 * 根据prodKeyid和matchProdKeyid获取商品选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeansByProdid(String prodKeyid,
			String matchProdKeyid) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("prodKeyid", prodKeyid);
			hashMap.put("matchProdKeyid", matchProdKeyid);
			// matchProdKeyid is part of the filter, so the "" from getOptionGroupBeansByProd
			// narrows the prodKeyid matches rather than ignoring that column.
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据specKeyid、prodKeyid和prodscn获取匹配商品选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getMatchProductOptionGroupBeansByScn(
			String specKeyid, String prodKeyid, String prodscn) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("specKeyid", specKeyid);
			hashMap.put("prodKeyid", prodKeyid);
			hashMap.put("prodscn", prodscn);
			// Adding prodscn as a third equality narrows the result of
			// getMatchProductOptionGroupBeans to a single prodscn value.
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据prodKeyid和prodscn获取商品选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeansByScn(String prodKeyid,
			String prodscn) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("prodKeyid", prodKeyid);
			hashMap.put("prodscn", prodscn);
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 存储或更新商品选项数据
	 * 
	 * @param bean
	 */
	public void createOrupdate(OptionGroupBean bean) {
		try {
			// ORMLite's createOrUpdate looks the bean up by its id: an existing row is updated,
			// otherwise a new row is inserted.
			daoOpe.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清空表中所有数据
	 */
	public void deleteAll() {
		try {
			// Loads every row into memory before deleting that list, so the cost grows with the
			// table size; if the query fails, the table is left untouched.
			List<OptionGroupBean> list = daoOpe.queryForAll();
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 清空指定商家的选项数据
	 */
	public void deleteMatchAll(String merchantCode) {
		try {
			// Only rows whose merchantCode equals the argument are loaded and deleted; all other
			// rows stay.
			List<OptionGroupBean> list = daoOpe.queryForEq("merchantCode", merchantCode);
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 根据品项id获得商品的选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeans(
			String prodKeyid, String prodscn) {
		// Fills matchProdKeyid with "", so for ("P1", "S1") only rows with prodKeyid P1, prodscn
		// S1 and an empty matchProdKeyid come back.
		return getOptionGroupBeans(prodKeyid, "", prodscn);
	}
	
	/**
	 * 根据品项id获得商品的选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getOptionGroupBeans(
			String prodKeyid, String matchProdKeyid, String prodscn) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("prodKeyid", prodKeyid);
			hashMap.put("prodscn", prodscn);
			hashMap.put("matchProdKeyid", matchProdKeyid);
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 根据品项id和匹配品项ID获得商品的选项信息
	 * 
	 * @return
	 */
	public List<OptionGroupBean> getMatchGroupBeans(String prodKeyid, String matchProdKeyid) {
		List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
		try {
			Map<String, Object> hashMap = new HashMap<String, Object>();
			hashMap.put("prodKeyid", prodKeyid);
			hashMap.put("matchProdKeyid", matchProdKeyid);
			list = daoOpe.queryForFieldValues(hashMap);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}


	/**
	 * 根据prodKeyId删除所有的optionGroupBean
	 * @param prodKeyId
	 */
	public void delete(String prodKeyId) {
		try {
            // If the query throws, the delete is never reached and no rows are removed.
            List<OptionGroupBean> list = daoOpe.queryForEq("prodKeyId", prodKeyId);
            daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}



    /**
     * Returns the rows equal on both prodKeyid and prodscn, or an empty list when the query
     * throws.
     */
    public List<OptionGroupBean> getGroupBeans(String prodKeyid, String prodscn){
        List<OptionGroupBean> list = new ArrayList<OptionGroupBean>();
        try {
            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("prodKeyid", prodKeyid);
            hashMap.put("prodscn", prodscn);
            list = daoOpe.queryForFieldValues(hashMap);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

	 // 根据prodKeyid和prodscn删除选项信息
	public void delete(String prodKeyid, String prodscn){
        try {
            // getGroupBeans catches its own query errors and returns an empty list, so only the
            // delete call can raise the SQLException caught here.
            List<OptionGroupBean> list = getGroupBeans(prodKeyid, prodscn);
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
