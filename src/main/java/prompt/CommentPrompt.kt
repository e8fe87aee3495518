package prompt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * Rating prompt: counts the calls under [key] and, every [interval]-th time (after [skip] calls),
 * shows a plain dialog whose "rate" button opens the app's market:// page.
 */
object CommentPrompt {

    /**
     * [callback] gets true when the user chose to rate, false when the dialog was dismissed otherwise;
     * the market page is opened with [requestCode].
     */
    @JvmStatic
    fun show(activity: Activity, key: String, interval: Int, skip: Int, callback: ((Boolean) -> Unit)?, requestCode: Int) {
        val prefs = activity.getSharedPreferences("comment_prompt", Context.MODE_PRIVATE)
        val count = prefs.getInt(key, 0) + 1
        prefs.edit().putInt(key, count).apply()
        if (interval <= 0 || count <= skip || (count - skip) % interval != 0 || activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(com.rallevex.lovedays.R.string.comment_prompt_message)
            .setPositiveButton(com.rallevex.lovedays.R.string.comment_prompt_rate) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                try {
                    activity.startActivityForResult(intent, requestCode)
                } catch (e: Exception) {
                    // No market app installed.
                }
                callback?.invoke(true)
            }
            .setNegativeButton(com.rallevex.lovedays.R.string.comment_prompt_later) { _, _ -> callback?.invoke(false) }
            .setOnCancelListener { callback?.invoke(false) }
            .show()
    }
}
