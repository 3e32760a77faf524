/*
 * Binds views found under a root view to fields of an AddProductRelaseActivity and routes clicks
 * on some of them to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by resource id and casts it to the field's type. For views that have a handler, it
 * also installs a listener that calls back into the activity and keeps the view in this object's
 * own fields. unbind clears the activity's fields, removes every stored listener and then calls
 * the parent's unbind. The binding must therefore be built once, after the layout is in place, and
 * unbound once; a second unbind throws.
 */
package com.zalvonor.management.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity_ViewBinding;
import com.zalvonor.view.SwitchButton;

import jp.wasabeef.richeditor.RichEditor;

public class AddProductRelaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is set in the constructor and set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private AddProductRelaseActivity target;

  /**
   * Views that received a listener, kept so unbind can remove it. Six of them (tv_save,
   * iv_addSpecification, rl_selectPrint, view, ll_scan and rl_weight_unit) have no matching
   * activity field, so these references are their only handle.
   */
  private View tvPublishView;
  private View ivMorePiccView;
  private View tvBoothView;
  private View ivAddImgView;
  private View llParentView;
  private View rlMertGroupView;
  private View rlProdStyleView;
  private View gvImageView;
  private View rlSpecificationView;
  private View rlCombinationView;
  private View tvSaveView;
  private View ivAddSpecificationView;
  private View rlSelectPrintView;
  private View plainView;
  private View llScanView;
  private View rlWeightUnitView;

  @UiThread
  public AddProductRelaseActivity_ViewBinding(AddProductRelaseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductRelaseActivity_ViewBinding(final AddProductRelaseActivity target, View source) {
    // The parent binding runs first on the same activity and root; unbind reverses the order by
    // calling the parent's unbind last.
    super(target, source);

    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener. The uncast View
    // is what receives the listener and is stored for unbind.
    View view;
    // Each required lookup throws if no view with the id exists under source, or if it is not of
    // the given class. The quoted text names the field in that error, so a mismatch fails here at
    // construction instead of leaving a null field.
    target.hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'hs'", HorizontalScrollView.class);
    target.tv_imageCount = Utils.findRequiredViewAsType(source, R.id.tv_imageCount, "field 'tv_imageCount'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_mertCount = Utils.findRequiredViewAsType(source, R.id.tv_mertCount, "field 'tv_mertCount'", TextView.class);
    target.tv_prodStyle = Utils.findRequiredViewAsType(source, R.id.prodStyle, "field 'tv_prodStyle'", TextView.class);
    target.tv_printStyle = Utils.findRequiredViewAsType(source, R.id.tv_printStyle, "field 'tv_printStyle'", TextView.class);
    // Two-step lookup: find the raw view, then cast it for the field, keeping the raw reference
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'doPublishClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a repeated click arriving
    // before the previous one has been handled, so a quick double tap does not call doPublishClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_morePicc, "field 'iv_morePicc' and method 'doMorePicClick'");
    target.iv_morePicc = Utils.castView(view, R.id.iv_morePicc, "field 'iv_morePicc'", ImageView.class);
    ivMorePiccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doMorePicClick();
      }
    });
    // Views bound with a single findRequiredViewAsType call get no listener, so their only cleanup
    // is being set to null in unbind.
    target.iv_addMertName = Utils.findRequiredViewAsType(source, R.id.iv_addMertName, "field 'iv_addMertName'", ImageView.class);
    target.iv_jiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'iv_jiantou'", ImageView.class);
    target.iv_indicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'iv_indicate'", ImageView.class);
    target.tv_specificationStyle = Utils.findRequiredViewAsType(source, R.id.tv_specificationStyle, "field 'tv_specificationStyle'", TextView.class);
    target.ll_specificationGroup = Utils.findRequiredViewAsType(source, R.id.ll_specificationGroup, "field 'll_specificationGroup'", LinearLayout.class);
    target.gv_addSpecification = Utils.findRequiredViewAsType(source, R.id.gv_addSpecification, "field 'gv_addSpecification'", GridView.class);
    target.tv_combinaCount = Utils.findRequiredViewAsType(source, R.id.tv_combinaCount, "field 'tv_combinaCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_booth, "field 'tv_booth' and method 'doChooseBooth'");
    target.tv_booth = Utils.castView(view, R.id.tv_booth, "field 'tv_booth'", TextView.class);
    tvBoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooseBooth();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addImg, "field 'iv_addImg' and method 'doAddImage'");
    target.iv_addImg = Utils.castView(view, R.id.iv_addImg, "field 'iv_addImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAddImage();
      }
    });
    target.et_prodCode = Utils.findRequiredViewAsType(source, R.id.et_prodCode, "field 'et_prodCode'", EditText.class);
    target.et_prodName = Utils.findRequiredViewAsType(source, R.id.et_prodName, "field 'et_prodName'", EditText.class);
    target.et_prodPrice = Utils.findRequiredViewAsType(source, R.id.et_prodPrice, "field 'et_prodPrice'", EditText.class);
    target.et_marketPrice = Utils.findRequiredViewAsType(source, R.id.et_marketPrice, "field 'et_marketPrice'", EditText.class);
    target.et_prodQty = Utils.findRequiredViewAsType(source, R.id.et_prodQty, "field 'et_prodQty'", EditText.class);
    target.btn_discount = Utils.findRequiredViewAsType(source, R.id.btn_discount, "field 'btn_discount'", SwitchButton.class);
    target.btn_hotStatus = Utils.findRequiredViewAsType(source, R.id.btn_hotStatus, "field 'btn_hotStatus'", SwitchButton.class);
    target.btn_buffet = Utils.findRequiredViewAsType(source, R.id.btn_buffet, "field 'btn_buffet'", SwitchButton.class);
    target.btn_promotion = Utils.findRequiredViewAsType(source, R.id.btn_promotion, "field 'btn_promotion'", SwitchButton.class);
    target.btn_reMark = Utils.findRequiredViewAsType(source, R.id.btn_reMark, "field 'btn_reMark'", SwitchButton.class);
    target.btn_printLab = Utils.findRequiredViewAsType(source, R.id.btn_printLab, "field 'btn_printLab'", SwitchButton.class);
    target.btn_channel = Utils.findRequiredViewAsType(source, R.id.btn_channel, "field 'btn_channel'", SwitchButton.class);
    target.btn_outCard = Utils.findRequiredViewAsType(source, R.id.btn_outCard, "field 'btn_outCard'", SwitchButton.class);
    target.btn_notInNet = Utils.findRequiredViewAsType(source, R.id.btn_notInNet, "field 'btn_notInNet'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'll_parent' and method 'doHideKeyboard'");
    target.ll_parent = Utils.castView(view, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike most handlers here, doHideKeyboard receives the clicked view.
        target.doHideKeyboard(v);
      }
    });
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.ll_gridParent = Utils.findRequiredViewAsType(source, R.id.ll_gridParent, "field 'll_gridParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mertGroup, "field 'rl_mertGroup' and method 'doAddMertOption'");
    target.rl_mertGroup = Utils.castView(view, R.id.rl_mertGroup, "field 'rl_mertGroup'", RelativeLayout.class);
    rlMertGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAddMertOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prodStyle, "field 'rl_prodStyle' and method 'doChooseProduceType'");
    target.rl_prodStyle = Utils.castView(view, R.id.rl_prodStyle, "field 'rl_prodStyle'", RelativeLayout.class);
    rlProdStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooseProduceType();
      }
    });
    target.rl_boothSetting = Utils.findRequiredViewAsType(source, R.id.rl_boothSetting, "field 'rl_boothSetting'", RelativeLayout.class);
    // gv_image is a GridView, an AdapterView, which rejects setOnClickListener. Its handler is
    // therefore installed as an item-click listener and receives the adapter view, the item view,
    // the position and the row id.
    view = Utils.findRequiredView(source, R.id.gv_image, "field 'gv_image' and method 'doItemClick'");
    target.gv_image = Utils.castView(view, R.id.gv_image, "field 'gv_image'", GridView.class);
    gvImageView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.doItemClick(parent, itemView, position, id);
      }
    });
    target.gv_addMert = Utils.findRequiredViewAsType(source, R.id.gv_addMert, "field 'gv_addMert'", GridView.class);
    target.rd_prodDesc = Utils.findRequiredViewAsType(source, R.id.rd_prodDesc, "field 'rd_prodDesc'", RichEditor.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.et_UPCCdoe = Utils.findRequiredViewAsType(source, R.id.et_UPCCdoe, "field 'et_UPCCdoe'", EditText.class);
    // view_line is bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.btnCombinePrint = Utils.findRequiredViewAsType(source, R.id.btn_combinePrint, "field 'btnCombinePrint'", SwitchButton.class);
    target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit, "field 'tvWeightUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'rlSpecification' and method 'doAddSpecification'");
    target.rlSpecification = Utils.castView(view, R.id.rl_specification, "field 'rlSpecification'", RelativeLayout.class);
    rlSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAddSpecification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_combination, "field 'rlCombination' and method 'doChooseCombinaClick'");
    target.rlCombination = Utils.castView(view, R.id.rl_combination, "field 'rlCombination'", RelativeLayout.class);
    rlCombinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doChooseCombinaClick();
      }
    });
    // From here on, views get a listener but no activity field. The activity only hears from them
    // through the handler methods.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'doSaveInWarehouse'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSaveInWarehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addSpecification, "method 'doAddSpecificationClick'");
    ivAddSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAddSpecificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectPrint, "method 'doOpenCurrencyDialog'");
    rlSelectPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doOpenCurrencyDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'viewClick'");
    plainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // As with ll_parent, the clicked view is passed through to the handler.
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'doScanClick'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight_unit, "method 'weightUnit'");
    rlWeightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weightUnit();
      }
    });
  }

  /**
   * Releases everything the constructor attached. It may run only once per binding object.
   */
  @Override
  public void unbind() {
    // The field is copied to a local before being cleared, so the resets below still reach the
    // activity.
    AddProductRelaseActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so this binding no longer refers to the activity even while
    // the resets run.
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views. Any activity code
    // that reads them after unbind sees null.
    target.hs = null;
    target.tv_imageCount = null;
    target.tv_title = null;
    target.tv_mertCount = null;
    target.tv_prodStyle = null;
    target.tv_printStyle = null;
    target.tvPublish = null;
    target.iv_morePicc = null;
    target.iv_addMertName = null;
    target.iv_jiantou = null;
    target.iv_indicate = null;
    target.tv_specificationStyle = null;
    target.ll_specificationGroup = null;
    target.gv_addSpecification = null;
    target.tv_combinaCount = null;
    target.tv_booth = null;
    target.iv_addImg = null;
    target.et_prodCode = null;
    target.et_prodName = null;
    target.et_prodPrice = null;
    target.et_marketPrice = null;
    target.et_prodQty = null;
    target.btn_discount = null;
    target.btn_hotStatus = null;
    target.btn_buffet = null;
    target.btn_promotion = null;
    target.btn_reMark = null;
    target.btn_printLab = null;
    target.btn_channel = null;
    target.btn_outCard = null;
    target.btn_notInNet = null;
    target.ll_parent = null;
    target.ll_head = null;
    target.ll_gridParent = null;
    target.rl_mertGroup = null;
    target.rl_prodStyle = null;
    target.rl_boothSetting = null;
    target.gv_image = null;
    target.gv_addMert = null;
    target.rd_prodDesc = null;
    target.scrollView = null;
    target.et_UPCCdoe = null;
    target.view_line = null;
    target.btnCombinePrint = null;
    target.tvWeightUnit = null;
    target.rlSpecification = null;
    target.rlCombination = null;

    // Each anonymous listener captured the final target parameter, so a listener left on a view
    // would keep the activity reachable through that view; removing the listeners cuts that link.
    // gv_image's item-click listener is removed the same way, through the AdapterView cast.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    ivMorePiccView.setOnClickListener(null);
    ivMorePiccView = null;
    tvBoothView.setOnClickListener(null);
    tvBoothView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    rlMertGroupView.setOnClickListener(null);
    rlMertGroupView = null;
    rlProdStyleView.setOnClickListener(null);
    rlProdStyleView = null;
    ((AdapterView<?>) gvImageView).setOnItemClickListener(null);
    gvImageView = null;
    rlSpecificationView.setOnClickListener(null);
    rlSpecificationView = null;
    rlCombinationView.setOnClickListener(null);
    rlCombinationView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivAddSpecificationView.setOnClickListener(null);
    ivAddSpecificationView = null;
    rlSelectPrintView.setOnClickListener(null);
    rlSelectPrintView = null;
    plainView.setOnClickListener(null);
    plainView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    rlWeightUnitView.setOnClickListener(null);
    rlWeightUnitView = null;

    // The parent's unbind runs last, mirroring the constructor, which called the parent first.
    super.unbind();
  }
}
