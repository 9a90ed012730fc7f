package com.solsalix.photorepair.event

/**
 * vip状态发生变更
 */
class VipStateChangeEvent
