/*
 * Posts a promotion query through one eagerly built instance and returns the parsed
 * PromotionResult to the caller's listener.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import org.json.JSONObject;

public class LoveShopDao {
    /**
     * Created at class load; the private constructor keeps it the only instance.
     */
    private static LoveShopDao loveShopDao = new LoveShopDao();

    private LoveShopDao() {

    }

    public static LoveShopDao shareInstance(){
        return loveShopDao;
    }

    /**
     * Posts the query as the sole body object with no list values at all, using the two-argument
     * ReqeustBean form.
     */
    public void getBookmarkPromotion(PromotionQueryInfo promotionQueryInfo, final SuccessListener<PromotionResult> success, ErrorListener... error) {
        Object[] params = new Object[1];
        // A null query is replaced by an empty-constructed PromotionQueryInfo, so the body always
        // holds one non-null object.
        params[0] = (promotionQueryInfo==null)?new PromotionQueryInfo():promotionQueryInfo;

        ReqeustBean reqeustBean = new ReqeustBean("https://api.loyalty-app.example/yp/rest/promotion/bookmarkprom", params);
        NetelRestTemplate.shareInstance().requestByPost(reqeustBean, new SuccessListener<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        TypeToken<PromotionResult> typeToken = new TypeToken<PromotionResult>() {
                        };
                        PromotionResult regResult = GsonUtil.jsonToObj(jsonObject.toString(), new PromotionResult(), typeToken);
                        // Null success is allowed; the parsed result is then discarded.
                        if (success != null) {
                            success.onSuccess(regResult);
                        }
                    }
                }, error);
    }

}
