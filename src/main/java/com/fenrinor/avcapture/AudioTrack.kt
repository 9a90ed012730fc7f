/*
 * Abstract audio track base that adds no members to IAudioTrack.
 */
package com.fenrinor.avcapture

abstract class AudioTrack : IAudioTrack() {


}
