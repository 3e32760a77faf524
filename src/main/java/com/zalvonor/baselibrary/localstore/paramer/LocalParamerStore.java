/*
 * Protected typed wrappers over the application's shared preferences. Each put writes through the
 * editor from BaseApplication and commits at once, and each get reads from its storage with a
 * default. Subclasses build named accessors on top of these helpers.
 */
package com.zalvonor.baselibrary.localstore.paramer;

import com.zalvonor.baselibrary.BaseApplication;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 本地存储
 * 声明为protected只能供子类调用
 */
public class LocalParamerStore {
    protected void putInt(String key,int value){
        // commit() writes synchronously, so the value is persisted before this returns; its
        // boolean result is discarded.
        BaseApplication.getInstance().getLocalStorageEditor().putInt(key,value).commit();
    }

    protected int getInt(String key){
        // Missing keys read as 0, so a stored 0 and a missing key look the same.
        return getInt(key,0);
    }


    protected int getInt(String key,int defaultValue){
        return BaseApplication.getInstance().getLocalStorage().getInt(key,defaultValue);
    }


    protected void putBoolean(String key,boolean value){
        BaseApplication.getInstance().getLocalStorageEditor().putBoolean(key,value).commit();
    }

    protected boolean getBoolean(String key ){
        // Missing keys read as false.
        return BaseApplication.getInstance().getLocalStorage().getBoolean(key,false);
    }

    protected boolean getBoolean(String key,boolean defaultValue ){
        return BaseApplication.getInstance().getLocalStorage().getBoolean(key,defaultValue);
    }

    protected void putString(String key,String value){
        BaseApplication.getInstance().getLocalStorageEditor().putString(key,value).commit();
    }

    protected String getString(String key ){
        // A missing key yields the empty default, not null.
        return getString(key,"");
    }

    protected String getString(String key ,String defaultValue){
        return BaseApplication.getInstance().getLocalStorage().getString(key,defaultValue);
    }

    protected void putStringSet(String key, Set<String> value){
        BaseApplication.getInstance().getLocalStorageEditor().putStringSet(key,value).commit();
    }

    protected Set getStringSet(String key ){
        Set<String> defaultSet = new LinkedHashSet<String>();
        Set<String> resultSet = BaseApplication.getInstance().getLocalStorage().getStringSet(key,defaultSet);
        // Ensures callers always get a non-null set, even if storage hands back null.
        if(resultSet == null){
            resultSet = new LinkedHashSet<String>();
        }
        return resultSet;
    }

    protected void putLong(String key ,long value){
        BaseApplication.getInstance().getLocalStorageEditor().putLong(key,value).commit();
    }

    protected long getLong(String key ,long defaultValue){
        return BaseApplication.getInstance().getLocalStorage().getLong(key,defaultValue);
    }





}
