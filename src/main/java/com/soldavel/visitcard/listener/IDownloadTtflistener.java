/*
 * Callback that receives the loaded fonts as one map keyed by file name.
 */
package com.soldavel.visitcard.listener;

import com.soldavel.visitcard.model.Font;

import java.util.Map;

public interface IDownloadTtflistener {

    /**
     * @param map key:文件名  value:包含文件名的整个Font对象
     */
    void onLoadComple(Map<String, Font> map);
}
