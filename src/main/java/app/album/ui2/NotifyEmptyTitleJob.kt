/*
 * Reports to onResult whether the referenced title is empty, always passing false for firstIn, on
 * the caller's thread.
 */
package app.album.ui2

import kotlin.jvm.internal.Ref

/**
 * 把名称是否为空回调给界面。
 */
class NotifyEmptyTitleJob(
    private val onResult: (firstIn: Boolean, isEmpty: Boolean) -> Unit,
    private val titleRef: Ref.ObjectRef<String>,
) {

    suspend operator fun invoke() {
        var firstIn = false
        onResult(firstIn, titleRef.element.isEmpty())
    }
}
