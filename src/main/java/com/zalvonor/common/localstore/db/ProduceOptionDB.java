/*
 * Stores and queries product option rows in a local ORMLite table through one eagerly built
 * instance, reached via shareInstance, whose DAO all methods share. Options come in from web info
 * objects in addOptions, or as ready beans through create, save and the createOrUpdate wrappers.
 * Cart counts change by writing the whole bean back. Most lookups build an equality map on
 * prodKeyId, prodscn, matchKeyId, matchProdKeyId and optGrpKeyid, and many public variants fill
 * some of those with empty strings before delegating to getCartMatchOptionsByScn. Database errors
 * are caught and printed, never rethrown, so callers get an empty list, null or a blank bean.
 */
package com.zalvonor.common.localstore.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品选项数据库操作
 */

public class ProduceOptionDB {

    /**
     * DAO for the option table, keyed by Integer; assigned once in the constructor and used by
     * every method.
     */
    private Dao<ProduceOptionBean, Integer> daoOpe;
    /**
     * Created when the class loads, so shareInstance returns this same object on every call.
     */
    private static ProduceOptionDB produceOptionDB = new ProduceOptionDB();

    /**
     * Construction stays inside the class; if getDao throws, the error is printed and daoOpe is
     * left null.
     */
    private ProduceOptionDB() {
        try {

            daoOpe = DatabaseHelper.getHelper().getDao(ProduceOptionBean.class);
        } catch (SQLException E) {
            E.printStackTrace();
        }
    }

