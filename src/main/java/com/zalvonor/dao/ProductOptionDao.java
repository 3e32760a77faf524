/*
 * Wraps the shop-admin REST calls that list, save, delete and sort product options and option
 * groups behind one shared instance. Each public method puts the merchant code into a one-element
 * path list and the request bean into a one-element parameter array, then posts them through the
 * NetelRestTemplate singleton. A JSONObject listener turns the raw reply into a typed result with
 * GsonUtil and a TypeToken before handing it to the caller. The error listeners are passed through
 * untouched, so failure reporting depends on the template. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.result.GetOptionGroupResult;
import com.zalvonor.common.wsbean.result.MertOptionResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stateless, so the single instance can be shared by every caller without setup or teardown.
 */
public class ProductOptionDao {

    /**
     * Private so that the static field below holds the only instance.
     */
    private ProductOptionDao(){

    }

    /**
     * Created eagerly when the class loads, so shareInstance never sees a null field.
     */
    private static ProductOptionDao productOptionDao = new ProductOptionDao();

    /**
     * Returns the same object on every call.
     */
    public static ProductOptionDao shareInstance(){

        return productOptionDao;
    }

    /**
     * Posts the option search and delivers a MertOptionResult; no sorting or filtering happens
     * here.
     */
    public void getProductOptions(String mertcode, MertOptionSearchInfo searchInfo,
                                  final SuccessListener<MertOptionResult> success, ErrorListener ... errorListener){
        // For mertcode "M001" the path list is ["M001"], and it is passed to the ReqeustBean
        // constructor rather than set later.
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/mertoptions", paths);
        // The search bean goes in as a one-element array, because the request bean takes its
        // parameters as an Object array.
        toSend.setParameterBean(new Object[]{searchInfo});

        // The trailing error listener varargs may be empty when the caller passes none; they are
        // forwarded as the same array.
        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The anonymous TypeToken subclass keeps the target type at runtime so that
                // GsonUtil can build the matching result class.
                TypeToken<MertOptionResult> type = new TypeToken<MertOptionResult>(){};
                MertOptionResult needResult = (MertOptionResult) GsonUtil.jsonToObj(result.toString(), new MertOptionResult(), type);
                // The reply is parsed even when success is null; the result is then simply
                // dropped, so a null listener means fire-and-forget.
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);

    }

    /**
     * 新增或者保存菜品选项
     */
    public void saveOrUpdatelProductOption(String mertcode, MertOptionInfo mertOptionInfo,
                                           final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){

        // Unlike the search call, this bean is built from the address alone, and the path list is
        // attached afterwards with setPathParam.
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/savemertoptions");
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        // The path list still holds exactly one element, the merchant code.
        toSend.setPathParam(paths);
        toSend.setParameterBean(new Object[]{mertOptionInfo});

        // On success the reply becomes a YPRestResult, the generic status result shared by every
        // write call in this class.
        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);

    }

    /**
     * 删除菜品选项
     */
    public void deleteProductOption(String mertcode, RemoveInfo removeInfo,
                                    final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){
        // Built the same way as the save call, with setPathParam after construction; only the
        // address and the RemoveInfo payload differ.
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/delmertoptions");
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        toSend.setPathParam(paths);
        toSend.setParameterBean(new Object[]{removeInfo});

        // The parse and null-check steps match the save call, so a change to result handling must
        // be repeated in each copy.
        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);
    }

    /**
     * 排序菜品选项
     */
    public void sortProductOption(String mertcode, ChangeSortInfo changeSortInfo,
                                  final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){
        // Sorting reuses the ChangeSortInfo type that sortOptiongroup also sends; only the address
        // tells the server which list to reorder.
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/sortmertoptions");
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        toSend.setPathParam(paths);
        toSend.setParameterBean(new Object[]{changeSortInfo});

        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);
    }

    /**
     * Option-group calls use the three-argument ReqeustBean constructor, which takes the path list
     * and parameter array together.
     */
    public void getOptiongroups(String mertcode, YoShopManageSearchInfo yoSearchInfo,
                                final SuccessListener<GetOptionGroupResult> success, ErrorListener ... errorListener){
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        // The array is built before the bean so it can be passed straight to the constructor.
        Object [] contents = new Object[]{yoSearchInfo};
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/getoptiongroup", paths, contents);

        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The reply is read as a GetOptionGroupResult, not a YPRestResult, because this
                // call returns data rather than a status.
                TypeToken<GetOptionGroupResult> type = new TypeToken<GetOptionGroupResult>(){};
                GetOptionGroupResult needResult = (GetOptionGroupResult) GsonUtil.jsonToObj(result.toString(), new GetOptionGroupResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);
    }

    /**
     * @param optiongroupInfo 保存选项组（新增或者修改）
     */
    public void saveOptiongroup(String mertcode, OptionGroupInfo optiongroupInfo,
                                final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){
        // The same OptionGroupInfo payload serves both create and update; this method sends it
        // unchanged.
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        Object [] contents = new Object[]{optiongroupInfo};
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/saveoptiongroup", paths, contents);

        // The reply is decoded to a YPRestResult as in the other write calls.
        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);
    }

    /**
     * The merchant code is again the only path element, whichever groups are being reordered.
     */
    public void sortOptiongroup(String mertcode, ChangeSortInfo changeSortInfo,
                                final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        Object [] contents = new Object[]{changeSortInfo};
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/sortoptiongroup", paths, contents);

        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);
    }

    /**
     * Mirrors deleteProductOption but sends the RemoveInfo to the option-group delete address.
     */
    public void deleteOptiongroup(String mertcode, RemoveInfo removeInfo,
                                  final SuccessListener<YPRestResult> success, ErrorListener ... errorListener){
        List<String> paths = new ArrayList<>();
        paths.add(mertcode);
        Object [] contents = new Object[]{removeInfo};
        // A null removeInfo would still be wrapped and sent; this method does not check it.
        ReqeustBean toSend = new ReqeustBean("https://api.shop-admin.example/yp/rest/yoshopmanager/deleteoptiongroup", paths, contents);

        NetelRestTemplate.shareInstance().requestByPost(toSend, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // The same decode-then-notify step ends every method in this class.
                TypeToken<YPRestResult> type = new TypeToken<YPRestResult>() {
                };
                YPRestResult needResult = (YPRestResult) GsonUtil.jsonToObj(result.toString(), new YPRestResult(), type);
                if(success != null){
                    success.onSuccess(needResult);
                }
            }
        }, errorListener);

    }
}
