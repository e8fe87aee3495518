/*
 * Data-binding adapters that turn model values into shown text and images: day counts from an
 * epoch day to today, countdown unit words, dates with weekdays, purchase labels, visibility,
 * custom fonts and Glide image loads. Most adapters read a string resource from the view's context
 * and write the result straight into the view. setLoveDays builds its text from a %d template,
 * enlarges its digit runs, then hands the view to applyFont. Several adapters compute against
 * LocalDate.now(), so their output depends on the device date when binding runs.
 */
package binding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.rallevex.lovedays.checklist.model.DateSpan
import monthdata.ItemDetail
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.google.android.material.imageview.ShapeableImageView
import com.rallevex.lovedays.R
import com.rallevex.lovedays.note.richtext.NoteEditText
import com.umeng.umcrash.UMCrash
import duration.DurationParts
import app.event.EventModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import span.CustomTypefaceSpan
import transform.RoundedTransform
import java.io.File
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit

object BindingAdapters {
    /**
     * Splits a resource template on each %d and returns the piece at index: 0 is the text before
     * the first %d, 1 the text after it. For "%d days", index 0 gives "" and index 1 gives "
     * days"; an index past the pieces gives null.
     */
    private fun getDigitPart(context: Context, stringResId: Int, index: Int): String? {
        val template = context.getString(stringResId)
        val parts = template.split("%d")
        return if (index in 0..parts.lastIndex) parts[index] else null
    }

    /**
     * 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so "02:05"; minutes are not wrapped into
     * hours, so 3900000 gives "65:00".
     */
    @JvmStatic
    fun setDurationText(view: AppCompatTextView, millis: Long) {
        view.text = String.format("%02d:%02d", millis / 60000, millis / 1000 % 60)
    }

