/*
 * Zero-argument function that yields an executor: each invoke builds a fresh single-thread
 * executor, which runs submitted tasks one at a time in order.
 */
package com.fenrinor.avcapture

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CameraExecutorLambda protected constructor() : Lambda<ExecutorService>(0), Function0<ExecutorService> {

    override fun invoke(): ExecutorService {
        return Executors.newSingleThreadExecutor()
    }
}
