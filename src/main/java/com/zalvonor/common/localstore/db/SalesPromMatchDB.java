/*
 * Keeps promotion match rows in a local ORMLite table through one eagerly created instance
 * returned by shareInstance. Rows are written with create or createOrupdate, read by specKeyid
 * with or without prodscn, by keyid or all at once, and removed by spec and prodscn, by merchant
 * code or entirely. Every database error is caught and printed, so reads then return an empty list
 * and writes do nothing.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品促销匹配商品数据库操作
 */
public class SalesPromMatchDB {

    private Dao<SalesPromMatchBean, Integer> daoOpe;
    private static SalesPromMatchDB salesPromMatchDB = new SalesPromMatchDB();

    /**
     * If getDao throws, the error is printed and daoOpe is left null.
     */
    private SalesPromMatchDB() {
        try {
            daoOpe = DatabaseHelper.getHelper().getDao(SalesPromMatchBean.class);
        } catch (SQLException E) {
            E.printStackTrace();

        }
    }

    public static SalesPromMatchDB shareInstance() {
        return salesPromMatchDB;
    }

    private void createOrUpdate(SalesPromMatchBean bean) {
        try {
            daoOpe.createOrUpdate(bean);
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Matches rows whose specKeyid and prodscn columns both equal the arguments; an empty list on
     * error.
     */
    public List<SalesPromMatchBean> getMatchBeans(String specKeyid, String prodscn) {
        List<SalesPromMatchBean> matchBeans = new ArrayList<SalesPromMatchBean>();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("specKeyid", specKeyid);
            param.put("prodscn", prodscn);
            matchBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return matchBeans;
    }

    /**
     * Filters on specKeyid alone, so matches for every prodscn of the spec are returned.
     */
    public List<SalesPromMatchBean> getMatchBeans(String specKeyid) {
        List<SalesPromMatchBean> matchBeans = new ArrayList<SalesPromMatchBean>();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("specKeyid", specKeyid);
            matchBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return matchBeans;
    }

    public List<SalesPromMatchBean> getMatchBeans() {
        List<SalesPromMatchBean> matchBeans = new ArrayList<SalesPromMatchBean>();
        try {
            matchBeans = daoOpe.queryForAll();
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return matchBeans;
    }

    /**
     * queryForEq on the keyid column gives a list, empty when nothing matches.
     */
    public List<SalesPromMatchBean> getMatchBeansByKeyId(String keyId) {
        List<SalesPromMatchBean> matchBeans = new ArrayList<SalesPromMatchBean>();
        try {
            matchBeans = daoOpe.queryForEq("keyid", keyId);
        } catch (SQLException E) {
            E.printStackTrace();
        }
        return matchBeans;
    }

    /**
     * Reuses getMatchBeans(specKeyid, prodscn) and deletes the rows one by one; if one delete
     * throws, the loop stops there and the remaining rows stay.
     */
    public void delete(String specKeyid, String prodscn) {
        List<SalesPromMatchBean> matchBeans = getMatchBeans(specKeyid, prodscn);

        try {
            for (SalesPromMatchBean promMatch : matchBeans) {
                daoOpe.delete(promMatch);
            }
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            List<SalesPromMatchBean> list = daoOpe.queryForAll();
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the rows whose merchantCode column equals the argument.
     */
    public void deleteMatchAll(String merchantCode) {
        try {
            List<SalesPromMatchBean> list = daoOpe.queryForEq("merchantCode", merchantCode);
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the row with the bean's id if present and inserts it otherwise, whereas create
     * always attempts an insert.
     */
    public void createOrupdate(SalesPromMatchBean bean) {
        try {
            daoOpe.createOrUpdate(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    public void create(SalesPromMatchBean bean) {
        try {
            daoOpe.create(bean);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

}
