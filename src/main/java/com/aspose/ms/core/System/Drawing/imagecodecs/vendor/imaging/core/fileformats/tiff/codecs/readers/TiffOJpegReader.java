/*
 * Decodes TIFF images stored with old-style JPEG compression, where a single JPEG stream holds the
 * whole image. setFrameTags picks the stream's start offset out of the frame tags, and decode
 * copies that offset into a PartialLoader, so the tags must be set first. For every area
 * PartialProcessor asks for, the loader seeks to the offset, loads the full JPEG frame, restores
 * the stream position and passes the pixels of that area to the caller's loader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffCodecDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.JpegLoader;
import com.aspose.ms.lang.Operators;

/**
 * Implements reading of TIFF data compressed with old-style JPEG codec.
 */
public class TiffOJpegReader extends TiffCodecDataReader
{
    /**
     * Byte offset of the JPEG stream; it stays 0 when no tag with id 513 has been set.
     */
    private long jpegStart;
    private TiffDataType[] tags;

    /**
     * Initialize TiffOJpegReader from TIFF options.
     * @param options The options.
     * @param width The width in pixels.
     * @param height The height in pixels.
     */
    public TiffOJpegReader(TiffOptions options, int width, int height)
    {
        super(options, width, height);
    }

	/**
	 * Old JPEG frame tags.
	 */
    public TiffDataType[] getFrameTags()
    {
        return tags;
    }
	public void setFrameTags(TiffDataType[] value)
    {
        this.tags = value;

        // All tags are scanned, so if id 513 appears more than once the last one wins; other ids
        // are ignored.
        for (int i = 0; i < tags.length; i++)
        {
            switch (tags[i].getId())
            {
                // JPEGInterchangeFormat: offset of the JPEG stream
                case 513:
                    // Only the first element of the tag's long array is used.
                    jpegStart = Operators.as(tags[i].getValue(), long[].class)[0];
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void decode(TiffStream stream, Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
    {
        PartialLoader loader = new PartialLoader(stream, partialLoader, jpegStart);
        PartialProcessor.process(rectangle.Clone(), loader);
    }
    
    static class PartialLoader implements IPartialProcessor
    {
        private final TiffStream tiffStream;

        private final IPartialArgb32PixelLoader partialLoader;

        private final long  streamStart;

        public PartialLoader(TiffStream stream, IPartialArgb32PixelLoader partialLoader, long streamStart)
        {
            this.tiffStream = stream;
            this.partialLoader = partialLoader;
            this.streamStart = streamStart;
        }

        @Override
        public void process(Rectangle areaToProcess)
        {
            JpegLoader loader = new JpegLoader();

            // Saved so the stream is back at its earlier position once the frame is loaded.
            long tiffStreamPos = tiffStream.getPosition();
            // The mask keeps only the low 32 bits of the offset, so it is read as an unsigned
            // 32-bit value.
            tiffStream.seek(streamStart & 0xFFFFFFFFL, 0);

            StreamContainer streamContainer = new StreamContainer(tiffStream.getStream());

            // The frame is loaded with null load options, and it is loaded again on every call,
            // since the loader keeps no frame between areas.
            JpegImage jpegFrame = (JpegImage) loader.load(streamContainer, null);

            tiffStream.setPosition(tiffStreamPos);

            int[] loadPixels = jpegFrame.loadArgb32Pixels(new com.aspose.ms.System.Drawing.Rectangle(areaToProcess.getX(), areaToProcess.getY(), areaToProcess.getWidth(), areaToProcess.getHeight()));

            // The start and end points are the area's top-left corner and its right and bottom
            // edges.
            partialLoader.process(areaToProcess.Clone(), loadPixels,
                    new Point(areaToProcess.getX(), areaToProcess.getY()),
                    new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
        }
    }
}
