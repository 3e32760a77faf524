/*
 * Shows, in a grid, a list of images passed through the intent extra morePicture together with a
 * PromotionInfo from moreInfo. Only getIntentParamers does work: it hands both objects to the
 * adapter, while the other lifecycle hooks are empty.
 */
package com.zalvonor.ui;

import com.zalvonor.common.wsbean.info.ImageInfo;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MechantPicturesAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.yopoint.R;

import java.util.List;

public class MorePictureActivity extends BaseActivity{

    @BindView(R.id.gridview)
    GridView gridview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_picture);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        Intent intent = getIntent();
        // Both extras are serialized objects, so these casts are unchecked.
        List<ImageInfo> listimage = (List<ImageInfo>)intent.getSerializableExtra("morePicture");
        PromotionInfo info = (PromotionInfo) intent.getSerializableExtra("moreInfo");
        // With an empty list no adapter is set and the grid stays blank.
        if(listimage.size() > 0){
            MechantPicturesAdapter adapter = new MechantPicturesAdapter(listimage, info);
            gridview.setAdapter(adapter);
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }
}
