/*
 * Represents a raster image whose pixels come from a pixel loader and whose encoding settings and
 * metadata (Exif, JFIF, XMP, comment, color profiles, sampling and compression type) live in one
 * JpegOptions instance, and writes that image out as a JPEG stream. Saving runs saveData, then
 * updateMetadata, which stamps the Exif date, then saveJpeg. saveJpeg writes the start marker, the
 * metadata segments, the color-space segments for YCCK or RGB output, one frame from the DCT,
 * lossless or JPEG-LS writer chosen by compression type, and the end marker. Each frame writer
 * pulls pixels from the image by one of two routes: raw data when formats match, or ARGB through
 * crop/expand and transparency or alpha processors. Metadata accessors lock on
 * SyncExclusiveOperation, and replaced thumbnails are kept in a list and disposed only when the
 * image releases its resources.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.AlphaBlendingProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialCropOrExpandRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessEncodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.OptimizedQTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.lang.Operators;

/**
 * Most properties read or write jpegOptions while holding SyncExclusiveOperation. Width and height
 * are the exception: they are kept in fields, so updateDimensions can change them without touching
 * the options.
 */
public class JpegImage extends RasterCachedImage
{
	private int height;
	/**
	 * For loaded images initialize replaces this with a fresh JpegOptions. For the public
	 * size-only constructors it is exactly what the caller passed.
	 */
	private JpegOptions jpegOptions;
	private int width;
	private boolean ignoreEmbeddedColorProfile;
	/**
	 * These are source-side profiles, separate from the destination profiles held in jpegOptions.
	 * For CMYK output, saveJpeg falls back to this image's CMYK profile when the options carry
	 * none.
	 */
	private StreamSource rgbColorProfile;
	private StreamSource cmykColorProfile;

	// in order to prevent case, when thumbnail disposed, while JpegImage
	// still using it and requiring it for further update operations.
	private List<Image> thumbnailsToDispose = new List<Image>();

	/**
	 * The null check runs before a loader is built. initialize(RasterImagePixelLoader) then takes
	 * the width and height from the raster image the loader exposes.
	 */
	public JpegImage(String path)
	{
		if (path == null)
		{
			throw new ArgumentNullException("path");
		}

		initialize(new RasterImagePixelLoader(path));
	}

	public JpegImage(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		
		initialize(new RasterImagePixelLoader(stream));
	}

	/**
	 * The size is taken straight from rasterImage. If the loader's raster image is itself a
	 * JpegImage, initialize also copies its Exif, comment, JFIF and XMP into the new options.
	 */
	public JpegImage(RasterImage rasterImage)
	{
		if (rasterImage == null)
		{
			throw new ArgumentNullException("rasterImage");
		}
		
		initialize(new RasterImagePixelLoader(rasterImage), rasterImage.getWidth(), rasterImage.getHeight());
	}

	public JpegImage(int width, int height)
	{
		this(new JpegOptions(), width, height);
	}

	/**
	 * Stores the options as given and does not call initialize, so no data loader is set here and
	 * the options are not reset.
	 */
	public JpegImage(JpegOptions jpegOptions, int width, int height)
	{
		this.jpegOptions = jpegOptions;
		this.width = width;
		this.height = height;
	}

	/**
	 * Builds an image around an existing reader and maps pixelFormat onto a color type in the new
	 * options.
	 */
	private JpegImage(int width, int height, int pixelFormat, IRasterImageArgb32PixelLoader jpegDataReader)
	{
		// initialize must run first because it creates the JpegOptions that the switch below
		// writes into; swapping the order would dereference a null options field.
		initialize(jpegDataReader, width, height);

		// Read through getPixelDataFormat, this maps pixelFormat 0 to grayscale, 1 to RGB (color
		// type 4), 3 to YCbCr, 4 to CMYK and 5 to YCCK. Pixel format 2 and every other value
		// throw.
		switch (pixelFormat)
		{
			case 0:
				jpegOptions.setColorType(0);
				break;
			case 1:
				jpegOptions.setColorType(4);
				break;
			case 3:
				jpegOptions.setColorType(1);
				break;
			case 4:
				jpegOptions.setColorType(2);
				break;
			case 5:
				jpegOptions.setColorType(3);
				break;
			default:
				throw new ArgumentOutOfRangeException("pixelFormat");
		}
	}

	@Override
	public long getFileFormat()
	{
		return 8L;
	}

	public final JpegOptions getJpegOptions()
	{
		return jpegOptions;
	}

	@Override
	public int getBitsPerPixel()
	{
		// Counts 8 bits per channel whatever getBitsPerChannel holds, so a three-channel format
		// reports 24 even when the options ask for 12-bit samples.
		return 8 * getRawDataFormat().getChannelsCount();
	}

	public final String getComment()
	{
		synchronized (SyncExclusiveOperation)
		{
			return jpegOptions.getComment();
		}
	}

	public final void setComment(String value)
	{
		synchronized (SyncExclusiveOperation)
		{
			jpegOptions.setComment(value);
		}
	}

	public final JpegExifData getExifData()
	{
		synchronized (SyncExclusiveOperation)
		{
			return jpegOptions.getExifData();
		}
	}

