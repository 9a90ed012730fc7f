/*
 * Declares an empty UrlUtils class with no members or behavior.
 */
package com.ralterix.android.utils

class UrlUtils
