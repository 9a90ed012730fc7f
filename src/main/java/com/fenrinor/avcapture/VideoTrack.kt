/*
 * Abstract video track base layered on IVideoTrack, with no added members.
 */
package com.fenrinor.avcapture

abstract class VideoTrack : IVideoTrack()
