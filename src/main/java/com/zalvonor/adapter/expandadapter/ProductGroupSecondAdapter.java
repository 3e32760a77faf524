/*
 * Renders one branch of a product-group tree as a two-level expandable list, with second-level
 * groups as rows and their third-level entries as child rows, all drawn from secondlist. Each row
 * has a hidden action panel for renaming, moving up or down and deleting, which a long press
 * reveals outside edit mode. In edit mode checkboxes appear, long press is disabled, and the last
 * row of each level becomes an add row that opens a name dialog. Every action calls
 * ProductGroupBusiness, and only in its success callback updates secondlistData, or the child list
 * of its entry at secondPosition, then calls onUpdateTreeListener so the host can redraw. The
 * three listeners and the member code from setTreeEditStatue are used inside these callbacks, so
 * they are set before the user acts.
 */
package com.zalvonor.adapter.expandadapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ProductGroupBusiness;
import com.zalvonor.common.wsbean.info.ChangeSortInfo;
import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.view.alert.AlertView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.List;

/**
 * Group positions index secondlist; child positions index the child list held by that group's
 * entry.
 */
public class ProductGroupSecondAdapter extends BaseExpandableListAdapter {

    /**
     * Rows are read from this list for counts, titles and checkbox state, while the edit, reorder,
     * add and delete callbacks write to secondlistData, so those changes reach the screen only
     * through what the host does in onUpdate.
     */
    private List<ProductGroupChildInfo> secondlist;

    //保存所有第二层数据集合，用于插入第二层加号处的点击响应
    private List<ProductGroupChildInfo> secondlistData;
    //保存第一层分类点击的位置，用于第三层的加号查找position
    private int secondPosition;
    //保存第二层父ID
    private String secondParentKeyID;
    /**
     * Read when rows and holders are built, which decides checkbox visibility, whether long press
     * works and whether the last row becomes an add row; it changes only through
     * setTreeEditStatue, which rebinds all rows.
     */
    private boolean isEditStatue;
    private Context mContext;
    private OnUpdateTreeListener onUpdateTreeListener;
    private OnAddNewSecondItemListener onAddNewSecondItemListener;
    private OnAddNewThirdItemListener onAddNewThirdItemListener;
    /**
     * Shared instance through which every server save, sort and delete is sent; each call here
     * passes only a success callback.
     */
    private ProductGroupBusiness business=ProductGroupBusiness.shareInstance();
    /**
     * Stamped onto every new group created from an add row; it stays null until setTreeEditStatue
     * supplies it.
     */
    private String memberCode;


    /**
     * Called after each successful server change and after a checkbox cascade, as the single
     * signal that the tree data has changed.
     */
    public interface OnUpdateTreeListener{
        void onUpdate();
    }
    /**
     * Receives the new second-level item with its server keyid already filled in, before the
     * adapter appends a fresh add-row placeholder to secondlistData.
     */
    public interface OnAddNewSecondItemListener{
        void onNewSecondItem(ProductGroupChildInfo info);
    }
    /**
     * Receives the new third-level item with its server keyid already filled in, before a fresh
     * add-third placeholder is appended to the child list.
     */
    public interface OnAddNewThirdItemListener{
        void onNewThirdItem(ProductGroupChildInfo info);
    }


    /**
     * mContext is read from the static ArouterBaseActivity.context, so inflation and resources use
     * whatever context that field holds when the adapter is built.
     */
    public ProductGroupSecondAdapter(String secondParentKeyID,List<ProductGroupChildInfo> listData,int secondPosition,
                                     List<ProductGroupChildInfo> secondlist) {
        this.secondParentKeyID=secondParentKeyID;
        // Kept as the same list reference the caller passed, so every add, swap and remove made
        // here is visible to whoever else holds that list.
        this.secondlistData=listData;
        // Chooses which entry of secondlistData owns the third-level list that the child-row
        // callbacks read, modify and append to.
        this.secondPosition=secondPosition;
        this.mContext = ArouterBaseActivity.context;
        this.secondlist = secondlist;
    }

