/*
 * Field names for a result payload, plus the numeric codes that mark success and error.
 */
package com.lzy.okhttputils.utils;

public class OkConfig {

    public static final String RESULT_SUCCESS = "Success";
    public static final String RESULT_CODE = "Code";
    public static final String RESULT_MESSAGE = "Message";
    public static final String RESULT_DATA = "Data";

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_ERROR = 1001;
}
