// Stand-in for the PixelFree SDK's PFRotationMode: the rotation of the input image.
package com.fenrinor.pixelfree;

public enum PFRotationMode {
    PFRotationMode0
}
