/*
 * Concrete video track extending VideoTrack, with no members of its own.
 */
package com.fenrinor.avcapture

class CameraXTrack : VideoTrack() {
}
