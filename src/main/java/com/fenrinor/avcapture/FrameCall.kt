/*
 * Generic interface over a frame type T that declares no members.
 */
package com.fenrinor.avcapture

interface FrameCall<T> {


}
