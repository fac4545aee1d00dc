/*
 * Loads image frames into PlainImage objects and saves PlainImage frames, with one ImageIO reader
 * or writer per instance, and keeps static tables that link codec guids to ImageFormat values,
 * MIME types, header signatures and ImageCodecInfo records. The factory methods prefer a built-in
 * codec, created by reflection from a fixed package, and fall back to the ImageIO codec registered
 * for the format's first MIME type. When a built-in codec fails on the first frame or on a
 * single-image write, it is replaced by that ImageIO codec and the step is retried. A caller
 * creates a codec and hands it the stream through setNativeStream. It then reads frames in order
 * with readPlainImage and readNextPlainImage, or writes with writePlainImage or the
 * prepareWriteSequence, writeToSequence and endWriteToSequence calls, and finally calls dispose.
 * The decoder and encoder info maps are built on first use and kept in static fields.
 */
package com.aspose.ms.imaging.codec;

import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.PlainImage;
import com.aspose.ms.System.Drawing.Imaging.PlainImageCollection;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.lang.Ref;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.spi.ImageReaderWriterSpi;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * Each factory sets either a reader or a writer, never both; the other stays null for the life of
 * the instance.
 */
public final class ImageCodec implements IDisposable {
	private ImageReader reader;
	private ImageWriter writer;
	/**
	 * Holds the object given to setNativeStream, or a replacement over it: an ImageOutputStream
	 * for an ImageIO writer, or an in-memory stream after a reader switch; reads and writes refuse
	 * to run while it is null.
	 */
	private Object input;
	/**
	 * Set from the provider's MIME types by setReader and setWriter, then usually overwritten by
	 * the factory with the format of the guid it resolved.
	 */
	private ImageFormat format;
	/**
	 * Index of the frame readPlainImage reads; starts at 0 and only readNextPlainImage raises it.
	 */
	private int frameIndex;
	/**
	 * True only after the writer's prepareWriteSequence succeeded; endWriteToSequence clears it in
	 * its finally block.
	 */
	private boolean sequenceStarted;
	/**
	 * Set by Image.save: the first frame starts a sequence that saveAdd continues.
	 */
	private boolean multiframe;
	/**
	 * The whole input, kept for the metadata reader.
	 */
	private byte[] inputBytes;

	/**
	 * Reader and writer names, extensions, format names and version of each built-in codec guid,
	 * filled in the last static block; createCodecInfo reads it only after a built-in codec was
	 * created, and those exist only for guids with an entry here.
	 */
	private static HashMap<Guid, CodecDescriptor> descriptors;

	/**
	 * Raw maps from Guid to ImageCodecInfo; both stay null until getDecoders or getEncoders first
	 * builds them.
	 */
	private static HashMap decoderInfoCache;
	private static HashMap encoderInfoCache;

	/**
	 * The eight codec class ids; toImageFormat and imageFormatToClsid translate between these and
	 * ImageFormat values, and every lookup compares them with equals.
	 */
	static Guid bmpGuid = new Guid("557cf400-1a04-11d3-9a73-0000f81ef32e");
	static Guid jpegGuid = new Guid("557cf401-1a04-11d3-9a73-0000f81ef32e");
	static Guid gifGuid = new Guid("557cf402-1a04-11d3-9a73-0000f81ef32e");
	static Guid emfGuid = new Guid("557cf403-1a04-11d3-9a73-0000f81ef32e");
	static Guid wmfGuid = new Guid("557cf404-1a04-11d3-9a73-0000f81ef32e");
	static Guid tiffGuid = new Guid("557cf405-1a04-11d3-9a73-0000f81ef32e");
	static Guid pngGuid = new Guid("557cf406-1a04-11d3-9a73-0000f81ef32e");
	static Guid iconGuid = new Guid("557cf407-1a04-11d3-9a73-0000f81ef32e");

	/**
	 * Each key is a comma-and-space separated list of MIME types served by its guid; insertion
	 * order is kept, so mimeOf returns the first key registered for a guid.
	 */
	private static final Map<String, Guid> mimeToGuid;
	/**
	 * Looked up with ImageFormat.toString() in readPlainImage, so the keys are format names rather
	 * than MIME types; a format without an entry falls back to 0 by 0.
	 */
	private static final Map<String, DpiInfo> dpiByMime;

	/**
	 * Signature and mask tables, one row per accepted header; row i of a mask goes with row i of
	 * its signature, and getSignatures hands them to ImageCodecInfo.
	 */
	private static byte[][] bmpHeaderSignature;
	private static byte[][] bmpHeaderMask;
	private static byte[][] jpegHeaderSignature;
	private static byte[][] jpegHeaderMask;
	private static byte[][] pngSignature;
	private static byte[][] pngMask;
	private static byte[][] gifSignatures;
	private static byte[][] gifMasks;
	private static byte[][] iconSignature;
	private static byte[][] iconMask;
	private static byte[][] tiffSignatures;
	private static byte[][] tiffMasks;
	private static byte[][] wmfSignature;
	private static byte[][] wmfMask;
	private static byte[][] emfSignature;
	private static byte[][] emfMask;

	static {
		Guid[] guids = new Guid[] { bmpGuid, jpegGuid, gifGuid, emfGuid, wmfGuid, tiffGuid, pngGuid, iconGuid };

		// The wmf guid appears under two keys, so every loop over these entries visits it twice.
		mimeToGuid = new LinkedHashMap<String, Guid>() {
				{
					put("image/bmp, image/x-bmp, image/x-windows-bmp", bmpGuid);
					put("image/png", pngGuid);
					put("image/gif", gifGuid);
					put("image/jpeg", jpegGuid);
					put("image/tiff", tiffGuid);
					put("image/x-emf", emfGuid);
					put("windows/metafile", wmfGuid);
					put("image/x-wmf", wmfGuid);
					put("image/vnd.microsoft.icon, image/x-icon", iconGuid);
				}

			};


		// The scale multiplies both stored values in readPlainImage; every entry uses 1, so the
		// stored values are used as they are.
		dpiByMime = new LinkedHashMap<String, DpiInfo>() {
				{
					put("Bmp", new DpiInfo(96, 96, 1));
					put("Jpeg", new DpiInfo(72, 72, 1));
					put("Png", new DpiInfo(96, 96, 1));
					put("Tiff", new DpiInfo(96, 96, 1));
				}

			};
	}

	/**
	 * Only the factories construct instances; they then attach exactly one reader or writer.
	 */
	protected ImageCodec() {
		this.reader = null;
		this.writer = null;
		this.input = null;
		this.format = null;
		this.frameIndex = 0;
		this.sequenceStarted = false;
	}

	/**
	 * Clearing with null leaves format as it was; a reader without a provider also leaves format
	 * untouched.
	 */
	private void setReader(ImageReader value) {
		this.reader = value;
		if (value == null)
			return;

		if (value.getOriginatingProvider() != null)
			this.format = ImageCodec.findFormat(value.getOriginatingProvider().getMIMETypes());
	}

	public final ImageWriter getWriter() {
		return this.writer;
	}

	private void setWriter(ImageWriter value) {
		this.writer = value;
		if (value == null)
			return;

		if (value.getOriginatingProvider() != null)
			this.format = ImageCodec.findFormat(value.getOriginatingProvider().getMIMETypes());
	}

	/**
	 * The same object becomes the reader's input and the writer's output. A null value is stored
	 * but not forwarded. A reader's input is read whole first, for the metadata reader. A built-in
	 * reader that refuses the input is replaced by the ImageIO reader of the same format. An
	 * ImageIO writer given a Stream writes through an ImageOutputStream over it.
	 */
	public final void setNativeStream(Object value) {
		this.input = value;
		if (value == null)
			return;

		// The input bytes are captured before setInput, so that switchToImageIOReader can replay
		// them if the built-in reader refuses the input; readAll leaves the stream position where
		// it found it.
		if (this.reader != null) {
			if (value instanceof ImageInputStream) {
				// Only an ImageInputStream is captured; any other input leaves inputBytes null,
				// which later blocks a reader switch.
				this.inputBytes = readAll((ImageInputStream) value);
			}
			try {
				this.reader.setInput(value);
			}
			catch (RuntimeException ex) {
				if (!switchToImageIOReader(ex))
					throw ex;
			}
		}

		if (this.writer != null) {
			// A built-in writer receives the Stream itself, while an ImageIO writer writes through
			// an in-memory cache over the Stream's OutputStream, which flushOutput pushes out
			// after each write.
			if (value instanceof com.aspose.ms.System.IO.Stream && !isBuiltIn(this.writer)) {
				this.input = new javax.imageio.stream.MemoryCacheImageOutputStream(
						((com.aspose.ms.System.IO.Stream) value).toOutputStream());
			}
			// Receives the cached ImageOutputStream when one was built just above, otherwise the
			// value itself.
			this.writer.setOutput(this.input);
		}
	}

