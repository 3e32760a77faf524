/*
 * Keeps self-order rows in a local ORMLite table behind one eagerly created instance from
 * shareInstance. Rows are looked up by poCode alone or together with prodDetailKeyid, and written,
 * listed or deleted singly or in bulk. Errors are printed rather than thrown, so reads fall back
 * to an empty bean or empty list.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.SelfOrderBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地扫码点单数据库操作
 */
public class SelfOrderDB {

    private Dao<SelfOrderBean,Integer> daoOpe;
    private static SelfOrderDB selfOrderDB = new SelfOrderDB();

    private SelfOrderDB(){
        try {
            daoOpe = DatabaseHelper.getHelper().getDao(SelfOrderBean.class);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    public static SelfOrderDB shareInstance(){
        return selfOrderDB;
    }


    /**
     * Updates the row with the bean's id when it exists, otherwise inserts it; create below always
     * attempts an insert.
     */
    public void createOrupdate(SelfOrderBean bean){
        try {
            daoOpe.createOrUpdate(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    public void create(SelfOrderBean bean){
        try {
            daoOpe.create(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    /**
     * Returns the first row with this poCode and prodDetailKeyid; with none, or after an error, a
     * new empty SelfOrderBean, never null.
     */
    public SelfOrderBean getSelfOrder(String poCode,String prodDetailKeyid){
        SelfOrderBean selfOrderBean = new SelfOrderBean();
        try {
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("poCode", poCode);
            params.put("prodDetailKeyid",prodDetailKeyid);
            List<SelfOrderBean> list = daoOpe.queryForFieldValues(params);
            if(list.size()>0){
                selfOrderBean = list.get(0);
            }
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return selfOrderBean;
    }


    /**
     * All rows for poCode, or an empty list when none match or the query fails.
     */
    public List<SelfOrderBean> getSelfOrders(String poCode){
        List<SelfOrderBean> list = new ArrayList<SelfOrderBean>();
        try {
            Map<String,Object> params = new HashMap<String, Object>();
            params.put("poCode", poCode);
            list = daoOpe.queryForFieldValues(params);
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return list;
    }

    public void delete(SelfOrderBean bean){
        try {
            daoOpe.delete(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    public List<SelfOrderBean> getDataAll(){
        List<SelfOrderBean> list = new ArrayList<SelfOrderBean>();
        try {
            list = daoOpe.queryForAll();
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return list;
    }

    /**
     * Deletes only the beans in the given list, not the whole table; passing the result of
     * getDataAll clears everything.
     */
    public void deleteAll(List<SelfOrderBean> list) {
        try {
            daoOpe.delete(list);
        }catch (SQLException E){
            E.printStackTrace();
        }

    }
}
