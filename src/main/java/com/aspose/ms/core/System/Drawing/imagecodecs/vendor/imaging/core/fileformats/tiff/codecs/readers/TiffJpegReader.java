/*
 * Decodes TIFF images whose strips are each stored as a separate JPEG stream. decode wraps the
 * strip offsets, the photometric value and the optional shared JPEG tables in a PartialLoader, and
 * hands it to PartialProcessor, which calls it with the requested area. The loader reads the
 * strips in offset order and stacks them top to bottom by their JPEG heights. It decodes only the
 * part of each strip that overlaps the area and passes the pixels through JpegStripShifter, which
 * moves strip-local coordinates back to image coordinates before the caller's loader sees them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions.JpegLoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoaderInfo;

/**
 * Implements reading of TIFF data compressed with JPEG codec.
 */
public class TiffJpegReader extends TiffCodecDataReader
{
    /**
     * Raw JPEGTables bytes handed to each decode; when null, no entropy or quantization tables are
     * set on the load options.
     */
    private byte[] tablesData;

    /**
     * Initialize TiffJpegReader from TIFF options.
     *
     * @param options The options.
     * @param width The width in pixels.
     * @param height The height in pixels.
     */
    public TiffJpegReader(TiffOptions options, int width, int height)
    {
        super(options, width, height);
    }

    /**
     * Tag 347 (15F). Optional JPEG Tables incorporating
     * the quantization and Huffman tables of a JPEG stream
     * (aka JPEG abbreviated format).
     */
    public byte[] getTablesData()
    {
        return tablesData;
    }
	public void setTablesData(byte[] value)
	{
		tablesData = value;
	}

    @Override
    public void decode(TiffStream stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        // The tables reference is taken when the loader is built, so setTablesData must be called
        // before decode to take effect.
        PartialLoader jpegFrameLoader = new PartialLoader(this, stream, partialLoader, tablesData);
        PartialProcessor.process(rectangle.Clone(), jpegFrameLoader);
    }

    private static class PartialLoader implements IPartialProcessor
    {
        /**
         * Byte position of each strip's JPEG stream; strips are decoded in array order, each
         * placed directly below the one before.
         */
        private final long[] stripOffsets;
        private final int tiffPhotometrics;
        private final TiffStream stream;

        private final IPartialArgb32PixelLoader partialLoader;

        private final byte[] tables;
        
        public PartialLoader(TiffJpegReader tiffJpegReader, TiffStream stream, IPartialArgb32PixelLoader partialLoader, byte[] data)
        {
            this.stream = stream;
            this.partialLoader = partialLoader;
            this.tables = data;

            this.stripOffsets = tiffJpegReader.getOptions().getStripOffsets();
            this.tiffPhotometrics = tiffJpegReader.getOptions().getPhotometric();
        }

        @Override
        public void process(Rectangle areaToProcess)
        {
            // Saved here and restored after the loop, so reading the strips leaves the stream
            // where the caller had it.
            long currentPosition = stream.getPosition();
            // Top row of the current strip in image coordinates: the sum of the heights of all
            // strips read so far.
            int stripPos = 0;
            for (int stripOffsetIdx = 0; stripOffsetIdx < stripOffsets.length; ++stripOffsetIdx)
            {
                stream.setPosition(stripOffsets[stripOffsetIdx]);

                JpegLoadOptions loadOptions = new JpegLoadOptions();
                loadOptions.setColorMode(TiffUtils.tiffPhotometricToJpegColorSpace(tiffPhotometrics));

                if (tables != null)
                {
                    // Each table reader gets its own stream over the tables bytes, so both start
                    // reading from the beginning of the data.
                    EntropyTable[] entropyTables = JpegDecodingController.readEntropyTables(new JpegStream(new MemoryStream(tables)));
                    QTable[] qtables = JpegDecodingController.readQuantTables(new JpegStream(new MemoryStream(tables)));
							
                    loadOptions.setEntropyTables(entropyTables);
                    loadOptions.setQuantTables(qtables);
                }

                StreamContainer streamContainer = new StreamContainer(stream.getStream());
                try
                {
                    // The strip's JPEG header gives its size; the height is needed even when no
                    // pixels of the strip are wanted.
                    JpegLoaderInfo info = JpegLoader.getJpegInfo(streamContainer, loadOptions);

                    Rectangle currentRectangle = new Rectangle(0, stripPos, info.getWidth(), info.getHeight());
							
                    JpegStripShifter shifter = new JpegStripShifter(new Point(0, stripPos), this.partialLoader);
                    // Only strips that overlap the area are decoded. For strips 16 rows high and
                    // an area from row 20 to row 40, strip 0 (rows 0 to 16) is skipped and strip 1
                    // (rows 16 to 32) overlaps in rows 20 to 32.
                    if (currentRectangle.intersectsWith(areaToProcess.Clone()))
                    {
                        Rectangle area = Rectangle.intersect(currentRectangle.Clone(), areaToProcess.Clone()).Clone();
                        // The overlap is moved into the strip's own coordinates by subtracting
                        // stripPos; in the example above, rows 20 to 32 become rows 4 to 16 of
                        // strip 1, and the shifter adds 16 back.
                        Rectangle processArea = new Rectangle(area.getX(), area.getLocation().getY() - stripPos, area.getWidth(),
                                area.getHeight());
                        info.getJpegDataReader().loadPartialArgb32Pixels(new com.aspose.ms.System.Drawing.Rectangle(processArea.getX(), processArea.getY(), processArea.getWidth(), processArea.getHeight()), shifter);
                    }

                    // Added for skipped strips too, otherwise every later strip would be placed
                    // too high.
                    stripPos += info.getHeight();
                }
                finally
                {
                    // Each strip's container is disposed before the next strip is read.
                    if (streamContainer != null) ((IDisposable) streamContainer).dispose();
                }
            }

            stream.setPosition(currentPosition);
        }

        /**
         * Forwards decoded strip pixels to the final loader after adding the strip's offset; only
         * the coordinates change, and the pixel array is passed on as it is.
         */
        private static class JpegStripShifter implements com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader
        {
            private final Point rectangleShift  = new Point();
            private final IPartialArgb32PixelLoader finalLoader;

            public JpegStripShifter(Point rectangleOffset, IPartialArgb32PixelLoader pixelLoader)
            {
                rectangleOffset.CloneTo(this.rectangleShift);
                this.finalLoader = pixelLoader;
            }

            @Override
            public void process(com.aspose.ms.System.Drawing.Rectangle pixelsRectangle, int[] pixels, com.aspose.ms.System.Drawing.Point start, com.aspose.ms.System.Drawing.Point end)
            {
                // The rectangle and the start and end points are shifted, so all three arrive at
                // the final loader in image coordinates.
                int dx = rectangleShift.getX();
                int dy = rectangleShift.getY();
                finalLoader.process(new Rectangle(pixelsRectangle.getX() + dx, pixelsRectangle.getY() + dy, pixelsRectangle.getWidth(), pixelsRectangle.getHeight()),
                        pixels, new Point(start.getX() + dx, start.getY() + dy), new Point(end.getX() + dx, end.getY() + dy));
            }
        }
    }
}
