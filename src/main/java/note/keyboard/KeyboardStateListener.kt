package note.keyboard

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallevex.lovedays.note.richtext.NoteEditText
import kotlin.jvm.internal.Ref
import observer.KeyboardObserver

/**
 * Ref.BooleanRef is a mutable box, so flag changes made here reach every holder of the same
 * reference.
 */
internal class KeyboardStateListener constructor(
    private val toggleView: AppCompatImageView,
    private val rootLayout: ConstraintLayout,
    private val controller: KeyboardLayoutController,
    private val host: Activity,
    private val flagRef: Ref.BooleanRef,
    private val input: NoteEditText
) : KeyboardObserver
