/*
 * Generic track interface over frame type T; the file also holds private copies of two enum value
 * arrays.
 */
package com.fenrinor.avcapture

import com.fenrinor.avparam.ChannelConfig
import com.fenrinor.avparam.SampleFormat

interface Track<T> {

}


private val configs = ChannelConfig.values()
private val formats = SampleFormat.values()
