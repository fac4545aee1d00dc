/*
 * Contract for XMP values: each implementation returns its text form.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types;

public interface IXmpType
{
    String getXmpRepresentation();
}
