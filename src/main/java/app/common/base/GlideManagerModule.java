package app.common.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's compiler generates app.common.base.GlideManager (with(context) -> GlideRequests) from
 * this module.
 */
@GlideModule(glideName = "GlideManager")
public final class GlideManagerModule extends AppGlideModule {
}
