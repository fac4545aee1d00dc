/*
 * Converts between a Bitmap and a PixelArray of ints packed as alpha, red, green and blue from the
 * high byte down, one pixel at a time. Pixels are stored row-major, so pixel (x, y) sits at index
 * y * width + x. Encoding keeps alpha only when the source pixel format has an alpha channel, and
 * decoding picks format and branch from the buffer's hasAlpha.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.RasterImage2;

class PixelBufferConverter extends BitmapConverter {
    private PixelBufferConverter() {
        super(null);
    }

    @Override
    PixelArray encode(Bitmap image) {
        int width = image.width();
        int height = image.height();
        PixelArray buffer = new PixelArray(width, height);
        boolean hasAlphaChannel = RasterImage2.hasAlphaChannel(image.pixelFormat());
        // initialize runs only for images without alpha, before every slot is overwritten below.
        if (!hasAlphaChannel) {
            buffer.initialize();
        }
        int pos = 0;
        if (hasAlphaChannel) {
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    Color2 c = image.getPixel(x, y).toColor();
                    buffer.pixels[pos++] = (c.alpha() & 0xFF) << 24 | (c.red() & 0xFF) << 16 | (c.green() & 0xFF) << 8 | c.blue() & 0xFF;
                }
            }
        } else {
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    Color2 c = image.getPixel(x, y).toColor();
                    // Alpha is forced to 0xFF: red 0x12, green 0x34 and blue 0x56 pack to
                    // 0xFF123456.
                    buffer.pixels[pos++] = 0xFF000000 | (c.red() & 0xFF) << 16 | (c.green() & 0xFF) << 8 | c.blue() & 0xFF;
                }
            }
        }
        return buffer;
    }

    @Override
    Bitmap decode(PixelArray buffer) {
        int width = buffer.width;
        int height = buffer.height;
        buffer.normalize();
        Bitmap image = new Bitmap(width, height, buffer.hasAlpha() ? 2498570 : 139273);
        int pos = 0;
        if (buffer.hasAlpha()) {
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    int c = buffer.pixels[pos++];
                    // The & 0xFF after each shift is needed because >> keeps the sign. 0xFF123456
                    // >> 24 is -1, and -1 & 0xFF gives 255.
                    image.setPixel(x, y, Color2.fromArgb(c >> 24 & 0xFF, c >> 16 & 0xFF, c >> 8 & 0xFF, c & 0xFF).toColor());
                }
            }
        } else {
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    int c = buffer.pixels[pos++];
                    // The top byte of each int is ignored here, and fromRgb builds the color from
                    // the lower three bytes only.
                    image.setPixel(x, y, Color2.fromRgb(c >> 16 & 0xFF, c >> 8 & 0xFF, c & 0xFF).toColor());
                }
            }
        }
        return image;
    }

    /**
     * Ignores access and runs the private constructor.
     */
    PixelBufferConverter(BitmapConverterAccess access) {
        this();
    }
}
