package com.fenrinor.avparam

/** One frame of audio handed along an audio Track. */
class AudioFrame