	public final void setExifData(JpegExifData value)
	{
		synchronized (SyncExclusiveOperation)
		{			
			// The outgoing Exif thumbnail is queued rather than disposed, since it may still be in
			// use. releaseManagedResources disposes it later. When jpegOptions is null the new
			// value is dropped.
			if (((jpegOptions != null) && (jpegOptions.getExifData() != null)) && (jpegOptions.getExifData().getThumbnail() != null))
			{
				this.thumbnailsToDispose.addItem(jpegOptions.getExifData().getThumbnail());
			}

			if (jpegOptions != null)
			{
				jpegOptions.setExifData(value);
			}
		}
	}

	@Override
	public XmpPacketWrapper getXmpData()
	{
		synchronized (SyncExclusiveOperation)
		{
			return jpegOptions.getXmpData();
		}
	}

	@Override	
	public void setXmpData(XmpPacketWrapper value)
	{
		synchronized (SyncExclusiveOperation)
		{
			jpegOptions.setXmpData(value);
		}
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public double getHorizontalResolution()
	{
		synchronized (SyncExclusiveOperation)
		{
			// Exif wins only when both its X and Y resolutions are set. Otherwise the JFIF X
			// density is used, and with no JFIF block the default is 72.0.
			if ((getExifData() != null) && (getExifData().getXResolution() != null) && (getExifData().getYResolution() != null))
			{
				return getExifData().getXResolution().getValueD();
			}

			return (getJfif() != null) ? getJfif().getXDensity() : 72.0;
		}
	}

	@Override	
	public void setHorizontalResolution(double value)
	{
		synchronized (SyncExclusiveOperation)
		{
			// Missing Exif or JFIF blocks are created on demand. Each call also forces the
			// resolution unit to 2 and the JFIF density units to 1, overwriting earlier units.
			if (getExifData() == null)
			{
				setExifData(new JpegExifData());
			}

			getExifData().setResolutionUnit(2);
			// The same value goes to both Exif and JFIF, so whichever source
			// getHorizontalResolution ends up reading returns it.
			getExifData().setXResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(value), 14)));

			if (getJfif() == null)
			{
				setJfif(new JFIFData());
			}

