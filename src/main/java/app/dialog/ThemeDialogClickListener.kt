/*
 * Handles clicks on ThemeDialog buttons by mode. Mode 0 only dismisses, and mode 1 passes the
 * current selection to callback.onCancel and then dismisses. Any other mode tries
 * callback.onConfirm. If that does not return true, confirmation is retried through a
 * ThemeSelectionLambda. The retry runs at once, or after VipActivity returns through a
 * ResultLauncherFragment when BillingManager.needsPurchase() is true.
 */
package app.dialog

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.vip.ResultCallbackAction
import billing.BillingManager
import com.rallevex.lovedays.ui.dialog.ThemeDialog
import com.rallevex.lovedays.vip.ResultLauncherFragment
import com.rallevex.lovedays.vip.VipActivity

class ThemeDialogClickListener(val dialog: ThemeDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.callback?.onCancel(dialog, dialog.selectedUri, dialog.selectedName, dialog.selectedColor)
                dialog.dismiss()
            }

            else -> {
                if (dialog.callback?.onConfirm(dialog) == true) {
                    dialog.dismiss()
                } else {
                    // This branch runs when onConfirm returned false or callback is null; lambda
                    // mode 0 calls onConfirm again and dismisses only on true.
                    val activity = dialog.activity as AppCompatActivity
                    val l = ThemeSelectionLambda(
                        dialog,
                        0
                    )

                    if (BillingManager.needsPurchase()) {
                        var f: ResultLauncherFragment? = null
                        val fm = activity.supportFragmentManager
                        val tag = ResultLauncherFragment::class.java.canonicalName
                        // The fragment found by its class-name tag is reused, so repeated clicks
                        // do not add another copy.
                        val fr = fm.findFragmentByTag(tag)
                        if (fr is ResultLauncherFragment) {
                            f = fr
                        }
                        if (f == null) {
                            f = ResultLauncherFragment()
                            // commitNow adds the fragment synchronously, so it is attached before
                            // its launcher is used below.
                            fm.beginTransaction().add(f, tag).commitNow()
                        }
                        val vipActivity = Intent(activity, VipActivity::class.java)
                        vipActivity.putExtra("closeOnPurchased", true)
                        // The handler is assigned before launching so it is in place when the
                        // result comes back.
                        f.resultHandler = ResultCallbackAction(0, l)
                        f.launcher.launch(vipActivity)
                    } else {
                        // Lambda mode 0 ignores its argument, so the value passed here has no
                        // effect.
                        l.invoke(true)
                    }
                }
            }
        }
    }
}
