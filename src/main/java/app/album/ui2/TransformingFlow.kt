/*
 * Applies a kind-specific transformation when collected: kinds 0 to 4 wrap the collector in a
 * TransformingCollector of the same kind, and any other kind hands it to AlbumDataFlow.
 */
package app.album.ui2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps the downstream collector in the transformation selected by kind.
class TransformingFlow(
    val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(TransformingCollector(collector, 0))
            1 -> upstream.collect(TransformingCollector(collector, 1))
            2 -> upstream.collect(TransformingCollector(collector, 2))
            3 -> upstream.collect(TransformingCollector(collector, 3))
            4 -> upstream.collect(TransformingCollector(collector, 4))
            else -> {
                // A new counter starting at zero is made per collect call, so separate collections
                // never share it.
                val res = kotlin.jvm.internal.Ref.IntRef()
                upstream.collect(AlbumDataFlow(collector, res, 4))
            }
        }
    }
}
