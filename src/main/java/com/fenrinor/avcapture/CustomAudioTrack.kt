/*
 * Concrete audio track built directly on IAudioTrack, declaring no members.
 */
package com.fenrinor.avcapture

class CustomAudioTrack : IAudioTrack()
