package com.aspose.slides;

/**
 * Tells a picture's format by the signature its bytes start with: kind 0 JPEG (FF D8 FF), kind
 * 1 PNG (89 'P' 'N' 'G' CR LF 1A LF). The stream's position is left as it was.
 */
class aka
{
    private int kind = -1;

    aka(com.aspose.ms.System.IO.MemoryStream stream)
    {
        byte[] b = stream.toArray();
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF)
            kind = 0;
        else if (b.length >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                && b[4] == 0x0D && b[5] == 0x0A && b[6] == 0x1A && b[7] == 0x0A)
            kind = 1;
    }

    /**
     * True when the format was recognised.
     */
    boolean catch_()
    {
        return kind >= 0;
    }

    /**
     * The kind recognised.
     */
    int try_()
    {
        return kind;
    }
}
