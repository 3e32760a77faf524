/*
 * Owns the single SQLite database that all the *DB singletons share, reached through getHelper().
 * onCreate builds one table per bean class. onUpgrade drops the same seventeen tables and calls
 * onCreate, so any version change discards all locally stored data. getDao caches one DAO per
 * class, so every singleton that asks for the same bean class receives the same DAO object.
 */
package com.zalvonor.common.localstore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;
import com.zalvonor.common.localstore.localbean.CustomEcardBean;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.NetWorkPrinterBean;
import com.zalvonor.common.localstore.localbean.MemberCardBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.PersonAccBean;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.SelfOrderBean;
import com.zalvonor.common.localstore.localbean.UnpaidOrderBean;
import com.zalvonor.common.localstore.localbean.YoPointNoticeBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.localstore.localbean.YpMessageBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * This is the database file name passed to SQLiteOpenHelper, not a table name.
	 */
	private static final String TABLE_NAME = "YoPoint.db";
	/**
	 * Built during class loading, so CommonApplication must already hold a context before any *DB
	 * class is first touched.
	 */
	private static DatabaseHelper instance = new DatabaseHelper(CommonApplication.getContextObject());
	private Map<String, Dao> daos = new HashMap<String, Dao>();	

	private DatabaseHelper(Context context) {
		// Schema version 13; raising it runs onUpgrade on existing installs, which wipes every
		// table.
		super(context, TABLE_NAME, null, 13);
	}
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		// The tables are created in order inside one try, so an exception stops the tables after
		// it from being created; the error is only printed.
		try {
			TableUtils.createTable(connectionSource, MemberCardBean.class);
			TableUtils.createTable(connectionSource, CustomEcardBean.class);
			TableUtils.createTable(connectionSource, PersonAccBean.class);
			TableUtils.createTable(connectionSource, YoShopProduceBean.class);
			TableUtils.createTable(connectionSource, ProduceOptionBean.class);
			TableUtils.createTable(connectionSource, ReceiptAddressBean.class);
			TableUtils.createTable(connectionSource, UnpaidOrderBean.class);
			TableUtils.createTable(connectionSource, SalesPromMatchBean.class);
			TableUtils.createTable(connectionSource, YoShopProduceSpecBean.class);
			TableUtils.createTable(connectionSource, MatchProduceBean.class);
			TableUtils.createTable(connectionSource, OptionGroupBean.class);
			TableUtils.createTable(connectionSource, YpMessageBean.class);
			TableUtils.createTable(connectionSource, PrinterSettingBean.class);
			TableUtils.createTable(connectionSource, AuthorizePrintMerchantBean.class);
			TableUtils.createTable(connectionSource,SelfOrderBean.class);
			TableUtils.createTable(connectionSource,YoPointNoticeBean.class);
			TableUtils.createTable(connectionSource, NetWorkPrinterBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// The drop list must name the same classes as onCreate, or a changed table keeps its old
		// schema.
		try {
			// The true flag tells TableUtils to ignore errors, so missing tables do not abort the
			// upgrade.
			TableUtils.dropTable(connectionSource, MemberCardBean.class, true);
			TableUtils.dropTable(connectionSource, CustomEcardBean.class, true);
			TableUtils.dropTable(connectionSource, PersonAccBean.class, true);
			TableUtils.dropTable(connectionSource, YoShopProduceBean.class, true);
			TableUtils.dropTable(connectionSource, ProduceOptionBean.class, true);
			TableUtils.dropTable(connectionSource, ReceiptAddressBean.class,true);
			TableUtils.dropTable(connectionSource, UnpaidOrderBean.class,true);
			TableUtils.dropTable(connectionSource, SalesPromMatchBean.class,true);
			TableUtils.dropTable(connectionSource, YoShopProduceSpecBean.class,true);
			TableUtils.dropTable(connectionSource, MatchProduceBean.class,true);
			TableUtils.dropTable(connectionSource, OptionGroupBean.class,true);
			TableUtils.dropTable(connectionSource, YpMessageBean.class,true);
			TableUtils.dropTable(connectionSource, AuthorizePrintMerchantBean.class,true);
			TableUtils.dropTable(connectionSource, SelfOrderBean.class,true);
			TableUtils.dropTable(connectionSource,YoPointNoticeBean.class,true);
			TableUtils.dropTable(connectionSource,PrinterSettingBean.class,true);
			TableUtils.dropTable(connectionSource, NetWorkPrinterBean.class, true);
			// Recreates every table empty after all drops; stored cards, orders and printer
			// settings are not carried over.
			onCreate(sqLiteDatabase, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static DatabaseHelper getHelper() {
		return instance;
	}	

	@Override
	public Dao getDao(Class clazz) throws SQLException {
		// Keyed by simple class name, so two bean classes with the same simple name in different
		// packages would share one cached DAO.
		String className = clazz.getSimpleName();

		Dao dao = null;
		if (daos.containsKey(className)) {
			dao = daos.get(className);
		}
		// Covers both a missing key and a stored null, then asks OrmLite for the DAO and caches
		// it.
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}

	/**
	 * 释放资源
	 */
	@Override
	public void close() {
		// Closes the underlying OrmLite connection source through the parent helper.
		super.close();

		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
	}
}
