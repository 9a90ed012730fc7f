/*
 * Declares an empty BitmapUtils class with no members or behavior.
 */
package com.ralterix.android.utils

class BitmapUtils