	/**
	 * Copies from the current position to the end of the stream in 64 KiB chunks and then seeks
	 * back, so a stream of 100 bytes entered at position 10 yields 90 bytes and stays at 10; a
	 * checked I/O failure is rethrown as the library IOException.
	 */
	private static byte[] readAll(ImageInputStream stream) {
		try {
			long start = stream.getStreamPosition();
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[65536];
			int read;
			while ((read = stream.read(buffer)) > 0) {
				bytes.write(buffer, 0, read);
			}
			stream.seek(start);
			return bytes.toByteArray();
		}
		catch (java.io.IOException e1) {
			throw new IOException(e1.getMessage(), e1);
		}
	}

	/**
	 * Decided only by the class name prefix, so any codec class in that package counts as
	 * built-in, whatever created it.
	 */
	private static boolean isBuiltIn(Object codec) {
		return codec.getClass().getName().startsWith(CODECS_PACKAGE);
	}

	/**
	 * Replaces a built-in reader that failed by the ImageIO reader of the same format, reading
	 * from the start of the input again. Returns false when there is none to switch to.
	 */
	private boolean switchToImageIOReader(Throwable cause) {
		// A switch needs a failed built-in reader, the bytes captured by setNativeStream and a
		// known format; without any of these the caller rethrows the original error.
		if (this.reader == null || !isBuiltIn(this.reader) || this.inputBytes == null || this.format == null)
			return false;

		// The format is turned back into a guid and then into its first MIME type, for example
		// "image/bmp" for BMP.
		Iterator iterator = ImageIO.getImageReadersByMIMEType(mimeOf(ImageCodec.imageFormatToClsid(this.format)));
		if (!iterator.hasNext())
			return false;

		// The old reader is disposed before it is replaced, and the new one reads from a fresh
		// in-memory stream over the captured bytes, so the caller's stream is no longer read after
		// this point.
		this.reader.dispose();
		this.reader = (ImageReader) iterator.next();
		this.input = new javax.imageio.stream.MemoryCacheImageInputStream(new java.io.ByteArrayInputStream(this.inputBytes));
		this.reader.setInput(this.input);
		return true;
	}

	/**
	 * The first MIME type registered for a codec guid.
	 */
	private static String mimeOf(Guid guid) {
		// Linear scan in insertion order; a key such as "image/vnd.microsoft.icon, image/x-icon"
		// yields its first part. A guid without an entry, including Guid.EMPTY, yields the empty
		// string.
		for (Map.Entry<String, Guid> entry : ImageCodec.mimeToGuid.entrySet()) {
			if (entry.getValue().equals(guid))
				return entry.getKey().split(", ")[0];
		}
		return "";
	}

	/**
	 * Header detection runs first; if it finds no format or no codec for it, ImageIO chooses a
	 * reader by inspecting the stream, and any runtime failure there yields null. The returned
	 * codec has no input yet, so setNativeStream must follow.
	 */
	public static ImageCodec createReader(ImageInputStream stream) {
		ImageCodec result = ImageCodec.detectReader(stream);
		if (result == null) {
			try {
				result = ImageCodec.fromIterator(ImageIO.getImageReaders(stream));
			}
			catch (RuntimeException ex) {
				result = null;
			}
		}

		return result;
	}

	/**
	 * The stream is marked and reset so the chosen reader starts at the same position. A stream
	 * shorter than eight bytes fails readFully and is treated as unrecognised, which sends
	 * createReader to the ImageIO lookup.
	 */
	private static ImageCodec detectReader(ImageInputStream stream) {
		// Compares the first eight bytes with the BMP, PNG, JPEG, GIF, TIFF and icon headers, in
		// that order, and the first match wins. The tests use signed Java bytes, so 255 appears as
		// -1 and 137 as -119, matching the rows of the tables below.
		Guid guid;
		try {
			byte[] reg = new byte[8];
			stream.mark();
			stream.readFully(reg);
			stream.reset();

			// The icon test below also requires the fifth byte to be positive, and a GIF header
			// accepts either of two values at its fifth byte.
			if (reg[0] == 66 && reg[1] == 77)
				guid = bmpGuid.copy();
			else if (reg[0] == -119 && reg[1] == 80 && reg[2] == 78 && reg[3] == 71 && reg[4] == 13 && reg[5] == 10 && reg[6] == 26 && reg[7] == 10)
				guid = pngGuid.copy();
			else if (reg[0] == -1 && reg[1] == -40)
				guid = jpegGuid.copy();
			else if (reg[0] == 71 && reg[1] == 73 && reg[2] == 70 && reg[3] == 56 && (reg[4] == 55 || reg[4] == 57) && reg[5] == 97)
				guid = gifGuid.copy();
			else if (reg[0] == 73 && reg[1] == 73 && reg[2] == 42 && reg[3] == 0 || reg[0] == 77 && reg[1] == 77 && reg[2] == 0 && reg[3] == 42)
				guid = tiffGuid.copy();
			else if (reg[0] == 0 && reg[1] == 0 && reg[3] == 0 && (reg[2] == 1 || reg[2] == 2) && reg[4] > 0)
				guid = iconGuid.copy();
			else
				return null;
		}
		catch (java.io.IOException e1) {
			// The stream is reset again after a short or failed read so the next lookup starts at
			// the marked position; a failing reset is ignored.
			try {
				stream.reset();
			}
			catch (java.io.IOException e2) {
			}
			return null;
		}

		// May still return null when no codec exists for the detected format;
		// createReader(ImageInputStream) then falls back to ImageIO's own lookup.
		return ImageCodec.createReader(guid);
	}

	/**
	 * A format without a known guid maps to Guid.EMPTY, which finds no reader, so the call ends in
	 * createDecoder and its UnsupportedOperationException.
	 */
	public static ImageCodec createReader(ImageFormat format) {
		Guid guid = ImageCodec.imageFormatToClsid(format).copy();
		ImageCodec result = ImageCodec.createReader(guid);
		if (result == null)
			result = ImageCodec.createDecoder(guid);

		return result;
	}

	/**
	 * The built-in reader of the format, else the ImageIO reader registered for its MIME type;
	 * null when neither exists.
	 */
	private static ImageCodec createReader(Guid guid) {
		// Only ImageIO readers registered for the first MIME type of the guid are tried; an empty
		// MIME string finds no entries in the map of known formats.
		ImageReader reader = ImageCodec.newReader(guid);
		if (reader == null) {
			Iterator iterator = ImageIO.getImageReadersByMIMEType(mimeOf(guid));
			if (iterator.hasNext())
				reader = (ImageReader) iterator.next();
		}
		if (reader != null) {
			ImageCodec codec = new ImageCodec();
			codec.setReader(reader);
			// The format is forced to that of the guid, replacing whatever setReader derived from
			// the provider's MIME types.
			codec.format = ImageCodec.toImageFormat(guid);
			return codec;
		}

		return null;
	}

	/**
	 * Never returns null: it either returns a codec built from the first ImageIO reader of the
	 * decoder's MIME type or throws UnsupportedOperationException naming the format, or the guid
	 * text when the format is unknown.
	 */
	private static ImageCodec createDecoder(Guid guid) {
		ImageCodec codec = null;
		try {
			ImageCodecInfo encoderInfo;
			if ((encoderInfo = (ImageCodecInfo) ImageCodec.getDecoders().get(guid.copy()
					.copy())) == null) {
				ImageFormat format = ImageCodec.toImageFormat(guid.copy());
				String imageFormat = format != null
						? format.toString()
						: guid.toString();
				throw new UnsupportedOperationException(
						StringExtensions.format("The '{0}' format decoder is not installed.", new Object[] { imageFormat }));
			}

			codec = ImageCodec
					.fromIterator(ImageIO.getImageReadersByMIMEType(encoderInfo.getMimeType()));
		}
		catch (Exception ex) {
		}

		if (codec == null) {
			ImageFormat format = ImageCodec.toImageFormat(guid.copy());
			String imageFormat = format != null ? format.toString() : guid.toString();
			throw new UnsupportedOperationException(
					StringExtensions.format("The '{0}' format decoder is not installed.", new Object[] { imageFormat }));
		}

		return codec;
	}