    /**
     * Inserts the bean as a new row; unlike createOrUpdate, it does not look for an existing row
     * with the same id first.
     */
    public void create(ProduceOptionBean produceOption){
        try {
            daoOpe.create(produceOption);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static ProduceOptionDB shareInstance(){
        return produceOptionDB;
    }

    /**
     * Wraps each option of the product info in a ProduceOptionBean tied to the product's prodKeyId
     * and the given prodscn, then inserts or updates it, so a bean whose id already has a row
     * updates that row instead of adding a second one.
     */
    public void addOptions(YoShopProduceInfo shopProduceBean, String topicId, String prodscn) {
        List<ProduceOptionInfo> produceOptionInfos = java.util.Arrays.asList(shopProduceBean.getProdOptAry());
        for (ProduceOptionInfo optionBean : produceOptionInfos) {
            ProduceOptionBean produceOptionBean = new ProduceOptionBean(optionBean, shopProduceBean.getProdKeyId(), prodscn);
            createOrUpdate(produceOptionBean);
        }
    }

    /**
     * 删除商品所有选项
     *
     * @param shopProduceBean
     */
    public void deleteOptions(YoShopProduceBean shopProduceBean) {
        // Matches on prodKeyId only, so options for every prodscn and every match of this product
        // are removed together.
        try {
            List<ProduceOptionBean> list = daoOpe.queryForEq("prodKeyId", shopProduceBean.getProdKeyId());
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same filter as delete(String, String), but removes the matched rows with one delete call
     * each.
     */
    public void deleteOptions(String prodKeyId, String prodscn) {
        try {
            List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", prodKeyId);
            param.put("prodscn", prodscn);
            optionBeans = daoOpe.queryForFieldValues(param);
            for (ProduceOptionBean optionBean : optionBeans) {
                daoOpe.delete(optionBean);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current count, adds one and writes the bean back with the count as a string; a
     * count of 2 is saved as "3" and "3" is returned. createOrUpdate inserts the bean when no row
     * with its id exists yet.
     */
    public String addOptionCartNum(ProduceOptionBean optionBean) {
        int curCartNum = optionBean.getAddCartNum();
        ++curCartNum;
        optionBean.setCartNum(curCartNum + "");
        try {
            daoOpe.createOrUpdate(optionBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return curCartNum + "";
    }

    /**
     * Adds optNum to the current count; a count of 2 with optNum 3 is saved and returned as "5". A
     * negative optNum lowers the count but does not delete the row, unlike subOptionCartNum.
     */
    public String addOptionCartNum(ProduceOptionBean optionBean, int optNum) {
        int curCartNum = optionBean.getAddCartNum();
        curCartNum = curCartNum + optNum;
        optionBean.setCartNum(curCartNum + "");
        try {
            daoOpe.createOrUpdate(optionBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return curCartNum + "";
    }

    /**
     * Keeps the row while the decremented count is above zero; otherwise the bean's count is set
     * to "0" and its row deleted. From 3 the row is saved with "2"; from 1 it is deleted and "0"
     * returned; from 0 it is deleted and "-1" returned, because the raw decremented number is what
     * comes back.
     */
    public String subOptionCartNum(ProduceOptionBean optionBean) {
        int curCartNum = optionBean.getAddCartNum();
        --curCartNum;
        if (curCartNum > 0) {
            optionBean.setCartNum(curCartNum + "");
            createOrUpdate(optionBean);
        } else {
            optionBean.setCartNum("0");
            delete(optionBean);
        }

        return curCartNum + "";
    }

    /**
     * The product's cart count serves as the highest prodscn: for a count of 3, options at prodscn
     * "1", "2" and "3" are deleted, and a count of 0 deletes nothing. getCartOptions also requires
     * empty match and group keys, so options held in a match or group are left in place.
     */
    public void setOptionCartNumToZero(YoShopProduceBean shopProduceBean) {

        int scn = shopProduceBean.getAddCartNum();
        for (int i = 1; i <= scn; i++) {
            List<ProduceOptionBean> optionBeans = getCartOptions(shopProduceBean.getProdKeyId(), i + "");
            for (ProduceOptionBean optionBean : optionBeans) {
                delete(optionBean);
            }
        }

    }

    /**
     * 获取指定商品的自定义附加选项信息
     *
     * @param shopProduceBean
     * @return
     */
    public String getCustomAditionMsg(YoShopProduceBean shopProduceBean) {
        // Joins the names of all the product's custom-addition options (customAditionFlag "1")
        // across every prodscn, each with a leading comma, then drops the first comma: names A and
        // B give ",A,B" and then "A,B". No rows, or a query error, give "".
        String optionMsg = "";
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", shopProduceBean.getProdKeyId());
            param.put("customAditionFlag", "1");
            List<ProduceOptionBean> optionBeans = daoOpe.queryForFieldValues(param);
            for (ProduceOptionBean optionBean : optionBeans) {
                optionMsg += "," + optionBean.getOptName();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionMsg.replaceFirst(",", "");
    }

    public ProduceOptionBean getCustomAdition(YoShopProduceBean shopProduceBean, String prodscn) {
        // Starting from a fresh bean means the caller gets a non-null result even when nothing is
        // found.
        ProduceOptionBean optionBean = new ProduceOptionBean();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", shopProduceBean.getProdKeyId());
            param.put("prodscn", prodscn);
            param.put("customAditionFlag", "1");
            // Empty strings match only rows whose column holds "", so the lookup finds the
            // product's own custom addition rather than one attached to a match or group.
            param.put("matchKeyId", "");
            param.put("matchProdKeyId", "");
            param.put("OptGrpKeyId", "");
            List<ProduceOptionBean> optionBeans = daoOpe.queryForFieldValues(param);

            // Only the first matching row is used. With none, the blank bean gets an empty
            // optName; after a SQLException it comes back without optName set.
            if (optionBeans.size() > 0) {
                optionBean = optionBeans.get(0);
            } else {
                optionBean.setOptName("");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBean;
    }

    /**
     * Same lookup as the YoShopProduceBean variant, keyed by the spec's keyid; it catches any
     * Exception, so every failure inside the try yields the blank bean.
     */
    public ProduceOptionBean getCustomAdition(YoShopProduceSpecBean bean, String prodscn) {
        ProduceOptionBean optionBean = new ProduceOptionBean();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", bean.getKeyid());
            param.put("prodscn", prodscn);
            param.put("matchKeyId", "");
            param.put("matchProdKeyId", "");
            param.put("OptGrpKeyId", "");
            param.put("customAditionFlag", "1");
            List<ProduceOptionBean> optionBeans = daoOpe.queryForFieldValues(param);

            if (optionBeans.size() > 0) {
                optionBean = optionBeans.get(0);
            } else {
                optionBean.setOptName("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return optionBean;
    }


    /**
     * 获取商品自定义选项
     *
     * @param bean
     * @return
     */
    public ProduceOptionBean getCustomAdition(MatchProduceBean bean) {
        ProduceOptionBean optionBean = new ProduceOptionBean();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            // The spec key id goes in the prodKeyId column, the product key id in matchProdKeyId
            // and the promotion key id in matchKeyId, so this finds the custom addition stored for
            // this product inside that promotion match.
            param.put("prodKeyId", bean.getSpecKeyid());
            param.put("prodscn", bean.getProdscn());
            param.put("matchKeyId", bean.getSalesPromKeyid());
            param.put("matchProdKeyId", bean.getProdKeyId());
            param.put("customAditionFlag", "1");
            param.put("OptGrpKeyId", "");
            List<ProduceOptionBean> optionBeans = daoOpe.queryForFieldValues(param);

            if (optionBeans.size() > 0) {
                optionBean = optionBeans.get(0);
            } else {
                optionBean.setOptName("");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBean;
    }

    /**
     * Returns every option of the product whatever its prodscn, match or group, or an empty list
     * on error.
     */
    public List<ProduceOptionBean> getCartOptionsByProds(String prodKeyId) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        try {

            optionBeans = daoOpe.queryForEq("prodKeyId", prodKeyId);

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return optionBeans;
    }

    /**
     * The empty prodscn drops that filter, so this returns the product's options for every prodscn
     * whose match and group keys are "".
     */
    public List<ProduceOptionBean> getCartOptionsBySpec(String prodKeyId) {
        return getCartMatchOptionsByScn(prodKeyId, "", "", "", "");
    }

    public List<ProduceOptionBean> getCartOptions(String prodKeyId, String prodscn) {
        return getCartMatchOptionsByScn(prodKeyId, prodscn, "", "", "");
    }

    /**
     * Covers all prodscn values but only options recorded under the given match and with an empty
     * group key.
     */
    public List<ProduceOptionBean> getCartMatchOptions(String prodKeyId, String matchKeyId, String matchProdKeyId) {
        return getCartMatchOptionsByScn(prodKeyId, "", matchKeyId, matchProdKeyId, "");

    }

    /**
     * optGrpKeyId arrives second but is passed as the helper's fifth argument; the match keys are
     * set to "".
     */
    public List<ProduceOptionBean> getCartSpecOptionsBySpec(String prodKeyId, String optGrpKeyId, String prodscn) {
        return getCartMatchOptionsByScn(prodKeyId, prodscn, "", "", optGrpKeyId);
    }

    public List<ProduceOptionBean> getCartMatchGenOptions(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId) {
        return getCartMatchOptionsByScn(prodKeyId, prodscn, matchKeyId, matchProdKeyId, "");
    }

    /**
     * Unlike the five-argument helper, this adds customAditionFlag "0" to leave out custom
     * additions and applies no group-key filter, so options from any group of the match are
     * returned.
     */
    public List<ProduceOptionBean> getCartMatchOptions(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        // ValidateUtil.validateEmpty decides whether prodscn counts as absent; when it does,
        // options for every prodscn match.
        if (!ValidateUtil.validateEmpty(prodscn)) {
            param.put("prodscn", prodscn);
        }
        param.put("customAditionFlag", "0");
        param.put("matchKeyId", matchKeyId);
        param.put("matchProdKeyId", matchProdKeyId);

        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;

    }

    /**
     * Same query as getCartOptionsByProds, but any Exception is caught and the empty list
     * returned.
     */
    public List<ProduceOptionBean> getProduceCartAllOption(String prodKeyId){
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();

        try {
            optionBeans = daoOpe.queryForEq("prodKeyId", prodKeyId);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    public void delete(ProduceOptionBean optionBean) {
        try {
            daoOpe.delete(optionBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes in one batch every row for the product and prodscn, whatever its match, group or
     * custom-addition fields hold.
     */
    public void delete(String prodKeyId, String prodscn) {
        try {
            List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", prodKeyId);
            param.put("prodscn", prodscn);
            optionBeans = daoOpe.queryForFieldValues(param);

            daoOpe.delete(optionBeans);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters like getCartMatchOptions but without the custom-addition flag, so custom additions
     * are returned too; no group filter is applied.
     */
    public List<ProduceOptionBean> getOptionsByProd(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        if (!ValidateUtil.validateEmpty(prodscn)) {
            param.put("prodscn", prodscn);
        }
        param.put("matchKeyId", matchKeyId);
        param.put("matchProdKeyId", matchProdKeyId);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    public void createOrUpdateCustomAdition(ProduceOptionBean optionBean) {
        createOrUpdate(optionBean);

    }

    /**
     * Each bean is written on its own, so a failure on one is printed and the loop carries on with
     * the next.
     */
    public void save(List<ProduceOptionBean> optionBeans) {
        for (ProduceOptionBean optionBean : optionBeans) {
            createOrUpdate(optionBean);
        }
    }

    /**
     * ORMLite's createOrUpdate updates the row holding the bean's id when it exists and inserts
     * the bean otherwise.
     */
    private void createOrUpdate(ProduceOptionBean optionBean) {
        try {
            daoOpe.createOrUpdate(optionBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every row and deletes them as one list, which empties the option table.
     */
    public void deleteAll() {
        try {
            List<ProduceOptionBean> list = daoOpe.queryForAll();
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the options whose merchantCode column equals the argument; other merchants' rows
     * stay.
     */
    public void deleteMatchAll(String merchantCode) {
        try {
            List<ProduceOptionBean> list = daoOpe.queryForEq("merchantCode", merchantCode);
            daoOpe.delete(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty match keys limit this to the product's options in the group that belong to no match,
     * across every prodscn, since this query has no prodscn filter.
     */
    public List<ProduceOptionBean> getGrpOptions(String prodKeyId, String optGrpKeyId) {
        return getCartMatchGrpOptions(prodKeyId, "", "", optGrpKeyId);
    }

    public List<ProduceOptionBean> getMatchGrpOptionsByScn(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId,
                                                           String optGrpKeyId) {
        return getCartMatchOptionsByScn(prodKeyId, prodscn, matchKeyId, matchProdKeyId, optGrpKeyId);
    }

    public List<ProduceOptionBean> getMatchGrpOptions(String prodKeyId, String matchKeyId, String matchProdKeyId, String optGrpKeyId) {
        return getCartMatchGrpOptions(prodKeyId, matchKeyId, matchProdKeyId, optGrpKeyId);

    }

    /**
     * No prodscn filter is applied, so rows for every prodscn of the product are returned.
     */
    public List<ProduceOptionBean> getCartMatchGrpOptions(String prodKeyId, String matchKeyId, String matchProdKeyId, String optGrpKeyId) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("prodKeyId", prodKeyId);
            param.put("matchKeyId", matchKeyId);
            param.put("matchProdKeyId", matchProdKeyId);
            param.put("optGrpKeyid", optGrpKeyId);
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return optionBeans;

    }

    public List<ProduceOptionBean> getGrpOptionsByScn(String prodKeyId, String prodscn, String optGrpKeyId) {
        return getCartMatchOptionsByScn(prodKeyId, prodscn, "", "", optGrpKeyId);

    }

    /**
     * Central query behind most wrappers: prodKeyId, matchKeyId, matchProdKeyId and optGrpKeyid
     * always filter by equality, prodscn only when non-empty. For example getCartOptions("P1",
     * "2") queries prodKeyId P1 and prodscn "2", with "" for both match keys and the group key.
     */
    public List<ProduceOptionBean> getCartMatchOptionsByScn(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId,
                                                            String optGrpKeyId) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        if (!ValidateUtil.validateEmpty(prodscn)) {
            param.put("prodscn", prodscn);
        }
        param.put("matchKeyId", matchKeyId);
        param.put("matchProdKeyId", matchProdKeyId);
        param.put("optGrpKeyid", optGrpKeyId);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;

    }

    /**
     * Unlike the helper, prodscn is always applied, so an empty prodscn matches only rows whose
     * prodscn is "".
     */
    public List<ProduceOptionBean> getMatchProduceOptions(String prodKeyId, String matchKeyId, String matchProdKeyId, String optGrpKeyId,
                                                          String prodscn) {
        List<ProduceOptionBean> optionBeans = new ArrayList<ProduceOptionBean>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("matchKeyId", matchKeyId);
        param.put("matchProdKeyId", matchProdKeyId);
        param.put("prodscn", prodscn);
        param.put("optGrpKeyid", optGrpKeyId);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    public List<ProduceOptionBean> getMatchProduceOptions(String prodKeyId, String matchKeyId, String matchProdKeyId, String prodscn) {
        return getMatchProduceOptions(prodKeyId, matchKeyId, matchProdKeyId, "", prodscn);
    }

    /**
     * Empty prodscn drops that filter and empty match keys keep only options tied to no match,
     * giving the product's plain options for every prodscn.
     */
    public List<ProduceOptionBean> getGenOptionsByProd(String prodKeyId) {
        return getOptionsByProd(prodKeyId, "", "", "");
    }

    public List<ProduceOptionBean> getMatchOptionsByProd(String prodKeyId, String prodscn, String matchKeyId, String matchProdKeyId) {
        return getOptionsByProd(prodKeyId, prodscn, matchKeyId, matchProdKeyId);

    }

    /**
     * Renumbers prodscn after one position is removed: each option whose numeric prodscn is
     * greater than the given one moves down by one. With prodscn "2", options at "1", "3" and "4"
     * become "1", "2" and "3". A non-numeric value throws NumberFormatException out of the method,
     * since only SQLException is caught, and beans written before it stay written.
     */
    public void updateOptionsScn(List<ProduceOptionBean> optionBeans, String prodscn) {
        try {
            int prod = Integer.parseInt(prodscn);
            for (ProduceOptionBean optionBean : optionBeans) {

                int optProd = Integer.parseInt(optionBean.getProdscn());
                if (prod < optProd) {
                    optProd--;
                    optionBean.setProdscn(optProd + "");
                    daoOpe.createOrUpdate(optionBean);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<ProduceOptionBean> getMatchProduceOptions(String prodKeyId, String matchProdKeyId, String prodscn) {
        // Starts as null, so a query error returns null rather than an empty list;
        // getInGroupOptions, getProduceOptions and getCartProduceOptionBeans behave the same way.
        List<ProduceOptionBean> optionBeans = null;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("matchProdKeyId", matchProdKeyId);
        param.put("prodscn", prodscn);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    public List<ProduceOptionBean> getInGroupOptions(String prodKeyId, String prodscn, String optGrpKeyid) {
        List<ProduceOptionBean> optionBeans = null;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("prodscn", prodscn);
        param.put("optGrpKeyid", optGrpKeyid);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    /**
     * isNull matches SQL NULL in the group and match columns, whereas the map-based queries given
     * "" match only empty strings.
     */
    public List<ProduceOptionBean> getProduceOptions(String prodKeyId, String prodscn) {
        List<ProduceOptionBean> optionBeans = null;
        try {
            QueryBuilder<ProduceOptionBean, Integer> builder = daoOpe.queryBuilder();
            optionBeans = builder.where().eq("prodKeyId", prodKeyId)
                    .and().eq("prodscn", prodscn)
                    .and().isNull("OptGrpKeyId")
                    .and().isNull("matchKeyId")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    public List<ProduceOptionBean> getInGroupOptions(String prodKeyId, String optGrpKeyid) {
        List<ProduceOptionBean> optionBeans = null;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("optGrpKeyid", optGrpKeyid);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }

    /**
     * Deletes every row with this product and option key outright instead of lowering a count.
     */
    public void subOptionCartNum(String prodKeyId, String optKeyId) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("optKeyid", optKeyId);
        try {
            List<ProduceOptionBean> optionBeans = daoOpe.queryForFieldValues(param);
            daoOpe.delete(optionBeans);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * Same filter as subOptionCartNum(String, String) but returns the rows instead of deleting
     * them, or null on error.
     */
    public List<ProduceOptionBean> getCartProduceOptionBeans(String prodKeyId, String optKeyId) {
        List<ProduceOptionBean> optionBeans = null;
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("prodKeyId", prodKeyId);
        param.put("optKeyid", optKeyId);
        try {
            optionBeans = daoOpe.queryForFieldValues(param);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return optionBeans;
    }
}
