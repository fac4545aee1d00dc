package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 Represents data format of given JPEG image data
 Can be JPEG interchange format, abbreviated digital assembly format or abbreviated table specification format
*/
public final class JpegDataFormat extends com.aspose.ms.System.Enum
{
    /**
     JPEG Interchange format
    */
    public static final int Interchange = 0;

    /**
     JPEG Abbreviated format
    */
    public static final int AbbreviatedImage = 1;

    /**
     JPEG Abbreviated format
    */
    public static final int AbbreviatedTables = 2;

    static
    {
        // Names registered here must match the constant values above.
        com.aspose.ms.System.Enum.register(new SimpleEnum(JpegDataFormat.class, Integer.class) {{ addConstant("Interchange", 0L); addConstant("AbbreviatedImage", 1L); addConstant("AbbreviatedTables", 2L); }});
    }

    private JpegDataFormat()
    {
    }
}