	private static ImageCodec fromIterator(Iterator iterator) {
		if (!iterator.hasNext())
			return null;

		ImageCodec codec = new ImageCodec();
		codec.setReader((ImageReader) iterator.next());
		return codec;
	}

	/**
	 * newWriter has no built-in writer for TIFF, EMF or WMF, so those guids always go through the
	 * ImageIO lookup below.
	 */
	public static ImageCodec createWriter(Guid guid) {
		Guid codecGuid = guid;
		ImageCodec result = null;

		ImageWriter writer = ImageCodec.newWriter(codecGuid);
		if (writer != null) {
			result = new ImageCodec();
			result.setWriter(writer);
			result.format = ImageCodec.toImageFormat(codecGuid);
		}

		if (result == null) {
			try
			{
				ImageCodecInfo encoderInfo;
				// findEncoder substitutes the PNG entry for an unregistered guid. So this
				// fallback can return a PNG writer instead of throwing.
				Iterator iterator =
						ImageIO.getImageWritersByMIMEType((encoderInfo = ImageCodec.findEncoder(guid.copy())).getMimeType().split(", ")[0]);

				if (!iterator.hasNext()) {
					result = null;
				}
				else {
					ImageCodec codec = new ImageCodec();
					codec.setWriter((ImageWriter) iterator.next());
					// The format comes from the info actually used, so after the PNG substitution
					// the codec reports Png instead of the requested format.
					codec.format = ImageCodec.toImageFormat(encoderInfo.getClsid());
					result = codec;
				}
			}
			catch (Exception ex) {
			}

			// Reached when no info or no ImageIO writer was found, or when any step above threw.
			if (result == null) {
				ImageFormat format = ImageCodec.toImageFormat(guid.copy());
				String imageFormat = format != null ? format.toString() : guid.toString();
				throw new UnsupportedOperationException(
						StringExtensions.format("The '{0}' format encoder is not installed.", new Object[] { imageFormat }));
			}
		}

		return result;
	}

	/**
	 * Built in two passes: first the built-in readers, described from descriptors by
	 * createCodecInfo, then the ImageIO reader providers fill only the guids not yet present, so a
	 * built-in entry always wins. Entries without a file extension are dropped. Once built, the
	 * map is reused, so ImageIO plugins registered later are not listed.
	 */
	public static HashMap getDecoders() {
		if (decoderInfoCache == null) {
			HashMap map = new HashMap(10);

			ImageCodecInfo encoder;
			for (Map.Entry<String, Guid> keyValue : ImageCodec.mimeToGuid.entrySet())
			{
				Guid guid = keyValue.getValue();
				if ((encoder = ImageCodec.createCodecInfo(guid, keyValue.getKey(), true)) != null && encoder.getFilenameExtension() != null) {
					map.put(guid.copy(), encoder);
				}
			}

			HashMap providerMap;
			for (Object key : (providerMap = new ReaderProvider().getCodecInfos()).keySet())
			{
				Guid guid = (Guid) key;
				if (!(map.containsKey(guid.clone()))) {
					map.put(guid.clone(), providerMap.get(guid));
				}
			}

			decoderInfoCache = map;
		}

		return decoderInfoCache;
	}

	/**
	 * Built like getDecoders but from writers; since there is no built-in TIFF writer, the TIFF
	 * entry can only come from an ImageIO provider.
	 */
	public static HashMap getEncoders() {
		if (encoderInfoCache == null) {
			HashMap map = new HashMap(10);

			ImageCodecInfo encoder;
			for (Map.Entry<String, Guid> keyValue : ImageCodec.mimeToGuid.entrySet())
			{
				Guid guid = keyValue.getValue();
				if ((encoder = ImageCodec.createCodecInfo(guid, keyValue.getKey(), false)) != null && encoder.getFilenameExtension() != null) {
					map.put(guid.copy(), encoder);
				}
			}

			HashMap providerMap;
			for (Object key : (providerMap = new WriterProvider().getCodecInfos()).keySet())
			{
				Guid guid = (Guid) key;
				if (!(map.containsKey(guid.clone()))) {
					map.put(guid.copy(), providerMap.get(guid));
				}
			}

			encoderInfoCache = map;
		}

		return encoderInfoCache;
	}

	/**
	 * Returns null when no built-in codec exists for this direction, so only built-in codecs are
	 * described from descriptors; getDecoders and getEncoders then take the ImageIO description
	 * instead.
	 */
	private static ImageCodecInfo createCodecInfo(Guid guid, String value, boolean forDecoder)
	{
		ImageCodecInfo info = (new ImageCodecInfo());
		info.setClsid( guid.copy() );
		// toImageFormat is non-null for every guid in mimeToGuid, which are the only guids passed
		// here.
		info.setFormatID( (ImageCodec.toImageFormat(guid.copy()).getGuid().copy()) );
		info.setMimeType( value );

		ImageReader reader = null;
		ImageWriter writer = null;

		if (forDecoder)
		{
			reader = ImageCodec.newReader(guid.copy());
		}
		else
		{
			writer = ImageCodec.newWriter(guid.copy());
		}

		if (reader == null && writer == null) {
			return null;
		}

		ImageCodec.CodecDescriptor descriptor = ImageCodec.descriptors.get(guid.copy());
		// descriptions[0] names the reader and descriptions[1] the writer.
		info.setCodecName(forDecoder ? descriptor.descriptions[0] : descriptor.descriptions[1]);

		// Extensions are joined as patterns, so JPEG gets "*.jpg;*.jpeg".
		for (String entry : descriptor.extensions) {
			if (info.getFilenameExtension() != null) {
				info.setFilenameExtension(info.getFilenameExtension() + ";*." + entry);
			} else {
				info.setFilenameExtension("*." + entry);
			}
		}

		// The same base flag value is used in ProviderBase; 2 is added for a decoder and 1 for an
		// encoder.
		info.setFlags(65540);

		if (reader != null) {
			info.setFlags(info.getFlags() | 2);
		}
		else {
			info.setFlags(info.getFlags() | 1);
		}

		Ref<byte[][]> mask = new Ref(null);
		Ref<byte[][]> signatures = new Ref(null);

		ImageCodec.getSignatures(ImageCodec.toImageFormat(guid), mask, signatures);
		info.setSignatureMasks( mask.value);
		info.setSignaturePatterns( signatures.value);
		info.setFormatDescription( String.join(";", descriptor.formatNames) );
		info.setVersion( descriptor.version );

		return info;
	}

	/**
	 * Unregistered guids get the PNG encoder info; null comes back only when PNG itself has no
	 * encoder.
	 */
	public static ImageCodecInfo findEncoder(Guid format)
	{
		ImageCodecInfo info;
		if ((info = (ImageCodecInfo)ImageCodec.getEncoders().get( format.copy() )) == null) {
			info = (ImageCodecInfo)ImageCodec.getEncoders().get(ImageCodec.pngGuid.copy());
		}
		return info;
	}

	/**
	 * Visits the decoder infos in HashMap order and returns the first whose MIME list contains one
	 * of the given types as a substring, so "image/x-icon" finds the icon entry; null when nothing
	 * matches. The first call builds the decoder cache.
	 */
	private static ImageFormat findFormat(String[] mimes)
	{
		for (ImageCodecInfo info : (Collection<ImageCodecInfo>) ImageCodec.getDecoders().values()) {
			for (String mime : mimes) {
				if (info.getMimeType().contains(mime)) {
					return ImageCodec.toImageFormat(info.getClsid());
				}
			}
		}

		return null;
	}

