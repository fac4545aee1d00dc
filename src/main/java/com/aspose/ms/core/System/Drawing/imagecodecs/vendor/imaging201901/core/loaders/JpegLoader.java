/*
 * Parses a JPEG stream's header up to its first start-of-scan marker and builds a JpegImage from
 * it. The image carries a JpegDataReader for its pixel data. getJpegInfo walks the markers in
 * order and records each marker's stream offset. Along the way it collects JFIF, Exif/XMP, ICC,
 * APP14 and comment data. At each start-of-frame marker it calls one of three fill methods, which
 * choose a color format, a pixel format and a DCT, lossless or JPEG-LS decoding controller.
 * readJpegHead, which load calls, creates the image from that info, links a container over the
 * image back into the data reader, and stores the recorded offsets in a static map that every
 * loader shares.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.UTF8Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.JpegUnknownColorModelException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.JpegExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.AdobeApp14Segment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.IccSegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegMarkers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions.JpegLoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.StreamHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser.XmlDocumentRdfParser;
import com.aspose.ms.lang.Operators;

/// Represents loader of the data in Jpeg file format.
public class JpegLoader implements IImageLoader
{
	/**
	 * Adapter over a JpegImage for IJpegImageContainer. Every profile getter and setter forwards
	 * to the image it currently holds, so the data reader given this container reads and writes
	 * the image's own profile settings.
	 */
	private static class JpegContainer implements IJpegImageContainer
	{
		private JpegImage image;

		public JpegContainer(JpegImage jpegImage)
		{
			image = jpegImage;
		}

		public final StreamSource getCmykColorProfile()
		{
			return image.getCmykColorProfile();
		}
		public final void setCmykColorProfile(StreamSource value)
		{
			image.setCmykColorProfile(value);
		}
		public final boolean getIgnoreEmbeddedColorProfile()
		{
			return image.getIgnoreEmbeddedColorProfile();
		}
		public final void setIgnoreEmbeddedColorProfile(boolean value)
		{
			image.setIgnoreEmbeddedColorProfile(value);
		}
		public final RasterImage getImage()
		{
			return image;
		}
		public final void setImage(RasterImage value)
		{
			image = Operators.as(value, JpegImage.class);
		}
		public final StreamSource getRgbColorProfile()
		{
			return image.getRgbColorProfile();
		}
		public final void setRgbColorProfile(StreamSource value)
		{
			image.setRgbColorProfile(value);
		}
	}
	/**
	 * JFIF segment held only for subclasses through getJFIF and setJFIF. The static parsing path
	 * never touches it; it stores JFIF data on the image instead.
	 */
	private JFIFData jfif;
	/**
	 * Offsets from the most recent readJpegHead call, keyed by marker byte. Each call replaces the
	 * whole map rather than merging into it, and getJpegSegmentsOffsets on every instance returns
	 * this same static map.
	 */
	private static com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>> jpegSegmentsOffsets = new com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>>();
	/**
	 * Lock held only while readJpegHead swaps in the static offsets map.
	 */
	private static final Object syncSegmentsOffsets = new Object();
/**
 Gets the JPEG segments data offsets.
 
*/
	public final com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>> getJpegSegmentsOffsets()
	{
		return jpegSegmentsOffsets;
	}
/**
 Provides access to the JFIF data segment for inherited decoders.
 
*/
	protected final JFIFData getJFIF()
	{
		return jfif;
	}
	protected final void setJFIF(JFIFData value)
	{
		jfif = value;
	}

