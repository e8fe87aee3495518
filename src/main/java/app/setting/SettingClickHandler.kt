/*
 * Handles two kinds of settings-screen events, chosen by the type given at construction. For type
 * 0, data is a numeric item id. Each known id then toggles a preference, opens a page or activity,
 * or launches a share chooser, and all but ids 16 and 36 first log a setting_click analytics
 * event. Unknown ids do nothing. For any other type, data is a billing state of 0, 1 or 2, and the
 * handler sets which billing views show and what text they carry. It reads BillingManager for the
 * pending purchase and the sync flag.
 */
package app.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util2.DialogFactory
import billing.BillingManager
import com.rallevex.lovedays.ui.activity.PolicyActivity
import com.rallevex.lovedays.ui.activity.about.AboutActivity
import com.rallevex.lovedays.ui.fragment.setting.SettingActivity
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel
import com.rallevex.utils.ui.FeedbackActivity
import com.umeng.analytics.MobclickAgent
import com.rallevex.lovedays.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1

/**
 * The type is fixed per instance, so one handler serves either item clicks or billing updates,
 * never both.
 */
class SettingClickHandler(private val type: Int, private val activity: SettingActivity) :
    Function1<Any?, Unit> {

    override operator fun invoke(data: Any?) {
        when (type) {
            // Clicks on setting items
            0 -> {
                // Here data must be a non-null Number; a null or non-numeric value throws before
                // any branch runs.
                when ((data as Number).toInt()) {
                    217 -> {
                        // Each logged event uses setting_click as both the event name and the map
                        // key, with a label naming the clicked item as its value.
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "显示年月日"))
                        val viewModel = activity.viewModel
                        // An unset state counts as true, so the first click stores format_time as
                        // false and each later click flips the stored value.
                        val formatTime = viewModel.formatTimeState.value ?: true
                        val pre = viewModel.preferences.edit()
                        pre.putBoolean("format_time", !formatTime)
                        pre.apply()
                    }

                    // Opens the feedback screen and passes the four feedback settings from the
                    // app-wide config as extras under matching key names.
                    20 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "意见反馈"))
                        val intent = Intent()
                        intent.setClass(activity, FeedbackActivity::class.java)
                        intent.putExtra(
                            "feedbackErrorToggle",
                            DialogFactory.getApp(activity).appConfig.feedbackErrorToggle
                        )
                        intent.putExtra(
                            "feedbackUrl",
                            DialogFactory.getApp(activity).appConfig.feedbackUrl
                        )
                        intent.putExtra(
                            "feedbackUrlId",
                            DialogFactory.getApp(activity).appConfig.feedbackUrlId
                        )
                        intent.putExtra(
                            "feedbackUrlKey",
                            DialogFactory.getApp(activity).appConfig.feedbackUrlKey
                        )
                        activity.startActivity(intent)
                    }

                    // Items 19, 18, 2019 and 2018 all open PolicyActivity with a title and a URL
                    // read from string resources. They differ only in which resource pair and
                    // which analytics label they use.
                    19 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "用户协议"))
                        val intent = Intent(
                            activity,
                            PolicyActivity::class.java
                        )
                        intent.putExtra("title", activity.getString(R.string.setting_item_setting_user_agree_title))
                        intent.putExtra(
                            "url",
                            activity.getString(R.string.setting_item_setting_user_agree_url)
                        )
                        activity.startActivity(intent)
                    }

                    18 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "隐私政策"))
                        val intent = Intent(
                            activity,
                            PolicyActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            activity.getString(R.string.setting_item_setting_security_agree_title)
                        )
                        intent.putExtra(
                            "url",
                            activity.getString(R.string.setting_item_setting_security_agree_url)
                        )
                        activity.startActivity(intent)
                    }

                    2019 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "SDK共享清单"))
                        val intent = Intent(
                            activity,
                            PolicyActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            activity.getString(R.string.setting_item_setting_sdk_agree_title)
                        )
                        intent.putExtra(
                            "url",
                            activity.getString(R.string.setting_item_setting_sdk_agree_url)
                        )
                        activity.startActivity(intent)
                    }

                    2018 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "个人信息清单"))
                        val intent = Intent(
                            activity,
                            PolicyActivity::class.java
                        )
                        intent.putExtra(
                            "title",
                            activity.getString(R.string.setting_item_setting_personal_agree_title)
                        )
                        intent.putExtra(
                            "url",
                            activity.getString(R.string.setting_item_setting_personal_agree_url)
                        )
                        activity.startActivity(intent)
                    }

                    // Flips from_zero the same way as format_time, with an unset state counting as
                    // true. It then runs eventLoadCoroutine in the view model's scope on the IO
                    // dispatcher, after the edit has been applied.
                    17 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "从零开始"))
                        val viewModel = activity.viewModel
                        val start = viewModel.fromZeroState.value ?: true
                        val pre = viewModel.preferences.edit()
                        pre.putBoolean("from_zero", !start)
                        pre.apply()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            eventLoadCoroutine(viewModel)
                        }
                    }

                    14 -> {
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "评分"))
                        // A details URI built from this app's own package name points the store at
                        // the listing for whichever package is running.
                        val mUri = Uri.parse("market://details?id=" + activity.packageName)
                        val intent = Intent(Intent.ACTION_VIEW, mUri).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // Prefer the Huawei app market when it is installed
                        runCatching {
                            // getPackageInfo throws when the package is absent, so setPackage runs
                            // only if that market is installed. Otherwise any app that handles
                            // market URIs can answer.
                            activity.packageManager.getPackageInfo(
                                "com.huawei.appmarket",
                                0
                            )
                        }.onSuccess {
                            intent.setPackage("com.huawei.appmarket")
                        }
                        // Any failure to start the activity, such as no app handling the URI, is
                        // swallowed, so the click then has no visible effect.
                        runCatching {
                            activity.startActivity(intent)
                        }
                    }

                    15 -> {
                        // Sends plain text through a system chooser, launched with the activity's
                        // settingsLauncher instead of startActivity. The text is a formatted
                        // resource filled with the app name and a download page address.
                        MobclickAgent.onEventObject(activity, "setting_click", mapOf("setting_click" to "分享"))
                        activity.settingsLauncher.launch(
                            Intent.createChooser(
                                Intent().apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        activity.getString(
                                            R.string.setting_thanks_share,
                                            activity.getString(R.string.app_name),
                                            "https://a.app.qq.com/o/simple.jsp?pkgname=com.rallevex.lovedays"
                                        )
                                    )
                                    type = "text/plain"
                                },
                                activity.getString(R.string.setting_thanks_share_title)
                            )
                        )
                    }

                    // Opens the about screen; like item 36, this item logs no analytics event.
                    16 -> {
                        val intent = Intent()
                        intent.setClass(activity, AboutActivity::class.java)
                        activity.startActivity(intent)
                    }

                    // Opens the store's subscription management page, pinned to the Play Store
                    // package. If that app is missing, startActivity throws and the error is only
                    // printed.
                    36 -> {
                    runCatching {
                            Intent(Intent.ACTION_VIEW).apply {
                                setData(Uri.parse("https://play.google.com/store/account/subscriptions"))
                                `package` = "com.android.vending"
                            }.also { activity.startActivity(it) }
                        }.onFailure { it.printStackTrace() }
                    }
                }
            }

            // Billing state updates
            else -> when (data as Int?) {
                // In this branch data must be an Int or null; null or any value other than 0, 1 or
                // 2 changes no views. State 2 hides the whole billing bar along with the purchased
                // icon and label.
                2 -> {
                    activity.binding.billingStatusBar.visibility = View.GONE
                    activity.binding.purchasedIcon.visibility = View.GONE
                    activity.binding.purchasedLabel.visibility = View.GONE
                }

                // State 1 shows the purchased icon, label and status bar, hides the status text,
                // and then branches on the first SKU of the pending purchase.
                1 -> {
                    activity.binding.purchasedIcon.visibility = View.VISIBLE
                    activity.binding.purchasedLabel.visibility = View.VISIBLE
                    activity.binding.billingStatusBar.visibility = View.VISIBLE
                    activity.binding.billingStatusText.visibility = View.GONE
                    val purchase = BillingManager.pendingPurchase
                    val sku = purchase?.skus?.get(0)
                    // Only the yearly product id counts as fully purchased: it shows the purchased
                    // text and hides the tip and the buy button. A null purchase or any other SKU
                    // shows the year tip and a buy button labelled for the permanent option.
                    if (sku == "com.example.purchase.year") {
                        activity.binding.purchasedText.visibility = View.VISIBLE
                        activity.binding.purchasedText.setText(R.string.billing_setting_status_bar_purchased_yes)
                        activity.binding.billingTipText.visibility = View.GONE
                        activity.binding.buyButton.visibility = View.GONE
                    } else {
                        activity.binding.purchasedText.visibility = View.GONE
                        activity.binding.billingTipText.visibility = View.VISIBLE
                        activity.binding.billingTipText.setText(R.string.billing_setting_status_bar_purchased_year_no)
                        activity.binding.buyButton.visibility = View.VISIBLE
                        activity.binding.buyButton.setText(R.string.setting_buy_permanent)
                    }
                }

                // State 0 shows the bar with the not-purchased status, the tip and the buy button,
                // and hides the purchased icon, label and text.
                0 -> {
                    activity.binding.purchasedIcon.visibility = View.GONE
                    activity.binding.purchasedLabel.visibility = View.GONE
                    activity.binding.billingStatusBar.visibility = View.VISIBLE
                    activity.binding.purchasedText.visibility = View.GONE
                    activity.binding.billingTipText.visibility = View.VISIBLE
                    activity.binding.buyButton.visibility = View.VISIBLE
                    activity.binding.billingStatusText.visibility = View.VISIBLE
                    activity.binding.billingStatusText.setText(R.string.billing_setting_status_bar_purchased_no)

                    // While a sync is pending, the tip and the button show the purchasing and
                    // checking texts; otherwise they show the reward tip and the monthly buy
                    // label.
                    if (BillingManager.hasPendingSync) {
                        activity.binding.billingTipText.setText(R.string.billing_setting_status_bar_purchasing)
                        activity.binding.buyButton.setText(R.string.billing_title_checking)
                    } else {
                        activity.binding.billingTipText.setText(R.string.setting_go_reward_tips)
                        activity.binding.buyButton.setText(R.string.setting_buy_month)
                    }
                }
            }
        }
    }
}
