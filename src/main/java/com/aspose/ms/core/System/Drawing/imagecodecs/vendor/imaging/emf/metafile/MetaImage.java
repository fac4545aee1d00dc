package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;

/**
 Image class that should be used as a base to support metafile wrapping.
 */
public abstract class MetaImage extends Image {
    /**
     List of metafile objects.
     */
    private MetaObjectList records = new MetaObjectList();

    /**
     List of metafile objects.
     {@link MetaObjectList}
     */
    public final MetaObjectList getRecords() {
        // Returns the live list, not a copy; changes through it affect this image.
        return records;
    }

    /**
     * Replaces the list outright; a null value is stored as given.
     */
    public final void setRecords(MetaObjectList value) {
        records = value;
    }
}
