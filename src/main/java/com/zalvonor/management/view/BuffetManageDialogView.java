/*
 * Dialog for opening a table, optionally as a buffet with adult and child unit prices and head
 * counts. The total is recalculated as prices are typed or counts are stepped. Callers fill it
 * through getDatas, then sethadOpenTableInitCost and setOperateTableMessage, before it is shown,
 * because onCreate reads those fields to fill the views. The buffet switch state decides whether
 * prices are validated and whether they are sent. Confirm builds a TableInfo for
 * TableManageBusiness.openTable; on success the dialog broadcasts a refresh action, may show a
 * toast and dismisses itself.
 */
package com.zalvonor.management.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.business.TableManageBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;

public class BuffetManageDialogView extends Dialog implements View.OnClickListener{
    private Context mContext;

    private String memberCode;  //开台接口需要
    private String keyID;//桌台id
    private boolean isBuffetType;//是否自助餐类型
    private String adultAcost;   //成人金额
    private String childAcost;//小孩金额
    private String currency;//币种
    private String initAdultcost;//已开台成人自助餐金额
    private String initChildAcost;//已开台小孩自助餐金额
    private String initAdultNumb;//已开台成人人数
    private String initChildNumb;//已开台小孩人数
    private String tableName;//操作的台名
    private int operateType;//操作类型
    /**
     * Compared with operateType in the success callback; only this type shows the opened-table
     * toast.
     */
    private final int OPENTABLE = 1;//开台
    
    private TableManageBusiness business = TableManageBusiness.shareInstance();
    private EditText et_adult_cast;//成人单价
    private EditText et_child_cast;//小孩单价
    private TextView tv_show_adultNumb;//成人人数
    private TextView tv_adult_decrease;//成人-号
    private TextView tv_adult_increase;//成人+号
    private TextView tv_show_childNumb;//小孩人数
    private TextView tv_child_decrease;//小孩-号
    private TextView tv_child_increase;//小孩+号
    private TextView tv_currency;//显示currency
    private TextView tv_totalCost;//总金额
    private Button btn_confirm;//确认
    private Button btn_cancel;//取消
    private ImageButton btn_isSupport;//自助餐或按份按钮
    private LinearLayout layout_supportBuffet;//当自助餐时显示的布局
    
    /**
     * Live state of the buffet switch, seeded from isBuffetType and flipped by the switch button.
     * It decides validation and which TableInfo fields are set on confirm.
     */
    private boolean switchChecked;
	

    public BuffetManageDialogView(Context context) {
        super(context);
        mContext = context;
    }

    public BuffetManageDialogView(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * 传值方法
     * @param memberCode
     * @param keyID
     * @param isBuffetType
     * @param adultAcost
     * @param childAcost
     * @param currency
     */
    public void getDatas(String memberCode,String keyID,boolean isBuffetType,String adultAcost,String childAcost
    		,String currency){
    	// Default prices and currency used when no restored values are given; this must run before
    	// the dialog is created.
    	this.memberCode = memberCode;
    	this.keyID = keyID;
    	this.isBuffetType = isBuffetType;
    	this.adultAcost = adultAcost;
    	this.childAcost = childAcost;
    	this.currency = currency;
    }
    
    /**
     * 已开台，且是自助餐台，如果再次进入开台，回显成人和小孩的金额，人数。
     */
    public void sethadOpenTableInitCost(String initAdultcost,String initChildAcost,String initAdultNumb,String initChildNumb){
    	// The values are stored only when isBuffetType is already true, so getDatas must run
    	// first. Otherwise they stay null and the default prices are shown.
    	if(isBuffetType){
    		this.initAdultcost = initAdultcost;
        	this.initChildAcost = initChildAcost;
        	this.initAdultNumb = initAdultNumb;
        	this.initChildNumb = initChildNumb;
    	}
    }
    
    /**
     * 设置当前操作的桌台
     * @param tableName
     * @param operateType
     */
    public void setOperateTableMessage(String tableName,int operateType){
    	this.tableName = tableName;
    	this.operateType = operateType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_buffet_manage);
        // Every view is looked up before initView ends by filling them, so the watchers and
        // showTotalCost never meet an unset view.
        initView();
        registSwitchButtonListener();
    }

