/*
 * Bundles two unrelated actions behind one no-argument function, chosen by variant. Variant 0
 * reports an analytics event when a default checklist is deleted and returns Unit. Any other
 * variant builds a FontManager from a Context and a ViewModel's scope. The casts of payload and
 * extra depend on the variant, so a mismatched pair fails with a ClassCastException.
 */
package app.checklist3

import android.content.Context
import app.font2.FontManager
import checklist.model.ChecklistModel
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.umeng.analytics.MobclickAgent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ChecklistActionLambda2(
    private val variant: Int,
    private val payload: Any,
    private val extra: Any,
) : () -> Any {

    override fun invoke(): Any = when (variant) {
        0 -> {
            // Only the built-in default checklists (ids 1 to 3) are reported.
            val model = payload as ChecklistModel
            val id = model.id
            if (1L <= id && id < 4L) {
                val fragment = extra as ChecklistFragment
                // The event name is also used as the attribute key, and its value joins a fixed
                // label with the id; for example, id 2 gives that label followed by "2".
                MobclickAgent.onEventObject(
                    fragment.requireContext(),
                    "default_checklist_delete_click",
                    mapOf(
                        "default_checklist_delete_click" to ("默认清单" + model.id)
                    )
                )
            }
            Unit
        }
        else -> {
            val target = payload as Context
            val scope = (extra as ViewModel).viewModelScope
            FontManager(target, scope)
        }
    }
}
