package com.zalvonor.baselibrary.localstore.paramer;

/**
 * app本地缓存存储key
 */
public class LocalParamerKeys {
    //系统语言（中文、繁体、英语）
    public static final String SYSTEMLANGUAGE = "language";



}
