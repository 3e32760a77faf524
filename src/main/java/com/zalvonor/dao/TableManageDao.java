/*
 * Wraps the table-management and cashier table endpoints of the shop REST service as asynchronous
 * calls, reached through one shared instance. Each method builds a ReqeustBean from an endpoint
 * URL and a list whose first entry is always the token. The POST methods also attach a one-element
 * body array. The bean goes to NetelRestTemplate's requestByGet or requestByPost. The JSONObject
 * given to the inner listener is turned back into text, converted by GsonUtil into the method's
 * own result type, and passed to the caller's success listener when one is set. Error listeners go
 * straight through to the template, and the class keeps no per-call state.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.CasherTableInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.TableBasicInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.info.TableManageInfo;
import com.zalvonor.common.wsbean.info.TableSearchInfo;
import com.zalvonor.common.wsbean.result.CasherHasTableResult;
import com.zalvonor.common.wsbean.result.CasherTableGroupResult;
import com.zalvonor.common.wsbean.result.CasherTableResult;
import com.zalvonor.common.wsbean.result.CloseAllTableResult;
import com.zalvonor.common.wsbean.result.GetTableGroupResult;
import com.zalvonor.common.wsbean.result.GetTableInfoResult;
import com.zalvonor.common.wsbean.result.GetTablePageResult;
import com.zalvonor.common.wsbean.result.GetTableResult;
import com.zalvonor.common.wsbean.result.StateResult;
import com.zalvonor.common.wsbean.result.YPAddRestResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every public method here is fire-and-forget: it returns void at once, and results arrive only
 * through the listeners.
 */
public class TableManageDao {

    /**
     * Created eagerly when the class loads. The private constructor below makes it the only
     * instance, and since the class has no other fields, all callers share it without sharing
     * request data.
     */
    private static TableManageDao tableManageDao = new TableManageDao();

    private TableManageDao() {
    }

    /**
     * Returns the preloaded instance, so there is no lazy creation and no check for null.
     */
    public static TableManageDao shareInstance() {
        return tableManageDao;
    }


