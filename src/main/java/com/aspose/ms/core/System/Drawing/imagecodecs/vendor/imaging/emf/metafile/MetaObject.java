package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile;

/**
 Base class for all objects that can be stored in the MetaImage.Records list.
 */
public class MetaObject implements Cloneable {
    /**
     Creates a copy of the object.

     @return Returns copy of the object.
     */
    final MetaObject deepClone() throws CloneNotSupportedException {
        // Shallow copy via Object.clone: fields are shared with the source, not copied.
        return (MetaObject) super.clone();
    }
}
