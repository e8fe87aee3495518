/*
 * Collects unrelated stateless helpers: a bytewise binary search over a sorted newline-separated
 * list, a frame length calculation that strips padding, builders for the app's alert and date
 * picker dialogs, and a cast to the App class. No state is shared among them, so they can be
 * called in any order.
 */
package app.util2

import android.view.Gravity
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.dialog.CustomDatePickerDialog
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity
import com.rallevex.utils.dialog.CustomAlertDialog
import java.io.IOException

object DialogFactory {

    /**
     * Binary search over newline-separated sorted entries for the one that
     * equals the labels from [labelIndex] on, joined with dots.
     */
    fun binarySearch(entries: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
        // low and high are byte offsets, not entry numbers, and each probe snaps back to the start
        // of a whole entry; entries must be sorted bytewise with every entry, the last included,
        // ended by '\n'.
        var low = 0
        var high = entries.size
        while (low < high) {
            var mid = (low + high) / 2
            // move back to the start of the entry containing mid
            while (mid > -1 && entries[mid] != '\n'.code.toByte()) {
                mid--
            }
            mid++
            var lineLength = 1
            while (entries[mid + lineLength] != '\n'.code.toByte()) {
                lineLength++
            }
            val end = mid + lineLength
            val entryLength = end - mid

            // Bytes are compared as unsigned values against the labels joined with dots, so labels
            // ["b", "c"] from index 0 read as b.c.
            var currentLabelIndex = labelIndex
            var expectDot = false
            var currentLabelByteIndex = 0
            var entryByteIndex = 0
            var compareResult = 0
            while (true) {
                val labelByte: Int
                if (expectDot) {
                    labelByte = '.'.code
                    expectDot = false
                } else {
                    labelByte = labels[currentLabelIndex][currentLabelByteIndex].toInt() and 0xff
                }
                val entryByte = entries[mid + entryByteIndex].toInt() and 0xff
                compareResult = labelByte - entryByte
                if (compareResult != 0) break
                entryByteIndex++
                currentLabelByteIndex++
                if (entryByteIndex == entryLength) break
                if (labels[currentLabelIndex].size == currentLabelByteIndex) {
                    if (currentLabelIndex == labels.size - 1) break
                    currentLabelIndex++
                    expectDot = true
                    // Set to -1 because the next round emits the dot and then increments this to
                    // 0.
                    currentLabelByteIndex = -1
                }
            }

            if (compareResult < 0) {
                // high moves to the newline before this entry and low past its ending newline,
                // keeping only the entries on one side.
                high = mid - 1
            } else if (compareResult > 0) {
                low = end + 1
            } else {
                // On a shared prefix, the side with more bytes left unread sorts after; only equal
                // remainders count as a match.
                val entryBytesLeft = entryLength - entryByteIndex
                var labelBytesLeft = labels[currentLabelIndex].size - currentLabelByteIndex
                for (i in currentLabelIndex + 1 until labels.size) {
                    labelBytesLeft += labels[i].size
                }
                if (labelBytesLeft < entryBytesLeft) {
                    high = mid - 1
                } else if (labelBytesLeft > entryBytesLeft) {
                    low = end + 1
                } else {
                    return String(entries, mid, entryLength, Charsets.UTF_8)
                }
            }
        }
        return null
    }

    /**
     * With flags 8, length 10 and padding 3 this returns 9 - 3 = 6; length 5, no flag and padding
     * 6 throws IOException.
     */
    @Throws(IOException::class)
    fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
        var result = length
        // flag 8 marks a padded frame whose pad-length byte is part of the length
        if ((flags and 8) != 0) {
            result--
        }
        if (padding > result) {
            throw IOException("PROTOCOL_ERROR padding $padding > remaining length $result")
        }
        return result - padding
    }

    fun newAlertDialog(
        layoutRes: Int,
        titleResId: Int = 0,
        titleStr: String = "",
        tipStr: String = "",
        negativeTextResId: Int = 0,
        positiveTextResId: Int = 0,
        callback: ((Any?) -> Any?),
        gravity: Int = Gravity.CENTER,
        themeRes: Int = R.style.AppMaterialDialogTheme
    ): CustomAlertDialog {
        // messageResId and neutralTextResId are always set to 0, so callers cannot supply them
        // through this builder.
        return CustomAlertDialog().apply {
            this.layoutRes = layoutRes
            this.gravity = gravity
            this.themeRes = themeRes
            this.callback = callback
            this.titleResId = titleResId
            this.title = titleStr
            this.messageResId = 0
            this.message = tipStr
            this.positiveTextResId = positiveTextResId
            this.negativeTextResId = negativeTextResId
            this.neutralTextResId = 0
        }
    }

    fun newDatePickerDialog(
        title: String,
        limitToToday: Boolean,
        epochDay: Long,
        onConfirm: ((Any?) -> Unit)
    ): CustomDatePickerDialog {
        // showTitle is set true for every picker built here.
        return CustomDatePickerDialog().apply {
            showTitle = true
            this.title = title
            this.limitToToday = limitToToday
            this.epochDay = epochDay
            this.onConfirm = onConfirm
        }
    }

    /**
     * The as cast throws ClassCastException if the activity's application is not an App.
     */
    fun getApp(activity: SettingActivity): App {
        return activity.application as App
    }
}
