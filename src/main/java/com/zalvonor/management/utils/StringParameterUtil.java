/*
 * Wraps a string in single quotes after replacing any single quotes inside it with spaces.
 */
package com.zalvonor.management.utils;

public class StringParameterUtil {
    private StringParameterUtil(){
    }
    /**
     * 给字符串加上单引号
     * @param param
     * @return
     */
    public static String packString(String param){
        param = param.replaceAll("\'", " ");
        param = "\'"+param+"\'";
        return param;
    }
}
