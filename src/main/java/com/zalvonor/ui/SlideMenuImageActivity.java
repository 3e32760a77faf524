/*
 * Shows a list of picture URLs, taken from the intent, in a sliding image view with a
 * "current/total" page counter. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy. While registered, a MessageEvent tagged "slideadvertisepage" refreshes the counter
 * on the main thread.
 */
package com.zalvonor.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlideMenuImageActivity extends BaseActivity {

    @BindView(R.id.slideMenuImage)
    SlideAdvertiseView slideMenuImage;
    @BindView(R.id.tv_page)
    TextView tvPage;

    /**
     * Set from the "pictureList" extra. Both the counter and the slider read its size, so the
     * extra must be present.
     */
    private List<String> imgUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_menu_image);
        ButterKnife.bind(this);

        // Registered before initialization so page events fired while the slider is set up are not
        // missed.
        EventBus.getDefault().register(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity unregisters whenever it is destroyed, including on configuration changes.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent messageEvent) {
        // Events with any other tag are ignored. getTag must be non-null here.
        if (messageEvent.getTag().equals("slideadvertisepage")) {
            // getCurrentItem is zero-based, so item index 2 of 5 pictures displays "3/5".
            tvPage.setText((slideMenuImage.getCurrentItem() + 1) + "/" + imgUrlList.size());
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void getIntentParamers() {
        // Unchecked cast of the serialized extra. It is null when the extra is absent.
        imgUrlList = (ArrayList) getIntent().getSerializableExtra("pictureList");
    }

    @Override
    protected void initViewValue() {
        slideMenuImage.showUrlImageArray(imgUrlList, false);
        // Starts the counter at the first page, for example "1/4" for four pictures.
        tvPage.setText("1" + "/" + imgUrlList.size());
    }

    @Override
    protected void initProperty() {

    }
}
