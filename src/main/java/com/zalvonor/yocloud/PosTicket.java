package com.zalvonor.yocloud;

/**
 * 小票数据的基类，子类把各段打印指令依次拼到 StringBuilder
 */
public abstract class PosTicket {

    /**
     * 追加一段内容，null 跳过；各段之间以 "\r\n" 分行（打印时按 "\r\n" 拆开，"0x" 开头的一行是指令）
     */
    protected void append(StringBuilder builder, String content) {
        if (content != null) {
            if (builder.length() > 0) {
                builder.append("\r\n");
            }
            builder.append(content);
        }
    }
}
