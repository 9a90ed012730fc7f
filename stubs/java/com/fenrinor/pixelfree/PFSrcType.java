// Stand-in for the PixelFree SDK's PFSrcType: what a loaded resource bundle is.
package com.fenrinor.pixelfree;

public enum PFSrcType {
    PFSrcTypeFilter,
    PFSrcTypeStickerFile
}
