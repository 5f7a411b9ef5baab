package com.google.android.apps.wifisetup.app.core.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * All behavior comes from AppGlideModule; this class adds no configuration of its own.
 */
public final class HomeAppGlideModule extends AppGlideModule {}
