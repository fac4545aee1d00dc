package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * SubFile types for the NewSubFileType field.
 */
public final class TiffNewSubFileTypes extends com.aspose.ms.System.Enum
{
    /**
     * Default is the full-resolution image data.
     */
    public static final long FileTypeDefault = 0x0000;

    /**
     * A reduced resolution version of another image in this TIFF file.
     */
    public static final long FileTypeReducedImage = 0x0001;

    /**
     * A single page of a multi-page image.
     */
    public static final long FileTypePage = 0x0002;

    /**
     * A transparency mask for another image.
     */
    public static final long FileTypeMask = 0x0004;

    /**
     * Placeholder to define the end of the defined file types.
     */
    public static final long FileTypeLast = 0x0005;


    static
    {
        register(new SimpleEnum(TiffNewSubFileTypes.class, Long.class) {{
            addConstant("FileTypeDefault", FileTypeDefault);
            addConstant("FileTypeReducedImage", FileTypeReducedImage);
            addConstant("FileTypePage", FileTypePage);
            addConstant("FileTypeMask", FileTypeMask);
            addConstant("FileTypeLast", FileTypeLast);
        }});
    }

    private TiffNewSubFileTypes()
    {
    }
}
