/*
 * Holds the base address of the REST service and the credential endpoint.
 */
package com.zalvonor.common.network;

public class RestUrl {

    public static final String REST_SERVICE_URL = "https://www.rest-service.example/yp/";

    public static final String AUTH_TOKEN = REST_SERVICE_URL + "rest/ypauth2/authtoken";

}
