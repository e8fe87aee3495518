/*
 * Shows the settings screen through a data-bound layout, with a SettingViewModel backed by the
 * private "lovedays" preferences file and its events passed to a SettingEventHandler. The
 * companion's static helpers take a fragment and start the store page, share sheet, policy pages,
 * feedback or about screen, or return its private view model. A banner ad is requested once per
 * fragment instance after the view is created. attachBanner and resetBannerConstraints then move
 * the banner into and out of the binding's parent ConstraintLayout. The binding field holds a
 * value only between onCreateView and onDestroyView.
 */
package com.rallevex.lovedays.ui.fragment.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.ui.activity.PolicyActivity
import com.rallevex.lovedays.ui.activity.about.AboutActivity
import com.rallevex.lovedays.ui.activity.feedback.FeedbackActivity
import com.rallevex.lovedays.ui.fragment.BaseFragment
import com.rallevex.lovedays.databinding.FragmentSettingBinding
import com.rallevex.lovedays.util.LiveDataObserver
import com.rallevex.ad.AdManager
import d.f.b.a.e.a.yn

class SettingFragment : BaseFragment() {


    /**
     * Created lazily on first access, which happens in onCreateView, so requireContext() succeeds
     * there; the factory receives the private "lovedays" preferences file.
     */
    private val viewModel: SettingViewModel by viewModels { SettingViewModelFactory(
        requireContext().getSharedPreferences("lovedays", Context.MODE_PRIVATE)
    ) }

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var binding: FragmentSettingBinding? = null

    /**
     * Lives on the fragment object, not on its view, so a recreated view (for example after
     * returning from the back stack) does not request a second banner.
     */
    private var adLoaded = false

    override fun getPageTitle() = "设置页"

    override fun getPageName() = "setting"

    override fun shouldShowBanner() = true


    override fun onDestroyView() {
        super.onDestroyView()

        binding?.unbind()
        binding = null
    }

    override fun onAdDismissed() {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentSettingBinding>(inflater, R.layout.fragment_setting, container, false)

        binding?.apply {
            viewModel = this@SettingFragment.viewModel
            // LiveData-backed binding expressions update only with a lifecycle owner; using the
            // view's lifecycle stops updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // isGooglePlay is true only when yn.c returns exactly "googleplay"; any other value,
        // including null, gives false because the literal is on the left of ==.
        viewModel.isGooglePlay.value = "googleplay" == yn.c(requireContext())

        // Events are delivered only while the view lifecycle is active, and the handler is given
        // this fragment.
        viewModel.event.observe(viewLifecycleOwner, LiveDataObserver(SettingEventHandler(this@SettingFragment)))

        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!adLoaded) {
            // The banner uses placement name "setting" and the banner config held by the App's
            // adConfig, and its AdListener is given this fragment.
            AdManager.loadBanner(requireActivity(), "setting", (requireActivity().application as App).adConfig.banner, AdListener(this))
            adLoaded = true
        }
    }




    companion object {

        @JvmStatic
        fun openMarket(f: SettingFragment) {
            val uri = Uri.parse("market://details?id=${f.requireContext().packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            f.startActivity(intent)
        }

        @JvmStatic
        fun shareApp(f: SettingFragment) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // share_content is formatted with two arguments: the app name and the download URL.
            sendIntent.putExtra(Intent.EXTRA_TEXT, f.getString(
                    R.string.share_content,
                    f.getString(R.string.app_name),
                    f.getString(R.string.download_url))
            )
            sendIntent.type = "text/plain"
            // createChooser shows the app picker titled share_title each time, rather than reusing
            // a default share target.
            f.startActivity(Intent.createChooser(sendIntent, f.getString(R.string.share_title)))
        }

        @JvmStatic
        fun openUserAgreement(f: SettingFragment) {
            val intent = Intent(f.requireContext(), PolicyActivity::class.java)
            // PolicyActivity reads the page heading and the address to show from the "title" and
            // "url" extras.
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", "https://policy.example/app/UserAgreement.html")
            f.startActivity(intent)
        }

        @JvmStatic
        fun openPrivacyPolicy(f: SettingFragment) {
            val intent = Intent(f.requireContext(), PolicyActivity::class.java)
            intent.putExtra("title", "隐私政策")
            intent.putExtra("url", "https://policy.example/app/PrivacyPolicy.html")
            f.startActivity(intent)
        }

        @JvmStatic
        fun navigateToFeedback(f: SettingFragment) {
            Intent().also {
                it.setClass(f.requireContext(), FeedbackActivity::class.java)
                f.startActivity(it)
            }
        }

        @JvmStatic
        fun navigateToAbout(f: SettingFragment) {
            Intent().also {
                it.setClass(f.requireContext(), AboutActivity::class.java)
                f.startActivity(it)
            }
        }

        /**
         * The companion can read the private viewModel, so this is how code outside the class
         * reaches it.
         */
        @JvmStatic
        fun getViewModelOf(f: SettingFragment) = f.viewModel

    }

    override fun attachBanner(banner: View) {
        // A View can have only one parent, and addView throws if the banner is still attached
        // elsewhere, so it is detached first.
        if (banner.parent != null) {
            (banner.parent as ViewGroup).removeView(banner)
        }
        // After onDestroyView the binding is null, and the banner is then left detached.
        binding ?: return
        binding!!.parent.addView(banner)
        // Pin the banner to the top and move the first button below it
        ConstraintSet().also {
            // clone copies the current constraints of every child, so applying the set changes
            // only the connections made below.
            it.clone(binding!!.parent)
            // 0 is ConstraintSet.PARENT_ID, so the banner is tied to the parent's top, start and
            // end, and the first button's top is tied to the banner's bottom.
            it.connect(banner.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
            it.connect(banner.id, ConstraintSet.START, 0, ConstraintSet.START)
            it.connect(banner.id, ConstraintSet.END, 0, ConstraintSet.END)
            it.connect(binding!!.btnSettingFromZero.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        }.applyTo(binding!!.parent)
    }

    /**
     * Reverses attachBanner: it clears all of the banner's constraints and ties the first button
     * back to the parent's top (0 = PARENT_ID). The banner stays in the layout. The binding must
     * be live, because it is dereferenced with !!.
     */
    override fun resetBannerConstraints(banner: View) {
        ConstraintSet().also {
            it.clone(binding!!.parent)
            it.clear(banner.id)
            it.connect(binding!!.btnSettingFromZero.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        }.applyTo(binding!!.parent)
    }

}
