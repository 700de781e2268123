/*
 * Builds a poster in several steps: it loads a base image, a watermark and a filter image, tiles
 * the watermark over the base, and clears watermark pixels wherever the filter is near-black. It
 * then draws the result over the base at a chosen opacity and saves it to the gallery. Heavy work
 * runs in an IO coroutine started by runOnBg, and results are posted back through runOnUi on the
 * current uni activity. The masking step chooses a whole-image pass or row-chunked passes from an
 * estimated memory need, and drops to smaller chunks on OutOfMemoryError. Saving tries up to three
 * storage routes in an order that depends on the Android version, and stops at the first that
 * succeeds.
 */
package uts.sdk.modules.snImgkit

import android.Manifest
import android.content.Context
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no mutable state besides the log tag; each asynchronous call starts its own coroutine and
 * reports back through a completion callback.
 */
object ImageTool {

	// MARK: - 私有

	private const val TAG = "ImageTool"

	// MARK: - 工具方法

	/**
	 * 检查内存使用情况
	 */
	private fun isMemoryUsageSafe(width: Int, height: Int, arrayCount: Int = 1): Boolean {
		val memoryPerPixel = 4 // ARGB_8888 = 4 bytes per pixel
		// Estimates the bytes needed as width × height × 4 × arrayCount in Int arithmetic, so
		// 2000×1500 with three arrays gives 36,000,000 bytes.
		val totalMemoryNeeded = width * height * memoryPerPixel * arrayCount
		// Integer division truncates, so 36,000,000 bytes becomes 34 MB.
		val memoryMB = totalMemoryNeeded / (1024 * 1024)

		Log.d(TAG, "内存检查: ${width}x${height}, ${arrayCount}个数组, 预估: ${memoryMB}MB")

		// 根据Android版本设置不同的安全阈值
		val safeThreshold = when {
			// API 25 and below allow 10 MB, API 26–28 allow 20 MB, and newer versions allow 50 MB,
			// so the 34 MB example fails on API 28 and passes on API 29.
			Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 -> 10  // Android 7.1及以下: 10MB
			Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> 20  // Android 8.x-9.x: 20MB
			else -> 50  // Android 10+: 50MB
		}

		// True lets applyFilterMask use its whole-image pass; false sends it to the row-chunked
		// path.
		return memoryMB <= safeThreshold
	}

	/**
	 * 获取当前内存状态信息
	 */
	private fun getMemoryInfo(): String {
		// Reports JVM heap figures in whole megabytes for logging only; used is total minus free,
		// and max is the heap ceiling, not what is committed now.
		val runtime = Runtime.getRuntime()
		val maxMemory = runtime.maxMemory() / (1024 * 1024)
		val totalMemory = runtime.totalMemory() / (1024 * 1024)
		val freeMemory = runtime.freeMemory() / (1024 * 1024)
		val usedMemory = totalMemory - freeMemory

		return "内存状态: 已用${usedMemory}MB, 可用${freeMemory}MB, 最大${maxMemory}MB"
	}

	/**
	 * 在IO线程执行
	 */
	private fun runOnBg(block: () -> Unit) {
		// A new scope is created on each call and not kept, so launched work cannot be cancelled
		// from here and outlives the caller.
		val scope = CoroutineScope(Dispatchers.IO)
		scope.launch {
			block()
		}
	}

	/**
	 *  在主线程执行
	*/
	private fun runOnUi(block: () -> Unit) {
		// If no uni activity is available, the block is skipped, so any completion routed through
		// here is never delivered.
		UTSAndroid.getUniActivity()?.runOnUiThread {
			block()
		}
	}

	// MARK: - 人物滤镜融合

