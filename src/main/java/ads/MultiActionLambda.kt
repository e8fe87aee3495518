/*
 * Picks one of several small actions by kind, and casts the captured object to the type that
 * action expects, so a kind paired with the wrong object throws ClassCastException. Kinds 0 and 1
 * report whether an ad provider holds a splash ad. Kinds 2 to 9 read or change app, screen or font
 * state. Kind 10 returns the captured value unchanged. Kind 11 and every other kind yield X.509
 * certificate lists, either cast directly or mapped from a connection's handshake, where the !!
 * throws if there is no handshake.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import app.binding.ObserverAdapter
import app.font2.FontManager
import logging.Logger
import billing.BillingManager
import com.rallevex.ad.impl.applovin.ApplovinAdProvider
import com.rallevex.ad.impl.csj.CsjAdProvider
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.utils.dialog.base.BaseDialogFragment
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class MultiActionLambda(private val captured: Any, private val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> hasSplashAd()

        1 -> hasSplashAd()

        2 -> {
			// Marks a full-screen ad as showing; QuanoLixHandler id 1 clears it when the ad ends.
			val t = captured as com.rallevex.lovedays.App
			t.adShowing = true
            // Only users without VIP get an observer on the VIP status, and it is attached with
            // observeForever, so it has no lifecycle owner.
            if (!BillingManager.isVip()) {
				BillingManager.vipStatus.observeForever(ObserverAdapter(0, Logger.info))
            }
			Unit
		}

        3 -> {
			val t = captured as com.rallevex.lovedays.album.AFileDetailListActivity
			val intent = Intent().apply {
				putExtra("album", t.viewModel2.album.value as Parcelable?)
			}
			t.setResult(Activity.RESULT_OK, intent)
		}

        4 -> {
			val t = captured as com.rallevex.lovedays.checklist.ListItemActivity
			// The analytics label and the menu icon both follow whether the gallery is visible at
			// this moment.
			val flag = t.binding.galleryView.visibility == android.view.View.VISIBLE
			MobclickAgent.onEventObject(
				t,
				"checklist_detail_click",
				mapOf("checklist_detail_click" to if (flag) "切换至画廊" else "切换至宫格")
			)
			t.setButtonIcon(if (flag) 2131231165 else 2131231168, t.binding.btnMenu)
		}

        5 -> (captured as com.rallevex.lovedays.event.EventFragment).adView

        6 -> {
			val t = captured as com.rallevex.lovedays.note.NoteDetailActivity
			val viewShadow = t.binding.viewShadow
			// The image strip counts only when the note has pictures: a shadow of 20, images of
			// 300 and a non-empty picture give h = 320, and the result is rootView.top -
			// scrollContent.top - 320.
			val h = viewShadow.height + if (t.viewModel.note.picture.isEmpty()) 0 else t.binding.recyclerImages.height
			val top = t.binding.rootView.top
			val top2 = t.binding.scrollContent.top
			top - top2 - h
		}

        7 -> (captured as BaseFragment).binding as ViewDataBinding

        8 -> {
			val t = captured as FontManager
			// Returns the path of a fonts folder under the app's external Downloads directory and
			// creates the folder first if it is absent.
			File(t.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fonts").let {
				if (!it.exists()) {
					it.mkdirs()
				}
				it.absolutePath
			}
		}

        9 -> (captured as BaseDialogFragment).binding as ViewDataBinding

        10 -> captured

        11 -> captured as List<X509Certificate>

        else -> (captured as okhttp3.internal.connection.RealConnection).handshake()!!.peerCertificates.map { certificate -> certificate as X509Certificate }
    }

    /**
     * Only kinds 0 and 1 reach this function: kind 0 checks the Applovin provider and kind 1 falls
     * through to the CSJ provider.
     */
    private fun hasSplashAd(): Boolean = when (kind) {
		0 -> (captured as ApplovinAdProvider).splashAd != null
		else -> (captured as CsjAdProvider).splashAd != null
	}
}