    private void initView() {
    	btn_isSupport = (ImageButton) findViewById(R.id.btn_isSupport);
    	
    	layout_supportBuffet = (LinearLayout) findViewById(R.id.layout_supportBuffet);

    	et_adult_cast = (EditText) findViewById(R.id.et_adult_cast);
        tv_adult_decrease = (TextView) findViewById(R.id.tv_adult_decrease);
        tv_show_adultNumb = (TextView) findViewById(R.id.tv_show_adultNumb);
        tv_adult_increase = (TextView) findViewById(R.id.tv_adult_increase);

        et_child_cast = (EditText) findViewById(R.id.et_child_cast);
        tv_child_decrease = (TextView) findViewById(R.id.tv_child_decrease);
        tv_show_childNumb = (TextView) findViewById(R.id.tv_show_childNumb);
        tv_child_increase = (TextView) findViewById(R.id.tv_child_increase);

        tv_currency = (TextView) findViewById(R.id.tv_currency);
        tv_totalCost = (TextView) findViewById(R.id.tv_totalCost);

        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        
        
        // The watchers are attached before initViewValue sets the prices, so the initial texts
        // pass through the same normalisation and total update.
        setEditTextEmptyHint(et_adult_cast);
        setEditTextEmptyHint(et_child_cast);

        tv_adult_increase.setOnClickListener(this);
        tv_adult_decrease.setOnClickListener(this);

        tv_child_increase.setOnClickListener(this);
        tv_child_decrease.setOnClickListener(this);


        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        
        //初始化数据
        initViewValue();
    }
    
    /**
     * 界面赋值
     */
    private void initViewValue(){
    	//设置EditText键盘
    	et_adult_cast.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    	et_child_cast.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


    	//设置按钮状态
    	setSwitchButtonStatue(isBuffetType);
    	
    	if(isBuffetType){
        	layout_supportBuffet.setVisibility(View.VISIBLE);
        }else{
        	layout_supportBuffet.setVisibility(View.GONE);
        }
    	
    	//执行初始化数据(已开台,且为自助餐，不为空，为0的=不再判空)	 预备未开台 或者 普通开台
    	if(null != initAdultcost){
    		// A blank restored price falls back to the default price and leaves the head count as
    		// the layout set it. A non-blank one restores both price and count, and null also uses
    		// the default.
    		if("".equals(initAdultcost.trim())){
            	et_adult_cast.setText(adultAcost);
            }else{
            	et_adult_cast.setText(initAdultcost);
            	//设置已开台人数
            	tv_show_adultNumb.setText(initAdultNumb);
            }
    	}else{
    		et_adult_cast.setText(adultAcost);
    	}
    	
    	if(null != initChildAcost){
    		if("".equals(initChildAcost.trim())){
    			et_child_cast.setText(childAcost);
            }else{
            	et_child_cast.setText(initChildAcost);
            	tv_show_childNumb.setText(initChildNumb);
            }
    	}else{
    		et_child_cast.setText(childAcost);
    	}

    	tv_currency.setText(currency);

    	// Recalculates once after all texts are in place, which also covers the counters, whose
    	// setText has no watcher.
    	showTotalCost();
    }

