package uts.sdk.modules.snImgkit

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 海报生成参数定义
 */
open class SnImgKitPosterConfig(
	/**
	 * 输入图片地址或者本地路径
	 */
	@JsonNotNull
	open var imagePath: String,
	
	/**
	 * 水印图片路径
	 */
	@JsonNotNull
	open var watermarkPath: String,
	
	/**
	 * 水印透明度
	 */
	@JsonNotNull
	open var watermarkAlpha: Number,
	
	/**
	 * 水印文字配置
	 */
	@JsonNotNull
	open var textConfigs: UTSArray<SnImgKitTextConfig>,
		
	/**
	 * 滤镜路径
	 */
	@JsonNotNull
	open var filterPath: String,
) : UTSObject()
