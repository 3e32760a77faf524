/*
 * Fetches the message count summary with the current token and keeps the latest result in
 * CommonApplication, so other code can read it without another request; the caller's listener is
 * notified afterwards.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.dao.MessageDao;

/**
 * @Description: MessageBusiness
 */

public class MessageBusiness {
    
    private static MessageBusiness messageBusiness = new MessageBusiness();
    
    private MessageDao messageDao = MessageDao.shareInstance();
    
    private MessageBusiness() {}

    public static MessageBusiness shareInstance() {
        return messageBusiness;
    }

    public void loadMsgCountToMemory(SuccessListener<GetYoPointResult> success,
                                                  ErrorListener... errorListeners) {
        String tokenId = LocalParamers.shareInstance().getYPToken();
        // The second argument is sent as null.
        messageDao.getMessageAccount(tokenId, null, new SuccessListener<GetYoPointResult>() {
            @Override
            public void onSuccess(GetYoPointResult data) {
                // Stored before the listener runs, so code it triggers already sees the new value;
                // whatever the DAO delivers is passed to setYopointResult.
                CommonApplication.getInstance().setYopointResult(data);
                if(success != null) {
                    success.onSuccess(data);
                }
            }
        }, errorListeners);
    }
}
