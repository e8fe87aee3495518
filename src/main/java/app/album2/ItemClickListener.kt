/*
 * Routes clicks from several list adapters, the note editor's style and alignment buttons and the
 * expression dialog through one View.OnClickListener, casting owner, item and holder to whatever
 * the chosen branch expects. Adapter branches read the holder's absolute adapter position at click
 * time and hand the wrapped item value to the adapter's callback. Editor branches log an analytics
 * event, reset every button in their group to its plain icon, mark the clicked one and apply the
 * style to the text. Dialog branches swap an icon and report the combined expression and weather
 * choice, so kind and argument types must agree or the click throws ClassCastException.
 */
package app.album2

import android.text.Spannable
import android.text.style.AlignmentSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.diff.ValueDiffItem
import app.media.model.FileModel
import checklist.model.ListItemModel
import com.rallevex.lovedays.R
import com.rallevex.lovedays.album.adapter.CoverAdapter
import com.rallevex.lovedays.album.adapter.MoveSelectAdapter
import com.rallevex.lovedays.checklist.adapter.CoverChecklistAdapter
import com.rallevex.lovedays.checklist.adapter.ListItemAdapter
import com.rallevex.lovedays.note.NewNoteActivity
import com.rallevex.lovedays.note.adapter.NotePictureAdapter
import com.rallevex.lovedays.ui.dialog.expression.ExpressionDialog
import com.rallevex.utils.adapter.BaseViewHolder
import com.rallevex.utils.adapter.CommonListAdapter
import com.rallevex.utils.adapter.ItemAction
import com.umeng.analytics.MobclickAgent
import editor.spans.AlignmentSpanStyler
import editor.spans.ColorSizeSpanStyler
import editor.spans.CustomSpan
import editor.spans.NoteAlignmentType
import editor.spans.NoteTextStyle
import expression.ContentStyle
import expression.ExpressionDialogBinding
import expression.FooterStyle
import kotlin.jvm.internal.Ref

