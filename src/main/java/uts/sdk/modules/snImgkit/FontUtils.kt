/*
 * Reads a TrueType/OpenType font's display name from a file, a content URI or a stream. The file
 * and URI overloads open a stream, close it with use and pass it to the stream parser. That parser
 * finds the 'name' table through the table directory and decodes every name record. It then joins
 * family (nameID 1) and subfamily (nameID 2) into one name with spaces removed, and pickName
 * chooses among records that share a nameID.
 */
package uts.sdk.modules.snImgkit

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

object FontUtils {
  fun getFontName(file: File): String? {
    return file.inputStream().use { inputStream ->
      getFontName(inputStream)
    }
  }

  fun getFontName(context: Context, uri: Uri): String? {
    // If the resolver returns no stream, this yields null instead of throwing.
    val inputStream = context.contentResolver.openInputStream(uri) ?: return null
    return inputStream.use {
      getFontName(it)
    }
  }

  /**
   * 从字体文件中解析字体名称
   * @param inputStream 字体文件输入流
   * @return 字体名称，解析失败返回null
   */
  fun getFontName(inputStream: InputStream): String? {
    // 读取整个文件到内存
    val bytes = inputStream.readBytes()
    // Font tables are big-endian; a read past the end throws and is caught below, which returns
    // null.
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)

    try {
      // 跳过字体格式标识（4字节）
      buffer.position(4)

      // 读取表目录条目数
      val numTables = buffer.short.toInt() and 0xFFFF

      // 跳过其他头部信息
      buffer.position(buffer.position() + 6)

      // 查找'name'表
      var nameTableOffset = -1

      // Each directory entry is 16 bytes (tag, checksum, offset, length), and the loop stops at
      // the first "name" tag.
      for (i in 0 until numTables) {
        val tag = ByteArray(4)
        buffer.get(tag)
        val tagName = String(tag, Charsets.UTF_8)
        buffer.int // checksum
        val offset = buffer.int
        buffer.int // length

        if (tagName == "name") {
          nameTableOffset = offset
          break
        }
      }

      if (nameTableOffset < 0) return null

      // 解析'name'表
      buffer.position(nameTableOffset)

      // 读取format选项
      buffer.short

      // 读取记录数量
      val recordCount = buffer.short.toInt() and 0xFFFF

      // 读取字符串存储偏移
      val stringStorageOffset = buffer.short.toInt() and 0xFFFF

      // 存储所有名称记录
      val records = mutableListOf<NameRecord>()

      // 读取所有名称记录
      for (i in 0 until recordCount) {
        val platformID = buffer.short.toInt() and 0xFFFF
        buffer.short // encodingID
        val languageID = buffer.short.toInt() and 0xFFFF
        val nameID = buffer.short.toInt() and 0xFFFF
        val length = buffer.short.toInt() and 0xFFFF
        val offset = buffer.short.toInt() and 0xFFFF

        // String offsets are relative to the table's storage area: table at 1000, storage offset
        // 200 and record offset 30 give byte 1230. Records reaching past the file are skipped.
        val recordStart = nameTableOffset + stringStorageOffset + offset
        val recordEnd = recordStart + length

        if (recordStart < bytes.size && recordEnd <= bytes.size) {
          val recordBytes = bytes.copyOfRange(recordStart, recordEnd)

          // 根据平台ID选择正确的字符集
          val text = when (platformID) {
            // Platforms 0 and 3 hold UTF-16BE text; any other platform is read as single-byte
            // Latin-1.
            0, 3 -> String(recordBytes, Charsets.UTF_16BE)
            else -> String(recordBytes, Charsets.ISO_8859_1)
          }

          records.add(NameRecord(nameID, languageID, text.trim()))
        }
      }

      // 优先获取字体名（nameID = 1）
      val familyName = pickName(records, nameId = 1)?.replace(" ", "")

      // 获取字重（nameID = 2，通常为 Regular / Bold / Medium 等）
      val styleName = pickName(records, nameId = 2)
        ?.replace(" ", "")
        ?.takeIf { it.isNotBlank() }

      // "Open Sans" with "Bold Italic" gives "OpenSans-BoldItalic"; a blank or missing style
      // returns the family alone.
      return when {
        familyName == null -> null
        styleName.isNullOrBlank() -> familyName
        else -> "$familyName-$styleName"
      }
    } catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }

  // 优先挑英文（0x0409），没有就退而求其次
  private fun pickName(records: List<NameRecord>, nameId: Int): String? {
    return records.firstOrNull {
      it.nameID == nameId && it.languageID == 0x0409
    }?.text
      ?: records.firstOrNull {
        it.nameID == nameId
      }?.text
  }

  private data class NameRecord(
    val nameID: Int,
    val languageID: Int,
    val text: String
  )
}
