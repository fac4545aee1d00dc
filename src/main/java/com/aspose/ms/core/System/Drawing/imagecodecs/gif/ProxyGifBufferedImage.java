/*
 * Placeholder image for one GIF frame, whose pixels come from
 * frameReader.readFramePixels(imageIndex) when the real image is requested.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.gif;

import com.aspose.ms.core.System.Drawing.awt.ProxyBufferedImage;

import java.awt.image.BufferedImage;

class ProxyGifBufferedImage extends ProxyBufferedImage {
    private final int imageIndex;
    private final GifFrameReader frameReader;

    ProxyGifBufferedImage(int w, int h, int resultPixelFormat, int imageIndex, GifFrameReader frameReader) {
        super(w, h, resultPixelFormat);

        this.imageIndex = imageIndex;
        this.frameReader = frameReader;
    }

    @Override
    protected BufferedImage initRealImage() {
        return frameReader.readFramePixels(imageIndex);
    }

    @Override
    public ProxyBufferedImage deepClone(int clonePixelFormat) {
        // The clone keeps the same frame index and reader and only changes the pixel format.
        return new ProxyGifBufferedImage(realWidth, realHeight, clonePixelFormat, imageIndex, frameReader);
    }
}
