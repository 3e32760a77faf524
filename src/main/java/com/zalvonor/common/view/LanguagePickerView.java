/*
 * Shows a dialog with three language rows and marks the current one with a checkmark image. On
 * creation it inflates the layout, finds the rows and their check images, marks the stored
 * language and then wires the click handlers. When no language is stored yet, it works one out
 * from the device locale and saves it through LocalParamers. A row click moves the checkmark,
 * reports that language's LanguageEnum type code to the EditComfirmListener if one was given, and
 * closes the dialog.
 */
package com.zalvonor.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvonor.baselibrary.base.ArouterBaseActivity;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.common.R;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.EditComfirmListener;

import java.util.Locale;

/**
 * Description: 选择系统语言<br>
 */
public class LanguagePickerView extends Dialog implements View.OnClickListener{
    /**
     * Set from ArouterBaseActivity.context rather than from the context argument, and only by the
     * listener-taking constructor.
     */
    private Context mContext;

    private RelativeLayout rlCn,rlTw,rlEn;
    private ImageView ivCn,ivTw,ivEn;
    /**
     * Receives the chosen language's type code. It stays null with the two-argument constructor,
     * so clicks then only move the checkmark and dismiss.
     */
    private EditComfirmListener itemListener;
    public LanguagePickerView(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LanguagePickerView(Context context, EditComfirmListener itemListener, int themeResId){
        super(context, themeResId);
        this.mContext = ArouterBaseActivity.context;
        this.itemListener = itemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because findViewById only finds views once the
        // layout is set. initView must run before the other two steps, because both of them use
        // the views it fills in.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_picker);
        initView();
        getSystemLanguage();
        didItemSelected();
    }

    private void initView() {
        rlCn = findViewById(R.id.rl_cn);
        rlTw = findViewById(R.id.rl_tw);
        rlEn = findViewById(R.id.rl_en);
        ivCn = findViewById(R.id.iv_cn);
        ivTw = findViewById(R.id.iv_tw);
        ivEn = findViewById(R.id.iv_en);
    }

    /**
     * Each branch makes at most one check image visible and leaves the others as the layout
     * defines them.
     */
    private void getSystemLanguage() {
        String sytemLanguage = LocalParamers.shareInstance().getSytemLanguage();
        // Nothing stored yet: work out a default from the device locale and save it, so later
        // openings take the else branch.
        if(ValidateUtil.validateEmpty(sytemLanguage)){
            String language = Locale.getDefault().getLanguage();
            // For example, zh_CN saves the CN code, while zh_TW and zh_HK both save the TW code
            // and check the TW row. Any other Chinese region saves nothing and checks no row.
            if(language.equals("zh")){
                if(Locale.getDefault().getCountry().equals("CN")){
                    LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.CN.getTypeCode());
                    ivCn.setVisibility(View.VISIBLE);
                }else if(Locale.getDefault().getCountry().equals("TW")){
                    LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());
                    ivTw.setVisibility(View.VISIBLE);
                }else if(Locale.getDefault().getCountry().equals("HK")){
                    LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.TW.getTypeCode());
                    ivTw.setVisibility(View.VISIBLE);
                }
            }else if(language.equals("en")){
                LocalParamers.shareInstance().saveSystemLanguage(LanguageEnum.US.getTypeCode());
                ivEn.setVisibility(View.VISIBLE);
            }
        }else{
            // A stored code that matches none of the three enum values leaves every row unchecked.
            if(sytemLanguage.equals(LanguageEnum.TW.getTypeCode())){
                ivTw.setVisibility(View.VISIBLE);
            }else if(sytemLanguage.equals(LanguageEnum.US.getTypeCode())){
                ivEn.setVisibility(View.VISIBLE);
            }else if(sytemLanguage.equals(LanguageEnum.CN.getTypeCode())){
                ivCn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All three handlers share one pattern: show one check image, hide the other two, notify the
     * listener, then dismiss. This way the dialog closes even when no listener is set.
     */
    private void didItemSelected() {
        this.rlCn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCn.setVisibility(View.VISIBLE);
                ivTw.setVisibility(View.GONE);
                ivEn.setVisibility(View.GONE);
                if(itemListener!=null){
                    itemListener.doComfirm(LanguageEnum.CN.getTypeCode());
                }
                dismiss();
            }
        });
        this.rlTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCn.setVisibility(View.GONE);
                ivTw.setVisibility(View.VISIBLE);
                ivEn.setVisibility(View.GONE);
                if(itemListener!=null){
                    itemListener.doComfirm(LanguageEnum.TW.getTypeCode());
                }
                dismiss();
            }
        });
        this.rlEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCn.setVisibility(View.GONE);
                ivTw.setVisibility(View.GONE);
                ivEn.setVisibility(View.VISIBLE);
                if(itemListener!=null){
                    itemListener.doComfirm(LanguageEnum.US.getTypeCode());
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