	/**
	 * Returns null for any guid outside the eight codec ids, including Guid.EMPTY.
	 */
	public static ImageFormat toImageFormat(Guid guid)
	{
		if (guid.equals(ImageCodec.bmpGuid.copy())) {
			return ImageFormat.getBmp();
		}

		if (guid.equals(ImageCodec.jpegGuid.copy())) {
			return ImageFormat.getJpeg();
		}

		if (guid.equals(ImageCodec.gifGuid.copy())) {
			return ImageFormat.getGif();
		}

		if (guid.equals(ImageCodec.emfGuid.copy())) {
			return ImageFormat.getEmf();
		}

		if (guid.equals(ImageCodec.wmfGuid.copy())) {
			return ImageFormat.getWmf();
		}

		if (guid.equals(ImageCodec.tiffGuid.copy())) {
			return ImageFormat.getTiff();
		}

		if (guid.equals(ImageCodec.pngGuid.copy())) {
			return ImageFormat.getPng();
		}

		if (guid.equals(ImageCodec.iconGuid.copy())) {
			return ImageFormat.getIcon();
		}

		return null;
	}

	/**
	 * Returns the static guid instances themselves; a null or unknown format gives Guid.EMPTY.
	 */
	public static Guid imageFormatToClsid(ImageFormat format)
	{
		if (format == null) {
			return Guid.EMPTY;
		}

		if (format.getGuid().equals(ImageFormat.getBmp().getGuid().copy())) {
			return ImageCodec.bmpGuid;
		}

		if (format.getGuid().equals(ImageFormat.getJpeg().getGuid().copy())) {
			return ImageCodec.jpegGuid;
		}

		if (format.getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
			return ImageCodec.gifGuid;
		}

		if (format.getGuid().equals(ImageFormat.getEmf().getGuid().copy())) {
			return ImageCodec.emfGuid;
		}

		if (format.getGuid().equals(ImageFormat.getWmf().getGuid().copy())) {
			return ImageCodec.wmfGuid;
		}

		if (format.getGuid().equals(ImageFormat.getTiff().getGuid().copy())) {
			return ImageCodec.tiffGuid;
		}

		if (format.getGuid().equals(ImageFormat.getPng().getGuid().copy())) {
			return ImageCodec.pngGuid;
		}

		if (format.getGuid().equals(ImageFormat.getIcon().getGuid().copy())) {
			return ImageCodec.iconGuid;
		}

		return Guid.EMPTY;
	}

	/**
	 * Results come back through the two Refs. A null format leaves them untouched, and an unknown
	 * non-null format gets empty arrays.
	 */
	public static void getSignatures(ImageFormat format, Ref<byte[][]> mask, Ref<byte[][]> signatures)
	{
		if (format == null) {
			return;
		}

		if (format.getGuid().equals(ImageFormat.getBmp().getGuid().copy())) {
			mask.value = ImageCodec.bmpHeaderMask;
			signatures.value = ImageCodec.bmpHeaderSignature;
		}
		else if (format.getGuid().equals(ImageFormat.getJpeg().getGuid().copy())) {
			mask.value = ImageCodec.jpegHeaderMask;
			signatures.value = ImageCodec.jpegHeaderSignature;
		}
		else if (format.getGuid().equals(ImageFormat.getGif().getGuid().copy())) {
			mask.value = ImageCodec.gifMasks;
			signatures.value = ImageCodec.gifSignatures;
		}
		else if (format.getGuid().equals(ImageFormat.getEmf().getGuid().copy())) {
			mask.value = ImageCodec.emfMask;
			signatures.value = ImageCodec.emfSignature;
		}
		else if (format.getGuid().equals(ImageFormat.getWmf().getGuid().copy())) {
			mask.value = ImageCodec.wmfMask;
			signatures.value = ImageCodec.wmfSignature;
		}
		else if (format.getGuid().equals(ImageFormat.getTiff().getGuid().copy())) {
			mask.value = ImageCodec.tiffMasks;
			signatures.value = ImageCodec.tiffSignatures;
		}
		else if (format.getGuid().equals(ImageFormat.getPng().getGuid().copy())) {
			mask.value = ImageCodec.pngMask;
			signatures.value = ImageCodec.pngSignature;
		}
		else if (format.getGuid().equals(ImageFormat.getIcon().getGuid().copy())) {
			mask.value = ImageCodec.iconMask;
			signatures.value = ImageCodec.iconSignature;
		}
		else
		{
			mask.value = new byte[0][];
			signatures.value = new byte[0][];
		}
	}

	/**
	 * Returns null once frameIndex is past the last frame. Metadata that cannot be read is
	 * skipped, so the image still loads with null native metadata.
	 */
	public final PlainImage readPlainImage()
	{
		Image frame;
		if ((frame = readFrame(frameIndex)) == null) {
			return null;
		}

		IIOMetadata metadata = null;
		try {
			metadata = getFrameMetadata(frameIndex);
		}
		catch (RuntimeException ex) {
		}

		// Resolution is taken from the image properties first, then from the standard metadata
		// of the frame, then from the per-format default, and finally 0 by 0. When dpiX is
		// present, dpiY is assumed to be present too.
		float[] dpi;
		Object dpiX;
		// ImageReader.read returns a BufferedImage, so the casts hold. getProperty answers
		// Image.UndefinedProperty for a missing name, never null.
		if (!(dpiX = ((BufferedImage)frame).getProperty("dpiX")).equals(Image.UndefinedProperty)) {
			float dpiXValue = ((Number)dpiX).floatValue();
			float dpiY = ((Number)((BufferedImage)frame).getProperty("dpiY")).floatValue();

			dpi = new float[] { dpiXValue, dpiY };
		}
		else if ((dpi = readDpi(metadata)).length == 0) {
			// fall back to the default resolution of the format
			ImageCodec.DpiInfo info = format == null ? null : ImageCodec.dpiByMime.get(format.toString());
			if (info == null) {
				dpi = new float[] { 0.0F, 0.0F };
			}
			else
			{
				// For example, Jpeg gives 72 * 1 = 72.
				dpi = new float[] { info.dpiX * info.scale, info.dpiY * info.scale };
			}
		}

		// GIF frames follow each other in time, and so do the images of an icon. Every other
		// format has pages.
		FrameDimension dimension;
		if (format != null && (format.equals(ImageFormat.getGif()) || format.equals(ImageFormat.getIcon()))) {
			dimension = FrameDimension.getTime();
		}
		else {
			dimension = FrameDimension.getPage();
		}

		PlainImage pic = new PlainImage(
			frame,
			null,
			format,
			dpi[0],
			dpi[1],
			dimension);

		// The metadata may be null here when the reader failed to provide it.
		pic.setNativeMetadata(metadata);
		// inputBytes holds the input captured by setNativeStream, or null, and frameIndex selects
		// which frame's properties are read.
		pic.setPropertyItems(MetadataReader.read(inputBytes, format, frameIndex));

		// Only depths above 32 change the pixel format, and 48 is told apart from every other
		// depth. A pixel format the reader names itself is kept.
		Object bitspPixel;
		if (!(bitspPixel = ((BufferedImage)frame).getProperty("bitspPixel")).equals(Image.UndefinedProperty)) {
			int bpp = ((Integer)bitspPixel).intValue();
			if (bpp > 32) {
				// For example, a 64-bit frame gets 3424269, and a 48-bit frame gets 1060876.
				pic.setProperty("pixelFormat", Integer.valueOf((bpp == 48) ? 1060876 : 3424269));
			}
		}
		Object pixelFormat;
		if (!(pixelFormat = ((BufferedImage)frame).getProperty("pixelFormat")).equals(Image.UndefinedProperty)) {
			pic.setProperty("pixelFormat", pixelFormat);
		}

		return pic;
	}

