/*
 * Converts between JSON strings, Java objects and org.json types through one shared Gson instance.
 * The org.json converters first serialize with Gson and then parse that text again.
 */
package com.zalvonor.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
	
	private static Gson gson = new Gson();

    /**
     * 将json格式转换成对象，并准确指定类型
     */
    public static Object jsonToObj(String json, Object obj, TypeToken<?> typeToken) {
    	// obj is only checked for null and is not used in the conversion; the target type comes
    	// from typeToken alone.
    	if (null == json || null == obj) {
    		return null;
    	}
    	// A TypeToken keeps generic arguments; for example, new TypeToken<List<String>>(){} yields
    	// a List<String> rather than a raw list.
    	Type type = typeToken.getType();
    	return gson.fromJson(json, type);
    }
    /**
     * 将Java对象转换为json字符串
     * @param Object对象
     * @return String
     */
    public static String toJson(Object o) {
         return gson.toJson(o);
    }
  
    /**从java对象得到转换JSONObject */
     public static JSONObject javaBeanToJsonBean(Object o){
    	 String s=toJson(o);
    	 JSONObject json = null;
    	 try {
    		 // json stays null when the text is not a JSON object, for example when o is a
    		 // collection that Gson writes as an array.
    		 json = new JSONObject(s);
         } catch (JSONException e) {
        	 e.printStackTrace();
         }
    	 return json;
    }
    /**java对象得到Json数据 */
    public static JSONArray javaBeanToJson11(Object o){
    	  String s=toJson(o);

    	  JSONArray json = null;
          try {
        	  // json stays null when the text is not a JSON array, for example when o is a plain
        	  // bean that Gson writes as an object.
        	  json = new JSONArray(s);
          } catch (JSONException e) {
        	  e.printStackTrace();
          }
         return json;
   }
   }
