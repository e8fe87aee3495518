package app.setting

import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ad.QuanoLix
import com.rallevex.lovedays.databinding.ActivitySettingBinding
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel

/*
 * Names SettingClickHandler reads that the settings binding and App carry otherwise: the views of
 * the billing status bar (looked up by id in activity_setting), the remote parameters (App.config)
 * and the love-day reload after a toggle.
 */

val ActivitySettingBinding.billingStatusBar: View get() = root.findViewById(R.id.billing_status_bar)
val ActivitySettingBinding.purchasedIcon: View get() = root.findViewById(R.id.purchased_icon)
val ActivitySettingBinding.purchasedLabel: View get() = root.findViewById(R.id.purchased_label)
val ActivitySettingBinding.billingStatusText: TextView get() = root.findViewById(R.id.billing_status_text)
val ActivitySettingBinding.purchasedText: TextView get() = root.findViewById(R.id.purchased_text)
val ActivitySettingBinding.billingTipText: TextView get() = root.findViewById(R.id.billing_tip_text)
val ActivitySettingBinding.buyButton: MaterialButton get() = root.findViewById(R.id.buy_button)

/** The remote parameters (feedback endpoint and keys among them). */
val App.appConfig: QuanoLix get() = config

/** Reads the love-day row again ([EventLoadCoroutine]) after "count from day 0" changed. */
suspend fun eventLoadCoroutine(viewModel: SettingViewModel) {
    EventLoadCoroutine(viewModel, null).invokeSuspend(Unit)
}
