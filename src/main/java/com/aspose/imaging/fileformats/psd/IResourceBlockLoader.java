package com.aspose.imaging.fileformats.psd;

/**
 * Reads the data of one kind of image resource block.
 */
public interface IResourceBlockLoader {
    /** The resource ID this loader reads. */
    int getResourceId();

    ResourceBlock load(byte[] data);
}
