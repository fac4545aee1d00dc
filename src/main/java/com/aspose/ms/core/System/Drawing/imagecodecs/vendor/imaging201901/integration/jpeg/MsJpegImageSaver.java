/*
 * Writes a raster image to a stream as a JPEG file. The order is fixed: the header, then JFIF,
 * Exif, XMP and comment segments, then ICC and Adobe APP14 segments for color types 3 and 4, then
 * one frame picked by the compression type, then the tail. Each frame writer intersects the image
 * bounds with the destination bounds. It feeds the pixels to a format-specific saver, as raw data
 * when the bits per pixel match, or else as ARGB32 pixels. Those pixels pass through optional
 * transparent-color and alpha-blending processors on their way to a data writer. The DCT writer
 * repeats encoding passes and carries quantization and entropy tables from one pass to the next.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.AlphaBlendingProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.AdobeApp14Segment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.IccSegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLosslessSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.OptimizedQTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.StreamContainerUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsCmykOrYcckRawWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsJpegDataWriter;
import com.aspose.ms.lang.Operators;

public class MsJpegImageSaver
{
	/**
	 * The caller's stream is wrapped in a JpegStream, which is released in the finally block even
	 * when a frame writer throws. The ICC and APP14 segments go straight to the underlying stream,
	 * while all other segments and the frame go through the wrapper. Only the width and height of
	 * destImageBounds set the frame size; its offset is passed on to the frame writers for mapping
	 * the source pixels.
	 */
	public static void saveJpeg(RasterImage imageToSave, com.aspose.ms.System.IO.Stream stream, JFIFData jfifData, JpegExifData exifData, XmpPacketWrapper xmpData, JpegOptions options, Rectangle destImageBounds)
	{
		JpegStream resultStream = new JpegStream(stream);
		try
		{
			// The header must come first, because every later segment is appended after it in call
			// order.
			JpegImage.saveJpegHeader(resultStream);

			// apply resolution settings to Exif data, or to JFIF data when there is no Exif
			if (options.getResolutionSettings() != null)
			{
                // When Exif data exists it takes the resolution, and JFIF densities are left
                // untouched.
                if (exifData != null)
                {
                    // Each resolution is converted to an unsigned 32-bit integer and stored as a
                    // rational with denominator 1, so 96.0 becomes 96/1. Unit value 2 is the Exif
                    // code for inches.
                    exifData.setXResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings().getHorizontalResolution()), 14), 1L));
                    exifData.setYResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings().getVerticalResolution()), 14), 1L));
                    exifData.setResolutionUnit(2);
				}
				else
				{
					// Without Exif, the resolution goes into JFIF. A JFIF block is created when
					// none was passed, so a JFIF segment is then written even though the caller
					// supplied none.
					if (jfifData == null)
					{
						jfifData = new JFIFData();
					}

					// The densities are cast to 16-bit integers, so a resolution of 300 is stored
					// as 300.
					jfifData.setXDensity(Operators.castToInt16(options.getResolutionSettings().getHorizontalResolution(),14));
					jfifData.setYDensity(Operators.castToInt16(options.getResolutionSettings().getVerticalResolution(),14));
				}
			}

			// JFIF is written only when it was supplied or created above. With no resolution
			// settings and no JFIF data, the segment is left out.
			if (jfifData != null)
			{
				JFIFData.write(jfifData, resultStream);
			}

			// write Exif data if available
			JpegImage.saveExif(resultStream, exifData);
			// write Xmp data if available
			JpegImage.saveXmp(resultStream, xmpData);

			// write Comment data if available
			if (options != null && !StringExtensions.isNullOrEmpty(options.getComment()))
			{
				// A comment segment is written only for a non-empty comment; null and "" both skip
				// it.
				JpegImage.saveComment(resultStream, options.getComment());
			}

			if (options.getColorType() == 2)
			{
			}
			// For color type 3, an ICC profile is embedded and followed by an APP14 segment with
			// transform value 2.
			if (options.getColorType() == 3)
			{
				Stream icc = null;
				if (options.getCmykColorProfile() != null)
				{
					icc = options.getCmykColorProfile().getStream();
				}
				else
				{
					icc = IccProfileHelper.getDefaultCmykProfile().getStream();
				}

				// The stream found before the lock serves only as the object to lock on, and the
				// profile stream is looked up again inside the lock. The sync stream is released
				// in finally, so it is returned even if writing a segment throws.
				com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream syncIcc = com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider.getInstance().getSyncStream(icc);
				try
				{
					synchronized (syncIcc.getSyncRoot())
					{
						if (options.getCmykColorProfile() != null)
						{
							icc = options.getCmykColorProfile().getStream();
						}
						else
						{
							// When the options carry no CMYK profile, a profile held by the source
							// JpegImage is preferred over the default one.
							JpegImage jpegImage = Operators.as(imageToSave, JpegImage.class);
							icc = jpegImage != null && jpegImage.getCmykColorProfile() != null ? jpegImage.getCmykColorProfile().getStream() : IccProfileHelper.getDefaultCmykProfile().getStream();
						}
						// The ICC segments are written to the caller's stream directly, not
						// through resultStream.
						IccSegment.writeIccSegments(icc, stream);

						// write adobe app14
						AdobeApp14Segment app14Segment = new AdobeApp14Segment();
						app14Segment.setVersion(100);
						app14Segment.setFlags0(0);
						app14Segment.setFlags1(0);
						app14Segment.setTransform((byte) 2);

						AdobeApp14Segment.write(stream, app14Segment);

						// The embedded profile is stored back into the options, and a default RGB
						// profile is filled in if none is set. This call therefore changes the
						// options object that the frame writers below receive.
						options.setCmykColorProfile(new StreamSource(icc));
						if (options.getRgbColorProfile() == null)
                        {
							options.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
						}
					}
				}
				finally
				{
					com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider.getInstance().releaseSyncStream(syncIcc);
				}
			}
			else if (options.getColorType() == 4)
			{
				// write adobe app14
				AdobeApp14Segment app14Segment = new AdobeApp14Segment();
				// Color type 4 writes only an APP14 segment, with transform 0 and no ICC profile.
				app14Segment.setVersion(100);
				app14Segment.setFlags0(0);
				app14Segment.setFlags1(0);
				app14Segment.setTransform((byte) 0);

				AdobeApp14Segment.write(stream, app14Segment);
			}
			// Compression types 0 and 1 share the DCT path, 2 takes the lossless path and 3 the LS
			// path. Any other value throws ArgumentException after the header and metadata are
			// already in the stream. Each frame writer gets its own clone of the bounds.
			switch (options.getCompressionType())
			{
				case 0:
				case 1:
					writeDCTFrame(imageToSave, options, resultStream, destImageBounds.Clone());
					break;
				case 2:
					writeLosslessFrame(imageToSave, options, resultStream, destImageBounds.Clone());
					break;
				case 3:
					writeLsFrame(imageToSave, options, resultStream, destImageBounds.Clone());
					break;
				default:
					throw new ArgumentException();
			}

			// The tail is written only if the frame writer returned normally.
			JpegImage.writeImageTail(resultStream);
		}
		finally
		{
			StreamContainerUtils.releaseStreamContainer(resultStream);
		}
	}

	/**
	 * The image is encoded in passes, each over a rectangle anchored at (0,0) with the destination
	 * size. After a pass, the mode reported by the saver picks the next step: 2 keeps the
	 * optimized quantization tables and moves to 0 or 1, 0 keeps the gathered entropy tables and
	 * moves to 1, and 1 ends the loop. With entropy optimization on, the modes run 2, 0, 1, which
	 * means three full pixel loads; without it they run 2, 1.
	 */
	private static void writeDCTFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		RawDataSettings settings = new RawDataSettings();
		PixelDataFormat pixelDataFormat = JpegImage.getPixelDataFormat(options.getColorType(), options.getBitsPerChannel() & 0xff);
		// Frame coordinates start at the origin, while dstBounds keeps its offset for placing the
		// source pixels.
		Rectangle destAbsoluteRect = new Rectangle(0, 0, dstBounds.getWidth(), dstBounds.getHeight());
        // Both stay null until a pass produces them, so the first pass runs without either.
        List<EntropyTable[]> entropyTables = null;
        OptimizedQTables optimizedQTables = null;
        int encodingMode = 2;
        // The writer outlives single passes and is disposed only once, in the outer finally.
        MsJpegDataWriter writer = null;
        boolean process = true;
        try
        {
            // the image is encoded in several passes; each pass picks the mode of the next one
            // (2 -> optional 0 for gathering entropy tables -> 1 for the final output)
            while (process)
            {
                // Each pass gets a new controller and saver, built with the current mode and the
                // tables gathered so far.
                JpegEncodingController encoder = new JpegEncodingController(destAbsoluteRect.Clone(), options, resultStream, pixelDataFormat, encodingMode, entropyTables);
                JpegEncodingController finalEncoder = encoder;
                try
                {
                    JpegSaver saver = new JpegSaver(resultStream, options, destAbsoluteRect.Clone(), pixelDataFormat, finalEncoder, encodingMode, optimizedQTables);

                    settings.setPixelDataFormat(pixelDataFormat);
                    // Only the overlap of image and destination is loaded. A 100x80 image with
                    // destination (50,0,100,100) gives (50,0,50,80). If the overlap is empty, no
                    // pixels are loaded, yet the saver is still flushed and the mode sequence goes
                    // on.
                    Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();
                    if (actualRect.getWidth() > 0 && actualRect.getHeight() > 0)
                    {
                        // Raw data is used only when the image has it and its bits per pixel equal
                        // those of the target format. A 24-bit source for a 24-bit target goes
                        // this way; a 32-bit source for the same target goes through ARGB32
                        // conversion.
                        if (image.isRawDataAvailable() && settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel())
                        {
                            settings.setColorPalette(null);
                            settings.setCustomColorConverter(image.getRawCustomColorConverter());
                            settings.setFallbackIndex(image.getRawFallbackIndex());
                            settings.setIndexedColorConverter(image.getRawIndexedColorConverter());
                            // The line size is the destination width times the channel count,
                            // taken from dstBounds rather than the overlap; 640 pixels with 3
                            // channels give 1920.
                            settings.setLineSize(dstBounds.getWidth() * settings.getPixelDataFormat().getChannelsCount());
                            PartialCropOrExpandRawDataLoader locationOffsetLoader = new PartialCropOrExpandRawDataLoader(image, settings, dstBounds.Clone(), saver);
                            try
                            {
                                image.loadRawData(actualRect.Clone(), actualRect.Clone(), settings, locationOffsetLoader);
                            }
                            finally
                            {
                                if (locationOffsetLoader != null)
                                {
                                    locationOffsetLoader.dispose();
                                }
                            }
                        }
                        else
                        {
                            // The writer is built on the first pass that needs it. Later passes
                            // point it at their new saver instead of building another.
                            if (writer == null)
                                writer = getWriter(saver, image, options);
                            else
                                writer.updateDataLoader(saver);

                            PartialCropOrExpandArgb32PixelLoader locationOffsetLoader = new PartialCropOrExpandArgb32PixelLoader(image, dstBounds.Clone(), writer, image.getPalette());
                            try
                            {
                                IPartialArgb32PixelLoader processor = locationOffsetLoader;
                                // loadPartialArgb32Pixels receives the outermost wrapper. Here
                                // transparent-color replacement is wrapped first and alpha
                                // blending outermost. Unlike the other two frame writers, this one
                                // does not also require a background color.
                                if (image.hasTransparentColor())
                                {
                                    TransparentColorRenderProcessor renderProcessor = new TransparentColorRenderProcessor(image.getTransparentColor().toArgb(), image.getBackgroundColor().toArgb(), processor);
                                    processor = renderProcessor;
                                }

                                // Alpha is blended against white only when the image has alpha and
                                // the options ask for preblending; otherwise no blending step is
                                // added.
                                if (image.hasAlpha() && options.getPreblendAlphaIfPresent())
                                {
                                    AlphaBlendingProcessor alphaBlendingProcessor = new AlphaBlendingProcessor(Color.getWhite().toArgb(), processor);
                                    processor = alphaBlendingProcessor;
                                }

                                image.loadPartialArgb32Pixels(actualRect.Clone(), processor);
                            }
                            finally
                            {
                                if (locationOffsetLoader != null)
                                {
                                    locationOffsetLoader.dispose();
                                }
                            }
                        }
                    }
					
					if (saver != null)
                    {
                        // Flushing ends the pass. The mode is then read back from the saver, so
                        // the saver can replace the mode this pass started with.
                        saver.flashData(true);
                        encodingMode = saver.getEncodingMode();
                    }

                    if (encodingMode == 2)
                    {
                        // The quantization tables from this pass are kept for every later pass.
                        optimizedQTables = saver.getOptimizedQTables();

                        // The options decide whether an extra entropy-gathering pass (mode 0) runs
                        // before the final pass.
                        boolean needEntropyTablesOptimization = JpegEncodingController.needEntropyTablesOptimization(options);
                        encodingMode = needEntropyTablesOptimization ? 0 : 1;
                    }
                    else if (encodingMode == 0)
                    {
                        // The tables must be read here, before the finally block below disposes
                        // the controller that gathered them.
                        entropyTables = finalEncoder.getGatheredEntropyTables();
                        encodingMode = 1;
                    }
                    else if (encodingMode == 1)
                    {
                        // The pass that ran in mode 1 produced the output, so the loop stops.
                        process = false;
                    }
                }
                finally
                {
                    // Each pass disposes its own controller, even when loading throws.
                    if (finalEncoder != null)
                    {
                        finalEncoder.dispose();
                    }
                }

                encoder = null;
                JpegSaver saver = null;
            }
        }
        finally
        {
            if (writer != null)
                writer.dispose();
        }
    }

	/**
	 * The lossless path runs a single pass: one controller and one saver over a rectangle at (0,0)
	 * with the destination size, and no tables carried over. Pixels are loaded with the same
	 * raw-or-ARGB32 choice as the DCT path. Here, though, the data writer is made and disposed
	 * inside this call.
	 */
	private static void writeLosslessFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		RawDataSettings settings = new RawDataSettings();
		PixelDataFormat pixelDataFormat = JpegImage.getLosslessPixelDataFormat(options.getColorType(), options.getBitsPerChannel());
		Rectangle dstAbsoluteRect = new Rectangle(0, 0, dstBounds.getWidth(), dstBounds.getHeight());
		JpegLosslessEncodingController encoder = new JpegLosslessEncodingController(dstAbsoluteRect.Clone(), options, resultStream);
		try
		{
			JpegLosslessSaver saver = new JpegLosslessSaver(resultStream, pixelDataFormat, encoder);

			settings.setPixelDataFormat(pixelDataFormat);
			// An empty overlap skips loading, but the controller is still created and disposed.
			Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();
			if (actualRect.getWidth() > 0 && actualRect.getHeight() > 0)
			{
				if (image.isRawDataAvailable() && settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel())
				{
					settings.setColorPalette(null);
					settings.setCustomColorConverter(image.getRawCustomColorConverter());
					settings.setFallbackIndex(image.getRawFallbackIndex());
					settings.setIndexedColorConverter(image.getRawIndexedColorConverter());
					settings.setLineSize(dstBounds.getWidth() * settings.getPixelDataFormat().getChannelsCount());
					PartialCropOrExpandRawDataLoader locationOffsetLoader = new PartialCropOrExpandRawDataLoader(image, settings, dstBounds.Clone(), saver);
					try
					{
						image.loadRawData(actualRect.Clone(), actualRect.Clone(), settings, locationOffsetLoader);
					}
					finally
					{
						if (locationOffsetLoader != null)
						{
							locationOffsetLoader.dispose();
						}
					}
				}
				else
				{
					MsJpegDataWriter writer = getWriter(saver, image, options);
                    PartialCropOrExpandArgb32PixelLoader locationOffsetLoader = new PartialCropOrExpandArgb32PixelLoader(image, dstBounds.Clone(), writer, image.getPalette());
                    try
                    {
                        IPartialArgb32PixelLoader processor = locationOffsetLoader;
                        // The transparent color is replaced only when the image also has a
                        // background color.
                        if (image.hasTransparentColor() && image.hasBackgroundColor())
                        {
                            TransparentColorRenderProcessor renderProcessor = new TransparentColorRenderProcessor(image.getTransparentColor().toArgb(), image.getBackgroundColor().toArgb(), processor);
                            processor = renderProcessor;
                        }

                        if (image.hasAlpha() && options.getPreblendAlphaIfPresent())
                        {
                            AlphaBlendingProcessor alphaBlendingProcessor = new AlphaBlendingProcessor(Color.getWhite().toArgb(), processor);
                            processor = alphaBlendingProcessor;
                        }

						image.loadPartialArgb32Pixels(actualRect.Clone(), processor);
					}
					finally
					{
						if (locationOffsetLoader != null)
						{
							locationOffsetLoader.dispose();
						}
						// The writer is disposed after the loader, in the same finally block.
						if (writer != null)
							writer.dispose();
					}
				}
			}
		}
		finally
		{
			// The encoder is disposed even when loading throws.
			if (encoder != null)
			{
				encoder.dispose();
			}
		}
	}

	/**
	 * LS parameters are built from the overlap size and the options, then pixels are loaded into a
	 * JpegLsSaver the same way as on the lossless path. No encoding controller is used and nothing
	 * is disposed apart from the loader and the writer.
	 */
	private static void writeLsFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		PixelDataFormat pixelDataFormat = JpegImage.getLsPixelDataFormat(options.getColorType(), options.getBitsPerChannel());

		Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();

		JpegLsParameters parameters = new JpegLsParameters();
		// The frame size here is the overlap of image and destination, not the destination size
		// that the other two frame writers use. A 100x80 image saved with 100x100 bounds at the
		// origin gives a 100x80 frame.
		parameters.setWidth(actualRect.getWidth());
		parameters.setHeight(actualRect.getHeight());
		parameters.setAllowedLossyError(options.getJpegLsAllowedLossyError());
		parameters.setInterleaveMode(options.getJpegLsInterleaveMode());
		parameters.setCustom(options.getJpegLsPreset());
		// The mask reads the bit depth as an unsigned byte.
		parameters.setBitsPerSample(options.getBitsPerChannel() & 0xff);
		parameters.setComponents(pixelDataFormat.getChannelsCount());

		byte[] horizontalSampling = options.getHorizontalSampling();
		byte[] verticalSampling = options.getVerticalSampling();

		// There is one sampling factor per component, and each defaults to 1 when the options give
		// no array. A given array must have at least as many entries as there are components, or
		// the indexing throws.
		byte[] h = new byte[parameters.getComponents()];
		byte[] v = new byte[parameters.getComponents()];

		for (int ci = 0; ci < parameters.getComponents(); ci++)
		{
			h[ci] = horizontalSampling == null ? (byte)1 : horizontalSampling[ci];
			v[ci] = verticalSampling == null ? (byte)1 : verticalSampling[ci];
		}

		parameters.setH(h);
		parameters.setV(v);

		// This runs only after the size, component count and sampling factors are all set.
		parameters.computeComponentDimensions();

		JpegLsSaver saver = new JpegLsSaver(resultStream, parameters);
		RawDataSettings settings = new RawDataSettings();
		settings.setPixelDataFormat(pixelDataFormat);

		// For an empty overlap, the saver is created but no pixels are loaded.
		if (actualRect.getWidth() > 0 && actualRect.getHeight() > 0)
		{
			if (image.isRawDataAvailable() && settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel())
			{
				settings.setColorPalette(null);
				settings.setCustomColorConverter(image.getRawCustomColorConverter());
				settings.setFallbackIndex(image.getRawFallbackIndex());
				settings.setIndexedColorConverter(image.getRawIndexedColorConverter());
				settings.setLineSize(dstBounds.getWidth() * settings.getPixelDataFormat().getChannelsCount());
				PartialCropOrExpandRawDataLoader locationOffsetLoader = new PartialCropOrExpandRawDataLoader(image, settings, dstBounds.Clone(), saver);
				try
				{
					image.loadRawData(actualRect.Clone(), actualRect.Clone(), settings, locationOffsetLoader);
				}
				finally
				{
					if (locationOffsetLoader != null)
					{
						locationOffsetLoader.dispose();
					}
				}
			}
			else
			{
				MsJpegDataWriter writer = getWriter(saver, image, options);
				PartialCropOrExpandArgb32PixelLoader locationOffsetLoader = new PartialCropOrExpandArgb32PixelLoader(image, dstBounds.Clone(), writer, image.getPalette());
				try
				{
					IPartialArgb32PixelLoader processor = locationOffsetLoader;
					if (image.hasTransparentColor() && image.hasBackgroundColor())
					{
						TransparentColorRenderProcessor renderProcessor = new TransparentColorRenderProcessor(image.getTransparentColor().toArgb(), image.getBackgroundColor().toArgb(), processor);
						processor = renderProcessor;
					}

					if (image.hasAlpha() && options.getPreblendAlphaIfPresent())
					{
						AlphaBlendingProcessor alphaBlendingProcessor = new AlphaBlendingProcessor(Color.getWhite().toArgb(), processor);
						processor = alphaBlendingProcessor;
					}

					image.loadPartialArgb32Pixels(actualRect.Clone(), processor);
				}
				finally
				{
					if (locationOffsetLoader != null)
					{
						locationOffsetLoader.dispose();
					}
					if (writer != null)
						writer.dispose();
				}
			}
		}
	}

    private static com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsJpegDataWriter getWriter(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader saver, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage imageToSave, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions options)
    {
        // When the image is a JpegImage, its own options, not the save options, decide whether
        // the CMYK or YCCK raw writer is used.
        JpegImage jpegImage = Operators.as(imageToSave, JpegImage.class);
        // The CMYK check runs first. Both checks read the source image's options, which were set
        // when it was loaded, and they ignore the save options.
        if(jpegImage != null && shouldProcessAsPureCmyk(jpegImage.getJpegOptions()))
        {
            return new MsCmykOrYcckRawWriter(saver, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getCmyk());
        }

        if (jpegImage != null && shouldProcessAsPureYcck(jpegImage.getJpegOptions()))
        {
            return new MsCmykOrYcckRawWriter(saver, com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat.getYcck());
        }

        // This fallback is used for non-JPEG sources and for JPEG sources that match neither
        // check.
        return com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.datawriters.MsJpegDataWriter.getWriter(saver, options);
    }

    /**
     * True only when the environment reports pure CMYK support and the color type is 2.
     */
    public static boolean shouldProcessAsPureCmyk(JpegOptions jpegOptions)
    {
        return JavaImageHelper.isEnvSupportPureCmyk() && jpegOptions.getColorType() == 2;
    }

    /**
     * This applies the same environment check with color type 3. Since 2 and 3 exclude each other,
     * at most one of the two checks holds for any options.
     */
    public static boolean shouldProcessAsPureYcck(JpegOptions jpegOptions)
    {
        return JavaImageHelper.isEnvSupportPureCmyk() && jpegOptions.getColorType() == 3;
    }

}
