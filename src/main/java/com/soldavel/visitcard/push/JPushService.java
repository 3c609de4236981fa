/*
 * Subclass of the JPush SDK's JCommonService with no behaviour of its own.
 */
package com.soldavel.visitcard.push;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
    public JPushService() {
    }
}