    @Override
    public int getGroupCount() {
        // A null list shows as zero groups instead of failing.
        return this.secondlist != null? this.secondlist.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Writes to standard output on every call, which the list view makes often while laying
        // out rows.
        System.out.println("count groupPosition="+groupPosition);
        // A null child list counts as zero children; unlike getGroupCount, this relies on
        // secondlist being non-null and groupPosition being in range.
        return this.secondlist.get(groupPosition).getListChildGroupInfo() != null ?
                this.secondlist.get(groupPosition).getListChildGroupInfo().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null only when the list is null or empty; an out-of-range position on a
        // non-empty list still throws from List.get.
        if (secondlist != null && secondlist.size() > 0) {
            return this.secondlist.get(groupPosition);
        }
        return null;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        System.out.println("Child groupPosition="+groupPosition+"childPostion="+childPosition);
        // Returns the child's display name rather than the child object. For example, if group 1
        // holds children [A, B], getChild(1, 1) yields B's group name, and a group with no
        // children yields null.
        if(this.secondlist.get(groupPosition).getListChildGroupInfo()!=null&&this.secondlist.get
                (groupPosition).getListChildGroupInfo().size()>0){
            return this.secondlist.get(groupPosition).getListChildGroupInfo().get(childPosition)
                    .getParentProductGroupInfo().getGrpName();
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions; hasStableIds returning false tells the list view not to match
        // rows by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // convertView is ignored, so every bind inflates a new view and holder and attaches fresh
        // listeners; with a null root the inflated root's layout params are not resolved against a
        // parent.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_style, null);
        final ProductGroupSecondAdapter.ViewHolder holder=new ProductGroupSecondAdapter.ViewHolder(itemView);

        // Group rows and child rows use different dimension resources for this left padding, which
        // sets the indentation of each level.
        holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen
                .width_11_160),0,0,0);
        holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources()
                .getDimensionPixelSize(R.dimen.width_5_160));
        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
        // The arrow follows the expanded state, but on the last row in edit mode it is later
        // replaced with the add icon.
        if(isExpanded){
            holder.iv_icon.setBackgroundResource(R.drawable.arrowon_c02);
        }else{
            holder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c02);
        }

        final ProductGroupChildInfo info=this.secondlist.get(groupPosition);
        //取出第二层的名称
        holder.tv_title.setText(info.getParentProductGroupInfo().getGrpName());

        // The stored state is applied before registSecondConverViewListener attaches the checkbox
        // listener, so restoring it while binding does not start the cascade into the children.
        if(isEditStatue){//如果这个分类是编辑状态
            holder.item_checkbox.setChecked(info.getCheckboxStatue());
        }

        // The position passed on is the secondPosition field given to the constructor, not this
        // row's groupPosition, so the add-row test and the edit and reorder callbacks index
        // secondlistData with that value.
        registSecondConverViewListener(isExpanded, itemView, holder,secondPosition,info);

        return itemView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_style, null);
        final ProductGroupSecondAdapter.ViewHolder holder=new ProductGroupSecondAdapter.ViewHolder(itemView);
        // INVISIBLE keeps the arrow's space so child titles line up; the add row makes the slot
        // visible again to show its icon.
        holder.iv_icon.setVisibility(View.INVISIBLE);
        holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen
                .width_23_160),0,0,0);
        holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources()
                .getDimensionPixelSize(R.dimen.width_5_160));
        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));

        final String childTitles = getChild(groupPosition, childPosition);
        holder.tv_title.setText(childTitles);
        // The light gray background is the only visual mark besides the indent that separates
        // child rows from group rows.
        holder.item_layout.setBackgroundColor(mContext.getResources().getColor(R.color.productStyle_light_gray));

        // As with group rows, the checkbox is set before its listener is attached, so binding does
        // not count as a user change.
        if(isEditStatue){//如果这个分类是编辑状态
            holder.item_checkbox.setChecked(this.secondlist.get(groupPosition).getListChildGroupInfo().get
                    (childPosition).getCheckboxStatue());
        }
        // Passes the child's own info object, so the third-level callbacks modify that object
        // directly as well as the list slot at childPosition.
        registThirdConverViewListener(itemView,holder,childPosition,this.secondlist.get(groupPosition)
                .getListChildGroupInfo().get(childPosition));

        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps on child rows are handled only by listeners attached
        // to the row view itself.
        return false;
    }

    /**
     * One holder per inflated row. Checkbox visibility is fixed from isEditStatue when the holder
     * is created, which is why toggling edit mode needs a full rebind.
     */
    private class ViewHolder {
        TextView tv_title;
        ImageView iv_icon;
        LinearLayout item_layout;
        RelativeLayout layout_hidefunction;
        LinearLayout layout_edit;
        LinearLayout layout_up;
        LinearLayout layout_down;
        TextView tv_delete;
        CheckBox item_checkbox;
        TextView tv_clickHide;

        public ViewHolder(View v) {
            this.tv_title=(TextView)v.findViewById(R.id.tv_title);
            this.iv_icon=(ImageView)v.findViewById(R.id.iv_icon);
            this.item_layout=(LinearLayout)v.findViewById(R.id.item_layout);
            this.layout_hidefunction=(RelativeLayout)v.findViewById(R.id.layout_hidefunction);

            this.layout_edit=(LinearLayout)v.findViewById(R.id.layout_edit);
            this.layout_up=(LinearLayout)v.findViewById(R.id.layout_up);
            this.layout_down=(LinearLayout)v.findViewById(R.id.layout_down);
            this.tv_delete=(TextView)v.findViewById(R.id.tv_delete);
            this.item_checkbox=(CheckBox)v.findViewById(R.id.item_checkbox);
            this.tv_clickHide=(TextView)v.findViewById(R.id.tv_clickHide);

            if(isEditStatue) {
                this.item_checkbox.setVisibility(View.VISIBLE);
            }else{
                this.item_checkbox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches the action panel listeners, then checks whether the position is the last index of
     * secondlistData. For example, with 4 entries, position 3 is the add row. In edit mode that
     * row shows the add icon, hides its checkbox and opens a name dialog on tap.
     */
    private void registSecondConverViewListener(boolean isExpanded, View convertView, ViewHolder holder,
                                                final int groupPosition, final ProductGroupChildInfo info){
        //注册第二层隐藏功能数据
        registSecondTreeHideListener(isExpanded,convertView,holder,groupPosition,info);
        //增加最后一个的加号
        if (groupPosition == this.secondlistData.size() - 1) {
            if(isEditStatue){
                holder.iv_icon.setBackgroundResource(R.drawable.icon_add);
                holder.item_checkbox.setVisibility(View.GONE);
                // Set after registSecondTreeHideListener, so it replaces the expand and collapse
                // click listener and a tap on the add row only opens the dialog.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertView.showAddEditTextDialog(mContext.getString(R.string.prodtype_addsecond),
                                mContext.getString(R.string.prodtype_inputMenu), new EditComfirmListener() {
                                    @Override
                                    public void doComfirm(String editString) {
                                        // Input that is empty after trimming shows a toast and
                                        // sends nothing; otherwise the trimmed name is used.
                                        if(editString.trim().equals("")){
                                            ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                                        }else{
                                            Loading.show();

                                            final ProductGroupChildInfo newInfo=new ProductGroupChildInfo();
                                            // Code and keyid start empty so the server creates a
                                            // new record; its parent is the second-level parent
                                            // keyid given to the constructor.
                                            newInfo.getParentProductGroupInfo().setGrpCode("");
                                            newInfo.getParentProductGroupInfo().setGrpName(editString.trim());
                                            newInfo.getParentProductGroupInfo().setKeyid("");
                                            newInfo.getParentProductGroupInfo().setMemberCode(memberCode);
                                            System.out.println("secondParentKeyID="+secondParentKeyID);
                                            newInfo.getParentProductGroupInfo().setParentKeyid(secondParentKeyID);
                                            // Each new group is seeded with one child named as the
                                            // add-third placeholder, so it already has an add row
                                            // for its own children.
                                            ProductGroupChildInfo thirdInfo=new ProductGroupChildInfo();
                                            thirdInfo.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addthird));
                                            newInfo.getListChildGroupInfo().add(thirdInfo);
                                            business.saveOrUpdateProductGroup(newInfo.getParentProductGroupInfo(), new SuccessListener<String>() {
                                                @Override
                                                public void onSuccess(String resultInfo) {
                                                    Loading.cancel();
                                                    // The returned string is stored as the keyid before
                                                    // the host sees the item, so later edits, sorts and
                                                    // deletes on it send the server's id.
                                                    newInfo.getParentProductGroupInfo().setKeyid(resultInfo);
                                                    onAddNewSecondItemListener.onNewSecondItem(newInfo);
                                                    // The add row that was tapped is still in
                                                    // secondlistData, and a new placeholder is appended
                                                    // after the host has inserted the real item.
                                                    createAddSecondLevelItem();
                                                    onUpdateTreeListener.onUpdate();
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
            }else{
                registSecondTreeHideListener(isExpanded,convertView,holder,groupPosition,info);
            }
        }
    }

    /**
     * Wires the hidden panel of a group row to rename, move up, move down and delete, each
     * confirmed by the server before the local list changes; it also sets up the checkbox cascade,
     * long-press reveal and tap-to-toggle expansion.
     */
    private void registSecondTreeHideListener(final boolean isExpanded, final View convertView, final ViewHolder viewholder,
                                              final int groupPosition, final ProductGroupChildInfo secondinfo){
        viewholder.layout_edit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                AlertView.showRewriteEditTextDialog(mContext.getString(R.string.prodtype_editTypeName),secondinfo.getParentProductGroupInfo().getGrpName(),
                        new EditComfirmListener() {
                    @Override
                    public void doComfirm(final String editString) {
                        // Input that is only whitespace is rejected, but a valid name is saved
                        // without trimming, unlike new items. The name is set before the request
                        // so the saved object carries it.
                        if(!editString.trim().equals("")) {
                            Loading.show();
                            //设置新的字符串
                            secondinfo.getParentProductGroupInfo().setGrpName(editString);
                            //网络操作
                            business.saveOrUpdateProductGroup(secondinfo.getParentProductGroupInfo(), new SuccessListener<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Loading.cancel();
                                    secondinfo.getParentProductGroupInfo().setGrpName(editString);

                                    // Writes the renamed object back into secondlistData at
                                    // groupPosition.
                                    secondlistData.set(groupPosition,secondinfo);


                                    onUpdateTreeListener.onUpdate();
                                }
                            });
                        }else{
                            ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                        }
                    }
                });
            }
        });
        viewholder.layout_up.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                // The first position cannot move up. On success the entries at groupPosition-1 and
                // groupPosition swap: [A, B, C] with B at 1 becomes [B, A, C].
                if(groupPosition!=0){
                    Loading.show();
                    ChangeSortInfo info=new ChangeSortInfo();
                    info.setKeyid(secondinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(true);
                    business.sortProductGroup(info, new SuccessListener<java.lang.Void>() {
                        @Override
                        public void onSuccess(java.lang.Void result) {
                            ProductGroupChildInfo tempInfo=new ProductGroupChildInfo();
                            tempInfo=secondlistData.get(groupPosition-1);

                            secondlistData.set(groupPosition-1,secondinfo);
                            secondlistData.set(groupPosition,tempInfo);
                            Loading.cancel();
                            onUpdateTreeListener.onUpdate();
                        }
                    });
                }
            }
        });
        viewholder.layout_down.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {

                // The last index cannot move down. On success the entries at groupPosition and
                // groupPosition+1 swap: [A, B, C] with B at 1 becomes [A, C, B].
                if(groupPosition!=secondlistData.size()-1){
                    Loading.show();
                    ChangeSortInfo info=new ChangeSortInfo();
                    info.setKeyid(secondinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(false);
                    business.sortProductGroup(info, new SuccessListener<java.lang.Void>() {
                        @Override
                        public void onSuccess(java.lang.Void result) {
                            ProductGroupChildInfo tempInfo=new ProductGroupChildInfo();
                            tempInfo=secondlistData.get(groupPosition+1);

                            secondlistData.set(groupPosition+1,secondinfo);
                            secondlistData.set(groupPosition,tempInfo);
                            Loading.cancel();
                            onUpdateTreeListener.onUpdate();
                        }
                    });
                }
            }
        });
        viewholder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(final View view) {
                AlertView.showConfirmDialog(mContext.getString(R.string.prodtype_deleteTips), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        // The panel is hidden as soon as deletion is confirmed, before the server
                        // answers.
                        viewholder.layout_hidefunction.setVisibility(View.GONE);

                        RemoveInfo info=new RemoveInfo();
                        info.setKeyids(new String[]{secondinfo.getParentProductGroupInfo().getKeyid()});
                        business.deleteProductGroup(info, new SuccessListener<java.lang.Void>() {
                            @Override
                            public void onSuccess(java.lang.Void aVoid) {
                                Loading.cancel();
                                // Removes by position after the server succeeds; every later entry
                                // shifts down by one index.
                                secondlistData.remove(groupPosition);
                                onUpdateTreeListener.onUpdate();
                            }
                        });

                    }
                });
            }
        });
        // Ticking a group also sets every child except the last to the same state, through
        // setFirstTreeAndChildCheckboxStatue.
        viewholder.item_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFirstTreeAndChildCheckboxStatue(secondinfo,isChecked);
            }
        });
        viewholder.tv_clickHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewholder.layout_hidefunction.setVisibility(View.GONE);
            }
        });


        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still run when the finger lifts.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                viewholder.layout_hidefunction.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // In edit mode long press is turned off so the action panel cannot open while checkboxes
        // are in use.
        if(isEditStatue){
            convertView.setLongClickable(false);
        }else{
            convertView.setLongClickable(true);
        }


        // Casts the row's parent to ExpandableListView and toggles group 0 of that list, choosing
        // collapse or expand from the isExpanded value captured when the row was bound.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableListView parentListView = (ExpandableListView) convertView.getParent();
                if (isExpanded) {
                    parentListView.collapseGroup(0);
                } else {
                    parentListView.expandGroup(0);
                }
            }
        });
    }

    /**
     * Attaches the child action listeners, then treats the row as the add row when childPosition
     * is the last index of the child list of secondlistData's entry at secondPosition. For
     * example, with 3 children, childPosition 2 is the add row.
     */
    private void registThirdConverViewListener(View convertView, ViewHolder holder, final int childPosition,
                                               final ProductGroupChildInfo info){
        //注册第三层隐藏功能
        registThirdTreeHideListener(convertView,holder,childPosition,info);
        if (childPosition == this.secondlistData.get(secondPosition).getListChildGroupInfo().size() - 1) {
            if(isEditStatue) {
                holder.iv_icon.setBackgroundResource(R.drawable.icon_add);
                // Child rows hide the arrow slot when built, so it is made visible again here to
                // show the add icon.
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.item_checkbox.setVisibility(View.GONE);
                // Child rows get no other click listener, so in edit mode only the add row
                // responds to a tap.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertView.showAddEditTextDialog(mContext.getString(R.string.prodtype_addthird),
                                mContext.getString(R.string.prodtype_inputMenu), new EditComfirmListener() {
                                    @Override
                                    public void doComfirm(String editString) {
                                        if (editString.trim().equals("")) {
                                            ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                                        } else {
                                            Loading.show();

                                            final ProductGroupChildInfo newInfo = new ProductGroupChildInfo();
                                            newInfo.getParentProductGroupInfo().setGrpCode("");
                                            newInfo.getParentProductGroupInfo().setGrpName(editString.trim());
                                            newInfo.getParentProductGroupInfo().setKeyid("");
                                            newInfo.getParentProductGroupInfo().setMemberCode(memberCode);
                                            // The parent keyid is read when the dialog is
                                            // confirmed, so it follows whatever entry sits at
                                            // secondPosition at that moment.
                                            String parentKeyID = secondlistData.get(secondPosition).getParentProductGroupInfo()
                                                    .getKeyid();
                                            newInfo.getParentProductGroupInfo().setParentKeyid(parentKeyID);
                                            business.saveOrUpdateProductGroup(newInfo.getParentProductGroupInfo(), new SuccessListener<String>() {
                                                @Override
                                                public void onSuccess(String resultInfo) {
                                                    Loading.cancel();
                                                    newInfo.getParentProductGroupInfo().setKeyid(resultInfo);

                                                    onAddNewThirdItemListener.onNewThirdItem(newInfo);
                                                    // Unlike a new group, a new third-level item gets no
                                                    // placeholder child, and the add-third placeholder
                                                    // is appended after the host receives the real item.
                                                    createAddThirdLevelItem();
                                                    onUpdateTreeListener.onUpdate();
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
            }else{
                registThirdTreeHideListener(convertView,holder,childPosition,info);
            }
        }
    }
    /**
     * Wires the same panel actions for a child row against the child list of secondlistData's
     * entry at secondPosition. Unlike group rows, move up and move down hide the panel at once,
     * and delete shows the loading indicator before its request.
     */
    private void registThirdTreeHideListener(View convertView, final ViewHolder viewholder,
                                             final int childPosition, final ProductGroupChildInfo thirdinfo){
        viewholder.layout_edit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                AlertView.showRewriteEditTextDialog(mContext.getString(R.string.prodtype_editTypeName), thirdinfo.getParentProductGroupInfo().getGrpName(),
                        new EditComfirmListener() {
                    @Override
                    public void doComfirm(final String editString) {
                        if (!editString.trim().equals("")) {
                            Loading.show();
                            //设置新的字符串
                            thirdinfo.getParentProductGroupInfo().setGrpName(editString);
                            //网络操作
                            business.saveOrUpdateProductGroup(thirdinfo.getParentProductGroupInfo(), new SuccessListener<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Loading.cancel();
                                    thirdinfo.getParentProductGroupInfo().setGrpName(editString);
                                    // The renamed object is written back into its childPosition
                                    // slot in that child list.
                                    secondlistData.get(secondPosition).getListChildGroupInfo().set(childPosition,thirdinfo);
                                    onUpdateTreeListener.onUpdate();
                                }
                            });
                        } else {
                            ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                        }
                    }
                });
            }
        });
        viewholder.layout_up.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                viewholder.layout_hidefunction.setVisibility(View.GONE);

                // The first child cannot move up. On success the child list [X, Y, Z] with Y at 1
                // becomes [Y, X, Z].
                if (childPosition != 0) {
                    Loading.show();
                    ChangeSortInfo info = new ChangeSortInfo();
                    info.setKeyid(thirdinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(true);

                    business.sortProductGroup(info, new SuccessListener<java.lang.Void>() {
                        @Override
                        public void onSuccess(java.lang.Void result) {
                            ProductGroupChildInfo tempInfo = new ProductGroupChildInfo();
                            tempInfo = secondlistData.get(secondPosition).getListChildGroupInfo().get(childPosition - 1);

                            secondlistData.get(secondPosition).getListChildGroupInfo().set(childPosition - 1, thirdinfo);
                            secondlistData.get(secondPosition).getListChildGroupInfo().set(childPosition, tempInfo);
                            Loading.cancel();
                            onUpdateTreeListener.onUpdate();
                        }
                    });

                }
            }
        });

        viewholder.layout_down.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                viewholder.layout_hidefunction.setVisibility(View.GONE);

                // The last index, normally the add placeholder, cannot move down. On success [X,
                // Y, Z] with X at 0 becomes [Y, X, Z].
                if (childPosition != secondlistData.get(secondPosition).getListChildGroupInfo().size() - 1) {
                    Loading.show();
                    ChangeSortInfo info = new ChangeSortInfo();
                    info.setKeyid(thirdinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(false);

                    business.sortProductGroup(info, new SuccessListener<java.lang.Void>() {
                        @Override
                        public void onSuccess(java.lang.Void result) {
                            ProductGroupChildInfo tempInfo = new ProductGroupChildInfo();
                            tempInfo = secondlistData.get(secondPosition).getListChildGroupInfo().get(childPosition + 1);

                            secondlistData.get(secondPosition).getListChildGroupInfo().set(childPosition + 1, thirdinfo);
                            secondlistData.get(secondPosition).getListChildGroupInfo().set(childPosition, tempInfo);
                            Loading.cancel();
                            onUpdateTreeListener.onUpdate();
                        }
                    });

                }
            }
        });

        viewholder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(final View view) {
                AlertView.showConfirmDialog(mContext.getString(R.string.prodtype_deleteTips), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        viewholder.layout_hidefunction.setVisibility(View.GONE);

                        Loading.show();
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(new String[]{thirdinfo.getParentProductGroupInfo().getKeyid()});
                        business.deleteProductGroup(info, new SuccessListener<java.lang.Void>() {
                            @Override
                            public void onSuccess(java.lang.Void aVoid) {
                                Loading.cancel();
                                // Removing by position shifts later children down, including the
                                // add placeholder at the end.
                                secondlistData.get(secondPosition).getListChildGroupInfo().remove(childPosition);
                                onUpdateTreeListener.onUpdate();
                            }
                        });


                    }
                });
            }
        });


        // Only this child's own flag changes; there is no cascade and no update callback, so other
        // rows are not redrawn.
        viewholder.item_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    thirdinfo.setCheckboxStatue(true);
                } else {
                    thirdinfo.setCheckboxStatue(false);
                }
            }
        });
        viewholder.tv_clickHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewholder.layout_hidefunction.setVisibility(View.GONE);
            }
        });
        //分类编辑状态，长按编辑框不会出现

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                viewholder.layout_hidefunction.setVisibility(View.VISIBLE);
                return false;
            }
        });
        // Same rule as group rows: no long press in edit mode.
        if(isEditStatue){
            convertView.setLongClickable(false);
        }else{
            convertView.setLongClickable(true);
        }


    }

    /**
     * Required before any server action succeeds, because each success path calls it.
     */
    public void setOnUpdateTreeListener(ProductGroupSecondAdapter.OnUpdateTreeListener listener){
        this.onUpdateTreeListener=listener;
    }
    public void setOnAddNewSecondItemListener(ProductGroupSecondAdapter.OnAddNewSecondItemListener listener){
        this.onAddNewSecondItemListener=listener;
    }
    public void setOnAddNewThirdItemListener(ProductGroupSecondAdapter.OnAddNewThirdItemListener listener){
        this.onAddNewThirdItemListener=listener;
    }

    /**
     * Stores the flag and the member code used for new groups, then notifies the adapter so every
     * row and holder is rebuilt under the new mode.
     */
    public void setTreeEditStatue(boolean isEdit,String memberCode){
        this.isEditStatue=isEdit;
        this.memberCode=memberCode;
        notifyDataSetChanged();
    }

    /**
     * The placeholder has only a display name and no keyid; it becomes the new last entry, so it
     * is the one later shown as the add row.
     */
    private void createAddSecondLevelItem(){
        ProductGroupChildInfo addInfo=new ProductGroupChildInfo();
        addInfo.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addsecond));
        this.secondlistData.add(addInfo);
    }

    /**
     * Appends to the child list of secondlistData's entry at secondPosition, making the
     * placeholder the new last child.
     */
    private void createAddThirdLevelItem(){
        ProductGroupChildInfo info=new ProductGroupChildInfo();
        info.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addthird));
        this.secondlistData.get(secondPosition).getListChildGroupInfo().add(info);
    }

    /*将该树及其下属子项（最后一个加号项除外）的checkbox选择状态设为相同状态*/
    private void setFirstTreeAndChildCheckboxStatue(ProductGroupChildInfo info, boolean isChecked){
        info.setCheckboxStatue(isChecked);
        List<ProductGroupChildInfo> childInfos=info.getListChildGroupInfo();
        // The bound size()-1 skips the final entry. With 4 children only indexes 0 to 2 change;
        // with 0 children the bound is -1 and the loop does not run.
        for(int i=0;i<childInfos.size()-1;i++){
            childInfos.get(i).setCheckboxStatue(isChecked);
        }

        // Lets the host redraw so the child rows show the new checkbox states.
        onUpdateTreeListener.onUpdate();
    }
}
