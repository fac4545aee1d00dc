/*
 * Reads a JPEG stream's header segments up to the first scan and turns them into a JpegImage whose
 * pixel data is decoded later by a reader it carries. getJpegInfo walks the markers under the
 * stream's lock and records the offset of every marker. It gathers JFIF, Adobe APP14, Exif/XMP,
 * ICC and comment data, and at the frame marker picks a color format and builds the decoding
 * controller for baseline/progressive, lossless or JPEG-LS frames. readJpegHead wraps the
 * resulting MsJpegLoaderInfo into the image and publishes the offsets to a static map. The color
 * format is an int code: 0 gray, 1 or 2 RGB (stored as 1), 3 YCbCr, 4 CMYK, 5 YCCK.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.loaders;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Diagnostics.Debug;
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
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegMarkers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffBigEndianStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions.JpegLoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.loaders.TiffLoaderUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.StreamHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.rdfparser.XmlDocumentRdfParser;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJFIFData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.encodingcontrollers.MsJpegDecodingController;
import com.aspose.ms.lang.Operators;

/**
 Jpeg loader class.
 */
public class MsJpegLoader implements IImageLoader
{
	/**
	 * Static and shared by every loader: each readJpegHead call replaces the map under
	 * syncSegmentsOffsets, so it holds the offsets of the most recently loaded image, keyed by
	 * signed marker byte.
	 */
	private static Dictionary<Byte, List<Integer>> jpegSegmentsOffsets = new Dictionary<Byte, List<Integer>>();
	/**
	 * Lock object guarding the replacement of jpegSegmentsOffsets in readJpegHead.
	 */
	private static final Object syncSegmentsOffsets = new Object();

	/**
	 Gets a structure with Jpeg Segments offsets information

	 @return the Jpeg segments offsets information
	 */
	public final Dictionary<Byte, List<Integer>> getJpegSegmentsOffsets()
	{
		// Returns the static map as last stored by readJpegHead, not one tied to this loader
		// instance; the read is not taken under syncSegmentsOffsets.
		return jpegSegmentsOffsets;
	}

	private JFIFData jfifData;

	/**
	 Gets the jfif data.
	 */
	protected final JFIFData getJFIF()
	{
		return jfifData;
	}

	/**
	 Sets the jfif data.
	 @param value The jfif data.
	 */
	protected final void setJFIF(JFIFData value)
	{
		jfifData = value;
	}

	/**
	 * Scans forward to the next marker and returns its second byte as a signed value, or -1 at end
	 * of stream or when JpegMarkers does not define the byte. A real marker can never come back as
	 * -1 (0xFF), because the fill loop below exits only on a non-FF byte.
	 */
	public static byte readJpegSegmentHeader(StreamContainer stream)
	{
		/* A segment marker starts with 0xFF,
		* but there can be any number of such bytes before the marker.
		*/

		byte marker = 0;
		// One-element array used as an out parameter for getMarkerByte.
		byte[] tempMarker = new byte[] { marker };
		if (!getMarkerByte(stream, tempMarker))
		{
			marker = tempMarker[0];
			return -1;
		}

		marker = tempMarker[0];
		/* Skip any non-FF bytes. */
		while ((marker & 0xff) != 0xff)
		{
			tempMarker[0] = marker;
			if (!getMarkerByte(stream, tempMarker))
			{
				marker = tempMarker[0];
				return -1;
			}

			marker = tempMarker[0];
		}
		/* Get marker byte, swallowing possible padding.
		* This handles any number of 0xFF fill bytes.
		*/
		do
		{
			tempMarker[0] = marker;
			if (!getMarkerByte(stream, tempMarker))
			{
				marker = tempMarker[0];
				return -1;
			}

			marker = tempMarker[0];
		} while ((marker & 0xff) == 0xff);
		// Rejects marker codes that the JpegMarkers enum does not list, so callers see -1 for them
		// just as at end of stream.
		if (com.aspose.ms.System.Enum.isDefined(com.aspose.ms.lang.Operators.typeOf(JpegMarkers.class), marker))
		{
			return marker;
		}
		else
		{
			return -1;
		}
	}

