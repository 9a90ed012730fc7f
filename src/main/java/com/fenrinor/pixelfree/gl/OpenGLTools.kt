/*
 * Groups an EGLCore with an EGL context, surface and texture ids, all starting unset or zero.
 */
package com.fenrinor.pixelfree.gl

import android.opengl.EGLContext
import android.opengl.EGLSurface

// 管理 Opengl 渲染相关
class OpenGLTools {
    val core: EGLCore = EGLCore()
    var context: EGLContext? = null
    var surface: EGLSurface? = null
    var textureId = 0
    var textureIds: IntArray? = null
}
