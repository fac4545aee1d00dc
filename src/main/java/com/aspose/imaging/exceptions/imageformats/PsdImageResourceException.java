package com.aspose.imaging.exceptions.imageformats;

import com.aspose.imaging.fileformats.psd.ResourceBlock;

/**
 * Raised when a PSD image resource cannot be read; carries the resource read so far.
 */
public class PsdImageResourceException extends PsdImageException {
    private final ResourceBlock resource;

    public PsdImageResourceException(String message, ResourceBlock resource) {
        super(message);
        this.resource = resource;
    }

    public ResourceBlock getResource() {
        return resource;
    }
}
