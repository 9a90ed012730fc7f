/*
 * Declares an empty AdBean class with no members.
 */
package com.solsalix.photorepair.bean

class AdBean
