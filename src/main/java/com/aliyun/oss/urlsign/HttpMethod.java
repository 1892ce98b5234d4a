/*
 * Enumerates the HTTP request methods; the chosen constant's name goes into the string to sign.
 */
package com.aliyun.oss.urlsign;

/**
 * http请求方法
 */
public enum  HttpMethod {

    DELETE,
    GET,
    HEAD,
    POST,
    PUT,
    OPTIONS;

}
