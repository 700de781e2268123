/*
 * Blends a watermark into a base image and hands the result to a background save job, reporting
 * the outcome through callback. execute loads three bitmaps from their paths and reshapes the
 * watermark with overlayParams. It fits the watermark to the base image's size and masks it with
 * the filter bitmap. It then draws it at the configured alpha onto a mutable ARGB_8888 copy of the
 * base. Each intermediate bitmap is recycled once it is no longer needed. Load failures, a null
 * fit result and thrown exceptions are posted to the main thread as separate tasks: CameraTask 4,
 * EmptyResultTask 9 and CameraTask 5.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so the whole pipeline runs through execute, which returns Unit.INSTANCE on
 * every path.
 */
public final class ImageWatermarkTask implements Function0 {

    public final String baseImagePath;
    public final String watermarkPath;
    public final String filterPath;
    /**
     * Passed unchanged to WatermarkRenderer.prepare to reshape the raw watermark.
     */
    public final ArrayList overlayParams;
    /**
     * Put through FloatUtils.coerceAlpha, multiplied by 255 and truncated to the paint alpha, so
     * 0.5 gives 127.
     */
    public final float alpha;
    public final ResultCallback callback;

    public ImageWatermarkTask(String baseImagePath, String watermarkPath, String filterPath, ArrayList overlayParams, float alpha, ResultCallback callback) {
        this.baseImagePath = baseImagePath;
        this.watermarkPath = watermarkPath;
        this.filterPath = filterPath;
        this.overlayParams = overlayParams;
        this.alpha = alpha;
        this.callback = callback;
    }

    @Override
    public final Object execute() {
        String baseImagePath = this.baseImagePath;
        String watermarkPath = this.watermarkPath;
        String filterPath = this.filterPath;
        ArrayList overlayParams = this.overlayParams;
        float alpha = this.alpha;
        ResultCallback callback = this.callback;
        Throwable thr;
        // Declared outside the try so the catch block can recycle whatever was loaded before an
        // exception; locals set to null later are skipped there.
        Bitmap base = null, mrgLabelRaw = null, dsBmp = null;
        Bitmap mrgLabelBmp = null, mrgLabelBg = null, mrgLabel = null;
        try {
            Log.d("ImageTool", "开始创建海报图片, ".concat(BitmapUtils.memoryUsage()));

            BitmapUtils.trimMemoryIfLow();

            // 加载所有图片
            base = BitmapLoader.load(baseImagePath);
            mrgLabelRaw = BitmapLoader.load(watermarkPath);
            dsBmp = BitmapLoader.load(filterPath);

            if (base == null || mrgLabelRaw == null || dsBmp == null) {
                BitmapUtils.recycleSafely(base);
                BitmapUtils.recycleSafely(mrgLabelRaw);
                BitmapUtils.recycleSafely(dsBmp);
                // Only the first missing bitmap is reported, checked in the order base, watermark,
                // filter.
                Throwable error = base == null
                    ? new IllegalArgumentException("无法加载原始图片")
                    : mrgLabelRaw == null
                    ? new IllegalArgumentException("无法加载水印图片: ".concat(watermarkPath))
                    : new IllegalArgumentException("无法加载滤镜图片: ".concat(filterPath));
                BitmapUtils.runOnMainThread(new CameraTask(4, callback, error));
                return Unit.INSTANCE;
            }

            Log.d("ImageTool", "图片加载完成: 原始" + base.getWidth() + "x" + base.getHeight() + ", 水印" + mrgLabelRaw.getWidth() + "x" + mrgLabelRaw.getHeight() + ", 滤镜" + dsBmp.getWidth() + "x" + dsBmp.getHeight());

            LinkedHashMap rendererCache = WatermarkRenderer.cache;
            mrgLabelBmp = WatermarkRenderer.prepare(mrgLabelRaw, overlayParams);
            mrgLabelBg = WatermarkRenderer.fitToSize(base.getWidth(), base.getHeight(), mrgLabelBmp);

            if (mrgLabelBg == null) {
                BitmapUtils.recycleSafely(base);
                BitmapUtils.recycleSafely(mrgLabelRaw);
                BitmapUtils.recycleSafely(dsBmp);
                BitmapUtils.recycleSafely(mrgLabelBmp);
                BitmapUtils.runOnMainThread(new EmptyResultTask(9, callback));
                return Unit.INSTANCE;
            }

            // prepare may return the raw bitmap itself, so the prepared bitmap is recycled
            // separately only when it is a different object.
            if (!mrgLabelBmp.equals(mrgLabelRaw)) {
                BitmapUtils.recycleSafely(mrgLabelBmp);
            }
            BitmapUtils.recycleSafely(mrgLabelRaw);
            mrgLabelRaw = null;
            mrgLabelBmp = null;

            mrgLabel = BitmapUtils.applyMask(mrgLabelBg, dsBmp);

            // applyMask may hand back its input unchanged, in which case mrgLabelBg must stay
            // alive as mrgLabel.
            if (!mrgLabel.equals(mrgLabelBg)) {
                BitmapUtils.recycleSafely(mrgLabelBg);
                mrgLabelBg = null;
            }
            BitmapUtils.recycleSafely(dsBmp);

            base.prepareToDraw();
            // Canvas needs a mutable bitmap, so the base is copied; a null copy is raised as
            // OutOfMemoryError and reported by the catch block as CameraTask 5.
            Bitmap mutableBitmap = base.copy(Bitmap.Config.ARGB_8888, true);
            if (mutableBitmap == null) {
                throw new OutOfMemoryError("无法复制原图，内存不足: ".concat(BitmapUtils.memoryUsage()));
            }
            BitmapUtils.recycleSafely(base);
            base = null;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAlpha((int) (FloatUtils.coerceAlpha(alpha) * 255));
            new Canvas(mutableBitmap).drawBitmap(mrgLabel, 0f, 0f, paint);
            BitmapUtils.recycleSafely(mrgLabel);
            mrgLabel = null;

            // mutableBitmap is not recycled here; it is handed to the result callback and the save
            // job.
            BitmapResultCallback resultCallback = new BitmapResultCallback(0, mutableBitmap, callback);
            Context context = AppContextHolder.context;
            // A missing application context ends in a throw, which the catch block reports like
            // any other failure.
            if (context == null) {
                NullChecks.throwUninitialized("context");
                throw null;
            }
            ArrayList<String> extImageFolders = new ArrayList<>();
            SaveImageJob task = new SaveImageJob(0, resultCallback, context, mutableBitmap, extImageFolders);

            Dispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
            // The save runs asynchronously on the background dispatcher, so execute returns before
            // the image is saved.
            JobLauncher.launch(Scopes.scopeOf(WorkDispatchers.background), null, new LaunchBlock(task, null, 2), 3);
        } catch (Throwable th2) {
            thr = th2;
            thr.printStackTrace();
            BitmapUtils.recycleSafely(base);
            BitmapUtils.recycleSafely(mrgLabelRaw);
            BitmapUtils.recycleSafely(dsBmp);
            BitmapUtils.recycleSafely(mrgLabelBmp);
            BitmapUtils.recycleSafely(mrgLabelBg);
            BitmapUtils.recycleSafely(mrgLabel);
            BitmapUtils.runOnMainThread(new CameraTask(5, callback, thr));
        }
        return Unit.INSTANCE;
    }
}
