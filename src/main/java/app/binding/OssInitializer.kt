/*
 * Turns off OssOptions, then gives AliOssConfig a new bucket and a client for that bucket's region
 * endpoint, setting initialized only after both.
 */
package app.binding

import aliyun.AliOssConfig
import aliyun.OssBucket
import com.rallevex.lovedays.App
import oss.ComponentAdapter
import ossconfig.OssOptions

class OssInitializer(private val app: App) {

    fun invoke() {
        OssOptions.getInstance().enabled = false
        AliOssConfig.bucket = OssBucket()
        AliOssConfig.client = ComponentAdapter(app.applicationContext, "${AliOssConfig.bucket.region}.aliyuncs.com", 0)
        AliOssConfig.initialized = true
    }
}
