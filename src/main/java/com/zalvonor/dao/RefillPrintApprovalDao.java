/*
 * Sends two system-manager requests about VIP card refill print records. The first fetches records
 * that match a search object, and the second submits an approval. Both put the token id in a
 * positional string list and the info object in a separate object array, pass them to ReqeustBean
 * together, and POST it through the shared NetelRestTemplate. The class keeps only its eager
 * singleton, so the two calls need no set order.
 */
package com.zalvonor.dao;

import com.google.gson.reflect.TypeToken;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.ReqeustBean;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.network.NetelRestTemplate;
import com.zalvonor.common.wsbean.info.SysManageApprovalInfo;
import com.zalvonor.common.wsbean.info.SysManageSearchInfo;
import com.zalvonor.common.wsbean.result.VipCardRefillPrintManageResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.baselibrary.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RefillPrintApprovalDao {
    /**
     * The only instance, created when the class loads; the private constructor prevents any other.
     */
    private static RefillPrintApprovalDao refillPrintApprovalDao = new RefillPrintApprovalDao();

    private RefillPrintApprovalDao() {
    }

    public static RefillPrintApprovalDao shareInstance() {
        return refillPrintApprovalDao;
    }

    /**
     * Posts the search criteria with the token and parses the reply into a
     * VipCardRefillPrintManageResult.
     */
    public void getRefillPrint(String tokenId, SysManageSearchInfo sysManageSearchInfo, final SuccessListener<VipCardRefillPrintManageResult> successListener, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(tokenId);
        Object[] paramsObj = new Object[]{sysManageSearchInfo};
        // The three-argument constructor carries the positional token list and the object array
        // together in one bean.
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/sysmanager/getrefillprint", params, paramsObj);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<VipCardRefillPrintManageResult> typeToken = new TypeToken<VipCardRefillPrintManageResult>() {
                };
                VipCardRefillPrintManageResult memberCardResult = GsonUtil.jsonToObj(object.toString(), new VipCardRefillPrintManageResult(), typeToken);
                if (successListener != null)
                    successListener.onSuccess(memberCardResult);
            }
        }, error);
    }

    /**
     * Submits an approval for refill print records and returns only the generic YPRestResult
     * status type.
     */
    public void approvalRefillPrint(String tokenId, SysManageApprovalInfo sysManageApprovalInfo, final SuccessListener<YPRestResult> successListener, ErrorListener... error) {
        List<String> params = new ArrayList<>();
        params.add(tokenId);
        Object[] paramsObj = new Object[]{sysManageApprovalInfo};
        ReqeustBean requestBean = new ReqeustBean("https://www.promo-platform.example/yp/rest/sysmanager/approvalrefillprint", params, paramsObj);
        NetelRestTemplate.shareInstance().requestByPost(requestBean, new SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                TypeToken<YPRestResult> typeToken = new TypeToken<YPRestResult>() {
                };
                YPRestResult memberCardResult = GsonUtil.jsonToObj(object.toString(), new YPRestResult(), typeToken);
                // A null listener is allowed here as well; the parsed result is then discarded.
                if (successListener != null) {
                    successListener.onSuccess(memberCardResult);
                }
            }
        }, error);
    }
}