/**
 Reads the next marker byte, skipping any 0xFF fill bytes.
 @param stream Input stream
 @return The marker found; otherwise, -1.
*/
	public static byte readJpegSegmentHeader(StreamContainer stream)
	{
		byte current = 0;
		byte[] currentRef = new byte[]{current};
		// The one-element array acts as an out parameter for getMarkerByte. A false return means
		// the stream ended and is reported as -1.
		if (!(getMarkerByte(stream, currentRef)))
		{
			current = currentRef[0];
			return -1;
		}
		current = currentRef[0];

		// Find 0xFF byte; skip any non-FFs.
		while ((current & 0xff) != 255)
		{
			currentRef[0] = current;
			boolean getMarkerByteRes = getMarkerByte(stream, currentRef);
			current = currentRef[0];
			if (!getMarkerByteRes)
			{
				return -1;
			}
		}

		// Get marker code byte, swallowing any duplicate
		// 0xFF fill bytes (extraneous 0xFF bytes are allowed as fill).
		do
		{
			currentRef[0] = current;
			boolean getMarkerByteRes = getMarkerByte(stream, currentRef);
			current = currentRef[0];
			if (!getMarkerByteRes)
			{
				return -1;
			}
		} while ((current & 0xff) == 255);

		// Example: for bytes 0x12, 0xFF, 0xFF, 0xD8, the first loop skips 0x12, the do-while
		// swallows the second 0xFF as fill, and it stops at 0xD8. That byte is returned only if
		// JpegMarkers defines it; an undefined code also gives -1.
		if (com.aspose.ms.System.Enum.isDefined(com.aspose.ms.lang.Operators.typeOf(JpegMarkers.class), current))
		{
			return current;
		}

		return -1;
	}

	/**
	 * Reads an APP1 segment. The two-byte length counts itself, so a length of 18 leaves 16
	 * payload bytes. These are copied into a memory stream, and readMetadata then classifies them
	 * as Exif or XMP. The arrays act as out parameters and keep their incoming values unless
	 * readMetadata replaces one.
	 */
	public static void getMetadata(JpegRawDataReader reader, JpegExifData[] exifData, XmpPacketWrapper[] xmpData)
	{
		int dataLen = 0;
		int[] dataLenRef = new int[]{dataLen};
		reader.getTwoBytes(dataLenRef);
		dataLen = dataLenRef[0];
		// length includes itself; Discount it.
		dataLen -= 2;
		MemoryStream metadataReadout = new MemoryStream();
		int rawExifIndex = 0;
		// getBytes may return fewer bytes than asked, so the loop repeats, sizing each buffer to
		// what is still owed. A length below 2 makes the count non-positive, which skips the loop
		// and leaves the stream empty.
		while (dataLen > 0)
		{
			byte[] arr = new byte[dataLen];
			if (!reader.makeByteAvailable())
			{
				throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not enough data in stream."));
			}
			int read = reader.getBytes(arr, 0, dataLen);
			metadataReadout.write(arr, 0, read);
			dataLen -= read;
			rawExifIndex += read;
		}

		readMetadata(metadataReadout, exifData, xmpData);
	}

	/**
	 * Consumes two bytes and is true only for 255 followed by 216, the SOI marker pair. The stream
	 * stays advanced past both bytes whether or not they match.
	 */
	public static boolean readJpegFileHeader(StreamContainer stream)
	{
		int leadByte = stream.readByte();
		int markerByte = stream.readByte();
		return leadByte == 255 && markerByte == 216;
	}

	/**
	 Read the Jpeg image header
	 @param streamContainer jpeg file source
	 @return The Jpeg image instance 
	*/
	public static JpegImage readJpegHead(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		// The header is parsed once here. The image is created from the parsed size, color format
		// and data reader, and the reader is then given a container wrapping that same image.
		JpegLoaderInfo loaderInfo = getJpegInfo(streamContainer, loadOptions);
		JpegImage result = JpegImage.createInstance(loaderInfo.getWidth(), loaderInfo.getHeight(), loaderInfo.getPixelFormat(), loaderInfo.getJpegDataReader());
		loaderInfo.getJpegDataReader().setContainer(new JpegContainer(result));
		// Only the reference swap is locked. The map itself is new, built by getJpegInfo for this
		// stream.
		synchronized (syncSegmentsOffsets)
		{
			jpegSegmentsOffsets = loaderInfo.getSegmentsOffsets();
		}
		// These profiles are set on loaderInfo only by the fill methods, and only when the ICC
		// stream was non-empty at the frame marker.
		result.setCmykColorProfile(loaderInfo.getCmykColorProfile());
		result.setRgbColorProfile(loaderInfo.getRgbColorProfile());
		result.setXmpData(loaderInfo.getXmpData());
		result.setJfif(loaderInfo.getJfifData());
		result.setExifData(loaderInfo.getExifData());
		result.setComment(loaderInfo.getComment());
		// A license is copied only when the options carry one; otherwise the image keeps its
		// default.
		if (loadOptions != null && loadOptions.getVentureLicense() != null)
		{
			result.setVentureLicense(loadOptions.getVentureLicense());
		}

		return result;
	}

	/**
	 * Walks the header markers from offset 0 until SOS while holding the stream's sync root. The
	 * whole parse relies on an unbroken stream position.
	 */
	public static JpegLoaderInfo getJpegInfo(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		JpegLoaderInfo loaderInfo = new JpegLoaderInfo();
		com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>> segmentsOffsets = new com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>>();
		// The ICC segment collects APP2 chunks. Its profile stream is given to the decoder state
		// before the loop, and the fill methods read the state's stream when a frame marker
		// arrives.
		IccSegment iccSegment = new IccSegment();
		synchronized (streamContainer.getSyncRoot())
		{
			streamContainer.seek(0, 0);
			// A missing SOI fails at once, before any segment is read.
			if (!readJpegFileHeader(streamContainer))
			{
				throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not a jpeg data."));
			}
			JpegRawDataReader rawDataReader = new JpegRawDataReader(streamContainer);
			JpegDecoderState decoderState = new JpegDecoderState(rawDataReader);
			decoderState.setJpegLoadOptions(Operators.as(loadOptions, JpegLoadOptions.class));
			decoderState.setIccProfile(iccSegment.getProfileStream());
			XmpPacketWrapper xmpData = null;
			JpegExifData exifData = null;
			JFIFData jfifData = null;
			AdobeApp14Segment app14Segment = null;
			boolean decodeHeadComplete = false;
			byte[] comment = null;
			while (!decodeHeadComplete)
			{
				// The offset is taken before consumeMarker, so it is where the marker search
				// began. Every loop pass records one entry, including the -1 no-marker result.
				int realOffset = rawDataReader.getStreamPosition();
				byte marker = rawDataReader.consumeMarker();
				updateSegmentsInfo(segmentsOffsets, marker, realOffset);
				// Markers are compared as signed Java bytes. For example, 0xC0 is 192 - 256 = -64,
				// and 0xD9 is -39.
				switch (marker)
				{
					case -1: // No marker
						// Treats the next two bytes as a segment length and skips that many bytes,
						// less two.
						jumpOverSegment(rawDataReader);
						continue;

					case -39: // EOI (no proper image data received)
						{
							// Reaching EOI before SOS means no scan header was found. The
							// exception carries the frame's component info for the caller.
							JpegLoadException loadException = new JpegLoadException("Not enough data in stream.", 1);
							loadException.setComponentsInfo(decoderState.getJpegFrame().getComponentInfos());
							throw new FrameworkException("Cannot parse file.", loadException);
						}

					case -17: // APP15
						jumpOverSegment(rawDataReader);
						continue;

					case -32: // APP0 
						// Only the first APP0 is parsed as JFIF; any later APP0 is skipped by its
						// length.
						if (jfifData == null)
						{
							jfifData = JFIFData.read(rawDataReader);
						}
						else
						{
							jumpOverSegment(rawDataReader);
						}

						continue;
					case -31: // APP1 Metadata

						try
						{
							// Once both Exif and XMP are known, later APP1 segments are skipped.
							// Until then each APP1 is parsed, and a second segment of a kind
							// already found replaces the earlier value.
							if (exifData != null && xmpData != null)
							{
								jumpOverSegment(rawDataReader);
								continue;
							}

							JpegExifData[] exifDataRef = new JpegExifData[] { exifData };
							XmpPacketWrapper[] xmpDataRef = new XmpPacketWrapper[] { xmpData };
							getMetadata(rawDataReader, exifDataRef, xmpDataRef);
							exifData = exifDataRef[0];
							xmpData = xmpDataRef[0];
						}
						catch (RuntimeException e)
						{
						}

						// A runtime failure while reading an APP1 segment is discarded. The loop
						// moves to the next marker, keeping the metadata it already had.
						continue;
					case -30: // APP2 ICC COLOR PROFILE
						// The fill methods test the profile length at the frame marker, so APP2
						// chunks after SOF cannot change whether the profiles are set.
						iccSegment.readIccChunk(rawDataReader);
						continue;

					case -18: // APP14 parameter
						// A later APP14 replaces an earlier one. Only the APP14 seen before SOF
						// influences color detection.
						app14Segment = AdobeApp14Segment.read(rawDataReader);
						continue;

					case -64: // SOF 0
					case -63:
						// SOF0 and SOF1 are both read as type 0xC0 and use the DCT controller. The
						// fill call uses the APP data and metadata collected so far, so segments
						// placed after the frame marker do not affect the color format. A second
						// frame marker would overwrite loaderInfo.
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) 0xC0));
						fillLoaderInfoForDctFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData, exifData, xmpData);
						continue;

					case -62: // SOF 2
						// Progressive frames are read as type 0xC2 and also go through the DCT
						// path.
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) 0xC2));
						fillLoaderInfoForDctFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData, exifData, xmpData);
						continue;

					case -61: // SOF 3
						// Lossless frames are read as type 0xC3 and get the lossless controller.
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) 0xC3));
						fillLoaderInfoForLosslessFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData, exifData, xmpData);
						continue;

					case -9: // JPEG-LS SOF
						// The JPEG-LS frame is read as type 0xF7, which the SOS branch checks as
						// -9 to read the scan header.
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) 0xF7));
						fillLoaderInfoForJpegLsFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData, exifData, xmpData);
						continue;

					// These are the remaining SOF variants. Values -60, -56 and -52 lie in this
					// range but are not listed, so they reach the default branch and are skipped
					// by length.
					case -59:
					case -58:
					case -57:
					case -55:
					case -54:
					case -53:
					case -51:
					case -50:
					case -49: // SOF 15
						// Arithmetic and differential frame types are rejected.
						throw new FrameworkException(StringExtensions.format("Format {0} is not supported", new Object[]{EnumExtensions.toString(JpegMarkers.class, marker)}), new NotSupportedException());
					case -38: // SOS
						// For JPEG-LS the scan header is read here
						if (decoderState.getJpegFrame().getFrameType() == -9)
						{
							// Only JPEG-LS reads its scan header here. Every other frame type
							// leaves the scan header unread in the stream.
							decoderState.setJpegScan(JpegScan.read(rawDataReader, decoderState.getJpegFrame()));
						}

						// SOS ends the header walk, leaving the stream just after the SOS marker,
						// or after the JPEG-LS scan header.
						decodeHeadComplete = true;
						continue;

					case -8: // JPEG-LS LSE extensions
						{
							// Skips the two-byte length, then reads a one-byte LSE id. Only id 1,
							// preset coding parameters, is parsed; any other id throws.
							rawDataReader.skipInputData(2); // skip marker L
							int type = 0;
							int[] typeRef = new int[]{type};
							rawDataReader.getByte(typeRef);
							type = typeRef[0];
							if (type != 1)
							{
								String msg = StringExtensions.concat(new String[]{"Unknown/unsupported LSE type ", Int32Extensions.toString(type), " encountered. Only X'01' is supported."});
								throw new FrameworkException(msg);
							}
							decoderState.setJpegLsPreset(readJpegLsPresetParameters(rawDataReader));
						}
						continue;

					case -2: // COM
						int dataLen = 0;
						int[] dataLenRef = new int[]{dataLen};
						rawDataReader.getTwoBytes(dataLenRef);
						dataLen = dataLenRef[0];
						// length includes itself; Discount it.
						dataLen = Math.max(dataLen - 2, 0);
						// Each COM segment replaces the previous one, so only the last comment
						// before SOS survives.
						comment = new byte[dataLen];
						for (int i = 0; i < dataLen; i++)
						{
							int data = 0;
							int[] dataRef = new int[]{data};
							rawDataReader.getByte(dataRef);
							data = dataRef[0];
							comment[i] = (byte) data;
						}

						continue;

					default:
						jumpOverSegment(rawDataReader);
						continue;
				}
			}

			loaderInfo.setSegmentsOffsets(segmentsOffsets);
			loaderInfo.setJfifData(jfifData);
			loaderInfo.setExifData(exifData);
			loaderInfo.setXmpData(xmpData);
			if (comment != null)
			{
				// Comment bytes are decoded as UTF-8. Without any COM segment the comment is never
				// set.
				loaderInfo.setComment(UTF8Encoding.getUTF8().getString(comment, 0, comment.length));
			}
		}

		return loaderInfo;
	}

	/**
	 * The frame size is masked with 0xffff, so values read as negative come out in the range 0 to
	 * 65535. The color format comes from the load options when they are JpegLoadOptions; otherwise
	 * it is detected from the file. Example: color mode 4 maps to 2, which the switch folds into 1
	 * with an RGB pixel format.
	 */
	private static void fillLoaderInfoForDctFrame(JpegLoaderInfo loaderInfo, LoadOptions options, JpegDecoderState state, AdobeApp14Segment adobeApp14Segment, JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		loaderInfo.setWidth(state.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(state.getJpegFrame().getY() & 0xffff);
		int colorFormat;
		JpegLoadOptions loadOptions = Operators.as(options, JpegLoadOptions.class);
		// When JpegLoadOptions are given, their color mode replaces detection entirely, even if it
		// disagrees with the file's components.
		if (loadOptions != null)
		{
			colorFormat = getColorFormat(loadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(state.getJpegFrame(), adobeApp14Segment, jfifData, state.getIccProfile(), exifData, xmpData);
		}
		byte bitsPerSample = state.getJpegFrame().getBitsPerSample();
		PixelDataFormat pixelFormat;
		switch (colorFormat)
		{
			case 0: // Grayscale

				pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
				break;

			case 1:
			case 2: // RGB
				// Both 1 and 2 mean RGB. Normalizing to 1 means the controller and loaderInfo
				// receive 1 for RGB on this path.
				colorFormat = 1;
				pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
				break;

			case 3: // YCbCr
				pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
				break;
			case 4: // CMYK
				pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
				break;
			case 5: // YCCK
				pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
				break;
			default:
				throw new com.aspose.ms.System.ArgumentOutOfRangeException();
		}

		JpegDecodingController decodingController = new JpegDecodingController();
		decodingController.setDecoderState(state);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		// Bytes per row, rounded up from bits. 8 bits × 3 components × width 100 = 2400 bits, and
		// (2400 + 7) / 8 = 300. 12 bits × 1 × 5 = 60 bits gives 67 / 8 = 8 bytes.
		decodingController.getRawDataSettings().setLineSize(((bitsPerSample & 0xff) * state.getJpegFrame().getComponentInfos().length * (state.getJpegFrame().getX() & 0xffff) + 7) / 8);
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new JpegDataReader(decodingController, loadOptions));
		loaderInfo.setPixelFormat(colorFormat);
		// An embedded ICC profile is rewound to byte 0 and offered as the CMYK profile, paired
		// with IccProfileHelper's default RGB profile. An empty profile stream sets neither.
		if (state.getIccProfile().getLength() > 0)
		{
			state.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(state.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Same format selection as the DCT path, but it builds a lossless controller. An unsupported
	 * color format is named in the exception message.
	 */
	private static void fillLoaderInfoForLosslessFrame(JpegLoaderInfo loaderInfo, LoadOptions options, JpegDecoderState state, AdobeApp14Segment adobeApp14Segment, JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		loaderInfo.setWidth(state.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(state.getJpegFrame().getY() & 0xffff);
		int colorFormat;
		JpegLoadOptions loadOptions = Operators.as(options, JpegLoadOptions.class);
		if (loadOptions != null)
		{
			colorFormat = getColorFormat(loadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(state.getJpegFrame(), adobeApp14Segment, jfifData, state.getIccProfile(), exifData, xmpData);
		}
		byte bitsPerSample = state.getJpegFrame().getBitsPerSample();
		PixelDataFormat pixelFormat;
		switch (colorFormat)
		{
			case 0: // Grayscale

				pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
				break;
			case 1:
			case 2: // RGB
				colorFormat = 1;
				pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
				break;
			case 3: // YCbCr
				pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
				break;
			case 4: // CMYK
				pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
				break;
			case 5: // YCCK
				pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
				break;
			default:
				throw new com.aspose.ms.System.ArgumentOutOfRangeException(StringExtensions.concat(new String[]{EnumExtensions.toString(PixelFormat.class, colorFormat), " color format is not supported yet."}));
		}

		JpegLosslessDecodingController decodingController = new JpegLosslessDecodingController();
		decodingController.setDecoderState(state);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		decodingController.getRawDataSettings().setLineSize((state.getJpegFrame().getBitsPerSample() & 0xff) * state.getJpegFrame().getComponentInfos().length * (state.getJpegFrame().getX() & 0xffff));
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new JpegDataReader(decodingController, loadOptions));
		loaderInfo.setPixelFormat(colorFormat);
		if (state.getIccProfile().getLength() > 0)
		{
			state.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(state.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Same format selection as the other frame kinds, wired to a JPEG-LS controller. The LSE
	 * presets and scan header read later are stored on this same decoder state object that the
	 * controller holds.
	 */
	private static void fillLoaderInfoForJpegLsFrame(JpegLoaderInfo loaderInfo, LoadOptions options, JpegDecoderState state, AdobeApp14Segment adobeApp14Segment, JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		loaderInfo.setWidth(state.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(state.getJpegFrame().getY() & 0xffff);
		int colorFormat;
		JpegLoadOptions loadOptions = Operators.as(options, JpegLoadOptions.class);
		if (loadOptions != null)
		{
			colorFormat = getColorFormat(loadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(state.getJpegFrame(), adobeApp14Segment, jfifData, state.getIccProfile(), exifData, xmpData);
		}
		byte bitsPerSample = state.getJpegFrame().getBitsPerSample();
		PixelDataFormat pixelFormat;
		switch (colorFormat)
		{
			case 0: // Grayscale

				pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
				break;
			case 1:
			case 2: // RGB
				colorFormat = 1;
				pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
				break;
			case 3: // YCbCr
				pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
				break;
			case 4: // CMYK
				pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
				break;
			case 5: // YCCK
				pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
				break;
			default:
				throw new com.aspose.ms.System.ArgumentOutOfRangeException();
		}

		JpegLsDecodingController decodingController = new JpegLsDecodingController();
		decodingController.setDecoderState(state);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		decodingController.getRawDataSettings().setLineSize((state.getJpegFrame().getBitsPerSample() & 0xff) * state.getJpegFrame().getComponentInfos().length * (state.getJpegFrame().getX() & 0xffff));
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new JpegDataReader(decodingController, loadOptions));
		loaderInfo.setPixelFormat(colorFormat);
		if (state.getIccProfile().getLength() > 0)
		{
			state.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(state.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Reads five two-byte values in fixed order after the LSE id: maximum sample value, three
	 * thresholds, then the reset value. Writing val back into valRef before each read does not
	 * change the result, since getTwoBytes fills the slot.
	 */
	private static JpegLsPresetCodingParameters readJpegLsPresetParameters(JpegRawDataReader reader)
	{
		JpegLsPresetCodingParameters custom = new JpegLsPresetCodingParameters();
		int val = 0;
		int[] valRef = new int[]{val};
		reader.getTwoBytes(valRef);
		val = valRef[0];
		custom.setMaximumSampleValue(val);
		valRef[0] = val;
		reader.getTwoBytes(valRef);
		val = valRef[0];
		custom.setThreshold1(val);
		valRef[0] = val;
		reader.getTwoBytes(valRef);
		val = valRef[0];
		custom.setThreshold2(val);
		valRef[0] = val;
		reader.getTwoBytes(valRef);
		val = valRef[0];
		custom.setThreshold3(val);
		valRef[0] = val;
		reader.getTwoBytes(valRef);
		val = valRef[0];
		custom.setResetValue(val);
		return custom;
	}

	// Maps a load-option color mode to the pixel format used by the decoders.
	private static int getColorFormat(int colorMode)
	{
		// Unknown modes fall to 1, which the fill methods treat as RGB just like 2. For example,
		// mode 4 and mode 7 both end up RGB.
		switch (colorMode)
		{
			case 1:
				return 3; // YCbCr
			case 3:
				return 5; // YCCK
			case 4:
				return 2; // RGB
			case 0:
				return 0; // Grayscale
			case 2:
				return 4; // CMYK
			default:
				return 1;
		}
	}

	private static void readMetadata(MemoryStream metadataReadout, JpegExifData[] exifData, XmpPacketWrapper[] xmpData)
	{
		metadataReadout.seek(0, 0);
		String exifSignature = "Exif";
		// The Exif signature is four characters plus two following bytes, 6 in all, which is where
		// the TIFF header starts. The XMP namespace signature is 28 characters plus one byte, 29
		// in all.
		int exifSignatureLength = exifSignature.length() + 2;
		int xmpSignatureLength = "http://ns.adobe.com/xap/1.0/".length() + 1;
		// A payload longer than 29 bytes is read through the 29-byte window, otherwise through 6
		// bytes. startsWith still finds Exif in the wider window, but a payload of 29 bytes or
		// fewer can never match XMP.
		int signatureLength = (int) metadataReadout.getLength() > xmpSignatureLength ? xmpSignatureLength : exifSignatureLength;
		byte[] metadataSignature = new byte[signatureLength];
		metadataReadout.read(metadataSignature, 0, metadataSignature.length);
		String signature = Encoding.getUTF8().getString(metadataSignature, 0, metadataSignature.length);
		if (StringExtensions.startsWith(signature, exifSignature))
		{
			try
			{
				byte[] matadatas = metadataReadout.toArray();
				// The whole payload is passed with offset 6, so TIFF parsing starts right after
				// the Exif signature. The concrete reader type returned decides the byte order
				// recorded on the Exif data.
				TiffStreamReader exifStream = TiffLoaderUtils.readExifHeader(matadatas, exifSignatureLength);
				exifData[0] = TiffLoaderUtils.getJpegExifDataOnly(exifStream);
				if (exifData[0] != null)
				{
					exifData[0].setBigEndian(com.aspose.ms.lang.Operators.is(exifStream, TiffBigEndianStreamReader.class));
				}
			}
			catch (RuntimeException ex)
			{
				// Exif failures are only written to debug output and not rethrown, so header
				// parsing goes on.
				com.aspose.ms.System.Diagnostics.Debug.writeLine(StringExtensions.concat(new String[]{"Exception on JpegLoader.GetMetadata: ", ex.toString()}));
			}
		}
		else if (StringExtensions.startsWith(signature, "http://ns.adobe.com/xap/1.0/"))
		{
			StreamHelper streamHelper = new StreamHelper(Encoding.getUTF8());
			// Skips the 29-byte signature and reads the remainder as UTF-8 text; a 1029-byte
			// payload leaves 1000 for the RDF parser. XMP failures are not caught here; the APP1
			// catch in getJpegInfo absorbs them.
			metadataReadout.seek(xmpSignatureLength, 0);
			String xmp = streamHelper.readString(metadataReadout, (int) metadataReadout.getLength() - xmpSignatureLength);
			XmlDocumentRdfParser rdfParser = new XmlDocumentRdfParser(xmp);
			xmpData[0] = rdfParser.getXmpPacket();
		}
	}

	/**
	 * Skips a segment whose two-byte length counts itself. A length of 16 skips 14 more bytes;
	 * lengths below 2 skip nothing.
	 */
	private static void jumpOverSegment(JpegRawDataReader reader)
	{
		int dataLen = 0;
		int[] dataLenRef = new int[]{dataLen};
		reader.getTwoBytes(dataLenRef);
		dataLen = dataLenRef[0];
		reader.skipInputData(Math.max(dataLen - 2, 0));
	}

	/**
	 * Scans forward from the current position, skipping each non-SOS segment by its two-byte
	 * length. It returns true with the stream just past the SOS marker, or false when the stream
	 * ends first. A marker with no bytes left after it throws.
	 */
	public static boolean findFirstSOS(StreamContainer streamContainer)
	{
		boolean found = false;
		while (streamContainer.getPosition() < streamContainer.getLength())
		{
			byte marker = readJpegSegmentHeader(streamContainer);

			if ((marker & 0xFF) == 0xDA) // Start Of Scan
			{
				found = true;
				break;
			}
			else
			{
				// skip the segment using its length
				if (streamContainer.getPosition() < streamContainer.getLength())
				{
					// Java evaluates the two reads left to right, so the first byte is the high
					// byte. For example, 0x00 0x10 gives 16, and 14 bytes are then skipped.
					int len = streamContainer.readByte() << 8 | streamContainer.readByte();
					// Origin 1 seeks relative to the current position, while seek(0, 0) elsewhere
					// rewinds to the start.
					streamContainer.seek(Math.max(len - 2, 0), 1);
				}
				else
				{
					throw new com.aspose.ms.System.Exception("Incorrect file format");
				}
			}
		}

		return found;
	}

	public final Image load(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		// Only the header is parsed here. The returned image carries the JpegDataReader built
		// during parsing.
		return readJpegHead(streamContainer, loadOptions);
	}

	/**
	 Find offsets of segments by marker.
	 
	 @param marker Marker byte of JPEG segment
	 @param segmentsOffsets Dictionary of markers and offsets of segments
	 @return List of offsets for particular marker byte
	*/
	public static List<Integer> getMarkerOffsetsList(byte marker, com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>> segmentsOffsets)
	{
		// The marker must be given in the signed form used as the key, for example -38 for SOS.
		// The slot starts as null and receives the recorded list when the marker has one.
		List<Integer> markerOffsetsList = null;
		List<Integer>[] listRef = new List[]{markerOffsetsList};
		segmentsOffsets.tryGetValue(marker, listRef);
		markerOffsetsList = listRef[0];
		return markerOffsetsList;
	}

	/**
	 Reads a single byte from the stream.
	 @param stream Input stream
	 @return True if data was available within the stream
	*/
	private static boolean getMarkerByte(StreamContainer stream, byte[] buffer)
	{
		int value = stream.readByte();
		// readByte gives -1 at end of stream. The buffer then gets 0 and false signals the end.
		if (value == -1)
		{
			buffer[0] = (byte) 0;
			return false;
		}

		buffer[0] = (byte) value;
		return true;
	}

	/**
	 * Decides the color model in a fixed order of priority: JFIF with 1 or 3 components, then the
	 * APP14 transform, then the component count and ids, then subsampling. JFIF with any other
	 * count falls through, but an APP14 segment that matches none of its cases throws rather than
	 * falling through to the later checks.
	 */
	private static int getColorFormat(JpegFrame frame, AdobeApp14Segment adobeApp14Segment, JFIFData jfifData, Stream iccProfileStream, ExifData exifData, XmpPacketWrapper xmpData)
	{
		JpegComponentInfo[] components = frame.getComponentInfos();
		int numberOfComponents = frame.getComponentInfos().length;
		if (jfifData != null)
		{
			// JFIF compilant image assumes YCbCr color model
			if (numberOfComponents == 1)
			{
				return 0;
			}
			if (numberOfComponents == 3)
			{
				return 3;
			}
		}

		if (adobeApp14Segment != null)
		{
			// The Adobe transform flag together with the component count decides the color model
			if ((adobeApp14Segment.getTransform() & 0xff) == 2 && numberOfComponents == 4)
			{
				return 5;
			}
			if ((adobeApp14Segment.getTransform() & 0xff) == 1 && numberOfComponents == 3)
			{
				return 3;
			}
			if ((adobeApp14Segment.getTransform() & 0xff) == 0)
			{
				// transform is 0
				if (numberOfComponents == 1)
				{
					return 0;
				}
				if (numberOfComponents == 3)
				{
					return 2;
				}
				if (numberOfComponents == 4)
				{
					return 4;
				}
			}

			throw new JpegUnknownColorModelException(frame, iccProfileStream, adobeApp14Segment, jfifData, exifData, xmpData);
		}

		if (numberOfComponents == 1)
		{
			return 0;
		}
		if (numberOfComponents == 3)
		{
			// Component ids 1, 2, 3 give YCbCr (3), and ids 82, 71, 66 give RGB (2). Any other ids
			// fall through to the subsampling test.
			if ((components[0].getId() & 0xff) == 1 && (components[1].getId() & 0xff) == 2 && (components[2].getId() & 0xff) == 3)
			{
				return 3;
			}

			if ((components[0].getId() & 0xff) == 82 && (components[1].getId() & 0xff) == 71 && (components[2].getId() & 0xff) == 66)
			{
				return 2;
			}
		}

		boolean subsampled = false;
		// A component with a horizontal or vertical factor above 1 marks the frame as subsampled.
		// For example, 3 components at 2x2, 1x1, 1x1 give YCbCr, while 4 components all at 1x1
		// give CMYK. Counts of 2, 5 or more, or none, reach the final throw.
		for (int i = 0; i < numberOfComponents; i++)
		{
			if ((components[i].getH() & 0xff) > 1 || (components[i].getV() & 0xff) > 1)
			{
				subsampled = true;
				break;
			}
		}

		if (subsampled)
		{
			if (numberOfComponents == 3)
			{
				return 3;
			}
			if (numberOfComponents == 4)
			{
				return 5;
			}
		}
		else
		{
			if (numberOfComponents == 3)
			{
				return 2;
			}
			if (numberOfComponents == 4)
			{
				return 4;
			}
		}

		throw new JpegUnknownColorModelException(frame, iccProfileStream, adobeApp14Segment, jfifData, exifData, xmpData);
	}

	private static void updateSegmentsInfo(com.aspose.ms.System.Collections.Generic.Dictionary<Byte, List<Integer>> segmentsOffsets, byte marker, int offset)
	{
		List<Integer> markerOffsets = null;
		List<Integer>[] offsetsRef = new List[]{markerOffsets};
		// The first offset for a marker creates its list, and later offsets are appended in stream
		// order. A marker seen twice, such as two APP1 segments, holds two offsets.
		boolean missing = !segmentsOffsets.tryGetValue(marker, offsetsRef);
		markerOffsets = offsetsRef[0];
		if (missing)
		{
			markerOffsets = new List<Integer>();
			segmentsOffsets.addItem(marker, markerOffsets);
		}

		markerOffsets.addItem(offset);
	}
}
