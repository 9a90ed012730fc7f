/*
 * Declares an empty CpuDataProvider class with no members or behavior.
 */
package com.ralterix.android.sysinfo

class CpuDataProvider
