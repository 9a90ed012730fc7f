package com.fenrinor.avparam

/** Audio channel layouts. */
enum class ChannelConfig { MONO, STEREO }
