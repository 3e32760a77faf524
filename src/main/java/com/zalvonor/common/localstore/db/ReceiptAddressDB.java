/*
 * Keeps receipt addresses in a local ORMLite table through one eagerly created instance from
 * shareInstance; saveOrUpdate writes a bean and getDatas reads back every stored row.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址数据库操作
 */
public class ReceiptAddressDB {

    private Dao<ReceiptAddressBean,Integer> daoOpe;
    private static ReceiptAddressDB receiptAddressDB = new ReceiptAddressDB();

    private ReceiptAddressDB(){
        try {
            daoOpe = DatabaseHelper.getHelper().getDao(ReceiptAddressBean.class);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }
    public static ReceiptAddressDB shareInstance(){
        return receiptAddressDB;
    }

    /**
     * Updates the row with the bean's id when it exists, otherwise inserts it; errors are printed
     * and dropped.
     */
    public void saveOrUpdate(ReceiptAddressBean bean){
        try {
            daoOpe.createOrUpdate(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    /**
     * Returns all rows, or the empty list if the query fails.
     */
    public List<ReceiptAddressBean> getDatas(){
        List<ReceiptAddressBean> list = new ArrayList<ReceiptAddressBean>();
        try {
            list = daoOpe.queryForAll();
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return list;
    }

}