    /**
     * 给是否自助餐按钮加监听
     */
    private void registSwitchButtonListener(){
    	btn_isSupport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggling only changes visibility and the drawable. Entered prices and counts are
				// kept, and whether they are sent depends on switchChecked when confirm is tapped.
				if(switchChecked){	//关闭自助餐，隐藏对应布局
					layout_supportBuffet.setVisibility(View.GONE);
					btn_isSupport.setBackgroundResource(R.drawable.switch_off);
					switchChecked = false;
				}else{//开启自助餐，显示对应布局
					layout_supportBuffet.setVisibility(View.VISIBLE);
					btn_isSupport.setBackgroundResource(R.drawable.switch_on);
					switchChecked = true;
				}
			}
		});
    }
    
    /**
     * 设置自助餐按钮状态
     */
    private void setSwitchButtonStatue(boolean isCheck){
    	if(isCheck){
    		switchChecked = true;
    		btn_isSupport.setBackgroundResource(R.drawable.switch_on);
    	}else{
    		switchChecked = false;
    		btn_isSupport.setBackgroundResource(R.drawable.switch_off);
    	}
    }
    
    /**
     * 显示总价
     */
    private void showTotalCost(){
    	// Text that fails ValidateUtil.validateNumber counts as 0, so an empty field adds nothing.
    	// Adult 12.5 × 2 plus child 6 × 1 gives 31.0 before formatting.
    	String cost1 = et_adult_cast.getText().toString().trim();
    	String cost2 = et_child_cast.getText().toString().trim();

    	Double adultCost = 0d;
    	Double childCost = 0d;
    	if(ValidateUtil.validateNumber(cost1)){
    		adultCost = Double.valueOf(cost1);
    	}

    	if(ValidateUtil.validateNumber(cost2)){
    		childCost = Double.valueOf(cost2);
    	}
    	
    	String adultNum = tv_show_adultNumb.getText().toString().trim();
    	String childNum = tv_show_childNumb.getText().toString().trim();
    	Integer adultNumb = 0;
    	Integer childNumb = 0;
    	if(ValidateUtil.validateNumber(adultNum)){
    		adultNumb = Integer.valueOf(adultNum);
    	}

    	if(ValidateUtil.validateNumber(childNum)){
    		childNumb = Integer.valueOf(childNum);
    	}
    	
    	//计算
    	Double totalCost = adultCost*adultNumb + childCost*childNumb;
    	tv_totalCost.setText(NumberUtil.doubleTwoDecimalFormat(totalCost));
    }
    
    /**
     * 验证开台输入信息
     */
    private boolean validateInputMessage(){
    	// Prices are checked only with the buffet switch on; otherwise confirm goes ahead
    	// unchecked. Adult checks come first, so the first failing field gets focus and its own
    	// message.
    	if(switchChecked){
    		if(!ValidateUtil.validateOverZero(et_adult_cast.getText().toString().trim())){
        		et_adult_cast.requestFocus();
        		ToastView.show(mContext.getString(R.string.tableno_inputTips1));
        		return false;
        	}
        	if(!ValidateUtil.validateOverZero(et_child_cast.getText().toString().trim())){
        		et_child_cast.requestFocus();
        		ToastView.show(mContext.getString(R.string.tableno_inputTips2));
        		return false;
        	}
        	// A value ending in a dot, such as "12.", is rejected even when it passed the numeric
        	// check.
        	if(et_adult_cast.getText().toString().trim().endsWith(".")){
        		et_adult_cast.requestFocus();
        		ToastView.show(mContext.getString(R.string.tableno_inputTips1));
        		return false;
        	}
        	if(et_child_cast.getText().toString().trim().endsWith(".")){
        		et_child_cast.requestFocus();
        		ToastView.show(mContext.getString(R.string.tableno_inputTips2));
        		return false;
        	}
    	}

    	return true;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_adult_increase) {
                // The counter text is parsed with Integer.valueOf, so it must hold an integer
                // string, including counts restored by sethadOpenTableInitCost.
                int adultNum_1 = Integer.valueOf(tv_show_adultNumb.getText().toString());
                adultNum_1++;
                tv_show_adultNumb.setText(""+adultNum_1);

                showTotalCost();
        } else if (id == R.id.tv_adult_decrease) {
                int adultNum_2 = Integer.valueOf(tv_show_adultNumb.getText().toString());
                adultNum_2--;
                // Decrementing clamps at zero, so counts never go negative.
                if(adultNum_2 <= 0){
                	adultNum_2 = 0;
                }
                tv_show_adultNumb.setText(""+adultNum_2);
                showTotalCost();
        } else if (id == R.id.tv_child_increase) {
                int childNum_1 = Integer.valueOf(tv_show_childNumb.getText().toString());
                childNum_1++;
                tv_show_childNumb.setText(""+childNum_1);
                showTotalCost();
        } else if (id == R.id.tv_child_decrease) {
                int childNum_2 = Integer.valueOf(tv_show_childNumb.getText().toString());
                childNum_2--;
                if(childNum_2 <= 0){
                	childNum_2 = 0;
                }
                tv_show_childNumb.setText(""+childNum_2);
                showTotalCost();
        } else if (id == R.id.btn_confirm) {	//确认
            	/**验证数据**/
            	if(!validateInputMessage()){
            		// Validation runs before the throttle check, so an invalid form shows its
            		// message on every tap.
            		return;
            	}
            	
            	// A false result from ButtonUtil.isFastClick ends the click without sending a
            	// request.
            	if(!ButtonUtil.isFastClick()){
            		return;
            	}
            	
            	TableInfo tInfo = new TableInfo();
            	tInfo.setMemberCode(memberCode);
            	tInfo.setKeyid(keyID);
            	tInfo.setEatByHimself(switchChecked);
            	// Prices and counts are sent only while the buffet switch is on. Otherwise
            	// TableInfo carries just the member code, key id and the false flag.
            	if(switchChecked){
            		tInfo.setAdultAmt(et_adult_cast.getText().toString().trim());
            		tInfo.setChildAmt(et_child_cast.getText().toString().trim());
            		tInfo.setAdults(tv_show_adultNumb.getText().toString());
            		tInfo.setChildren(tv_show_childNumb.getText().toString());
            	}
            	
            	// Only a success listener is passed, so the dialog closes only through that
            	// callback or the cancel button.
            	business.openTable(tInfo, new SuccessListener<Void>() {
					@Override
					public void onSuccess(Void object) {
						//刷新
						Intent refreshIntent = new Intent();
						// Any receiver registered for this action string is notified by the
						// broadcast.
						refreshIntent.setAction("action.refresh.tableManage");
						mContext.sendBroadcast(refreshIntent);
						
						if(operateType == OPENTABLE){
							String toastStr = mContext.getString(R.string.open_success);
		    				// The "XXX" placeholder in open_success is replaced with the table
		    				// name given to setOperateTableMessage.
		    				toastStr = toastStr.replace("XXX",tableName);
    						ToastView.show(toastStr,1000);
						}
						
						BuffetManageDialogView.this.dismiss();
					}
				});
        } else if (id == R.id.btn_cancel) {	//取消
                BuffetManageDialogView.this.dismiss();
        }
    }
    
    /**
     * 设置EditText 输入框监听
     * @param editText
     */
    private void setEditTextEmptyHint(final EditText editText){
    	editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each setText below re-enters this watcher, so a nested run normalises the new text
            // again and updates the total.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	//设置光标位置
            	editText.setSelection(s.length());
            	//判空
                if ("".equals(s.toString().trim())) {
                	// An emptied field becomes "0" with the cursor after it, so the field never
                	// stays blank.
                	editText.setText("0");
                	editText.setSelection(1);
                }

                //小数点后保留两位
                if (s.toString().contains(".")) {
                	// More than two digits after the dot are cut: "12.345" has its dot at index 2
                	// and three digits after it, so it becomes "12.34".
                	if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //去除第一位小数点
                if(s.toString().startsWith(".")){
                	// A leading dot is dropped, so ".5" becomes "5".
                	s = s.toString().substring(1,s.length());
                	editText.setText(s);
                    editText.setSelection(s.length());
                }
                //数字开头去除0
                if (s.toString().startsWith("0")
                		&& s.toString().trim().length() > 1) {
                	// A leading zero is dropped unless a dot follows it, so "05" becomes "5" while
                	// "0.5" stays.
                	if(!".".equals(s.toString().substring(1, 2))){
                		s = s.subSequence(1, s.length());
                		editText.setText(s);
                		editText.setSelection(s.length());
                		// Returns early because the setText above already ran a nested pass that
                		// updated the total.
                		return;
                	}
                }
                showTotalCost();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }
    
}
