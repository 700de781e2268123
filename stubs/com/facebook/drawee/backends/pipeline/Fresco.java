// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco: initialize keeps the pipeline
// config the app starts the image pipeline with.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig config;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        config = imagePipelineConfig;
    }

    public static ImagePipelineConfig getConfig() {
        return config;
    }
}
