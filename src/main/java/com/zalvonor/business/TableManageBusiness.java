/*
 * Gives table-management screens one entry point for their requests. Each method reads an auth
 * token, passes it with the caller's arguments to the shared TableManageDao, and usually wraps the
 * success listener. The wrapper reduces the result bean to what the caller needs: a list, a count,
 * a flag, or null for plain acknowledgements. Most calls use the locally stored YP token. The
 * table-ordering, table-status, change-table and guest-count calls use the management merchant
 * info's auth token instead. Error listeners are always passed straight through. The status
 * methods read and write a TableStatusEnum cached on CommonApplication, so a status fetched once
 * is reused later.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.constants.dim.TableStatusEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.CasherTableInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.TableBasicInfo;
import com.zalvonor.common.wsbean.info.TableGroupInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.info.TableManageInfo;
import com.zalvonor.common.wsbean.info.TablePage;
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
import com.zalvonor.dao.TableManageDao;

import java.util.List;

/**
 * Eager singleton with a private constructor; callers obtain it only through shareInstance.
 */
public class TableManageBusiness {

    /**
     * Created when the class loads, so the DAO lookup in the constructor runs then; every caller
     * shares this instance and its DAO reference.
     */
    private static TableManageBusiness tableManageBusiness = new TableManageBusiness();

    /**
     * Set once in the constructor and never reassigned; every request in this class goes through
     * it.
     */
    private TableManageDao tableManageDao;

    private TableManageBusiness() {
        this.tableManageDao = TableManageDao.shareInstance();
    }

    public static TableManageBusiness shareInstance() {
        return tableManageBusiness;
    }

    /**
     * 开台界面，台台信息加载
     *
     * @param tableSearchInfo
     * @param listener
     * @param errorListeners
     */
    public void getTables(TableSearchInfo tableSearchInfo, SuccessListener<GetTableResult> listener, ErrorListener... errorListeners) {
        // The token is read on every call rather than stored in a field, so a token changed after
        // login is used by the next request.
        String tokenId = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getTables(tokenId, tableSearchInfo, listener, errorListeners);
    }

