package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;

/**
 * The stream wrapper for jpeg stream.
 */
class JpegStreamWrapper extends DisposableObject
{
    private IAdvancedBufferProcessor finalBufferProcessor;
    private int imageHeight;
    private int imageWidth;
    private int processIdx;
    private JpegImage imageFrame;

    /**
     * Initializes a new instance of the {@link JpegStreamWrapper} class.
     *
     * @param imageWidth The image width.
     * @param imageHeight The image height.
     * @param finalBufferProcessor The advanced buffer processor.
     * @param tiffOptions The TIFF options.
     */
    public JpegStreamWrapper(int imageWidth, int imageHeight, IAdvancedBufferProcessor finalBufferProcessor, TiffOptions tiffOptions)
    {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.finalBufferProcessor = finalBufferProcessor;
        // Counts down the pixels still expected; encoding fires only when every pixel of the image
        // has arrived.
        processIdx = this.imageHeight * this.imageWidth;
        JpegOptionsExt options = new JpegOptionsExt();
        options.setColorType(TiffUtils.tiffPhotometricToJpegColorSpace(tiffOptions.getPhotometric()));
        // Photometric 6 is YCbCr; tag 530 is YCbCrSubSampling.
        if (tiffOptions.getPhotometric() == 6)
        {
            TiffShortType ycbcrTag = (TiffShortType)tiffOptions.getTagByType(530);
            options.setYCbCrChannelConfig(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils.getYCbCrChannelConfig(ycbcrTag.getValues()));
        }

        options.setBitsPerChannel((byte)tiffOptions.getBitsPerSample()[0]);
        // Compression type depends on bit depth: 0 for 8 bits per channel, 2 otherwise.
        options.setCompressionType(options.getBitsPerChannel() == 8 ? 0 : 2);
        imageFrame = new JpegImage(options, imageWidth, imageHeight);
    }

    /**
     * Processes the given color data and passes the encoded image on once all pixels are received.
     *
     * @param colorData The color data.
     * @param area The area of colors.
     */
    public final void process(int[] colorData, Rectangle area)
    {
        imageFrame.saveArgb32Pixels(area.Clone(), colorData);
        // Areas must not overlap or repeat; counted twice, the count would skip zero and the image
        // would never be written.
        processIdx -= area.getWidth() * area.getHeight();
        if (processIdx == 0)
        {
            MemoryStream savedImage = new MemoryStream();
            try
            {
                // The whole image is encoded in one go and passed on as a single buffer, then all
                // rows are marked finished at once.
                imageFrame.save(savedImage);
                byte[] imageBytes = savedImage.toArray();
                finalBufferProcessor.processBuffer(imageBytes, imageBytes.length);
                finalBufferProcessor.finishRows(imageHeight);
            }
            finally
            {
                if (savedImage != null)
                {
                    ((IDisposable)savedImage).dispose();
                }
            }
        }
    }

    /**
     * The releaseManagedResources implementation that dispose any contained instances.
     */
    @Override
    protected void releaseManagedResources()
    {
        if (imageFrame != null)
        {
            imageFrame.dispose();
            imageFrame = null;
        }

        super.releaseManagedResources();
    }
}
