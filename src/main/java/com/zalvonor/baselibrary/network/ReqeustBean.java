/*
 * Describes one request: a base URL, plus path segments and query parameters that getServerURL
 * appends to it, or a body given as a JSONObject or as an object array whose first element
 * RestTemplate serializes. The constructors set the URL and one or two of these sources, and
 * setters can fill in the rest later.
 */
package com.zalvonor.baselibrary.network;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReqeustBean {

    private String processURL;

    /**
     * RestTemplate uses only the first element, serialized to JSON in place of jsonObjParam.
     */
    private Object[] parameterBean;

    /**
     * LinkedHashMap keeps insertion order, which sets the order of the query string.
     */
    private LinkedHashMap<String, Object> queryParam;

    private List<String> pathParam;

    private JSONObject jsonObjParam;

    public ReqeustBean(String url, JSONObject jsonObjParam) {
        this.processURL = url;
        this.jsonObjParam = jsonObjParam;
    }

    public ReqeustBean(String url) {
        this.processURL = url;
    }

    public ReqeustBean(String url, Object[] parameterBean) {
        this.processURL = url;
        this.parameterBean = parameterBean;
    }

    public ReqeustBean(String url, List<String> pathParam) {
        this.processURL = url;
        this.pathParam = pathParam;
    }

    public ReqeustBean(String url, LinkedHashMap<String, Object> queryParam) {
        this.processURL = url;
        this.queryParam = queryParam;
    }

    public ReqeustBean(String url, List<String> pathParam, Object[] parameterBean) {
        this.processURL = url;
        this.pathParam = pathParam;
        this.parameterBean = parameterBean;
    }

    public String getServerURL() {
        if (processURL == null || "".equals(processURL)) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(processURL);

        // param now is path
        if (pathParam != null && pathParam.size() > 0) {
            Iterator<String> it = pathParam.iterator();
            while (it.hasNext()) {
                final String value = it.next();
                buffer.append("/" + value);
            }
        }

        // query parameters, joined with "&&"
        if (queryParam != null && queryParam.size() > 0) {
            // A new query always starts with "?", even when processURL already contains one.
            buffer.append("?");
            int index = 0;
            int length = queryParam.size();
            for (Map.Entry<String, Object> en : queryParam.entrySet()) {
                buffer.append(en.getKey() + "=" + en.getValue());
                index++;
                if (index != length) {
                    buffer.append("&" + "&");
                }
            }
        }

        return buffer.toString();
    }

    public Object[] getParameterBean() {
        return parameterBean;
    }

    public LinkedHashMap<String, Object> getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(LinkedHashMap<String, Object> queryParam) {
        this.queryParam = queryParam;
    }

    public List<String> getPathParam() {
        return pathParam;
    }

    public void setPathParam(List<String> pathParam) {
        this.pathParam = pathParam;
    }

    public void setParameterBean(Object[] parameterBean) {
        this.parameterBean = parameterBean;
    }

    public String getProcessURL() {
        return processURL;
    }

    public void setProcessURL(String processURL) {
        this.processURL = processURL;
    }

    public JSONObject getJsonObjParam() {
        return jsonObjParam;
    }

    public void setJsonObjParam(JSONObject jsonObjParam) {
        this.jsonObjParam = jsonObjParam;
    }
}