    /**
     * Shows the span from dateSpan.epochDays to today, as years/months/days (chinese) or as a
     * total day count, with digits drawn larger. A null dateSpan leaves the view unchanged; an
     * epochDays of 0 clears it.
     */
    @JvmStatic
    @BindingAdapter("android:textDrariNex", "android:textDrariNexChinese",
        "android:textDrariNexAddone", "android:textDrariNexBase", "android:textDrariNexTextSize", "android:textDrariNexFontId",
    )
    fun setLoveDays(
        appCompatTextView: AppCompatTextView,
        dateSpan: DateSpan?,
        chinese: Boolean,
        addedOne: Boolean,
        base: Int,
        textSizeBase: Int,
        fontId: Int,
    ) {
        if(dateSpan == null) return
        if (dateSpan.epochDays == 0L) {
            appCompatTextView.text = ""
            return
        }
        // Digit size grows with base both directly and through (base - 15) / 25 * 10 + 0.5; base
        // 25 gives 4.5 * 25 = 112.5 sp, so 225.5 px at scaledDensity 2.
        val textSizePx =
            ((base - 15F) / 25F * 10F + 0.5F) * base * appCompatTextView.context.resources.displayMetrics.scaledDensity + 0.5f
        val zoomTextSize =
            textSizeBase.toFloat() * appCompatTextView.context.resources.displayMetrics.scaledDensity + 0.5f
        // The view's own size is textSizeBase in sp, and zoomTextSize is that size in pixels, so
        // relativeSize is digit size over base size, e.g. 225.5 / 40.5 ≈ 5.57 with textSizeBase
        // 20.
        appCompatTextView.textSize = textSizeBase.toFloat()
        val startDate: LocalDate? = LocalDate.ofEpochDay(dateSpan.epochDays)
        var endDate: LocalDate = LocalDate.now()
        // Without addedOne the end moves to tomorrow so today is counted: a start of yesterday
        // gives 2 days instead of 1.
        if (!addedOne) {
            endDate = endDate.plusDays(1)
        }
        val durationParts: DurationParts = if (chinese) {
            // Period.between splits the span into whole years, months and leftover days; the other
            // branch counts only total days.
            val period = Period.between(startDate, endDate)
            DurationParts(years = period.years, months = period.months, days = period.days)
        } else {
            val count = ChronoUnit.DAYS.between(startDate, endDate).toInt()
            DurationParts(total = count)
        }
        Log.d("test", "bindingDrariNex ${chinese}")

        val textString = if (chinese) {
            // The template must hold at least three %d: parts[1], parts[2] and parts[3] are the
            // unit words after the year, month and day numbers, and fewer pieces make these
            // lookups throw.
            val template = appCompatTextView.context.getString(R.string.chinese_days_format)
            val parts = template.split("%d")
            val builder = StringBuilder()
            // Zero years or months are left out, but days is appended even when 0, so exactly one
            // year reads as 1 with the year unit, then 0 with the day unit.
            if (durationParts.years > 0) {
                builder.append(durationParts.years)
                builder.append(parts[1].trim())
            }
            if (durationParts.months > 0) {
                builder.append(durationParts.months)
                builder.append(parts[2].trim())
            }
            if (durationParts.days >= 0) {
                builder.append(durationParts.days)
                builder.append(parts[3].trim())
            }
            builder.toString()
        } else {
            appCompatTextView.context.getString(
                R.string.days_with_total,
                durationParts.total
            )
        }
        val relativeSize = textSizePx / zoomTextSize

        // enlarge every run of digits that is followed by other text
        val ss = SpannableString(textString)
        var inNum = false
        var digitStart = 0

        val len = textString.length
        var digitIndex = 0
        // A run opens at its first digit and closes at the next non-digit, so the span covers
        // [digitStart, digitIndex); for "12 days" that is indices 0 to 2, end exclusive.
        while (digitIndex < len) {
            val c = textString[digitIndex]
            if (c.isDigit()) {
                if (!inNum) {
                    inNum = true
                    digitStart = digitIndex
                }
            } else {
                if (inNum) {
                    inNum = false
                    ss.setSpan(
                        RelativeSizeSpan(relativeSize),
                        digitStart,
                        digitIndex,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            digitIndex++
        }
        appCompatTextView.text = ss
        // applyFont comes after the text is set because it rebuilds spans from view.text.
        if (fontId != 0) {
            applyFont(
                appCompatTextView,
                fontId
            )
        }
    }
    /**
     * false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    @JvmStatic
    @BindingAdapter("android:textVisible")
    fun setVisible(view: View, visible: Boolean) {
        if (visible)
            view.visibility = View.VISIBLE
        else
            view.visibility = View.GONE
    }
    /**
     * Shows the absolute day difference, so an event 3 days ahead and one 3 days past both show
     * "3"; on the day itself it shows diary_today.
     */
    @JvmStatic
    @BindingAdapter("android:textDaysUntil")
    fun setDaysUntilText(textView: AppCompatTextView, modle: EventModel?) {
        if (modle == null) return
        val nowEpochDay = LocalDate.now().toEpochDay()
        val day = modle.day
        val daysUntil: String? = if (nowEpochDay < day) {
            (day - nowEpochDay).toString()
        } else if (nowEpochDay > day) {
            (nowEpochDay - day).toString()
        } else {
            textView.context.getString(R.string.diary_today)

        }
        textView.text = daysUntil
    }
    /**
     * Shows the text after %d in days_format for a future event or days_past_format for a past
     * one, and empty text on the event day.
     */
    @JvmStatic
    @BindingAdapter("android:textCountdown")
    fun setCountdownText(textView: AppCompatTextView, modle: EventModel?) {
        if (modle == null) return
        val nowEpochDay = LocalDate.now().toEpochDay()
        val day = modle.day

        val daysText = when {
            nowEpochDay < day -> {
                getDigitPart(textView.context, R.string.days_format, 1) // 截取%d 的后一部分
            }
            nowEpochDay > day -> {
                getDigitPart(textView.context, R.string.days_past_format, 1) // 截取%d 的后一部分
            }
            else -> ""
        }

        textView.text = daysText
    }
    /**
     * Same template choice as setCountdownText, but takes the text before the first %d.
     */
    @JvmStatic
    @BindingAdapter("android:textCountdownShort")
    fun setCountdownTextShort(textView: AppCompatTextView, modle: EventModel?) {
        if (modle == null) return
        val nowEpochDay = LocalDate.now().toEpochDay()
        val day = modle.day

        val daysText = when {
            nowEpochDay < day -> {
                getDigitPart(textView.context, R.string.days_format, 0) // 截取%d 的前一部分
            }
            nowEpochDay > day -> {
                getDigitPart(textView.context, R.string.days_past_format, 0) // 截取%d 的前一部分
            }
            else -> ""
        }

        textView.text = daysText
    }
    /**
     * dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so the else branch is Sunday; the
     * weekday name follows the date after a space.
     */
    @JvmStatic
    fun setFullDate(textView: AppCompatTextView, epochDay: Long) {
        val date = LocalDate.ofEpochDay(epochDay)
        val weekday = when (date.dayOfWeek.value) {
            1 -> R.string.diRange_mon
            2 -> R.string.diRange_tue
            3 -> R.string.diRange_wed
            4 -> R.string.diRange_thu
            5 -> R.string.diRange_fri
            6 -> R.string.diRange_sat
            else -> R.string.diRange_sun
        }
        textView.text =
            textView.context.getString(R.string.date_format_ymd, date.year, date.monthValue, date.dayOfMonth) + " " + textView.context.getString(
                weekday
            )
    }
    @JvmStatic
    fun setWeekday(textView: AppCompatTextView, epochDay: Long) {
        val weekday = when (LocalDate.ofEpochDay(epochDay).dayOfWeek.value) {
            1 -> R.string.diRange_mon
            2 -> R.string.diRange_tue
            3 -> R.string.diRange_wed
            4 -> R.string.diRange_thu
            5 -> R.string.diRange_fri
            6 -> R.string.diRange_sat
            else -> R.string.diRange_sun
        }
        textView.text = textView.context.getString(weekday).toString()
    }
    @JvmStatic
    @BindingAdapter("android:textDateWithWeekday")
    fun setDateWithWeekday(textView: AppCompatTextView, modle: EventModel?) {
        if (modle == null) return
        // A day of 0 is read as unset and shows today; the weekday goes in parentheses after the
        // date.
        val date = if (modle.day == 0L)
            LocalDate.now()
        else LocalDate.ofEpochDay(modle.day)
        val year = date.year
        val month = date.monthValue
        val day = date.dayOfMonth
        val weekday = when (date.dayOfWeek.value) {
            1 -> R.string.diRange_mon
            2 -> R.string.diRange_tue
            3 -> R.string.diRange_wed
            4 -> R.string.diRange_thu
            5 -> R.string.diRange_fri
            6 -> R.string.diRange_sat
            else -> R.string.diRange_sun
        }
        textView.text =
            textView.context.getString(R.string.ui_year_month_day, year, month, day) + "(" + (textView.context.getString(
                weekday
            )) + ")"
    }
    /**
     * The Long is an epoch day; only its year and month are shown, via setMonthYearText.
     */
    @JvmStatic
    @BindingAdapter("android:textDateText")
    fun setDateText(textView: AppCompatTextView, modle: Long) {
        val date = LocalDate.ofEpochDay(modle)
        val year = date.year
        val month = date.monthValue

        val text = textView.context.getString(R.string.year_month_format, year, month).toString()
        setMonthYearText(textView, text, year, month)
    }
    @JvmStatic
    @BindingAdapter("android:textPurchaseText")
    fun setPurchaseText(view: AppCompatTextView, modle: String?, id: String?) {
        if (modle == null) return
        // The product id picks the yearly or monthly auto-renew string with modle inserted; any
        // other id shows modle as is, and a null modle leaves the text unchanged.
        if (id == "com.example.purchase.year") {
            view.text = view.context.getString(R.string.auto_renew_year, modle)
        } else if (id == "com.example.purchase.month") {
            view.text = view.context.getString(R.string.auto_renew_month, modle)

        } else {
            view.text = modle

        }
    }
    @JvmStatic
    @SuppressLint("TextViewTypefaceUsage")
    @BindingAdapter("android:textTypeFace")
    fun applyFont(view: TextView, fontId: Int) {
        // Earlier CustomTypefaceSpans are removed first so repeated bindings don't stack fonts; a
        // fontId of 0 or below stops here with no custom span left.
        val ss = SpannableString(view.text)
        val spans = ss.getSpans(0, ss.length, CustomTypefaceSpan::class.java)
        spans?.forEach { ss.removeSpan(it) }
        view.text = ss
        if (fontId <= 0) return

        // The font is looked up as <fontId>.ttf, then <fontId>.otf, in a fonts folder under the
        // app's external Downloads files directory; if neither exists nothing is applied.
        val dir = File(
            view.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "fonts"
        )
        if (!dir.exists()) dir.mkdirs()
        val fontPath = dir.absolutePath
        var fontFile = File(fontPath, "$fontId.ttf")
        if (!fontFile.exists()) fontFile =
            File(fontPath, "$fontId.otf")

        try {
            if (fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                val span =
                    CustomTypefaceSpan(
                        typeface
                    )
                val ss2 = SpannableString(view.text)
                // ss2 keeps the spans already on view.text, so the enlarged digits from
                // setLoveDays also take the typeface.
                ss2.setSpan(span, 0, ss2.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = ss2

            }
        } catch (e: Exception) {
            // A load failure is reported to UMCrash with the id and file length instead of being
            // thrown, so binding goes on without the font.
            val exception = Exception("android:textTypeFace $fontId.ttf, file.length=${fontFile.length()}\n" + e.message, e.cause)
            UMCrash.generateCustomLog(exception, "android:textTypeFace")
        }

    }
    @JvmStatic
    @BindingAdapter("android:monthDayText")
    fun setMonthDayText(textView: TextView, mode: ItemDetail) {
        val text = textView.context.getString(
            R.string.year_month_format,
            mode.year,
            mode.month
        ).toString()
        setMonthYearText(textView, text, mode.year, mode.month)
    }


    /**
     * Text containing "months" is replaced by an English abbreviation and the year, e.g. month 3
     * gives "Mar" and the year; month must be 1 to 12 or the MONTH_NAMES lookup throws.
     */
    fun setMonthYearText(textView: TextView, text : String, year:Int, month: Int){
        if (text.contains("months")) {
            textView.text = "${MONTH_NAMES[month - 1]} ${year}"
        } else {
            textView.text = text
        }
    }

    /**
     * Like setMonthYearText with the day added: month 3 and day 5 give "Mar 5," then the year.
     */
    fun setMonthText(tv: AppCompatTextView, text: String, year: Int, month: Int, day: Int) {
        val res = if (text.contains("months")) {
            "${MONTH_NAMES[month - 1]} $day, $year"
        } else {
            text
        }
        tv.text = res
    }

    @JvmField
    val MONTH_NAMES = listOf(
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    )

    /**
     * A null or empty text shows last_purchase_expired instead.
     */
    @BindingAdapter("android:textOrDefault")
    @JvmStatic
    fun setTextOrDefault(appCompatTextView: AppCompatTextView, text: String?) {
        appCompatTextView.text = if (text.isNullOrEmpty())
            appCompatTextView.context.getString(R.string.last_purchase_expired)
        else text
    }

    /**
     * The main request carries RoundedTransform; a failed load falls back to the bundled
     * themes/home_1.webp asset.
     */
    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    @BindingAdapter("android:imageUrlTheme")
    @JvmStatic
    fun setImageUrlTheme(appCompatImageView: AppCompatImageView, url: String?) {
        Glide.with(appCompatImageView).load(url)
            .error(Glide.with(appCompatImageView).load("file:///android_asset/themes/home_1.webp")).apply(
                RequestOptions().transform(RoundedTransform())
            )
            .into(appCompatImageView)
    }
    /**
     * requireAll = false lets either attribute be missing, which arrives as null.
     */
    @BindingAdapter(
        value = [
            "android:imageUrl",
            "android:imageError"
        ],
        requireAll = false
    )
    @JvmStatic
    fun loadImage(view: View, url: String?, error: Drawable?) {
        // For an ImageView an empty url loads the error drawable directly with disk caching off;
        // otherwise url loads with error as its failure image.
        if (view is ImageView) {
            if (url.isNullOrEmpty()) {
                Glide.with(view)
                    .load(error)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(view)
            } else {
                Glide.with(view).load(url)
                    .error(error)
                    .into(view)
            }
        } else {
            Log.d("test", "bindingAvatar $url")
            // Other views load through a target kept in view.tag, so rebinding reuses it and Glide
            // replaces the earlier request on it; any tag already on the view must be a
            // SimpleTarget<Drawable>.
            var target: SimpleTarget<Drawable>?
            if (view.tag == null) {
                target = AvatarTarget(
                    view
                )
            } else {
                target = view.tag as SimpleTarget<Drawable>
            }
            val request = Glide.with(view)
                .load(if (url.isNullOrEmpty()) error else url)
            // shared center-crop options, created once and locked against further changes
            request.apply(RequestOptions.centerCropTransform())
                .into(target!!)
            view.tag = target
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    @JvmStatic
    @BindingAdapter("android:avatar")
    fun loadAvatar(view: ShapeableImageView, uri: String) {
        Glide.with(view).load(uri).into(view)
    }
    /**
     * Same fallback to themes/home_1.webp as setImageUrlTheme, but without the rounded transform.
     */
    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables", "NonConstantResourceId")
    @JvmStatic
    @BindingAdapter("android:imageUrlHome", requireAll = false)
    fun loadHomeImage(appCompatImageView: AppCompatImageView, url: String?) {
        Glide.with(appCompatImageView).load(url)
            .error(Glide.with(appCompatImageView).load("file:///android_asset/themes/home_1.webp"))
            .into(appCompatImageView)
    }
    @JvmStatic
    @BindingAdapter(value = ["android:imageResourceId"], requireAll = false)
    fun setImageResourceId(appCompatImageView: AppCompatImageView, resId: Int) {
        appCompatImageView.setImageResource(resId)
    }

    /**
     * Runs html through a throwaway NoteEditText and shows only the resulting plain string, so any
     * spans it builds are dropped.
     */
    @SuppressLint("ResourceAsColor")
    @JvmStatic
    @BindingAdapter(value = ["android:textHtmlText"], requireAll = false)
    fun setHtmlText(view: AppCompatTextView, html: String) {
        val plainText = NoteEditText(view.context).also {
            it.setHtml(html, null, true)
        }.text.toString()
        view.text = plainText

    }
}
