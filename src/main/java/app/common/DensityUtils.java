/*
 * Converts dp to pixels with the system display density.
 */
package app.common;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 3dp at density 1.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

}