	/**
	 * Reads one length-prefixed segment body (e.g. APP1) into memory and hands it to readMetadata,
	 * which fills exifData[0] or xmpData[0]. A length word below 3 leaves nothing to read, and an
	 * empty buffer is passed on.
	 */
	public static void getMetadata(JpegRawDataReader reader, JpegExifData[] exifData, XmpPacketWrapper[] xmpData)
	{
		int dataLen = 0;
		int[] tempDataLen = new int[] { dataLen };
		reader.getTwoBytes(tempDataLen);
		dataLen = tempDataLen[0];
		dataLen -= 2; /* discount the length word itself */

		MemoryStream metadataReadout = new MemoryStream();
		int rawExifIndex = 0;
		// Loops because getBytes may return fewer bytes than asked; each pass allocates a buffer
		// for the bytes still missing. Example: length word 1002 gives 1000 bytes, read as 600
		// then 400.
		while (dataLen > 0)
		{
			byte[] buffer = new byte[dataLen];
			// Fails with a load error when the stream has no more bytes while the segment still
			// claims data.
			if (!reader.makeByteAvailable())
			{
				throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not enough data in stream."));
			}

			int read = reader.getBytes(buffer, 0, dataLen);
			metadataReadout.write(buffer, 0, read);
			dataLen -= read;
			rawExifIndex += read;
		}

		// Parsing happens only after the whole body is in memory, since the signature check and
		// the Exif/TIFF reader work on the complete buffer.
		readMetadata(metadataReadout, exifData, xmpData);
	}

	/**
	 * Consumes the first two bytes and checks they are 0xFF then 216 (0xD8); the stream has moved
	 * by two bytes whether or not the check passes.
	 */
	public static boolean readJpegFileHeader(StreamContainer stream)
	{
		/* Verify the 2 bytes of the SOI marker. */
		int mSOI = stream.readByte();
		int mSOI2 = stream.readByte();
		/* byte 1 is 0xFF */
		/* byte 2 is SOI */
		return (mSOI == 0xFF) && (mSOI2 == 216);
	}

	/**
	 * Reads the header through getJpegInfo and creates the image with the frame size, color format
	 * and a data reader that decodes pixels later from the same stream.
	 */
	public static JpegImage readJpegHead(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		MsJpegLoaderInfo loaderInfo = getJpegInfo(streamContainer, loadOptions);

		JpegImage result = JpegImage
			.createInstance(loaderInfo.getWidth(), loaderInfo.getHeight(), loaderInfo.getPixelFormat(),
				loaderInfo.getJpegDataReader());

		// The reader gets a container that forwards to the new image, so color-profile changes
		// made through it land on the image itself.
		loaderInfo.getJpegDataReader().setContainer(new JpegContainer(result));

		// Replaces the shared static offsets map; the lock only serializes this assignment between
		// concurrent loads.
		synchronized (syncSegmentsOffsets)
		{
			jpegSegmentsOffsets = loaderInfo.getSegmentsOffsets();
		}

		result.setCmykColorProfile(loaderInfo.getCmykColorProfile());
		result.setRgbColorProfile(loaderInfo.getRgbColorProfile());
		result.setXmpData(loaderInfo.getXmpData());
		result.setJfif(loaderInfo.getJfifData());
		result.setExifData(loaderInfo.getExifData());
		result.setComment(loaderInfo.getComment());
		// The license is copied only when options are given and carry one; otherwise the image
		// keeps its default.
		if (loadOptions != null && loadOptions.getVentureLicense() != null)
		{
			result.setVentureLicense(loadOptions.getVentureLicense());
		}

		return result;
	}

