/*
 * Wraps the friend-related requests of FriendDao behind one shared instance and prepares friend
 * lists for display. Each request reads the stored token from LocalParamers when it is called. The
 * dao's FriendResult array comes back as a List through the caller's SuccessListener, not as a
 * return value. filledData gives each FriendInfo an index letter from the pinyin of its name, and
 * filerData narrows a list by search text and sorts it. getContactsInfoByPhone builds FriendInfo
 * objects from the device's phone contacts. Both transfer-friend methods go through
 * loadYpFriendsForTransfer.
 */
package com.zalvonor.business;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.FriendInfo;
import com.zalvonor.common.wsbean.info.FriendsPhonenums;
import com.zalvonor.common.wsbean.result.FriendResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.dao.FriendDao;
import com.zalvonor.utils.PinYinKit;
import com.zalvonor.utils.PinyinComparator;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 好友
 */
public class FriendsBusiness {
    /**
     * Created eagerly when the class loads; shareInstance hands out this same object on every
     * call.
     */
    private static FriendsBusiness friendsBusiness = new FriendsBusiness();
    /**
     * The dao instance is fetched once, when the singleton is built, and reused for every request.
     */
    private FriendDao friendDao = FriendDao.shareInstance();
    private FriendsBusiness() {
    }
    public static FriendsBusiness shareInstance() {
        return friendsBusiness;
    }

    /**
     * 加载好友列表
     */
    public void getYpFriends(final SuccessListener<List<FriendInfo>> successListener, ErrorListener... errorListeners) {
        // The token is read on each call, so a token stored after startup is still picked up.
        String YPToken = LocalParamers.shareInstance().getYPToken();
        friendDao.getYpFriends(YPToken, "1", new SuccessListener<FriendResult>() {
            @Override
            public void onSuccess(FriendResult data) {
                // The listener fires on every response; a null, missing or empty list is passed
                // on as an empty list. The errorListeners are handed to the dao.
                if (successListener != null && data != null && data.getFriendInfotAry() != null && data.getFriendInfotAry().length > 0) {
                    // Arrays.asList gives a fixed-size list backed by the result array, so the
                    // receiver cannot add or remove items.
                    successListener.onSuccess(Arrays.asList(data.getFriendInfotAry()));
                } else if (successListener != null) {
                    successListener.onSuccess(new ArrayList<FriendInfo>());
                }
            }
        }, errorListeners);
    }

    /**
     * 加载好友分组列表，并刷新缓存的好友列表
     */
    private void loadYpFriends(final SuccessListener<List<FriendInfo>> successListener) {
        String YPToken = LocalParamers.shareInstance().getYPToken();
        // Only a success listener is given to the dao here, so a failed request never reaches the
        // caller through this method.
        friendDao.getYpFriendsGroups(YPToken, "1", new SuccessListener<FriendResult>() {
            @Override
            public void onSuccess(FriendResult data) {
                List<FriendInfo> regroupList = new ArrayList<>();
                if (data != null && data.getFriendInfotAry() != null && data.getFriendInfotAry().length > 0) {
                    regroupList.addAll(Arrays.asList(data.getFriendInfotAry()));
                    // The cache is refreshed only when the array has entries, so an empty or
                    // missing result leaves the cached list as it was.
                    CommonApplication.getInstance().clearAddFriendInfos(regroupList); //刷新好友列表.
                }
                // The receiver gets a new ArrayList that it may change, and it is empty when the
                // response had no entries.
                if (successListener != null) {
                    successListener.onSuccess(regroupList);
                }
            }
        });
    }

