/*
 * Wraps the table-management and cash-register table endpoints of a remote REST service behind one
 * shared instance. Each method builds an ordered path-parameter list. The list always starts with
 * the token and is followed where needed by a shop, merchant, table or order id, and some methods
 * also wrap one request bean as a single-element body array. The resulting ReqeustBean goes to
 * NetelRestTemplate as a GET or POST. The JSONObject delivered to the anonymous success listener
 * is turned back into text and decoded by GsonUtil into the method's result type, then passed to
 * the caller's listener. Error listeners are forwarded to the template unchanged and are never
 * called here, and no fields are touched between calls.
 */
package com.zalvonor.management.dao;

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
 * 餐台管理Dao
 */

public class TableManageDao {

    /**
     * Single eager instance, created when the class is initialised. Every caller shares it, and
     * since the class has no other fields, no per-call state is carried between requests.
     */
    private static TableManageDao tableManageDao = new TableManageDao();

    /**
     * Private, so shareInstance is the only way to obtain an object of this class.
     */
    private TableManageDao() {

    }

    /**
     * Returns the same object on every call, with no lazy creation or locking involved.
     */
    public static TableManageDao shareInstance() {
        return tableManageDao;
    }


    /**
     * 获取全部餐台
     *
     * @param token   操作员ID
     * @param tableSearchInfo   查询条件
     * @param listener
     * @param errorListener
     */
    public void getTables(String token, TableSearchInfo tableSearchInfo, final SuccessListener<GetTableResult> listener, ErrorListener... errorListener) {
        // The token is the only path parameter here. The search criteria travel in the body array
        // instead of the path.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);

        // Single-element array holding the bean that ReqeustBean receives as its body parameter.
        Object[] objects={tableSearchInfo};
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/gettables", pathParams, objects);

        // POST because the criteria go in a body. The decoded result reaches the caller only
        // through the listener, so getTables itself returns nothing.
        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // An anonymous TypeToken subclass keeps the full generic type, so Gson can rebuild
                // a GetTableResult rather than a plain map.
                final TypeToken<GetTableResult> typeToken = new TypeToken<GetTableResult>() {
                };
                // The JSONObject is serialised back to a string and parsed again. A fresh
                // GetTableResult and the token are both handed to GsonUtil, and the returned
                // Object is cast to the expected type.
                GetTableResult rest = (GetTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetTableResult(), typeToken);
                // A null listener is accepted. The response is still decoded but then dropped, so
                // callers that only care about side effects may pass null.
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 查询所有区域
     * @param token
     * @param shopId
     * @param listener
     * @param errorListener
     */
    public void getTableGroups(String token, String shopId, final SuccessListener<GetTableGroupResult> listener, ErrorListener... errorListener) {
        // Order matters: the token goes first and shopId second, and ReqeustBean receives the list
        // in that order.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);

        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/gettablegroups", pathParams);

        // GET with no body, since both inputs are carried as path parameters.
        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<GetTableGroupResult> typeToken = new TypeToken<GetTableGroupResult>() {
                };
                GetTableGroupResult rest = (GetTableGroupResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetTableGroupResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 区域保存
     * @param tableManage
     * @param listener
     * @param errorListener
     */
    public void saveTableManage(String token, TableManageInfo tableManage, final SuccessListener<YPRestResult> listener, ErrorListener... errorListener) {
        // Built from the URL alone, with the path list and body attached afterwards through
        // setters. This is a different construction style from the three-argument constructor used
        // by getTables.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/savetablemanage");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        // Only the token goes into the path. The area data travels as the body bean set just
        // below.
        req.setPathParam(pathParams);
        Object[] param = {tableManage};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                // Every write call in this class, apart from addTableGroup, decodes to the generic
                // YPRestResult rather than a dedicated result type.
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 开台
     * @param token
     * @param tableInfo
     * @param listener
     * @param errorListener
     */
    public void openTable(String token,TableInfo tableInfo,final SuccessListener<YPRestResult> listener, ErrorListener... errorListener){
        // Same setter-based construction as saveTableManage, sending a TableInfo body to the
        // open-table endpoint.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/opentableinfo");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        Object[] param = {tableInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

    /**
     * 关台
     * @param token
     * @param removeInfo
     * @param listener
     * @param errorListener
     */
    public void closeTable(String token,RemoveInfo removeInfo,final SuccessListener<YPRestResult> listener,ErrorListener...errorListener){
        // Closing takes a RemoveInfo body rather than a TableInfo, so callers describe the table
        // to close with that bean.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/closetableinfo");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        Object[] param = {removeInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 添加桌台
     * @param token
     * @param tableInfo
     * @param resultSuccessListener
     * @param errorListener
     */
    public void addTableInfo(String token, TableBasicInfo tableInfo, final SuccessListener<YPRestResult> resultSuccessListener, ErrorListener... errorListener){
        // Adding sends a TableBasicInfo while upateTableInfo sends a full TableInfo, so the two
        // body types cannot be swapped at compile time.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/addtableinfo");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        Object[] param = {tableInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (resultSuccessListener != null) {
                    resultSuccessListener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 修改桌台
     * @param token
     * @param tableInfo
     * @param resultSuccessListener
     * @param errorListener
     */
    public void upateTableInfo(String token,TableInfo tableInfo,final SuccessListener<YPRestResult> resultSuccessListener, ErrorListener... errorListener){
        // Same token-plus-body POST shape as addTableInfo, aimed at the update endpoint.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/updatetableinfo");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        Object[] param = {tableInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (resultSuccessListener != null) {
                    resultSuccessListener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 新增区域或者修改区域名称
     * @param token
     * @param tableGroupInfo
     * @param resultSuccessListener
     * @param errorListener
     */
    public void addTableGroup(String token, TableGroupInfo tableGroupInfo,final SuccessListener<YPAddRestResult> resultSuccessListener, ErrorListener... errorListener){
        // The doc comment says one call serves both adding an area and renaming it. Nothing in
        // this method tells the two apart, so the outcome rests on the TableGroupInfo content
        // sent.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/addtablegroup");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        Object[] param = {tableGroupInfo};
        req.setParameterBean(param);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPAddRestResult> typeToken = new TypeToken<YPAddRestResult>() {
                };
                // Decoded as YPAddRestResult, unlike the other writes here, so callers of this
                // method get that type back.
                YPAddRestResult rest = (YPAddRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPAddRestResult(), typeToken);
                if (resultSuccessListener != null) {
                    resultSuccessListener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     *获取单个桌台
     * @param token
     * @param resultSuccessListener
     * @param errorListener
     */
    public void getTableInfo(String token, final SuccessListener<GetTableInfoResult> resultSuccessListener, ErrorListener... errorListener) {
        // This path sits under token/yoshop rather than yoshopmanager and carries only the token,
        // so no table id is sent from this method.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/token/yoshop/gettableinfo");
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        req.setPathParam(pathParams);
        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<GetTableInfoResult> typeToken = new TypeToken<GetTableInfoResult>() {};
                GetTableInfoResult result = (GetTableInfoResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetTableInfoResult(), typeToken);
                if(resultSuccessListener!=null){
                    resultSuccessListener.onSuccess(result);
                }
            }
        }, errorListener);
    }

    /**
     *获取有订单的桌台
     * @param token
     * @param resultSuccessListener
     * @param errorListener
     */
    public void getHasOrderTables(String token, String shopId, final SuccessListener<CloseAllTableResult> resultSuccessListener, ErrorListener... errorListener) {
        // The path list holds the token first and shopId second.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        // Built from path parameters only, with no body array.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/gethasordertables",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Decoded as CloseAllTableResult, the same type that closeAllTable returns, so
                // both calls share one result shape.
                final TypeToken<CloseAllTableResult> typeToken = new TypeToken<CloseAllTableResult>() {};
                CloseAllTableResult result = (CloseAllTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloseAllTableResult(), typeToken);
                if(resultSuccessListener!=null){
                    resultSuccessListener.onSuccess(result);
                }
            }
        }, errorListener);
    }

    /**
     *关闭店内所有餐台
     * @param token
     * @param resultSuccessListener
     * @param errorListener
     */
    public void closeAllTable(String token, String shopId, final SuccessListener<CloseAllTableResult> resultSuccessListener, ErrorListener... errorListener) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        // A token-plus-shopId GET drives the close-all endpoint. Its reply uses the same
        // CloseAllTableResult type as getHasOrderTables.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/closealltable",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CloseAllTableResult> typeToken = new TypeToken<CloseAllTableResult>() {};
                CloseAllTableResult result = (CloseAllTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new CloseAllTableResult(), typeToken);
                if(resultSuccessListener!=null){
                    resultSuccessListener.onSuccess(result);
                }
            }
        }, errorListener);
    }