	/**
	 * 应用滤镜遮罩
	 */
	fun applyFilterMask(watermarkBitmap: Bitmap, filterBitmap: Bitmap? = null): Bitmap {
		// With no filter, the input bitmap itself is returned rather than a new one.
		if (filterBitmap == null) return watermarkBitmap

		val width = watermarkBitmap.width
		val height = watermarkBitmap.height

		Log.d(TAG, "applyFilterMask: 图片尺寸 ${width}x${height}, ${getMemoryInfo()}")

		// 针对Android 7.1设备的特殊优化
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			// 主动执行垃圾回收
			System.gc()
			// On API 25 and below, a GC is requested and the calling thread pauses 50 ms before
			// the memory estimate.
			Thread.sleep(50) // 给GC一点时间
			Log.d(TAG, "Android 7.1及以下设备，已执行垃圾回收")
		}

		// 检查内存使用情况，如果超过限制则使用逐行处理
		val useMemoryOptimized = !isMemoryUsageSafe(width, height, 3)

		// The estimate uses three arrays because the full pass holds three width×height Int
		// arrays: watermark, filter and result.
		if (useMemoryOptimized) {
			Log.d(TAG, "使用逐行处理模式避免OOM")
			return applyFilterMaskOptimized(watermarkBitmap, filterBitmap)
		}

		// The result bitmap is allocated before the try, so an OutOfMemoryError here is not caught
		// and goes to the caller.
		val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

