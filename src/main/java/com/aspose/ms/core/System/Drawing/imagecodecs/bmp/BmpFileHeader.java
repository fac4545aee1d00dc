package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

/**
 * The 14-byte BITMAPFILEHEADER: the "BM" signature, the file size and the offset of the pixel
 * data. Reading it switches the stream to little-endian, the byte order of the whole file.
 */
class BmpFileHeader {
    public int signature;
    public long fileSize;
    public long bitmapOffset;

    public BmpFileHeader(ImageInputStream in) throws IOException {
        in.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        signature = in.readUnsignedShort();
        if (signature != 0x4D42) {
            throw new IOException("Invalid BMP file: no BM signature");
        }
        fileSize = in.readUnsignedInt();
        in.readUnsignedShort(); // reserved
        in.readUnsignedShort(); // reserved
        bitmapOffset = in.readUnsignedInt();
    }
}