    /**
     *一键开桌
     * @param token
     * @param resultSuccessListener
     * @param errorListener
     */
    public void openAllTable(String token, String shopId, final SuccessListener<YPRestResult> resultSuccessListener, ErrorListener... errorListener) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        // Same token-plus-shopId GET as closeAllTable, but the reply is decoded to the generic
        // YPRestResult.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/openalltable",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {};
                YPRestResult result = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if(resultSuccessListener!=null){
                    resultSuccessListener.onSuccess(result);
                }
            }
        }, errorListener);
    }

    /**
     * 分页获取餐台管理 餐台信息
     */
    public void getTablePage( String token, TableSearchInfo tableSearchInfo,final SuccessListener<GetTablePageResult> resultSuccessListener, ErrorListener... errorListener) {
        // Same body-carrying POST as getTables, with the same TableSearchInfo criteria, but it
        // targets the paged endpoint and decodes a GetTablePageResult.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        Object[] objects={tableSearchInfo};
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/yoshopmanager/gettablepage",pathParams,objects);
        NetelRestTemplate.shareInstance().requestByPost( req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<GetTablePageResult> typeToken = new TypeToken<GetTablePageResult>() {};
                GetTablePageResult rest = (GetTablePageResult) GsonUtil.jsonToObj(jsonObject.toString(), new GetTablePageResult(), typeToken);
                if(resultSuccessListener!=null){
                    resultSuccessListener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     *获取餐台管理全部区域
     * @param listener
     * @param errorListener
     */
    public void getTableGroup(String token,String mertId, final SuccessListener<CasherTableGroupResult> listener, ErrorListener... errorListener) {
        // The second path parameter is mertId, added after the token.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(mertId);
        // From here on the methods call cashregister endpoints instead of yoshopmanager ones.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/gettablesgroup",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CasherTableGroupResult> typeToken = new TypeToken<CasherTableGroupResult>() {};
                CasherTableGroupResult rest = (CasherTableGroupResult) GsonUtil.jsonToObj(jsonObject.toString(), new CasherTableGroupResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }



    /**
     * 获取全部餐台
     *
     * @param listener
     * @param errorListener
     */
    public void getAllTable(CasherTableInfo casherTableInfo,String token, final SuccessListener<CasherTableResult> listener, ErrorListener... errorListener) {
        // Argument order differs from getTables: here the body bean is the first parameter and the
        // token the second.
        Object[] objects={casherTableInfo};
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getalltables",pathParams,objects);

        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CasherTableResult> typeToken = new TypeToken<CasherTableResult>() {
                };
                CasherTableResult rest = (CasherTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new CasherTableResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

    /**
     * 查询是否有餐台管理
     *
     * @param listener
     * @param errorListener
     */
    public void hasTableManage(String token,String  bizmartId, final SuccessListener<CasherHasTableResult> listener, ErrorListener... errorListener) {
        // The token goes first and bizmartId second; the reply is decoded as CasherHasTableResult.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(bizmartId);
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/hastablemanage",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CasherHasTableResult> typeToken = new TypeToken<CasherHasTableResult>() {
                };
                CasherHasTableResult rest = (CasherHasTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new CasherHasTableResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }

    /**
     * 换餐台
     *
     * @param listener
     * @param errorListener
     */
    public void changeTable(String token,String shopId,String orderNo, final SuccessListener<YPRestResult> listener, ErrorListener... errorListener) {
        // Three path parameters in a fixed order: token, shopId, orderNo. No target table is
        // passed by this method.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        pathParams.add(orderNo);
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/changetableno",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {};
                YPRestResult rest = (YPRestResult) GsonUtil.jsonToObj(jsonObject.toString(), new YPRestResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 获取就餐人数状态
     *
     * @param listener
     * @param errorListener
     */
    public void getGuestQtyStatus(String token,String shopId, final SuccessListener<StateResult> listener, ErrorListener... errorListener) {
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(shopId);
        // The token and shopId are sent by GET, and the reply is decoded as a StateResult.
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getguestqtystatus",pathParams);

        NetelRestTemplate.shareInstance().requestByGet(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<StateResult> typeToken = new TypeToken<StateResult>() {
                };
                StateResult rest = (StateResult) GsonUtil.jsonToObj(jsonObject.toString(), new StateResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }


    /**
     * 当前餐台，查询子餐台
     *
     * @param listener
     * @param errorListener
     */
    public void getSubTable(String token,String tableId, final SuccessListener<CasherTableResult> listener, ErrorListener... errorListener) {
        // The token goes first and tableId second in the path list.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(token);
        pathParams.add(tableId);
        ReqeustBean req = new ReqeustBean("https://api.shop.example/yp/rest/cashregister/getsubtables",pathParams);

        // Sent by POST with only path parameters set and no body array.
        NetelRestTemplate.shareInstance().requestByPost(req, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final TypeToken<CasherTableResult> typeToken = new TypeToken<CasherTableResult>() {
                };
                CasherTableResult rest = (CasherTableResult) GsonUtil.jsonToObj(jsonObject.toString(), new StateResult(), typeToken);
                if (listener != null) {
                    listener.onSuccess(rest);
                }
            }
        }, errorListener);
    }



}
