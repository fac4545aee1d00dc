/*
 * Receives an image one rectangle at a time as interleaved bytes and spreads each pixel's channels
 * into per-channel short planes owned by the encoding controller. Progress is tracked only by a
 * running pixel count compared with the total fixed in the constructor, so completion is judged by
 * area covered, not by which rectangles arrived. Only the call that brings the count up to the
 * total writes any output; earlier calls just fill planes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers.JpegEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;

/**
 * Collects the image's raw samples (one byte per channel, in the pixel data format) into the
 * encoder's sample planes; once every pixel has arrived it writes the quantization tables and the
 * frame header, then the encoded scans.
 */
public class JpegSaver implements IPartialRawDataLoader {
    private final JpegStream stream;
    private final PixelDataFormat pixelDataFormat;
    private final JpegEncodingController encoder;
    private final int totalPixels;
    private int processedPixels;

    public JpegSaver(JpegStream stream, JpegOptions jpegOptions, RasterImage image, PixelDataFormat pixelDataFormat,
            JpegEncodingController encoder) {
        this.stream = stream;
        this.pixelDataFormat = pixelDataFormat;
        this.encoder = encoder;
        // For a 100 by 50 image this is 5000, the count the summed rectangle areas must reach.
        this.totalPixels = image.getWidth() * image.getHeight();
    }

    public void process(Rectangle rectangle, byte[] rawdata, Point sourcePosition, Point destPosition) {
        short[][] planes = encoder.getPixels();
        int channels = pixelDataFormat.getChannelsCount();
        // Planes are padded to whole blocks, so a row of samples is widthInBlocks * 8 long.
        int rowSize = encoder.getState().getWidthInBlocks() * 8;
        int offset = 0;
        for (int y = rectangle.getTop(); y < rectangle.getBottom(); y++) {
            for (int x = rectangle.getLeft(); x < rectangle.getRight(); x++) {
                // Rectangle coordinates are used directly as image coordinates; with widthInBlocks
                // 13, rowSize is 104, so pixel (5, 2) lands at index 2 * 104 + 5 = 213.
                int pos = y * rowSize + x;
                for (int c = 0; c < channels; c++) {
                    // rawdata is consumed in order, pixel by pixel and channel by channel, so it
                    // must hold width * height * channels bytes for the rectangle; masking keeps
                    // each sample in 0 to 255.
                    planes[c][pos] = (short) (rawdata[offset++] & 0xFF);
                }
            }
        }
        processedPixels += rectangle.getWidth() * rectangle.getHeight();
        if (processedPixels >= totalPixels) {
            // The quantization tables and the frame header go before the scans.
            for (QTable table : encoder.getState().getQuantTables().getValues()) {
                // Wrapping each table in a one-element array gives every table its own DQT marker
                // segment.
                QTable.write(stream, new QTable[]{table});
            }
            JpegFrame.write(stream, encoder.getState().getJpegFrame());
            // The scans come after the headers, since they are encoded only once every plane is
            // filled.
            encoder.encode(stream);
        }
    }

    public void process(Rectangle rectangle, byte[] rawdata, Point sourcePosition, Point destPosition, LoadOptions options) {
        process(rectangle, rawdata, sourcePosition, destPosition);
    }
}
