/*
 * Displays a merchant's stamp card from a MemberCardInfo passed as the "memberCardInfo"
 * serializable extra. onCreate binds the views, reads the extra, then fills in the name, star
 * rating, logo and stamp count. The stamp row turns up to five stamps red and shows a "+n"
 * overflow label beyond that. Tapping the stamp button opens MorePromotionActivity with the
 * merchant code and the stamp data type.
 */
package com.zalvonor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.constants.dim.StampDataTypeEnum;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Description :集点卡
 */
public class MerchantStampActivity extends BaseActivity {


    @BindView(R.id.star_level)
    RatingBar star_level;

    @BindView(R.id.mert_logo)
    CircularImageView mert_logo;

    @BindView(R.id.stamp_one)
    TextView stamp_one;
    @BindView(R.id.stamp_two)
    TextView stamp_two;
    @BindView(R.id.stamp_three)
    TextView stamp_three;
    @BindView(R.id.stamp_four)
    TextView stamp_four;
    @BindView(R.id.stamp_five)
    TextView stamp_five;
    @BindView(R.id.stamp_more)
    TextView stamp_more;

    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Read from the intent in getIntentParamers. initViewValue dereferences it with no null check,
     * so the extra must be present.
     */
    private MemberCardInfo memberCardInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_stamp);
        ButterKnife.bind(this);

        initProperty();
        // Must run before initViewValue, which reads memberCardInfo.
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
        memberCardInfo = (MemberCardInfo) intent.getSerializableExtra("memberCardInfo");
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        //商家名称
        tvName.setText(memberCardInfo.getMertName());
        //星级
        star_level.setRating(Float.valueOf(memberCardInfo.getStarLevel()));
        //Logo
        ImageLoader.getInstance().displayImage(memberCardInfo.getImgUrl(), mert_logo, ImageOptionsUtil.getDefaultImageOptions());
        //集点币个数
        setStampValue();
    }

    //点击集点按钮
    @OnClick(R.id.stampBtn)
    public void doStamp() {

        // The values are packed into a nested Bundle stored under the "bundle" extra, not as
        // top-level extras, so the receiving side has to unwrap that key.
        Bundle bundle = new Bundle();
        bundle.putString("merCode_No", memberCardInfo.getMechantCode());
        bundle.putString("dataType", StampDataTypeEnum.Stamp.getCode());
        Intent intent = new Intent(this, MorePromotionActivity.class);
        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }

    //设置集点币个数
    private void setStampValue() {

        // The thresholds below are cumulative. With 7, all five stamps turn red and stamp_more
        // reads "+2". With 3, only the first three turn red. With 0 or less, nothing changes.
        int stampCount = Integer.valueOf(memberCardInfo.getStampValue());

        if (stampCount >= 1) {
            stamp_one.setBackgroundResource(R.drawable.icon_stamp_red);
        }
        if (stampCount >= 2) {
            stamp_two.setBackgroundResource(R.drawable.icon_stamp_red);
        }
        if (stampCount >= 3) {
            stamp_three.setBackgroundResource(R.drawable.icon_stamp_red);
        }
        if (stampCount >= 4) {
            stamp_four.setBackgroundResource(R.drawable.icon_stamp_red);
        }
        if (stampCount >= 5) {
            stamp_five.setBackgroundResource(R.drawable.icon_stamp_red);
        }
        // Only counts above five use the overflow label. At exactly 5, stamp_more keeps whatever
        // text the layout gave it.
        if (stampCount >= 6) {
            stamp_more.setText("+" + (stampCount - 5));
        }
    }

}