	/**
	 * Parses markers from the start of the stream until the start-of-scan marker (-38, 0xDA) and
	 * returns size, color format, decoder, metadata and offsets. Segment data that appears after
	 * the frame marker cannot change the color format, because the fill methods run as soon as the
	 * frame marker is met.
	 */
	public static MsJpegLoaderInfo getJpegInfo(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		MsJpegLoaderInfo loaderInfo = new MsJpegLoaderInfo();

		Dictionary<Byte, List<Integer>> segmentsOffsets = new Dictionary<Byte, List<Integer>>();
		IccSegment iccSegment = new IccSegment();

		// The whole scan runs under the container's sync root so that the seek and the sequential
		// reads are not interleaved with other users of the stream.
		synchronized (streamContainer.getSyncRoot())
		{
			// Seeks to offset 0 from the beginning, so the header is always read from the file
			// start regardless of the current position.
			streamContainer.seek(0, 0);

			if (!readJpegFileHeader(streamContainer))
			{
				throw new FrameworkException("Cannot parse file.", new ImageLoadException("Not a jpeg data."));
			}

			// Both the raw reader and the decoder state wrap the same stream; the decoder state
			// later goes to the decoding controller, so the pixel decoder continues from where
			// this header parse stops.
			JpegRawDataReader rawDataReader = new JpegRawDataReader(streamContainer);
			JpegDecoderState decoderState = new JpegDecoderState(rawDataReader);
			// Options that are not JpegLoadOptions are stored as null here.
			decoderState.setJpegLoadOptions(com.aspose.ms.lang.Operators.as(loadOptions, JpegLoadOptions.class));
			// The ICC profile stream is attached before any marker is read; the fill methods test
			// its length when they reach the frame marker, so only ICC data present by then
			// counts.
			decoderState.setIccProfile(iccSegment.getProfileStream());

			byte marker = 0;
			XmpPacketWrapper xmpData = null;
			JpegExifData exifData = null;
			JFIFData jfifData = null;
			AdobeApp14Segment app14Segment = null;
			boolean decodeHeadComplete = false;
			int realOffset;
			byte[] comment = null;

			while (!decodeHeadComplete)
			{
				// The position is taken before consumeMarker, so each recorded offset points at
				// the marker itself rather than its segment body.
				realOffset = rawDataReader.getStreamPosition();
				marker = rawDataReader.consumeMarker();
				// Every marker, including ones that later throw or are skipped, is recorded;
				// repeated markers append to the same list in file order.
				updateSegmentsInfo(segmentsOffsets, marker, realOffset);

				switch (marker)
				{
					// Markers -64 and -63 (0xC0, 0xC1) are both read as frame type -64 and decoded
					// by the DCT controller; a later frame marker would overwrite the frame and
					// loader info.
					case -64:
					case -63:
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) -64));
						fillLoaderInfoForDctFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData,
							exifData, xmpData);
						break;
					// Marker -62 (0xC2) keeps its own frame type but shares the DCT fill path.
					case -62:
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) -62));
						fillLoaderInfoForDctFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData,
							exifData, xmpData);
						break;
					// Marker -61 (0xC3) goes to the lossless controller.
					case -61:
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) -61));
						fillLoaderInfoForLosslessFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData,
							exifData, xmpData);
						break;
					// APP1 (0xE1). Once both Exif and XMP are known, further APP1 segments are
					// skipped by length. While one is missing, a later Exif segment overwrites an
					// earlier Exif result, and a later XMP overwrites an earlier XMP.
					case -31:
						try
						{
							if (exifData != null && xmpData != null)
							{
								jumpOverSegment(rawDataReader);
								break;
							}

							JpegExifData[] tempVar = new JpegExifData[] { exifData };
							XmpPacketWrapper[] tempVar2 = new XmpPacketWrapper[] { xmpData };
							// Values go in and out through one-element arrays, so a result not
							// found in this segment keeps its previous value.
							getMetadata(rawDataReader, tempVar, tempVar2);
							exifData = tempVar[0];
							xmpData = tempVar2[0];

						}
						catch (RuntimeException e)
						{
							// Broken metadata does not stop loading.
						}
						break;

					// Marker -9 (0xF7) is the JPEG-LS frame, checked again at the start-of-scan
					// marker to read its scan header.
					case -9:
						decoderState.setJpegFrame(JpegFrame.read(rawDataReader, (byte) -9));
						fillLoaderInfoForJpegLsFrame(loaderInfo, loadOptions, decoderState, app14Segment, jfifData,
							exifData, xmpData);
						break;
					// Marker -8 (0xF8) carries JPEG-LS preset parameters; only type 1 is accepted
					// and anything else stops the load.
					case -8:
					{
						// The length word is skipped without being checked; the parser then
						// expects exactly one type byte and five 16-bit values.
						rawDataReader.skipInputData(2); /* Segment length */
						int type = 0;
						int[] tempVar3 = new int[] { type };
						rawDataReader.getByte(tempVar3);
						type = tempVar3[0];
						if (type != 1)
						{
							String msg = StringExtensions.concat(new String[] { "Unknown/unsupported LSE type ",
								Int32Extensions.toString(type), " encountered. Only X'01' is supported." });

							throw new FrameworkException(msg);
						}

						decoderState.setJpegLsPreset(readJpegLsPresetParameters(rawDataReader));
						break;
					}
					// End of image (0xD9) reached before any scan means there is no image data, so
					// loading fails with the frame's component list attached to the exception.
					case -39:
						JpegLoadException loadException = new JpegLoadException("Not enough data in stream.", 1);
						loadException.setComponentsInfo(decoderState.getJpegFrame().getComponentInfos());
						throw new FrameworkException("Cannot parse file.", loadException);

					// Start of scan ends the header parse; the stream is left at the scan data, or
					// after the scan header for JPEG-LS, which is where the decoding controller
					// expects to begin.
					case -38:
						/* For JPEG-LS, also consume the scan header */
						if (decoderState.getJpegFrame().getFrameType() == -9)
						{
							decoderState.setJpegScan(JpegScan.read(rawDataReader, decoderState.getJpegFrame()));
						}

						decodeHeadComplete = true;
						break;
					// Frame markers 0xC5–0xC7, 0xC9–0xCB and 0xCD–0xCF are refused with
					// NotSupportedException; the message names the marker through the JpegMarkers
					// enum.
					case -49:
					case -50:
					case -51:
					case -53:
					case -54:
					case -55:
					case -57:
					case -58:
					case -59:
						String unsupportedFormatMessage = StringExtensions
							.format("Format {0} is not supported",
								new Object[]
									{ EnumExtensions.toString(JpegMarkers.class, marker) });

						throw new FrameworkException(unsupportedFormatMessage, new NotSupportedException());
					// APP0 (0xE0) supplies JFIF data, which getColorFormat checks first.
					case -32:
						/* Only the first APP0 segment is read */
						if (jfifData == null)
						{
							jfifData = MsJFIFData.read(rawDataReader);
						}
						else
						{
							jumpOverSegment(rawDataReader);
						}

						break;
					// APP14 (0xEE) holds the transform flag used by getColorFormat; a later APP14
					// replaces an earlier one.
					case -18:
						app14Segment = AdobeApp14Segment.read(rawDataReader);
						break;
					// Comment (0xFE) segment; a later comment replaces an earlier one. A length
					// word of 7 gives 5 comment bytes, and a length of 2 gives an empty comment.
					case -2:
						int dataLen = 0;
						int[] tempVar4 = new int[] { dataLen };
						rawDataReader.getTwoBytes(tempVar4);
						dataLen = tempVar4[0];
						dataLen -= 2; /* discount the length word itself */
						// A length word below 2 cannot even cover itself and is treated as corrupt
						// data.
						if (dataLen < 0)
						{
							throw new FrameworkException("Cannot parse file.", new ImageLoadException("Invalid segment length."));
						}

						comment = new byte[dataLen];
						for (int i = 0; i < dataLen; i++)
						{
							int data = 0;
							int[] tempVar5 = new int[] { data };
							rawDataReader.getByte(tempVar5);
							data = tempVar5[0];
							comment[i] = (byte)data;
						}
						break;
					// APP2 (0xE2) chunks go to the ICC segment, which builds the profile used by
					// the fill methods.
					case -30:
						iccSegment.readIccChunk(rawDataReader);
						break;
					// APP15 (0xEF) is skipped by its length, the same as the default case.
					case -17:
						jumpOverSegment(rawDataReader);
						break;

					default:
						// Ignore segments that are not handled specially.
						jumpOverSegment(rawDataReader);
						break;
				}

			}

			// Only reached after the start-of-scan marker; every exception path above leaves
			// without filling these fields.
			loaderInfo.setSegmentsOffsets(segmentsOffsets);
			loaderInfo.setJfifData(jfifData);
			loaderInfo.setExifData(exifData);
			loaderInfo.setXmpData(xmpData);
			// The comment bytes are decoded as UTF-8 and set only when a comment segment was
			// present.
			if (comment != null)
			{
				loaderInfo.setComment(UTF8Encoding.getUTF8().getString(comment, 0, comment.length));
			}
		}
		return loaderInfo;
	}

	/**
	 * Fills size, color format, pixel format and a DCT decoding controller from the current frame.
	 * The color format comes from the load options when they are JpegLoadOptions, otherwise from
	 * the headers seen so far.
	 */
	private static void fillLoaderInfoForDctFrame(MsJpegLoaderInfo loaderInfo, LoadOptions loadOptions,
												  JpegDecoderState decoderState, AdobeApp14Segment app14Segment,
												  JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		int colorFormat;
		PixelDataFormat pixelFormat;

		// Frame dimensions are read as unsigned 16-bit, so 0x8000 becomes 32768 rather than a
		// negative number.
		loaderInfo.setWidth(decoderState.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(decoderState.getJpegFrame().getY() & 0xffff);

		// Any JpegLoadOptions instance forces the color mode from the options, so header-based
		// detection is bypassed even for files whose headers would say otherwise.
		JpegLoadOptions mloadOptions = com.aspose.ms.lang.Operators.as(loadOptions, JpegLoadOptions.class);
		if (mloadOptions != null)
		{
			colorFormat = getColorFormat(mloadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(decoderState.getJpegFrame(), app14Segment, jfifData, decoderState.getIccProfile(), exifData, xmpData);
		}

		byte bitsPerSample = decoderState.getJpegFrame().getBitsPerSample();
		// Codes 1 and 2 both mean RGB; 2 is folded into 1 so the controller and loader info see
		// one RGB code.
		switch (colorFormat)
		{
		case 0:
			pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
			break;
		case 1:
		case 2:
			colorFormat = 1;
			pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
			break;
		case 3:
			pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
			break;
		case 4:
			pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
			break;
		case 5:
			pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
			break;
		default:
			throw new ArgumentOutOfRangeException();
		}

		MsJpegDecodingController decodingController = new MsJpegDecodingController();
		decodingController.setDecoderState(decoderState);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		// Bytes per row, rounded up from bits: 8 bits × 3 components × width 100 gives (2400 + 7)
		// / 8 = 300.
		decodingController.getRawDataSettings().setLineSize(((bitsPerSample & 0xff) * decoderState.getJpegFrame().getComponentInfos().length * (decoderState.getJpegFrame().getX() & 0xffff) + 7) / 8);
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new MsJpegDataReader(decodingController, mloadOptions));

		// Stores the folded color code, so callers never see 2 from this path.
		loaderInfo.setPixelFormat(colorFormat);
		// When an ICC profile was collected, it is rewound and handed over as the CMYK profile,
		// with the library's default RGB profile as the RGB side.
		if ((decoderState.getIccProfile().getLength() > 0))
		{
			decoderState.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(decoderState.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Same selection as the DCT path, but the frame is decoded by the lossless controller.
	 */
	private static void fillLoaderInfoForLosslessFrame(MsJpegLoaderInfo loaderInfo, LoadOptions loadOptions,
													   JpegDecoderState decoderState, AdobeApp14Segment app14Segment,
													   JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		loaderInfo.setWidth(decoderState.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(decoderState.getJpegFrame().getY() & 0xffff);

		int colorFormat;
		PixelDataFormat pixelFormat;
		JpegLoadOptions mloadOptions = com.aspose.ms.lang.Operators.as(loadOptions, JpegLoadOptions.class);
		if (mloadOptions != null)
		{
			colorFormat = getColorFormat(mloadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(decoderState.getJpegFrame(), app14Segment, jfifData, decoderState.getIccProfile(), exifData, xmpData);
		}

		byte bitsPerSample = decoderState.getJpegFrame().getBitsPerSample();
		switch (colorFormat)
		{
		case 0:
			pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
			break;
		case 1:
		case 2:
			colorFormat = 1;
			pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
			break;
		case 3:
			pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
			break;
		case 4:
			pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
			break;
		case 5:
			pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
			break;
		default:
			// Unlike the other paths, this error names the unsupported color format.
			throw new ArgumentOutOfRangeException(StringExtensions.concat(new String[] { EnumExtensions.toString(PixelFormat.class, colorFormat), " color format is not supported yet." }));
		}
		JpegLosslessDecodingController decodingController = new JpegLosslessDecodingController();
		decodingController.setDecoderState(decoderState);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		// Line size here is the plain product of bits, components and width with no division by 8:
		// 8 × 3 × 100 gives 2400.
		decodingController.getRawDataSettings().setLineSize((decoderState.getJpegFrame().getBitsPerSample() & 0xff) * decoderState.getJpegFrame().getComponentInfos().length * (decoderState.getJpegFrame().getX() & 0xffff));
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new MsJpegDataReader(decodingController, mloadOptions));

		loaderInfo.setPixelFormat(colorFormat);
		if ((decoderState.getIccProfile().getLength() > 0))
		{
			decoderState.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(decoderState.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Same selection as the DCT path, but the frame and preset parameters stored in the decoder
	 * state are decoded by the JPEG-LS controller.
	 */
	private static void fillLoaderInfoForJpegLsFrame(MsJpegLoaderInfo loaderInfo, LoadOptions loadOptions,
													 JpegDecoderState decoderState, AdobeApp14Segment app14Segment,
													 JFIFData jfifData, ExifData exifData, XmpPacketWrapper xmpData)
	{
		int colorFormat;
		PixelDataFormat pixelFormat;

		loaderInfo.setWidth(decoderState.getJpegFrame().getX() & 0xffff);
		loaderInfo.setHeight(decoderState.getJpegFrame().getY() & 0xffff);

		JpegLoadOptions mloadOptions = com.aspose.ms.lang.Operators.as(loadOptions, JpegLoadOptions.class);
		if (mloadOptions != null)
		{
			colorFormat = getColorFormat(mloadOptions.getColorMode());
		}
		else
		{
			colorFormat = getColorFormat(decoderState.getJpegFrame(), app14Segment, jfifData,
				decoderState.getIccProfile(), exifData, xmpData);
		}

		byte bitsPerSample = decoderState.getJpegFrame().getBitsPerSample();
		switch (colorFormat)
		{
			case 0:
				pixelFormat = PixelDataFormat.getGrayscale(bitsPerSample & 0xff);
				break;
			case 1:
			case 2:
				colorFormat = 1;
				pixelFormat = PixelDataFormat.getRgb(bitsPerSample & 0xff);
				break;
			case 3:
				pixelFormat = PixelDataFormat.getYCbCr(bitsPerSample & 0xff);
				break;
			case 4:
				pixelFormat = PixelDataFormat.getCmyk(bitsPerSample & 0xff);
				break;
			case 5:
				pixelFormat = PixelDataFormat.getYcck(bitsPerSample & 0xff);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		JpegLsDecodingController decodingController = new JpegLsDecodingController();
		decodingController.setDecoderState(decoderState);
		decodingController.setColorFormat(colorFormat);
		decodingController.setRawDataSettings(new RawDataSettings());
		decodingController.getRawDataSettings().setColorPalette(null);
		decodingController.getRawDataSettings().setDitheringMethod(0);
		decodingController.getRawDataSettings().setIndexedColorConverter(null);
		// Same product as the lossless path: 8 bits × 1 component × width 512 gives 4096.
		decodingController.getRawDataSettings()
				.setLineSize((decoderState.getJpegFrame().getBitsPerSample() & 0xff) *
						decoderState.getJpegFrame().getComponentInfos().length *
						(decoderState.getJpegFrame().getX() & 0xffff));
		decodingController.getRawDataSettings().setPixelDataFormat(pixelFormat);
		loaderInfo.setJpegDataReader(new MsJpegDataReader(decodingController, mloadOptions));

		loaderInfo.setPixelFormat(colorFormat);
		if ((decoderState.getIccProfile().getLength() > 0))
		{
			decoderState.getIccProfile().seek(0, 0);
			loaderInfo.setCmykColorProfile(new StreamSource(decoderState.getIccProfile()));
			loaderInfo.setRgbColorProfile(IccProfileHelper.getDefaultRgbProfile());
		}
	}

	/**
	 * Reads five consecutive big-endian 16-bit values in fixed order: maximum sample value, three
	 * thresholds, then the reset value.
	 */
	private static JpegLsPresetCodingParameters readJpegLsPresetParameters(JpegRawDataReader reader)
	{
		JpegLsPresetCodingParameters custom = new JpegLsPresetCodingParameters();

		int val = 0;
		int[] tempVal = new int[] { val };
		reader.getTwoBytes(tempVal);
		val = tempVal[0];
		custom.setMaximumSampleValue(val);

		tempVal[0] = val;
		reader.getTwoBytes(tempVal);
		val = tempVal[0];
		custom.setThreshold1(val);

		tempVal[0] = val;
		reader.getTwoBytes(tempVal);
		val = tempVal[0];
		custom.setThreshold2(val);

		tempVal[0] = val;
		reader.getTwoBytes(tempVal);
		val = tempVal[0];
		custom.setThreshold3(val);

		tempVal[0] = val;
		reader.getTwoBytes(tempVal);
		val = tempVal[0];
		custom.setResetValue(val);

		return custom;
	}

	// Maps a color mode from the load options to a pixel color format.
	private static int getColorFormat(int colorMode)
	{
		// 0 gives gray (0), 1 gives YCbCr (3), 2 gives CMYK (4), 3 gives YCCK (5), 4 gives RGB
		// (2); every other mode falls back to RGB (1).
		switch (colorMode)
		{
			case 0:
				return 0;
			case 1:
				return 3;
			case 2:
				return 4;
			case 3:
				return 5;
			case 4:
				return 2;
			default:
				return 1;
		}
	}

	/**
	 * Identifies the segment by its leading bytes and parses either Exif or XMP into the first
	 * element of the matching array; a segment with neither signature leaves both untouched.
	 */
	private static void readMetadata(MemoryStream metadataReadout, JpegExifData[] exifData,
									 XmpPacketWrapper[] xmpData)
	{
		// Before proceeding, try to check what data we have
		metadataReadout.seek(0, 0);

		byte[] metadataSignature;
		String exifSignature = "Exif";
		// The Exif signature is taken as six bytes: the four letters plus two following bytes,
		// which is also where the TIFF data starts.
		int exifSignatureLength = 2 + exifSignature.length(); // "Exif" followed by 2 more bytes
		String xmpSignatureMarker = "http://ns.adobe.com/xap/1.0/";
		// The XMP marker is 28 characters; one more byte is counted, so the packet text starts at
		// offset 29.
		int xmpSignatureLength = xmpSignatureMarker.length() + 1;
		// Reads 29 bytes only when the segment is longer than 29; shorter segments get a 6-byte
		// probe, so they can match Exif but never the XMP marker.
		int signatureLength = (int)metadataReadout.getLength() > xmpSignatureLength ? xmpSignatureLength : exifSignatureLength;

		metadataSignature = new byte[signatureLength];
		metadataReadout.read(metadataSignature, 0, metadataSignature.length);

		String signature = Encoding.getUTF8().getString(metadataSignature, 0, metadataSignature.length);
		// exif marker
		if (StringExtensions.startsWith(signature, exifSignature))
		{
			try
			{
				// The TIFF reader starts six bytes in, after the Exif signature; any parse failure
				// is only written to debug output and leaves exifData[0] as it was.
				byte[] matadatas = metadataReadout.toArray();
				TiffStreamReader exifStream = TiffLoaderUtils.readExifHeader(matadatas, exifSignatureLength);
				exifData[0] = TiffLoaderUtils.getJpegExifDataOnly(exifStream);
				if (exifData[0] != null)
				{
					// The byte order is recorded from the reader type chosen by the TIFF header.
					exifData[0].setBigEndian(com.aspose.ms.lang.Operators.is(exifStream, TiffBigEndianStreamReader.class));
				}
			}
			catch (RuntimeException ex)
			{
				Debug.writeLine(StringExtensions.concat(new String[] { "Exception on JpegLoader.GetMetadata: ", ex.toString() }));
			}

		}
		// xmp marker
		else if (StringExtensions.startsWith(signature, xmpSignatureMarker))
		{
			StreamHelper streamHelper = new StreamHelper(Encoding.getUTF8());
			// Skips the marker and its extra byte, then reads the rest of the segment as UTF-8
			// text for the RDF parser; errors here are not caught locally.
			metadataReadout.seek(xmpSignatureLength, 0);

			String xmp = streamHelper.readString(metadataReadout, (int)metadataReadout.getLength() - xmpSignatureLength);

			XmlDocumentRdfParser rdfParser = new XmlDocumentRdfParser(xmp);
			xmpData[0] = rdfParser.getXmpPacket();
		}
	}

	/**
	 * Skips a segment using its length word, which counts itself: a length of 16 skips the 14
	 * remaining bytes.
	 */
	private static void jumpOverSegment(JpegRawDataReader reader)
	{
		int dataLen = 0;
		int[] tempDataLen = new int[] { dataLen };
		reader.getTwoBytes(tempDataLen);
		dataLen = tempDataLen[0];

		reader.skipInputData(dataLen - 2);// we don't need 2 bytes of segment's length
	}

	/**
	 * Scans from the current position, stepping over segments by their length words, until the
	 * start-of-scan marker; on success the stream is just after that marker.
	 */
	public static boolean findFirstSOS(StreamContainer streamContainer)
	{
		boolean found = false;
		while (streamContainer.getPosition() < streamContainer.getLength())
		{
			// A result of -1 (end or unknown marker) is not special-cased; the next two bytes are
			// still read as a length.
			byte marker = readJpegSegmentHeader(streamContainer);
			if (marker == -38)
			{
				found = true;
				break;
			}

			if (streamContainer.getPosition() < streamContainer.getLength())
			{
				// Length is big-endian; seeking len - 2 from the current position skips the body,
				// since the two length bytes are already consumed.
				int len = (streamContainer.readByte() << 8 | streamContainer.readByte());
				streamContainer.seek(len - 2, 1);
			}
			else
			{
				// A marker found at the very end, with no room for a length word, is reported as a
				// bad file.
				throw new com.aspose.ms.System.Exception("Incorrect file format");
			}
		}

		return found;
	}

	/**
	 * Loading is header-only here; pixel data is decoded later through the reader stored in the
	 * image.
	 */
	@Override
	public final Image load(StreamContainer streamContainer, LoadOptions loadOptions)
	{
		return readJpegHead(streamContainer, loadOptions);
	}

	/**
	 * Returns the offsets list for the marker, or null when the marker was never recorded in the
	 * given map.
	 */
	@SuppressWarnings("unchecked")
	public static List<Integer> getMarkerOffsetsList(byte marker, Dictionary<Byte, List<Integer>> segmentsOffsets)
	{
		List<Integer> markerOffsetsList = null;
		List<Integer>[] tempVar = new List[] { markerOffsetsList };
		segmentsOffsets.tryGetValue(marker, tempVar);
		markerOffsetsList = tempVar[0];
		return markerOffsetsList;
	}

	/**
	 * Reads one byte into buffer[0]; at end of stream it stores 0 and returns false so callers
	 * stop scanning.
	 */
	private static boolean getMarkerByte(StreamContainer stream, byte[] buffer)
	{
		int value = stream.readByte();

		// end of stream
		if (value == -1)
		{
			buffer[0] = 0;
			return false;
		}

		buffer[0] = (byte)value;
		return true;
	}

	/**
	 * Chooses the color code from header evidence in order: JFIF, then Adobe APP14, then component
	 * count and ids. Exif, XMP and the ICC stream are only passed to the exception when nothing
	 * matches.
	 */
	public static int getColorFormat(JpegFrame frame, AdobeApp14Segment adobeApp14Segment, JFIFData jfifData,
									 Stream iccProfileStream, ExifData exifData, XmpPacketWrapper xmpData)
	{
		JpegComponentInfo[] components = frame.getComponentInfos();
		int numberOfComponents = frame.getComponentInfos().length;

		// JFIF decides only for 1 or 3 components; other counts fall through to the APP14 check.
		if (jfifData != null)
		{
			/* JFIF means it must be one of Gray or YCbCr */
			if (numberOfComponents == 1)
			{
				return 0;
			}
			if (numberOfComponents == 3)
			{
				return 3;
			}
		}

		// When an APP14 segment exists, the result is decided here or an exception is thrown; the
		// component-id checks below are never reached.
		if (adobeApp14Segment != null)
		{
			if ((adobeApp14Segment.getTransform() & 0xff) == 0x02 && numberOfComponents == 4)
			{
				/* if it's 4-component, it could only be YCCK */
				return 5;
			}
			if ((adobeApp14Segment.getTransform() & 0xff) == 0x01 && numberOfComponents == 3)
			{
				/* if it's 3-component, it could only be YCbCr */
				return 3;
			}
			// Transform 0 maps 1, 3 and 4 components to gray, RGB and CMYK; a transform of 2 with
			// 3 components ends in the exception.
			if ((adobeApp14Segment.getTransform() & 0xff) == 0x00)
			{
				/* if the transform param is 0, we only use the number of components to determine the color space */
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
			throw new JpegUnknownColorModelException(frame, iccProfileStream, adobeApp14Segment, jfifData, exifData,
													 xmpData);
		}

		/* Not enough information to know from ApplicationHeaders. */

		if (numberOfComponents == 1)
		{
			return 0;
		}
		else if (numberOfComponents == 3)
		{
			// Three components with ids 1,2,3 give YCbCr; ids 82,71,66 give RGB (2); other ids go
			// to the checks below.
			if (((components[0].getId()) & 0xff) == 1 && ((components[1].getId()) & 0xff) == 2 && ((components[2].getId()) & 0xff) == 3)
			{
				return 3;
			}
			else if (((components[0].getId()) & 0xff) == 82 && ((components[1].getId()) & 0xff) == 71 && ((components[2].getId()) & 0xff) == 66)
			{
				return 2;
			}
		}

		// A component is treated as subsampled when its horizontal or vertical sampling factor
		// exceeds 1.
		boolean subsampled = false;
		for (int i = 0; i < numberOfComponents; i++)
		{
			if ((((components[i].getH()) & 0xff) > 1) || (((components[i].getV()) & 0xff) > 1))
			{
				subsampled = true;
				break;
			}
		}
		if (subsampled)
		{
			/* No indication of colorspace --- the best we can do is guess based
			 * on number of components.
			 */
			if (numberOfComponents == 3)
			{
				return 3;
			}
			else if (numberOfComponents == 4)
			{
				return 4;
			}
		}
		else
		{
			/* if no subsampling, all image components are sampled at same rate */
			if (numberOfComponents == 3)
			{
				return 3;
			}
			else if (numberOfComponents == 4)
			{
				return 4;
			}
		}

		/* Can't figure it out. */
		/* Raise an exception, indicating colorspace is unknown. */

		throw new JpegUnknownColorModelException(frame, iccProfileStream, adobeApp14Segment, jfifData, exifData,
												 xmpData);

	}

	/**
	 * Appends offset to the list for marker, creating and storing the list the first time the
	 * marker is seen, so offsets keep file order per marker.
	 */
	@SuppressWarnings("unchecked")
	private static void updateSegmentsInfo(Dictionary<Byte, List<Integer>> segmentsOffsets, byte marker, int offset)
	{
		List<Integer> markerOffsets = null;
		List<Integer>[] tempVar = new List[] { markerOffsets };
		boolean notFound = !segmentsOffsets.tryGetValue(marker, tempVar);
		markerOffsets = tempVar[0];
		if (notFound)
		{
			markerOffsets = new List<Integer>();
			segmentsOffsets.addItem(marker, markerOffsets);
		}

		markerOffsets.addItem(offset);
	}

	/**
	 * Adapter giving the data reader access to the image's color profiles and the image itself;
	 * each property reads or writes the wrapped JpegImage directly.
	 */
	private static class JpegContainer implements IJpegImageContainer
	{
		private JpegImage image;

		public JpegContainer(JpegImage image)
		{
			this.image = image;
		}

		@Override
		public final StreamSource getCmykColorProfile()
		{
			return image.getCmykColorProfile();
		}

		@Override
		public final void setCmykColorProfile(StreamSource value)
		{
			image.setCmykColorProfile(value);
		}

		@Override
		public final boolean getIgnoreEmbeddedColorProfile()
		{
			return image.getIgnoreEmbeddedColorProfile();
		}

		@Override
		public final void setIgnoreEmbeddedColorProfile(boolean value)
		{
			image.setIgnoreEmbeddedColorProfile(value);
		}

		@Override
		public final RasterImage getImage()
		{
			return image;
		}

		@Override
		public final void setImage(RasterImage value)
		{
			// The stored image becomes the result of Operators.as on the given value, so it must
			// be a JpegImage for the other members to work.
			image = com.aspose.ms.lang.Operators.as(value, JpegImage.class);
		}

		@Override
		public final StreamSource getRgbColorProfile()
		{
			return image.getRgbColorProfile();
		}

		@Override
		public final void setRgbColorProfile(StreamSource value)
		{
			image.setRgbColorProfile(value);
		}
	}
}
