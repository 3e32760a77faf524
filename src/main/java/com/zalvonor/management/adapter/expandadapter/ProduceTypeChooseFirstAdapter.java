/*
 * Shows a three-level product category tree for picking a single category. The top level is the
 * group rows of an ExpandableListView, and each second-level entry is rendered as its own nested
 * ExpandableListView built in getChildView. Each nested list gets a new
 * ProduceTypeChooseSecondAdapter, and that adapter's checkbox callbacks come back here. Every
 * check first clears the flags on all three levels through clearAllItemCheckboxStatue, then sets
 * the one chosen flag and calls notifyDataSetChanged, so only the chosen flag stays set. The flags
 * live on the ProductGroupChildInfo objects reachable from firstlist, which the nested adapters
 * share by reference. setHadChoseTypeCheckBoxStatue presets flags from a stored keyid, and
 * getChooseTypeKeyID reads the chosen ProductGroupInfo back.
 */
package com.zalvonor.management.adapter.expandadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.common.wsbean.info.ProductGroupChildInfo;
import com.zalvonor.common.wsbean.info.ProductGroupInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.expandadapter.ProduceTypeChooseSecondAdapter.OnSecondTreeCheckboxChooseListener;
import com.zalvonor.management.adapter.expandadapter.ProduceTypeChooseSecondAdapter.OnThirdTreeCheckboxChooseListener;
import com.zalvonor.management.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProduceTypeChooseFirstAdapter extends BaseExpandableListAdapter {
    /**
     * Read from the static BaseActivity.context when the adapter is built, then used for every
     * inflate and resource lookup in this adapter.
     */
    private Context mContext;
    /**
     * Replaced on every getChildView call, so it only ever refers to the adapter of the most
     * recently built child row.
     */
    private ProduceTypeChooseSecondAdapter childAdapter;// 二级分类的Adapter

    /**
     * Top-level entries. getListChildGroupInfo on each entry gives the second level, and the same
     * call on a second-level entry gives the third level.
     */
    private List<ProductGroupChildInfo> firstlist;

    /**
     * The list is kept as given and not copied, so checkbox flags set here are visible to whoever
     * holds the same list.
     */
    public ProduceTypeChooseFirstAdapter(List<ProductGroupChildInfo> firstlist) {
        this.firstlist = firstlist;
        mContext = BaseActivity.context;
    }

    /**
     * 返回二级分类数据
     */
    @Override
    public ProductGroupChildInfo getChild(int groupPosition, int childPosition) {
        ProductGroupChildInfo seCondinfo = firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition);
        return seCondinfo;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    /**
     * 二级分类的集合大小
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null second-level list counts as zero children, so that group expands to nothing.
        return (firstlist.get(groupPosition).getListChildGroupInfo() != null) ? firstlist.get(groupPosition)
                .getListChildGroupInfo().size() : 0;
    }

    /**
     * 二级分类
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // 获取二级分类的listview控件
        final ExpandableListView childlistView = getExpandableListView();
        // This one-element list makes the nested adapter show exactly one group: the second-level
        // entry at childPosition, with its third-level entries as children.
        List<ProductGroupChildInfo> list = new ArrayList<ProductGroupChildInfo>();
        final ProductGroupChildInfo childinfo = this.getChild(groupPosition, childPosition);// 获取二级分类的模型对象
        list.add(childinfo);
        // A new nested adapter is created on every bind because convertView is never reused. The
        // listeners below are therefore attached afresh each time.
        childAdapter = new ProduceTypeChooseSecondAdapter(firstlist.get(groupPosition).getListChildGroupInfo(),
                childPosition, list);
        childlistView.setAdapter(childAdapter);

        // 二级分类中第一层（除了展开的第一个条目）的checkbox点击的监听事件
        childAdapter.setSecondTreeChooseListener(new OnSecondTreeCheckboxChooseListener() {

            @Override
            public void onSecondTreeChoose(boolean statue) {
                // Same clear-then-set order as the third-level callback below. Unchecking leaves
                // the whole tree cleared.
                if (statue) {
                    clearAllItemCheckboxStatue();
                    firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition).setCheckboxStatue(true);
                    // Redrawing rebuilds every child row, and with it every nested adapter, so
                    // each box is redrawn from the updated flags.
                    notifyDataSetChanged();
                } else {
                    clearAllItemCheckboxStatue();
                }
            }
        });
        // 二级分类中第三层(展开后的条目)checkbox点击的监听事件
        childAdapter.setThirdTreeChooseListener(new OnThirdTreeCheckboxChooseListener() {

                    @Override
                    public void onThirdTreeChoose(int thirdposition, boolean statue) {
                        // Checking a third-level box clears the tree and marks that entry as the
                        // one selected. Unchecking only clears the flags.
                        if (statue) {
                            clearAllItemCheckboxStatue();
                            // thirdposition is the child index inside the nested list's single
                            // group, which is also the index into this second-level entry's
                            // third-level list.
                            firstlist.get(groupPosition).getListChildGroupInfo().get(childPosition)
                                    .getListChildGroupInfo().get(thirdposition).setCheckboxStatue(true);
                            notifyDataSetChanged();
                        } else {
                            clearAllItemCheckboxStatue();
                        }
                    }
                });

        // 二级分类列表向下展开的监听器
        childlistView.setOnGroupExpandListener(new OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Height is set explicitly in whole rows: one row for the second-level header plus
                // one per third-level entry. For example, three third-level entries give 4 ×
                // height_10_160. The groupPosition parameter here shadows the outer one and is
                // always 0, because the nested list has one group.
                android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (childinfo.getListChildGroupInfo().size() + 1)
                        * mContext.getResources().getDimensionPixelSize(R.dimen.height_10_160));
                childlistView.setLayoutParams(layoutParams);
            }
        });
        // 二级分类列表向上收起的监听事件
        childlistView.setOnGroupCollapseListener(new OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Back to a single row, the same height getExpandableListView starts with.
                android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(
                        R.dimen.height_10_160));
                childlistView.setLayoutParams(layoutParams);
            }
        });
        return childlistView;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups instead of throwing.
        return firstlist != null ? firstlist.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstlist.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // A new holder and a freshly inflated row are made on every call; convertView is ignored,
        // so no recycled view carries an old listener.
        ViewHolder holder = new ViewHolder();
        View convertview = LayoutInflater.from(mContext).inflate(R.layout.item_producetype_choose, null);
        initView(convertview, holder);
        // 设置图片
        if (isExpanded) {
            holder.iv_icon.setBackgroundResource(R.drawable.arrowon_c01);
        } else {
            holder.iv_icon.setBackgroundResource(R.drawable.arrowoff_c01);
        }
        ProductGroupChildInfo firstinfo = firstlist.get(groupPosition);
        // 名字
        ProductGroupInfo info = firstinfo.getParentProductGroupInfo();
        holder.tv_title.setText(info.getGrpName());
        // The checked state is applied before registListener attaches a listener, so binding the
        // row does not trigger the clear-and-select logic.
        if (firstinfo.getCheckboxStatue()) {
            holder.item_checkbox.setChecked(true);
        } else {
            holder.item_checkbox.setChecked(false);
        }
        registListener(holder, convertview, isExpanded, groupPosition, firstinfo);
        return convertview;
    }

    /**
     * 注册监听器
     */
    private void registListener(ViewHolder holder, final View convertView, final boolean isExpanded,
                                final int groupPosition, final ProductGroupChildInfo firstinfo) {
        // chekcbox的监听事件
        holder.item_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // firstinfo is the same object as firstlist.get(groupPosition), so setting its
                // flag marks this top-level category as the selection.
                if (isChecked) {
                    clearAllItemCheckboxStatue();
                    firstinfo.setCheckboxStatue(true);
                    notifyDataSetChanged();
                } else {

                    // Flags are cleared without a redraw; the tapped box already shows unchecked.
                    clearAllItemCheckboxStatue();
                }
            }
        });
        // 条目的监听器
        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row's parent is the outer ExpandableListView. The isExpanded value captured
                // at bind time decides whether to collapse or expand.
                ExpandableListView listView = (ExpandableListView) convertView.getParent();
                if (isExpanded) {
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition);
                }
            }
        });

    }

    /**
     * 获取二级分类的ListView
     */
    @SuppressWarnings("deprecation")
    private ExpandableListView getExpandableListView() {
        // Starts at one row high (height_10_160); the expand and collapse listeners in
        // getChildView resize it later. The divider and group indicator are turned off because
        // each row draws its own arrow through iv_icon.
        android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(
                R.dimen.height_10_160));
        ExpandableListView childlistView = new ExpandableListView(mContext);
        childlistView.setLayoutParams(params);
        childlistView.setDividerHeight(0);// 把分隔符置0
        childlistView.setGroupIndicator(null);
        childlistView.setFadingEdgeLength(0);
        childlistView.setCacheColorHint(mContext.getResources().getColor(R.color.white));
        return childlistView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable; all interaction goes through the nested list's own rows
        // and checkboxes.
        return false;
    }

    /**
     * Only bundles view lookups for a single bind; it is never stored as a view tag.
     */
    private class ViewHolder {

        private TextView tv_title;
        private ImageView iv_icon;
        private LinearLayout item_layout;
        private CheckBox item_checkbox;
    }

    /**
     * Top-level styling: padding width_5_160 and text size width_6_160. The size is given in
     * pixels because getDimensionPixelSize already returns pixels. The second adapter indents
     * deeper levels with width_11_160 and width_23_160.
     */
    private void initView(View convertView, ViewHolder holder) {
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        holder.item_layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
        holder.item_checkbox = (CheckBox) convertView.findViewById(R.id.item_checkbox);

        // 设置相应的属性
        holder.item_layout.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.width_5_160), 0, 0, 0);
        holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimensionPixelSize(R.dimen.width_6_160));
        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    /**
     * 清空所有条目的checkbox状态,默认都是没有选中的状态
     */
    public void clearAllItemCheckboxStatue() {
        // Walks all three levels and expects every top-level and second-level entry to have a
        // non-null child list. It does not redraw; callers that need the change shown call
        // notifyDataSetChanged themselves.
        for (int i = 0; i < firstlist.size(); i++) {
            firstlist.get(i).setCheckboxStatue(false);
            List<ProductGroupChildInfo> seconlist = firstlist.get(i).getListChildGroupInfo();
            for (int j = 0; j < seconlist.size(); j++) {
                seconlist.get(j).setCheckboxStatue(false);
                List<ProductGroupChildInfo> thirdlist = firstlist.get(i).getListChildGroupInfo().get(j)
                        .getListChildGroupInfo();
                for (int k = 0; k < thirdlist.size(); k++) {
                    thirdlist.get(k).setCheckboxStatue(false);
                }
            }
        }
    }

    /**
     * 获取当前选择的分类条目
     */
    public ProductGroupInfo getChooseTypeKeyID() {
        // Depth-first search that returns the ProductGroupInfo of the first set flag. A top-level
        // entry is checked before its second-level entries, and each second-level entry before its
        // third-level entries. For example, if top-level entry 0 is unset and its second-level
        // entry 1 is set, that entry's info is returned. When nothing is set, the result is a new
        // empty ProductGroupInfo rather than null.
        ProductGroupInfo chooseTypeGroupInfo = new ProductGroupInfo();
        for (int i = 0; i < firstlist.size(); i++) {
            boolean checkboxStatue = firstlist.get(i).getCheckboxStatue();
            if (checkboxStatue) {
                ProductGroupInfo parentProductGroupInfo = firstlist.get(i).getParentProductGroupInfo();
                chooseTypeGroupInfo = parentProductGroupInfo;
                return parentProductGroupInfo;
            } else {
                List<ProductGroupChildInfo> seconlist = firstlist.get(i).getListChildGroupInfo();
                for (int j = 0; j < seconlist.size(); j++) {
                    boolean checkboxStatue1 = seconlist.get(j).getCheckboxStatue();
                    if (checkboxStatue1) {
                        ProductGroupInfo parentProductGroupInfo2 = seconlist.get(j).getParentProductGroupInfo();
                        chooseTypeGroupInfo = parentProductGroupInfo2;
                        return parentProductGroupInfo2;
                    } else {
                        List<ProductGroupChildInfo> thirdlist = firstlist.get(i).getListChildGroupInfo().get(j)
                                .getListChildGroupInfo();
                        for (int k = 0; k < thirdlist.size(); k++) {
                            boolean checkboxStatue2 = thirdlist.get(k).getCheckboxStatue();
                            if (checkboxStatue2) {
                                ProductGroupInfo parentProductGroupInfo3 = thirdlist.get(k).getParentProductGroupInfo();
                                chooseTypeGroupInfo = parentProductGroupInfo3;
                                return parentProductGroupInfo3;
                            }
                        }
                    }
                }
            }
        }
        return chooseTypeGroupInfo;
    }

    /**
     * 把数据库中已经选中的类别选中,在做修改的时候，在初始化页面时就可以让对应条目的checkbox选中
     */
    public void setHadChoseTypeCheckBoxStatue(String keyId) {
        // Matches by calling equals on each entry's getKeyid(), so a null keyId matches nothing.
        // Existing flags are not cleared first.
        for (int i = 0; i < firstlist.size(); i++) {
            ProductGroupInfo parentProductGroupInfo = firstlist.get(i).getParentProductGroupInfo();
            // A top-level match ends the whole scan. A second-level match ends only the loop over
            // that group's second-level entries, and a third-level match ends only the loop over
            // that entry's children, so scanning goes on with the next group or sibling.
            if (parentProductGroupInfo.getKeyid().equals(keyId)) {
                firstlist.get(i).setCheckboxStatue(true);
                break;
            } else {
                List<ProductGroupChildInfo> seconlist = firstlist.get(i).getListChildGroupInfo();
                for (int j = 0; j < seconlist.size(); j++) {
                    ProductGroupInfo parentProductGroupInfo2 = seconlist.get(j).getParentProductGroupInfo();
                    if (parentProductGroupInfo2.getKeyid().equals(keyId)) {
                        seconlist.get(j).setCheckboxStatue(true);
                        break;
                    } else {
                        List<ProductGroupChildInfo> thirdlist = firstlist.get(i).getListChildGroupInfo().get(j)
                                .getListChildGroupInfo();
                        for (int k = 0; k < thirdlist.size(); k++) {
                            ProductGroupInfo parentProductGroupInfo3 = thirdlist.get(k).getParentProductGroupInfo();
                            if (parentProductGroupInfo3.getKeyid().equals(keyId)) {
                                thirdlist.get(k).setCheckboxStatue(true);
                                break;
                            }
                        }
                    }
                }
            }

        }
        // Redraw so the rows bind with the newly set flags.
        notifyDataSetChanged();
    }
}
