/*
 * Writes one TIFF frame (an image file directory plus its pixel strips) to a stream, and lets a
 * frame take its pixels from a raw byte array. The static save method works on a private copy of
 * the caller's options. It completes the strip, JPEG and YCbCr tags, then reserves the estimated
 * tag area at the current stream position and streams pixels just after it. Last, it seeks back to
 * that reserved area and writes the tags with the real strip offsets and byte counts. Pixels reach
 * the strip saver either as raw CMYK or 16-bit RGB data through the nested raw loader, or as
 * ARGB32 through crop, transparency and alpha-blending stages.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.AlphaBlendingProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffTagsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories.TiffImageTagsBuilderFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.factories.TiffProcessingTagsIdListStrategyFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.processors.TiffTagsProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.ITiffProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.fileformats.internal.MsCacheDataLoader;
import com.aspose.ms.lang.Operators;

public class MsTiffFrame extends TiffFrame
{
	public MsTiffFrame(TiffOptions frameOptions, int width, int height)
	{
		super(frameOptions, width, height);
	}

	/**
	 * Stores the bytes in a cache loader built with this frame's palette, then makes that loader's
	 * reader the frame's data source, so later pixel reads come from these bytes.
	 */
	public void saveRawData(byte[] rawdata)
	{
		MsCacheDataLoader newImage = new MsCacheDataLoader(this.getPalette());
		newImage.saveRawData(rawdata);
		IDataLoader dataLoader = newImage.createLicensedDataReader(this);
		this.setDataLoader(dataLoader);
	}

	@Override
	public PixelDataFormat getRawDataFormat()
	{
		// Photometric 5 reports CMYK as the raw layout; any other photometric value falls back to
		// the base frame's answer.
		switch (this.getFrameOptions().getPhotometric())
		{
			case 5: // separated (CMYK)
				return PixelDataFormat.getCmyk();
			default:
				return super.getRawDataFormat();
		}
	}

	/**
	 * Hands raw scanline blocks straight to the strip saver, bypassing ARGB conversion; it accepts
	 * only CMYK, CMYKA or 16-bit RGB settings.
	 */
	private static class RawDataLoader implements IPartialRawDataLoader
	{
		private final PartialSaver saver;
		private final RawDataSettings settings;

		public RawDataLoader(PartialSaver saver, RawDataSettings settings)
		{
			this.saver = saver;
			this.settings = settings;
		}

		@Override
		public final void process(Rectangle area, byte[] rawData, Point originalSize, Point drawArea)
		{
			// The overload without load options forwards with null options, which the
			// five-argument overload never reads.
			process(area.Clone(), rawData, originalSize.Clone(), drawArea.Clone(), null);
		}

		@Override
		public final void process(Rectangle area, byte[] rawData, Point originalSize, Point drawArea, LoadOptions loadOptions)
		{
			if (PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyk())
					|| PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getCmyka()))
			{
				saver.process(area.Clone(), rawData, settings, originalSize.Clone(), drawArea.Clone());
			}
			else if (PixelDataFormat.op_Equality(settings.getPixelDataFormat(), PixelDataFormat.getRgb(16)))
			{
				saver.process(area.Clone(), rawData, settings, originalSize.Clone(), drawArea.Clone());
			}
			else
			{
				// Any other pixel format stops the save here, after the tag area has been reserved
				// but before the tags are written.
				throw new NotSupportedException(
						StringExtensions.format("PixelDataFormat {0} not supported the raw loader", new Object[]{settings.getPixelDataFormat()}));
			}
		}
	}

	public static void save(RasterImage imageToLoadPixelsFrom, TiffStreamWriter fileStream, boolean isLastFrame,
			TiffOptions frameOptions, ExifData exifData, XmpPacketWrapper xmpData, Rectangle destImageBounds)
	{
		TiffOptions srcFrameOptions = frameOptions;
		// Copies the options while holding the caller's options object as a lock, so the tag edits
		// below never touch the caller's instance and the copy is a consistent snapshot.
		synchronized (srcFrameOptions)
		{
			frameOptions = new TiffOptions(srcFrameOptions);
		}

		try
		{
			// validate options
			frameOptions.validate();

			// fix image sizes
			if (destImageBounds.isEmpty())
			{
				// An empty bounds argument means the whole source image; the source bounds are
				// copied into the caller's rectangle, which is then filled in.
				imageToLoadPixelsFrom.getBounds().CloneTo(destImageBounds);
			}

			// Width and height go into the unsigned 32-bit tag fields through the 0xFFFFFFFF mask.
			frameOptions.setImageWidth(destImageBounds.getWidth() & 0xFFFFFFFFL);
			frameOptions.setImageLength(destImageBounds.getHeight() & 0xFFFFFFFFL);

			// 0xFFFFFFFF is the rows-per-strip sentinel; it is replaced by the full height, so the
			// image becomes one strip. Other values are written back through the setter unchanged.
			if ((frameOptions.getRowsPerStrip() == 0xFFFFFFFFL))
			{
				frameOptions.setRowsPerStrip(destImageBounds.getHeight() & 0xFFFFFFFFL);
			}
			else
			{
				frameOptions.setRowsPerStrip(frameOptions.getRowsPerStrip());
			}

			// compression 7: JPEG
			if (frameOptions.getCompression() == 7)
			{
				// JPEG compression forces a single strip of full height. Subsampling defaults to
				// 2x2 for YCbCr and to 1x1 for other photometrics, and planar configuration
				// defaults to chunky, but only where those tags are absent.
				frameOptions.setRowsPerStrip(destImageBounds.getHeight() & 0xFFFFFFFFL);

				// photometric 6: YCbCr; tag 530: YCbCrSubsampling
				if (frameOptions.getPhotometric() == 6)
				{
					if (!frameOptions.isTagPresent(530))
					{
						frameOptions.setYCbCrSubsampling((new int[]{2, 2}));
					}
				}
				else
				{
					if (!frameOptions.isTagPresent(530))
					{
						frameOptions.setYCbCrSubsampling((new int[]{1, 1}));
					}
				}

				// tag 284: PlanarConfiguration, 1 = chunky
				if (!frameOptions.isTagPresent(284))
				{
					frameOptions.setPlanarConfiguration(1);
				}
			}

			// compression 6: old-style JPEG
			if (frameOptions.getCompression() == 6)
			{
				// Old-style JPEG also uses one strip and adds zero-valued JPEGInterchangeFormat
				// (513) and length (514) tags as placeholders; they are patched after the pixels
				// are written.
				frameOptions.setRowsPerStrip(destImageBounds.getHeight() & 0xFFFFFFFFL);

				TiffLongType jpegInterchangeFormat = new TiffLongType(513);
				jpegInterchangeFormat.setValues((new long[]{0}));
				frameOptions.addTag(jpegInterchangeFormat);

				TiffLongType jpegInterchangeFormatLength = new TiffLongType(514);
				jpegInterchangeFormatLength.setValues((new long[]{0}));
				frameOptions.addTag(jpegInterchangeFormatLength);
			}

			// This covers YCbCr frames that use a compression other than JPEG, which the block
			// above does not reach.
			if (frameOptions.getPhotometric() == 6)
			{
				if (!frameOptions.isTagPresent(530))
				{
					frameOptions.setYCbCrSubsampling((new int[]{2, 2}));
				}
			}

			//write temp data - can be overwritten later
			frameOptions.setStripByteCounts((new long[]{0}));
			// Zero strip counts and offsets are placeholders: the tag area is sized from them and
			// they are replaced after the saver reports the real values.
			frameOptions.setStripOffsets((new long[]{0}));
			// tag 278: RowsPerStrip
			if (!frameOptions.isTagPresent(278))
			{
				frameOptions.setRowsPerStrip(0xFFFFFFFFL);
			}

			// save tiff specific tags
			ITiffProcessingTagsIdListStrategy tagsIdListStrategy =
					TiffProcessingTagsIdListStrategyFactory.getStrategy(frameOptions);
			// The builder and the tag-list strategy, chosen from the options, produce the final
			// tag set, which replaces the options' tags.
			TiffImageTagsBuilder tagBuilder = TiffImageTagsBuilderFactory.createBuilder(frameOptions,
					imageToLoadPixelsFrom, destImageBounds.Clone());

			TiffTagsProcessor tagProcessor = new TiffTagsProcessor(tagBuilder, tagsIdListStrategy, true);
			tagProcessor.process(frameOptions);

			frameOptions.setTags(tagBuilder.getCombinedPreparedTags(false)
					.toArray(new TiffDataType[0]));

			// save exif, gps and xmp tags
			TiffDataType[] exifTags = null;
			TiffDataType[] gpsTags = null;

			// Exif and GPS tags are kept as separate arrays, and a null array means no such
			// directory.
			if (exifData != null)
			{
				exifTags = exifData.getExifTags();
				gpsTags = exifData.getGPSTags();
			}

			TiffDataType[] xmpTags = null;

			// XMP is stored as a single undefined-type tag holding the UTF-8 bytes of the packet's
			// XML.
			if (xmpData != null)
			{
				// tag 700: XMP
				TiffUndefinedType xmpTag = new TiffUndefinedType(700);
				String xml = xmpData.getXmlValue();
				byte[] xmpBytes = Encoding.getUTF8().getBytes(xml);
				xmpTag.setData(xmpBytes);

				xmpTags = new TiffDataType[]{xmpTag};
			}

			TiffTagsSaver tiffTagSaver = new TiffTagsSaver(frameOptions.getTags(), exifTags, gpsTags, xmpTags);

			// save tags info
			long tagsOffset = fileStream.getPosition();
			// Pixel data starts right after the estimated tag area. For example, a stream at
			// position 8 with a 200-byte estimate puts the first strip at 208, masked to an
			// unsigned 32-bit offset.
			long commonTagsSize = tiffTagSaver.estimateTagsInfoSize();

			// create saver
			com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffFrame
					.PartialSaver partialSaver =
					createPartialSaver(
							frameOptions,
							(tagsOffset + commonTagsSize) & 0xFFFFFFFFL,
							fileStream,
							destImageBounds.getWidth(),
							destImageBounds.getHeight());
			// Only the part of the destination bounds that overlaps the source supplies pixels;
			// the crop-or-expand loader maps that part onto the destination size.
			try
			{
				// save scanlines
				Rectangle actualRect = Rectangle.intersect(destImageBounds.Clone(),
						imageToLoadPixelsFrom.getBounds().Clone()).Clone();

				// crop or expand the source pixels to destImageBounds while saving scanlines
				PartialCropOrExpandArgb32PixelLoader cropOrExpandLoader =
						new PartialCropOrExpandArgb32PixelLoader(imageToLoadPixelsFrom,
								destImageBounds.Clone(),
								partialSaver,
								imageToLoadPixelsFrom.getPalette(),
								true);
				try
				{
					// With no overlap no pixels are loaded, but finish still runs on the crop
					// loader before its strip data is read back.
					if (((actualRect.getWidth() > 0) && (actualRect.getHeight() > 0)))
					{
						// The raw CMYK path runs only when raw data is available and enabled, the
						// frame is photometric 5 and the source's raw format is CMYK or CMYKA. It
						// reads the whole source bounds and passes bytes straight to the strip
						// saver, skipping the crop loader.
						if ((imageToLoadPixelsFrom.isRawDataAvailable() && imageToLoadPixelsFrom.getUseRawData())
								&& frameOptions.getPhotometric() == 5
								&& imageToLoadPixelsFrom.getRawDataFormat() != null
								&& (PixelDataFormat.op_Equality(imageToLoadPixelsFrom.getRawDataFormat(),
								PixelDataFormat.getCmyka())
								|| PixelDataFormat.op_Equality(imageToLoadPixelsFrom.getRawDataFormat(),
								PixelDataFormat.getCmyk())))
						{
							//save CMYK raw data
							RawDataSettings settings = new RawDataSettings();
							settings.setPixelDataFormat(PixelDataFormat.getCmyk());
							// The line size is the channel count times the source width; for
							// example, 4 channels and a width of 100 give 400 bytes per line.
							settings.setLineSize(
									settings.getPixelDataFormat().getChannelsCount() * imageToLoadPixelsFrom.getWidth());

							RawDataLoader loader = new RawDataLoader(partialSaver, settings);
							imageToLoadPixelsFrom.loadRawData(imageToLoadPixelsFrom.getBounds().Clone(), settings,
									loader);
						}
						else if ((imageToLoadPixelsFrom.isRawDataAvailable() && imageToLoadPixelsFrom.getUseRawData())
								&& frameOptions.getPhotometric() == 2)
						{
							//save RGB raw data
							RawDataSettings settings = new RawDataSettings();
							// Photometric 2 with raw data enabled asks the source for 16-bit RGB,
							// whatever the source's own raw format.
							settings.setPixelDataFormat(PixelDataFormat.getRgb(16));
							settings.setLineSize(
									settings.getPixelDataFormat().getChannelsCount() * imageToLoadPixelsFrom.getWidth());

							RawDataLoader loader = new RawDataLoader(partialSaver, settings);
							imageToLoadPixelsFrom.loadRawData(imageToLoadPixelsFrom.getBounds().Clone(), settings,
									loader);
						}
						else
						{
							// Each wrapper forwards to the one it wraps. Alpha blending, when
							// added, is outermost, then transparent-colour rendering, then the
							// crop loader.
							IPartialArgb32PixelLoader processor = cropOrExpandLoader;
							if (imageToLoadPixelsFrom.hasTransparentColor())
							{
								processor = new TransparentColorRenderProcessor(
										imageToLoadPixelsFrom.getTransparentColor().toArgb(),
										imageToLoadPixelsFrom.getBackgroundColor().toArgb(),
										processor);
							}
							if (imageToLoadPixelsFrom.hasAlpha())
							{
								// no alpha storage: blend with the background color
								if (frameOptions.getAlphaStorage() == 0)
								{
									processor = new AlphaBlendingProcessor(
											frameOptions.getBackgroundColor().toArgb(),
											processor);
								}
							}
							imageToLoadPixelsFrom.loadPartialArgb32Pixels(actualRect.Clone(), processor);
						}
					}

					cropOrExpandLoader.finish();
				}
				finally
				{
					if (cropOrExpandLoader != null) ((IDisposable) cropOrExpandLoader).dispose();
				}

				// accept new data into options
				frameOptions.setStripByteCounts(partialSaver.getStripByteCountsArray());
				frameOptions.setStripOffsets(partialSaver.getStripOffsetsArray());
				frameOptions.setRowsPerStrip(partialSaver.getWriter().getRowsPerStrip());

				// create tags to update: RowsPerStrip, StripByteCounts, StripOffsets
				List<TiffDataType> tagsToUpdate = new List<TiffDataType>();
				// Only RowsPerStrip (278), StripByteCounts (279) and StripOffsets (273) are
				// replaced in the tag saver; the other tags keep the values they had when the
				// saver was built.
				tagsToUpdate.addItem(frameOptions.getTagByType(278));
				tagsToUpdate.addItem(frameOptions.getTagByType(279));
				tagsToUpdate.addItem(frameOptions.getTagByType(273));

				if (frameOptions.getCompression() == 6)
				{
					// set JPEGInterchangeFormat/JPEGInterchangeFormatLength tags
					// Offset to the start of the JPEG SOI. This must point to a location prior to the first huffman
					// table marker (DHT)
					long initialDataOffset = (tagsOffset + commonTagsSize) & 0xFFFFFFFFL;

					// JPEGInterchangeFormat is set to the data start. The length runs from there
					// to the end of the first strip: with data at 208, the strip at 500 and 1000
					// strip bytes, the length is 500 - 208 + 1000 = 1292, kept unsigned 32-bit.
					TiffLongType jpegInterchangeFormat =
							Operators.as(frameOptions.getTagByType(513), TiffLongType.class);
					if (jpegInterchangeFormat != null && jpegInterchangeFormat.getValues() != null)
					{
						jpegInterchangeFormat.getValues()[0] = initialDataOffset;
					}

					TiffLongType jpegInterchangeFormatLength =
							Operators.as(frameOptions.getTagByType(514),
									TiffLongType.class);
					if (jpegInterchangeFormatLength != null && jpegInterchangeFormatLength.getValues() != null)
					{
						jpegInterchangeFormatLength.getValues()[0] = ((((frameOptions.getStripOffsets()[0]
								& 0xFFFFFFFFL)
								- (initialDataOffset & 0xFFFFFFFFL))
								& 0xFFFFFFFFL)
								+ (frameOptions.getStripByteCounts()[0] & 0xFFFFFFFFL))
								& 0xFFFFFFFFL;
					}

					// These two tags are added even when the lookup returned null or a tag of
					// another type.
					tagsToUpdate.addItem(jpegInterchangeFormat);
					tagsToUpdate.addItem(jpegInterchangeFormatLength);
				}

				// update tags
				tiffTagSaver.replaceTags(tagsToUpdate.toArray(new TiffDataType[0]));

				// save tiff tags info
				// Note: in case when a tag contains an array of data,
				// its sizes is greater than 4 bytes, then saving of the tag info can reset an inner data offset
				// because this data has been saved before tags info
				long additionalDataOffset = partialSaver.getWriter().getDataOffset();

				// The stream lock covers the seek back to the reserved area and the tag write, so
				// no other writer moves the position between them.
				synchronized (fileStream.getSyncRoot())
				{
					fileStream.setPosition(tagsOffset);
					tiffTagSaver.writeTags(fileStream, additionalDataOffset & 0xFFFFFFFFL, isLastFrame);
				}
			}
			finally
			{
				// The strip saver and the private options copy are disposed even when saving
				// fails; the caller's options object is never disposed.
				if (partialSaver != null) ((IDisposable) partialSaver).dispose();
			}
		}
		finally
		{
			// dispose disposable objects
			if (frameOptions != null) frameOptions.dispose();
		}
	}
}
