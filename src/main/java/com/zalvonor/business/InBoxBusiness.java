/*
 * Wraps the inbox web calls in InBoxDao and keeps a copy of the mail list in the YpMessageDB local
 * table. Each network call first reads the current token from LocalParamers. Success is forwarded
 * only to a non-null listener, and errors go straight to the given ErrorListeners. getAllMailData
 * and getmsginfos pair the network with the local table. On failure they hand the error listener
 * the stored mails, split into gift and notify arrays by getMailResult, inside a NetWorkError.
 * loadNewMemberCardToLocal also sets the static CommonApplication.giftEmail flag on each
 * successful poll.
 */
package com.zalvonor.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.YpMessageDB;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.info.ResponseYpMessageInfo;
import com.zalvonor.common.wsbean.info.SearchTxInfo;
import com.zalvonor.common.wsbean.info.YpMessageInfo;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.result.YpDetailMsgResult;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.common.wsbean.result.YpMessageResult;
import com.zalvonor.dao.InBoxDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InBoxBusiness {
    /**
     * Created once when the class loads; the constructor is private, so shareInstance is the only
     * way to reach it.
     */
    private static InBoxBusiness inBoxBusiness = new InBoxBusiness();
    /**
     * The dao and db handles are fetched once and shared by every call on this instance.
     */
    private InBoxDao inBoxDao = InBoxDao.shareInstance();
    private YpMessageDB ypMessageDB = YpMessageDB.shareInstance();

    public static InBoxBusiness shareInstance() {
        return inBoxBusiness;
    }

    private InBoxBusiness() {
    }


    /**
     * 获取所有邮件列表
     *
     * @param listener
     * @param listeners
     */
    public void getAllMails(SuccessListener<YpMessageResult> listener, ErrorListener... listeners) {
        // The token is read on every call, so a token saved after login is used by the next
        // request.
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        // Unlike loadAllMemberCards, which makes the same dao call, this path writes nothing to
        // the local table.
        inBoxDao.getAllMails(ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, listeners);
    }

    /**
     * 获取所有数据
     *
     * @param success
     * @param error
     */
    public void getAllMailData(final SuccessListener<YpMessageResult> success, ErrorListener error) {
        // The stored mails are read synchronously first; the callbacks below capture this list and
        // may refill it later.
        final List<YpMessageInfo> allMembersCards = getAllLocalMails();

        // If the network fails and an error listener is given, the caller still gets the cached
        // mails split into gift and notify arrays; with a null error listener the failure is
        // silently dropped.
        ErrorListener memberError = new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                if (error != null) {
                    NetWorkError netWorkError1 = new NetWorkError(getMailResult(allMembersCards));
                    error.onError(netWorkError1);
                }
            }
        };

        // A non-empty local table asks only for new mails; an empty one downloads everything. For
        // example, 3 stored rows lead to loadNewMemberCardToLocal, and 0 rows lead to
        // loadAllMemberCards.
        if (allMembersCards.size() > 0) {
            loadNewMemberCardToLocal(new SuccessListener<List<YpMessageInfo>>() {
                @Override
                public void onSuccess(List<YpMessageInfo> data) {
                    // loadNewMemberCardToLocal saves the new mails before calling back, so
                    // re-reading the table returns the stored mails plus the new ones. With no new
                    // mails, the earlier snapshot is reused.
                    if (data.size() > 0) {
                        // Clearing first keeps the earlier snapshot from being counted twice after
                        // the re-read.
                        allMembersCards.clear();
                        allMembersCards.addAll(getAllLocalMails());
                        if (success != null) {
                            success.onSuccess(getMailResult(allMembersCards));
                        }
                    } else if (success != null) {
                        success.onSuccess(getMailResult(allMembersCards));
                    }
                }
            }, memberError);
        } else {
            loadAllMemberCards(new SuccessListener<List<YpMessageInfo>>() {
                @Override
                public void onSuccess(List<YpMessageInfo> data) {
                    if (success != null) {
                        // The list was empty on this path, so it becomes exactly the server list;
                        // it is filled only when a success listener exists.
                        allMembersCards.addAll(data);
                        success.onSuccess(getMailResult(allMembersCards));
                    }
                }
            }, memberError);
        }
    }


    /**
     * 邮件列表
     *
     * @param list
     * @return
     */
    private YpMessageResult getMailResult(List<YpMessageInfo> list) {
        // For an empty input neither setter is called, so the result keeps the default values of
        // its fields.
        YpMessageResult result = new YpMessageResult();
        List<YpMessageInfo> infosNotify = new ArrayList<>();
        List<YpMessageInfo> infosGift = new ArrayList<>();

        if (list.size() > 0) {
            for (YpMessageInfo info : list) {
                // Order within each bucket follows the input. For example, [gift A, notify B, gift
                // C] gives notify [B] and gift [A, C].
                if (info.isGiftFlag()) {
                    infosGift.add(info);
                } else {
                    infosNotify.add(info);
                }
            }

            result.setNotifyInfos(infosNotify.toArray(new YpMessageInfo[infosNotify.size()]));
            result.setGiftInfos(infosGift.toArray(new YpMessageInfo[infosGift.size()]));
        }
        return result;
    }

    /**
     * 从服务器获取最新的邮件列表
     *
     * @param listener
     * @param errorListeners
     */
    private void loadAllMemberCards(final SuccessListener<List<YpMessageInfo>> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.getAllMails(ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                // The listener always receives a list, which is empty when the response is
                // unusable.
                List<YpMessageInfo> list = new ArrayList<>();
                // Both arrays must be present. If either one is null, nothing is saved and the
                // listener gets an empty list, even if the other array had entries.
                if (data != null && data.getGiftInfos() != null && data.getNotifyInfos() != null) {
                    List<YpMessageInfo> infosNotify = Arrays.asList(data.getNotifyInfos());
                    List<YpMessageInfo> infosGift = Arrays.asList(data.getGiftInfos());
                    list.addAll(infosNotify);
                    list.addAll(infosGift);
                    // A full download is stored with the read flag set to true; new mails from
                    // loadNewMemberCardToLocal are stored with false.
                    saveYPMessageToLocalDB(list, true);
                }

                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取邮件新的数据并存储到数据库
     *
     * @param listener
     * @param errorListeners
     */
    public void loadNewMemberCardToLocal(final SuccessListener<List<YpMessageInfo>> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        // This uses getAllNewMails, unlike the full download, which uses getAllMails.
        inBoxDao.getAllNewMails(ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                List<YpMessageInfo> list = new ArrayList<YpMessageInfo>();
                List<YpMessageInfo> infosNotify = new ArrayList<>();
                List<YpMessageInfo> infosGift = new ArrayList<>();
                // Either array may be absent. Notify mails are added before gift mails, so the
                // combined list keeps that order.
                if (data.getNotifyInfos() != null) {
                    infosNotify.addAll(Arrays.asList(data.getNotifyInfos()));
                    list.addAll(infosNotify);
                }
                if (data.getGiftInfos() != null) {
                    infosGift.addAll(Arrays.asList(data.getGiftInfos()));
                    list.addAll(infosGift);
                }
                //只有新礼物邮件时标记giftEmail
                if (infosNotify.size() <= 0 && infosGift.size() > 0) {
                    CommonApplication.giftEmail = true;
                } else {
                    CommonApplication.giftEmail = false;
                }
                // Saving happens before the listener runs, so a caller that re-reads the table
                // sees the new rows; an empty list writes nothing.
                InBoxBusiness.this.saveYPMessageToLocalDB(list, false);
                if (listener != null) {
                    listener.onSuccess(list);
                }

            }
        }, errorListeners);
    }

    /**
     * 从数据库中获取所有的邮件列表
     *
     * @return
     */
    public List<YpMessageInfo> getAllLocalMails() {
        // The result is never null; a null or empty table read gives an empty list.
        List<YpMessageInfo> list = new ArrayList<>();
        // Each stored bean is converted back to the network type, so callers of this method only
        // handle YpMessageInfo.
        List<YpMessageBean> messageInfoBeen = ypMessageDB.getAll();
        if (messageInfoBeen != null && messageInfoBeen.size() > 0) {
            for (YpMessageBean bean : messageInfoBeen) {
                list.add(bean.toYpMessageInfo());
            }
        }
        return list;
    }

    /**
     * 保存邮件信息到数据库
     *
     * @param ypMessage
     * @param flag
     */
    private void saveYPMessageToLocalDB(List<YpMessageInfo> ypMessage, boolean flag) {
        // An empty input skips the database call entirely.
        if (ypMessage.size() > 0) {
            List<YpMessageBean> messageInfoBeen = new ArrayList<>();
            for (YpMessageInfo info : ypMessage) {
                YpMessageBean bean = new YpMessageBean(info);
                // The same read flag is applied to every bean in the batch.
                bean.setReadFlag(flag);
                messageInfoBeen.add(bean);
            }

            // All converted beans are written in one call rather than row by row.
            ypMessageDB.saveYPMessageToLocalDB(messageInfoBeen);
        }
    }

    /**
     * 更新数据库某条邮件的状态
     */
    public void updateLocalBean(YpMessageBean bean) {
        // This only updates the local table; no request reaches the server.
        ypMessageDB.updateByMsgId(bean);
    }


    /**
     * 删除信息
     *
     * @param removeInfo
     * @param listener
     * @param errorListeners
     */
    public void removeMsg(final RemoveInfo removeInfo, final SuccessListener<RemoveInfo> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.removeMsg(removeInfo, ypTokenId, new SuccessListener<RemoveInfo>() {
            @Override
            public void onSuccess(RemoveInfo data) {
                if (listener != null) {
                    //服务器端数据删除成功后,删除本地数据
                    if (removeInfo.getKeyids().length > 1) {
                        ypMessageDB.deleteList(Arrays.asList(removeInfo.getKeyids()));
                    } else if (removeInfo.getKeyids().length == 1) {
                        ypMessageDB.delete(removeInfo.getKeyids()[0]);
                    }

                    // The caller is notified after the local rows are removed, so a list it
                    // reloads from the table no longer shows them.
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }


    /**
     * 获取新邮件列表
     *
     * @param listener
     * @param errorListeners
     */
    public void getNewInBox(SuccessListener<List<YpMessageInfo>> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.getNewInBox(ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                if (listener != null) {
                    // Arrays.asList gives a fixed-size view of the response array, so the listener
                    // cannot add or remove items.
                    List<YpMessageInfo> list = Arrays.asList(data.getMsgInfos());
                    listener.onSuccess(list);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取所有邮件列表
     *
     * @param listener
     * @param errorListeners
     */
    public void getAllInBox(SuccessListener<List<YpMessageInfo>> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.getAllInBox(ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                if (listener != null) {
                    // This is also a fixed-size view of the response array. Unlike getAllMails,
                    // this path returns a flat list with no gift/notify split and writes nothing
                    // locally.
                    List<YpMessageInfo> list = Arrays.asList(data.getMsgInfos());
                    listener.onSuccess(list);
                }
            }
        }, errorListeners);
    }

    /**
     * 邮件详情
     *
     * @param msgId
     * @param listener
     * @param errorListeners
     */
    public void getMsgInfoByMsgId(String msgId, final SuccessListener<YpMessageInfoResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        // The token comes before msgId here, while removeMsg and responseMsg pass the request
        // object first.
        inBoxDao.getMsgInfoByMsgId(ypTokenId, msgId, new SuccessListener<YpMessageInfoResult>() {
            @Override
            public void onSuccess(YpMessageInfoResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 兑换优惠码
     *
     * @param redeemKey
     * @param mertId
     * @param listener
     * @param errorListeners
     */
    public void getRedeem(String redeemKey, String mertId, final SuccessListener<GetYoPointResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        // The token, redeem key and merchant id are sent together; the reply is forwarded without
        // change.
        inBoxDao.getRedeem(ypTokenId, redeemKey, mertId, new SuccessListener<GetYoPointResult>() {
            @Override
            public void onSuccess(GetYoPointResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 给该卖家发送新消息
     *
     * @param merybuddyId
     * @param msgContent
     * @param listener
     * @param errorListeners
     */
    public void sendYoBuddyMsg(String merybuddyId, String msgContent, final SuccessListener<YPRestResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.sendYoBuddyMsg(ypTokenId, merybuddyId, msgContent, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 根据票据号获取详细的消息结果
     *
     * @param msgTxId
     * @param listener
     * @param errorListeners
     */
    public void getDetailMsgByToken(String msgTxId, final SuccessListener<YpDetailMsgResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.getDetailMsgByToken(ypTokenId, msgTxId, new SuccessListener<YpDetailMsgResult>() {
            @Override
            public void onSuccess(YpDetailMsgResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 响应消息
     *
     * @param responseYpMessageInfo
     * @param listener
     * @param errorListeners
     */
    public void responseMsg(ResponseYpMessageInfo responseYpMessageInfo, final SuccessListener<YPRestResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.responseMsg(responseYpMessageInfo, ypTokenId, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 根据票据号获取YoPoint结果
     *
     * @param msgTxId
     * @param listener
     * @param errorListeners
     */
    public void getMessageYoPointByToken(String msgTxId, final SuccessListener<GetYoPointResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        // A fixed literal is sent as the third argument, so callers cannot choose that value.
        inBoxDao.getMessageYoPointByToken(ypTokenId, msgTxId, "123", new SuccessListener<GetYoPointResult>() {
            @Override
            public void onSuccess(GetYoPointResult data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }

    /**
     * 获取信息列表
     *
     * @param info
     * @param success
     */
    public void getmsginfos(final SearchTxInfo info, final SuccessListener<YpMessageResult> success, ErrorListener error) {
        // This fallback reads the local table when the failure happens, so it reflects any
        // page-one save made earlier.
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(NetWorkError netWorkError) {
                if (error != null) {
                    List<YpMessageInfo> list = getAllLocalMails();
                    NetWorkError netWorkError1 = new NetWorkError(getMailResult(list));
                    error.onError(netWorkError1);
                }
            }
        };

        // getYpMessageInfo already stores page-one results locally; this wrapper only forwards
        // success and swaps in the cached-data error.
        getYpMessageInfo(info, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                if (success != null) {
                    success.onSuccess(data);
                }
            }
        }, errorListener);
    }

    /**
     * 获取邮件列表
     *
     * @param info
     * @param listener
     * @param errorListeners
     */
    public void getYpMessageInfo(final SearchTxInfo info, final SuccessListener<YpMessageResult> listener, ErrorListener... errorListeners) {
        String ypTokenId = LocalParamers.shareInstance().getYPToken();
        inBoxDao.getmsginfos(info, ypTokenId, new SuccessListener<YpMessageResult>() {
            @Override
            public void onSuccess(YpMessageResult data) {
                List<YpMessageInfo> localList = getAllLocalMails();
                YpMessageResult result = getMailResult(localList);

                //获取到新消息存储到本地
                List<YpMessageInfo> list = new ArrayList<>();

                // Only page one rewrites the local table; later pages are passed to the listener
                // without being stored.
                if (info.getPageNo() == 1) {
                    // Type "1" replaces the rows whose gift flag is false, and any other type
                    // replaces the gift rows. For example, page 1 with type "1" and 5 messages
                    // deletes the non-gift rows and stores those 5. A reply with no messages
                    // deletes nothing, so the old rows remain.
                    if ("1".equals(info.getTransType())) {
                        if (data != null && data.getMsgInfos().length > 0) {
                            //清除消息列表
                            YpMessageDB.shareInstance().deleteByGiftFlag(false);
                            list.addAll(Arrays.asList(data.getMsgInfos()));
                        }

                    } else {
                        if (data != null && data.getMsgInfos().length > 0) {
                            //清除礼物列表
                            YpMessageDB.shareInstance().deleteByGiftFlag(true);
                            list.addAll(Arrays.asList(data.getMsgInfos()));
                        }
                    }

                    // The new rows are stored with the read flag false; when list is empty no
                    // write happens.
                    InBoxBusiness.this.saveYPMessageToLocalDB(list, false);
                }

                if (listener != null) {
                    // The listener receives the raw server result, not a gift/notify split.
                    listener.onSuccess(data);
                }
            }
        }, errorListeners);
    }
}
