package com.fenrinor.avparam

/** One frame of image bytes (starting at dataOffset) handed along a video Track. */
class VideoFrame(val dataOffset: Int, val width: Int, val data: ByteArray, val height: Int, val rotate: Int)
