/*
 * Collects pixel rectangles into an in-memory JPEG frame of the given size, then encodes it once
 * all width × height pixels have arrived. The encoded bytes go to the buffer processor as a single
 * buffer, and every image row is reported finished in one call. The JPEG color type comes from the
 * TIFF photometric setting. No bytes are emitted until the delivered areas add up to the full
 * image area.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.writers;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;

public class JpegStreamWrapper {
    private final IAdvancedBufferProcessor finalBufferProcessor;
    private final int imageWidth;
    private final int imageHeight;
    private final JpegImage imageFrame;
    private int processIdx;

    public JpegStreamWrapper(int imageWidth, int imageHeight, IAdvancedBufferProcessor finalBufferProcessor, TiffOptions tiffOptions) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.finalBufferProcessor = finalBufferProcessor;
        // Counts the pixels still awaited; a 100 × 50 image starts at 5000.
        processIdx = this.imageHeight * this.imageWidth;

        JpegOptions opetions = new JpegOptions();
        opetions.setColorType(TiffUtils.tiffPhotometricToJpegColorSpace(tiffOptions.getPhotometric()));
        imageFrame = new JpegImage(opetions, imageWidth, imageHeight);
        imageFrame.setJfif(new JFIFData());
    }

    public void process(int[] colorData, Rectangle area) {
        imageFrame.savePixels(area.Clone(), colorData);
        // Each area reduces the counter by its size; a 100 × 20 strip takes 5000 to 3000, and
        // encoding runs only when the counter reaches exactly zero.
        processIdx = processIdx - area.getWidth() * area.getHeight();
        if (processIdx == 0) {
            // all pixel data has been stored in the frame
            MemoryStream savedImage = new MemoryStream();
            try {
                // The whole JPEG is encoded at once, so the processor receives the complete file
                // in one buffer and is then told that all rows are done.
                imageFrame.save(savedImage);
                byte[] imageBytes = savedImage.toArray();
                finalBufferProcessor.processBuffer(imageBytes, imageBytes.length);
                finalBufferProcessor.finishRows(imageHeight);
            } finally {
                // Runs in finally so the memory stream is disposed even when encoding or the
                // processor throws.
                if (savedImage != null) {
                    ((IDisposable) savedImage).dispose();
                }
            }
        }
    }
}
