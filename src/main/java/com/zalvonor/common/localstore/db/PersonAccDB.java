/*
 * Stores the person account in one ORMLite table through a shared instance. getPersonAccBean
 * treats the first row as the current account. When the table is empty or the query fails, it
 * returns a new, empty PersonAccBean, so callers never receive null.
 */
package com.zalvonor.common.localstore.db;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.PersonAccBean;

import java.sql.SQLException;
import java.util.List;

/**
 * @Description 人员信息
 */
public class PersonAccDB {
	private static PersonAccDB personAccDB = new PersonAccDB();
	private Dao<PersonAccBean, Integer> daoOpe;

	private PersonAccDB() {
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(PersonAccBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static PersonAccDB shareInstance() {
		return personAccDB;
	}

	public void addOrUpdate(PersonAccBean bean) {
		try {
			daoOpe.createOrUpdate(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void clearTableData() {
		try {
			// All rows are loaded and then deleted as one list; a failed query leaves the table
			// unchanged.
			List<PersonAccBean> list = daoOpe.queryForAll();
			daoOpe.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public PersonAccBean getPersonAccBean() {
		try {
			List<PersonAccBean> list = daoOpe.queryForAll();
			Log.i("getPersonAccBean","===size===="+list.size());
			if (list.size() > 0) {
				return list.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new PersonAccBean();
	}

}
