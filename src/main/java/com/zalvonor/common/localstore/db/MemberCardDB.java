/*
 * Stores member cards in the shared database and stamps each save with operationTime. Saves keep
 * one card per mechantCode, or reuse the existing row with the same cardKeyid. getCardsList
 * returns the newest card first.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.MemberCardBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemberCardDB {
	
	private Dao<MemberCardBean, Integer> daoOpe;
	
	private static MemberCardDB memberCardDB = new MemberCardDB() ;
	
	private MemberCardDB ()
	{
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(MemberCardBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static MemberCardDB shareInstance()
	{
		return memberCardDB;
	}
	
	public void updateByMerchantCode(MemberCardBean cardbean) {
		try {
			// All existing cards for this merchant are deleted first, so after the call the
			// merchant has only this card.
			List<MemberCardBean> lists = daoOpe.queryForEq("mechantCode", cardbean.getMechantCode());
			//删除当前商家已存在会员卡
			for (MemberCardBean list : lists) {
				daoOpe.delete(list);
			}
			// Stamps the save time that getCardsList sorts on.
			cardbean.setOperationTime(new Date());
			daoOpe.createOrUpdate(cardbean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void updateByCardKeyId(MemberCardBean cardbean) {
		try {
			List<MemberCardBean> cards = daoOpe.queryForEq("cardKeyid", cardbean.getCardKeyid());
			if(cards.size() > 0){
				MemberCardBean ecard   = cards.get(0);
				// Adopting the stored id makes createOrUpdate overwrite that row; with no match
				// the card is inserted as a new row.
				cardbean.setId(ecard.getId());
			}
			cardbean.setOperationTime(new Date());
			daoOpe.createOrUpdate(cardbean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void delete(MemberCardBean memberCardBean) {
		
		try {
			List<MemberCardBean> list = daoOpe.queryForEq("cardKeyid", memberCardBean.getCardKeyid());
			// Only the first card with this cardKeyid is removed.
			if(list.size() > 0){
			MemberCardBean ecard = list.get(0);
			daoOpe.delete(ecard);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void clearTableData(){
		try {
			List<MemberCardBean> memberCardBeans = daoOpe.queryForAll();
			daoOpe.delete(memberCardBeans);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public List<MemberCardBean> getCardsList()
	{
		List<MemberCardBean> cardBeanLists = new ArrayList<MemberCardBean>();
		try {
			// Descending by operationTime, so the most recently saved card comes first; on failure
			// the list stays empty.
			cardBeanLists = daoOpe.queryBuilder().orderBy("operationTime", false /*升序为true，降序为false*/).query();
		} catch (SQLException e) {
			daoOpe.clearObjectCache();
			e.printStackTrace();
		}
		return cardBeanLists;
	}
	
	public MemberCardBean getMemberCardBean(String merchantCode){
		MemberCardBean bean = null;
		
		try {
			// Scans all rows in memory instead of querying the column, and returns the first card
			// whose mechantCode matches.
			List<MemberCardBean> lists = daoOpe.queryForAll();
			for(MemberCardBean list : lists){
				// A null merchantCode never matches, so the result is null.
				if(merchantCode != null && merchantCode.equals(list.getMechantCode())){
					bean = list;
					break;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bean;
	}
	
}
