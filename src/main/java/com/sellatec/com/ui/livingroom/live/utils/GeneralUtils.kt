/*
 * Collects standalone helpers: time and price formatting, file naming, log archiving, URI-to-path
 * lookup, locale mapping, clipboard and settings intents, and storage of a music list. The two
 * music-list methods share one ToolSp key that holds a JSON array, and saveLocalMusicBeans reads
 * through getLocalMusicBeans before it writes. getAgoraLogZip relies on zipDirectory.
 */
package com.sellatec.com.ui.livingroom.live.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.gooey.common.ext.formatCountryCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMClient
import com.hyphenate.exceptions.HyphenateException
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.bean.AudioInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object GeneralUtils {
    /**
     * Splits milliseconds into hours, minutes and seconds with no day cap, e.g. 3,725,000 ms gives
     * "01:02:05" and 90,000,000 ms gives "25:00:00".
     */
    fun formatDuration(durationMillis: Long): String {
        val hours = durationMillis / (1000 * 60 * 60)
        val minutes = (durationMillis % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (durationMillis % (1000 * 60)) / 1000
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }


    fun copyToClipboard(sequence: CharSequence?) {
        val clipboardManager =
            Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().packageName, sequence))
    }

    /**
     * 金额格式化
     * 特点：四舍五入、自动去除多余的零
     * 
     * @param number 需要格式化的BigDecimal数值
     * @return 格式化后的字符串，去除多余的零并四舍五入到两位小数
     * 
     * 示例：
     * - 10.00 -> "10"
     * - 10.10 -> "10.1"
     * - 10.999 -> "11"
     * - 9.996 -> "10"
     */
    fun formatPrice(number: BigDecimal): String {
        // 1. 先四舍五入到两位小数并转为带两位补零的字符串
        val formatted = "%.2f".format(Locale.US, number)

        // 2. 仅当字符串以 .00 结尾时才去掉后三位 (即 ".00")
        return if (formatted.endsWith(".00")) {
            // In the other branch the two decimals are never both zero, so the regex strips at
            // most one trailing zero, e.g. "100.50" becomes "100.5" while "100.05" stays as it is.
            formatted.substring(0, formatted.length - 3)
        } else {
            // 3. 如果没有 .00，再去除多余的零
            formatted.replace(Regex("\\.?0+$"), "")
        }
    }

    /**
     * The extension is appended as given, so it must carry its own dot, e.g. ".mp3";
     * generateFileNameWithExtension adds the dot itself.
     */
    fun generateFileName(extension: String?): String {
        return "${UserConfig.getInstance().userId}_${System.currentTimeMillis()}${extension}"
    }

    fun generateFileNameWithExtension(extension: String?): String {
        return "${UserConfig.getInstance().userId}_${System.currentTimeMillis()}.${extension}"
    }

    fun getAbsolutePathOrEmpty(file: File?): String {
        return file?.absolutePath ?: ""
    }

    fun getAgoraLogZip(context: Context): File? {
        // A child path of "" resolves to the external files directory itself, which is zipped
        // whole.
        val agoraLog = File(context.getExternalFilesDir(null), "")
        // The archive sits in the parent directory, so it is not inside the tree being walked.
        val zipFile = File(agoraLog.parent, "agoraLog.zip")
            // Deleting the old archive first means that, when the directory is missing, null is
            // returned and not a stale file.
            zipFile.takeIf { it.exists() }?.run {
                delete()
            }
        try {
            if (agoraLog.exists() && agoraLog.isDirectory) {
                zipDirectory(agoraLog, zipFile)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return zipFile.takeIf { it.exists() }
    }

    fun getFileNameFromPath(path: String): String {
        val lastIndexOf = path.lastIndexOf('/')
        // Returns the text after the last '/', or the whole string when there is none; a trailing
        // slash yields "".
        return if (lastIndexOf == -1) path else path.substring(lastIndexOf + 1)
    }

    @Throws(HyphenateException::class)
    fun compressSdkLogs(context: Context): File? {
        // The SDK writes the compressed logs and returns their path; null is returned when no file
        // exists there.
        val filePath = EMClient.getInstance().compressLogs()
        val file = File(filePath)
        return file.takeIf { it.exists() }
    }

    fun getLanguageCode(): String {
        val code = Locale.getDefault().language
        val country = Locale.getDefault().country.lowercase(Locale.getDefault())
          // Chinese locales map to "en". Portuguese picks a regional tag from the country, e.g.
          // pt_BR gives "pt-BR". Other languages return the bare language code.
          return when (code) {
            "zh" -> "en"
            "pt" -> when (country) {
                "br" -> "pt-BR"
                "pt" -> "pt-PT"
                else -> code
            }
            else -> code
        }
    }

    fun stripTrailingSlash(url: String): String {
        return if (url.endsWith("/")) {
            // Removes one slash only, so "a//" becomes "a/".
            url.substringBeforeLast("/")
        } else {
            url
        }
    }



    fun getLocalMusicBeans(mSpInvite: ToolSp): ArrayList<AudioInfo>? {
        val musicBeanJson: String = mSpInvite.getString("SP_MUSIC_BEAN", "")
        // A missing or empty stored string yields null, not an empty list.
        return if (TextUtils.isEmpty(musicBeanJson)) null else GsonUtils.fromJson<List<AudioInfo>>(
            musicBeanJson, object : TypeToken<List<AudioInfo>>() {}.type
        ) as ArrayList<AudioInfo>?
    }

    @Suppress("DEPRECATION")
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            val split  = documentId.split((":"))
            // Only document IDs shaped "audio:<id>" are resolved, by looking up that row in the
            // external audio table. Other document types fall through to null.
            val mediaUri = when (split[0]) {
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> null
            }

            if (mediaUri != null) {
                // 3. 使用 use 扩展函数安全查询并获取数据
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return context.contentResolver.query(mediaUri, null, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // The DATA column holds the file system path; a cursor with no rows yields
                        // null.
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    } else null
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // 4. MediaStore (一般媒体文件)
            return context.contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                } else null
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // 5. 直接文件 URI
            return uri.path
        }



        // Reached for document URIs that are not audio and for schemes other than content and
        // file.
        return null
    }

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun isValidUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // 检查 scheme 和 host 是否非空
        return uri.scheme != null && uri.host != null
    }

    fun openAppSettings(activity: Activity) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package-scheme URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    /**
     * 跳转 WhatsApp 聊天（如果没安装就提示）
     * @param context 上下文
     * @param phonenumber 手机号码，必须带国家码
     */
    fun openWhatsApp(context: Context, phonenumber: String) {
        try {
            // 构造 WhatsApp 聊天链接
            val uri = Uri.parse("whatsapp://send?phone=$phonenumber")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is absent, and the catch turns this into a
            // toast.
            intent.setPackage("com.whatsapp") // 指定 WhatsApp 包名

            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 如果没有安装 WhatsApp
            ToastUtils.showShort("WhatsApp not found")
        }
    }

    fun formatPhoneNumber(countryCode: String): String {
        return countryCode.formatCountryCode()
    }




    /**
     * 将新音乐列表合并到本地
     * @param musicBean 要添加的音乐列表（可为空）
     */
    fun saveLocalMusicBeans(mSpInvite: ToolSp, musicBean: ArrayList<AudioInfo>?) {
        // A null list clears the stored value instead of merging.
        if (musicBean == null) {
            mSpInvite.setString("SP_MUSIC_BEAN", "")
            mSpInvite.apply()
            return
        }

        // 1. 获取已有本地列表
        val localList = getLocalMusicBeans(mSpInvite)?: ArrayList<AudioInfo>()
        // Entries are keyed by path. LinkedHashMap keeps a key's first position when its value is
        // overwritten, so local [A(p1), B(p2)] merged with new [B'(p2), C(p3)] stores [A, B', C].
        val mergedMap = LinkedHashMap<String?, AudioInfo>() // 使用 LinkedHashMap 保留顺序

        // 2. 把旧的放进 Map
        localList.forEach { mergedMap[it.path] = it }

        // 3. 把新的放进 Map（同 path 会覆盖旧的）
        musicBean.forEach { mergedMap[it.path] = it }

        // 4. 转成 List
        val mergedList = ArrayList(mergedMap.values)

        // 5. 存回本地
        mSpInvite.setString("SP_MUSIC_BEAN", Gson().toJson(mergedList))
        mSpInvite.apply()
    }

    @Throws(IOException::class)
    fun zipDirectory(sourceDir: File, zipFile: File) {
        // Only regular files get entries, named by their path relative to sourceDir, so empty
        // directories are not stored and the archive has no top-level folder.
        ZipOutputStream(FileOutputStream(zipFile)).use { zipOut ->
            sourceDir.walkTopDown().filter { it.isFile }.forEach { file ->
                val zipEntry = ZipEntry(file.relativeTo(sourceDir).path)
                zipOut.putNextEntry(zipEntry)          // 写入 ZipEntry
                file.inputStream().use { it.copyTo(zipOut) } // 写入文件数据
                zipOut.closeEntry()                    // 关闭 ZipEntry
            }
        }
    }
}
