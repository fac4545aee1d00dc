package com.aspose.slides;

/**
 * Turns a DIB blip's data (a BITMAPINFOHEADER, the colour table and the pixels) into a BMP file by
 * putting the 14-byte BITMAPFILEHEADER in front of it.
 */
class sb
{
    static byte[] do__2(byte[] dib)
    {
        int headerSize = apt.int_(dib, 0);
        int offset = 14 + headerSize;
        if (headerSize == 12)
        {
            // BITMAPCOREHEADER: 3-byte colour entries, 2^bitCount of them below 24 bits
            int bitCount = apt.if__2(dib, 10);
            if (bitCount < 24)
                offset += 3 * (1 << bitCount);
        }
        else
        {
            int bitCount = apt.if__2(dib, 14);
            int compression = apt.int_(dib, 16);
            int colorsUsed = dib.length >= 36 ? apt.int_(dib, 32) : 0;
            // BI_BITFIELDS after a 40-byte header: three colour masks follow it
            if (compression == 3 && headerSize == 40)
                offset += 12;
            if (colorsUsed != 0)
                offset += 4 * colorsUsed;
            else if (bitCount <= 8)
                offset += 4 * (1 << bitCount);
        }
        byte[] bmp = new byte[14 + dib.length];
        bmp[0] = 'B';
        bmp[1] = 'M';
        apt.for__3(bmp, 2, bmp.length);
        apt.for__3(bmp, 10, offset);
        System.arraycopy(dib, 0, bmp, 14, dib.length);
        return bmp;
    }
}
