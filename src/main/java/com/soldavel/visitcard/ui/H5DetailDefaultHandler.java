/*
 * Bridge handler tied to the H5 detail activity; its handler method leaves both the incoming data
 * and the callback function untouched.
 */
package com.soldavel.visitcard.ui;

import com.soldavel.visitcard.net.jsbridge.BridgeHandler;
import com.soldavel.visitcard.net.jsbridge.CallBackFunction;

class H5DetailDefaultHandler implements BridgeHandler {
    final H5DetailActivity owner;
    H5DetailDefaultHandler(H5DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
