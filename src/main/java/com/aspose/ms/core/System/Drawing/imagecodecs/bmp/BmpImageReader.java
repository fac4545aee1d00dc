/*
 * Adapts a BMP decoder to the ImageIO reader contract for one image at index 0. setInput records
 * where the stream stands and drops any cached image. The first call that needs pixels (size,
 * types or read) seeks back there, decodes the whole file once and caches the result, so later
 * calls reuse it. The cached image wraps the decoded raster together with a property table for the
 * resolution.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * ImageIO reader of one-image BMP files, decoded by {@link BmpDecoder}. The image carries the
 * file's resolution as the "dpiX" and "dpiY" properties when the file gives one.
 */
public class BmpImageReader extends ImageReader {
    /**
     * Decoded image; null until the first decode after each setInput.
     */
    private BufferedImage image;
    /**
     * Stream position at setInput, so each decode starts at the file's first byte.
     */
    private long start;

    public BmpImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        if (input != null && !(input instanceof ImageInputStream)) {
            throw new IllegalArgumentException("Incorrect input type!");
        }
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        try {
            // If the position can't be read, decoding starts from offset 0.
            start = input == null ? 0 : ((ImageInputStream) input).getStreamPosition();
        } catch (IOException e) {
            start = 0;
        }
        image = null;
    }

    private BufferedImage decode() throws IOException {
        if (image == null) {
            if (input == null) {
                throw new IllegalStateException("Input not set");
            }
            ImageInputStream in = (ImageInputStream) input;
            // The stream may have moved since setInput, so decoding seeks back to the recorded
            // start.
            in.seek(start);
            BmpDecoder decoder = new BmpDecoder(in, false, new boolean[]{false}, false);
            BufferedImage img = decoder.getBufferedImage();
            BmpInfoHeader header = decoder.getInfoHeader();
            Hashtable<String, Object> properties = new Hashtable<String, Object>();
            // Pixels per metre become dots per inch rounded to two decimals. For example, 3780 *
            // 0.0254 = 96.012, which gives 96.01. Both properties are left out unless both values
            // are positive.
            if (header.xpixelsPerM > 0 && header.ypixelsPerM > 0) {
                properties.put("dpiX", Math.round(header.xpixelsPerM * 0.0254f * 100f) / 100f);
                properties.put("dpiY", Math.round(header.ypixelsPerM * 0.0254f * 100f) / 100f);
            }
            // A new BufferedImage is built on the decoded raster and colour model because
            // properties can only be given through the constructor.
            image = new BufferedImage(img.getColorModel(), img.getRaster(), img.isAlphaPremultiplied(), properties);
        }
        return image;
    }

    private void checkIndex(int imageIndex) {
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException("BMP files hold one image");
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) {
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        return decode().getWidth();
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        return decode().getHeight();
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        checkIndex(imageIndex);
        // Reporting the type decodes the whole image.
        return Collections.singletonList(new ImageTypeSpecifier(decode())).iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) {
        return null;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkIndex(imageIndex);
        return decode();
    }
}
