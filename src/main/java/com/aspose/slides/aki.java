package com.aspose.slides;

/**
 * Helpers of the picture records: telling an enhanced metafile by its header and loading a
 * picture from a stream.
 */
class aki
{
    /**
     * True when bytes start with an EMF header record (type 1) whose signature at offset 40 is
     * " EMF".
     */
    static boolean if__2(byte[] bytes)
    {
        return bytes.length >= 44 && apt.int_(bytes, 0) == 1 && apt.int_(bytes, 40) == 0x464D4520;
    }

    /**
     * The picture (bitmap or metafile) in stream.
     */
    static com.aspose.ms.System.Drawing.Image do__5(com.aspose.ms.System.IO.Stream stream, boolean useIcm)
    {
        return com.aspose.ms.System.Drawing.Image.fromStream(stream, useIcm);
    }
}
