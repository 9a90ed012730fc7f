/*
 * Audio track contract that specializes Track to carry AudioFrame values.
 */
package com.fenrinor.avcapture

import com.fenrinor.avparam.AudioFrame

abstract class IAudioTrack : Track<AudioFrame>
