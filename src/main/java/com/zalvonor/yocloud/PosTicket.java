package com.zalvonor.yocloud;

/**
 * 小票数据的基类，子类把各段打印指令依次拼到 StringBuilder
 */
public abstract class PosTicket {

    /**
     * 追加一段内容，null 跳过
     */
    protected void append(StringBuilder builder, String content) {
        if (content != null) {
            builder.append(content);
        }
    }
}
