/*
 * Handles clicks in EventBackgroundDialog that may need a purchase first. Each mode builds a
 * DialogCallbackLambda: mode 0 builds one that calls onCancel, and any other mode builds one that
 * calls onDismiss. The lambda is invoked at once. When BillingManager.needsPurchase() is true, it
 * instead waits on VipActivity, which is launched through a ResultLauncherFragment whose result
 * handler wraps the lambda.
 */
package app.dialog

import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.vip.ResultCallbackAction
import billing.BillingManager
import com.rallevex.lovedays.ui.dialog.EventBackgroundDialog
import com.rallevex.lovedays.vip.ResultLauncherFragment
import com.rallevex.lovedays.vip.VipActivity

class VipClickListener(val dialog: EventBackgroundDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val activity = dialog.activity as AppCompatActivity
                // Lambda mode 1 ignores its argument, calls onCancel if a listener exists, and
                // always dismisses.
                val l = DialogCallbackLambda(
                    dialog,
                    1
                )

                if (BillingManager.needsPurchase()) {
                    var f: ResultLauncherFragment? = null
                    val fm = activity.supportFragmentManager
                    val tag = ResultLauncherFragment::class.java.canonicalName
                    // The fragment is looked up by its class-name tag so repeated clicks reuse one
                    // instance instead of adding duplicates.
                    val fr = fm.findFragmentByTag(tag)
                    if (fr is ResultLauncherFragment) {
                        f = fr
                    }
                    if (f == null) {
                        f = ResultLauncherFragment()
                        // commitNow attaches the fragment synchronously, before its launcher is
                        // used.
                        fm.beginTransaction().add(f, tag).commitNow()
                    }
                    val vipActivity = Intent(activity, VipActivity::class.java)
                    // The extra is a boolean true read by VipActivity.
                    vipActivity.putExtra("closeOnPurchased", true)
                    // The handler is assigned before the launch so it is ready when the result
                    // arrives.
                    f.resultHandler = ResultCallbackAction(0, l)
                    f.launcher.launch(vipActivity)
                } else {
                    // With no purchase needed, the lambda runs directly and the dialog closes
                    // right away.
                    l.invoke(true)
                }
            }

            else -> {
                val activity = dialog.activity as AppCompatActivity
                // Same flow as mode 0, but lambda mode 2 calls onDismiss instead of onCancel.
                val l = DialogCallbackLambda(
                    dialog,
                    2
                )

                if (BillingManager.needsPurchase()) {
                    var f: ResultLauncherFragment? = null
                    val fm = activity.supportFragmentManager
                    val tag = ResultLauncherFragment::class.java.canonicalName
                    val fr = fm.findFragmentByTag(tag)
                    if (fr is ResultLauncherFragment) {
                        f = fr
                    }
                    if (f == null) {
                        f = ResultLauncherFragment()
                        fm.beginTransaction().add(f, tag).commitNow()
                    }
                    val vipActivity = Intent(activity, VipActivity::class.java)
                    vipActivity.putExtra("closeOnPurchased", true)
                    f.resultHandler = ResultCallbackAction(0, l)
                    f.launcher.launch(vipActivity)
                } else {
                    // The true argument is ignored by lambda mode 2.
                    l.invoke(true)
                }
            }
        }
    }
}
