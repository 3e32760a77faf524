/*
 * Wraps the YoCashDao calls for the YoCash wallet features in a single shared instance, adding the
 * token stored in LocalParamers to most requests and passing the reply to the caller's listener
 * only when that listener is not null. Two loaders fill the app-wide cache on CommonApplication:
 * one stores the anywhere-cash result and one stores the list of YoCashInfo payment ways. The two
 * bind methods read that cached list, flip the opened flag of one way and write the list back, so
 * loadPersonYoCash must fill the cache before a bind reply arrives. The remaining methods only
 * forward requests and replies.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.BindUpmpCardInfo;
import com.zalvonor.common.wsbean.info.FriendsPhonenums;
import com.zalvonor.common.wsbean.info.ReqYoBdYpInfo;
import com.zalvonor.common.wsbean.info.YoCashInfo;
import com.zalvonor.common.wsbean.info.YocashPayInfo;
import com.zalvonor.common.wsbean.result.AnywhereCashResult;
import com.zalvonor.common.wsbean.result.BindUpmpCardResult;
import com.zalvonor.common.wsbean.result.GetYocashResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YoCashTransactionResult;
import com.zalvonor.dao.YoCashDao;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YoCashBusiness {
    /**
     * Created eagerly when the class loads, so shareInstance always returns this same object and
     * no locking is needed.
     */
    private static YoCashBusiness yoCashBusiness = new YoCashBusiness() ;
    private YoCashDao yoCashDao = YoCashDao.shareInstance() ;

    private YoCashBusiness(){

    }
    public static YoCashBusiness shareInstance(){
        return yoCashBusiness ;
    }

  /**
   * The reply is cached in CommonApplication before the caller is notified, so a listener that
   * reads the cache sees the new value; no token check is made, and on a network error neither the
   * cache nor the caller is touched.
   */
  public void loadAnywhereToMemory(final SuccessListener<AnywhereCashResult> success){
      String token = LocalParamers.shareInstance().getYPToken() ;

      yoCashDao.getPersonAnywhereCash(token, new SuccessListener<AnywhereCashResult>() {
          @Override
          public void onSuccess(AnywhereCashResult response) {

              // The reply is stored even when it is null.
              CommonApplication.getInstance().setAnywhereCashResult(response);
              if (success != null){
                  success.onSuccess(response);
              }
          }
      }, new ErrorListener() {
          @Override
          public void onError(NetWorkError e) {

          }
      }) ;
  }
  public void loadPersonYoCash(){
      String token = LocalParamers.shareInstance().getYPToken() ;
      // With no stored token the method returns before any request is made, and the cached list
      // stays unchanged.
      if (ValidateUtil.validateEmpty(token)){
          return  ;
      }
      yoCashDao.getPersonYoCash(token, new SuccessListener<GetYocashResult>() {
          @Override
          public void onSuccess(GetYocashResult response) {
            // A missing or zero-length array keeps the previous cache rather than clearing it;
            // Arrays.asList gives a fixed-size list backed by the reply's array.
            if(response != null && response.getYoCashInfo() != null && response.getYoCashInfo().length > 0) {
                    List<YoCashInfo> infoList = Arrays.asList(response.getYoCashInfo());
                    CommonApplication.getInstance().setYocashInfo(infoList);
            }
          }
      }, new ErrorListener() {
          @Override
          public void onError(NetWorkError e) {

          }
      });
  }

    /**
     * 扫码绑定第三方支付按钮
     * @param wayCode 快捷方式代码
     */
  public void bindPersonYoCash(final String wayCode, final SuccessListener<Void> success){
      final String token = LocalParamers.shareInstance().getYPToken() ;
      // Once the server confirms, the cached way whose code matches wayCode has its hasOpened flag
      // inverted, and the caller is then told the bind finished.
      yoCashDao.bindPersonYoCash(token, wayCode, new SuccessListener<YPRestResult>() {
          @Override
          public void onSuccess(YPRestResult response) {
                //request cacheData
              List<YoCashInfo> yocashData = CommonApplication.getInstance().getYocashInfo();
              // The new ArrayList holds the same YoCashInfo references, so the flag change below
              // is also visible through the old cached list; a new list object is then stored on
              // CommonApplication.
              List<YoCashInfo> tempOptions = new ArrayList<YoCashInfo>();
              tempOptions.addAll(yocashData);
              int i = 0;
              for(YoCashInfo yocashInfo : tempOptions){
                  if(yocashInfo.getWayCd().equals(wayCode)){
                      // Example: with cached codes A, B and C and wayCode B, i reaches 1, B's flag
                      // goes from false to true, and B is put back at index 1, so the order is
                      // unchanged.
                      yocashInfo.setHasOpened(!yocashInfo.getHasOpened());
                      tempOptions.remove(i);
                      tempOptions.add(i,yocashInfo);
                      // The loop ends right after the list is changed, because advancing the
                      // for-each over tempOptions after remove and add would throw
                      // ConcurrentModificationException; only the first match is toggled, and with
                      // no match the list is stored unchanged.
                      break;
                  }
                  i++;
              }
              CommonApplication.getInstance().setYocashInfo(tempOptions);
              if (success != null){
                  // The caller receives null, which only signals completion.
                  success.onSuccess(null);
              }
          }
      },new ErrorListener() {
          @Override
          public void onError(NetWorkError e) {

          }
      });
  }

    /**
     * Applies the same cache toggle as bindPersonYoCash, but to the entry whose way code equals
     * the fixed "001", and the caller receives the server's BindUpmpCardResult.
     */
    public void bindUmpCard(BindUpmpCardInfo bindUmpCardInfo , final SuccessListener<BindUpmpCardResult> success){
        final String token = LocalParamers.shareInstance().getYPToken() ;
        yoCashDao.bindUmpCard(token, bindUmpCardInfo, new SuccessListener<BindUpmpCardResult>() {
            @Override
            public void onSuccess(BindUpmpCardResult response) {
                    //request cacheData
                    List<YoCashInfo> yocashData = CommonApplication.getInstance().getYocashInfo();
                    List<YoCashInfo> tempOptions = new ArrayList<YoCashInfo>();
                    tempOptions.addAll(yocashData);
                    int i = 0;
                    for(YoCashInfo yocashInfo : tempOptions){
                        if(yocashInfo.getWayCd().equals("001")){
                            yocashInfo.setHasOpened(!yocashInfo.getHasOpened());
                            tempOptions.remove(i);
                            tempOptions.add(i,yocashInfo);
                            break;
                        }
                        i++;
                    }
                    CommonApplication.getInstance().setYocashInfo(tempOptions);
                    if (success != null){
                        success.onSuccess(response);
                    }
            }
        },new ErrorListener() {
            @Override
            public void onError(NetWorkError e) {
            }
        });
    }

    /**
     * 第三方支付失败结果返回
     * @param ordCode
     */
    public void faillPay(String ordCode){
       // Both listeners are empty, so the caller learns nothing about the outcome of this request.
       yoCashDao.failPay(ordCode, new SuccessListener<YPRestResult>() {
           @Override
           public void onSuccess(YPRestResult response) {

           }
       }, new ErrorListener() {
           @Override
           public void onError(NetWorkError e) {

           }
       });
    }

  /**
   * Here and in the methods below, the DAO gets only a success listener, and none of these methods
   * touch the cache.
   */
  public void askYobuddyYopoint(ReqYoBdYpInfo info ,final SuccessListener<YPRestResult> success){
      String token = LocalParamers.shareInstance().getYPToken() ;

      yoCashDao.askYobuddyYopoint(token, info, new SuccessListener<YPRestResult>() {
          @Override
          public void onSuccess(YPRestResult response) {
              if(null!=success){
                  success.onSuccess(response);
              }
          }
      });
  }

    public void getCommonpay(YocashPayInfo yocashPayInfo,final SuccessListener<YoCashTransactionResult> success){
        String token = LocalParamers.shareInstance().getYPToken() ;

        yoCashDao.getCommonpay(token, yocashPayInfo, new SuccessListener<YoCashTransactionResult>() {
            @Override
            public void onSuccess(YoCashTransactionResult response) {
                 if(null!=success){
                     success.onSuccess(response);
                 }
            }
        });
    }

    public void sendToFriend(String sendTo ,String cash,final SuccessListener<YPRestResult> success){

        // Unlike the other calls, this one reads and sends no token.
        yoCashDao.sendToFriend(sendTo,  cash,new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                    if(null!=success){
                        success.onSuccess(response);
                    }
            }
        });
    }
    /**
     * 发送给好友后展示最近联系人 ， 还有最后获得的钱
     * @param lastcommbuddy
     * @param lastamountorpoint
     * @param success
     */
    public void showLastSendPayPage(String lastcommbuddy ,String lastamountorpoint,final SuccessListener<YoCashTransactionResult> success){
         String token = LocalParamers.shareInstance().getYPToken() ;

        yoCashDao.showLastSendPayPage(token,lastcommbuddy,  lastamountorpoint,new SuccessListener<YoCashTransactionResult>() {
            @Override
            public void onSuccess(YoCashTransactionResult response) {
                if(null!=success){
                    success.onSuccess(response);
                }
            }
        });
    }
    /**
     * 发送给尤泛
     * @param amount
     * @param success
     */
    public void sendToCashToYofan(String mbrCd , String amount,final SuccessListener<YPRestResult> success){
        String token = LocalParamers.shareInstance().getYPToken() ;

        yoCashDao.sendToCashToYofan(token,mbrCd ,amount, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
                if(null!=success){
                    success.onSuccess(response);
                }
            }
        });
    }
    public void recommentsfriends(FriendsPhonenums friendsPhonenums,final SuccessListener<YPRestResult> success){
        String token = LocalParamers.shareInstance().getYPToken() ;

        yoCashDao.recommentsfriends(token, friendsPhonenums, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult response) {
               if(null!=success){
                   success.onSuccess(response);
               }
            }
        });
    }

}
