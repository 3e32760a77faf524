/*
 * Keeps authorized print merchant rows in the shared local database through one cached ORMLite
 * DAO. Rows are saved with create-or-update and looked up by merchant code.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.AuthorizePrintMerchantBean;

import java.sql.SQLException;
import java.util.List;

public class AuthorizePrintMerchantDB {
    
    /**
     * Eager singleton, so the DAO is fetched from DatabaseHelper when this class is first loaded.
     */
    private static AuthorizePrintMerchantDB authorizePrintMerchantDB = new AuthorizePrintMerchantDB();
    private Dao daoOpe;
    
    private AuthorizePrintMerchantDB(){
        try {
            // If this throws, daoOpe stays null and every later call on this instance fails with a
            // NullPointerException.
            daoOpe = DatabaseHelper.getHelper().getDao(AuthorizePrintMerchantBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    public static AuthorizePrintMerchantDB shareInstance(){
        
        return authorizePrintMerchantDB;
    }

    /**保存或更新
     * @param authorizePrintMerchantBean
     */
    public void saveMerchantByMemCode(AuthorizePrintMerchantBean authorizePrintMerchantBean){
        
        try {
            
            // ORMLite's createOrUpdate picks insert or update from the bean's id field, not from
            // its merchant code.
            daoOpe.createOrUpdate(authorizePrintMerchantBean);
            
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**通过商户编码获取授权商户
     * @param merCode
     */
    public AuthorizePrintMerchantBean getAuthMerchant(String merCode){
        
        AuthorizePrintMerchantBean authorizePrint = null;
        
        try {
            
            List<AuthorizePrintMerchantBean> authMerchants = daoOpe.queryForEq("merchantCode", merCode);
            
            // Only the first row with this merchant code is returned, even when several rows share
            // it.
            if(authMerchants.size() > 0){
                
                authorizePrint = authMerchants.get(0);
            }
            
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        // Null when no row matches or when the query threw.
        return authorizePrint;
    }
}
