/*
 * Eager singleton that stores and reads the system language under one preference key, using the
 * protected helpers it inherits.
 */
package com.zalvonor.baselibrary.localstore.paramer;

/**
 * 本地参数对象
 */
public class LocalParamers extends LocalParamerStore {
   private static LocalParamers localParamers = new LocalParamers();

   private LocalParamers(){}


   public static LocalParamers shareInstance(){
      return localParamers;
   }


   public void saveSystemLanguage(String language){
       putString(LocalParamerKeys.SYSTEMLANGUAGE,language);
   }


   public String getSytemLanguage(){
      return getString(LocalParamerKeys.SYSTEMLANGUAGE);
   }
}
