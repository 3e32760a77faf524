/*
 * Lists the statistics reports as tiles showing a name and an image, and opens the matching report
 * when a tile is tapped. Each bind installs a click listener that compares the item's code with
 * StatisticsReportEnum codes in turn and starts the activity for the first match from
 * BaseActivity.context; a code that matches none does nothing. One code instead builds a web
 * address from the stored merchant code, the device code from the local app management and the
 * current language, and opens it in WebViewActivity.
 */
package com.zalvonor.management.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.constants.dim.StatisticsReportEnum;
import com.zalvonor.management.ui.BusinessDetailsActivity;
import com.zalvonor.management.ui.BusinessReportActivity;
import com.zalvonor.management.ui.CashReportActivity;
import com.zalvonor.management.ui.CashierReportActivity;
import com.zalvonor.management.ui.CategoryReportActivity;
import com.zalvonor.management.ui.OptionSalesReportActivity;
import com.zalvonor.management.ui.OrderReportActivity;
import com.zalvonor.management.ui.SalesReportActivity;
import com.zalvonor.management.ui.StoredValueReportActivity;
import com.zalvonor.management.ui.WebViewActivity;
import com.zalvonor.management.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class CountReportAdapter extends RecyclerView.Adapter<CountReportAdapter.ViewHolder> {
  /**
   * The constructor replaces this with the caller's list, held by reference; it must not be null
   * because getItemCount reads its size.
   */
  List<ItemDialogBean> items = new ArrayList<>();

  public CountReportAdapter(List<ItemDialogBean> items) {
    this.items = items;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_count_report, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    ItemDialogBean reportitem=items.get(position);
    holder.tvTimeName.setText(reportitem.getItemName());
    // getImageUrl is passed as a drawable resource id, so it has to hold an int resource id rather
    // than a web address.
    holder.ivTimeImg.setBackgroundResource(reportitem.getImageUrl());
    // The listener captures this position's item and is replaced on every bind, so a recycled
    // holder always opens the report for the item it now shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Codes are tested in this order and the first equal one wins; a null item code throws
        // here because equals is called on it.
        if(reportitem.getItemCode().equals(StatisticsReportEnum.Cashierreport.getCode())){
          Intent intent =new Intent(BaseActivity.context, CashierReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.BusinessSchedule.getCode())){
          Intent intent =new Intent(BaseActivity.context, BusinessDetailsActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.BusinessReport.getCode())){
          Intent intent =new Intent(BaseActivity.context, BusinessReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.StoredValueReport.getCode())){
          Intent intent =new Intent(BaseActivity.context, StoredValueReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.Classify.getCode())){
          Intent intent =new Intent(BaseActivity.context, CategoryReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.ProduceSales.getCode())){
          Intent intent =new Intent(BaseActivity.context, SalesReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.CashCounter.getCode())){
          Intent intent =new Intent(BaseActivity.context, CashReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.CipherPayDetails.getCode())){
          // The web report's query carries the merchant code, the device code as tokenId, the
          // current language as appLocale and a fixed act value.
          String mertCode = LocalParamers.shareInstance().getMertCode();
          String cashierId = CommonApplication.getInstance().getLocalAppManagement().getImeCode();
          String url = "https://www.payportal.example/appMertLang.action?mertCode="+mertCode+
              "&tokenId="+cashierId+"&appLocale="+ LanguageUtil.getLocalLang()+"&act=3";
          // The application context builds the Intent while the activity context starts it;
          // responseBack=true is passed on to WebViewActivity.
          Intent intent = new Intent(BaseActivity.context.getApplication(), WebViewActivity.class);
          intent.putExtra("webUrl", url);
          intent.putExtra("responseBack", true);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.OptionReport.getCode())){
          Intent intent =new Intent(BaseActivity.context, OptionSalesReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }else if(reportitem.getItemCode().equals(StatisticsReportEnum.StoreManagerOrdersReport.getCode())){
          Intent intent =new Intent(BaseActivity.context, OrderReportActivity.class);
          BaseActivity.context.startActivity(intent);
        }
      }
    });
  }
  @Override
  public int getItemCount() {
    // Both branches give the list size, so an empty list yields zero tiles.
    return items.size() == 0 ? 0 : items.size();
  }

  private OnItemClickListener itemClickListener;
  public void setItemClickListener(OnItemClickListener l) {
    itemClickListener = l;
  }
  public interface OnItemClickListener {
    void onItemClick(ItemDialogBean itemDialogBean, int position);
  }
  /**
   * ButterKnife fills tvTimeName and ivTimeImg from the item view through the matching binding
   * class when the holder is created.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_timeName)
    TextView tvTimeName;
    @BindView(R.id.iv_timeImg)
    ImageView ivTimeImg;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

}
