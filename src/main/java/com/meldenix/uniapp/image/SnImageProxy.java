/*
 * Hooks uni-app application startup to initialize Fresco with IgnoreQueryCacheKeyFactory, so image
 * caching ignores URL query strings; initialization exceptions are printed and swallowed, and
 * sub-process startup does nothing.
 */
package com.meldenix.uniapp.image;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import io.dcloud.feature.uniapp.UniAppHookProxy;

public class SnImageProxy implements UniAppHookProxy{
    @Override
    public void onCreate(Application application) {
        try {
            Fresco.initialize(application, ImagePipelineConfig.newBuilder(application)
                    .setCacheKeyFactory(new IgnoreQueryCacheKeyFactory())
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }
}
