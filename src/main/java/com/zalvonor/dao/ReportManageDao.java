/*
 * Wraps the cash-report and business-period endpoints of the remote POS service, one method per
 * endpoint, and delivers each reply to the caller as a typed result object. Every method follows
 * the same path: the token and any id go into a path-parameter list, and a search or save object,
 * if any, becomes a one-element body array. NetelRestTemplate then sends the ReqeustBean by GET or
 * POST, and the success callback turns the JSON reply into the result type with GsonUtil. Apart
 * from its single eager instance from shareInstance the class keeps no state, so the methods can
 * be called in any order. Error listeners pass straight through to the template.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ProdGrpSearchInfo;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.info.ReportTimesSearchInfo;
import com.zalvonor.common.wsbean.result.CashDailyRptResult;
import com.zalvonor.common.wsbean.result.CashierCashReportResult;
import com.zalvonor.common.wsbean.result.CashierResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.OptionDateCashRptResult;
import com.zalvonor.common.wsbean.result.OrderRptResult;
import com.zalvonor.common.wsbean.result.PayGrpDateCashRptResult;
import com.zalvonor.common.wsbean.result.ProdDateCashRptResult;
import com.zalvonor.common.wsbean.result.ProdGrpCashRptResult;
import com.zalvonor.common.wsbean.result.ReportSearchDateParameterResult;
import com.zalvonor.common.wsbean.result.ReportTimesResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.common.wsbean.search.OrderSearchInfo;
import com.zalvonor.common.wsbean.search.ProdSellSearchInfo;
import com.zalvonor.common.wsbean.search.ReportSearchInfo;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportManageDao {
    /**
     * Built once when the class loads; the private constructor leaves shareInstance as the only
     * way to reach it.
     */
    private static ReportManageDao reportManageDao = new ReportManageDao();

    private ReportManageDao() {

    }

    public static ReportManageDao shareInstance() {
        return reportManageDao;
    }

    /**
     * 按支付方式分组查询
     */
    public void getSearch_pay_grp_date_cash_rpt(String token, CashReportSearchInfo search_pay_grp_info, SuccessListener<PayGrpDateCashRptInfo> success, ErrorListener... error) {
        // The token is the only path parameter; the search criteria travel in the POST body.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {search_pay_grp_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_pay_grp_date_cash_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // The anonymous TypeToken subclass keeps the full generic type so GsonUtil can
                // decode the reply text into it; every method below uses the same pattern.
                TypeToken<PayGrpDateCashRptResult> listType = new TypeToken<PayGrpDateCashRptResult>() {
                };
                PayGrpDateCashRptResult grpResult = new PayGrpDateCashRptResult();
                grpResult = (PayGrpDateCashRptResult) GsonUtil.jsonToObj(object.toString(), grpResult, listType);
                if (success != null) {
                    // Unlike the other methods here, this one unwraps the decoded result and
                    // passes only its PayGrpDateCashRptInfo, which is why the listener is typed to
                    // the info class rather than the result class.
                    success.onSuccess(grpResult.getPayGrpDateCashRptInfo());
                }
            }
        }, error);
    }

    /**
     * 获取日期参数
     */
    public void getDateParameters(String token, SuccessListener<ReportSearchDateParameterResult> success, ErrorListener... error) {
        // Only the token is sent; the two-argument ReqeustBean carries no body, matching the GET
        // below.
        List<String> urlList = new ArrayList<String>();
        urlList.add(token);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/get_date_parameters", urlList);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ReportSearchDateParameterResult> listType = new TypeToken<ReportSearchDateParameterResult>() {
                };
                ReportSearchDateParameterResult searchResult = new ReportSearchDateParameterResult();
                // A null success listener is allowed: the reply is decoded either way and simply
                // not delivered.
                searchResult = (ReportSearchDateParameterResult) GsonUtil.jsonToObj(object.toString(), searchResult, listType);
                if (success != null) {
                    success.onSuccess(searchResult);
                }

            }
        }, error);

    }

    /**
     * 获取店铺的收银员查询
     */
    public void getcashiers(String token, String posId, SuccessListener<CashierResult> success, ErrorListener... error) {
        // Path parameters go in the order token, then posId.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(posId);
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/getcashiers", urlParamlist);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<CashierResult> listType = new TypeToken<CashierResult>() {
                };
                // The object GsonUtil returns is cast to CashierResult, the type named by the
                // TypeToken.
                CashierResult cashierResult = (CashierResult) GsonUtil.jsonToObj(object.toString(), new ReportSearchDateParameterResult(), listType);
                if (success != null) {
                    success.onSuccess(cashierResult);
                }
            }
        }, error);
    }

    /**
     * 按品类分组查询
     */
    public void searchProdGrpCashRpt(String token, ProdGrpSearchInfo search_prod_grp_info, SuccessListener<ProdGrpCashRptResult> success, ErrorListener... error) {
        // The product-group search criteria become the body of the POST; the token alone goes into
        // the path.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {search_prod_grp_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_prod_grp_cash_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ProdGrpCashRptResult> listType = new TypeToken<ProdGrpCashRptResult>() {
                };
                ProdGrpCashRptResult prodGrpCashRptResult = new ProdGrpCashRptResult();
                prodGrpCashRptResult = (ProdGrpCashRptResult) GsonUtil.jsonToObj(object.toString(), prodGrpCashRptResult, listType);
                if (success != null) {
                    success.onSuccess(prodGrpCashRptResult);
                }
            }
        }, error);
    }

    /**
     * 按收银员查询
     */
    public void getCashReports(String token, ReportSearchInfo search_cashrpt_info, SuccessListener<CashierCashReportResult> success, ErrorListener... error) {
        // Cashier report criteria are posted as the body; only the token is a path parameter.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {search_cashrpt_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/get_cash_reports", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<CashierCashReportResult> listType = new TypeToken<CashierCashReportResult>() {
                };
                // The returned object is cast to CashierCashReportResult, the type the TypeToken
                // describes.
                CashierCashReportResult cashierCashReportResult = (CashierCashReportResult) GsonUtil.jsonToObj(object.toString(), new ReportSearchDateParameterResult(), listType);
                if (success != null) {
                    success.onSuccess(cashierCashReportResult);
                }
            }
        }, error);
    }

    /**
     * 按每日查询
     */
    public void getSearchDailyRpt(String token, CashReportSearchInfo dailycashrpt_info, SuccessListener<CashDailyRptResult> success, ErrorListener... error) {
        // Uses the same CashReportSearchInfo type as the pay-group query but posts it to the
        // daily-report endpoint.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {dailycashrpt_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_daily_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<CashDailyRptResult> listType = new TypeToken<CashDailyRptResult>() {
                };
                // The decoded value is cast to CashDailyRptResult, matching the TypeToken.
                CashDailyRptResult cashDailyRptResult = (CashDailyRptResult) GsonUtil.jsonToObj(object.toString(), new ReportSearchDateParameterResult(), listType);
                if (success != null) {
                    success.onSuccess(cashDailyRptResult);
                }
            }
        }, error);
    }

    /**
     * 按菜品查询
     */
    public void getSearchProdCashRpt(String token, ProdSellSearchInfo prodrpt_info, SuccessListener<ProdDateCashRptResult> success, ErrorListener... error) {
        // The ProdSellSearchInfo criteria are posted as the body, with the token in the path.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {prodrpt_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_prod_cash_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ProdDateCashRptResult> listType = new TypeToken<ProdDateCashRptResult>() {
                };
                // The cast to ProdDateCashRptResult follows the type captured by the TypeToken.
                ProdDateCashRptResult prodDateCashRptResult = (ProdDateCashRptResult) GsonUtil.jsonToObj(object.toString(), new ReportSearchDateParameterResult(), listType);
                if (success != null) {
                    success.onSuccess(prodDateCashRptResult);
                }
            }
        }, error);
    }

    /**
     * 按选项查询
     */
    public void getSearchOptionCashRpt(String token, ReportSearchInfo search_option_cash_rpt_info, SuccessListener<OptionDateCashRptResult> success, ErrorListener... error) {
        // Shares the ReportSearchInfo criteria type with getCashReports but targets the option
        // report endpoint.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {search_option_cash_rpt_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_option_cash_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<OptionDateCashRptResult> listType = new TypeToken<OptionDateCashRptResult>() {
                };
                // The template object passed to GsonUtil is of the same type as the TypeToken
                // here.
                OptionDateCashRptResult optionDateCashRptResult = (OptionDateCashRptResult) GsonUtil.jsonToObj(object.toString(), new OptionDateCashRptResult(), listType);
                if (success != null) {
                    success.onSuccess(optionDateCashRptResult);
                }
            }
        }, error);
    }

    /**
     * 所有订单记录和菜品信息查询
     */
    public void getOrderRpts(String token, OrderSearchInfo rpts_info, SuccessListener<OrderRptResult> success, ErrorListener... error) {
        // Order search criteria are posted as the body; the reply covers orders together with
        // their product lines.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {rpts_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/search_orders_rpt", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<OrderRptResult> listType = new TypeToken<OrderRptResult>() {
                };
                // The decoded value is cast to OrderRptResult, the type named by the TypeToken.
                OrderRptResult orderRptResult = (OrderRptResult) GsonUtil.jsonToObj(object.toString(), new OptionDateCashRptResult(), listType);
                if (success != null) {
                    success.onSuccess(orderRptResult);
                }
            }
        }, error);
    }

    /**
     * 获取店铺的营业时间
     */
    public void getPeriodTimes(String token, String bizLocId, SuccessListener<ReportTimesResult> success, ErrorListener... error) {
        // Path parameters go in the order token, then bizLocId; no body is sent.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(bizLocId);
        // A GET without a body, like getDateParameters and getcashiers.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashreport/get_report_period_times", urlParamlist);
        NetelRestTemplate.shareInstance().requestByGet(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ReportTimesResult> listType = new TypeToken<ReportTimesResult>() {
                };
                ReportTimesResult reportTimesResult = (ReportTimesResult) GsonUtil.jsonToObj(object.toString(), new ReportTimesResult(), listType);
                if (success != null) {
                    success.onSuccess(reportTimesResult);
                }
            }
        }, error);
    }

    /**
     * 保存营业时间段相关服务
     */
    public void saveReportTimes(String token, ReportTimesInfo report_times, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // This and the next two methods call the reporttime service rather than cashreport.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {report_times};
        // The ReportTimesInfo being saved is the only body element.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/reporttime/save_report_times", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> listType = new TypeToken<YPRestResult>() {
                };
                // YPRestResult is the plain reply type shared by the save and delete calls.
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(object.toString(), new YPRestResult(), listType);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    /**
     * 删除营业时间段记录
     */
    public void deleteReportTimes(String token, String times_id, SuccessListener<YPRestResult> success, ErrorListener... error) {
        // The record to delete is named only by times_id in the path, after the token.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(times_id);
        // Sent as a POST even though there is no body object.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/reporttime/delete_report_times", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> listType = new TypeToken<YPRestResult>() {
                };
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(object.toString(), new YPRestResult(), listType);
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, error);
    }

    /**
     * 获取店铺的营业时间段记录
     */
    public void getReportTimes(String token, ReportTimesSearchInfo times_search_info, SuccessListener<ReportTimesResult> success, ErrorListener... error) {
        // Returns the same ReportTimesResult type as getPeriodTimes but from the reporttime
        // endpoint, filtered by the posted search object.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        Object[] objectlist = {times_search_info};
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/reporttime/get_report_times", urlParamlist, objectlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<ReportTimesResult> listType = new TypeToken<ReportTimesResult>() {
                };
                ReportTimesResult reportTimesResult = (ReportTimesResult) GsonUtil.jsonToObj(object.toString(), new ReportTimesResult(), listType);
                if (success != null) {
                    success.onSuccess(reportTimesResult);
                }
            }
        }, error);
    }


    /**
     * 获取订单详情
     */
    public void getYoshoporderdetail(String token, String trxId, SuccessListener<GetPoResult> success, ErrorListener... error) {
        // Path parameters go in the order token, then trxId.
        List<String> urlParamlist = new ArrayList<>();
        urlParamlist.add(token);
        urlParamlist.add(trxId);
        // Unlike the other report methods, this endpoint sits under cashregister, and the request
        // is a POST with no body.
        ReqeustBean reqeustBean = new ReqeustBean("https://www.pos-cloud.example/yp/rest/cashregister/yoshoporderdetail", urlParamlist);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<GetPoResult> listType = new TypeToken<GetPoResult>() {
                };
                // GetPoResult is decoded from the full reply and handed over unchanged.
                GetPoResult getPoResult = (GetPoResult) GsonUtil.jsonToObj(object.toString(), new GetPoResult(), listType);
                if (success != null) {
                    success.onSuccess(getPoResult);
                }
            }
        }, error);

    }

}
