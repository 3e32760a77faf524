/*
 * Facade over the table management DAO for dining-table operations: listing tables and groups;
 * opening, closing, adding and editing tables; moving between tables; and reading the merchant's
 * table status. Each call reads the merchant code and one of two tokens from LocalParamers at call
 * time and passes them to the DAO. It usually narrows the typed response before handing it to the
 * caller's success listener, and error listeners always go through untouched. hasTableManage
 * caches table status in TableCache, and the one-argument getTableStatus reads it back; the
 * overload that takes a merchant code stores its answer in CommonApplication instead.
 */
package com.zalvonor.management.business;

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
import com.zalvonor.management.dao.TableManageDao;
import com.zalvonor.management.localcache.TableCache;

import java.util.List;

public class TableManageBusiness {

    /**
     * Created eagerly at class load; the private constructor binds the shared DAO once.
     */
    private static TableManageBusiness tableManageBusiness = new TableManageBusiness();

    private TableManageDao tableManageDao;

    private TableManageBusiness() {
        tableManageDao = TableManageDao.shareInstance();
    }


    public static TableManageBusiness shareInstance() {
        return tableManageBusiness;
    }


    /**
     * Uses the YP token and hands the listener to the DAO as is, so the full GetTableResult
     * reaches the caller.
     */
    public void getTables(TableSearchInfo tableSearchInfo, SuccessListener<GetTableResult> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getTables(token, tableSearchInfo, successListener, errorListeners);
    }

