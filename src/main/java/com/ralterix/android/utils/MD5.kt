/*
 * Declares an empty MD5 class with no members or behavior.
 */
package com.ralterix.android.utils

class MD5
