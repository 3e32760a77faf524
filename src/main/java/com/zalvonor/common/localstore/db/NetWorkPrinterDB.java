/*
 * Stores network printer settings in the shared database, keyed by keyId and searchable by printer
 * model or paper type. Unlike the other stores here, the find methods return null rather than an
 * empty list when a query fails, so callers must check for null.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.NetWorkPrinterBean;

import java.util.List;

/**
 * 描述：网络打印机数据库操作
 */
public class NetWorkPrinterDB {
    private static NetWorkPrinterDB netWorkPrinterDB = new NetWorkPrinterDB() ;

    private Dao<NetWorkPrinterBean, Integer> daoOpe;

    private NetWorkPrinterDB(){

        // Catches any Exception, so a failed DAO lookup leaves daoOpe null.
        try {
            daoOpe = DatabaseHelper.getHelper().getDao(NetWorkPrinterBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static NetWorkPrinterDB shareInstance(){
        return netWorkPrinterDB;
    }

    /**
     * Writes each printer separately; a failure is printed and the loop continues.
     */
    public void save(List<NetWorkPrinterBean> netWorkPrinterBeans){
        for (NetWorkPrinterBean bean : netWorkPrinterBeans) {
            createOrUpdate(bean);
        }
    }

    public void createOrUpdate(NetWorkPrinterBean bean){
        try {

            daoOpe.createOrUpdate(bean);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<NetWorkPrinterBean> findAll(){
        // Stays null if the query throws.
        List<NetWorkPrinterBean> beans = null;
        try {
            beans = daoOpe.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public void deleteAll(){
        try {
            List<NetWorkPrinterBean> beanList = daoOpe.queryForAll();
            // Deletes one row at a time; the first failure ends the loop and leaves the rest.
            for(NetWorkPrinterBean bean:beanList){
                daoOpe.delete(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<NetWorkPrinterBean> findByPrinterModel(String priterModel){
        List<NetWorkPrinterBean> beans = null;
        try {
            // Exact match on the printerModel column.
            beans = daoOpe.queryForEq("printerModel", priterModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 根据打纸类型查询打印机
     * @param printerType 打纸类型
     */
    public List<NetWorkPrinterBean> findByPrinterType(String printerType){
        List<NetWorkPrinterBean> beans = null;
        try {
            beans = daoOpe.queryForEq("printerType",printerType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    public void deleteByKeyid(String printKeyid){
        try {
            List<NetWorkPrinterBean> beanList = daoOpe.queryForEq("keyId", printKeyid);
            // Deletes only the first row with this keyId; any other rows with the same keyId
            // remain.
            if(beanList!=null&&beanList.size()>0){
                NetWorkPrinterBean bean = beanList.get(0);
                daoOpe.delete(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
