// Stand-in for the PixelFree SDK's PFBeautyTypeOneKey: the one-key looks, passed by ordinal.
package com.fenrinor.pixelfree;

public enum PFBeautyTypeOneKey {
    PFBeautyTypeOneKeyNormal,
    PFBeautyTypeOneKeyNatural,
    PFBeautyTypeOneKeyCute,
    PFBeautyTypeOneKeyGoddess,
    PFBeautyTypeOneKeyFair
}
