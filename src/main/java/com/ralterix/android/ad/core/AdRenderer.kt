/*
 * Contract for rendering one ad type with an optional, type-specific callback.
 */
package com.ralterix.android.ad.core

interface AdRenderer<AD : Ad, RenderCallback : AdRenderCallback> {

   fun render(ad: AD, callback: RenderCallback?)

}
