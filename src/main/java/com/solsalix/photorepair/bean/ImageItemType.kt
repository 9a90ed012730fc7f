/*
 * Declares an empty ImageItemType class with no members.
 */
package com.solsalix.photorepair.bean

class ImageItemType
