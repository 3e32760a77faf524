/*
 * Manages the signed-in user's account by reading the token from LocalParamers, sending requests
 * through AccountDao, and on success mirroring results into PersonAccDB, LocalParamers flags and
 * the in-memory cache on CommonApplication. getAccountInfo serves the cached PersonAccInfo and
 * falls back to loadAccountToMemory only when that cache is empty. loadAccountToMemory refreshes
 * from the server, and when the server returns nothing or fails it uses the locally stored bean
 * instead. The password methods keep the local created, activated, password and logout values in
 * step with server calls. setUserIcon chooses between a bundled avatar drawable and a remote
 * image.
 */
package com.zalvonor.business;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.PersonAccDB;
import com.zalvonor.common.localstore.localbean.PersonAccBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ActiveAcctInfo;
import com.zalvonor.common.wsbean.info.PersonAccInfo;
import com.zalvonor.common.wsbean.info.PwdInfo;
import com.zalvonor.common.wsbean.info.ReportInfo;
import com.zalvonor.common.wsbean.result.AppMertResult;
import com.zalvonor.common.wsbean.result.GetPersonAccResult;
import com.zalvonor.common.wsbean.result.ManagementResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.AccountDao;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.utils.ImageUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AccountBusiness {
    private LocalParamers localParamers=LocalParamers.shareInstance();
    private AccountDao accountDao=AccountDao.shareInstance();
    /**
     * A single instance is created when the class loads, and shareInstance returns it, so every
     * caller shares the same dao and LocalParamers references.
     */
    private static AccountBusiness accountBusiness=new AccountBusiness();
    public static AccountBusiness shareInstance(){
        return accountBusiness;
    }
    private AccountBusiness(){}
    /**
     * Returns the cached account at once when present and otherwise fetches it. The error
     * listeners are handed to loadAccountToMemory, which does not use them because it turns every
     * failure into a success carrying the stored copy.
     */
    public void getAccountInfo(SuccessListener<PersonAccInfo> success,ErrorListener...errorListener){
        PersonAccInfo info=CommonApplication.getInstance().getPersonAccInfo();
        if(info!=null){
            if(success!=null)
                success.onSuccess(info);
        }else
            loadAccountToMemory(success, errorListener);
    }
    /**
     * Reads the one stored PersonAccBean first, so any fields not copied here keep their stored
     * values. It then persists the bean and updates the in-memory cache, so later getAccountInfo
     * calls skip the network.
     */
    public void saveAccountToDb(PersonAccInfo info){
        Log.i("saveAccountToDb","==========toDb========");
        PersonAccBean bean=PersonAccDB.shareInstance().getPersonAccBean();
        bean.setBarCode(info.getBarCode());
        bean.setBdate(info.getBdate());
        bean.setCountryCode(info.getCountryCode());
        bean.setImgUrl(info.getImgUrl());
        bean.setNkName(info.getNkName());
        bean.setPhoneCode(info.getPhoneCode());
        bean.setRateYoPoint(info.isRateYoPoint());
        bean.setSex(info.getSex());
        bean.setYobd(info.getYobd());
        bean.setYp(info.getYp());
        PersonAccDB.shareInstance().addOrUpdate(bean);
        CommonApplication.getInstance().setPersonAccInfo(info);
    }
    public void loadAccountToMemory(final SuccessListener<PersonAccInfo> success,ErrorListener...errorListener){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.getAccountInfo(token,new SuccessListener<GetPersonAccResult>() {
            @Override
            public void onSuccess(GetPersonAccResult response) {
                // A null response, or one with no account data, is handled like a failure: the
                // stored bean is converted and served instead. As a result, success is reached in
                // every outcome that calls back.
                if(response!=null&&response.getPersonAccInfo()!=null){
                    saveAccountToDb(response.getPersonAccInfo());
                    if(success!=null)
                        success.onSuccess(response.getPersonAccInfo());
                }else{
                    PersonAccBean bean=PersonAccDB.shareInstance().getPersonAccBean();
                    CommonApplication.getInstance().setPersonAccInfo(bean.toPersonAccInfo());
                    if(success!=null)
                        success.onSuccess(bean.toPersonAccInfo());
                }
            }
        },new ErrorListener(){

            // Network errors also fall back to the stored bean and report it as a success, so the
            // caller's error listeners are never invoked from this method.
            @Override
            public void onError(NetWorkError netWorkError) {
                PersonAccBean bean=PersonAccDB.shareInstance().getPersonAccBean();
                CommonApplication.getInstance().setPersonAccInfo(bean.toPersonAccInfo());
                if(success!=null)
                    success.onSuccess(bean.toPersonAccInfo());
            }
        });
    }
    /**
     * No listener is passed, so the outcome of this request is never reported to anyone.
     */
    public void autoMerchantFans(String merCode){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.autoMerchantFans(token,merCode,null);
    }
    /**
     * Only a success listener is given to the dao here, so failures are not forwarded to the
     * caller.
     */
    public void  addFans(String merCode,final SuccessListener<YPRestResult> success){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.addFans(token,merCode,new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                    success.onSuccess(response);
            }
        });
    }
    public void decreaseFans(String merCode,final SuccessListener<YPRestResult> success,ErrorListener...errorListeners){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.decreaseFans(token,merCode,new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                    success.onSuccess(response);
            }
        },errorListeners);
    }
    /**
     * Sends an update only when the new name is non-null and differs from the current one. For
     * example, "a.png" against a stored "a.png" does nothing and success is never called.
     * personAccInfo must be non-null and is modified in place before the request.
     */
    public void updateAccountLogoFileName(String newFileName,PersonAccInfo personAccInfo,SuccessListener<Void> successListener){
        if(newFileName!=null&&!newFileName.equals(personAccInfo.getImgUrl())){
            personAccInfo.setImgUrl(newFileName);
            updateAccountInfo(personAccInfo,successListener);
        }
    }
    /**
     * Puts a time-based file name and PNG bytes onto info before uploading. info stays changed
     * even if the upload fails, and no listener sees the result.
     */
    public void updateAccountLogo(Bitmap bitmap,PersonAccInfo info){
        info.setImgUrl(ImageUtil.createImageNameByCurrentTime());
        info.setImageByte(ImageUtil.Bitmap2BytesPNG(bitmap));
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.updatePersonAccountLogo(token, info, null);
    }
    /**
     * After the server accepts the change, only the birth date, sex, nickname and image URL are
     * written to the stored bean. The cached PersonAccInfo on CommonApplication is not reassigned
     * here.
     */
    public void updateAccountInfo(final PersonAccInfo personAccInfo,final SuccessListener<Void> success,ErrorListener... errorListener){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.updatePersonAccountInfo(token, personAccInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                PersonAccBean bean=PersonAccDB.shareInstance().getPersonAccBean();
                bean.setBdate(personAccInfo.getBdate());
                bean.setSex(personAccInfo.getSex());
                bean.setNkName(personAccInfo.getNkName());
                bean.setImgUrl(personAccInfo.getImgUrl());
                PersonAccDB.shareInstance().addOrUpdate(bean);
                if(success!=null)
                    success.onSuccess(null);
            }
        },errorListener);
    }


    /**
     * 是否已注册(是否手机绑定)
     */
    public boolean hadRegisted(){
        // Registration is judged only from the locally stored bound phone number. A null or empty
        // value counts as not registered.
        String bindPhoneNum= LocalParamers.shareInstance().getBindPhoneNum();
        if(bindPhoneNum!=null&&!bindPhoneNum.equals("")){
            return true;
        }else
            return false;
    }
    /**
     * Unregistered users get no callback at all, so callers must not wait on success in that case.
     */
    public void  isManager(final SuccessListener<Boolean> success) {
        if (this.hadRegisted()) {
             loadIsManagerToMemory(success);
        }
    }
    /**
     * Always queries the server and never reads the cached flag. A non-empty merchant array means
     * manager. For example, a length of 0 or a null array gives false, and the result is stored on
     * CommonApplication before the callback runs.
     */
    private void loadIsManagerToMemory(final SuccessListener<Boolean> success){
            String token = LocalParamers.shareInstance().getYPToken();
            ReportInfo reportInfo = new ReportInfo();
            accountDao.getManagerMert(token, reportInfo, new SuccessListener<AppMertResult>() {
                @Override
                public void onSuccess(AppMertResult response) {
                    Boolean isManager = false;
                    if (response.getAppMertInfos() != null && response.getAppMertInfos().length > 0) {
                        isManager = true;
                    }
                    CommonApplication.getInstance().setAccountIsManager(isManager);
                    if (success != null)
                        success.onSuccess(isManager);
                }
            });
    }
    /**
     * getLocalDefaultUserIconResId returns a positive id when a bundled drawable matches.
     * Otherwise it returns -1, and the URL is passed to ImageLoader with the user-logo display
     * options.
     */
    public void setUserIcon(String imgUrl,ImageView user_icon){
        int resId=getLocalDefaultUserIconResId(imgUrl);
        if(resId>0){
            user_icon.setImageResource(resId);
        }else
         ImageLoader.getInstance().displayImage(imgUrl, user_icon, ImageOptionsUtil.getUserLogoImageOptions());
    }
    /**
     * This call uses no listener, so its outcome is not observed.
     */
    public void appMarkSentYp(){
            String token=LocalParamers.shareInstance().getYPToken();
            accountDao.appMarkSentYp(token,null);
    }
    /**
     * On success this marks the password as both created and activated and saves the new password
     * and email locally. deactivatePwd later compares input against that saved password.
     */
    public void newLoginPwd(final PwdInfo pwdInfo,final SuccessListener<Void> success,ErrorListener...errorListener){
            String token=LocalParamers.shareInstance().getYPToken();
            accountDao.newLoginPwd(token, pwdInfo, new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult response) {
                    localParamers.saveIsCreatePwd(true);
                    localParamers.saveIsActivitedPwd(true);
                    localParamers.saveLocalAccountLoginPwd(pwdInfo.getChangePwd());
                    localParamers.saveLocalAccountEmail(pwdInfo.getUserMail());
                    if(success!=null)
                        success.onSuccess(null);
                }
            },errorListener);
    }
    /**
     * Checks loginPwd against the locally saved password without asking the server. An empty saved
     * password always fails the check. On a mismatch the error listener receives null instead of a
     * NetWorkError, so listeners must accept a null argument. loginPwd must be non-null.
     */
    public void deactivatePwd(String loginPwd,SuccessListener<Void> success,ErrorListener errorListener){
            String localPwd=localParamers.getLocalAccountLoginPwd();
            if(!"".equals(localPwd)&&loginPwd.equals(localPwd)){
                localParamers.saveIsActivitedPwd(false);
                if(success!=null)
                    success.onSuccess(null);
            }else{
                if(errorListener!=null)
                    errorListener.onError(null);
            }
    }
    /**
     * Turns the activated flag back on with no password check, unlike deactivatePwd.
     */
    public void activatePwd(){
            localParamers.saveIsActivitedPwd(true);
    }
    /**
     * Updates only the saved password and email. The created and activated flags keep their
     * current values.
     */
    public void changeLoginPwd(final PwdInfo pwdInfo,final SuccessListener<Void> success,ErrorListener...errorListener){
            String token=LocalParamers.shareInstance().getYPToken();
            accountDao.changeLoginPwd(token, pwdInfo, new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult response) {
                    localParamers.saveLocalAccountLoginPwd(pwdInfo.getChangePwd());
                    localParamers.saveLocalAccountEmail(pwdInfo.getUserMail());
                    if(success!=null)
                        success.onSuccess(null);
                }
            },errorListener);
    }
    /**
     * The token is sent both as the request token and as the phoneIm field, together with the
     * saved city code. On success the logout flag is cleared and the password used is saved
     * locally.
     */
    public void login(final String loginPwd,final SuccessListener<Void> success,ErrorListener...errorListener){
            String phoneToken=LocalParamers.shareInstance().getYPToken();
            String cityCode=LocalParamers.shareInstance().getCityCode();
            ActiveAcctInfo activeAcctInfo=new ActiveAcctInfo();
            activeAcctInfo.setLoginPwd(loginPwd);
            activeAcctInfo.setPhoneIm(phoneToken);
            activeAcctInfo.setCityCode(cityCode);
            accountDao.login(phoneToken,activeAcctInfo,new SuccessListener<YPRestResult>() {
                @Override
                public void onSuccess(YPRestResult response) {
                    localParamers.saveAccountLogoutFlag(false);
                    localParamers.saveLocalAccountLoginPwd(loginPwd);
                    if(success!=null)
                        success.onSuccess(null);
                }
            },errorListener);
    }
    /**
     * Only the remark text of the response reaches the caller.
     */
    public void resetPassword(final SuccessListener<String> success,ErrorListener...errorListener){
        String token=LocalParamers.shareInstance().getYPToken();
        accountDao.resetPassword(token, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(success!=null)
                   success.onSuccess(response.getRmk());
            }
        },errorListener);
    }
    /**
     * Routes the user based on the local logout flag. When not logged out, it signs in to
     * management by token and calls forwardManagePage only after that sign-in succeeds. When
     * logged out, it calls forwardLogin immediately.
     */
    public void managerPageForward(final SuccessListener<Void> forwardManagePage,SuccessListener<Void> forwardLogin){
        if(!localParamers.getLogoutFlag(false)) {
            ManagementBusiness.shareInstance().managementLoginByTokenId(new SuccessListener<ManagementResult>() {
                @Override
                public void onSuccess(ManagementResult response) {
                    if (forwardManagePage != null)
                        forwardManagePage.onSuccess(null);
                }
            });
        }else{
            if(forwardLogin!=null)
                forwardLogin.onSuccess(null);
        }
    }
    /**
     * Maps an image URL to a bundled drawable. Null, empty, or exactly "man129" returns the
     * default, and otherwise the first URL containing "Avatar_N.png" or "avatar_N.png" for N from
     * 1 to 11 wins. For example, "img/Avatar_10.png" does not contain "Avatar_1.png" because "0"
     * follows the "1", so it reaches the avatar_10 check. Any other casing or name returns -1.
     */
    public int getLocalDefaultUserIconResId(String imgUrl){
        Log.d("AccountBusiness","imgUrl===="+imgUrl);
        if(imgUrl==null||"".equals(imgUrl)||"man129".equals(imgUrl))
            return R.drawable.man129;
        if(imgUrl.indexOf("Avatar_1.png")>=0||imgUrl.indexOf("avatar_1.png")>=0)
            return R.drawable.avatar_1;
        if(imgUrl.indexOf("Avatar_2.png")>=0||imgUrl.indexOf("avatar_2.png")>=0)
            return R.drawable.avatar_2;
        if(imgUrl.indexOf("Avatar_3.png")>=0||imgUrl.indexOf("avatar_3.png")>=0)
            return R.drawable.avatar_3;
        if(imgUrl.indexOf("Avatar_4.png")>=0||imgUrl.indexOf("avatar_4.png")>=0)
            return R.drawable.avatar_4;
        if(imgUrl.indexOf("Avatar_5.png")>=0||imgUrl.indexOf("avatar_5.png")>=0)
            return R.drawable.avatar_5;
        if(imgUrl.indexOf("Avatar_6.png")>=0||imgUrl.indexOf("avatar_6.png")>=0)
            return R.drawable.avatar_6;
        if(imgUrl.indexOf("Avatar_7.png")>=0||imgUrl.indexOf("avatar_7.png")>=0)
            return R.drawable.avatar_7;
        if(imgUrl.indexOf("Avatar_8.png")>=0||imgUrl.indexOf("avatar_8.png")>=0)
            return R.drawable.avatar_8;
        if(imgUrl.indexOf("Avatar_9.png")>=0||imgUrl.indexOf("avatar_9.png")>=0)
            return R.drawable.avatar_9;
        if(imgUrl.indexOf("Avatar_10.png")>=0||imgUrl.indexOf("avatar_10.png")>=0)
            return R.drawable.avatar_10;
        if(imgUrl.indexOf("Avatar_11.png")>=0||imgUrl.indexOf("avatar_11.png")>=0)
            return R.drawable.avatar_11;
        return -1;
    }
    /**
     * The response is passed to the caller unchanged, and the error listeners go straight to the
     * dao.
     */
    public void checkTokenPersonAccount(ActiveAcctInfo activeAcctInfo,final SuccessListener<YPRestResult> success,ErrorListener...errorListeners){
          String token=LocalParamers.shareInstance().getYPToken();
          accountDao.checkTokenPersonAccount(token, activeAcctInfo, new SuccessListener<YPRestResult>() {
              @Override
              public void onSuccess(YPRestResult response) {
                  if(success!=null)
                      success.onSuccess(response);
              }
          },errorListeners);
    }
}
