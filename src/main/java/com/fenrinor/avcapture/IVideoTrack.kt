/*
 * Video track contract that specializes Track to carry VideoFrame values, adding no members.
 */
package com.fenrinor.avcapture

import com.fenrinor.avparam.VideoFrame

abstract class IVideoTrack : Track<VideoFrame> {




}
