// Stand-in for the PixelFree SDK's PFImageInput: one input image. a = texture id, b = width,
// c = height, d = RGBA bytes, e/f = further planes, g = stride (bytes per row), h/i = plane
// strides, j = data format, k = rotation.
package com.fenrinor.pixelfree;

public class PFImageInput {
    public int a;
    public int b;
    public int c;
    public byte[] d;
    public byte[] e;
    public byte[] f;
    public int g;
    public int h;
    public int i;
    public PFDetectFormat j;
    public PFRotationMode k;
}
