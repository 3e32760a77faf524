/*
 * Shows one merchant's service bells in a grid, for the member code and table number passed as
 * extras. initProperty creates the beep player and the adapter before getIntentParamers reads the
 * extras and getDatas fetches the bell list. The fetched list, memberCode and tableNo go to the
 * adapter, and the adapter is attached to the grid only once the data arrives. The static
 * mediaPlayer is set in initProperty, and onDestroy releases it and clears it.
 */
package com.zalvonor.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.BellsAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BellsBusiness;
import com.zalvonor.common.wsbean.info.BellInfo;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * 呼叫服务：在店内已开台时列出商户的服务铃，点一个即呼叫。
 * The bell sound is played by the adapter through the static mediaPlayer, so it exists while this
 * screen is open.
 */
public class BellsActivity extends BaseActivity {

    /**
     * 按铃提示音
     */
    public static MediaPlayer mediaPlayer;

    @BindView(R.id.gridview_bells)
    GridView gridview_bells;

    private BellsBusiness bellsBusiness = BellsBusiness.shareInstance();
    private BellsAdapter adapter;
    private String memberCode;
    private String tableNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bells);
        ButterKnife.bind(this);

        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaPlayer.create returns null when it fails, hence the check. Clearing the static
        // field after release keeps a released player from being reached through it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void initProperty() {
        // This can be null if the sound cannot be prepared; users of the static field must allow
        // for that.
        mediaPlayer = MediaPlayer.create(this, R.raw.beep);
        adapter = new BellsAdapter(this);
    }

    @Override
    protected void getIntentParamers() {
        memberCode = getIntent().getStringExtra("memberCode");
        tableNo = getIntent().getStringExtra("tableNo");
    }

    @Override
    protected void getDatas() {
        Loading.show();
        // The bell list is requested for the merchant code; the table number is only handed to the
        // adapter.
        bellsBusiness.getBells(memberCode, new SuccessListener<List<BellInfo>>() {
            @Override
            public void onSuccess(List<BellInfo> list) {
                // setData comes before setAdapter, since the adapter counts its data at once.
                adapter.setData(list, memberCode, tableNo);
                gridview_bells.setAdapter(adapter);
                // Loading is shown in getDatas and cancelled only here, on success.
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }
}
