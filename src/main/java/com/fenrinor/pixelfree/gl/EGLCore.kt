/*
 * Holds the EGL display, config and context, each starting unset.
 */
package com.fenrinor.pixelfree.gl

import android.opengl.EGL14
import android.opengl.EGLConfig

// 管理 EGL 环境
class EGLCore {
    var display = EGL14.EGL_NO_DISPLAY
    var config: EGLConfig? = null
    var context = EGL14.EGL_NO_CONTEXT
}
