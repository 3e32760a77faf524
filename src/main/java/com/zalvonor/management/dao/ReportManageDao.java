/*
 * Wraps the cash report and report time web service calls behind one shared instance. Each public
 * method follows the same path: it puts the caller's token, and sometimes one more string, into a
 * path parameter list. It wraps any search or info object in a one-element body array, builds a
 * request bean and hands it to the shared rest template as a GET or a POST. The template's JSON
 * reply is turned back into a result bean through GsonUtil with a TypeToken and passed to the
 * caller's success listener when one was given, while error listeners are forwarded untouched. The
 * only state is the singleton reference itself, so calls need no particular order.
 */
package com.zalvonor.management.dao;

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
import com.zalvonor.common.wsbean.result.OrderReportSearchResult;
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
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 报表管理
 *
 */

public class ReportManageDao {

    /**
     * Private so the eagerly built static instance below is the only one; callers reach it through
     * shareInstance.
     */
    private ReportManageDao() {
    }

    /**
     * Created when the class is initialised, so shareInstance never returns null and needs no
     * locking; the object has no other fields, so concurrent callers share nothing beyond this
     * reference.
     */
    private static ReportManageDao reportManageDao = new ReportManageDao();


    /**
     * Returns the same instance on every call.
     */
    public static ReportManageDao shareInstance() {
        return reportManageDao;
    }
    /**
     * 支付类别统计，及结账相关数据联动
     */
    public void getSearch_pay_grp_date_cash_rpt(String ypToken,CashReportSearchInfo cashReportSearchInfo,SuccessListener<PayGrpDateCashRptInfo> success,ErrorListener... errors){
        // The token is always the first path value; methods that take a second string add it right
        // after, so the order of adds is the order the values reach the request bean.
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        // The search criteria travel as the single element of the body array handed to the bean.
        Object[] object = new Object[]{cashReportSearchInfo};
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_pay_grp_date_cash_rpt",pathParams,object);
        // POST because the criteria go in the body; the anonymous listener only converts and
        // forwards the reply, and the error listeners go to the template as given.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                // The anonymous TypeToken subclass keeps the generic target type readable at
                // runtime, which is how Gson-based conversion learns what to build; the variable
                // is a raw TypeToken, so the compiler sees only Object back and the next line must
                // cast.
                TypeToken type = new TypeToken<PayGrpDateCashRptResult>(){};
                PayGrpDateCashRptResult payGrpDateCashRptResult = (PayGrpDateCashRptResult) GsonUtil.jsonToObj(response.toString(),new PayGrpDateCashRptResult(),type);
                // A null success listener is accepted: the reply is still parsed, then dropped.
                if(success != null){
                    // Unlike the other methods in this class, which hand over the whole result
                    // bean, this one passes only the nested pay group info object, so the listener
                    // is typed on that info class and never sees the rest of the result.
                    success.onSuccess(payGrpDateCashRptResult.getPayGrpDateCashRptInfo());
                }
            }
        },errors);
    }
    /**
     * 获取报表时间选项联动
     */
    public void getDateParameters(String ypToken,SuccessListener<ReportSearchDateParameterResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        // Two-argument bean: path values only and no body, which fits the GET below.
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/get_date_parameters",pathParams);
        // GET with nothing but the token, so there are no caller-side criteria for the date
        // options.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<ReportSearchDateParameterResult>(){};
                ReportSearchDateParameterResult reportSearchDateParameterResult = (ReportSearchDateParameterResult) GsonUtil.jsonToObj(response.toString(),new ReportSearchDateParameterResult(),type);
                if(success != null){
                    success.onSuccess(reportSearchDateParameterResult);
                }
            }
        },errors);
    }
    /**
     * 获取出纳人员集合
     */
    public void getcashiers(String ypToken,String authorization,SuccessListener<CashierResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        // The authorization string rides in the path parameter list after the token rather than in
        // a body.
        pathParams.add(authorization);
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/getcashiers",pathParams);
        // GET, so the list of cashiers is keyed only by the two path values.
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<CashierResult>(){};
                CashierResult cashierCashReportResult = (CashierResult) GsonUtil.jsonToObj(response.toString(),new ReportSearchDateParameterResult(),type);
                if(success != null){
                    success.onSuccess(cashierCashReportResult);
                }
            }
        },errors);
    }
    /**
     * 获取商品组统计及列表
     */
    public void searchProdGrpCashRpt(String ypToken,ProdGrpSearchInfo prodGrpSearchInfo,SuccessListener<ProdGrpCashRptResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        // Same one-element body form as the pay group search; the product group criteria are the
        // only body content.
        Object[] object = new Object[]{prodGrpSearchInfo};
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_prod_grp_cash_rpt",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<ProdGrpCashRptResult>(){};
                ProdGrpCashRptResult prodGrpCashRptResult = (ProdGrpCashRptResult) GsonUtil.jsonToObj(response.toString(),new ProdGrpCashRptResult(),type);
                if(success != null){
                    // The whole parsed result is passed on, not a nested part of it.
                    success.onSuccess(prodGrpCashRptResult);
                }
            }
        },errors);
    }
    /*
     * 获取销售报表
     */
    public void getCashReports(String ypToken,ReportSearchInfo reportSearchInfo,SuccessListener<CashierCashReportResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        // The array is sized first and filled after the token is added; the result is the same
        // one-element body as the inline array form above.
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = reportSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/get_cash_reports",pathParams,object);
        // POST with the report search bean; the reply is delivered as a cashier cash report
        // result.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<CashierCashReportResult>(){};
                CashierCashReportResult cashierCashReportResult = (CashierCashReportResult) GsonUtil.jsonToObj(response.toString(),new ReportSearchDateParameterResult(),type);
                if(success != null){
                    success.onSuccess(cashierCashReportResult);
                }
            }
        },errors);
    }








    /**
     * 查询法币每日报表
     */
    public void getSearchDailyRpt(String ypToken, CashReportSearchInfo cashReportSearchInfo,SuccessListener<CashDailyRptResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        // Body holds only the daily search criteria, which use the same search class as the pay
        // group search.
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = cashReportSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_daily_rpt",pathParams,object);
        // The parsed daily report is handed over whole once the template reports success.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<CashDailyRptResult>(){};
                CashDailyRptResult cashDailyRptResult = (CashDailyRptResult) GsonUtil.jsonToObj(response.toString(),new ReportSearchDateParameterResult(),type);
                if(success != null){
                    success.onSuccess(cashDailyRptResult);
                }
            }
        },errors);
    }
    /**
     * 查询菜品销售统计数据
     */
    public void getSearchProdCashRpt(String ypToken, ProdSellSearchInfo prodSellSearchInfo,SuccessListener<ProdDateCashRptResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        // Product sales criteria become the single body element.
        object[0] = prodSellSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_prod_cash_rpt",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<ProdDateCashRptResult>(){};
                ProdDateCashRptResult prodDateCashRptResult = (ProdDateCashRptResult) GsonUtil.jsonToObj(response.toString(),new ReportSearchDateParameterResult(),type);
                if(success != null){
                    success.onSuccess(prodDateCashRptResult);
                }
            }
        },errors);
    }
    /**
     * Posts a report search for the option cash report and passes the whole parsed result to the
     * listener; it takes the same search class as getCashReports but reaches a different endpoint.
     */
    public void getSearchOptionCashRpt(String ypToken, ReportSearchInfo reportSearchInfo,SuccessListener<OptionDateCashRptResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = reportSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_option_cash_rpt",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<OptionDateCashRptResult>(){};
                OptionDateCashRptResult optionDateCashRptResult = (OptionDateCashRptResult) GsonUtil.jsonToObj(response.toString(),new OptionDateCashRptResult(),type);
                if(success != null){
                    success.onSuccess(optionDateCashRptResult);
                }
            }
        },errors);
    }
    /**
     * Posts the order search criteria and passes the parsed order report result to the listener.
     */
    public void getOrderRpts(String ypToken, OrderSearchInfo orderSearchInfo,SuccessListener<OrderRptResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = orderSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/search_orders_rpt",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<OrderRptResult>(){};
                OrderRptResult orderRptResult = (OrderRptResult) GsonUtil.jsonToObj(response.toString(),new OptionDateCashRptResult(),type);
                if(success != null){
                    success.onSuccess(orderRptResult);
                }
            }
        },errors);
    }
    /**
     * GET keyed by the token and then the area number, in that order; no body is sent.
     */
    public void getPeriodTimes(String ypToken, String areaNo, SuccessListener<ReportTimesResult> success, ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        pathParams.add(areaNo);
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/get_report_period_times",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<ReportTimesResult>(){};
                // Same result type as getReportTimes, so both callers can share handling of the
                // returned period times.
                ReportTimesResult reportTimesResult = (ReportTimesResult) GsonUtil.jsonToObj(response.toString(),new ReportTimesResult(),type);
                if(success != null){
                    success.onSuccess(reportTimesResult);
                }
            }
        },errors);
    }
    /**
     * Saves the report time settings held in the info bean, sent as the single body element; the
     * listener gets the generic rest result.
     */
    public void saveReportTimes(String ypToken, ReportTimesInfo reportTimesInfo, SuccessListener<YPRestResult> success, ErrorListener...errors){
        List<String> pathParams = new ArrayList<>();
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = reportTimesInfo;
        // This and the two following report time calls use the report time service path rather
        // than the cash report one.
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/reporttime/save_report_times",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<YPRestResult>(){};
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(response.toString(),new YPRestResult(),type);
                if(success != null){
                    success.onSuccess(ypRestResult);
                }
            }
        },errors);
    }
    /**
     * Deletes report times for one cash report group; the group code is the second path value and
     * the request carries no body.
     */
    public void deleteReportTimes(String ypToken, String cashReportGroupCode, SuccessListener<YPRestResult> success,ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        pathParams.add(cashReportGroupCode);
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/reporttime/delete_report_times",pathParams);
        // POST even though the two-argument bean carries no body array.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<YPRestResult>(){};
                YPRestResult ypRestResult = (YPRestResult) GsonUtil.jsonToObj(response.toString(),new YPRestResult(),type);
                if(success != null){
                    success.onSuccess(ypRestResult);
                }
            }
        },errors);
    }
    /**
     * Reads report times by POSTing a search bean, unlike getPeriodTimes, which uses GET with an
     * area number.
     */
    public void getReportTimes(String ypToken, ReportTimesSearchInfo reportTimesSearchInfo, SuccessListener<ReportTimesResult> success, ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        Object[] object = new Object[1];
        pathParams.add(ypToken);
        object[0] = reportTimesSearchInfo;
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/reporttime/get_report_times",pathParams,object);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<ReportTimesResult>(){};
                ReportTimesResult reportTimesResult = (ReportTimesResult) GsonUtil.jsonToObj(response.toString(),new ReportTimesResult(),type);
                if(success != null){
                    success.onSuccess(reportTimesResult);
                }
            }
        },errors);
    }
    /**
     * Fetches one order's detail, keyed by the token and then the order number as path values.
     */
    public void getYoshoporderdetail(String ypToken, String order_no, SuccessListener<GetPoResult> success, ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        pathParams.add(order_no);
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashregister/yoshoporderdetail", pathParams);
        // POST with no body; the order number in the path is the only key.
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<GetPoResult>(){};
                GetPoResult result = (GetPoResult) GsonUtil.jsonToObj(response.toString(),new GetPoResult(),type);
                if(success != null){
                    success.onSuccess(result);
                }
            }
        },errors);
    }

    /**
     * GET keyed by the token and the area number, returning the order report search options as one
     * parsed result.
     */
    public void orderReportSearch(String ypToken, String areaNo, SuccessListener<OrderReportSearchResult> success, ErrorListener... errors){
        List<String> pathParams = new ArrayList<>();
        pathParams.add(ypToken);
        pathParams.add(areaNo);
        ReqeustBean requestBean = new ReqeustBean("https://api.report-host.example/yp/rest/cashreport/get_order_report_search",pathParams);
        NetelRestTemplate.shareInstance().requestByGet(requestBean, new SuccessListener<JSONObject>(){
            @Override
            public void onSuccess(JSONObject response) {
                TypeToken type = new TypeToken<OrderReportSearchResult>(){};
                OrderReportSearchResult orderReportSearchResult = (OrderReportSearchResult) GsonUtil.jsonToObj(response.toString(),new OrderReportSearchResult(),type);
                if(success != null){
                    success.onSuccess(orderReportSearchResult);
                }
            }
        },errors);
    }
}