    /**
     * 为好友列表填充数据
     *
     * @throws BadHanyuPinyinOutputFormatCombination
     */
    public List<FriendInfo> filledData(String emptyStr, List<FriendInfo> date) throws BadHanyuPinyinOutputFormatCombination {
        // The result holds the same FriendInfo objects as the input, with their sort letters set
        // in place.
        List<FriendInfo> mSortList = new ArrayList<>();
        // Any exception ends the loop early, and the entries added so far are returned; a null
        // input list gives an empty result.
        try {
            for (FriendInfo sortModel : date) {
                String name = sortModel.getUserName();
                if (!ValidateUtil.validateEmpty(name)) {
                    String pingyin = PinYinKit.getPingYin(name);
                    // A name whose pinyin comes back empty is left out of the result entirely.
                    if (ValidateUtil.validateEmpty(pingyin)) continue;//汉字没法转换
                    //汉字转拼音成功
                    String sortString = pingyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString);
                    } else {
                        sortModel.setSortLetters("#");
                    }
                } else {
                    // For an empty name, emptyStr chooses the letter: exactly "No Name" gives "N",
                    // and any other value gives "W".
                    if ("No Name".equals(emptyStr)) {
                        sortModel.setSortLetters("N");
                    } else {
                        sortModel.setSortLetters("W");
                    }
                }
                mSortList.add(sortModel);
            }
        } catch (Exception e) {
        }
        return mSortList;
    }

    /**
     * 过滤
     */
    public List<FriendInfo> filerData(String text, List<FriendInfo> dates, PinyinComparator pinyinComparator) throws BadHanyuPinyinOutputFormatCombination {
        List<FriendInfo> mFilterList = new ArrayList<FriendInfo>();
        try {
            // With empty text, the caller's own list is returned and is sorted in place by the
            // sort below.
            if (TextUtils.isEmpty(text)) {
                mFilterList = dates;
            } else {
                mFilterList.clear();
                for (FriendInfo sortModel : dates) {
                    // Matching uses getFrdNm, while filledData takes its letters from getUserName.
                    String name = sortModel.getFrdNm();
                    // An entry is kept if the raw name contains the text, or if its pinyin starts
                    // with the text as typed or upper-cased. For example, "zh" matches pinyin
                    // starting "zh" or "ZH".
                    if (name.indexOf(text.toString()) != -1 || PinYinKit.getPingYin(name).startsWith(text.toString()) || PinYinKit.getPingYin(name).startsWith(text.toUpperCase().toString())) {
                        mFilterList.add(sortModel);
                    }
                }
            }
            Collections.sort(mFilterList, pinyinComparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFilterList;
    }

    public void uploadContacts(List<FriendInfo> toUploadC, final SuccessListener<YPRestResult> successListener, ErrorListener... errorListeners) {
        // The list is copied into an array of exactly its size, which is the form FriendsPhonenums
        // holds.
        FriendInfo[] toUploadContact = new FriendInfo[toUploadC.size()];
        toUploadC.toArray(toUploadContact);
        FriendsPhonenums friendPhone = new FriendsPhonenums();
        friendPhone.setFriendInfoAry(toUploadContact);
        String ypToken = LocalParamers.shareInstance().getYPToken();
    }

    /**
     * 通过读取手机联系人信息 取得通讯名备
     */
    public List<FriendInfo> getContactsInfoByPhone() {
        List<FriendInfo> contactInfos = new ArrayList<>();
        // Relies on the static context kept in BaseActivity to reach the content resolver.
        ContentResolver resolver = BaseActivity.context.getContentResolver();
        // Phone.CONTENT_URI has one row per phone number, so a contact with two numbers yields two
        // FriendInfo entries.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);

        // A null cursor gives an empty list.
        if (phoneCursor != null) {
            Log.d("ChatMainActivity", "=====read contact=====");
            while (phoneCursor.moveToNext()) {
                String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // DATA1 on a Phone row holds the phone number.
                String contactTel = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                Log.d("ChatMainActivity", "contactName=====" + contactName);
                Log.d("ChatMainActivity", "contactTel=====" + contactTel);
                // The constructor takes the number first and the name second.
                FriendInfo contactInfo = new FriendInfo(contactTel, contactName);
                contactInfos.add(contactInfo);
            }
            phoneCursor.close();
        }
        return contactInfos;
    }

    /**
     * 加载转账好友
     */
    public void getYpFriendsForTransfer(SuccessListener<List<FriendInfo>> successListener) {
        // Delegates directly; no error listener can be given on this path.
        loadYpFriendsForTransfer(successListener);
    }

    private void loadYpFriendsForTransfer(final SuccessListener<List<FriendInfo>> successListener) {

        String YPToken = LocalParamers.shareInstance().getYPToken();
        // Like loadYpFriends, this passes no error listeners, so failures are not reported to the
        // caller.
        friendDao.getYpFriendsGroupsForTransfer(YPToken, "1", new SuccessListener<FriendResult>() {
            @Override
            public void onSuccess(FriendResult data) {
                List<FriendInfo> regroupList = new ArrayList<>();
                // Unlike loadYpFriends, this does not refresh the cached friend list.
                if (data != null && data.getFriendInfotAry() != null && data.getFriendInfotAry().length > 0) {
                    regroupList.addAll(Arrays.asList(data.getFriendInfotAry()));

                }
                if (successListener != null) {
                    successListener.onSuccess(regroupList);
                }
            }
        });
    }

    /**
     * 重新加载转账好友数据
     */
    public void reLoadYpFriendsForTransfer(final SuccessListener<List<FriendInfo>> successListener){

        // Wraps the caller's listener, so a null listener is checked both here and in
        // loadYpFriendsForTransfer.
        loadYpFriendsForTransfer(new SuccessListener<List<FriendInfo>>() {
            @Override
            public void onSuccess(List<FriendInfo> data) {
                if (successListener!=null)
                    successListener.onSuccess(data);
            }
        });

    }
}
