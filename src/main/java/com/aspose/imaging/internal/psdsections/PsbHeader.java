package com.aspose.imaging.internal.psdsections;

/**
 * The header of a PSB (large document) file: version 2, dimensions up to 300000 pixels.
 */
public class PsbHeader extends PsdHeader {
    public PsbHeader() {
    }

    public PsbHeader(PsbHeader source) {
        super(source);
    }

    @Override
    public short getVersion() {
        return 2;
    }

    @Override
    public int getMaxDimension() {
        return 300000;
    }

    @Override
    public PsdHeader copy() {
        return new PsbHeader(this);
    }
}
