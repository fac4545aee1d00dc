package com.aspose.imaging.fileformats.psd;

/**
 * An image resource block of a PSD file, known by its resource ID.
 */
public abstract class ResourceBlock {
    public abstract int getId();
}