		try {
			// 整图一次性处理
			val watermarkPixels = IntArray(width * height)
			val filterPixels = IntArray(width * height)
			val resultPixels = IntArray(width * height)

			watermarkBitmap.getPixels(watermarkPixels, 0, width, 0, 0, width, height)
			// The filter is read using the watermark's width and height, so it must be at least
			// that large; createPosterImage scales it to match beforehand.
			filterBitmap.getPixels(filterPixels, 0, width, 0, 0, width, height)

			for (i in watermarkPixels.indices) {
				val watermarkPixel = watermarkPixels[i]
				val filterPixel = filterPixels[i]

				val filterRed = (filterPixel shr 16) and 0xFF
				val filterGreen = (filterPixel shr 8) and 0xFF
				val filterBlue = filterPixel and 0xFF
				val filterAlpha = (filterPixel shr 24) and 0xFF

				// A filter pixel counts as background when red, green and blue are all below 50
				// and alpha is nonzero. For example, 0xFF202020 clears the watermark pixel, while
				// fully transparent 0x00000000 keeps it.
				val isBackground = filterRed < 50 && filterGreen < 50 && filterBlue < 50 && filterAlpha > 0

				resultPixels[i] = if (isBackground) {
					// Background becomes fully transparent; every other position copies the
					// watermark pixel, so the filter's own colour never reaches the output.
					0x00000000
				} else {
					watermarkPixel
				}
			}

			resultBitmap.setPixels(resultPixels, 0, width, 0, 0, width, height)
			return resultBitmap

		} catch (e: OutOfMemoryError) {
			// Only an OOM raised inside the try reaches this point; it retries the same inputs
			// with the chunked pass.
			Log.w(TAG, "内存不足，切换到优化模式: ${e.message}")
			// 如果仍然OOM，切换到优化模式
			return applyFilterMaskOptimized(watermarkBitmap, filterBitmap)
		}
	}

	/**
	 * 内存优化的滤镜遮罩处理（逐行处理）
	 */
	private fun applyFilterMaskOptimized(watermarkBitmap: Bitmap, filterBitmap: Bitmap): Bitmap {
		val width = watermarkBitmap.width
		val height = watermarkBitmap.height
		val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

		Log.d(TAG, "开始逐行处理: ${width}x${height}, Android版本: ${Build.VERSION.SDK_INT}")

		// 针对Android 7.1设备使用更小的块大小
		val chunkSize = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			// On API 25 and below, a row is split into chunks of at most 512 pixels, so a
			// 1300-pixel row becomes chunks of 512, 512 and 276.
			Math.min(width, 512) // Android 7.1及以下使用更小的块
		} else {
			width // 其他版本使用整行
		}
		// One buffer of chunkSize Ints is reused for reading and writing; for a shorter final
		// chunk, only its first currentChunkSize entries are used.
		val tempPixels = IntArray(chunkSize)

		for (y in 0 until height) {
			// 分块处理每一行
			var x = 0
			while (x < width) {
				val currentChunkSize = Math.min(chunkSize, width - x)

				try {
					// 获取当前块的水印像素
					watermarkBitmap.getPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)
					// The copy is needed because the same buffer is overwritten next by the filter
					// read and then by the results.
					val watermarkRowPixels = tempPixels.copyOf()

					// 获取当前块的滤镜像素
					filterBitmap.getPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)
					val filterRowPixels = tempPixels.copyOf()

					// 处理当前块
					for (i in 0 until currentChunkSize) {
						val watermarkPixel = watermarkRowPixels[i]
						val filterPixel = filterRowPixels[i]

						// 从ARGB_8888格式中提取RGB值
						val filterRed = (filterPixel shr 16) and 0xFF
						val filterGreen = (filterPixel shr 8) and 0xFF
						val filterBlue = filterPixel and 0xFF
						val filterAlpha = (filterPixel shr 24) and 0xFF

						// 检测是否为背景色
						val isBackground = filterRed < 50 && filterGreen < 50 && filterBlue < 50 && filterAlpha > 0

						// Results overwrite the shared buffer, since both inputs were already
						// copied out above.
						tempPixels[i] = if (isBackground) {
							// 背景区域设为完全透明
							0x00000000
						} else {
							// 非背景区域保持水印的原颜色
							watermarkPixel
						}
					}

					// 设置处理后的块
					resultBitmap.setPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)

					// 移动到下一个块
					x += currentChunkSize

					// 在Android 7.1及以下设备上，更频繁地执行垃圾回收
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && y % 10 == 0) {
						// On API 25 and below, this GC runs after every chunk of rows 0, 10, 20
						// and so on, on top of the per-row GC further down.
						System.gc()
						Thread.sleep(1) // 短暂让出CPU时间
					}

				} catch (e: OutOfMemoryError) {
					// 清理内存并重试
					e.printStackTrace()
					Log.e(TAG, "逐行处理时仍然内存不足: ${e.message}")
					System.gc()
					Thread.sleep(100)

					// 如果块太大，尝试使用更小的块
					if (chunkSize > 256) {
						// The retry restarts the whole image with 256-pixel chunks and discards
						// rows already written. chunkSize exceeds 256 whenever the row is wider
						// than 256 pixels, on any API level.
						try {
							// 使用更小的块大小重新处理
							Log.w(TAG, "尝试使用更小的块大小")
							return applyFilterMaskUltraOptimized(watermarkBitmap, filterBitmap, 256)
						} catch (fallbackException: OutOfMemoryError) {
							Log.e(TAG, "即使使用更小块仍然内存不足")
							throw fallbackException
						}
					} else {
						// With chunks of 256 or fewer there is no smaller step, so the error is
						// rethrown to applyFilterMask's caller.
						throw e
					}
				}
			}

			// 每行处理完成后执行垃圾回收
			if (y % 10 == 0) { // 每10行执行一次GC，避免过于频繁
				// Requests a GC on every tenth row, starting at row 0.
				System.gc()
			}
		}

		return resultBitmap
	}

	/**
	 * 超级优化的滤镜遮罩处理（按固定块大小处理）
	 */
	private fun applyFilterMaskUltraOptimized(watermarkBitmap: Bitmap, filterBitmap: Bitmap, chunkSize: Int): Bitmap {
		// Uses the same per-chunk background test as the chunked pass, but with a fixed chunk size
		// and a GC request after every chunk and every row.
		val width = watermarkBitmap.width
		val height = watermarkBitmap.height
		val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

		Log.d(TAG, "使用超优化模式，块大小: $chunkSize")

		val tempPixels = IntArray(chunkSize)

		for (y in 0 until height) {
			// 分块处理每一行
			var x = 0
			while (x < width) {
				val currentChunkSize = Math.min(chunkSize, width - x)

				try {
					// 获取当前块的水印像素
					watermarkBitmap.getPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)
					val watermarkRowPixels = tempPixels.copyOf()

					// 获取当前块的滤镜像素
					filterBitmap.getPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)
					val filterRowPixels = tempPixels.copyOf()

					// 处理当前块
					for (i in 0 until currentChunkSize) {
						val watermarkPixel = watermarkRowPixels[i]
						val filterPixel = filterRowPixels[i]

						// 从ARGB_8888格式中提取RGB值
						val filterRed = (filterPixel shr 16) and 0xFF
						val filterGreen = (filterPixel shr 8) and 0xFF
						val filterBlue = filterPixel and 0xFF
						val filterAlpha = (filterPixel shr 24) and 0xFF

						// 检测是否为背景色
						val isBackground = filterRed < 50 && filterGreen < 50 && filterBlue < 50 && filterAlpha > 0

						tempPixels[i] = if (isBackground) {
							0x00000000
						} else {
							watermarkPixel
						}
					}

										// 设置处理后的块
					resultBitmap.setPixels(tempPixels, 0, currentChunkSize, x, y, currentChunkSize, 1)

					// 移动到下一个块
					x += currentChunkSize

					// 每处理一个块就执行垃圾回收
					System.gc()

				} catch (e: OutOfMemoryError) {
					Log.e(TAG, "超优化模式仍然内存不足: ${e.message}")
					// No further fallback exists here; the error passes back through
					// applyFilterMaskOptimized, which rethrows it.
					throw e
				}
			}

			// 每行处理完成后执行垃圾回收
			System.gc()
		}

		return resultBitmap
	}

	// MARK: - 水印合并

	/**
	 * 合并多张位图
	 */
	fun mergeBitmaps(images: List<Bitmap>, alpha: Float, completion: (Bitmap?) -> Unit) {
			// An empty list completes synchronously on the caller's thread rather than through
			// runOnUi.
			if (images.isEmpty()) {
					completion(null)
					return
			}

			runOnBg {
					val first = images.first()
					// The output takes the first image's size; later images are drawn at the
					// origin and clipped to it.
					val result = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
					val canvas = Canvas(result)
					val paint = Paint(Paint.ANTI_ALIAS_FLAG)

					images.forEachIndexed { index, bitmap ->
							if (index == 0) {
									paint.alpha = 255  // 第一张图片（原始图片）完全不透明
							} else {
									// All overlays share one clamped opacity; 0.5 becomes 127
									// because toInt truncates 127.5.
									paint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()  // 水印使用指定透明度
							}
							canvas.drawBitmap(bitmap, 0f, 0f, paint)
					}
					runOnUi { completion(result) }
			}
	}

	// MARK: - 海报生成

	/**
	 * 创建海报图片
	 */
	fun createPosterImage(
			imagePath: String,
			watermarkPath: String,
			filterPath: String,
			watermarkAlpha: Float,
			textConfigs: List<Map<String, Any?>>,
			completion: (Boolean, Throwable?) -> Unit
	) {
			// All three images are loaded before any is checked; failures are then reported in the
			// order original, watermark, filter.
			runOnBg {
				try {
					Log.d(TAG, "开始创建海报图片, ${getMemoryInfo()}")

					// 1. 加载原始图片
					val originalBitmap = loadBitmap(imagePath)
					val watermarkBitmap = loadBitmap(watermarkPath)
					val filterBitmap = loadBitmap(filterPath)

					if (originalBitmap == null) {
						runOnUi { completion(false, IllegalArgumentException("无法加载原始图片")) }
						return@runOnBg
					}

					if (watermarkBitmap == null) {
						runOnUi { completion(false, IllegalArgumentException("无法加载水印图片: $watermarkPath")) }
						return@runOnBg
					}

					if (filterBitmap == null) {
						runOnUi { completion(false, IllegalArgumentException("无法加载滤镜图片: $filterPath")) }
						return@runOnBg
					}

					Log.d(TAG, "图片加载完成: 原始${originalBitmap.width}x${originalBitmap.height}, 水印${watermarkBitmap.width}x${watermarkBitmap.height}, 滤镜${filterBitmap.width}x${filterBitmap.height}")

					// 2. 预处理水印图片（添加文字）
					val processedWatermark = WatermarkTool.preprocessWatermarkBitmap(watermarkBitmap, textConfigs)

					// 3. 创建平铺水印到原始图片尺寸
					val tiledWatermark = WatermarkTool.createTiledWatermark(
						originalBitmap.width,
						originalBitmap.height,
						processedWatermark
					)

					if (tiledWatermark == null) {
						runOnUi { completion(false, IllegalStateException("创建平铺水印失败")) }
						return@runOnBg
					}

					// 4. 调整滤镜图片尺寸以匹配平铺水印尺寸
					val resizedFilter = Bitmap.createScaledBitmap(filterBitmap, tiledWatermark.width, tiledWatermark.height, true)

					// 5. 使用调整尺寸后的滤镜处理水印
					val processedTiledWatermark = applyFilterMask(tiledWatermark, resizedFilter)

					// 6. 创建最终结果图片
					val resultBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
					val canvas = Canvas(resultBitmap)

					// 7. 绘制原始图片（底层）
					val originalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
					// The base is drawn first and the masked watermark on top, so wherever a
					// watermark pixel was cleared, the base shows through.
					canvas.drawBitmap(originalBitmap, 0f, 0f, originalPaint)

					// 8. 绘制平铺水印（顶层）
					val watermarkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
						// Opacity is clamped to 0–1 and scaled to 0–255, so 0.4 gives 102.
						alpha = (watermarkAlpha.coerceIn(0f, 1f) * 255).toInt()
					}
					canvas.drawBitmap(processedTiledWatermark, 0f, 0f, watermarkPaint)

					// 9. 保存到相册
					saveBitmapToAlbum(resultBitmap) { success, error ->
						runOnUi { completion(success, error) }
					}

				} catch (e: Throwable) {
					// Any throwable, including an OutOfMemoryError from masking, is reported as a
					// failure carrying that error.
					e.printStackTrace()
					runOnUi { completion(false, e) }
				}
			}
	}

	// MARK: - 图片保存

	/**
	 * 保存图片到相册
	 */
	fun saveBitmapToAlbum(bitmap: Bitmap, completion: (Boolean, Throwable?) -> Unit) {
		// The application context comes from the current uni activity; without one, completion
		// runs synchronously on the caller's thread.
		val ctx = UTSAndroid.getUniActivity()?.applicationContext
		if (ctx == null) {
			completion(false, IllegalStateException("无可用上下文用于保存相册"))
			return
		}

		runOnBg {
			try {
				Log.d(TAG, "开始保存图片到相册, Android版本: ${Build.VERSION.SDK_INT}")

								// 根据Android版本选择保存方式的顺序
				val success = when {
					// Each `||` chain stops at the first route that returns true. Each route
					// catches its own exceptions and returns false, so the next one is tried.
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
						// Android 10及以上优先使用MediaStore API
						trySaveWithMediaStore(ctx, bitmap) ||
						trySaveWithLegacyMethod(ctx, bitmap) ||
						trySaveToExternalStorage(ctx, bitmap)
					}
					else -> {
						// Android 10以下优先使用传统方式
						trySaveWithLegacyMethod(ctx, bitmap) ||
						trySaveWithMediaStore(ctx, bitmap) ||
						trySaveToExternalStorage(ctx, bitmap)
					}
				}

				if (success) {
					Log.d(TAG, "图片保存成功")
					runOnUi { completion(true, null) }
				} else {
					Log.e(TAG, "所有保存方式都失败了")
					runOnUi { completion(false, IllegalStateException("所有保存方式都失败")) }
				}

			} catch (e: Throwable) {
				e.printStackTrace()
				Log.e(TAG, "保存图片异常: ${e.message}")
				runOnUi { completion(false, e) }
			}
		}
	}

	/**
	 * 尝试使用MediaStore API保存
	 */
	private fun trySaveWithMediaStore(ctx: Context, bitmap: Bitmap): Boolean {
		// Inserts a MediaStore row with a PNG name stamped to the millisecond, then writes the PNG
		// into the returned URI; PNG ignores the quality argument of 100.
		return try {
			Log.d(TAG, "尝试使用MediaStore API保存")

			val values = ContentValues().apply {
				put(MediaStore.Images.Media.MIME_TYPE, "image/png")
				put(MediaStore.Images.Media.DISPLAY_NAME, "sn_imgkit_${System.currentTimeMillis()}.png")
				// RELATIVE_PATH exists only from API 29, so on older devices the row is inserted
				// without it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/SnImgKit")
				}
			}

			val contentResolver = ctx.contentResolver
			val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

			if (uri != null) {
				// A null stream makes this whole route return false, so the caller's chain moves
				// on to the next route.
				val outputStream = contentResolver.openOutputStream(uri) ?: return false
				outputStream.use {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
				}
				Log.d(TAG, "MediaStore API保存成功")
				true
			} else {
				false
			}
		} catch (e: Exception) {
			Log.w(TAG, "MediaStore API保存失败: ${e.message}")
			false
		}
	}

	/**
	 * 尝试使用传统方式保存（兼容模式）
	 */
	private fun trySaveWithLegacyMethod(ctx: Context, bitmap: Bitmap): Boolean {
		return try {
			Log.d(TAG, "尝试使用传统方式保存")

			// Android 10以下检查存储权限
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				// Before API 29, writing to the public Pictures folder needs
				// WRITE_EXTERNAL_STORAGE; without it, this route returns false before touching
				// storage.
				if (ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					Log.w(TAG, "缺少存储权限")
					return false
				}
			}

			val fileName = "sn_imgkit_${System.currentTimeMillis()}.png"

			@Suppress("DEPRECATION")
			val picturesDir = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES
			)
			val snImgKitDir = File(picturesDir, "SnImgKit")

			if (!snImgKitDir.exists()) {
				// If the folder cannot be created, the FileOutputStream below throws and this
				// route returns false.
				snImgKitDir.mkdirs()
			}

			val saveFile = File(snImgKitDir, fileName)

			FileOutputStream(saveFile).use { fos ->
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
			}

			// 手动添加到媒体库
			MediaScannerConnection.scanFile(
				ctx,
				arrayOf(saveFile.absolutePath),
				arrayOf("image/png")
			) { path, uri ->
				Log.d(TAG, "媒体扫描完成: $path, URI: $uri")
			}

			// Success is returned as soon as the file is written; the media scan finishes
			// asynchronously and only logs its result.
			Log.d(TAG, "传统方式保存成功: ${saveFile.absolutePath}")
			true

		} catch (e: Exception) {
			Log.w(TAG, "传统方式保存失败: ${e.message}")
			false
		}
	}

	/**
	 * 尝试保存到应用私有目录（兜底方案）
	 */
	private fun trySaveToExternalStorage(ctx: Context, bitmap: Bitmap): Boolean {
		return try {
			Log.d(TAG, "尝试保存到应用私有目录")

			val fileName = "sn_imgkit_${System.currentTimeMillis()}.png"

			// 保存到应用私有目录
			val externalFilesDir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
			// Writes to the app's own external Pictures folder and does not call the media
			// scanner, so the file is not added to the gallery by this route.
			val saveFile = File(externalFilesDir, fileName)

			FileOutputStream(saveFile).use { fos ->
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
			}

			Log.d(TAG, "保存到私有目录成功: ${saveFile.absolutePath}")
			true

		} catch (e: Exception) {
			Log.w(TAG, "保存到私有目录失败: ${e.message}")
			false
		}
	}

	// MARK: - 分辨率获取

	/**
	 * 获取图片DPI信息
	 * 返回固定的DPI值
	 */
	fun getImageDPIFromFile(filePath: String): Float {
		// The path is ignored, and 72 is returned for every input.
		return 72.0f
	}
}