	/**
	 * Reads the pixel size of the standard metadata tree ("Dimension/HorizontalPixelSize", in
	 * millimetres) as dots per inch; an empty array when it is missing.
	 */
	private static float[] readDpi(IIOMetadata metadata)
	{
		// The standard tree gives millimetres per pixel, and dots per inch is 25.4 divided by
		// that, rounded to two decimals: 0.3528 gives 71.9955, stored as 72.0. A missing or
		// non-positive size, or an unparsable value, gives an empty array; when several Dimension
		// nodes exist, the last values read win.
		if (metadata == null || !metadata.isStandardMetadataFormatSupported())
			return new float[0];
		try {
			org.w3c.dom.Node root = metadata.getAsTree("javax_imageio_1.0");
			float h = 0, v = 0;
			for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (!"Dimension".equals(n.getNodeName()))
					continue;
				for (org.w3c.dom.Node d = n.getFirstChild(); d != null; d = d.getNextSibling()) {
					org.w3c.dom.Node value = d.getAttributes() == null ? null : d.getAttributes().getNamedItem("value");
					if (value == null)
						continue;
					if ("HorizontalPixelSize".equals(d.getNodeName()))
						h = Float.parseFloat(value.getNodeValue());
					else if ("VerticalPixelSize".equals(d.getNodeName()))
						v = Float.parseFloat(value.getNodeValue());
				}
			}
			if (h <= 0 || v <= 0)
				return new float[0];
			return new float[] { Math.round(25.4f / h * 100f) / 100f, Math.round(25.4f / v * 100f) / 100f };
		}
		catch (RuntimeException ex) {
			return new float[0];
		}
	}

	/**
	 * The index advances before the read and stays advanced even when null comes back, so the
	 * first call reads frame 1.
	 */
	public final PlainImage readNextPlainImage()
	{
		this.frameIndex += 1;
		return readPlainImage();
	}

	/**
	 * A built-in reader that fails on the first frame is replaced by the ImageIO reader of the
	 * format and the frame is read again.
	 */
	private Image readFrame(int index)
	{
		// The retry switches readers again only if the replacement also passes isBuiltIn;
		// otherwise a second failure is rethrown. Later frames are never retried.
		if (this.input == null)
			throw new RuntimeException("Input stream not specified");

		try {
			if (!hasFrame(index))
				return null;

			return this.reader.read(index);
		}
		catch (java.io.IOException | RuntimeException e1) {
			if (index == 0 && switchToImageIOReader(e1))
				return readFrame(index);
			if (e1 instanceof RuntimeException)
				throw (RuntimeException) e1;
			// Checked I/O errors leave as the library IOException, and runtime errors keep their
			// type.
			throw new IOException(e1.getMessage(), e1);
		}
	}

	/**
	 * getNumImages(true) lets the reader scan the stream to count frames, which may read the whole
	 * input. A reader that cannot count answers for the first frame only.
	 */
	private boolean hasFrame(int index) throws java.io.IOException
	{
		// A count of -1 means the reader cannot tell, either by answering -1 or by throwing
		// IllegalStateException.
		int count;
		try {
			count = this.reader.getNumImages(true);
		}
		catch (IllegalStateException e1) {
			count = -1;
		}
		if (count < 0) {
			if (index == 0)
				return true;
			try {
				// The frame is probed by asking for its width; an index beyond the end throws and
				// counts as absent.
				this.reader.getWidth(index);
				return true;
			}
			catch (IndexOutOfBoundsException | java.io.IOException e2) {
				return false;
			}
		}

		return index < count;
	}

	public final void setMultiframe(boolean value)
	{
		this.multiframe = value;
	}

	/**
	 * Starts a multi-frame sequence; a writer that cannot write sequences gets only the first
	 * frame, written when it comes.
	 */
	public final void prepareWriteSequence()
	{
		// Cleared first so that an unsupported or failed prepare leaves no sequence marked as
		// started; the writer must already have its output.
		this.sequenceStarted = false;
		if (this.writer.canWriteSequence()) {
			try {
				this.writer.prepareWriteSequence(null);
				this.sequenceStarted = true;
			}
			catch (java.io.IOException e1) {
				throw new IOException(e1.getMessage(), e1);
			}
		}
	}

	/**
	 * Writes one frame of the sequence begun by prepareWriteSequence; without a sequence the
	 * frame is written as a single image.
	 */
	public final void writeToSequence(PlainImage pic)
	{
		if (pic == null) {
			throw new ArgumentNullException("pic");
		}

		// Without a sequence, a multi-frame save writes this frame alone and clears multiframe, so
		// a further call throws InvalidOperationException.
		if (!this.sequenceStarted) {
			if (!this.multiframe)
				throw new InvalidOperationException("Can't write to sequence");
			writeImage(pic);
			this.multiframe = false;
			return;
		}

		try
		{
			// Not flushed here: a writer may still seek back into the sequence (a TIFF links each
			// directory to the next).
			IIOImage frame = toIIOImage(pic);
			// The frame is converted for this writer exactly as in a single write, including
			// flattening and resolution metadata.
			this.writer.writeToSequence(frame, writeParam(pic));
		}
		catch (java.io.IOException e1) {
			throw new IOException(e1.getMessage(), e1);
		}
	}

	public final void endWriteToSequence()
	{
		// Without a started sequence this is silent whenever multiframe is set or a writer exists,
		// and throws only when neither holds.
		if (!this.sequenceStarted) {
			if (this.multiframe || this.writer != null)
				return;
			throw new InvalidOperationException("Not started");
		}

		try
		{
			// The flag is cleared in finally even when ending or flushing fails, so a failed
			// sequence cannot be ended twice.
			this.writer.endWriteSequence();
			flushOutput();
		}
		catch (java.io.IOException e1) {
			throw new IOException(e1.getMessage(), e1);
		}
		finally {
			this.sequenceStarted = false;
		}
	}

	public final void writePlainImage(PlainImage pic)
	{
		writeImage(pic);
	}

	/**
	 * In a multi-frame save the current frame starts the sequence that writeToSequence
	 * continues. Otherwise a collection of one frame is written as one image, and several frames
	 * as a sequence when the writer can, else only the current one.
	 */
	public final void writePlainImage(PlainImageCollection frames)
	{
		if ((frames == null) || (frames.getCount() == 0)) {
			return;
		}

		// Only the current frame is written here; it starts the sequence that later
		// writeToSequence calls continue.
		if (this.multiframe) {
			prepareWriteSequence();
			writeToSequence(frames.getCurrentImage());
			return;
		}

		// A single frame is taken by index 0; a writer without sequence support gets only the
		// collection's current image.
		if (frames.getCount() == 1 || !this.writer.canWriteSequence()) {
			writeImage(frames.getCount() == 1 ? frames.get(0) : frames.getCurrentImage());
			return;
		}

		// All frames go through one sequence, each converted by toIIOImage, with a single flush at
		// the end.
		try {
			writer.prepareWriteSequence(null);
			for (PlainImage pic : frames) {
				writer.writeToSequence(toIIOImage(pic), writeParam(pic));
			}
			writer.endWriteSequence();
			flushOutput();
		}
		catch (java.io.IOException e1) {
			throw new IOException(e1.getMessage(), e1);
		}
	}

	/**
	 * The frame is converted before the output is checked, so conversion errors surface first. A
	 * built-in writer that fails is replaced by the ImageIO writer of the format, writing from
	 * the same output position again.
	 */
	private void writeImage(PlainImage pic)
	{
		IIOImage frame = toIIOImage(pic);
		if (this.input == null) {
			throw new RuntimeException("Output stream not specified");
		}

		// Stays -1 when the output has no readable position, for example a Stream that cannot
		// seek; switchToImageIOWriter then refuses, and the original error is rethrown.
		long start = -1;
		try
		{
			if (this.input instanceof ImageOutputStream)
				start = ((ImageOutputStream) this.input).getStreamPosition();
			else if (this.input instanceof com.aspose.ms.System.IO.Stream && ((com.aspose.ms.System.IO.Stream) this.input).canSeek())
				start = ((com.aspose.ms.System.IO.Stream) this.input).getPosition();
			this.writer.write(null, frame, writeParam(pic));
			flushOutput();
		}
		catch (java.io.IOException | RuntimeException e1) {
			if (!switchToImageIOWriter(start)) {
				if (e1 instanceof RuntimeException)
					throw (RuntimeException) e1;
				throw new IOException(e1.getMessage(), e1);
			}
			// The retry converts the frame again, so the new ImageIO writer gets a frame and
			// metadata prepared for it rather than for the failed writer.
			writeImage(pic);
		}
	}

	/**
	 * Refuses unless the failing writer is built-in, the format is known, an ImageIO writer exists
	 * for the format's first MIME type, and the output can be moved back to the recorded start.
	 */
	private boolean switchToImageIOWriter(long start)
	{
		if (this.writer == null || !isBuiltIn(this.writer) || this.format == null)
			return false;

		Iterator iterator = ImageIO.getImageWritersByMIMEType(mimeOf(ImageCodec.imageFormatToClsid(this.format)));
		if (!iterator.hasNext())
			return false;
		try {
			if (this.input instanceof ImageOutputStream && start >= 0)
				((ImageOutputStream) this.input).seek(start);
			else if (this.input instanceof com.aspose.ms.System.IO.Stream && start >= 0) {
				// What the failed writer wrote is cut off again.
				com.aspose.ms.System.IO.Stream stream = (com.aspose.ms.System.IO.Stream) this.input;
				stream.setLength(start);
				stream.setPosition(start);
				this.input = new javax.imageio.stream.MemoryCacheImageOutputStream(stream.toOutputStream());
			}
			else
				return false;
		}
		catch (java.io.IOException | RuntimeException e1) {
			return false;
		}
		// The old writer is disposed only after the output has been rewound; the new writer takes
		// the same, possibly rewrapped, output.
		this.writer.dispose();
		this.writer = (ImageWriter) iterator.next();
		this.writer.setOutput(this.input);
		return true;
	}

	/**
	 * An ImageIO writer over a Stream writes through a cache that is flushed into the Stream.
	 */
	private void flushOutput() throws java.io.IOException
	{
		// A built-in writer writing to an ImageOutputStream is not flushed here.
		if (this.input instanceof ImageOutputStream && !isBuiltIn(this.writer))
			((ImageOutputStream) this.input).flush();
	}

	/**
	 * For an ImageIO writer: the JPEG quality of the "encoderParameters" property (0 to 100), and
	 * the compression a TIFF writer needs to be told.
	 */
	private ImageWriteParam writeParam(PlainImage pic)
	{
		// Built-in writers get null and keep their own defaults.
		if (isBuiltIn(this.writer))
			return null;
		ImageWriteParam param = this.writer.getDefaultWriteParam();
		if (ImageFormat.getJpeg().equals(this.format)) {
			Integer quality = encoderValue(pic, Encoder.Quality);
			if (quality != null) {
				param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				// The percentage is clamped to 0 to 100 and scaled: 85 gives 0.85, and 150 gives
				// 1.0.
				param.setCompressionQuality(Math.max(0, Math.min(100, quality.intValue())) / 100f);
			}
		}
		else if (ImageFormat.getTiff().equals(this.format) && param.canWriteCompressed()) {
			// tiffCompression keeps the value between 2 and 6, so the index runs from 0 to 4: 4
			// selects "CCITT T.6", and 6 selects null, which turns compression off.
			String type = TIFF_COMPRESSIONS[tiffCompression(pic) - 2];
			param.setCompressionMode(type == null ? ImageWriteParam.MODE_DISABLED : ImageWriteParam.MODE_EXPLICIT);
			if (type != null)
				param.setCompressionType(type);
		}
		return param;
	}

	/** The TIFF writer's compression of each EncoderValue from CompressionLZW (2) to CompressionNone (6). */
	private static final String[] TIFF_COMPRESSIONS = { "LZW", "CCITT T.4", "CCITT T.6", "CCITT RLE", null };

	/** The EncoderValue of the "encoderParameters" property's Compression entry; LZW where it has none. */
	private static int tiffCompression(PlainImage pic)
	{
		Integer value = encoderValue(pic, Encoder.Compression);
		// A missing entry or any value outside 2 to 6, such as 7, becomes 2.
		return value != null && value >= 2 && value <= 6 ? value : 2;
	}

	/** The value of the "encoderParameters" property's (last) entry for the encoder; null where it has none. */
	private static Integer encoderValue(PlainImage pic, Encoder encoder)
	{
		// The property is expected to be an array of pairs, each an Object[] holding the encoder
		// guid and an Integer; any other property value yields null.
		Integer value = null;
		Object parameters = pic.getProperty("encoderParameters");
		if (parameters instanceof Object[])
			for (Object entry : (Object[]) parameters)
				if (encoder.getGuid().equals(((Object[]) entry)[0]))
					value = (Integer) ((Object[]) entry)[1];
		return value;
	}

	/**
	 * When properties are present, a new BufferedImage is built around the same raster so the
	 * properties travel with it. The frame must be a BufferedImage. An ImageIO writer that cannot
	 * encode the frame (alpha for JPEG or BMP) gets it drawn on white in 24-bit RGB.
	 */
	private IIOImage toIIOImage(PlainImage pic)
	{
		// Conversions run in order: an image the ImageIO writer cannot encode is flattened to RGB,
		// then a CCITT TIFF frame is made bilevel, then properties are attached, and finally
		// metadata is chosen. Each step replaces frame, so later steps see the converted image.
		Image[] thumbnails = pic.getThumbnails();
		Image frame = pic.getNativeImage();

		// Only ImageIO writers with a provider are asked; built-in writers always receive the
		// frame unchanged.
		if (frame instanceof BufferedImage && !isBuiltIn(this.writer)
				&& this.writer.getOriginatingProvider() != null
				&& !this.writer.getOriginatingProvider().canEncodeImage((BufferedImage) frame)) {
			BufferedImage src = (BufferedImage) frame;
			BufferedImage rgb = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_3BYTE_BGR);
			java.awt.Graphics2D g = rgb.createGraphics();
			g.setColor(java.awt.Color.WHITE);
			g.fillRect(0, 0, src.getWidth(), src.getHeight());
			g.drawImage(src, 0, 0, null);
			g.dispose();
			frame = rgb;
		}
		// The CCITT compressions (3 to 5) code bilevel images only: the frame drawn on white in black and white.
		if (frame instanceof BufferedImage && ImageFormat.getTiff().equals(this.format) && !isBuiltIn(this.writer)
				&& tiffCompression(pic) >= 3 && tiffCompression(pic) <= 5 && ((BufferedImage) frame).getColorModel().getPixelSize() != 1) {
			BufferedImage src = (BufferedImage) frame;
			BufferedImage bilevel = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
			java.awt.Graphics2D g = bilevel.createGraphics();
			// drawImage with a white background fills transparent pixels with white before the
			// binary image reduces each pixel to black or white.
			g.drawImage(src, 0, 0, java.awt.Color.WHITE, null);
			g.dispose();
			frame = bilevel;
		}

		if (pic.getProperties().size() > 0 && frame instanceof BufferedImage) {
			ColorModel colorModel = ((BufferedImage)frame).getColorModel();
			WritableRaster raster = ((BufferedImage)frame).getRaster();
			boolean isAlphaPremultiplied = ((BufferedImage)frame).isAlphaPremultiplied();
			// The new image shares the color model and raster of the old one, so no pixels are
			// copied, and it only adds the properties.
			frame = new BufferedImage(colorModel, raster, isAlphaPremultiplied, pic.getProperties());
		}
		// Metadata read by another codec does not fit this writer, so only a built-in writer gets
		// it; an ImageIO writer gets the resolution of the frame.
		Object metadata = pic.getNativeMetadata();
		IIOMetadata frameMetadata = isBuiltIn(this.writer)
				? (metadata instanceof IIOMetadata ? (IIOMetadata) metadata : null)
				: resolutionMetadata(frame, pic);
		return createIIOImage(frame, thumbnails, frameMetadata);
	}

	/**
	 * The writer's default metadata for the frame with the "dpiX" and "dpiY" properties merged in
	 * as the pixel size of the standard tree; null when the frame has no resolution or the writer
	 * takes none.
	 */
	private IIOMetadata resolutionMetadata(Image frame, PlainImage pic)
	{
		// Both properties must be positive numbers, and the frame must be a BufferedImage.
		Object dpiX = pic.getProperty("dpiX"), dpiY = pic.getProperty("dpiY");
		if (!(dpiX instanceof Number) || !(dpiY instanceof Number) || !(frame instanceof BufferedImage))
			return null;
		float x = ((Number) dpiX).floatValue(), y = ((Number) dpiY).floatValue();
		if (x <= 0 || y <= 0)
			return null;
		try {
			// The default metadata is built for the frame's own type, with the same write
			// parameters that will be used for writing.
			IIOMetadata md = this.writer.getDefaultImageMetadata(new javax.imageio.ImageTypeSpecifier((BufferedImage) frame), writeParam(pic));
			if (md == null || md.isReadOnly())
				return null;
			// The PNG and JPEG plugins take the resolution from their own trees (their standard
			// pixel size is read back inverted).
			if ("javax_imageio_png_1.0".equals(md.getNativeMetadataFormatName())) {
				javax.imageio.metadata.IIOMetadataNode phys = new javax.imageio.metadata.IIOMetadataNode("pHYs");
				// pHYs counts pixels per metre: 96 dpi gives 96 / 0.0254 = 3779.5, written as
				// 3780.
				phys.setAttribute("pixelsPerUnitXAxis", Integer.toString(Math.round(x / 0.0254f)));
				phys.setAttribute("pixelsPerUnitYAxis", Integer.toString(Math.round(y / 0.0254f)));
				phys.setAttribute("unitSpecifier", "meter");
				javax.imageio.metadata.IIOMetadataNode png = new javax.imageio.metadata.IIOMetadataNode("javax_imageio_png_1.0");
				png.appendChild(phys);
				md.mergeTree("javax_imageio_png_1.0", png);
				return md;
			}
			if ("javax_imageio_jpeg_image_1.0".equals(md.getNativeMetadataFormatName())) {
				org.w3c.dom.Node tree = md.getAsTree("javax_imageio_jpeg_image_1.0");
				org.w3c.dom.NodeList jfif = ((org.w3c.dom.Element) tree).getElementsByTagName("app0JFIF");
				if (jfif.getLength() == 0)
					return null;
				org.w3c.dom.Element app0 = (org.w3c.dom.Element) jfif.item(0);
				// Unit 1 stores the densities as dots per inch, rounded to whole numbers; metadata
				// without a JFIF node returns null instead.
				app0.setAttribute("resUnits", "1");
				app0.setAttribute("Xdensity", Integer.toString(Math.round(x)));
				app0.setAttribute("Ydensity", Integer.toString(Math.round(y)));
				md.setFromTree("javax_imageio_jpeg_image_1.0", tree);
				return md;
			}
			if (!md.isStandardMetadataFormatSupported())
				return null;
			javax.imageio.metadata.IIOMetadataNode h = new javax.imageio.metadata.IIOMetadataNode("HorizontalPixelSize");
			// The standard tree takes millimetres per pixel: 96 dpi gives 25.4 / 96, about 0.2646.
			h.setAttribute("value", Float.toString(25.4f / x));
			javax.imageio.metadata.IIOMetadataNode v = new javax.imageio.metadata.IIOMetadataNode("VerticalPixelSize");
			v.setAttribute("value", Float.toString(25.4f / y));
			javax.imageio.metadata.IIOMetadataNode dim = new javax.imageio.metadata.IIOMetadataNode("Dimension");
			dim.appendChild(h);
			dim.appendChild(v);
			javax.imageio.metadata.IIOMetadataNode root = new javax.imageio.metadata.IIOMetadataNode("javax_imageio_1.0");
			root.appendChild(dim);
			md.mergeTree("javax_imageio_1.0", root);
			return md;
		}
		catch (javax.imageio.metadata.IIOInvalidTreeException | RuntimeException ex) {
			// A rejected tree or any runtime failure yields null, and the frame is then written
			// without metadata of its own.
			return null;
		}
	}

	/**
	 * Thumbnails are copied into a list, and a null array stays null; any frame other than a
	 * BufferedImage is refused with UnsupportedOperationException.
	 */
	private static IIOImage createIIOImage(Image frame, Image[] thumbnails, IIOMetadata metadata)
	{
		ArrayList thumbnailList = null;
		if (thumbnails != null) {
			thumbnailList = new ArrayList(thumbnails.length);
			for (int i = 0; i < thumbnails.length; i++) {
				thumbnailList.add(thumbnails[i]);
			}
		}

		IIOImage rv;
		if ((frame instanceof BufferedImage)) {
			rv = new IIOImage((BufferedImage)frame, thumbnailList, metadata);
		}
		else
		{
			throw new UnsupportedOperationException("Only raster formats are supported");
		}

		return rv;
	}

	/**
	 * Checked I/O errors become the library IOException; a missing input fails before the reader
	 * is asked.
	 */
	private IIOMetadata getFrameMetadata(int index)
	{
		if (this.input == null)
			throw new RuntimeException("Input stream not specified");
		try
		{
			return this.reader.getImageMetadata(index);
		}
		catch (java.io.IOException e1) {
			throw new IOException(e1.getMessage(), e1);
		}
	}

	public final ImageFormat getImageFormat()
	{
		return this.format;
	}

	@Override
	public final void dispose()
	{
		// Only the codec objects are released; the stream in input is not closed here, and format
		// keeps its value.
		if (this.reader != null) {
			this.reader.dispose();
			setReader((ImageReader) null);
		}
		if (this.writer != null) {
			this.writer.dispose();
			setWriter((ImageWriter) null);
		}
	}

	/**
	 * The narrowing cast keeps the low eight bits, so 255 becomes -1 and 137 becomes -119, as the
	 * detectReader tests expect.
	 */
	private static byte[] toBytes(int[] values, Object unused)
	{
		byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++)
			bytes[i] = (byte) values[i];
		return bytes;
	}

	/**
	 * Returns null for EMF, WMF and unknown guids, and whenever newCodec cannot create the class.
	 */
	private static ImageReader newReader(Guid guid)
	{
		if (ImageCodec.bmpGuid.equals(guid))
			return (ImageReader) newCodec("bmp.BmpImageReader", ImageReaderSpi.class);
		if (ImageCodec.pngGuid.equals(guid))
			return (ImageReader) newCodec("png.pngj.PngjImageReader", ImageReaderSpi.class);
		if (ImageCodec.jpegGuid.equals(guid))
			return (ImageReader) newCodec("jpeg.JpegImageReader", ImageReaderSpi.class);
		if (ImageCodec.gifGuid.equals(guid))
			return (ImageReader) newCodec("gif.GifImageReader", ImageReaderSpi.class);
		if (ImageCodec.tiffGuid.equals(guid))
			return (ImageReader) newCodec("tiff.TiffImageReader", ImageReaderSpi.class);
		if (ImageCodec.iconGuid.equals(guid))
			return (ImageReader) newCodec("ico.IcoImageReader", ImageReaderSpi.class);
		return null;
	}

	/**
	 * There is no entry for TIFF, EMF or WMF, so these always use ImageIO writers.
	 */
	private static ImageWriter newWriter(Guid guid)
	{
		if (ImageCodec.bmpGuid.equals(guid))
			return (ImageWriter) newCodec("bmp.BmpImageWriter", ImageWriterSpi.class);
		if (ImageCodec.pngGuid.equals(guid))
			return (ImageWriter) newCodec("png.imaging.AsposePngImageWriter", ImageWriterSpi.class);
		if (ImageCodec.jpegGuid.equals(guid))
			return (ImageWriter) newCodec("jpeg.imaging201901.AsposeJpegImageWriter", ImageWriterSpi.class);
		if (ImageCodec.gifGuid.equals(guid))
			return (ImageWriter) newCodec("gif.GifImageWriter", ImageWriterSpi.class);
		if (ImageCodec.iconGuid.equals(guid)) {
			return (ImageWriter) newCodec("ico.IcoImageWriter", ImageWriterSpi.class);
		}
		return null;
	}

	/**
	 * The package of the built-in codecs; each is an ImageIO reader or writer taking its
	 * provider (here null) in its constructor.
	 */
	private static final String CODECS_PACKAGE = "com.aspose.ms.core.System.Drawing.imagecodecs.";

	/**
	 * Creates a built-in codec by name, or null when it is not part of the build (the ImageIO
	 * codec of the format is used then).
	 */
	private static Object newCodec(String name, Class<?> spiType)
	{
		try {
			return Class.forName(CODECS_PACKAGE + name).getConstructor(spiType).newInstance(new Object[] { null });
		}
		catch (ReflectiveOperationException | LinkageError | RuntimeException e1) {
			return null;
		}
	}

	/**
	 * Default resolution of a format; readPlainImage multiplies both values by scale.
	 */
	static final class DpiInfo
	{
		public int dpiX;
		public int dpiY;
		public float scale;

		private DpiInfo(int x, int y, float s)
		{
			this.dpiX = x;
			this.dpiY = y;
			this.scale = s;
		}
	}

	/**
	 * descriptions holds the reader name at index 0 and the writer name at index 1; formatNames is
	 * joined with ";" into the format description.
	 */
	static final class CodecDescriptor
	{
		String[] descriptions;

		int version;

		String[] extensions;

		String[] formatNames;

		private CodecDescriptor(String[] descr, int ver, String[] ext, String[] fmts, String[] mimes)
		{
			this.descriptions = descr;
			this.version = ver;
			this.extensions = ext;
			this.formatNames = fmts;
		}
	}

	/**
	 * Describes the first ImageIO reader or writer registered for each MIME key of mimeToGuid;
	 * subclasses choose the direction through getIterator and getProvider.
	 */
	abstract static class ProviderBase
	{
		protected abstract Iterator getIterator(String paramString);

		protected abstract ImageReaderWriterSpi getProvider(Iterator paramIterator);

		private ImageCodecInfo buildCodecInfo(Guid guid, Guid apiGuid, String mime)
		{
			ImageCodecInfo ici = new ImageCodecInfo();

			ici.setClsid(guid);
			ici.setFormatID(apiGuid);
			ici.setMimeType(mime);

			Iterator iter;
			try {
				// Only the first MIME type of the key is queried, and a failing lookup drops the
				// entry.
				iter = getIterator(mime.split(", ")[0]);
			}
			catch (RuntimeException e1) {
				return null;
			}
			// Without a provider the info keeps a null extension, and getCodecInfos then leaves it
			// out.
			if (iter.hasNext()) {
				ImageReaderWriterSpi provider = getProvider(iter);

				ici.setCodecName(provider.getDescription(Locale.getDefault()));

				for (String ext : provider.getFileSuffixes()) {
					if (ici.getFilenameExtension() != null) {
						ici.setFilenameExtension(ici.getFilenameExtension() + ";*." + ext);
					}
					else {
						ici.setFilenameExtension("*." + ext);
					}
				}
				ici.setFlags(65540);

				// A provider can be both reader and writer in type, and then both flags are added.
				if ((provider instanceof ImageReaderSpi)) {
					ici.setFlags(ici.getFlags() | 2);
				}
				if ((provider instanceof ImageWriterSpi)) {
					ici.setFlags(ici.getFlags() | 1);
				}

				Ref<byte[][]> mask = new Ref(null);
				Ref<byte[][]> signature = new Ref(null);

				ImageCodec.getSignatures(ImageCodec.toImageFormat(guid), mask, signature);

				ici.setSignatureMasks(mask.value);
				ici.setSignaturePatterns(signature.value);

				ici.setFormatDescription(String.join(";", provider.getFormatNames()));
				try
				{
					// The provider's version text is parsed and truncated, so "1.0" gives 1; text
					// that cannot be parsed gives 1.
					ici.setVersion((int)Double.parseDouble( provider.getVersion() ));
				} catch (RuntimeException e) {
					ici.setVersion(1);
				}
			}

			return ici;
		}

		/**
		 * Keyed by codec guid; the wmf guid is visited under two keys, and a later usable entry
		 * replaces an earlier one.
		 */
		final HashMap getCodecInfos()
		{
			HashMap map = new HashMap(10);

			ImageCodecInfo encoder;
			for (Map.Entry<String, Guid> keyValue : ImageCodec.mimeToGuid.entrySet())
			{
				Guid guid = keyValue.getValue();
				// The format id stored in the info is the ImageFormat guid, not the codec guid.
				Guid apiGuid = ImageCodec.toImageFormat(guid.copy()).getGuid();
				if ((encoder = buildCodecInfo(guid, apiGuid, keyValue.getKey())) != null && encoder.getFilenameExtension() != null) {

					map.put(guid.copy(), encoder);
				}
			}

			return map;
		}
	}

	static final class ReaderProvider extends ImageCodec.ProviderBase
	{
		private ReaderProvider() {
		}

		@Override
		protected final Iterator getIterator(String mime)
		{
			return ImageIO.getImageReadersByMIMEType(mime);
		}

		@Override
		protected final ImageReaderWriterSpi getProvider(Iterator iterator)
		{
			// Takes the provider of the first reader the iterator yields.
			return ((ImageReader)iterator.next()).getOriginatingProvider();
		}
	}

	static final class WriterProvider extends ImageCodec.ProviderBase
	{
		private WriterProvider() {
		}

		@Override
		protected final Iterator getIterator(String mime)
		{
			return ImageIO.getImageWritersByMIMEType(mime);
		}

		@Override
		protected final ImageReaderWriterSpi getProvider(Iterator iterator)
		{
			// Takes the provider of the first writer the iterator yields.
			return ((ImageWriter)iterator.next()).getOriginatingProvider();
		}
	}

	static {
		// Each mask row has the same length as its signature row; mask bytes of 255 mark positions
		// that are compared, and values over 127 become negative bytes through toBytes.
		bmpHeaderSignature = new byte[][] {
			toBytes(new int[] { 66, 77 }, null) };

		bmpHeaderMask = new byte[][] {
			toBytes(new int[] { 255, 255 }, null) };

		jpegHeaderSignature = new byte[][] {
			toBytes( new int[]{255, 216 }, null) };

		jpegHeaderMask = new byte[][] {
			toBytes( new int[]{255, 255 }, null) };

		pngSignature = new byte[][]{
			toBytes(new int[]{137, 80, 78, 71, 13, 10, 26, 10 }, null) };

		pngMask = new byte[][]{
			toBytes(new int[]{255, 255, 255, 255, 255, 255, 255, 255 }, null) };

		gifSignatures = new byte[][]{
			toBytes(new int[]{71, 73, 70, 56, 57, 97 }, null),
			toBytes(new int[]{71, 73, 70, 56, 55, 97 }, null) };

		gifMasks = new byte[][]{
			toBytes(new int[]{255, 255, 255, 255, 255, 255 }, null),
			toBytes(new int[]{255, 255, 255, 255, 255, 255 }, null) };

		iconSignature = new byte[][]{
			toBytes(new int[]{0, 0, 1, 0 }, null) };

		iconMask = new byte[][]{
			toBytes(new int[]{255, 255, 255, 255 }, null) };

		tiffSignatures = new byte[][]{
			toBytes(new int[]{73, 73 }, null),
			toBytes(new int[]{77, 77 }, null) };

		tiffMasks = new byte[][]{
			toBytes(new int[]{255, 255 }, null),
			toBytes(new int[]{255, 255 }, null) };

		wmfSignature = new byte[][]{
			toBytes(new int[]{215, 205, 198, 154 }, null) };

		wmfMask = new byte[][]{
			toBytes(new int[]{255, 255, 255, 255 }, null) };

		// The mask is zero except for its last four bytes, so only bytes 40 to 43 of the header
		// are compared.
		emfSignature = new byte[][]{
			toBytes(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 32, 69, 77, 70 }, null) };

		emfMask = new byte[][]{
			toBytes(new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 255, 255, 255, 255 }, null) };

		// Six entries, one for each guid that has a built-in reader; createCodecInfo depends on an
		// entry existing whenever newReader or newWriter succeeds.
		ImageCodec.descriptors = new HashMap<>(6);

		// Both caches start empty, so the first getDecoders or getEncoders call builds them.
		ImageCodec.decoderInfoCache = null;
		ImageCodec.encoderInfoCache = null;

		ImageCodec.descriptors.put(ImageCodec.bmpGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso BMP image reader", "Contoso BMP image writer" },
			1, new String[]{"bmp" }, new String[]{"bmp", "BMP" }, new String[]{"image/bmp" }));

		ImageCodec.descriptors.put(ImageCodec.pngGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso PNG image reader", "Contoso PNG image writer" },
			1, new String[]{"png" }, new String[]{"png", "PNG" }, new String[]{"image/png", "image/x-png" }));

		ImageCodec.descriptors.put(ImageCodec.jpegGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso JPEG image reader", "Contoso JPEG image writer" },
			1, new String[]{"jpg", "jpeg" }, new String[]{"JPEG", "jpeg", "JPG", "jpg" }, new String[]{"image/jpeg", "image/jpg" }));

		ImageCodec.descriptors.put(ImageCodec.gifGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso GIF image reader", "Contoso GIF image writer" },
			1, new String[]{"gif" }, new String[]{"gif", "GIF" }, new String[]{"image/gif" }));

		ImageCodec.descriptors.put(ImageCodec.tiffGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso TIFF image reader", "Contoso TIFF image writer" },
			1, new String[]{"tif", "tiff" }, new String[]{"tif", "TIF", "tiff", "TIFF" }, new String[]{"image/tiff" }));

		ImageCodec.descriptors.put(ImageCodec.iconGuid, new ImageCodec.CodecDescriptor(
			new String[]{"Contoso ICON image reader", "Contoso ICON image writer" },
			1, new String[]{"ico" }, new String[]{"ico", "ICO" }, new String[]{"image/vnd.microsoft.icon, image/x-icon" }));
	}
}
