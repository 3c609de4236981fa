/*
 * Single-method reply channel that receives one result string through onCallBack.
 */
package com.soldavel.visitcard.net.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);

}
