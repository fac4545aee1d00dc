/*
 * Turns a Bitmap into a PixelArray of packed ints by saving it as BMP into memory and reading the
 * pixel rows straight from those bytes. Turning a PixelArray back into a Bitmap is handed to a
 * shared PixelBufferConverter. encode first brings the image to one of two pixel formats, chosen
 * by whether it has an alpha channel. It then reads 4 bytes per pixel for format 2498570 and 3
 * otherwise. computeRowLayout fills width, height, stride and the top-row offset from the saved
 * header, and the loops step backwards from that offset by one stride per row.
 */
package com.aspose.slides;

import com.aspose.slides.chars.console.LittleEndianConverter;
import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.imaging.bitmap.RasterImage2;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.MemoryStream;

class BmpImageConverter extends BitmapConverter {
    /**
     * Shared by every decode call; built through the package constructor with a null access
     * argument.
     */
    static final PixelBufferConverter pixelConverter = new PixelBufferConverter(null);

    private BmpImageConverter() {
        super(null);
    }

    // Reads width, height and pixel data offset from the BMP header. Rows are padded to 4 bytes
    // and stored bottom-up, so dataSize ends up as the offset of the top image row.
    private void computeRowLayout(BmpData[] imgData, int bytesPerPixel) {
        imgData[0].width = LittleEndianConverter.readInt32(imgData[0].pixels, 18);
        imgData[0].height = LittleEndianConverter.readInt32(imgData[0].pixels, 22);
        imgData[0].stride = imgData[0].width * bytesPerPixel;
        // Rounds the row length up to a multiple of 4. Width 5 at 3 bytes gives 15, remainder 3,
        // so 1 byte is added for a stride of 16.
        if (imgData[0].stride % 4 > 0) {
            imgData[0].stride += 4 - imgData[0].stride % 4;
        }
        // Example: a pixel offset of 54, height 4 and stride 16 give 54 + 3 * 16 = 102.
        imgData[0].dataSize = LittleEndianConverter.readInt32(imgData[0].pixels, 10) + (imgData[0].height - 1) * imgData[0].stride;
    }

    // Reads count bytes starting at pos as a little-endian unsigned value.
    private static int readPixel(byte[] data, int pos, int count) {
        int value = 0;
        // Byte k lands at bits 8k to 8k+7, and masking with 0xFF stops negative bytes from
        // sign-extending. Bytes 0x10, 0x20, 0x30 give 0x302010.
        for (int k = 0; k < count; ++k) {
            value |= (data[pos + k] & 0xFF) << (8 * k);
        }
        return value;
    }

    @Override
    PixelArray encode(Bitmap image) {
        // Images with an alpha channel go to format 2498570 and all others to 137224. The image is
        // copied only when it is not already in that format.
        int pixelFormat = RasterImage2.hasAlphaChannel(image.pixelFormat()) ? 2498570 : 137224;
        image = image.pixelFormat() == pixelFormat ? image : copyWithType(image, pixelFormat);
        // Only this branch reads 4 bytes per pixel, so the fourth byte lands in the top 8 bits of
        // each int.
        if (image.pixelFormat() == 2498570) {
            PixelArray buffer = new PixelArray(image.width(), image.height());
            BmpData bitmapData = new BmpData();
            MemoryStream stream = new MemoryStream();
            try {
                // The whole BMP file, header included, ends up in pixels, which is why
                // computeRowLayout reads header offsets from the same array.
                image.save(stream, ImageFormat.getBmp());
                bitmapData.pixels = stream.toArray();
                BmpData[] imgData = new BmpData[]{bitmapData};
                this.computeRowLayout(imgData, 4);
                imgData[0].copyTo(bitmapData);
                stream.flush();
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
            for (int i = 0; i < image.height(); ++i) {
                // Buffer row i starts at the top-row offset minus i strides. With offset 102 and
                // stride 16, row 1 starts at 86. pos is reset for each row, so padding bytes at
                // the end of a stride are never read.
                int pos = bitmapData.dataSize - bitmapData.stride * i;
                // j covers exactly buffer row i, so the buffer is filled row-major from the top.
                for (int j = i * buffer.width; j < (i + 1) * buffer.width; ++j) {
                    buffer.pixels[j] = readPixel(bitmapData.pixels, pos, 4);
                    pos += 4;
                }
            }
            return buffer;
        }
        PixelArray buffer = new PixelArray(image.width(), image.height());
        // Only this 3-byte branch calls initialize, before the loop below writes every slot.
        buffer.initialize();
        BmpData bitmapData = new BmpData();
        MemoryStream stream = new MemoryStream();
        try {
            image.save(stream, ImageFormat.getBmp());
            bitmapData.pixels = stream.toArray();
            BmpData[] imgData = new BmpData[1];
            imgData[0] = bitmapData;
            this.computeRowLayout(imgData, 3);
            imgData[0].copyTo(bitmapData);
            stream.flush();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        for (int i = 0; i < image.height(); ++i) {
            int pos = bitmapData.dataSize - bitmapData.stride * i;
            for (int j = i * buffer.width; j < (i + 1) * buffer.width; ++j) {
                // The 3-byte rows carry no alpha, so 0xFF000000 sets the top byte. Bytes 0x10,
                // 0x20, 0x30 become 0xFF302010.
                buffer.pixels[j] = readPixel(bitmapData.pixels, pos, 3) | 0xFF000000;
                pos += 3;
            }
        }
        return buffer;
    }

    @Override
    Bitmap decode(PixelArray buffer) {
        return pixelConverter.decode(buffer);
    }

    /**
     * Ignores access and runs the private constructor.
     */
    BmpImageConverter(BitmapConverterAccess access) {
        this();
    }
}
