/*
 * Value object for a failed request: it holds the message, the related parameter object and an
 * optional protocol status code. Each constructor fills only what it is given and leaves the other
 * fields null.
 */
package com.zalvonor.baselibrary.network;

/**
 * 网络请求错误信息类
 */
public class NetWorkError {
    //错误参数对象
    private Object paramerBean;

    //错误信息
    private String errorMessage;

    //协议状态码
    private String statusCode;



    public NetWorkError(String errorMessage,Object paramerBean) {
        this.errorMessage = errorMessage;
        this.paramerBean = paramerBean;
    }

    public NetWorkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public NetWorkError(Object paramerBean) {
        this.paramerBean = paramerBean;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getParamerBean() {
        return paramerBean;
    }

    /**
     * Null unless setStatusCode was called, because no constructor sets it.
     */
    public String getStatusCode() {
        return statusCode;

    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
