/*
 * Shows a three-level product-group tree in an ExpandableListView: each first-level entry is a
 * group row, and each second-level entry is drawn as its own nested ExpandableListView run by
 * ProductGroupSecondAdapter, which holds the third level. Row actions (rename, move up or down,
 * delete, add) first call ProductGroupBusiness, and only their success callbacks change the shared
 * firstlist and call notifyDataSetChanged. setEditStatue(true) appends an "add" placeholder at the
 * end of every level, and setEditStatue(false) removes the last entry of each level again. For
 * this reason the checkbox and bulk-delete loops stop one short of each list's end. The list given
 * to the constructor is changed in place, so the caller sees every edit.
 */
package com.zalvonor.adapter.expandadapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.management.view.alert.AlertView;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.view.listener.EditComfirmListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupFirstAdapter extends BaseExpandableListAdapter {

    /**
     * Tree shown by this adapter, shared with the caller and mutated in place; while in edit mode
     * its last element, and the last element of every child list, is an add placeholder.
     */
    private List<ProductGroupChildInfo> firstlist;
    /**
     * Read once from the static ArouterBaseActivity.context and used for inflation, resources,
     * dialog strings and the broadcast.
     */
    private Context mContext;
    /**
     * Edit-mode flag; it decides checkbox visibility, long-click, how the last row behaves and
     * what each nested adapter is told.
     */
    private boolean isEditStatue;
    /**
     * Holds only the adapter built by the latest getChildView call, since every child row gets a
     * new one.
     */
    private ProductGroupSecondAdapter childAdapter;
    private ProductGroupBusiness business = ProductGroupBusiness.shareInstance();
    /**
     * Forwarded to nested adapters, stamped on newly added first-level groups and used to reload
     * the tree after a bulk delete.
     */
    private String memberCode;

    public ProductGroupFirstAdapter(String memberCode , List<ProductGroupChildInfo> firstlist){
        this.memberCode = memberCode ;
        this.firstlist = firstlist;
        mContext = ArouterBaseActivity.context;
    }

    @Override
    public int getGroupCount() {
        // A null list is reported as zero groups.
        return firstlist != null ? firstlist.size() : 0;
    }
    @Override
    public int getChildrenCount(int i) {
        // A group whose child list is null reports zero children.
        return firstlist.get(i).getListChildGroupInfo() != null ? firstlist.get(i).getListChildGroupInfo().size() :0 ;
    }
    @Override
    public Object getGroup(int i) {
        return firstlist.get(i);
    }


    @Override
    public ProductGroupChildInfo getChild(int groupPosition, int childPosition) {
        return firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions; hasStableIds returns false, so they carry no identity across
        // data changes.
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the same id repeats in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup viewGroup) {
        // A new holder and a freshly inflated row are made on every bind, ignoring convertView, so
        // the listeners registered below always belong to this position's data.
        final ViewHolder viewholder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_style,null);
        initView(convertView,viewholder);
        // The arrow follows the expanded state the list view passes in; the edit-mode add row
        // later swaps it for the add icon.
        if(isExpanded){
            viewholder.iv_icon.setBackgroundResource(R.drawable.arrowon_c01);
        }else{
            viewholder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c01);
        }
        final ProductGroupChildInfo firstinfo = (ProductGroupChildInfo)getGroup(groupPosition);
        // The visible name lives in the wrapped ProductGroupInfo, not in the ProductGroupChildInfo
        // itself.
        ProductGroupInfo info =firstinfo.getParentProductGroupInfo();
        viewholder.tv_title.setText(info.getGrpName());

        if(isEditStatue){
            viewholder.item_checkbox.setVisibility(View.VISIBLE);
            // The stored state is restored before registConverViewListener attaches the change
            // listener, so restoring it does not start a cascade through
            // setFirstTreeAndChildCheckboxStatue.
            viewholder.item_checkbox.setChecked(firstinfo.getCheckboxStatue());
        }else{
            viewholder.item_checkbox.setVisibility(View.GONE);
        }
        registConverViewListener(isExpanded,convertView,viewholder,groupPosition,firstinfo);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {

        //初始化ListView
        final ExpandableListView childlistView = getExpandableListView();

        List<ProductGroupChildInfo> list = new ArrayList<ProductGroupChildInfo>();
        final ProductGroupChildInfo secondInfo = getChild(groupPosition,childPosition);
        list.add(secondInfo);
        String keyid = firstlist.get(groupPosition).getParentProductGroupInfo().getKeyid();
        // The nested adapter receives the parent key, the whole sibling list and this child's
        // index as well as the one-element list it displays.
        childAdapter = new ProductGroupSecondAdapter(keyid,firstlist.get(groupPosition).getListChildGroupInfo(),childPosition,list);
        childlistView.setAdapter(childAdapter);
        // Edit mode and member code are forwarded so the nested rows match this adapter's mode.
        childAdapter.setTreeEditStatue(isEditStatue, memberCode);
        childAdapter.setOnUpdateTreeListener(new ProductGroupSecondAdapter.OnUpdateTreeListener() {
            @Override
            public void onUpdate() {
                // Changes made by the nested adapter rebind the whole outer tree.
                notifyDataSetChanged();
            }
        });
        childAdapter.setOnAddNewSecondItemListener(new ProductGroupSecondAdapter.OnAddNewSecondItemListener() {
            @Override
            public void onNewSecondItem(ProductGroupChildInfo info) {
                List<ProductGroupChildInfo> list = firstlist.get(groupPosition).getListChildGroupInfo();
                // The new second-level item goes into the last slot of this group's child list,
                // which in edit mode is where the add placeholder sits.
                list.set(list.size()-1,info);
            }
        });
        childAdapter.setOnAddNewThirdItemListener(new ProductGroupSecondAdapter.OnAddNewThirdItemListener() {
            @Override
            public void onNewThirdItem(ProductGroupChildInfo info) {
                List<ProductGroupChildInfo> list = firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition).getListChildGroupInfo();
                // The same idea one level down: the last slot of this second-level entry's
                // third-level list is replaced.
                list.set(list.size()-1,info);
            }
        });
        childlistView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // The nested list has a fixed height, so expanding grows it to one row per
                // third-level entry plus one for its own header; for example, 3 third-level
                // entries give 4 times height_10_160.
                AbsListView.LayoutParams params= new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (secondInfo.getListChildGroupInfo().size()+1)* mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
                childlistView.setLayoutParams(params);
            }
        });

        childlistView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                // Collapsing shrinks it back to the single header row.
                AbsListView.LayoutParams params= new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
                childlistView.setLayoutParams(params);
            }
        });
        return childlistView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * 获取ExpandableListView对象
     */
    private ExpandableListView getExpandableListView(){
        // Starts one row tall, the same height the collapse listener restores.
        AbsListView.LayoutParams params= new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
        ExpandableListView listView = new ExpandableListView(mContext);
        listView.setLayoutParams(params);
        listView.setDividerHeight(0);
        // The built-in indicator is removed, leaving the list without the default expand arrow.
        listView.setGroupIndicator(null);
        listView.setFadingEdgeLength(0);
        listView.setCacheColorHint(mContext.getResources().getColor(R.color.white));
        return listView;
    }

    private void initView(View convertView,ViewHolder viewholder){
        viewholder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
        viewholder.iv_icon = (ImageView)convertView.findViewById(R.id.iv_icon);
        viewholder.item_layout=(LinearLayout)convertView.findViewById(R.id.item_layout);
        viewholder.layout_hidefunction=(RelativeLayout)convertView.findViewById(R.id.layout_hidefunction);
        viewholder.layout_edit=(LinearLayout)convertView.findViewById(R.id.layout_edit);
        viewholder.layout_up=(LinearLayout)convertView.findViewById(R.id.layout_up);
        viewholder.layout_down=(LinearLayout)convertView.findViewById(R.id.layout_down);
        viewholder.tv_delete = (TextView)convertView.findViewById(R.id.tv_delete);
        viewholder.item_checkbox=(CheckBox)convertView.findViewById(R.id.item_checkbox);
        viewholder.tv_clickHide=(TextView)convertView.findViewById(R.id.tv_clickHide);

        //设置部分控件的显示大小
        viewholder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160),0,0,0);
        viewholder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.width_6_160));
        viewholder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    /**
     * Binds the hidden action panel, checkbox, long-press and click-to-expand for one group row;
     * every closure captures groupPosition, firstinfo and isExpanded from this bind, so it acts on
     * the row as it was when drawn.
     */
    private void registHideClickListener(final boolean isExpanded, final View convertView , final ViewHolder viewholder,final int groupPosition,final ProductGroupChildInfo firstinfo){
        //注册编辑按钮
        viewholder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertView.showRewriteEditTextDialog( mContext.getString(R.string.prodtype_editTypeName),
                        firstinfo.getParentProductGroupInfo().getGrpName(), new EditComfirmListener() {
                            @Override
                            public void doComfirm(final String editString) {
                                String lastString = editString;
                                // Names that are empty after trimming are rejected with a toast;
                                // otherwise the untrimmed text is saved.
                                if(lastString.trim().equals("")){
                                    ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                                }else{
                                    //同步修改 数据库数据和显示
                                    Loading.show();
                                    // The name is set on the model before the request, because
                                    // saveOrUpdateProductGroup is given this same
                                    // ProductGroupInfo; the success callback sets it again and
                                    // rebinds.
                                    firstinfo.getParentProductGroupInfo().setGrpName(editString);
                                    business.saveOrUpdateProductGroup(firstinfo.getParentProductGroupInfo(),new SuccessListener<String>(){
                                        @Override
                                        public void onSuccess(String obj) {
                                            Loading.cancel();
                                            firstinfo.getParentProductGroupInfo().setGrpName(editString);
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        });
            }

        });
        //注册上移按钮
        viewholder.layout_up.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The first row cannot move up; the server is asked to move it (asc true) and the
                // local swap waits for the success callback, so local order follows the server's.
                if(groupPosition != 0){
                    //需要交换两个输同步到数据库中
                    Loading.show();
                    ChangeSortInfo info = new ChangeSortInfo();
                    info.setKeyid(firstinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(true);
                    business.sortProductGroup(info,new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void success) {
                            ProductGroupChildInfo  lastinfo = new ProductGroupChildInfo();
                            // Swaps with the previous entry; for example, at groupPosition 2,
                            // entry 1 moves to index 2 and firstinfo moves to index 1.
                            lastinfo = firstlist.get(groupPosition-1);
                            firstlist.set(groupPosition-1,firstinfo);
                            firstlist.set(groupPosition,lastinfo);
                            Loading.cancel();
                            notifyDataSetChanged();
                        }
                    });





                }
            }

        });
        viewholder.layout_down.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The last index is excluded because there is nothing below it; asc false asks the
                // server to move it down.
                if(groupPosition !=(firstlist.size()-1)){
                    //需要交换两个输同步到数据库中
                    Loading.show();
                    ChangeSortInfo info =new ChangeSortInfo ();
                    info.setKeyid(firstinfo.getParentProductGroupInfo().getKeyid());
                    info.setAsc(false);

                    business.sortProductGroup(info,new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void success) {
                            ProductGroupChildInfo  nextinfo = new ProductGroupChildInfo ();
                            // Mirror of the move-up swap; at groupPosition 2, entry 3 moves to
                            // index 2 and firstinfo moves to index 3.
                            nextinfo = firstlist.get(groupPosition+1);
                            firstlist.set(groupPosition+1,firstinfo);
                            firstlist.set(groupPosition,nextinfo);
                            Loading.cancel();
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        //注册移除按钮
        viewholder.tv_delete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                AlertView.showConfirmDialog(mContext.getString(R.string.prodtype_deleteTips), new ComfirmListener() {
                    @Override
                    public void doComfirm() {
                        //需要通知服务端同步
                        viewholder.layout_hidefunction.setVisibility(View.GONE);
                        Loading.show();
                        RemoveInfo info = new RemoveInfo();
                        info.setKeyids(new String[]{firstinfo.getParentProductGroupInfo().getKeyid()});
                        business.deleteProductGroup(info,new SuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void success) {

                                Loading.cancel();
                                // Removes by the position captured at bind time; in edit mode the
                                // add placeholder keeps the size above zero, so the no-data
                                // broadcast is sent only when the last group goes in browse mode.
                                firstlist.remove(groupPosition);
                                if(firstlist.size() <= 0){
                                    sendNodataBroadCast();
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });

        viewholder.item_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking or unticking a group cascades the same state to all its real second- and
                // third-level entries.
                setFirstTreeAndChildCheckboxStatue(firstinfo,isChecked);
            }
        });

        viewholder.tv_clickHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewholder.layout_hidefunction.setVisibility(View.GONE);
            }
        });
        //设置长按后弹出编辑,上移\下移\删除等功能按钮
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reveals the edit, up, down and delete panel; returning false leaves
                // the event unconsumed.
                viewholder.layout_hidefunction.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // In edit mode long-press is turned off, so the action panel cannot be opened while
        // checkboxes are shown.
        if(isEditStatue){//设置长按不可点击
            convertView.setLongClickable(false);
        }else{
            convertView.setLongClickable(true);
        }
        //定义回调函数
        convertView.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View view) {
                // The row's parent is cast to the outer ExpandableListView; the toggle uses the
                // isExpanded captured at bind, and expanding or collapsing rebinds the row with
                // the new state.
                ExpandableListView evm = (ExpandableListView)convertView.getParent();
                if(isExpanded){
                    evm.collapseGroup(groupPosition);
                }else{
                    evm.expandGroup(groupPosition);
                }
            }
        });
    }

    /**
     * Every row first gets the common listeners; in edit mode the last row is then turned into the
     * "add first level" entry, whose click listener replaces the expand toggle.
     */
    private void registConverViewListener(final boolean isExpanded, final View convertView , final ViewHolder viewholder , final int groupPosition, final ProductGroupChildInfo firstinfo){
        registHideClickListener(isExpanded,convertView,viewholder,groupPosition,firstinfo);
        boolean isLastItem = false ;
        if((groupPosition == firstlist.size()-1) ){
            isLastItem = true ;
        }
        if(isLastItem){
            if(isEditStatue){//加载编辑状态下 "加一级"的布局
                // The add row swaps the arrow for an add icon, greys its title and hides its
                // checkbox.
                viewholder.iv_icon.setBackgroundResource(R.drawable.icon_add);
                viewholder.tv_title.setTextColor(mContext.getResources().getColor(R.color.gray));
                viewholder.item_checkbox.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //需要增加 一级子目录
                        AlertView.showAddEditTextDialog( mContext.getString(R.string.prodtype_addfirst)
                                ,mContext.getString(R.string.prodtype_inputMenu),new EditComfirmListener() {
                                    @Override
                                    public void doComfirm(String editString) {
                                        //获取添加的名称 
                                        if(editString.trim().equals("")){
                                            ToastView.show(mContext.getString(R.string.prodtype_inputMenu));
                                        }else{
                                            Loading.show();
                                            // The new group starts with empty code, key and parent
                                            // key, the trimmed name and this adapter's member
                                            // code; the server reply supplies its key.
                                            final ProductGroupChildInfo newItemInfo = new ProductGroupChildInfo();
                                            newItemInfo.getParentProductGroupInfo().setGrpCode("");
                                            newItemInfo.getParentProductGroupInfo().setGrpName(editString.trim());
                                            newItemInfo.getParentProductGroupInfo().setKeyid("");
                                            newItemInfo.getParentProductGroupInfo().setMemberCode(memberCode);
                                            newItemInfo.getParentProductGroupInfo().setParentKeyid("");

                                            ProductGroupChildInfo  secondata =new ProductGroupChildInfo();
                                            secondata.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addsecond));
                                            // A second-level add placeholder is attached so the
                                            // new group shows an add row like the other groups; no
                                            // third-level placeholder is added under it here.
                                            newItemInfo.getListChildGroupInfo().add(secondata);

                                            business.saveOrUpdateProductGroup(newItemInfo.getParentProductGroupInfo(), new SuccessListener<String>() {
                                                @Override
                                                public void onSuccess(String info) {
                                                    Loading.cancel();
                                                    // The returned string becomes the key; the new group
                                                    // then replaces the placeholder in the last slot and
                                                    // a fresh placeholder is appended, so the add row
                                                    // stays last.
                                                    newItemInfo.getParentProductGroupInfo().setKeyid(info);
                                                    firstlist.set(firstlist.size()-1,newItemInfo);
                                                    createAddFirstLevelItem();
                                                    notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });


            }else{
                registHideClickListener(isExpanded,convertView,viewholder,groupPosition,firstinfo);
            }
        }
    }

    /**
     * Plain holder for one row's views, filled by initView on each bind and not stored on the
     * view.
     */
    private class ViewHolder{
        TextView tv_title;
        TextView tv_delete;
        ImageView iv_icon;
        LinearLayout item_layout;

        LinearLayout layout_up;
        LinearLayout layout_down;
        LinearLayout layout_edit;
        RelativeLayout layout_hidefunction;

        CheckBox item_checkbox;
        TextView tv_clickHide;



    }


    /**
     * 更新商品分类视图   是否编辑状态
     * @param status     true 表示可编辑， false表示不可编辑。
     */
    public void setEditStatue(boolean status){
        isEditStatue = status;
        if(isEditStatue){
            //设置状态为编辑时，在每一层级的groupview 尾部增加一个用于添加的Item 。
            createAddFirstLevelItem();
            // Each group gets its own second-level placeholder, so the third-level loop gives
            // each one a single add row.
            addIncreaseItemForAllSecondTree();
            // The third-level loop runs after the second-level placeholders exist, so each
            // second-level placeholder also gets a third-level entry.
            addInreaseItemForAllThirdTree();
        }else{
            //设置状态为浏览时，需要将所有的下拉框的 状态还原为false
            setAllItemCheckboxStatue(false);
            //同时删除所有编辑状态时的添加Item(最后一个item )
            firstlist.remove(firstlist.size()-1);
            // Each remaining group's second-level list loses its last entry, then each of its
            // remaining second-level entries loses its last third-level entry; the size checks
            // skip empty lists.
            for(int i = 0 ; i < firstlist.size() ; i++){
                List<ProductGroupChildInfo > secondlist  =  firstlist.get(i).getListChildGroupInfo();
                if(secondlist.size() > 0){
                    secondlist.remove(secondlist.size()-1);
                }
                for(int j = 0 ; j < secondlist.size() ; j ++){
                    List<ProductGroupChildInfo> thirdlist = secondlist.get(j).getListChildGroupInfo();
                    if(thirdlist.size() > 0){
                        thirdlist.remove(thirdlist.size()-1);
                    }
                }
            }
        }
        // A single rebind after all the structural changes above.
        notifyDataSetChanged();
    }
    //在进入编辑状态时在最后面增加一个添加项。
    private void createAddFirstLevelItem(){
        // Besides entering edit mode, this runs after adding a group and after a reload, each time
        // leaving the placeholder in the last slot.
        ProductGroupChildInfo info= new ProductGroupChildInfo();
        info.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addfirst));
        firstlist.add(info);
    }
    //添加所有分类项中的二级目录最后一项
    private void addIncreaseItemForAllSecondTree(){
        // When called after createAddFirstLevelItem, this loop also gives the first-level
        // placeholder its own second-level placeholder.
        for(int i  = 0 ; i < firstlist.size() ; i++){
            ProductGroupChildInfo secondInfo= new ProductGroupChildInfo();
            secondInfo.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addsecond));
            firstlist.get(i).getListChildGroupInfo().add(secondInfo);
        }
    }

    //添加所有分类项中的三级目录最后一项
    private void addInreaseItemForAllThirdTree(){
        // One thirdInfo instance is appended to every second-level list, so all third-level add
        // rows share the same object.
        ProductGroupChildInfo  thirdInfo = new ProductGroupChildInfo ();
        thirdInfo.getParentProductGroupInfo().setGrpName(mContext.getString(R.string.prodtype_addthird));
        for(int i=0;i<firstlist.size();i++){
            for(int j=0;j<firstlist.get(i).getListChildGroupInfo().size();j++){

                firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo().add(thirdInfo);
            }
        }
    }

    public void setAllItemCheckboxStatue(boolean statue){
        // It is called from setEditStatue(false) before the placeholders are removed, so the final
        // entry skipped at each level is still the add row there.
        for(int i= 0 ; i < firstlist.size() -1 ; i ++){//有一个特殊的最后一项不予处理
            firstlist.get(i).setCheckboxStatue(statue);
            List<ProductGroupChildInfo> secondlist = firstlist.get(i).getListChildGroupInfo();
            for(int j = 0; j < secondlist.size() - 1; j ++){
                secondlist.get(j).setCheckboxStatue(statue);
                List<ProductGroupChildInfo >thirdlist = firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo();
                for(int k = 0 ; k < thirdlist.size() - 1; k++){
                    thirdlist.get(k).setCheckboxStatue(statue);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void setFirstTreeAndChildCheckboxStatue(ProductGroupChildInfo info , boolean isSelect){
        info.setCheckboxStatue(isSelect);
        List<ProductGroupChildInfo> secondlist = info.getListChildGroupInfo();
        // Same stop-one-short bounds as setAllItemCheckboxStatue, so the add rows under this group
        // keep their state.
        for(int j = 0; j < secondlist.size() - 1; j ++){
            secondlist.get(j).setCheckboxStatue(isSelect);
            List<ProductGroupChildInfo >thirdlist = info.getListChildGroupInfo().get(j).getListChildGroupInfo();
            for(int k = 0 ; k < thirdlist.size() - 1; k++){
                thirdlist.get(k).setCheckboxStatue(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects checked keys top-down: a checked entry adds only its own key and its children are
     * not examined. For example, a checked group with two checked children sends one key. It then
     * deletes those keys and reloads the whole tree.
     */
    public void deleteChooseStatueItem(){
        Loading.show();
        //删除所有checkbox为true的项目。包括第一层   第二层 第三层
        List<String > deletelist = new ArrayList<String >();
        // Each loop stops one short of its list, skipping the edit-mode add rows, which have no
        // real key.
        for(int i = 0 ; i < firstlist.size() - 1 ; i++){
            if(firstlist.get(i).getCheckboxStatue()){//首先一级是否为true
                deletelist.add(firstlist.get(i).getParentProductGroupInfo().getKeyid());
            }else{//当一步层为false时，判断二级层
                List<ProductGroupChildInfo> secondlist = firstlist.get(i).getListChildGroupInfo();
                for(int j = 0; j < secondlist.size() - 1; j ++){
                    if(secondlist.get(j).getCheckboxStatue()){
                        deletelist.add(secondlist.get(j).getParentProductGroupInfo().getKeyid());
                    }else{
                        List<ProductGroupChildInfo >thirdlist = firstlist.get(i).getListChildGroupInfo().get(j).getListChildGroupInfo();
                        for(int k = 0 ; k < thirdlist.size() - 1; k++){
                            if(thirdlist.get(k).getCheckboxStatue()){
                                deletelist.add(thirdlist.get(k).getParentProductGroupInfo().getKeyid());
                            }
                        }
                    }
                }
            }
        }
        RemoveInfo info = new RemoveInfo();
        // The collected keys are copied into the array form that RemoveInfo takes.
        String[] keyids = new String[deletelist.size()];
        for(int index = 0 ; index < deletelist.size() ; index++){
            keyids[index] = deletelist.get(index);
        }
        info.setKeyids(keyids);
        business.deleteProductGroup(info,new SuccessListener<Void>() {
            @Override
            public void onSuccess(Void success) {
                //重新加载网络数据
                business.getProductGroups(memberCode,new SuccessListener<List<ProductGroupChildInfo>>() {
                    @Override
                    public void onSuccess(List<ProductGroupChildInfo> info) {
                        // clear and addAll keep the same list object that the caller shares.
                        firstlist.clear();
                        firstlist.addAll(info);
                        // The reload happens while still in edit mode, so all three levels of
                        // placeholders are added back in the same order as in setEditStatue.
                        createAddFirstLevelItem();
                        addIncreaseItemForAllSecondTree();
                        addInreaseItemForAllThirdTree();
                        Loading.cancel();
                        notifyDataSetChanged();
                    }
                });

            }
        });

    }

    private void sendNodataBroadCast(){
        // A broadcast carrying only this action string, sent through the context for any receiver
        // registered for it.
        Intent intent = new Intent();
        intent.setAction("action.producetype.nodata");
        mContext.sendBroadcast(intent);
    }
}
