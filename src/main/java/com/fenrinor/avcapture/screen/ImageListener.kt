/*
 * Declares the single callback that delivers a frame's possibly null bytes along with their
 * offset, size and rotation.
 */
package com.fenrinor.avcapture.screen

/** Receives captured image frames. */
interface ImageListener {
    fun onFrame(data: ByteArray?, dataOffset: Int, width: Int, height: Int, rotate: Int)
}
