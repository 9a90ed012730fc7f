/*
 * Concrete video track built directly on IVideoTrack, declaring no members.
 */
package com.fenrinor.avcapture

class CustomVideoTrack : IVideoTrack() {
}
