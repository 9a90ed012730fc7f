/*
 * Marker interface with no members, implemented by VipDialogImpl.
 */
package com.solsalix.photorepair.dialog

interface VipDialog
