/*
 * Loads preset description data through the shared preset-data DAO using the auth token, and
 * relays the result to the caller, skipping a null success listener.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.result.PresetDataResult;
import com.zalvonor.management.constants.dim.DescribeEnum;
import com.zalvonor.management.dao.PresetDataDao;

public class PresetDataBusiness {
    private static PresetDataBusiness presetDataBusiness = new PresetDataBusiness();
    private PresetDataDao presetDataDao;

    public static PresetDataBusiness shareInstance() {
        return presetDataBusiness;
    }

    private PresetDataBusiness() {
        presetDataDao = PresetDataDao.shareInstance();
    }


    /**
     * 描述信息预设加载
     */
    public void getPresetData(final SuccessListener<PresetDataResult> success, final ErrorListener... errorListeners) {
        // The data type is fixed to DescribeEnum.Reason, so this method only ever requests that
        // one kind of preset.
        String dataType = DescribeEnum.Reason.getValue();
        String token = LocalParamers.shareInstance().getAuthToken();
        presetDataDao.presetData(token, dataType, new SuccessListener<PresetDataResult>() {
            @Override
            public void onSuccess(PresetDataResult data) {
                if(success!=null) {
                    success.onSuccess(data);
                }
            }
        }, errorListeners);
    }
}