    /*
    * 查询门店设置
    * */
    public void getTables(String token, TableSearchInfo tableInfo, final SuccessListener<GetTableResult> success, ErrorListener... errors) {
        // POST with a search filter: the token is the only path entry, and tableInfo is sent as
        // the single body object.
        List<String> paths = new ArrayList<>();
        paths.add(token);
        // The three-argument constructor sets the URL, path list and body in one step; several
        // methods below use the URL-only constructor and then the two setters instead.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/gettables", paths, new Object[]{tableInfo});
        // The template delivers only a JSONObject, so each method converts it to its own result
        // type inside this callback.
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // An anonymous TypeToken subclass keeps the full generic type at runtime for Gson.
                // This local named token shadows the method's token parameter inside the callback.
                TypeToken<GetTableResult> token = new TypeToken<GetTableResult>() {
                };

                // The JSONObject is serialized back to a string for GsonUtil, and a fresh
                // GetTableResult is passed along with the type token.
                GetTableResult bean = GsonUtil.jsonToObj(jsonObject.toString(), new GetTableResult(), token);
                // Without a success listener the response is still parsed but then dropped; error
                // listeners were handed to the template separately and are unaffected.
                if (success != null)
                    success.onSuccess(bean);
            }
        }, errors);
    }



    /*
    * 查询区域组信息
    * */
    public void getTableGroups(String token, String groupCodeString, final SuccessListener<GetTableGroupResult> success, ErrorListener... errors) {
        // Pure GET: the path list holds token first and groupCodeString second, and no body is
        // attached. Swapping the two adds would send each value in the other's position.
        List<String> paths = new ArrayList<>();
        paths.add(token);
        paths.add(groupCodeString);
        // The two-argument constructor leaves the body unset, which suits a GET.
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/gettablegroups", paths);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetTableGroupResult> token = new TypeToken<GetTableGroupResult>() {
                };

                GetTableGroupResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetTableGroupResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }


    /*
    *增加门店设置
    * */
    public void saveTableManage(String token, TableManageInfo tableManageInfo, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // Same request shape as getTables, but built step by step. Both setters must run before
        // requestByPost is called, or the bean is sent without its path list or body.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/savetablemanage");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{tableManageInfo});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    /*
    * 开台
    * */
    public void openTable(String token, TableInfo table, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // TableInfo is the only body object. The reply is parsed as the generic YPRestResult,
        // which is shared with saveTableManage, closeTable, addTableInfo, upateTableInfo,
        // openAllTable and changeTable.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/opentableinfo");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{table});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    /*
    * 关台
    * */
    public void closeTable(String token, RemoveInfo removeInfo, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // Takes a RemoveInfo rather than a TableInfo, so its body type differs from openTable's
        // even though the request flow is identical.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/closetableinfo");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{removeInfo});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    //添加桌台
    public void addTableInfo(String token, TableBasicInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // Sends a TableBasicInfo, while the update below sends a full TableInfo; the two body
        // types are not interchangeable at these call sites.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/addtableinfo");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    //修改台次信息
    public void upateTableInfo(String token, TableInfo info, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // The method name is upateTableInfo as declared, and callers must use that spelling; the
        // endpoint path itself is updatetableinfo.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/updatetableinfo");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }


    //添加台区
    public void addTableGroup(String token, TableGroupInfo info, final SuccessListener<YPAddRestResult> success, ErrorListener... errors) {
        // Unlike the other add and update calls, the response is parsed as YPAddRestResult rather
        // than YPRestResult.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/addtablegroup");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        bean.setParameterBean(new Object[]{info});
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The TypeToken, the fresh instance and the listener's type argument all name
                // YPAddRestResult and must be changed together.
                TypeToken<YPAddRestResult> token = new TypeToken<YPAddRestResult>() {
                };

                YPAddRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPAddRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }



    /*
* 查询自助点单台次信息
* */
    public void getTableInfo(String token, final SuccessListener<GetTableInfoResult> success, ErrorListener... errors) {
        // The only call here under the token/yoshop path, and the only GET whose path list holds
        // just the token.
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/token/yoshop/gettableinfo");
        List<String> paths = new ArrayList<>();
        paths.add(token);
        bean.setPathParam(paths);
        // No body and no filter are sent, so the token in the path list is the only input the
        // request carries.
        NetelRestTemplate.shareInstance().requestByGet(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetTableInfoResult> token = new TypeToken<GetTableInfoResult>() {
                };
                GetTableInfoResult result = GsonUtil.jsonToObj(jsonObject.toString(), new GetTableInfoResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }



    /*
    * 查询有订单的台次
    * */
    public void getHasOrderTables(String token, String groupCode, final SuccessListener<CloseAllTableResult> success, ErrorListener... errors) {
        // Builds the path list as token then groupCode; closeAllTable and openAllTable below build
        // the same two-entry list and differ only in endpoint and result type.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(groupCode);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/gethasordertables", path);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloseAllTableResult> token = new TypeToken<CloseAllTableResult>() {
                };

                // Reuses CloseAllTableResult, so this query and closeAllTable share one response
                // class.
                CloseAllTableResult result = GsonUtil.jsonToObj(jsonObject.toString(), new CloseAllTableResult(),token);
                if (success != null){
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * Closes by group with a GET, not a POST: the group is chosen only by the groupCode path
     * entry, and there is no body.
     */
    public void closeAllTable(String token, String groupCode, final SuccessListener<CloseAllTableResult> success, ErrorListener... errors) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(groupCode);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/closealltable", path);
        // Goes through requestByGet like the query above, so the request carries no parameter
        // bean.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CloseAllTableResult> token = new TypeToken<CloseAllTableResult>() {
                };
                CloseAllTableResult result = GsonUtil.jsonToObj(jsonObject.toString(), new CloseAllTableResult(),token);
                if (success != null){
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * Mirrors closeAllTable, with the same token-then-groupCode path list, but the reply is parsed
     * as YPRestResult instead of CloseAllTableResult.
     */
    public void openAllTable(String token, String groupCode, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(groupCode);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/openalltable", path);
        // Uses GET with no body, like closeAllTable.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };

                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }




    /*
   * 查询门店设置
   * */
    public void getTablePage(String token, TableSearchInfo tableInfo, final SuccessListener<GetTablePageResult> success, ErrorListener... errors) {

        // Same filter type and POST shape as getTables, but the response is parsed as
        // GetTablePageResult.
        List<String> paths = new ArrayList<>();
        paths.add(token);
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/yoshopmanager/gettablepage", paths, new Object[]{tableInfo});

        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<GetTablePageResult> token = new TypeToken<GetTablePageResult>() {
                };

                // This local named bean shadows the outer request bean inside the callback; the
                // request bean is not used here.
                GetTablePageResult bean = GsonUtil.jsonToObj(jsonObject.toString(), new GetTablePageResult(), token);
                if (success != null)
                    success.onSuccess(bean);
            }
        }, errors);

    }

//====================================结账车相关接口=================================================

    /*
    *查询台区区域
    * */
    public void getTableGroup(String token, String shopNo, final SuccessListener<CasherTableGroupResult> success, ErrorListener... errors) {
        // The cashier endpoints start here, under the cashregister service path instead of
        // yoshopmanager. The path list holds token first and shopNo second.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(shopNo);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/cashregister/gettablesgroup", path);
        // GET with no body; the shop is chosen only by the shopNo path entry.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CasherTableGroupResult> token = new TypeToken<CasherTableGroupResult>() {
                };
                CasherTableGroupResult result = GsonUtil.jsonToObj(jsonObject.toString(), new CasherTableGroupResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }


    /*
   * 查询台次信息
   * */
    public void getAllTable(CasherTableInfo info, String token, final SuccessListener<CasherTableResult> success, ErrorListener... errors) {
        // The signature takes the body first and the token second, unlike the methods above, yet
        // the token is still the only path entry. Callers must mind the argument order.
        List<String> paths = new ArrayList<>();
        paths.add(token);
        ReqeustBean bean = new ReqeustBean("https://shop-api.example/yp/rest/cashregister/getalltables", paths, new Object[]{info});
        // Posts the CasherTableInfo as the single body object.
        NetelRestTemplate.shareInstance().requestByPost(bean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CasherTableResult> token = new TypeToken<CasherTableResult>() {
                };
                CasherTableResult result = GsonUtil.jsonToObj(jsonObject.toString(), new CasherTableResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    /*
    *查询门店是否存在台次信息 false false没台次信息 true有台次信息
    * */
    public void hasTableManage(String token, String shopNo, final SuccessListener<CasherHasTableResult> success, ErrorListener... errors) {
        // Same path shape as getTableGroup (token, then shopNo), but parsed as
        // CasherHasTableResult.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(shopNo);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/cashregister/hastablemanage", path);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<CasherHasTableResult> token = new TypeToken<CasherHasTableResult>() {
                };
                CasherHasTableResult result = GsonUtil.jsonToObj(jsonObject.toString(), new CasherHasTableResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }

    /**
     * 换台
     */
    public void changeTable(String token, String oldTableNo, String newTableNo, final SuccessListener<YPRestResult> success, ErrorListener... errors) {
        // Three path entries: token, then oldTableNo, then newTableNo. Both table numbers are
        // plain Strings, so only their order in the list tells them apart.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(oldTableNo);
        path.add(newTableNo);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/cashregister/changetableno", path);
        // A GET with no body, even though this call changes which table is in use.
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<YPRestResult> token = new TypeToken<YPRestResult>() {
                };
                YPRestResult result = GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }


    //检查正在使用中的台次，有没有在填写就餐人数的
    public void getGuestQtyStatus(String token, String tableNos, final SuccessListener<StateResult> success, ErrorListener... errors) {
        // tableNos goes in as one path entry whatever it holds; nothing here splits or joins it.
        List<String> path = new ArrayList<>();
        path.add(token);
        path.add(tableNos);
        ReqeustBean reqeustBean = new ReqeustBean("https://shop-api.example/yp/rest/cashregister/getguestqtystatus", path);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                TypeToken<StateResult> token = new TypeToken<StateResult>() {
                };
                // Parsed as StateResult, a result type that no other method here uses.
                StateResult result = GsonUtil.jsonToObj(jsonObject.toString(), new StateResult(), token);
                if (success != null)
                    success.onSuccess(result);
            }
        }, errors);
    }


}
