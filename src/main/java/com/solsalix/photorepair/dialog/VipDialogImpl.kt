/*
 * Implements VipDialog, which declares no members, so it adds no behavior.
 */
package com.solsalix.photorepair.dialog

class VipDialogImpl : VipDialog
