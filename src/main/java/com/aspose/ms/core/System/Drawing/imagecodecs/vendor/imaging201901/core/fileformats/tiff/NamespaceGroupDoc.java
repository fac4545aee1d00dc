package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

/**
 The classes from this namespace help to perform general operations related to TIFF file format.
 */
class NamespaceGroupDoc {
}
