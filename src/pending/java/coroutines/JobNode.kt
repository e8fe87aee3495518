/*
 * Base class for a handler node held in a job's state, either as the state itself or inside the
 * state's node list. dispose loops on the job's current state. A lone node equal to this one is
 * swapped for emptyState by compare-and-set, a state with a list has this node unlinked, and any
 * other state leaves nothing to do.
 */
package coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import shared.emptyState
import reflection.q_2

abstract class JobNode : LockFreeLinkedListNode(), ChildHandle, Incomplete, (Throwable?) -> Unit {
    override val list: NodeList? get() = null
    override val isActive: Boolean get() = true
    /**
     * job must be assigned before dispose, parent or toString runs, because reading an unset
     * lateinit property throws.
     */
    lateinit var job: JobSupport
    override fun dispose() {
        val jobSupport = job
        while (true) {
            val state = jobSupport.y()
            if (state !is JobNode) {
                // Several handlers are installed: unlink this node from the job's list
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = e()
                        // A next link that is already a q_2, or that points back to this node,
                        // ends the unlink with no change.
                        if (next is q_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LockFreeLinkedListNode
                        var removed = LockFreeLinkedListNode.d.get(nextNode) as q_2?
                        if (removed == null) {
                            removed = q_2(nextNode)
                            LockFreeLinkedListNode.d.lazySet(nextNode, removed)
                        }
                        while (true) {
                            // After a failed compare-and-set the loop retries only while the link
                            // still holds next; a changed link restarts from a fresh read.
                            if (LockFreeLinkedListNode.b.compareAndSet(this, next, removed)) {
                                nextNode.c()
                                return
                            }
                            if (LockFreeLinkedListNode.b.get(this) !== next) {
                                break
                            }
                        }
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // This node is the job's only handler: reset the job to the empty state
            if (JobSupport.b.compareAndSet(jobSupport, state, emptyState)) {
                return
            }
        }
    }
    open val parent: Job get() = job
    override fun toString(): String = "${this.javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
    abstract fun j(cause: Throwable?)
}