// Shared click listener; kind selects which screen's click body runs.
class ItemClickListener(
    val owner: Any,
    val item: Any,
    val kind: Int,
    val holder: Any,
) : View.OnClickListener {
    /**
     * Lets adapters pass the item first; the adapter is stored as owner, which the adapter
     * branches cast back.
     */
    constructor(item: ValueDiffItem, adapter: CommonListAdapter<*>, holder: BaseViewHolder, kind: Int) : this(adapter, item, kind, holder)

    override fun onClick(v: View?) {
        // Kinds 0 to 7 have their own branches; any other value falls to the else branch, which
        // expects a View, a FooterStyle and an ExpressionDialog.
        when (kind) {
            0 -> {
                val adapter = owner as CoverAdapter
                val item = item as ValueDiffItem
                val holder = holder as BaseViewHolder
                // Read at click time rather than bind time so the index reflects moves since
                // binding; RecyclerView reports NO_POSITION (-1) for a holder no longer bound.
                val index = holder.absoluteAdapterPosition
                (adapter.listener)(item.value, index, ItemAction.CLICK)
            }
            1 -> {
                val item = item as ValueDiffItem
                val adapter = owner as MoveSelectAdapter
                val holder = holder as BaseViewHolder
                (item.value as FileModel).apply {
                    // The flag is flipped on the shared model before the row is redrawn, so the
                    // rebind shows the new selection state.
                    selected = selected.not()
                }
                adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                val index = holder.absoluteAdapterPosition
                (adapter.listener)(item.value, index, ItemAction.CLICK)
            }
            2 -> {
                val adapter = owner as CoverChecklistAdapter
                val item = item as ValueDiffItem
                val holder = holder as BaseViewHolder
                val index = holder.absoluteAdapterPosition
                (adapter.callback)(item.value, index, ItemAction.CLICK)
            }
            3 -> {
                val item = item as ValueDiffItem
                val adapter = owner as ListItemAdapter
                val holder = holder as BaseViewHolder
                val itemModel = item.value as ListItemModel
                // Only rows whose viewType is 0 report clicks; other row types swallow them.
                if (itemModel.viewType == 0) {
                    val index = holder.absoluteAdapterPosition
                    (adapter.listener)(itemModel, index, ItemAction.CLICK)
                }
            }
            4 -> {
                val target = owner as NewNoteActivity
                val noteTextStyle = item as NoteTextStyle
                val span = holder as ColorSizeSpanStyler
                val eventName = target.eventName
                // The event's single parameter uses the event name as key and the style's
                // parameter name as value.
                MobclickAgent.onEventObject(
                    target,
                    eventName,
                    mapOf(eventName to noteTextStyle.parameterName)
                )
                // Every button in the group goes back to its plain icon first, so after the next
                // line exactly the clicked view shows a selected icon.
                NoteTextStyle.values().forEach {
                    val view: View = target.findViewById(it.viewId)
                    target.setButtonIcon(it.iconRes, view)
                }
                target.setButtonIcon(noteTextStyle.selectedIconRes, v!!)
                // The value is stored even when nothing is selected, so the styler holds the
                // latest choice.
                span.spanValue = noteTextStyle.value
                val editText = span.editText
                val start = editText.selectionStart
                val end = editText.selectionEnd
                // A bare cursor (start == end) applies nothing now; only a non-empty selection is
                // styled.
                if (start < end) span.applySpan(start, end)
            }
            5 -> {
                val target = owner as NewNoteActivity
                val type = item as NoteAlignmentType
                val alignment = holder as Ref.ObjectRef<AlignmentSpanStyler>
                val eventName = target.eventName
                MobclickAgent.onEventObject(
                    target,
                    eventName,
                    mapOf(eventName to type.parameterName)
                )
                NoteAlignmentType.values().forEach {
                    val view: View = target.findViewById(it.viewId)
                    target.setButtonIcon(it.iconRes, view)
                }
                target.setButtonIcon(type.selectedIconRes, v!!)
                // With no EditText attached, only the analytics event and button icons change.
                alignment.element.editText?.let { editText ->
                    val editable = editText.editableText
                    val selectionStart = editText.selectionStart
                    val selectionEnd = editText.selectionEnd
                    var start = editText.paragraphStart(selectionStart)
                    val end = editText.paragraphEnd(selectionEnd)
                    val alignmentValue = type.alignment

                    // An empty paragraph gets a zero-width space so the alignment span has something to cover.
                    if (start == end) {
                        // end is not updated after this insert, so start == end still holds and
                        // the loop below is skipped for this case.
                        editable.insert(start, "\u200b")
                        editable.setSpan(
                            AlignmentSpan.Standard(alignmentValue),
                            start,
                            start + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }

                    // Walks the range one paragraph at a time: each pass covers start up to that
                    // paragraph's end, then start jumps there.
                    while (start < end) {
                        val paragraphEndIndex = editText.paragraphEnd(start)
                        editable.getSpans(
                            start,
                            paragraphEndIndex,
                            AlignmentSpan.Standard::class.java
                        ).forEach { span ->
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Every alignment span touching the paragraph is removed, and any part
                            // lying outside it is restored; e.g. a span over 0..10 with the
                            // paragraph at 4..7 comes back as 0..4 and 7..10, leaving 4..7 free.
                            editable.removeSpan(span)
                            // Rebuilds the piece of the old span that lies before this paragraph,
                            // keeping its original alignment.
                            if (spanStart < start) {
                                editable.setSpan(
                                    AlignmentSpan.Standard(span.alignment),
                                    spanStart,
                                    start,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                            // Rebuilds the piece of the old span that lies after this paragraph.
                            if (spanEnd > paragraphEndIndex) {
                                editable.setSpan(
                                    AlignmentSpan.Standard(span.alignment),
                                    paragraphEndIndex,
                                    spanEnd,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                        // A paragraph holding any CustomSpan gets no new alignment, and since its
                        // old alignment spans were already removed above, that range ends up with
                        // none of its own.
                        if (editable.getSpans(
                                start,
                                paragraphEndIndex,
                                CustomSpan::class.java
                            ).isNullOrEmpty()
                        ) {
                            editable.setSpan(
                                AlignmentSpan.Standard(alignmentValue),
                                start,
                                paragraphEndIndex,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                        // Moves on to the next paragraph.
                        start = paragraphEndIndex
                    }
                }
            }
            6 -> {
                val adapter = owner as NotePictureAdapter
                val item = item as ValueDiffItem
                val holder = holder as BaseViewHolder
                val index = holder.absoluteAdapterPosition
                // This adapter's handler receives the value and position without an ItemAction.
                adapter.clickHandler(item.value, index)
            }
            7 -> {
                val dialog = owner as View
                val type = item as ContentStyle
                val holder = holder as ExpressionDialog
                // The safe call skips the icon change when the dialog has no such view.
                dialog.findViewById<AppCompatImageView>(R.id.btn_expression)?.setImageResource(type.info.iconRes)
                // The choice is stored on the dialog before the callback, so the binding pairs it
                // with the weather choice already held there.
                holder.expressionType = type
                holder.callback?.invoke(ExpressionDialogBinding(type, holder.weatherType, ItemAction.SELECTED))
            }
            else -> {
                val dialog = owner as View
                val type = item as FooterStyle
                val holder = holder as ExpressionDialog
                dialog.findViewById<AppCompatImageView>(R.id.btn_weather)?.setImageResource(type.info.iconRes)
                // Mirrors the expression branch: the weather choice is stored, then reported
                // together with the current expression choice.
                holder.weatherType = type
                holder.callback?.invoke(ExpressionDialogBinding(
                    holder.expressionType,
                    type,
                    ItemAction.SELECTED
                ))
            }
        }
    }
}
