/*
 * Zero-argument function object whose invoke starts a CameraX ImageAnalysis builder without
 * keeping or returning it.
 */
package com.fenrinor.avcapture

import androidx.camera.core.ImageAnalysis

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ImageAnalyzerLambda protected constructor() : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        ImageAnalysis.Builder();
        throw NullPointerException()
    }
}
