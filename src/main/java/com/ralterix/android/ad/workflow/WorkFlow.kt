/*
 * Nodes call next when their step ends to advance the flow.
 */
package com.ralterix.android.ad.workflow

interface WorkFlow {

    fun next()

}
