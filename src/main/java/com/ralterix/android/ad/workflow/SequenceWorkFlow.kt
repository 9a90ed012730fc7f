/*
 * Runs a fixed list of nodes in order, skipping any whose canEnter is false, and calls onExit once
 * none is left. The caller must set currentNode to the first entered node before any node calls
 * next.
 */
package com.ralterix.android.ad.workflow

import com.ralterix.android.ad.utils.AdLog

class SequenceWorkFlow(private val nodes: List<WorkFlowNode>, private val onExit: () -> Unit = {}) : WorkFlow {

    var currentNode: WorkFlowNode? = null;

    override fun next() {
        val current = currentNode
        if (current == null) {
            AdLog.warn("CJAdSdk.WorkFlow", "current node is null, forget to call start() ? ")
            return
        }
        // indexOf compares with equals. If the current node is not in the list, the flow stops
        // without calling onExit.
        val currentIndex = nodes.indexOf(current)
        if (currentIndex == -1) {
            return
        }
        // first node after the current one that can be entered
        val next = nodes.withIndex().firstOrNull { it.index > currentIndex && it.value.canEnter() }?.value
        // Set to null at the end, so a later next() call only logs a warning.
        currentNode = next
        if (next == null) {
            AdLog.info("CJAdSdk.WorkFlow", "nextNode not found, work flow exit.")
            onExit()
        } else {
            AdLog.info("CJAdSdk.WorkFlow", "nextNode found, ready to enter.")
            next.enter(this)
        }
    }
}
