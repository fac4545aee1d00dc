/*
 * Writes ICO data through the ImageIO writer interface in two ways. write encodes a single image
 * at once with IcoEncoder. A sequence needs prepareWriteSequence first, then any number of
 * writeToSequence calls that only collect images, then endWriteSequence, which encodes the whole
 * list in one call and clears the state. No metadata is produced, and write parameters are not
 * used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.ico;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

public class IcoImageWriter extends ImageWriter {

    /**
     * True from prepareWriteSequence until endWriteSequence or reset; writeToSequence refuses
     * images at any other time.
     */
    private boolean isWritingSequence = false;
    /**
     * Holds the images collected for the current sequence, and is null outside a sequence.
     */
    List<BufferedImage> images;

    public IcoImageWriter(ImageWriterSpi writerSpi) {
        super(writerSpi);
    }

    /**
     * ICO fields are little-endian, so the byte order is set on the stream before it is stored.
     * Only ImageOutputStream, or null to clear the output, is accepted.
     */
    public void setOutput(Object output) {
        if (output instanceof ImageOutputStream) {
            ((ImageOutputStream) output).setByteOrder(ByteOrder.LITTLE_ENDIAN);
            super.setOutput(output);
        } else if (output == null) {
            super.setOutput(null);
        } else
            throw new IllegalArgumentException("Illegal output type!");
    }

    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
        return null;
    }

    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier imageType, ImageWriteParam param) {
        return null;
    }

    public IIOMetadata convertStreamMetadata(IIOMetadata inData, ImageWriteParam param) {
        return null;
    }

    public IIOMetadata convertImageMetadata(IIOMetadata inData, ImageTypeSpecifier imageType,
                                            ImageWriteParam param) {
        return null;
    }

    public boolean canWriteSequence() {
        return true;
    }

    /**
     * An output must be set first, because endWriteSequence writes to it.
     */
    public void prepareWriteSequence(IIOMetadata streamMetadata) throws IOException {
        if (getOutput() != null) {
            isWritingSequence = true;
            images = new ArrayList<BufferedImage>();
        } else {
            throw new IllegalStateException("Output is not set.");
        }
    }

    public void writeToSequence(IIOImage image, ImageWriteParam param) throws IOException {
        if (image == null) {
            throw new IllegalArgumentException("image == null!");
        }
        if (isWritingSequence) {
            // Each image must be a BufferedImage, or the cast throws ClassCastException.
            images.add((BufferedImage) image.getRenderedImage());
        } else {
            throw new IllegalStateException("prepareWriteSequence() was not invoked!");
        }
    }

    /**
     * All collected images are encoded together here, then flushed so the bytes reach the output
     * before the sequence state is cleared.
     */
    public void endWriteSequence() throws IOException {
        IcoEncoder.write(images, (ImageOutputStream) output);
        ((ImageOutputStream) output).flush();
        isWritingSequence = false;
        images = null;
    }

    /**
     * Also drops any half-built sequence along with the base writer state.
     */
    public void reset() {
        super.reset();
        isWritingSequence = false;
        images = null;
    }

    /**
     * Stream metadata and param are not used. The image must be a BufferedImage, and an output
     * must be set.
     */
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
        final BufferedImage renderedImage = (BufferedImage) image.getRenderedImage();
        IcoEncoder.write(renderedImage, (ImageOutputStream) getOutput());
        ((ImageOutputStream) output).flush();
    }
}
