/*
 * Returns a page of CommentsInfo entries together with a total page count.
 */
package com.zalvonor.common.wsbean.result;

import com.zalvonor.common.wsbean.info.CommentsInfo;

/**
 * 评论列表、我的评论列表返回结果类
 */
public class CommentsResult extends YPRestResult {

    private static final long serialVersionUID = 8904696881405129735L;
    
    /**
     * 评论结果列表
     */
    private CommentsInfo[] commentsInfoAry;
    
    /**
     * 总页数
     */
    private String totalPages = "0"; 

    /**
     * totalPages is a string defaulting to "0", so a caller must parse it before arithmetic; it is
     * not derived from the array length.
     */
    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns null until setCommentsInfoAry is called, since the array has no initializer.
     */
    public CommentsInfo[] getCommentsInfoAry() {
        return commentsInfoAry;
    }

    public void setCommentsInfoAry(CommentsInfo[] commentsInfoAry) {
        this.commentsInfoAry = commentsInfoAry;
    }
}
