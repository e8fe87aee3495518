/*
 * Supplies, for a numeric kind, one of three objects used when wiring view models: the fragment
 * itself, the host activity's viewModelStore, or the host activity's
 * defaultViewModelProviderFactory. Kinds 0-5 and 10-12 return the fragment. Kinds 6, 8, 13 and 15
 * return the store. Kinds 7, 9, 14 and any other value return the factory.
 */
package app.album.ui2

import androidx.fragment.app.Fragment

/**
 * 按 kind 返回 Fragment 本身，或其宿主 Activity 的 viewModelStore / defaultViewModelProviderFactory。
 */
class FragmentViewModelSource(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Any {

    /**
     * The return type is Any, so a caller must cast to whatever its kind yields. The activity
     * branches call requireActivity and throw when the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                fragment
            }
            1 -> {
                fragment
            }
            2 -> {
                fragment
            }
            3 -> {
                fragment
            }
            4 -> {
                fragment
            }
            5 -> {
                fragment
            }

            6 -> {
                fragment.requireActivity().viewModelStore
            }
            7 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            8 -> {
                fragment.requireActivity().viewModelStore
            }
            9 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            10 -> {
                fragment
            }
            11 -> {
                fragment
            }
            12 -> {
                fragment
            }

            13 -> {
                fragment.requireActivity().viewModelStore
            }
            14 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            15 -> {
                fragment.requireActivity().viewModelStore
            }

            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }

    }
}
