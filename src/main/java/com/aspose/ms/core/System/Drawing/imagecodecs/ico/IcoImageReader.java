/*
 * Exposes the images of an ICO stream through the ImageIO reader interface. The first query after
 * setInput decodes the whole stream at once with IcoDecoder.read and caches the images in a list,
 * and every later call reads from that list. Setting a new input forces little-endian byte order
 * on the stream and drops the cache. No stream or image metadata is provided.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class IcoImageReader extends ImageReader {

    /**
     * Set once the current input has been decoded; setInput clears it.
     */
    private boolean initialized = false;

    public IcoImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    List<BufferedImage> images = new ArrayList<BufferedImage>();

    private void init() throws IOException {
        if (!initialized) {
            // setInput never stores null, so this fires only when no input has been set.
            if (input == null) {
                throw new IllegalArgumentException("input == null");
            }
            final ImageInputStream iis = (ImageInputStream) input;
            images = IcoDecoder.read(iis);
            initialized = true;
        }
    }

    @Override
    public void setInput(Object input) {
        // Rejects null and any other type, since instanceof is false for both.
        if (input instanceof ImageInputStream) {
            ((ImageInputStream) input).setByteOrder(ByteOrder.LITTLE_ENDIAN);
            super.setInput(input);
            initialized = false;
            images = new ArrayList<BufferedImage>();
        } else {
            throw new IllegalArgumentException("Incorrect input type!");
        }
    }

    public int getNumImages(boolean allowSearch) throws IOException {
        init();
        return images.size();
    }

    public int getWidth(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        return images.get(imageIndex).getWidth();
    }

    /**
     * Valid indices run from 0 to size - 1, so an empty list rejects every index.
     */
    private void checkIndex(int imageIndex) {
        if (imageIndex >= 0 && imageIndex < images.size()) {
            return;
        }
        throw new IllegalArgumentException("index was out of range");
    }

    public int getHeight(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        return images.get(imageIndex).getHeight();
    }

    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        init();
        checkIndex(imageIndex);
        BufferedImage bufferedImage = images.get(imageIndex);
        List<ImageTypeSpecifier> l = new ArrayList<ImageTypeSpecifier>();
        // Offers a single type: the color model and sample model of the decoded image itself.
        l.add(new ImageTypeSpecifier(bufferedImage.getColorModel(), bufferedImage.getSampleModel()));
        return l.iterator();
    }

    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        return null;
    }

    /**
     * The param is ignored. A negative index, or one past the end, throws.
     */
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        init();
        if (imageIndex < 0) {
            throw new IllegalArgumentException("index was out of range");
        }

        // Unlike checkIndex, an index past the end throws IndexOutOfBoundsException here, not
        // IllegalArgumentException.
        if (imageIndex >= images.size()) {
            throw new IndexOutOfBoundsException("index was out of range");
        }

        // Returns the cached image itself, so changes made to it are seen by later reads.
        return images.get(imageIndex);
    }
}
