/*
 * Exposes two public HashMaps keyed and valued by Any, each built lazily on first access.
 */
package com.qmuiteam.qmui.arch.scheme

val schemeMatchers by lazy { HashMap<Any, Any>() }

val schemeValueConverters by lazy { HashMap<Any, Any>() }
