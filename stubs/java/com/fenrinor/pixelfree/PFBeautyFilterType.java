// Stand-in for the PixelFree beauty SDK's PFBeautyFilterType (com.fenrinor.pixelfree, a native
// renderer no registry serves). a = the SDK's type value; face strengths are below 21.
package com.fenrinor.pixelfree;

public enum PFBeautyFilterType {
    PFBeautyFilterTypeFaceBlurStrength(0),
    PFBeautyFilterTypeFaceWhitenStrength(1),
    PFBeautyFilterTypeFaceRuddyStrength(2),
    PFBeautyFilterTypeFaceSharpenStrength(3),
    PFBeautyFilterTypeFaceEyeBrighten(4),
    PFBeautyFilterTypeFaceH_qualityStrength(5),
    PFBeautyFilterTypeOneKey(21),
    PFBeautyFilterName(22),
    PFBeautyFilterSticker2DFilter(23);

    public final int a;

    PFBeautyFilterType(int a) {
        this.a = a;
    }
}
