package com.fenrinor.avparam

/** Audio sample encodings. */
enum class SampleFormat { PCM_16BIT, PCM_FLOAT }
