/*
 * Holds pixel-format fields as public mutable fields with no methods. The two constants are the
 * values defined for iPixelType.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.objects;

/**
 * The leading fields of a PIXELFORMATDESCRIPTOR.
 */
public class PixelFormatDescriptor {
    public static final int PFD_TYPE_RGBA = 0;
    public static final int PFD_TYPE_COLORINDEX = 1;

    public short nSize;
    public short nVersion;
    public int dwFlags;
    public int iPixelType;
}
