/*
 * Stores inbox messages in the local ORMLite database through one eagerly built instance. An
 * incoming message replaces any stored row with the same msgId, and reads come back newest first.
 * Deletes work by id, by a list of ids, by merchant code, by gift flag or on the whole table.
 * SQLExceptions are printed and swallowed.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.YpMessageBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class YpMessageDB {
	private static YpMessageDB ypMessageDB=new YpMessageDB();
	private Dao<YpMessageBean, Integer> daoOpe;
	public static YpMessageDB shareInstance(){
    	return ypMessageDB;
	}
	private YpMessageDB(){
    	try {
			this.daoOpe=DatabaseHelper.getHelper().getDao(YpMessageBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	 /**
     * save 消息 in LocalDB
     * @param ypMessageBeans
     */
    public void saveYPMessageToLocalDB(List<YpMessageBean>  ypMessageBeans){
		// Each message goes through updateByMsgId, so each one replaces its stored copy in turn.
		for (YpMessageBean ypMessageBean : ypMessageBeans) {
			updateByMsgId(ypMessageBean);
		}
    }
    /**
     * Deletes only the first stored row with the same msgId and then writes the new bean; if the
     * lookup fails, nothing is written.
     */
    public void updateByMsgId(YpMessageBean ypMessageBeanNew){
    	try {
    		List<YpMessageBean> ypMessageBeans=daoOpe.queryForEq("msgId",ypMessageBeanNew.getMsgId());
    		if (ypMessageBeans.size()>0) {
    			YpMessageBean ypMessageBean=ypMessageBeans.get(0);
				daoOpe.delete(ypMessageBean);
			}
    		
			daoOpe.createOrUpdate(ypMessageBeanNew);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    public void delete(YpMessageBean ypMessageBean){
		try {
			daoOpe.delete(ypMessageBean);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Loads all messages once and deletes every stored row whose msgId is in the list, duplicates
     * included; a failing delete stops the rest.
     */
    public void deleteList(List<String> msgIds){
		try {
			List<YpMessageBean> allBeans = getAll();
    		for (String msgId : msgIds) {
				for (YpMessageBean ypMessageBean : allBeans) {
					if(ypMessageBean.getMsgId().equals(msgId)){
						daoOpe.delete(ypMessageBean);
					}
				}
    		}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
    
    
    /**
     * Removes only the first row with this msgId.
     */
    public void delete(String msgId){
		try {
			List<YpMessageBean> ypMessageBeans=daoOpe.queryForEq("msgId",msgId);
    		if (ypMessageBeans.size()>0) {
    			YpMessageBean ypMessageBean=ypMessageBeans.get(0);
				daoOpe.delete(ypMessageBean);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
    public void clearAllInboxData(){
    	try {
			List<YpMessageBean> ypMessageBeans=daoOpe.queryForAll();
			daoOpe.delete(ypMessageBeans);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    public List<YpMessageBean> getAll(){
    	List<YpMessageBean> ypMessageBeans=new ArrayList<YpMessageBean>();
    	try {
    		ypMessageBeans=daoOpe.queryBuilder().orderBy("msgCreateDate", false).query();
		} catch (SQLException e) {
			// When the query fails, the DAO's object cache is cleared and an empty list is
			// returned.
			daoOpe.clearObjectCache();
			e.printStackTrace();
		}
    	return ypMessageBeans;
    }
    
    /**
     * Filters on the mechantCode column.
     */
    public void deleteAll(String mechantCode){
    	try {
			List<YpMessageBean> ypMessageBeans=daoOpe.queryForEq("mechantCode", mechantCode);
    		daoOpe.delete(ypMessageBeans);
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
	public void deleteByGiftFlag(Boolean giftFlag) {
		try {
			List<YpMessageBean> ypMessageBeans=daoOpe.queryForEq("giftFlag", giftFlag);
			daoOpe.delete(ypMessageBeans);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
    
    
}
