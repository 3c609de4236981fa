/*
 * A second bridge handler for the H5 detail activity; as shown, it neither reads the data nor
 * invokes the callback function.
 */
package com.soldavel.visitcard.ui;

import com.soldavel.visitcard.net.jsbridge.BridgeHandler;
import com.soldavel.visitcard.net.jsbridge.CallBackFunction;

class H5DetailFallbackHandler implements BridgeHandler {
    final H5DetailActivity owner;
    H5DetailFallbackHandler(H5DetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

    }
}
