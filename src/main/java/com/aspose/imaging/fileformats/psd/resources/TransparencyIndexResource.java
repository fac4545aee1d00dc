package com.aspose.imaging.fileformats.psd.resources;

import com.aspose.imaging.fileformats.psd.ResourceBlock;

/**
 * The transparency index resource (ID 1047): the palette index of the transparent color.
 */
public class TransparencyIndexResource extends ResourceBlock {
    private short transparencyIndex;

    @Override
    public int getId() {
        return 1047;
    }

    public short getTransparencyIndex() {
        return transparencyIndex;
    }

    public void setTransparencyIndex(short value) {
        transparencyIndex = value;
    }
}
