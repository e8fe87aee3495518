/*
 * Shows a list of events whose view model reads from a repository over the app database's event
 * DAO. Swipe, add-button, observer and ad listener objects each receive this fragment.
 * onCreateView inflates the data-bound layout, binds the view model and attaches list, click and
 * inset handlers. onViewCreated then requests an ad. binding is set only between onCreateView and
 * onDestroyView, and attachBanner and detachBanner rewire the constraint layout between the banner
 * and the list.
 */
package com.rallevex.lovedays.ui.fragment.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.rallevex.lovedays.App
import com.rallevex.lovedays.R
import com.rallevex.lovedays.data.AppDatabase
import com.rallevex.lovedays.ui.activity.event.NewEventActivity
import lib.kit.ads.AdManager
import lib.kit.app.adapter.SwipeEventAdapter
import lib.kit.app.data.event.Event
import lib.kit.app.data.event.EventRepository
import lib.kit.app.databinding.FragmentEventBinding
import lib.kit.app.ui.fragment.BaseFragment
import lib.kit.app.ui.fragment.event.AddEventClickListener
import lib.kit.app.ui.fragment.event.EventListener
import lib.kit.app.ui.fragment.event.EventObserver
import lib.kit.app.ui.fragment.event.EventViewModel
import lib.kit.app.ui.fragment.event.EventViewModelFactory
import lib.kit.app.ui.fragment.event.SwipeEventCallback
import lib.kit.app.ui.widget.EventItemAnimator

class EventFragment : BaseFragment() {

    /**
     * The factory lambda runs lazily on first access, which is in onCreateView, so requireContext
     * finds an attached fragment; the database gets the application context.
     */
    private val viewModel by viewModels<EventViewModel> {
        val context = requireContext()
        EventViewModelFactory(
            EventRepository.getInstance(AppDatabase.getInstance(context.applicationContext).eventDao())
        )
    }
    /**
     * Cleared in onDestroyView so the fragment does not keep views after its view is gone.
     */
    private var binding: FragmentEventBinding? = null
    /**
     * Belongs to the fragment, not the view, and is never reset, so a recreated view skips the ad
     * request.
     */
    private var observerRegistered: Boolean = false

    override val pageName: String
        get() = "event"

    override val pageTitle: String
        get() = "事件页"

    override fun isBannerEnabled() = true

    override fun refresh() {
    }

    // Pins the banner to the top of the layout and moves the list below it.
    override fun attachBanner(view: View) {
        // addView throws if the child already has a parent, so the banner is detached from any
        // previous one first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        binding?.let {
            it.container.addView(view)
            val set = ConstraintSet()
            // Cloning keeps the container's existing constraints; the connect calls below change
            // only the named sides.
            set.clone(it.container)
            set.connect(
                view.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
            )
            set.connect(
                view.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START
            )
            set.connect(
                view.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END
            )
            set.connect(it.rvEvents.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)

            set.applyTo(it.container)
        }
    }

    override fun detachBanner(view: View) {
        val set = ConstraintSet()
        set.clone(binding!!.container)
        // Drops every constraint on the banner without removing it from the container, then pins
        // the list's top back to the parent.
        set.clear(view.id)
        set.connect(binding!!.rvEvents.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.applyTo(binding!!.container)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false)
        binding?.setViewModel(viewModel)
        binding?.lifecycleOwner = viewLifecycleOwner

        // Tied to the view lifecycle, so updates stop after onDestroyView and each new view
        // registers its own observer.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(this))

        binding!!.rvEvents.adapter = SwipeEventAdapter(SwipeEventCallback(this))
        binding!!.rvEvents.itemAnimator = EventItemAnimator()

        binding!!.btnAddEvent.setOnClickListener(AddEventClickListener(this))

        // Copies the bottom system inset into the list's bottom margin, e.g. a 48px inset gives
        // bottomMargin 48, and passes the insets on unchanged.
        binding!!.rvEvents.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
                val params = binding!!.rvEvents.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets!!.systemWindowInsetBottom
                binding!!.rvEvents.layoutParams = params
                return insets
            }
        })

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad is requested only once per fragment instance.
        if (!observerRegistered) {
            val activity = requireActivity()
            val application = activity.application as App
            AdManager.instance.show(activity, "event", application.appConfig.adConfig, EventListener(this))
            observerRegistered = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    companion object {
        /**
         * Gives the helper objects access to the private view model.
         */
        fun viewModelOf(fragment: EventFragment) = fragment.viewModel

        fun startEditEvent(fragment: EventFragment, event: Event) {
            val intent = Intent()
            intent.setClass(fragment.requireContext(), NewEventActivity::class.java)
            // The extra holds the string resource id as an Int, not the text.
            intent.putExtra("event_operation", R.string.event_edit_event)
            intent.putExtra("event_key", event)
            fragment.startActivity(intent)
        }
    }
}