			getJfif().setDensityUnits((byte)1);
			getJfif().setXDensity(Operators.castToInt16(value, 14));
		}
	}

	public final JFIFData getJfif()
	{
		synchronized (SyncExclusiveOperation)
		{			
			return jpegOptions.getJfif();
		}
	}

	public final void setJfif(JFIFData value)
	{
		synchronized (SyncExclusiveOperation)
		{						
			// Mirrors setExifData: the old JFIF thumbnail is queued for disposal at release
			// instead of being disposed now.
			if (((jpegOptions != null) && (jpegOptions.getJfif() != null)) && (jpegOptions.getJfif().getThumbnail() != null))
			{
				this.thumbnailsToDispose.addItem(jpegOptions.getJfif().getThumbnail());
			}

			if (jpegOptions != null)
			{
				jpegOptions.setJfif(value);
			}
		}
	}

	@Override
	public PixelDataFormat getRawDataFormat()
	{
		synchronized (SyncExclusiveOperation)
		{
			// getBitsPerChannel returns a byte; masking with 0xff yields 0-255 before the 8/12
			// check in getPixelDataFormat, so a value such as 12 passes through unchanged.
			return getPixelDataFormat(jpegOptions.getColorType(), jpegOptions.getBitsPerChannel() & 0xff);
		}
	}

	@Override
	public double getVerticalResolution()
	{
		synchronized (SyncExclusiveOperation)
		{
			// Like the horizontal getter, this needs both Exif resolutions present before it
			// trusts Exif; otherwise it uses the JFIF Y density or 72.0.
			if ((getExifData() != null) && (getExifData().getXResolution() != null) && (getExifData().getYResolution() != null))
			{
				return getExifData().getYResolution().getValueD();
			}

			return (getJfif() != null) ? getJfif().getYDensity() : 72.0;
		}
	}

	@Override
	public void setVerticalResolution(double value)
	{
		synchronized (SyncExclusiveOperation)
		{
			if (getExifData() == null)
			{
				setExifData(new JpegExifData());
			}

			getExifData().setResolutionUnit(2);
			getExifData().setYResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(value), 14)));

			if (getJfif() == null)
			{
				setJfif(new JFIFData());
			}

			getJfif().setDensityUnits((byte)1);
			getJfif().setYDensity(Operators.castToInt16(value, 14));
		}
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	public final StreamSource getRgbColorProfile()
	{
		synchronized (SyncExclusiveOperation)
		{
			return rgbColorProfile;
		}
	}

	public final void setRgbColorProfile(StreamSource value)
	{
		synchronized (SyncExclusiveOperation)
		{
			rgbColorProfile = value;
		}
	}

	public final StreamSource getCmykColorProfile()
	{
		synchronized (SyncExclusiveOperation)
		{
			return cmykColorProfile;
		}
	}

	public final void setCmykColorProfile(StreamSource value)
	{
		synchronized (SyncExclusiveOperation)
		{
			cmykColorProfile = value;
		}
	}

	public final StreamSource getDestinationRgbColorProfile()
	{
		synchronized (SyncExclusiveOperation)
		{
			return jpegOptions.getRgbColorProfile();
		}
	}

	public final void setDestinationRgbColorProfile(StreamSource value)
	{
		synchronized (SyncExclusiveOperation)
		{
			jpegOptions.setRgbColorProfile(value);
		}
	}

	public final StreamSource getDestinationCmykColorProfile()
	{
		synchronized (SyncExclusiveOperation)
		{
			return jpegOptions.getCmykColorProfile();
		}
	}

	public final void setDestinationCmykColorProfile(StreamSource value)
	{
		synchronized (SyncExclusiveOperation)
		{
			jpegOptions.setCmykColorProfile(value);
		}
	}

	public final boolean getIgnoreEmbeddedColorProfile()
	{
		return ignoreEmbeddedColorProfile;
	}

	public final void setIgnoreEmbeddedColorProfile(boolean value)
	{
		ignoreEmbeddedColorProfile = value;
	}

	@Override
	public DateTime getModifyDate(boolean useDefault)
	{
		// Only a non-default request with a non-empty Exif DateTime is parsed here. Every other
		// case goes to the base class.
		if (!useDefault)
		{
			if ((getExifData() != null) && !StringExtensions.isNullOrEmpty(getExifData().getDateTime()))
			{
				// Exif date format: YYYY:MM:DD HH:MM:SS
				String[] dateParams = StringExtensions.split(getExifData().getDateTime(), ' ');
				// The value must split on a space into exactly two parts, and each part must split
				// on ':' into exactly three. Any other shape throws FrameworkException carrying
				// the raw text.
				if (dateParams.length != 2)
				{
					throw new FrameworkException(StringExtensions.format("Can\'t parse Exif date {0}", getExifData().getDateTime()));
				}

				String[] daysParams = StringExtensions.split(dateParams[0], ':');
				if (daysParams.length != 3)
				{
					throw new FrameworkException(StringExtensions.format("Can\'t parse Exif date {0}", getExifData().getDateTime()));
				}

				String[] hoursParams = StringExtensions.split(dateParams[1], ':');
				if (hoursParams.length != 3)
				{
					throw new FrameworkException(StringExtensions.format("Can\'t parse Exif date {0}", getExifData().getDateTime()));
				}

				// The six parsed integers are passed as year, month, day, hour, minute and second,
				// in the order they appear in the Exif text.
				return new DateTime(Int32Extensions.parse(daysParams[0]), Int32Extensions.parse(daysParams[1]), Int32Extensions.parse(daysParams[2]), Int32Extensions.parse(hoursParams[0]), Int32Extensions.parse(hoursParams[1]), Int32Extensions.parse(hoursParams[2]));
			}
		}

		return super.getModifyDate(useDefault);
	}

	@Override
	public void setResolution(double dpiX, double dpiY)
	{
		setHorizontalResolution(dpiX);
		setVerticalResolution(dpiY);
	}

	/**
	 * Gets whether recursive data loading is used for the specified operation.
	 */
	@Override
	protected boolean doUseRecursion(int operation)
	{
		// Operations 1 and 2 always load recursively; every other operation code keeps the
		// base-class answer.
		if ((operation != 2) && (operation != 1))
		{
			return super.doUseRecursion(operation);
		}

		return true;
	}

	@Override
	protected void  releaseManagedResources()
	{
		// Current thumbnails are detached from Exif and JFIF before disposal, so the metadata no
		// longer points at disposed images. Thumbnails replaced earlier through the setters are
		// already in the list.
		if ((getExifData() != null) && (getExifData().getThumbnail() != null))
		{
			this.thumbnailsToDispose.addItem(getExifData().getThumbnail());
			getExifData().setThumbnail(null);
		}

		if ((getJfif() != null) && (getJfif().getThumbnail() != null))
		{
			this.thumbnailsToDispose.addItem(getJfif().getThumbnail());
			getJfif().setThumbnail(null);
		}

		// Only entries that implement IDisposable are disposed; anything else in the list is
		// skipped.
		for (Image image : this.thumbnailsToDispose)
		{
			IDisposable disposable = Operators.as(image, IDisposable.class);
			if (disposable != null)
			{
				disposable.dispose();
			}
		}

		super.releaseManagedResources();
	}

	@Override
	protected void updateMetadata()
	{
		// The Exif date stamp is written only when getUpdateXmpData is true. The base update runs
		// in every case.
		if (getUpdateXmpData())
		{
			try
			{
				JpegExifData metadataToUpdate = getExifData();
				if (metadataToUpdate == null)
				{
					metadataToUpdate = new JpegExifData();
				}

				// UTC now is formatted as four-digit year and two-digit month, day, hour, minute
				// and second, giving the same colon-and-space layout that getModifyDate parses.
				DateTime now = DateTime.getUtcNow().Clone();
				String strCurrentDateTime = StringExtensions.format("{0:D4}:{1:D2}:{2:D2} {3:D2}:{4:D2}:{5:D2}", now.getYear(), now.getMonth(), now.getDay(), now.getHour(), now.getMinute(), now.getSecond());
				metadataToUpdate.setDateTime(strCurrentDateTime);
				// When Exif was absent, the new block is installed here, so the saved file gains a
				// DateTime tag.
				setExifData(metadataToUpdate);
			}
			catch (RuntimeException ex)
			{
				// Any runtime failure is only written to the debug output and swallowed, so saving
				// continues without the stamp.
				Debug.writeLine(StringExtensions.concat("Exception on WaveletMap.Duplicate: ", ex.toString()));
			}
		}

		super.updateMetadata();
	}
	
	static byte[] app1Data(JpegExifData exifData)
	{
		// Serializes the Exif payload and prefixes it with the APP1 marker, a 16-bit length and
		// the six identifier bytes.
		byte[] app1Data = exifData.serializeExifData();
		// The limit keeps the segment length field within 16 bits: 65535 minus the 6-byte Exif
		// identifier and the 2-byte length field; larger payloads throw instead of wrapping.
		if (app1Data.length > (65535 - 6 - 2))
		{
			throw new JpegException(
				"Exif segment is excessively big to be stored in jpeg file. " +
				"Consider JpegExifData.SerializeExifData() method for result data size estimation.");
		}
		
		// The segment is assembled in a memory buffer and returned whole, so callers write it in
		// one call. The buffer container is disposed in finally.
		StreamContainer sc = new StreamContainer(new MemoryStream(), true);
		try
		{
			TiffBigEndianStreamWriter appContainer = new TiffBigEndianStreamWriter(sc);
			// APP1 marker
			appContainer.write(new byte[] { (byte)0xff, (byte)0xe1 });
			
			// The length counts the payload plus the 2 length bytes and the 6 identifier bytes. A
			// 100-byte payload writes 108, and the whole segment with marker is 110 bytes.
			appContainer.writeUShort((0xffff & (app1Data.length + 8)));
			appContainer.write(new byte[] { 0x45, 0x78, 0x69, 0x66, 0x0, 0x0 });
			appContainer.write(app1Data);

			return sc.toBytes();
		}
		finally
		{
			if (sc != null)
			{
				((IDisposable) sc).dispose();
			}
		}
	}

	/**
	 * Builds an APP1 segment holding the XMP namespace string, terminated by a zero character,
	 * followed by the UTF-8 XML packet.
	 */
	static byte[] app1Data(XmpPacketWrapper xmpData)
	{
		if (xmpData == null)
		{
			throw new ArgumentNullException("xmpData");
		}
		
		String xml = xmpData.getXmlValue();
		
		byte[] xmpBytes = Encoding.getUTF8().getBytes(xml);
		// The +1 accounts for the terminating zero character appended at the namespace below; the
		// string is ASCII, so its UTF-8 byte count equals this value.
		int xmpNamespaceLength = "http://ns.adobe.com/xap/1.0/".length() + 1;
		// The length field counts its own 2 bytes, the namespace and the XML bytes. With n
		// namespace bytes, a 1000-byte packet gives 1002 + n.
		int length = 2 + xmpBytes.length + xmpNamespaceLength;
		// The computed length is compared against 65535 minus 2 minus the namespace length;
		// anything larger throws instead of wrapping in the 16-bit field.
		int packageMaxLength = 65535 - 2 - xmpNamespaceLength;
		if (length > packageMaxLength)
		{
			throw new JpegException(StringExtensions.format("XMP could not be grater than {0} bytes", packageMaxLength));
		}

		int appLength = 0xffff & length;
		
		String xmpNamespace = StringExtensions.concat("http://ns.adobe.com/xap/1.0/", (char)0);

		byte[] namespaceBytes = Encoding.getUTF8().getBytes(xmpNamespace);
		StreamContainer sc = new StreamContainer(new MemoryStream(), true);
		try
		{
			TiffBigEndianStreamWriter appContainer = new TiffBigEndianStreamWriter(sc);

			// APP1 marker
			appContainer.write(new byte[] { (byte)0xff, (byte)0xe1 });
			appContainer.writeUShort(0xffff & appLength);
			appContainer.write(namespaceBytes);
			appContainer.write(xmpBytes);

			return sc.toBytes();
		}
		finally
		{
			if (sc != null)
			{
				((IDisposable) sc).dispose();
			}
		}
	}

	/**
	 * options must be non-null: its resolution settings are read before anything else. Segment
	 * order follows the calls below, with the frame always between the metadata and the end
	 * marker.
	 */
	static void saveJpeg(RasterImage imageToSave, Stream stream, JFIFData jfifData, JpegExifData exifData, XmpPacketWrapper xmpData, JpegOptions options, Rectangle destImageBounds)
	{
		JpegStream resultStream = new JpegStream(stream);
		// The start-of-image marker must be the first bytes in the stream, ahead of every segment.
		saveJpegHeader(resultStream);
		
		// Resolution settings from the options override the metadata being written. They go into
		// Exif when Exif exists (unit 2, denominator 1); otherwise into JFIF, which is created if
		// needed.
		if (options.getResolutionSettings() != null)
		{
			if (exifData != null)
			{
				exifData.setXResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings().getHorizontalResolution()), 14), 1L));
				exifData.setYResolution(new TiffRational(Operators.castToUInt32(Double.valueOf(options.getResolutionSettings().getVerticalResolution()), 14), 1L));
				exifData.setResolutionUnit(2);
			}
			else
			{
				if (jfifData == null)
				{
					jfifData = new JFIFData();
				}

				jfifData.setXDensity(Operators.castToInt16(options.getResolutionSettings().getHorizontalResolution(), 14));
				jfifData.setYDensity(Operators.castToInt16(options.getResolutionSettings().getVerticalResolution(), 14));
			}
		}
		
		// The JFIF segment is written before Exif, XMP and the comment segment.
		if (jfifData != null)
		{
			JFIFData.write(jfifData, resultStream);
		}
		
		saveExif(resultStream, exifData);
		saveXmp(resultStream, xmpData);

		if ((options != null) && !StringExtensions.isNullOrEmpty(options.getComment()))
		{
			saveComment(resultStream, options.getComment());
		}

        if (options.getColorType() == 2)
        {
        }

		// Color type 3 (YCCK) embeds an ICC profile and an Adobe APP14 segment with transform 2.
		// Color type 4 (RGB) writes APP14 with transform 0. Other color types write neither.
		if (options.getColorType() == 3)
		{
			Stream icc = (options.getCmykColorProfile() != null) 
				? options.getCmykColorProfile().getStream() 
				: IccProfileHelper.getDefaultCmykProfile().getStream();			

			// The lock is taken on the stream first resolved from the options or the default CMYK
			// profile. Profile choice and writing then happen under that lock.
			SyncStream syncIcc = SyncStreamProvider.getInstance().getSyncStream(icc);
			try
			{
				synchronized (syncIcc.getSyncRoot())
				{
					// Inside the lock the choice is made again, now preferring the options' CMYK
					// profile, then the source JpegImage's own CMYK profile, then the default one.
					icc = (options.getCmykColorProfile() != null) 
						? options.getCmykColorProfile().getStream() 
						: ((JpegImage.class.isInstance(imageToSave) && (((JpegImage)imageToSave).getCmykColorProfile() != null)) 
							? ((JpegImage)imageToSave).getCmykColorProfile().getStream()
							: IccProfileHelper.getDefaultCmykProfile().getStream());
					
					IccSegment.writeIccSegments(icc, stream);
					AdobeApp14Segment app14Segment = new AdobeApp14Segment();
					app14Segment.setVersion(100);
					app14Segment.setFlags0(0);
					app14Segment.setFlags1(0);
					app14Segment.setTransform((byte)2);
					AdobeApp14Segment.write(stream, app14Segment);
					// The caller's options are changed: they now carry the profile actually
					// written, and a default RGB profile when none was set.
					options.setCmykColorProfile(new StreamSource(icc));

					if (options.getRgbColorProfile() == null)
					{
						options.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
					}
				}
			}
			finally
			{
				SyncStreamProvider.getInstance().releaseSyncStream(syncIcc);
			}
		}
		else if (options.getColorType() == 4)
		{
			AdobeApp14Segment app14Segment = new AdobeApp14Segment();
			app14Segment.setVersion(100);
			app14Segment.setFlags0(0);
			app14Segment.setFlags1(0);
			app14Segment.setTransform((byte)0);
			AdobeApp14Segment.write(stream, app14Segment);
		}

		// Compression types 0 and 1 both use the DCT writer, 2 the lossless writer and 3 JPEG-LS.
		// Each receives a copy of the destination bounds.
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

		// The end-of-image marker closes the stream after the frame data.
		writeImageTail(resultStream);
	}

	/**
	 * Encodes the image as one or more full passes over the pixels, each pass with a new encoder
	 * and saver, until a pass ends in final-output mode.
	 */
	public static void writeDCTFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		RawDataSettings settings = new RawDataSettings();
		PixelDataFormat pixelDataFormat = getPixelDataFormat(options.getColorType(), options.getBitsPerChannel() & 0xff);
		// The encoder and saver work in a rectangle at origin zero with the destination size.
		// dstBounds itself drives the crop/expand loaders.
		Rectangle destAbsoluteRect = new Rectangle(0, 0, dstBounds.getWidth(), dstBounds.getHeight());
		
		List<EntropyTable[]> entropyTables = null;
		OptimizedQTables optimizedQTables = null;
		// Encoding passes: 2 optimizes quantization tables, 0 gathers entropy tables, 1 writes the final data.
		int encodingMode = 2;
		boolean process = true;
		while (process)
		{
			// entropyTables is null until a gathering pass has run, and is then handed to the next
			// encoder.
			JpegEncodingController encoder = new JpegEncodingController(destAbsoluteRect.Clone(), options, resultStream, pixelDataFormat, encodingMode, entropyTables);
			try
			{
				JpegSaver saver = new JpegSaver(resultStream, options, destAbsoluteRect.Clone(), pixelDataFormat, encoder, encodingMode, optimizedQTables);
				settings.setPixelDataFormat(pixelDataFormat);
				// Only the overlap of the image bounds and dstBounds is read. When it is empty no
				// pixels are loaded, but the saver is still flushed and the pass still advances.
				Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();
				if ((actualRect.getWidth() > 0) && (actualRect.getHeight() > 0))
				{
					// Raw data is used only when the image has raw data, its bits per pixel equal
					// the target format's, and the output is not YCCK. Otherwise pixels go through
					// the ARGB path.
					if (image.isRawDataAvailable() && (settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel()) && (options.getColorType() != 3))
					{
						settings.setColorPalette(null);
						settings.setCustomColorConverter(image.getRawCustomColorConverter());
						settings.setFallbackIndex(image.getRawFallbackIndex());
						settings.setIndexedColorConverter(image.getRawIndexedColorConverter());
						// Line size is destination width times channel count; a 100-pixel-wide
						// destination with 3 channels gives 300.
						settings.setLineSize(dstBounds.getWidth()*settings.getPixelDataFormat().getChannelsCount());						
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
						JpegDataWriter writer = JpegDataWriter.getWriter(saver, options);
						PartialCropOrExpandArgb32PixelLoader locationOffsetLoader = new PartialCropOrExpandArgb32PixelLoader(image, dstBounds.Clone(), writer, image.getPalette());
						try
						{							
							IPartialArgb32PixelLoader processor = locationOffsetLoader;
							// Each wrapper is put around the previous processor, so pixels pass
							// through alpha blending first, then transparent-color rendering, then
							// the crop/expand loader. Unlike the lossless and LS writers, this
							// path does not also require hasBackgroundColor.
							if (image.hasTransparentColor())
							{
								TransparentColorRenderProcessor renderProcessor = new TransparentColorRenderProcessor(image.getTransparentColor().toArgb(), image.getBackgroundColor().toArgb(), processor);
								processor = renderProcessor;
							}

							if (image.hasAlpha() && options.getPreblendAlphaIfPresent())
							{
								// Alpha is pre-blended against white, and only when the options
								// ask for it.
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
					// After flushing, the mode is read back from the saver, so the saver can
					// change which pass runs next.
					saver.flashData(true);
					encodingMode = saver.getEncodingMode();
				}

				// Pass sequence: mode 2 keeps the optimized quantization tables, then goes to 0 if
				// entropy tables need optimizing, otherwise to 1. Mode 0 keeps the gathered tables
				// and goes to 1. Mode 1 ends the loop, giving passes 2, 0, 1 or 2, 1 when the
				// saver leaves the mode unchanged.
				if (encodingMode == 2)
				{
					optimizedQTables = saver.getOptimizedQTables();
					boolean needEntropyTablesOptimization = JpegEncodingController.needEntropyTablesOptimization(options);
					encodingMode = (needEntropyTablesOptimization) ? 0 : 1;
				}
				else if (encodingMode == 0)
				{
					entropyTables = encoder.getGatheredEntropyTables();
					encodingMode = 1;
				}
				else if (encodingMode == 1)
				{
					process = false;
				}
			}
			finally
			{
				if (encoder != null)
				{
					encoder.dispose();
				}
			}
		}
	}

	/**
	 * Writes the lossless frame in a single pass, choosing between the raw and ARGB routes the
	 * same way as the DCT writer. The encoder is disposed in finally.
	 */
	public static void writeLosslessFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		RawDataSettings settings = new RawDataSettings();

		PixelDataFormat pixelDataFormat = getLosslessPixelDataFormat(options.getColorType(), options.getBitsPerChannel());
		Rectangle dstAbsoluteRect = new Rectangle(0, 0, dstBounds.getWidth(), dstBounds.getHeight());

		JpegLosslessEncodingController encoder = new JpegLosslessEncodingController(dstAbsoluteRect.Clone(), options, resultStream);
		try
		{			
			JpegLosslessSaver saver = new JpegLosslessSaver(resultStream, pixelDataFormat, encoder);
			settings.setPixelDataFormat(pixelDataFormat);
			Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();
			if ((actualRect.getWidth() > 0) && (actualRect.getHeight() > 0))
			{
				if (image.isRawDataAvailable() && (settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel()) && (options.getColorType() != 3))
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
					JpegDataWriter writer = JpegDataWriter.getWriter(saver, options);
					PartialCropOrExpandArgb32PixelLoader locationOffsetLoader = new PartialCropOrExpandArgb32PixelLoader(image, dstBounds.Clone(), writer, image.getPalette());
					try
					{						
						IPartialArgb32PixelLoader processor = locationOffsetLoader;
						// Here transparent-color rendering needs both a transparent and a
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
					}
				}
			}
		}
		finally
		{			
			if (encoder != null)
			{
				encoder.dispose();
			}
		}
	}

	/**
	 * Writes a JPEG-LS frame in a single pass, with parameters built from the options and the
	 * sampling factors.
	 */
	public static void writeLsFrame(RasterImage image, JpegOptions options, JpegStream resultStream, Rectangle dstBounds)
	{
		PixelDataFormat pixelDataFormat = getLsPixelDataFormat(options.getColorType(), options.getBitsPerChannel());
		// The LS parameters take their width and height from the overlap of the image and
		// dstBounds, not from dstBounds.
		Rectangle actualRect = Rectangle.intersect(image.getBounds().Clone(), dstBounds.Clone()).Clone();
			
		JpegLsParameters parameters = new JpegLsParameters();
		parameters.setWidth(actualRect.getWidth());
		parameters.setHeight(actualRect.getHeight());
		parameters.setAllowedLossyError(options.getJpegLsAllowedLossyError());
		parameters.setInterleaveMode(options.getJpegLsInterleaveMode());
		parameters.setCustom(options.getJpegLsPreset());
		parameters.setBitsPerSample(options.getBitsPerChannel() & 0xff);
		parameters.setComponents(pixelDataFormat.getChannelsCount());

		byte[] horizontalSampling = options.getHorizontalSampling();
		byte[] verticalSampling = options.getVerticalSampling();
		byte[] h = new byte[parameters.getComponents()];
		byte[] v = new byte[parameters.getComponents()];
		// Without sampling arrays in the options, every component uses factor 1. When arrays are
		// given, they must hold at least one entry per component.
		for (int ci = 0; ci < parameters.getComponents(); ci++)
		{
			h[ci] = (horizontalSampling == null) ? (byte)1 : horizontalSampling[ci];
			v[ci] = (verticalSampling == null) ? (byte)1 : verticalSampling[ci];
		}

		parameters.setH(h);
		parameters.setV(v);
		parameters.computeComponentDimensions();
		// The saver is created before the empty-overlap check, so it exists even when no pixels
		// are loaded.
		JpegLsSaver saver = new JpegLsSaver(resultStream, parameters);

		RawDataSettings settings = new RawDataSettings();
		settings.setPixelDataFormat(pixelDataFormat);
		if ((actualRect.getWidth() > 0) && (actualRect.getHeight() > 0))
		{
			if (image.isRawDataAvailable() && (settings.getPixelDataFormat().getBitsPerPixel() == image.getRawDataFormat().getBitsPerPixel()) && (options.getColorType() != 3))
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
				JpegDataWriter writer = JpegDataWriter.getWriter(saver, options);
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
				}
			}
		}
	}
	
	/**
	 * Maps a DCT color type to a pixel format: 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB. Sample
	 * depths other than 8 and 12 are rejected first.
	 */
	public static PixelDataFormat getPixelDataFormat(int colorType, int bitsPerSample)
	{
		if ((bitsPerSample != 8) && (bitsPerSample != 12))
		{
			throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per channel.");
		}

		PixelDataFormat pixelDataFormat;
		switch (colorType)
		{
			case 0:
				pixelDataFormat = PixelDataFormat.getGrayscale(bitsPerSample);
				break;
			case 1:
				pixelDataFormat = PixelDataFormat.getYCbCr(bitsPerSample);
				break;
			case 2:
				pixelDataFormat = PixelDataFormat.getCmyk(bitsPerSample);
				break;
			case 3:
				pixelDataFormat = PixelDataFormat.getYcck(bitsPerSample);
				break;
			case 4:
				pixelDataFormat = PixelDataFormat.getRgb(bitsPerSample);
				break;
			default:
				throw new ArgumentOutOfRangeException("colorType");
		}

		return pixelDataFormat;
	}

	public static PixelDataFormat getLosslessPixelDataFormat(int colorType, byte bitsPerChannel)
	{
		// Callers pass a signed byte; masking with 0xff keeps values above 127 from looking
		// negative. Depths from 2 to 16 pass this check.
		if (((bitsPerChannel & 0xff) < 0x02) || (0xff & bitsPerChannel) > 16)
		{
			throw new NotSupportedException("Lossless JPEG supports only 2 - 16 bits per channel");
		}

		// 9-16 bits per channel is not supported yet
		if ((bitsPerChannel & 0xff) > 8)
		{
			// In effect only 2 to 8 bits are accepted; 9 to 16 get this separate message.
			throw new NotSupportedException("More than 8 bits per channel is not supported yet.");
		}

		PixelDataFormat pixelDataFormat;

		switch (colorType)
		{
			case 0:
				pixelDataFormat = PixelDataFormat.getGrayscale((bitsPerChannel & 0xff));
				break;
			case 1:
				pixelDataFormat = PixelDataFormat.getYCbCr((bitsPerChannel & 0xff));
				break;
			case 2:
				pixelDataFormat = PixelDataFormat.getCmyk((bitsPerChannel & 0xff));
				break;
			case 3:
				pixelDataFormat = PixelDataFormat.getYcck((bitsPerChannel & 0xff));
				break;
			case 4:
				pixelDataFormat = PixelDataFormat.getRgb((bitsPerChannel & 0xff));
				break;
			default:
				throw new ArgumentOutOfRangeException("colorType");
		}

		return pixelDataFormat;
	}

	public static PixelDataFormat getLsPixelDataFormat(int colorType, byte bitsPerChannel)
	{
		// Same range rules as the lossless format: outside 2-16 throws, and 9-16 is rejected
		// below, leaving 2-8.
		if (((bitsPerChannel & 0xff) < 0x02) || (0xff & bitsPerChannel) > 16)
		{
			throw new NotSupportedException("JPEG-LS supports only 2-16 bits per channel");
		}

		if ((bitsPerChannel & 0xff) > 8)
		{
			throw new NotSupportedException("Only 2-8 bits per channel is supported in JPEG-LS at the moment.");
		}

		PixelDataFormat pixelDataFormat;
		switch (colorType)
		{
			case 0:
				pixelDataFormat = PixelDataFormat.getGrayscale((bitsPerChannel & 0xff));
				break;
			case 1:
				pixelDataFormat = PixelDataFormat.getYCbCr((bitsPerChannel & 0xff));
				break;
			case 2:
				pixelDataFormat = PixelDataFormat.getCmyk((bitsPerChannel & 0xff));
				break;
			case 3:
				pixelDataFormat = PixelDataFormat.getYcck((bitsPerChannel & 0xff));
				break;
			case 4:
				pixelDataFormat = PixelDataFormat.getRgb((bitsPerChannel & 0xff));
				break;
			default:
				throw new ArgumentOutOfRangeException("colorType");
		}

		return pixelDataFormat;
	}

	@Override
	protected void saveData(Stream stream)
	{
		// Metadata is updated before saveJpeg reads the Exif block, so the fresh date stamp is
		// part of what gets written; the whole image bounds are saved.
		updateMetadata();
		saveJpeg(this, stream, getJfif(), getExifData(), getXmpData(), jpegOptions, getBounds().Clone());
	}	

	@Override
	protected void updateDimensions(int newWidth, int newHeight)
	{
		// Only the stored size changes; the options and metadata are left as they are.
		this.width = newWidth;
		this.height = newHeight;
	}

	public static void saveExif(StreamContainer stream, JpegExifData exifData)
	{
		// A null Exif block writes nothing.
		if (exifData == null)
		{
			return;
		}

		byte[] data = app1Data(exifData);
		stream.write(data, 0, data.length);
	}

	public static void saveXmp(StreamContainer stream, XmpPacketWrapper xmpData)
	{
		// A null XMP packet writes nothing, so the null check in app1Data is not reached from
		// here.
		if (xmpData == null)
		{
			return;
		}

		byte[] data = app1Data(xmpData);
		stream.write(data, 0, data.length);
	}

	public static void saveJpegHeader(StreamContainer stream)
	{
		// SOI - Start Of Image marker. 
		stream.writeByte((byte)0xff);
		stream.writeByte((byte)0xd8);
	}

	public static void writeImageTail(JpegStream resultStream)
	{
		// EOI - End Of Image marker.
		resultStream.writeByte((byte)0xff);
		resultStream.writeByte((byte)0xd9);
	}

	public static void saveComment(StreamContainer stream, String comment)
	{
		// Null or empty comments write no segment.
		if (StringExtensions.isNullOrEmpty(comment))
		{
			return;
		}

		byte[] commentData = Encoding.getUTF8().getBytes(comment);
		// The limit is in UTF-8 bytes, so multi-byte characters count more than once; 65533 plus
		// the 2 length bytes exactly fills the 16-bit field.
		if (commentData.length > 0xfffd)
		{
			throw new JpegException("Comment is excessively big to be stored in jpeg file.");
		}
		// The segment is built in a memory buffer and written to the target only after it is
		// complete.
		StreamContainer sc = new StreamContainer(new MemoryStream(), true);
		byte[] data;
		try
		{
			TiffBigEndianStreamWriter commentContainer = new TiffBigEndianStreamWriter(sc);
			// COM marker
			commentContainer.write(new byte[] { (byte)0xff, (byte)0xfe });
			// Length field counts itself (2 bytes) plus the UTF-8 comment bytes; e.g. a 10-byte
			// comment writes 12.
			commentContainer.writeUShort((0xffff & (commentData.length + 2)));
			commentContainer.write(commentData);

			data = sc.toBytes();
		}
		finally
		{
			if (sc != null)
			{
				((IDisposable) sc).dispose();
			}
		}

		stream.write(data, 0, data.length);
	}

	private void initialize(RasterImagePixelLoader rasterPixelLoader)
	{
		// The size comes from the raster image the loader wraps.
		initialize(rasterPixelLoader, rasterPixelLoader.getRasterImage().getWidth(), rasterPixelLoader.getRasterImage().getHeight());
	}

	private void initialize(IRasterImageArgb32PixelLoader rasterPixelLoader, int width, int height)
	{
		// Attaches the loader and records the size before the options are rebuilt.
		setDataLoader_Rename_Namesake(rasterPixelLoader);
		this.width = width;
		this.height = height;
		// Any existing options are replaced, so settings and metadata are rebuilt from the loader
		// below.
		jpegOptions = new JpegOptions();
		JpegDataReader jpegDataReader = (JpegDataReader)((rasterPixelLoader instanceof JpegDataReader) ? rasterPixelLoader : null);
		if (jpegDataReader != null)
		{
			// Compression mode 3 is the JPEG-LS case in saveJpeg. Its lossy error and interleave
			// mode are read back from the scan's spectral selector start and end, together with
			// the preset.
			if (jpegDataReader.getCompressionMode() == 3)
			{
				jpegOptions.setJpegLsAllowedLossyError(jpegDataReader.getDecoderState().getJpegScan().SpectralSelectorStart & 0xff);
				jpegOptions.setJpegLsInterleaveMode(jpegDataReader.getDecoderState().getJpegScan().SpectralSelectorEnd & 0xff);
				jpegOptions.setJpegLsPreset(jpegDataReader.getDecoderState().getJpegLsPreset());
			}

			// One horizontal and one vertical sampling factor is copied per frame component, so a
			// later save keeps the source sampling.
			JpegFrame frame = jpegDataReader.getDecoderState().getJpegFrame();
			JpegComponentInfo[] components = frame.getComponentInfos();
			byte[] horizontalSampling = new byte[components.length];
			byte[] verticalSampling = new byte[components.length];
			for (int ci = 0; ci < components.length; ci++)
			{
				horizontalSampling[ci] = components[ci].getH();
				verticalSampling[ci] = components[ci].getV();
			}

			jpegOptions.setHorizontalSampling(horizontalSampling);
			jpegOptions.setVerticalSampling(verticalSampling);
			jpegOptions.setCompressionType(jpegDataReader.getCompressionMode());
		}

		// When the loader wraps another JpegImage, its Exif, comment, JFIF and XMP are carried
		// over into the new options.
		RasterImagePixelLoader rasterImagePixelLoader = (RasterImagePixelLoader)((rasterPixelLoader instanceof RasterImagePixelLoader) ? rasterPixelLoader : null);
		if ((rasterImagePixelLoader != null) && (rasterImagePixelLoader.getRasterImage() != null))
		{
			JpegImage jpegImage = (JpegImage)((rasterImagePixelLoader.getRasterImage() instanceof JpegImage) ? rasterImagePixelLoader.getRasterImage() : null);
			if (jpegImage != null)
			{
				jpegOptions.setExifData(jpegImage.getExifData());
				jpegOptions.setComment(jpegImage.getComment());
				jpegOptions.setJfif(jpegImage.getJfif());
				jpegOptions.setXmpData(jpegImage.getXmpData());
			}
		}
	}
	/**
	 * Exposes the private constructor, so readers can build an image with a pixel format and a
	 * loader.
	 */
	public static JpegImage createInstance(int width, int height, int pixelFormat, IRasterImageArgb32PixelLoader jpegDataReader)
	{
		return new JpegImage(width, height, pixelFormat, jpegDataReader);
	}
}