    /**
     * 加载桌台组
     *
     * @param keyId
     * @param listener
     * @param errorListeners
     */
    public void getTableGroups(String keyId, final SuccessListener<List<TableGroupInfo>> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The wrapper takes the group list out of the result bean. With a null listener the
        // request still runs, but its outcome is dropped.
        tableManageDao.getTableGroups(tokenId, keyId, new SuccessListener<GetTableGroupResult>() {
            @Override
            public void onSuccess(GetTableGroupResult result) {
                if (listener != null) {
                    listener.onSuccess(result.getTableGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * 重新安排桌台，加载桌台组
     * @param keyId
     * @param listener
     * @param errorListeners
     */
    public void getTableGroupsSetOrder(String keyId, final SuccessListener<List<TableGroupInfo>> listener, ErrorListener... errorListeners) {
        // Uses the management merchant's auth token rather than the local YP token, so
        // getManagementMerchantInfo must return non-null by the time this runs, or getAuthToken
        // throws.
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The argument order differs from getTableGroups: key id first, then token, matching this
        // DAO method's signature.
        tableManageDao.getTableGroup(keyId, tokenId, new SuccessListener<CasherTableGroupResult>() {
            @Override
            public void onSuccess(CasherTableGroupResult result) {
                if (listener != null) {
                    listener.onSuccess(result.getTableGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * 重新安排桌台,加载桌台组下的桌台
     * @param info
     * @param listener
     * @param errorListeners
     */
    public void getAllTable(CasherTableInfo info, SuccessListener<List<TableInfo>> listener, ErrorListener... errorListeners) {
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        tableManageDao.getAllTable(info, tokenId, new SuccessListener<CasherTableResult>() {
            @Override
            public void onSuccess(CasherTableResult result) {
                // Only the result is checked here, not the listener, so callers must pass a
                // non-null listener. A null result means the listener is never called at all.
                if (result != null) {
                    listener.onSuccess(result.getTableInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * 保存排桌序号
     * @param tableManageInfo
     * @param listener
     * @param errorListeners
     */
    public void saveTableManage(TableManageInfo tableManageInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The acknowledgement body is discarded and the caller receives null, so success here only
        // signals that the request completed.
        tableManageDao.saveTableManage(tokenId, tableManageInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 点击开台，单台开台
     * @param tableInfo
     * @param listener
     * @param errorListeners
     */
    public void openTable(TableInfo tableInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Same acknowledgement pattern as saveTableManage: the TableInfo goes to the DAO with the
        // YP token, and the listener gets null on success.
        tableManageDao.openTable(tokenId, tableInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * 点击收台，单台收台
     * @param removeInfo
     * @param listener
     * @param errorListeners
     */
    public void closeTable(RemoveInfo removeInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The RemoveInfo bean is sent as given; on success the caller gets null and nothing from
        // the response.
        tableManageDao.closeTable(tokenId, removeInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Sends the TableBasicInfo bean with the YP token and reports only completion, as null, like
     * the other write calls.
     */
    public void addTableInfo(TableBasicInfo tableBasicInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        tableManageDao.addTableInfo(tokenId, tableBasicInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void updateTableInfo(TableInfo tableInfo, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        tableManageDao.upateTableInfo(tokenId, tableInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void addTableGroup(TableGroupInfo tableGroupInfo, SuccessListener<YPAddRestResult> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Unlike most write calls, the raw YPAddRestResult reaches the caller unwrapped, so any
        // data it carries beyond success stays available.
        tableManageDao.addTableGroup(tokenId, tableGroupInfo, listener, errorListeners);
    }

    public void getTableInfo(String keyId, SuccessListener<GetTableInfoResult> listener, ErrorListener... errorListeners) {
        // No token is read or sent here; only the key id goes to the DAO, with the listener passed
        // through unchanged.
        tableManageDao.getTableInfo(keyId, listener, errorListeners);
    }

    public void getHasOrderTables(String tablId, final SuccessListener<Integer> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The wrapper reduces the CloseAllTableResult to its noPayOrderTableSize count, an Integer
        // handed to the listener.
        tableManageDao.getHasOrderTables(tokenId, tablId, new SuccessListener<CloseAllTableResult>() {
            @Override
            public void onSuccess(CloseAllTableResult result) {
                if (listener != null) {
                    listener.onSuccess(result.getNoPayOrderTableSize());
                }
            }
        }, errorListeners);
    }

    public void closeAllTable(String groupId, SuccessListener<CloseAllTableResult> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Passes the full CloseAllTableResult through, whereas getHasOrderTables extracts only its
        // count from the same result type.
        tableManageDao.closeAllTable(tokenId, groupId, listener, errorListeners);
    }

    public void openAllTable(String tableId, final SuccessListener<Void> listener, ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // Reaches the DAO with the YP token first and the single id second; only completion is
        // reported, as null.
        tableManageDao.openAllTable(tokenId, tableId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult o) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void getTablePage(TableSearchInfo info, final SuccessListener<TablePage> listener, ErrorListener... errorListeners) {
        final String tokeId = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getTablePage(tokeId, info, new SuccessListener<GetTablePageResult>() {
            @Override
            public void onSuccess(GetTablePageResult getTablePageResult) {
                // As in getAllTable, the result rather than the listener is null-checked, so the
                // listener must be non-null.
                if (getTablePageResult != null) {
                    listener.onSuccess(getTablePageResult.getTablePage());
                }
            }
        }, errorListeners);
    }

    public void hasTableManage(String merId, final SuccessListener<CasherHasTableResult> listener, ErrorListener... errorListeners) {
        final String tokeId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Forwards the result unchanged behind a null-listener guard. getTableStatus calls the
        // same DAO method but turns the answer into a cached enum.
        tableManageDao.hasTableManage(merId, tokeId, new SuccessListener<CasherHasTableResult>() {
            @Override
            public void onSuccess(CasherHasTableResult result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取桌台信息状态
     *
     * @param mertId，刷卡桌台时，传入商家编号
     */
    public void getTableStatusFromAplication(String mertId, SuccessListener<TableStatusEnum> success, ErrorListener... errorListeners) {
        // When a status is already cached it is returned at once, with no network call. The cache
        // is filled only by getTableStatus and nothing in this class clears it, so a cached value
        // stays until getTableStatus runs again.
        TableStatusEnum oldTbaleStatus = CommonApplication.getInstance().getTableStatus();
        if (oldTbaleStatus != null) {
            if (success != null) {
                success.onSuccess(oldTbaleStatus);
            }

        } else {
            // Cache miss: fall back to the network query, which stores the status before reporting
            // it.
            getTableStatus(mertId, success, errorListeners);
        }
    }

    /**
     * Always queries the server and may overwrite the cache. Call it directly to refresh a status
     * that getTableStatusFromAplication would otherwise serve from memory.
     */
    public void getTableStatus(String mertId, final SuccessListener<TableStatusEnum> success, ErrorListener... errorListeners) {
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        tableManageDao.hasTableManage(mertId, tokenId, new SuccessListener<CasherHasTableResult>() {
            @Override
            public void onSuccess(CasherHasTableResult casherHasTableResult) {
                //查询门店是否有桌台
                if ("-1".equals(casherHasTableResult.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.NoTable);
                }
                //有桌台，未开台
                else if ("0".equals(casherHasTableResult.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.NoOpenTable);
                }
                //有桌台，一开台
                else if ("1".equals(casherHasTableResult.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.HasOpenTable);
                }
                // The listener receives the cached value, not a local variable. For example, a
                // flag of "1" stores HasOpenTable and then reports it. A flag matching none of the
                // three strings leaves the cache untouched, so the listener gets the status stored
                // before, which may be null.
                if (success != null) {
                    success.onSuccess(CommonApplication.getInstance().getTableStatus());
                }
            }
        }, errorListeners);
    }

    public void changeTable(String oldTableId, String newTableId, final SuccessListener<Void> success, ErrorListener... errorListeners) {
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // In this DAO call the token sits between the old and new table ids.
        tableManageDao.changeTable(oldTableId, tokenId, newTableId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void getGuestQtyStatus(String mertId, final SuccessListener<Boolean> success, ErrorListener... errorListeners) {
        String tokenId = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The token goes first and the merchant id second, the reverse of the order used for
        // hasTableManage; the wrapper reduces StateResult to its boolean state.
        tableManageDao.getGuestQtyStatus(tokenId, mertId, new SuccessListener<StateResult>() {
            @Override
            public void onSuccess(StateResult stateResult) {
                if (success != null) {
                    success.onSuccess(stateResult.isBoolState());
                }
            }
        }, errorListeners);
    }
}