    /**
     * Unwraps the group list from the response. This DAO method takes the token before the
     * merchant code, whereas getTableGroupsSetOrder passes them in the opposite order to a
     * different DAO method.
     */
    public void getTableGroups(final SuccessListener<List<TableGroupInfo>> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getTableGroups(token, mertCode, new SuccessListener<GetTableGroupResult>() {
            @Override
            public void onSuccess(GetTableGroupResult result) {
                if (successListener != null) {
                    successListener.onSuccess(result.getTableGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * Uses the auth token rather than the YP token and calls the singular getTableGroup DAO
     * method, passing the merchant code first.
     */
    public void getTableGroupsSetOrder(final SuccessListener<List<TableGroupInfo>> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        String mertCode = LocalParamers.shareInstance().getMertCode();
        tableManageDao.getTableGroup(mertCode, token, new SuccessListener<CasherTableGroupResult>() {
            @Override
            public void onSuccess(CasherTableGroupResult result) {
                if (successListener != null) {
                    successListener.onSuccess(result.getTableGroupInfos());
                }
            }
        }, errorListeners);
    }

    /**
     * Only a non-null result is forwarded, so a null result produces no callback at all. The
     * success listener is called without a null check and must be supplied.
     */
    public void getAllTable(CasherTableInfo info, final SuccessListener<List<TableInfo>> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        tableManageDao.getAllTable(info, token, new SuccessListener<CasherTableResult>() {
            @Override
            public void onSuccess(CasherTableResult result) {
                if (result != null) {
                    successListener.onSuccess(result.getTableInfos());
                }
            }
        }, errorListeners);
    }


    /**
     * The YPRestResult is dropped, and the caller is told of success with null, the only value a
     * Void listener can take. openTable, closeTable, addTableInfo, updateTableInfo, openAllTable
     * and changeTable follow the same pattern.
     */
    public void saveTableManage(TableManageInfo tableManageInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.saveTableManage(token, tableManageInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void openTable(TableInfo tableInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.openTable(token, tableInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void closeTable(RemoveInfo tableInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.closeTable(token, tableInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }


    public void addTableInfo(TableBasicInfo tableBasicInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.addTableInfo(token, tableBasicInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    public void updateTableInfo(TableInfo tableInfo, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.upateTableInfo(token, tableInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Passes the caller's listener straight through, so the YPAddRestResult from adding a group
     * reaches it unchanged.
     */
    public void addTableGroup(TableGroupInfo tableGroupInfo, SuccessListener<YPAddRestResult> stringSuccessListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.addTableGroup(token, tableGroupInfo, stringSuccessListener, errorListeners);
    }

    /**
     * Sends only the table code, with no token or merchant code.
     */
    public void getTableInfo(String tbCode, SuccessListener<GetTableInfoResult> successListener, ErrorListener... errorListeners) {
        tableManageDao.getTableInfo(tbCode, successListener, errorListeners);
    }

    /**
     * Unwraps getNoPayOrderTableSize as an Integer from a CloseAllTableResult, the same response
     * type that closeAllTable hands back whole.
     */
    public void getHasOrderTables(final SuccessListener<Integer> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getHasOrderTables(token, mertCode, new SuccessListener<CloseAllTableResult>() {
            @Override
            public void onSuccess(CloseAllTableResult result) {
                if (successListener != null) {
                    successListener.onSuccess(result.getNoPayOrderTableSize());
                }
            }
        }, errorListeners);
    }

    /**
     * Hands the DAO's CloseAllTableResult to the caller unchanged.
     */
    public void closeAllTable(SuccessListener<CloseAllTableResult> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.closeAllTable(token, mertCode, successListener, errorListeners);
    }

    public void openAllTable(final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.openAllTable(token, mertCode, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * As in getAllTable, a null result yields no callback, and the listener is called without a
     * null check.
     */
    public void getTablePage(TableSearchInfo info, final SuccessListener<TablePage> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getYPToken();
        tableManageDao.getTablePage(token, info, new SuccessListener<GetTablePageResult>() {
            @Override
            public void onSuccess(GetTablePageResult result) {
                if (result != null) {
                    successListener.onSuccess(result.getTablePage());
                }
            }
        }, errorListeners);
    }

    /**
     * Queries with the merchant code and then the auth token, and refreshes the cached status that
     * the one-argument getTableStatus reads.
     */
    public void hasTableManage(final SuccessListener<TableStatusEnum> successListener, ErrorListener... errorListeners) {
        String mertCode = LocalParamers.shareInstance().getMertCode();
        String token = LocalParamers.shareInstance().getAuthToken();
        tableManageDao.hasTableManage(mertCode, token, new SuccessListener<CasherHasTableResult>() {
            @Override
            public void onSuccess(CasherHasTableResult result) {
                if (successListener != null) {
                    // Maps the server flag as follows: "-1" becomes NoTable, "0" becomes
                    // NoOpenTable and "1" becomes HasOpenTable. Any other value leaves the cache
                    // as it was, so the listener receives the previous status, possibly null. The
                    // whole update sits inside the listener null check, so with a null listener
                    // the cache is never written.
                    if ("-1".equals(result.getHasYoShopTable())) {
                        TableCache.getInstance().setTableStatus(TableStatusEnum.NoTable);
                    } else if ("0".equals(result.getHasYoShopTable())) {
                        TableCache.getInstance().setTableStatus(TableStatusEnum.NoOpenTable);
                    } else if ("1".equals(result.getHasYoShopTable())) {
                        TableCache.getInstance().setTableStatus(TableStatusEnum.HasOpenTable);
                    }
                    successListener.onSuccess(TableCache.getInstance().getTableStatus());
                }
            }
        }, errorListeners);
    }

    /**
     * Checks the cache first: a stored status is returned at once with no server call. Only when
     * the cache is null does it query through hasTableManage, which fills the cache for next time.
     * With a null listener, a cache hit does nothing, and a miss queries the server but leaves the
     * cache empty.
     */
    public void getTableStatus(final SuccessListener<TableStatusEnum> successListener, ErrorListener... errorListeners) {
        TableStatusEnum tableStatusEnum = TableCache.getInstance().getTableStatus();
        if (tableStatusEnum != null) {
            if (successListener != null) {
                successListener.onSuccess(tableStatusEnum);
            }
        } else {
            this.hasTableManage(successListener, errorListeners);
        }

    }

    /**
     * Runs the same server query and flag mapping as hasTableManage, but for an explicitly given
     * merchant code, and stores the status on CommonApplication rather than TableCache. The store
     * happens even with a null listener. An unrecognised flag leaves the application's previous
     * status in place, and that is what gets delivered.
     */
    public void getTableStatus(String mertCode, final SuccessListener<TableStatusEnum> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        tableManageDao.hasTableManage(mertCode, token, new SuccessListener<CasherHasTableResult>() {
            @Override
            public void onSuccess(CasherHasTableResult result) {
                if ("-1".equals(result.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.NoTable);
                } else if ("0".equals(result.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.NoOpenTable);
                } else if ("1".equals(result.getHasYoShopTable())) {
                    CommonApplication.getInstance().setTableStatus(TableStatusEnum.HasOpenTable);
                }
                if (successListener != null) {
                    successListener.onSuccess(CommonApplication.getInstance().getTableStatus());
                }
            }
        }, errorListeners);
    }

    /**
     * Uses the auth token, which the DAO expects between the old and new table codes, so argument
     * order matters here.
     */
    public void changeTable(String oldTableCode, String newTableCode, final SuccessListener<Void> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        tableManageDao.changeTable(oldTableCode, token, newTableCode, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (successListener != null) {
                    successListener.onSuccess(null);
                }
            }
        }, errorListeners);
    }

    /**
     * Unwraps isBoolState from the StateResult and delivers it as a Boolean.
     */
    public void getGuestQtyStatus(final SuccessListener<Boolean> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        String mertCode = LocalParamers.shareInstance().getMertCode();
        tableManageDao.getGuestQtyStatus(token, mertCode, new SuccessListener<StateResult>() {
            @Override
            public void onSuccess(StateResult stateResult) {
                if (successListener != null) {
                    successListener.onSuccess(stateResult.isBoolState());
                }
            }
        }, errorListeners);
    }

    /**
     * Unlike most wrappers here, it passes the whole CasherTableResult through and guards only
     * against a null listener.
     */
    public void getSubTable(String tableCode, final SuccessListener<CasherTableResult> successListener, ErrorListener... errorListeners) {
        String token = LocalParamers.shareInstance().getAuthToken();
        tableManageDao.getSubTable(token, tableCode, new SuccessListener<CasherTableResult>() {
            @Override
            public void onSuccess(CasherTableResult casherTableResult) {
                if (successListener != null) {
                    successListener.onSuccess(casherTableResult);
                }
            }
        }, errorListeners);
    }
}
