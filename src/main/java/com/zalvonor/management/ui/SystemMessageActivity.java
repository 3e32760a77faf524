/*
 * Lists the system notices that the calling screen passes in its intent. initProperty replaces the
 * field's default empty list with the intent's list, which may be null. getIntentParamers then
 * either attaches an adapter over that list or shows the no-data text. The three hooks run in a
 * fixed order from onCreate.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SystemMessageAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.SystemNoticeBusiness;

import java.util.ArrayList;
import java.util.List;


public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.messag_list)
    ListView messagList;
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();
    private SystemNoticeBusiness systemNoticeBusiness = SystemNoticeBusiness.shareInstance();
    private SystemMessageAdapter systemMessageAdapter;
    private List<YoPointNoticeInfo> noticeInfos = new ArrayList<>();
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {
        // This is an unchecked cast of the serialized extra. It is null when the extra is absent,
        // and that null replaces the empty list set at the field.
        noticeInfos = (List<YoPointNoticeInfo>) getIntent().getSerializableExtra("yoPointNoticeInfo");
    }

    @Override
    protected void getIntentParamers() {
      // A null or empty list shows the no-data text and leaves the ListView without an adapter.
      // This relies on initProperty having already run.
      if(noticeInfos!=null&&noticeInfos.size()>0){
          systemMessageAdapter=new SystemMessageAdapter(noticeInfos);
          messagList.setAdapter(systemMessageAdapter);
      }else {
          tvNodata.setVisibility(View.VISIBLE);
      }
    }

    @Override
    protected void getDatas() {
        getSystemNotice();
    }

    private void getSystemNotice(){
    }

    @Override
    protected void initViewValue() {

    }
}
