package com.aspose.imaging.fileformats.psd.resources;

/**
 * The older (version 4.0) thumbnail resource (ID 1033), whose raw pixels are stored blue, green, red.
 */
public class Thumbnail4Resource extends ThumbnailResource {
    @Override
    public int getId() {
        return 1033;
    }
}
