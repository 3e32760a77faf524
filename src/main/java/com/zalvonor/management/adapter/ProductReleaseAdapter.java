/*
 * Shows products for release management as list rows, each with name, price, code, sales, stock,
 * group, discount, publish state and image, plus a check box that appears only in edit mode. The
 * rows come from data, and checkeds holds one selection flag per row at the same index.
 * checkedItems holds the selected objects, and the selection count is passed to the hosting
 * ProductReleaseActivity. Tapping a row loads the full product record and opens the add/edit
 * screen. A long press opens a popup whose move and delete buttons call the server first and
 * change the local list only on success.
 */
package com.zalvonor.management.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.YoShopBusiness;
import com.zalvonor.management.business.YoShopProdBusiness;
import com.zalvonor.management.ui.AddProductRelaseActivity;
import com.zalvonor.management.ui.ProductReleaseActivity;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.management.utils.PreviewUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品发布适配器
 */
public class ProductReleaseAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Rows in display order; checkeds must stay the same length as this list and index-aligned
     * with it.
     */
    private List<YoShopProdManageInfo> data = new ArrayList<>();
    /**
     * Selection flag per row. Swaps, deletions and resets must update it together with data.
     */
    private boolean[] checkeds;
    /**
     * Scratch holder for the row being moved in doItemUp/doItemDown; getView uses its own local
     * variable of the same name instead.
     */
    private YoShopProdManageInfo info;//商品详情
    private YoShopBusiness yoShopBusiness = YoShopBusiness.shareInstance();//商品管理业务层
    private YoShopProdBusiness prodBusiness = YoShopProdBusiness.shareInstance();//商品管理业务层
    /**
     * Holds the same instances as data, so edits made through it also show in the rows.
     */
    private List<YoShopProdManageInfo> checkedItems = new ArrayList<>();//选中的对象
    /**
     * Only read by getView, so a change appears after the next redraw.
     */
    private boolean editStatus; // 编辑状态

    public ProductReleaseAdapter(){}
    /**
     * Copies the caller's elements into this adapter's own list, so later adds or removes on the
     * caller's list do not change the rows; all flags start false.
     */
    public ProductReleaseAdapter(List<YoShopProdManageInfo> data, Context mContext) {
        this.data.addAll(data);
        this.checkeds = new boolean[data.size()];
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public YoShopProdManageInfo getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so it changes when rows are moved or deleted.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final YoShopProdManageInfo info = data.get(position);
        final ViewHolder viewHolder;
        viewHolder = new ViewHolder();
        // Inflates a new row on every call instead of reusing view. Because of that, the grey
        // background set below for zero stock never carries over to another row.
        view = View.inflate(BaseActivity.context, R.layout.item_productrelease, null);
        viewHolder.tv_productName = (TextView) view.findViewById(R.id.tv_productName);
        viewHolder.tv_prodPrice = (TextView) view.findViewById(R.id.tv_prodPrice);// price
        viewHolder.tv_discRate = (TextView) view.findViewById(R.id.tv_discRate);//折扣率
        viewHolder.tv_hot = (TextView) view.findViewById(R.id.tv_hot);//热卖
        viewHolder.tv_publishState = (TextView) view.findViewById(R.id.tv_publishState);//是否发布
        viewHolder.tv_per = (TextView) view.findViewById(R.id.tv_per);//%
        viewHolder.iv_productCardImage = (ImageView) view.findViewById(R.id.iv_productCardImage);//产品图片
        viewHolder.icbx_status = (ImageView) view.findViewById(R.id.cbx_status);
        viewHolder.productCode = (TextView) view.findViewById(R.id.productCode);
        viewHolder.rl_backg = (RelativeLayout) view.findViewById(R.id.rl_backg);
        viewHolder.ll_prodQty = (LinearLayout) view.findViewById(R.id.ll_prodQty);
        viewHolder.tv_zeroQty = (TextView) view.findViewById(R.id.tv_zeroQty);
        viewHolder.tv_prodQty = (TextView)view.findViewById(R.id.tv_prodQty);
        // Exact string match: "0" shows the zero-stock label and grey background, but "0.0" or
        // "00" take the normal path; prodQty must be non-null.
        if(info.getProdQty().equals("0")){
            String prodqty = BaseActivity.context.getString(R.string.prorelase_prodqty);
            viewHolder.tv_zeroQty.setText(prodqty + " " + info.getProdQty());
            viewHolder.tv_zeroQty.setVisibility(View.VISIBLE);
            viewHolder.ll_prodQty.setVisibility(View.GONE);
            viewHolder.rl_backg.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }else{
            viewHolder.tv_zeroQty.setVisibility(View.GONE);
            viewHolder.ll_prodQty.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_discount = (TextView) view.findViewById(R.id.tv_discount);//商品折扣率
        viewHolder.tv_productCode = (TextView) view.findViewById(R.id.tv_productCode);
        viewHolder.tv_saleQty = (TextView) view.findViewById(R.id.tv_saleQty);
        viewHolder.tv_productStyle = (TextView) view.findViewById(R.id.tv_productStyle);

        viewHolder.tv_prodPrice.setText(info.getProdPrice());
        viewHolder.tv_productName.setText(info.getProdName());
        viewHolder.tv_productCode.setText(info.getProdCode());
        // An empty sale quantity leaves the layout's default text.
        if(!ValidateUtil.validateEmpty(info.getSaleQty())){
            viewHolder.tv_saleQty.setText(info.getSaleQty());
        }
        viewHolder.tv_prodQty.setText(info.getProdQty());
        if (info.isRecmdStatus()) {
            viewHolder.tv_hot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_hot.setVisibility(View.GONE);
        }
        // Requires the product to carry a group object, whose name is shown as the style.
        viewHolder.tv_productStyle.setText(info.getProductGroupInfo().getGrpName());
        String discRate= info.getDiscRate();
        // The rate must parse as a float when non-empty. "0" or "0.00" parse to 0 and hide the
        // discount views, as an empty rate does. "8.5" shows 8.5 with its label and percent sign.
        if (!ValidateUtil.validateEmpty(discRate)) {
            if (Float.parseFloat(discRate) == 0) {
                viewHolder.tv_discRate.setVisibility(View.INVISIBLE);
                viewHolder.tv_discount.setVisibility(View.INVISIBLE);
                viewHolder.tv_per.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_discount.setText(info.getDiscRate());
                viewHolder.tv_discRate.setVisibility(View.VISIBLE);
                viewHolder.tv_discount.setVisibility(View.VISIBLE);
                viewHolder.tv_per.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tv_discRate.setVisibility(View.INVISIBLE);
            viewHolder.tv_discount.setVisibility(View.INVISIBLE);
            viewHolder.tv_per.setVisibility(View.INVISIBLE);
        }
        //显示图片加载器实例
        CommonApplication.getInstance().getImageLoader().displayImage(info.getImgUrl(),viewHolder.iv_productCardImage, ImageOptionsUtil.getDefaultImageOptions());

        viewHolder.tv_publishState.setText(info.isDisplayStatus()? BaseActivity.context.getString(R.string.publish) : BaseActivity.context.getString(R.string.notpublish));
        // The colour is chosen by comparing the text just set with the two resource strings:
        // published gives green, unpublished gives grey.
        if (viewHolder.tv_publishState.getText().toString().equals(BaseActivity.context.getString(R.string.publish))) {
            viewHolder.tv_publishState.setTextColor(Color.parseColor("#66CC66"));
        } else if (viewHolder.tv_publishState.getText().toString().equals(BaseActivity.context.getString(R.string.notpublish))) {
            viewHolder.tv_publishState.setTextColor(Color.GRAY);
        }
        if (editStatus) {
            viewHolder.icbx_status.setVisibility(View.VISIBLE);
        } else {
            viewHolder.icbx_status.setVisibility(View.GONE);
        }
        // Draws the saved flag so a redraw keeps the check mark for this position.
        if (checkeds[position]) {
            viewHolder.icbx_status.setImageResource(R.drawable.check1_over);
        } else {
            viewHolder.icbx_status.setImageResource(R.drawable.check1_normal);
        }
        viewHolder.icbx_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and the selected-object list together. Removal uses equality on
                // the row object, so the first equal entry in checkedItems is dropped.
                if (checkeds[position]) {
                    viewHolder.icbx_status.setImageResource(R.drawable.check1_normal);
                    checkeds[position] = false;
                    checkedItems.remove(data.get(position));
                } else {
                    viewHolder.icbx_status.setImageResource(R.drawable.check1_over);
                    checkeds[position] = true;
                    checkedItems.add(data.get(position));
                }

                // mContext must be a ProductReleaseActivity. Any toggle, even one that unchecks
                // the last item, sets the action colour to opaque black, enables it and pushes the
                // current count.
                if (mContext != null) {
                    ProductReleaseActivity mt = (ProductReleaseActivity) mContext;
                    mt.setColorVal(0xFF000000);
                    mt.setEnabledVal(true);
                    mt.setCountVal(checkedItems.size());
                }
            }
        });

        view.setOnClickListener(new OnMultiClickListener() {   //商品item点击事件，跳转至新增商品详情页
            @Override
            public void onMultiClick(View v) {
                Loading.show();
                // Fetches the full record by keyid before opening the screen. Loading is cancelled
                // only in the success callback, and the result is passed under "prodManageInfo"
                // with flags 1 and request code 0.
                yoShopBusiness.getYoShopProdManagerInfo(info.getKeyid(), new SuccessListener<YoShopProdManageInfo>() {
                    @Override
                    public void onSuccess(YoShopProdManageInfo obj) {
                        Loading.cancel();
                        Intent intent = new Intent(BaseActivity.context, AddProductRelaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("prodManageInfo", obj);
                        intent.putExtras(bundle);
                        intent.setFlags(1);
                        BaseActivity.context.startActivityForResult(intent, 0);
                    }
                });
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {      //长按商品item,弹出预览,上移，下移,删除商品
            @Override
            public boolean onLongClick(View v) {
                // The popup's buttons are static fields of PreviewUtil shared by all rows. Each
                // long press re-registers all three listeners so they act on the pressed row and
                // position.
                PreviewUtil.operateItems(v, position,data.size());
                registerDown(info, position);
                registerUp(info, position);
                registerDelItem(info, position);
                // Returning true marks the long press as handled, so the row's click handler does
                // not also run.
                return true;
            }
        });
        return view;
    }

    /**
     * Filled fresh in every getView call and never stored as a tag.
     */
    private class ViewHolder{
        TextView tv_productName;
        TextView tv_hot;
        TextView tv_prodPrice;
        TextView tv_discRate;
        TextView tv_discount;
        TextView tv_per;
        TextView tv_publishState;
        TextView tv_prodQty;
        TextView tv_saleQty;
        TextView tv_productCode;
        TextView productCode;
        TextView tv_productStyle;
        TextView tv_zeroQty;
        ImageView iv_productCardImage;
        ImageView icbx_status;
        LinearLayout ll_prodQty;
        RelativeLayout rl_backg;
    }

    /**
     * Swaps the row with the one above, together with their flags; e.g. position 2 trades data and
     * checkeds entries with index 1. position must be at least 1.
     */
    public void doItemUp(int position){//上移
        YoShopProdManageInfo ysc = data.get(position - 1);
        info = data.get(position);
        data.set(position - 1, info);
        data.set(position, ysc);
        boolean flag = checkeds[position - 1];
        checkeds[position - 1] = checkeds[position];
        checkeds[position] = flag;
        notifyDataSetChanged();
    }

    /**
     * Mirror of doItemUp: position 2 trades with index 3, so position must be below the last
     * index.
     */
    public void doItemDown(int position) {//下移
        YoShopProdManageInfo ysc = data.get(position + 1);
        info = data.get(position);
        data.set(position + 1, info);
        data.set(position, ysc);
        boolean flag = checkeds[position + 1];
        checkeds[position + 1] = checkeds[position];
        checkeds[position] = flag;
        notifyDataSetChanged();
    }

    /**
     * Sends the row's keyid with asc false, then swaps locally only after the server reports
     * success, and closes the popup.
     */
    public void registerDown(final YoShopProdManageInfo info, final int position) {//下移
        PreviewUtil.ll_moveDown.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Loading.show();
                ChangeSortInfo moveDigInfo = new ChangeSortInfo();
                moveDigInfo.setKeyid(info.getKeyid());
                moveDigInfo.setAsc(false);
                prodBusiness.sortProds(moveDigInfo, new SuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void obj) {
                        doItemDown(position);
                        Loading.cancel();
                        PreviewUtil.dismiss();
                    }
                });
            }
        });
    }

    public void registerUp(final YoShopProdManageInfo info, final int position) {
        PreviewUtil.ll_up.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Skips the first row so doItemUp never reads index -1; tapping up on row 0 does
                // nothing and leaves the popup open.
                if (position != 0) {
                    Loading.show();
                    ChangeSortInfo moveDigInfo = new ChangeSortInfo();
                    moveDigInfo.setKeyid(info.getKeyid());
                    moveDigInfo.setAsc(true);
                    prodBusiness.sortProds(moveDigInfo, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            doItemUp(position);
                            Loading.cancel();
                            PreviewUtil.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for confirmation, then deletes this single keyid on the server, and removes the row
     * locally only on success.
     */
    public void registerDelItem(final YoShopProdManageInfo info, final int position) {//删除
        PreviewUtil.btn_delItems.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(BaseActivity.context.getString(R.string.sureDelete), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        String[] keyids = {info.getKeyid()};
                        RemoveInfo removeInfo = new RemoveInfo();
                        removeInfo.setKeyids(keyids);
                        prodBusiness.deleteProd(removeInfo, new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void obj) {
                                deleteItem(position);
                                PreviewUtil.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Checking all copies every row into checkedItems in display order; unchecking empties it.
     * Either way, all flags are overwritten and only the count is sent to the activity.
     */
    public void setAllChecked(boolean flag) {
        if (flag) {
            checkedItems.clear();
            for (YoShopProdManageInfo item : data) {
                checkedItems.add(item);
            }
            for (int i = 0; i < checkeds.length; i++) {
                checkeds[i] = true;
            }
        } else {
            checkedItems.clear();
            for (int i = 0; i < checkeds.length; i++) {
                checkeds[i] = false;
            }
        }
        if(mContext!=null){
            ((ProductReleaseActivity) mContext).setCountVal(checkedItems.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Removes each selected object from data by equality; checkedItems and checkeds are left as
     * they are.
     */
    public void deleteCheckedItems() {
        for (YoShopProdManageInfo item : checkedItems) {
            data.remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks each selected product as recommended in memory, so the hot label shows on redraw;
     * nothing is sent to the server here.
     */
    public void setCheckedItemsRecmd() {
        for (YoShopProdManageInfo item : checkedItems) {
            item.setRecmdStatus(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Writes the same rate string into each selected product. It must parse as a float for getView
     * to draw it.
     */
    public void setCheckedItemsDiscont(String discRate) {
        for (YoShopProdManageInfo item : checkedItems) {
            item.setDiscRate(discRate);
        }
        notifyDataSetChanged();
    }

    /**
     * Keyids come out in the order the items were checked. With nothing selected, the result is an
     * empty array.
     */
    public String[] getCheckedItemsKeyIds() {
        List<String> keyIds = new ArrayList<String>();
        for (YoShopProdManageInfo item : checkedItems) {
            keyIds.add(item.getKeyid());
        }
        String[] temps = new String[keyIds.size()];
        return keyIds.toArray(temps);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes by the caller alter the selection.
     */
    public List<YoShopProdManageInfo> getCheckedItems() {
        return checkedItems;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    /**
     * position must be within data. The checkeds flags after it are shifted up.
     */
    public void deleteItem(int position) {
        if (checkeds[position]) {
            checkedItems.remove(data.get(position));
        }
        data.remove(position);
        // Builds a flag array one shorter than before and skips the deleted index. With 4 rows and
        // position 1, the new flags are the old ones at 0, 2 and 3.
        boolean[] shifted = new boolean[data.size()];
        for (int i = 0; i < shifted.length; i++) {
            shifted[i] = checkeds[i < position ? i : i + 1];
        }
        checkeds = shifted;
        if (mContext != null) {
            ((ProductReleaseActivity) mContext).setCountVal(checkedItems.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every row and resets all flags to false; checkedItems is not touched here.
     */
    public void setListData(List<YoShopProdManageInfo> list){
        data.clear();
        data.addAll(list);
        checkeds = new boolean[list.size()];
        notifyDataSetChanged();
    }
}
