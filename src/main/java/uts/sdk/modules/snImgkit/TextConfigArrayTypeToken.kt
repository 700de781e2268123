package uts.sdk.modules.snImgkit

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Gson 反序列化 UTSArray<SnImgKitTextConfig> 所用的 TypeToken 子类。
 */
internal class TextConfigArrayTypeToken : TypeToken<UTSArray<SnImgKitTextConfig>>()
