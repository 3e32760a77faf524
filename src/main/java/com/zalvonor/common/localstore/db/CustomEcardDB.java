/*
 * Stores custom e-cards in the shared ORMLite database. Cards are unique by card name when added,
 * and are located by keyId for update and delete. Every SQL failure is printed and swallowed, so
 * callers get no signal that a write did not happen.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.CustomEcardBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CustomEcardDB {

	private Dao<CustomEcardBean, Integer> daoOpe;

	private static CustomEcardDB customEcardDB = new CustomEcardDB();

	private CustomEcardDB () 
	{
		try {
			daoOpe = DatabaseHelper.getHelper().getDao(CustomEcardBean.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static CustomEcardDB shareInstance()
	{
		return customEcardDB;
	}

	/**
	 * A card whose name already exists is silently skipped, so this never overwrites an existing
	 * card.
	 */
	public void add(CustomEcardBean customEcardBean) {
		try {
			//防止重复添加
			List<CustomEcardBean> existCards = daoOpe.queryForEq("cardName", customEcardBean.getCardName());
			if(existCards.size() == 0){
				daoOpe.createOrUpdate(customEcardBean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies the stored row's id into the given bean so that update() targets that row; does
	 * nothing when no row has this keyId.
	 */
	public void updateByCardKeyId(CustomEcardBean cardbean) {
		try {
			List<CustomEcardBean> cards = daoOpe.queryForEq("keyId", cardbean.getKeyId());
			if(cards.size() > 0){
				CustomEcardBean ecard   = cards.get(0);
				cardbean.setId(ecard.getId());
				daoOpe.update(cardbean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void delete(CustomEcardBean customEcardBean) {

		try {
			List<CustomEcardBean> list = daoOpe.queryForEq("keyId", customEcardBean.getKeyId());
			if(list.size() > 0){
				CustomEcardBean ecard = list.get(0);
				// Deletes the stored row found by keyId, so the caller's bean need not carry a
				// database id.
				daoOpe.delete(ecard);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void clearTableData(){
		try {
			List<CustomEcardBean> customEcardBeanList = daoOpe.queryForAll();
			// Loads every row and deletes them as one batch, leaving an empty table.
			daoOpe.delete(customEcardBeanList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<CustomEcardBean> getCardsList()
	{
		// Starts as an empty list so a failed query returns empty rather than null.
		List<CustomEcardBean> cardBeanLists = new ArrayList<CustomEcardBean>();
		try {
			cardBeanLists = daoOpe.queryForAll();
		} catch (SQLException e) {
			// Drops the DAO's object cache after a failed read.
			daoOpe.clearObjectCache();
			e.printStackTrace();
		}
		return cardBeanLists;
	}
}
