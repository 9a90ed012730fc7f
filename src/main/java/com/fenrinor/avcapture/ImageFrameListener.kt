/*
 * Bridges ImageListener frame callbacks into VideoFrame objects.
 */
package com.fenrinor.avcapture

import com.fenrinor.avcapture.screen.ImageListener
import com.fenrinor.avparam.VideoFrame

class ImageFrameListener : ImageListener {
    override fun onFrame(data: ByteArray?, dataOffset: Int, width: Int, height: Int, rotate: Int) {
        // Null data throws here through !!, and the arguments follow VideoFrame's order rather
        // than the callback's.
        VideoFrame(dataOffset, width, data!!, height, rotate)
        throw NullPointerException()
    }

}
