/*
 * Provides shared SimpleDateFormat instances using Locale.CHINA, each built on first use, for
 * plain dates, times and combined forms.
 */
package com.ralterix.android.utils

import java.text.SimpleDateFormat
import java.util.Locale

// 用于格式化日期时间。
val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

val slashDateFormat by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.CHINA) }

val chatDateFormat by lazy { SimpleDateFormat("HH:mm", Locale.CHINA) }

/**
 * Omits the year, while notSameYearDateFormat adds the year plus hours and minutes.
 */
val sameYearDateFormat by lazy { SimpleDateFormat("MM/dd", Locale.CHINA) }

val notSameYearDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }

val commentDateFormat by lazy {  SimpleDateFormat("MM/dd HH:mm", Locale.CHINA) }
