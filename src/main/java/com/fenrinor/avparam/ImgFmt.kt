package com.fenrinor.avparam

/** Pixel layouts of a VideoFrame. */
enum class ImgFmt { RGBA, NV21, I420 }