/**
 * 图片加载方法，支持网络图片和本地图片，包含错误处理
 */
fun loadBitmap(path: String): Bitmap? {
	return try {
		if (path.startsWith("http://") || path.startsWith("https://")) {
			Log.d("ImageTool", "正在加载网络图片: $path")
			// 网络图片
			val url = URL(path)
			val connection = url.openConnection() as HttpURLConnection
			// Connecting and reading each time out after 10 seconds; the resulting exception is
			// caught below and turned into null.
			connection.connectTimeout = 10000 // 10秒超时
			connection.readTimeout = 10000
			connection.doInput = true
			connection.connect()
			
			val responseCode = connection.responseCode
			// Only status 200 is decoded, and any other code returns null; a 200 response whose
			// data cannot be decoded also yields null.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				val inputStream = connection.inputStream
				val bitmap = BitmapFactory.decodeStream(inputStream)
				inputStream.close()
				connection.disconnect()
				
				if (bitmap != null) {
					Log.d("ImageTool", "网络图片加载成功: $path")
				} else {
					Log.e("ImageTool", "网络图片数据无效: $path")
				}
				bitmap
			} else {
				Log.e("ImageTool", "网络图片加载失败，HTTP状态码: $responseCode, URL: $path")
				connection.disconnect()
				null
			}
		} else {
			// 本地图片
			val bitmap = BitmapFactory.decodeFile(path)
			if (bitmap != null) {
				Log.d("ImageTool", "本地图片加载成功: $path")
			} else {
				Log.e("ImageTool", "本地图片加载失败: $path")
			}
			bitmap
		}
	} catch (e: Exception) {
		// Exceptions become null here, but Errors such as OutOfMemoryError are not caught and
		// propagate.
		e.printStackTrace()
		Log.e("ImageTool", "图片加载异常: $path, 错误: ${e.message}")
		null
	}
}
/**
 * 便捷扩展：设置透明度
 */
