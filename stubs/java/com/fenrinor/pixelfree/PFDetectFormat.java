// Stand-in for the PixelFree SDK's PFDetectFormat: the layout of the input image bytes.
package com.fenrinor.pixelfree;

public enum PFDetectFormat {
    PFFORMAT_IMAGE_RGBA
}
