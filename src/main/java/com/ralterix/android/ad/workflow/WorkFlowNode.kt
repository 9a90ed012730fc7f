/*
 * A flow step: checked with canEnter, started with enter, finished through proceed.
 */
package com.ralterix.android.ad.workflow

interface WorkFlowNode {

    fun canEnter(): Boolean

    fun proceed(workFlow: WorkFlow) {
        workFlow.next()
    }

    fun enter(workFlow: WorkFlow)

}