fun Bitmap.withAlpha(alpha: Float): Bitmap {
	// Alpha is clamped, so 1.2 draws at 255 and -0.3 at 0; a new bitmap is returned and the
	// receiver is left unchanged.
	val clamped = alpha.coerceIn(0f, 1f)
	val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
	val canvas = android.graphics.Canvas(newBitmap)
	val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
		this.alpha = (clamped * 255).toInt()
	}
	canvas.drawBitmap(this, 0f, 0f, paint)
	return newBitmap
}	

// 用像素设置字间距
fun Paint.setLetterSpacingPx(px: Float) {
	if (textSize <= 0f) return
	// Letter spacing is measured in ems, so 4 px at a 40 px text size becomes 0.1; a zero or
	// negative text size leaves the spacing unchanged.
	letterSpacing = px / textSize
}


// 以文字可见区域的左上角为 (x, y) 绘制文字
fun Canvas.drawTextAtTopLeft(text: String, x: Float, y: Float, paint: Paint) {
	val bounds = Rect()
	// getTextBounds measures relative to the baseline origin, so top is usually negative. With top
	// at -30 and y at 100, the baseline goes to 130, which puts the top edge of the glyphs at y.
	paint.getTextBounds(text, 0, text.length, bounds)

	// Subtracting left offsets the glyphs' side bearing so that drawing starts exactly at x.
	val drawX = x - bounds.left
	val drawY = y - bounds.top

	drawText(text, drawX, drawY, paint)
}
