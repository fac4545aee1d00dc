package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

/**
 * The metadata of a JPEG read or written by the built-in codec: its JPEG options (color type,
 * quality, resolution...), so that a re-save keeps them. It has no tree form.
 */
public class AsposeJpegImageMetadata extends IIOMetadata {
    private final JpegOptions jpegOptions;

    public AsposeJpegImageMetadata(JpegOptions jpegOptions) {
        super(false, null, null, null, null);
        this.jpegOptions = jpegOptions;
    }

    public JpegOptions getJpegOptions() {
        return jpegOptions;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Node getAsTree(String formatName) {
        if (IIOMetadataFormatImpl_standard.equals(formatName)) {
            return new IIOMetadataNode(formatName);
        }
        throw new IllegalArgumentException("Unsupported format: " + formatName);
    }

    private static final String IIOMetadataFormatImpl_standard = "javax_imageio_1.0";

    @Override
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        throw new IllegalStateException("Metadata is read-only");
    }

    @Override
    public void reset() {
        throw new IllegalStateException("Metadata is read-only");
    }
}
