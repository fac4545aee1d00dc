/*
 * Read-only ImageIO metadata that carries a TiffImage and the index of one of its frames; the
 * default instance holds no image and index -1. getCurrentFrame picks that frame from the image's
 * frame array, mergeTree rejects any change, and reset disposes the image and returns to the
 * default state.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.tiff;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffImage;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class TiffImageMetadata extends IIOMetadata
{
    private TiffImage tiffImage;
    /**
     * -1 marks that no frame is selected, as in the default instance and after reset.
     */
    private int currentFrameIndex = -1;

    private TiffImageMetadata()
    {
    }

    TiffImageMetadata(TiffImage tiffImage, int index)
    {
        this.tiffImage = tiffImage;
        this.currentFrameIndex = index;
    }

    public static TiffImageMetadata getDefault()
    {
        return new TiffImageMetadata();
    }

    public TiffImage getTiffImage()
    {
        return tiffImage;
    }

    public TiffFrame getCurrentFrame()
    {
        // Valid only for instances built with an image and an in-range index; the default instance
        // has no image to index.
        return tiffImage.getFrames()[currentFrameIndex];
    }

    @Override
    public boolean isReadOnly()
    {
        return true;
    }

    @Override
    public Node getAsTree(String formatName)
    {
        return null;
    }

    @Override
    public void mergeTree(String formatName, Node root)
        throws IIOInvalidTreeException
    {
        throw new InvalidOperationException("Metadata is readonly");
    }

    @Override
    public void reset()
    {
        if (tiffImage != null)
        {
            // The data stream container is flagged before the image is disposed, and the fields
            // are cleared afterwards so the image is not used again.
            tiffImage.getDataStreamContainer().setDispose(true);
            tiffImage.dispose();
        }
        tiffImage = null;
        currentFrameIndex = -1;
    }
}
