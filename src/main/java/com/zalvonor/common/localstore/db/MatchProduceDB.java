/*
 * Stores the product rows that belong to specs and sales promotions, identified by specKeyid,
 * salesPromKeyid, prodscn, prodKeyId and merchantCode. The query methods build equality filters
 * and return an empty list when the query fails. The delete methods load their rows through those
 * queries and then remove them. updateMatchProduceScn shifts the numeric prodscn position of the
 * remaining rows after a removal.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchProduceDB {

    private static MatchProduceDB matchProduceDB = new MatchProduceDB();

    private Dao<MatchProduceBean, Integer> daoOpe;

    private MatchProduceDB(){
        try {
            daoOpe = DatabaseHelper.getHelper().getDao(MatchProduceBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static MatchProduceDB shareInstance() {

        return matchProduceDB;
    }

    /**
     * Each bean is written on its own with no transaction; a failed write is printed inside
     * createOrUpdate and the loop goes on with the next bean.
     */
    public void save(List<MatchProduceBean> matchProduceBeans) {

        for (MatchProduceBean bean : matchProduceBeans) {
            createOrUpdate(bean);
        }
    }

    public void createOrUpdate(MatchProduceBean bean) {
        try {
            daoOpe.createOrUpdate(bean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * queryForFieldValues combines the map entries with AND; for example ("S1", "3") returns only
     * rows whose specKeyid is S1 and whose prodscn is "3".
     */
    public List<MatchProduceBean> getMatchProduceBeans(String specKeyid, String prodscn) {

        List<MatchProduceBean> beans = new ArrayList<>();

        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("specKeyid", specKeyid);
            map.put("prodscn", prodscn);
            beans = daoOpe.queryForFieldValues(map);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Same AND filter with salesPromKeyid added, narrowing matches to one promotion.
     */
    public List<MatchProduceBean> getMatchProduceBeans(String specKeyid, String salesPromKeyid,  String prodscn) {

        List<MatchProduceBean> beans = new ArrayList<>();

        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("specKeyid", specKeyid);
            map.put("salesPromKeyid", salesPromKeyid);
            map.put("prodscn", prodscn);
            beans = daoOpe.queryForFieldValues(map);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * Matches on specKeyid alone, so it returns every row for the spec across all prodscn values.
     */
    public List<MatchProduceBean> getMatchProduceBeans(String specKeyid) {

        List<MatchProduceBean> beans = new ArrayList<>();

        try {
            beans = daoOpe.queryForEq("specKeyid", specKeyid);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }


    public void delete(String specKeyid, String prodscn) {

        List<MatchProduceBean> deleteBeans = getMatchProduceBeans(specKeyid, prodscn);

        // The catch sits outside the loop, so if one delete throws, the remaining rows in the list
        // are left in place.
        try {
            for (MatchProduceBean bean : deleteBeans) {
                daoOpe.delete(bean);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(String matchKeyid) {
        try {
            // The argument is compared against the specKeyid column, because the one-argument
            // lookup filters on specKeyid.
            List<MatchProduceBean> deleteBeans = getMatchProduceBeans(matchKeyid);
            daoOpe.delete(deleteBeans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(MatchProduceBean beans) {
        try {
            // Deletes by the bean's database id.
            daoOpe.delete(beans);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteMatchAll() {
        try {
            // Loads all rows into memory and then deletes them in one batch call.
            List<MatchProduceBean> beans = daoOpe.queryForAll();
            daoOpe.delete(beans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**删除指定商户下所有商品
     * @param merCode
     */
    public void deleteMatchAll(String merCode) {
        try {
            // Filters on the merchantCode column and then batch-deletes whatever matched.
            List<MatchProduceBean> beans = daoOpe.queryForEq("merchantCode", merCode);
            daoOpe.delete(beans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**删除该商品(prodKeyId)对应的所有MatchProduceBean
     * @param bean
     */
    public void deleteMatch(YoShopProduceBean bean) {

        try {
            // Removes every row whose prodKeyId equals the given product's key.
            List<MatchProduceBean> beans = daoOpe.queryForEq("prodKeyId", bean.getProdKeyId());
            daoOpe.delete(beans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取特价商品bean信息
     * @param prodKeyId
     * @param prodscn
     */
    public List<MatchProduceBean> getMatchProduceBeansByPromKeyid(String prodKeyId, String prodscn) {
        List<MatchProduceBean> beans = new ArrayList<>();
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // The prodKeyId argument is matched against the salesPromKeyid column, not the
            // prodKeyId column.
            map.put("salesPromKeyid", prodKeyId);
            map.put("prodscn", prodscn);
            beans = daoOpe.queryForFieldValues(map);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }

    public List<MatchProduceBean> getMatchProduceBeansByPromKeyid(String specKeyid, String prodKeyId, String prodscn) {

        List<MatchProduceBean> beans = new ArrayList<>();
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("specKeyid", specKeyid);
            // Again the second argument filters salesPromKeyid; all three values must match.
            map.put("salesPromKeyid", prodKeyId);
            map.put("prodscn", prodscn);
            beans = daoOpe.queryForFieldValues(map);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**更新该createMatchProduceBeans中  比scn 大数的scn 都 -1
     * @param createMatchProduceBeans
     * @param scn
     */
    public void updateMatchProduceScn(List<MatchProduceBean> createMatchProduceBeans, String scn){

        try {
            // A scn or prodscn that is not an integer throws NumberFormatException, which the
            // SQLException catch does not handle, so it reaches the caller.
            int currentScn = Integer.parseInt(scn);
            for(MatchProduceBean bean  : createMatchProduceBeans){

                int deScn = Integer.parseInt(bean.getProdscn());

                if(currentScn < deScn){
                    bean.setProdscn(""+(deScn - 1));
                    // Only shifted rows are written; the beans in the caller's list are changed in
                    // place as well.
                    daoOpe.createOrUpdate(bean);

                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void create(MatchProduceBean matchProduceBean){
        try {
            // Plain insert with no check for an existing row, unlike createOrUpdate.
            daoOpe.create(matchProduceBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    
    /**取指定商户下所有的MatchProduceBean
     * @param mechantCode
     */
    private List<MatchProduceBean> getDatasByMerchant(String mechantCode){
        // Unlike the public queries, this returns null rather than an empty list when the query
        // fails.
        List<MatchProduceBean> lists = null;
        try {
            lists = daoOpe.queryForEq("merchantCode",mechantCode);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return  lists;
    }
}
