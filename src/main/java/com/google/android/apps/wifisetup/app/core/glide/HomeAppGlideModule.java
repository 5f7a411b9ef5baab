package com.google.android.apps.wifisetup.app.core.glide;

import unnamed.BaseGlideModule;

/**
 * All behavior comes from BaseGlideModule; this class adds no configuration of its own.
 */
public final class HomeAppGlideModule extends BaseGlideModule {}
