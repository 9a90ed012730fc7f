/*
 * Holds a file-private LinkedHashMap, built on first access, that keeps entries in insertion
 * order.
 */
package com.qmuiteam.qmui.arch.scheme

private val factories by lazy { LinkedHashMap<Any, Any>() }
