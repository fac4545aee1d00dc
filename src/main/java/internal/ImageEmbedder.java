/*
 * Writes one image from the inserter's registry as a PDF image XObject. It opens an object, writes
 * the dictionary keys, then writes the stream bytes. Raw frames are deflated directly, with CCITT,
 * indexed or device color keys chosen from the frame's own values. GIF and PNG sources are first
 * loaded into sourceStream. GIF LZW codes are repacked into pixelBuffer. PNG chunks are parsed for
 * color and transparency data, and the IDAT bytes are either passed through with a predictor or
 * inflated, unfiltered and repacked by decodePass and unpackRow into imageData and alphaData. A
 * separate soft-mask object follows when the PNG has alpha. embed never resets the per-image
 * fields, so their values carry over between calls on one instance.
 */
package internal;

import aspose.pdf.Pdf;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.IOException;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.text.format.HexFormatter;

final class ImageEmbedder {
	/**
	 * Decoding gamma. A value of 1.0 together with no chromaticity lets colorSpaceName fall back
	 * to a device space.
	 */
	private float gamma = 1.0F;
	/**
	 * Set by sRGB, by gAMA when still unset, and by cHRM when all eight values are non-zero. When
	 * set, colorSpaceName writes the CalRGB matrix.
	 */
	private boolean hasChromaticity = false;
	/**
	 * Uses the en-US number format so numbers written into the PDF use '.' as the decimal
	 * separator whatever the default locale is.
	 */
	private NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();
	/**
	 * CIE xy coordinates of the white point and the three primaries, as plain fractions (the PNG
	 * integers divided by 100000).
	 */
	private float whitePointX;
	private float whitePointY;
	private float redX;
	private float redY;
	private float greenX;
	private float greenY;
	private float blueX;
	private float blueY;
	/**
	 * Name written after /Intent. It stays null unless an sRGB chunk carries a byte from 0 to 3.
	 */
	private String renderingIntent;
	/**
	 * Indexed by the sRGB rendering-intent byte, so the order must stay as listed for bytes 0 to
	 * 3.
	 */
	private String[] intentNames = new String[] { "Perceptual", "RelativeColorimetric", "Saturation", "AbsoluteColorimetric" };

	//PNG fields
	private int colorType = 0;
	/**
	 * A value of 1 means Adam7 interlacing, which forces repacking through seven decodePass calls.
	 */
	private int interlaceMethod;
	private int bitDepth;
	/**
	 * Byte distance to the matching byte of the pixel on the left, used by the Sub, Average and
	 * Paeth filters. It is at least 1, even for sub-byte depths.
	 */
	private int bytesPerPixel;
	private int width;
	private int height;
	/**
	 * Color samples after repacking at 8 bits or less per sample, with alpha removed. It stays
	 * null when the PNG data is passed through.
	 */
	private byte[] imageData;
	/**
	 * One alpha byte per pixel, width * height bytes, allocated only when hasAlpha is set.
	 */
	private byte[] alphaData;
	/**
	 * Inflating reader over pixelBuffer that decodePass reads row by row.
	 */
	private p dataStream;
	private p sourceStream = null;
	/**
	 * Receives either the repacked GIF codes or the concatenated PNG IDAT bytes. Its contents
	 * become the stream when nothing is decoded.
	 */
	private m pixelBuffer = new m();
	/**
	 * Samples per PNG pixel including alpha, taken from the color type. It sets the row size and
	 * the sample stride in unpackRow.
	 */
	private int samplesPerPixel;

	private boolean hasAlpha = false;
	/**
	 * Per-index alpha from a palette image's tRNS chunk, at most 256 entries.
	 */
	private byte[] transparency;
	/**
	 * Decoded color image built from imageData. When it is non-null, its data is deflated instead
	 * of the raw buffer.
	 */
	private FrameData decodedImage;
	private int alphaObjectId = -1; //ID of the object with alpha in transparent images
	private FrameData alphaImage;
	//set when a chunk makes the device color space be used
	private boolean hasSrgb = false;

	/**
	 * Returns true only when it has written and ended both the image object and its soft-mask
	 * object. On a false return the image stream has been opened and its bytes written, but
	 * endStream and endObject are left to the caller. Format errors close sourceStream and throw
	 * IllegalStateException, and an IOException is rethrown as one.
	 */
	final boolean embed(PdfImageInserter inserter, int index) {
		// Mode 4 makes the inserter flush pending output before a new object is started.
		if (inserter.getMode() == 4) {
			inserter.flushPending();
		}

		ImageResource resource = inserter.getImageRegistry().images[index];
		// The XObject name is Img plus the registry index, so index 3 gives /Img3.
		String imageName = "Img" + Int32Extensions.toString(index);

		resource.objectId = inserter.addObject(1, 0);

		// The encryptor is keyed to the new object, generation 0, before any string or stream
		// bytes of it are encrypted.
		if (inserter.getEncryptor() != null) {
			inserter.getEncryptor().setObjectId(inserter.getCurrentObject().number, 0);
		}

		inserter.beginDictionary();

		//image header
		inserter.write("/Type /XObject\n");
		inserter.write("/Subtype /Image\n");

		inserter.write("/Width ");
		inserter.write(HexFormatter.format(null, (int) resource.width, numberFormat));
		inserter.write("\n");

		inserter.write("/Height ");
		inserter.write(HexFormatter.format(null, (int) resource.height, numberFormat));
		inserter.write("\n");

		inserter.write("/Name /");
		inserter.write(imageName);
		inserter.write("\n");

		inserter.write("/Filter/FlateDecode\n");

		FrameData frame;
		// The assignment inside the condition is what initialises frame for the rest of the
		// method.
		if ((frame = resource.frame).isInterpolated()) {
			inserter.write("/Interpolate true\n");
		}

		byte[] imageBytes;
		try {
			// Raw frames already hold sample bytes. Their keys come from the frame's own values,
			// and the data is deflated at level 9 here, returning before any source is read.
			if (frame.isRaw()) {
				int flags = frame.getColorFlags();

				int[] maskValues;
				// A color-key mask array is written only for non-mask frames. Each value is
				// followed by a space, so the values 1, 2, 3 give /Mask [1 2 3 ].
				if ((maskValues = frame.getMaskColors()) != null && !frame.isMask()) {
					String maskText = "[";
					for (int maskIndex = 0; maskIndex < h_2.a(maskValues).e(); maskIndex++) {
						maskText += String.valueOf(maskValues[maskIndex]) + " ";
					}
					maskText += "]";
					inserter.write("/Mask " + maskText + "\n");
				}

				byte[] rawData = frame.getData();

				int codeValue;
				// A bit value above 255 marks CCITT fax data, written as 1-bit gray. K is the
				// value minus 257: 257 gives K 0, which is left out as the default; 256 gives -1;
				// 258 gives 1.
				if ((codeValue = frame.getBitsPerComponent()) > 255) {
					if (!frame.isMask()) {
						inserter.write("/ColorSpace /DeviceGray\n");
					}
					inserter.write("/BitsPerComponent 1\n");
					inserter.write("/Filter /CCITTFaxDecode\n");

					int kValue = codeValue - 257;
					inserter.write("/DecodeParms <<");

					if (kValue != 0) {
						inserter.write("/K " + Int32Extensions.toString(kValue) + "\n");
					}
					// Each bit of the frame's color flags switches one CCITT decode parameter: 1
					// sets BlackIs1, 2 sets EncodedByteAlign, 4 sets EndOfLine, and 8 sets
					// EndOfBlock to false.
					if ((flags & 0x01) != 0) {
						inserter.write("/BlackIs1 true\n");
					}
					if ((flags & 0x02) != 0) {
						inserter.write("/EncodedByteAlign true\n");
					}
					if ((flags & 0x04) != 0) {
						inserter.write("/EndOfLine true\n");
					}
					if ((flags & 0x08) != 0) {
						inserter.write("/EndOfBlock false\n");
					}

					inserter.write("/Columns ");
					inserter.write(HexFormatter.format(null, (int) resource.width, numberFormat));
					inserter.write("\n");

					inserter.write("/Rows ");
					inserter.write(HexFormatter.format(null, (int) resource.height, numberFormat));
					inserter.write("\n");

					inserter.write(">>\n");
				} else {
					if (!frame.isMask()) {
						// The palette goes inline as the string of an /Indexed space. It is
						// encrypted first, then passed through PaletteEncoder, and the result is
						// copied straight to the writer.
						if (frame.getPalette() != null) {
							inserter.write("/ColorSpace [/Indexed /DeviceRGB ");
							inserter.write(Int32Extensions.toString(h_2.a(frame.getPalette().data).e() / 3 - 1));
							inserter.write(" (");
							byte[] paletteBytes = frame.getPalette().data;
							if (inserter.getEncryptor() != null) {
								inserter.getEncryptor().reset();
								inserter.getEncryptor().encrypt(paletteBytes);
							}

							ColorPalette2 palette2 = PaletteEncoder.encode(paletteBytes);
							inserter.getWriter().output.write(palette2.getBytes());
							inserter.write(")]\n");
						} else {
							// Without a palette, the color flags give the component count: 1 is
							// gray, 3 is RGB, and any other value is written as CMYK.
							switch (flags) {
								case 1:
									inserter.write("/ColorSpace /DeviceGray\n");
									break;
								case 3:
									inserter.write("/ColorSpace /DeviceRGB\n");
									break;
								default:
									inserter.write("/ColorSpace /DeviceCMYK\n");
									break;
							}
						}
					}

					inserter.write("/BitsPerComponent ");
					inserter.write(Int32Extensions.toString(codeValue));
					inserter.write("\n");
				}

				if (frame.isMask()) {
					inserter.write("/ImageMask true\n");
				}

				//compressed image data
				byte[] compressed = ZlibCompressor.compress(rawData, 9);

				// Length is taken from the compressed bytes, measured before they are encrypted.
				inserter.write("/Length ");
				inserter.write(HexFormatter.format(null, h_2.a(compressed).e(), numberFormat));
				inserter.write("\n");

				inserter.endDictionary();
				inserter.beginStream();

				if (inserter.getEncryptor() != null) {
					inserter.getEncryptor().reset();
					inserter.getEncryptor().encrypt(compressed);
				}

				inserter.getWriter().output.write(compressed);

				// Returns with the stream still open; the caller ends it.
				return false;
			}

			String sourceName;

			// With no bytes in the frame, the stream returned for the frame's source text is
			// copied into sourceStream. A seekable stream is copied in one read; any other is
			// copied one byte at a time until -1. sourceName then labels every error message.
			if (frame.getData() == null) {
				p fileStream;
				if ((fileStream = JavaNet.a(frame.getSource().toString(), Pdf.getTimeOutOfFileWebRequest())).canSeek()) {
					// toIntExact throws ArithmeticException for a length above Integer.MAX_VALUE
					// instead of truncating it.
					byte[] fileBytes = new byte[Math.toIntExact(fileStream.getLength())];
					fileStream.setPosition(0L);
					fileStream.read(fileBytes, 0, (int) fileStream.getLength());
					sourceStream = new m(fileBytes);
				} else {
					sourceStream = new m();
					//copy byte by byte
					int value = fileStream.readByte();
					while (value != -1) {
						sourceStream.writeByte((byte)value);
						value = fileStream.readByte();
					}
					sourceStream.setPosition(0L);
				}
				sourceName = frame.getSource().toString();
				fileStream.close();
			} else {
				sourceStream = new m(frame.getData());
				sourceName = "Byte array";
			}

			int packedFlags = 0;

			switch (frame.getFormat()) {
				case 31: { // GIF

					//Check for GIF
					if (sourceStream.readByte() != 71 || sourceStream.readByte() != 73 ||
							sourceStream.readByte() != 70) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a GIF-file (GIF header not found).");
					}

					// The GIF code stream stays compressed. EarlyChange 0 tells the reader to
					// widen codes one code later than its default.
					inserter.write("/Filter /LZWDecode\n");
					inserter.write("/DecodeParms <</EarlyChange 0\n>>\n");

					//skip version and screen size, the last byte read holds the packed flags
					for (int skipIndex = 0; skipIndex < 8; skipIndex++) {
						packedFlags = sourceStream.readByte();
					}

					if ((packedFlags & 0x80) == 0) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file (there is no global color table present).");
					}

					// The low three flag bits n give a table of 2^(n+1) entries: n = 7 gives 256
					// entries and n = 0 gives 2.
					int colorCount = 1 << ((packedFlags & 0x07) + 1);

					// background color
					sourceStream.readByte();
					// pixel aspect ratio
					sourceStream.readByte();

					// /Indexed takes the highest index, which is colorCount - 1.
					inserter.write(StringExtensions.concat("/ColorSpace [/Indexed /DeviceRGB ", Int32Extensions.toString(colorCount - 1)) + " (");

					//read color table
					byte[] palette = new byte[3 * colorCount];
					int paletteOffset = 0;
					for (int entry = 0; entry < colorCount; entry++) {
						for (int channel = 0; channel < 3; channel++) {
							palette[paletteOffset++] = (byte) sourceStream.readByte();
						}
					}

					if (inserter.getEncryptor() != null) {
						inserter.getEncryptor().reset();
						inserter.getEncryptor().encrypt(palette);
					}

					m escapeStream = new m();

					// Backslash and both parentheses are escaped because the palette sits inside a
					// PDF literal string. Escaping runs after encryption, on the bytes actually
					// written.
					for (int entry = 0; entry < 3 * colorCount; ++entry) {
						byte value;
						if (((value = palette[entry]) == '\\') || (value == '(') || (value == ')')) {
							escapeStream.writeByte((byte) '\\');
						}
						escapeStream.writeByte(value);
					}
					escapeStream.setPosition(0L);

					byte[] escapedBytes = escapeStream.b();
					inserter.getWriter().output.write(escapedBytes);
					escapeStream.close();

					inserter.write(")]\n");
					inserter.write("/BitsPerComponent 8\n");

					// Beginning of the part describing one image of GIF
					if (sourceStream.readByte() != 0x2c) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file (the image separator '0x2c' is not found after reading the color table).");
					}

					// we don't care about left, top, width and height
					for (int skip = 0; skip < 8; skip++) {
						sourceStream.readByte();
					}

					// In the descriptor's flag byte, 0x80 marks a local color table and 0x40 marks
					// interlacing. Either one is refused.
					if ((sourceStream.readByte() & 0xc0) > 0) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file (interlaced gifs or gifs using local color table can't be inserted).");
					}

					/*
					 * The GIF LZW codes (least significant bit first) are repacked here into the
					 * most significant bit first order LZWDecode expects.
					 * Only an initial LZW code size of 8 is supported.
					 */

					if (sourceStream.readByte() != 8) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file (initial LZW code not supported).");
					}

					// spare buffers up to 24 input bits, least significant first, and bitPos is
					// the offset of the next code within its low byte. outBits collects output
					// most significant first in a 24-bit window whose next free top bit is
					// outBitCount. bytesConsumed and bytesWritten count the input and output bytes
					// to detect the end.
					int codeSize = 9;
					int nextCode = 257; // 256 is a clear, 257 an end code 
					int outBits = 0;
					int bitPos = 0;
					int outBitCount = 23;
					int spare = 0;
					int bytesConsumed = 0;
					int bytesWritten = 0;

					// size of the first data sub-block
					int blockRemaining;
					// Up to three bytes of the first sub-block preload spare. A zero-length first
					// block means there is no pixel data.
					if ((blockRemaining = sourceStream.readByte()) > 0) {
						blockRemaining--;
						bytesConsumed++;
						spare = sourceStream.readByte();
						if (blockRemaining > 0) {
							blockRemaining--;
							bytesConsumed++;
							spare += sourceStream.readByte() << 8;
							if (blockRemaining > 0) {
								blockRemaining--;
								bytesConsumed++;
								spare += sourceStream.readByte() << 16;
							}
						}
					} else {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file. (no image data found).");
					}

					// Repacking continues while more bytes have been read than written, and stops
					// early at the end code 257.
					while (bytesConsumed > bytesWritten) {
						// increase string count
						nextCode++;

						// grab the next code from spare
						int buff = (spare >> bitPos) & ((1 << codeSize) - 1);

						int skipCount = (bitPos + codeSize) / 8;

						// set bitPos correctly 
						bitPos = (bitPos + codeSize) % 8;

						// see if we need to update spare
						while (skipCount > 0) {
							skipCount--;
							spare >>= 8;

							// read a new byte
							if (blockRemaining <= 0) {
								if ((blockRemaining = sourceStream.readByte()) > 0) {
									blockRemaining--;
									bytesConsumed++;
									spare += sourceStream.readByte() << 16;
								}
							} else {
								blockRemaining--;
								bytesConsumed++;
								spare += sourceStream.readByte() << 16;
							}
						}

						// The code is placed so its top bit sits at outBitCount. The first 9-bit
						// code fills bits 15 to 23, leaving outBitCount at 14, so one byte (bits
						// 16 to 23) is emitted and the rest shifts up, giving outBitCount 22.
						outBits += buff << (outBitCount - codeSize + 1);
						outBitCount -= codeSize;

						while (outBitCount < 16) {
							pixelBuffer.writeByte((byte)(outBits >> 16));
							bytesWritten++;
							outBits = (outBits & 0xFFFF) << 8;
							outBitCount += 8;
						}

						// A clear code resets the width and the counter. Otherwise the width grows
						// when the counter reaches 2^codeSize, so codes become 10 bits once
						// nextCode is 512.
						if (buff == 256) {
							codeSize = 9;
							nextCode = 257;
						} else if (buff == 257) {
							break;
						}
						if (nextCode == (1 << codeSize)) {
							codeSize++;
						}
					}

					// Up to two input bytes may stay unmatched at the end; a larger gap is
					// reported as truncated data.
					if (bytesConsumed - bytesWritten > 2) {
						sourceStream.close();
						throw new IllegalStateException(sourceName + " is not a supported GIF-file (unexpected end of data block).");
					}

					break;
				}
				case 33: { // PNG
					// Every signature byte must match in order, and the first mismatch rejects the
					// file.
					for (int sig = 0; sig < h_2.a(PngChunkReader.SIGNATURE).e(); sig++) {
						if (PngChunkReader.SIGNATURE[sig] != sourceStream.readByte()) {
							sourceStream.close();
							throw new IllegalStateException(sourceName + " is not a PNG file.");
						}
					}

					// Each chunk is a length, a type, the data and a 4-byte CRC. Every branch must
					// consume exactly the data and the CRC, because reading resumes at the next
					// chunk header. IEND, or IDAT data shorter than its length, ends the loop.
					for (;;) {
						int length = PngChunkReader.readInt(sourceStream);
						String chunkType = PngChunkReader.readType(sourceStream);

						if (length < 0) {
							sourceStream.close();
							throw new IllegalStateException(sourceName + " is not a supported PNG file (invalid chunk length).");
						}

						if (StringExtensions.equals(PngChunkReader.IDAT, chunkType)) {
							int[] copied = {0};
							// IDAT data is appended unchanged to pixelBuffer, so several IDAT
							// chunks form one zlib stream. copied reports how many bytes actually
							// arrived.
							copyStream(sourceStream, pixelBuffer, length, copied);
							if (copied[0] >= length) {
								// CRC
								PngChunkReader.readInt(sourceStream);
								continue;
							}
						} else if (StringExtensions.equals(PngChunkReader.ICCP, chunkType)) {
							// An iCCP chunk is skipped, but it makes colorSpaceName choose
							// DeviceGray or DeviceRGB. Starting the count at -4 skips length + 4
							// bytes, covering the data and the CRC.
							hasSrgb = true;
							for (int skip = -4; skip < length; skip++) {
								sourceStream.readByte();
							}
							continue;
						} else if (StringExtensions.equals(PngChunkReader.TRNS, chunkType) && !frame.isMask()) {
							// tRNS relies on the colorType read earlier from IHDR. Gray writes a
							// single-value color-key range [v v], RGB writes [r r g g b b], and
							// palette stores up to 256 alpha bytes. length is reduced by what was
							// read, so the skip below covers only the rest plus the CRC.
							switch (colorType) {
								case 0: {
									if (length >= 2) {
										length -= 2;
										int value = PngChunkReader.readShort(sourceStream);
										inserter.write(StringExtensions.concat("/Mask [", Int32Extensions.toString(value)) + (" " + Int32Extensions.toString(value) + "]\n"));
									}
									break;
								}
								case 2: {
									if (length >= 6) {
										length -= 6;
										int value1 = PngChunkReader.readShort(sourceStream);
										int value2 = PngChunkReader.readShort(sourceStream);
										int value3 = PngChunkReader.readShort(sourceStream);
										inserter.write(StringExtensions.concat("/Mask [", HexFormatter.format(null, value1, numberFormat)) + (" " + HexFormatter.format(null, value1, numberFormat) + " " + HexFormatter.format(null, value2, numberFormat) + " " + HexFormatter.format(null, value2, numberFormat) + " " + HexFormatter.format(null, value3, numberFormat) + " " + HexFormatter.format(null, value3, numberFormat) + "]\n"));
									}
									break;
								}
								case 3: {
									if (length > 256) {
										sourceStream.close();
										throw new IllegalStateException(sourceName + " is not a supported PNG file (invalid transparency chunk length).");
									}
									if (length > 0) {
										transparency = new byte[length];
										for (int entry = 0; entry < length; entry++) {
											transparency[entry] = (byte) sourceStream.readByte();
										}
										length = 0;
									}
									break;
								}
							}

							// Skips the unread rest of the chunk and its 4-byte CRC.
							FrameData.skip(sourceStream, length + 4);
							continue;
						} else if (StringExtensions.equals(PngChunkReader.PHYS, chunkType)) {
							// pixels per unit, x axis
							PngChunkReader.readInt(sourceStream);
							// pixels per unit, y axis
							PngChunkReader.readInt(sourceStream);
							// unit
							sourceStream.readByte();
							// CRC
							PngChunkReader.readInt(sourceStream);
							continue;
						} else if (StringExtensions.equals(PngChunkReader.IHDR, chunkType)) {
							// IHDR gives the size, bit depth, color type and interlace method.
							// /BitsPerComponent is written here, with 16 written as 8 because
							// repacking keeps only the high byte of each sample.
							width = PngChunkReader.readInt(sourceStream);
							height = PngChunkReader.readInt(sourceStream);
							if (width <= 0 || height <= 0) {
								sourceStream.close();
								throw new IllegalStateException(sourceName + " is not a supported PNG file (invalid image size).");
							}
							bitDepth = sourceStream.readByte();

							int bitDepthOut = bitDepth;
							if(bitDepth == 16) {
								bitDepthOut = 8;
							}
							inserter.write(StringExtensions.concat(new String[]{"/BitsPerComponent ", Int32Extensions.toString(bitDepthOut), "\n"}));

							colorType = sourceStream.readByte();
							// compression method
							sourceStream.readByte();
							// filter method
							sourceStream.readByte();
							interlaceMethod = sourceStream.readByte();
							// CRC
							PngChunkReader.readInt(sourceStream);
							continue;
						} else if (StringExtensions.equals(PngChunkReader.PLTE, chunkType)) {
							// Only palette images get an /Indexed space; a PLTE in other color
							// types is skipped. At most 256 entries are accepted, and the highest
							// index is length / 3 - 1, so 48 bytes give 15.
							if (colorType == 3) {
								if (length > 3 * 256) {
									sourceStream.close();
									throw new IllegalStateException(sourceName + " is not a supported PNG file (invalid palette chunk length).");
								}
								inserter.write(StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(StringExtensions.concat("/ColorSpace [/Indexed ", colorSpaceName()), " "), Int32Extensions.toString(length / 3 - 1)), "("));

								byte[] paletteBytes = new byte[length + 1];
								int paletteIndex = 0;
								while (length-- > 0) {
									paletteBytes[paletteIndex++] = (byte) sourceStream.readByte();
								}

								if (inserter.getEncryptor() != null) {
									inserter.getEncryptor().reset();
									inserter.getEncryptor().encrypt(paletteBytes);
								}

								m escapeStream = new m();

								// Besides backslash and parentheses, the control bytes newline,
								// return, backspace, tab and form feed are written as
								// two-character escapes such as backslash n.
								for (int idx = 0; idx < h_2.a(paletteBytes).e(); ++idx) {
									byte value;
									if (((value = paletteBytes[idx]) == '\\') ||
											(value == '(') ||
											(value == ')') ||
											(value == '\n') ||
											(value == '\r') ||
											(value == '\b') ||
											(value == '\t') ||
											(value == '\f')) {
										escapeStream.writeByte((byte) '\\');
									}
									if (value == '\n') {
										escapeStream.writeByte((byte) 'n');
									} else if (value == '\r') {
										escapeStream.writeByte((byte) 'r');
									} else if (value == '\b') {
										escapeStream.writeByte((byte) 'b');
									} else if (value == '\t') {
										escapeStream.writeByte((byte) 't');
									} else if (value == '\f') {
										escapeStream.writeByte((byte) 'f');
									} else {
										escapeStream.writeByte(value);
									}
								}
								escapeStream.setPosition(0L);
								byte[] escapedBytes = escapeStream.b();

								inserter.getWriter().output.write(escapedBytes);
								escapeStream.close();

								inserter.write(")]\n");
								// CRC
								PngChunkReader.readInt(sourceStream);
								continue;
							} else {
								//skip data for other color types
								FrameData.skip(sourceStream, length + 4);
								continue;
							}
						} else if (StringExtensions.equals(PngChunkReader.SRGB, chunkType)) {

							//find the rendering intent.
							int intent = sourceStream.readByte();
							// Intent bytes outside 0 to 3 leave renderingIntent unchanged.
							if (intent >= 0 && intent < intentNames.length) {
								renderingIntent = intentNames[intent];
							}

							//chromaticity is optional for sRGB.
							gamma = 2.2F;
							whitePointX = 0.3127F;
							whitePointY = 0.3290F;
							redX = 0.6400F;
							redY = 0.3300F;
							greenX = 0.3000F;
							greenY = 0.6000F;
							blueX = 0.1500F;
							blueY = 0.0600F;
							hasChromaticity = true;
							// CRC
							PngChunkReader.readInt(sourceStream);
							continue;
						} else if (StringExtensions.equals(PngChunkReader.GAMA, chunkType)) {
							int denominator;
							// gAMA stores the reciprocal gamma times 100000, so 45455 yields
							// 100000 / 45455, about 2.2. A zero value is ignored. Default
							// chromaticities are filled in only if none are set yet.
							if ((denominator = PngChunkReader.readInt(sourceStream)) != 0) {
								gamma = (100000.0f / (float)denominator);
								if (!hasChromaticity) {
									whitePointX = 0.3127F;
									whitePointY = 0.3290F;
									redX = 0.6400F;
									redY = 0.3300F;
									greenX = 0.3000F;
									greenY = 0.6000F;
									blueX = 0.1500F;
									blueY = 0.0600F;
									hasChromaticity = true;
								}
							}
							// CRC
							PngChunkReader.readInt(sourceStream);
							continue;
						} else if (StringExtensions.equals(PngChunkReader.CHRM, chunkType)) {
							// Each cHRM value is an integer scaled by 100000, so 31270 becomes
							// 0.3127. If any coordinate is nearly zero, hasChromaticity is cleared
							// and the CalRGB matrix is left out.
							whitePointX = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							whitePointY = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							redX = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							redY = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							greenX = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							greenY = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							blueX = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							blueY = (float) PngChunkReader.readInt(sourceStream) / 100000.0f;
							hasChromaticity = !(msMath.abs(whitePointX) < 0.0001f) && !(msMath.abs(whitePointY) < 0.0001f) && !(msMath.abs(redX) < 0.0001f) && !(msMath.abs(redY) < 0.0001f) && !(msMath.abs(greenX) < 0.0001f) && !(msMath.abs(greenY) < 0.0001f) && !(msMath.abs(blueX) < 0.0001f) && !(msMath.abs(blueY) < 0.0001f);
							// CRC
							PngChunkReader.readInt(sourceStream);
							continue;
						} else if (!StringExtensions.equals(PngChunkReader.IEND, chunkType)) {
							//skip data and CRC for other chunk types
							for (int skip = -4; skip < length; skip++) {
								sourceStream.readByte();
							}
							continue;
						}

						break;
					} //end chunk loop

					boolean repack;

					//palette processing
					int opaqueCount = 0; //color index with alpha=0 counter
					int opaqueIndex = 0; //the last such index (if we have only one 
					//fully transparent index we create "/Mask [index index]" for this index	

					if (transparency != null) {
						for (int idx = 0; idx < h_2.a(transparency).e(); idx++) {
							int alpha;
							if ((alpha = (transparency[idx] & 0xFF) & 0xFF) == 0) {
								opaqueCount++;
								opaqueIndex = idx;
							}
							if ((alpha != 0) && (alpha != 255)) {
								hasAlpha = true;
								break;
							}
						}
					}

					//alpha channel detection
					if ((colorType & 4) != 0) {
						hasAlpha = true;
					}

					//write out the color key mask
					if (!hasAlpha) {
						// With no partial alpha and exactly one fully transparent entry, a
						// color-key mask covers that entry: tRNS 255 0 255 gives /Mask[1 1]. Two
						// or more transparent entries get no mask here.
						if (opaqueCount == 1) {
							inserter.write(StringExtensions.concat(new Object[]{"/Mask", "[", Integer.valueOf(opaqueIndex), " ", Integer.valueOf(opaqueIndex), "]", "\n"}));
						}
					}

					// Pass-through is kept only for non-interlaced data of 8 bits or less without
					// alpha. Anything else is inflated and rebuilt.
					repack = (interlaceMethod == 1) || (bitDepth == 16) || ((colorType & 4) != 0) || hasAlpha;
					switch (colorType) {
						case 0: {
							samplesPerPixel = 1;
							break;
						}
						case 2: {
							samplesPerPixel = 3;
							break;
						}
						case 3: {
							samplesPerPixel = 1;
							break;
						}
						case 4: {
							samplesPerPixel = 2;
							break;
						}
						case 6: {
							samplesPerPixel = 4;
							break;
						}
					}

					if (repack) {
						int bitDepth1 = bitDepth;
						if (bitDepth1 == 16) {
							bitDepth1 = 8;
						}
						long size = -1;
						// bytesPerPixel is the filter distance: 2 per sample at 16 bits,
						// multiplied by 3 for RGB, or shifted by 1 or 2 for gray+alpha and RGBA,
						// so 16-bit RGBA gives 8. size counts output color bytes only, since alpha
						// goes to alphaData.
						bytesPerPixel = (bitDepth == 16) ? 2 : 1;
						switch (colorType) {
							case 0:
								// Rows are padded to whole bytes: 1-bit gray of width 10 needs (10
								// + 7) / 8 = 2 bytes per row.
								size = ((long) bitDepth1 * width + 7) / 8 * height;
								break;
							case 2:
								size = (long) width * 3 * height;
								bytesPerPixel *= 3;
								break;
							case 3:
								// A palette image keeps its own index bits. If it is neither
								// interlaced nor has alpha, size stays -1 and imageData is not
								// allocated.
								if (interlaceMethod == 1 || hasAlpha) {
									size = ((long) bitDepth1 * width + 7) / 8 * height;
								}
								bytesPerPixel = 1;
								break;
							case 4:
								size = (long) width * height;
								bytesPerPixel <<= 1;
								break;
							case 6:
								size = (long) width * 3 * height;
								bytesPerPixel <<= 2;
								break;
						}

						// Both buffers are indexed with int, so sizes above Integer.MAX_VALUE are
						// rejected before allocating.
						if (size > Integer.MAX_VALUE || (hasAlpha && (long) width * height > Integer.MAX_VALUE)) {
							sourceStream.close();
							throw new IllegalStateException(sourceName + " is not a supported PNG file (image size too large).");
						}
						if (size >= 0) {
							imageData = new byte[(int) size];
						}
						if (hasAlpha) {
							alphaData = new byte[width * height];
						}

						pixelBuffer.setPosition(0L);
						dataStream = new FlateReadStream(pixelBuffer, 1);
						// Interlaced data is read as the seven Adam7 passes, each given its start
						// column and row, its spacing and its pixel counts. Width 10 gives pass
						// one (10 + 7) / 8 = 2 columns and pass six 10 / 2 = 5.
						if (interlaceMethod != 1) {
							decodePass(0, 0, 1, 1, width, height);
						} else {
							decodePass(0, 0, 8, 8, (width + 7) / 8, (height + 7) / 8);
							decodePass(4, 0, 8, 8, (width + 3) / 8, (height + 7) / 8);
							decodePass(0, 4, 4, 8, (width + 3) / 4, (height + 3) / 8);
							decodePass(2, 0, 4, 4, (width + 1) / 4, (height + 3) / 4);
							decodePass(0, 2, 2, 4, (width + 1) / 2, (height + 1) / 4);
							decodePass(1, 0, 2, 2, width / 2, (height + 1) / 2);
							decodePass(0, 1, 1, 2, width, height / 2);
						}
					}

					// Palette images already got their /Indexed space from PLTE.
					if (colorType != 3) {
						inserter.write(StringExtensions.concat(new String[]{"/ColorSpace ", colorSpaceName()}));
					}
					if (renderingIntent != null) {
						inserter.write(StringExtensions.concat(new String[]{"/Intent/", renderingIntent, "\n"}));
					}

					// samples is the color component count without alpha, so RGBA's 4 becomes 3.
					int samples = samplesPerPixel;
					if ((colorType & 4) != 0) {
						samples--;
					}

					int depth = bitDepth;
					if (depth == 16) { //16 bit samples are written with 8 bits
						depth = 8;
					}

					if (imageData != null) {
						decodedImage = FrameData.create(width, height, samples, depth, imageData);
					}

					// The alpha image is attached as the color image's mask. An object number is
					// reserved now so that /SMask can refer to it before that object is written.
					if (hasAlpha) {
						alphaImage = FrameData.create(width, height, 1, 8, alphaData);
						alphaImage.markAsAlpha();
						decodedImage.setImageMask(alphaImage);

						alphaObjectId = inserter.reserveObjectId();
						inserter.write(StringExtensions.concat(new String[]{"/SMask ", Int32Extensions.toString(alphaObjectId), " 0 R\n"}));
					}

					if (decodedImage == null) {
						//the PNG data is kept as is, so its predictor has to be described
						inserter.write("/DecodeParms <<");

						// Colors is 3 only for RGB, since gray and palette data have one sample
						// per pixel. Alpha color types never reach this branch because they are
						// always repacked.
						int colors = (colorType == 2) ? 3 : 1;
						inserter.write(StringExtensions.concat(new String[]{"/Colors ", Int32Extensions.toString(colors), "\n"}));
						inserter.write(StringExtensions.concat(new String[]{"/Columns ", Int32Extensions.toString(width), "\n"}));
						inserter.write("/Predictor 15\n");
						inserter.write(StringExtensions.concat(new String[]{"/BitsPerComponent ", Int32Extensions.toString(bitDepth), "\n"}));

						inserter.write(">>\n");
					}

				break;
				}
				default: {
					sourceStream.close();
					throw new IllegalStateException(sourceName + " is an unknown Image format.");
				}
			}

			//close the source stream unless the resource keeps it open
			if (!resource.keepSourceOpen) {
				sourceStream.close();
			}

			pixelBuffer.setPosition(0L);
			// Decoded images supply their own bytes. Otherwise the stream is pixelBuffer as
			// collected: GIF LZW codes or PNG IDAT data.
			if (decodedImage != null) {
				imageBytes = decodedImage.getData();
			} else {
				imageBytes = pixelBuffer.b();
			}
		} catch (IOException ex) {
			Pdf.a(ex);
			throw new IllegalStateException(ex.getMessage());
		}

		byte[] finalData;
		// Only decoded data is deflated here, at level 6; the pass-through buffers are already
		// compressed.
		if (decodedImage != null) {
			finalData = ZlibCompressor.compress(imageBytes, 6);
		} else {
			finalData = imageBytes;
		}

		// Length is measured before encryption.
		inserter.write(StringExtensions.concat(new String[]{"/Length ", Int32Extensions.toString(h_2.a(finalData).e()), "\n"}));

		if (inserter.getEncryptor() != null) {
			inserter.getEncryptor().reset();
			inserter.getEncryptor().encrypt(finalData);
		}

		inserter.endDictionary();
		inserter.beginStream();

		inserter.getWriter().output.write(finalData);


		// A reserved alpha id means a second object follows. The image object is ended here, and
		// the soft mask is written as 8-bit DeviceGray of the same size, with the encryptor
		// re-keyed to its object number.
		if (alphaObjectId > 0) {
			//we will add indirect object with alpha data in following steps:
			inserter.endStream();
			inserter.endObject();

			inserter.beginObject(alphaObjectId);

			inserter.beginDictionary();

			//image header
			inserter.write("/Filter/FlateDecode\n");

			inserter.write(StringExtensions.concat(new String[]{"/Width ", Int32Extensions.toString(width), "\n"}));
			inserter.write(StringExtensions.concat(new String[]{"/Height ", Int32Extensions.toString(height), "\n"}));

			inserter.write("/BitsPerComponent 8\n");

			inserter.write("/Subtype/Image\n");
			inserter.write("/ColorSpace/DeviceGray\n");
			inserter.write("/Type/XObject\n");

			byte[] alphaCompressed = ZlibCompressor.compress(alphaImage.getData(), 6);

			inserter.write(StringExtensions.concat(new String[]{"/Length ", Int32Extensions.toString(h_2.a(alphaCompressed).e()), "\n"}));

			if (inserter.getEncryptor() != null) {
				inserter.getEncryptor().setObjectId(alphaObjectId, 0);
				inserter.getEncryptor().reset();
				inserter.getEncryptor().encrypt(alphaCompressed);
			}

			//stream
			inserter.endDictionary();
			inserter.beginStream();

			inserter.getWriter().output.write(alphaCompressed);

			inserter.endStream();
			inserter.endObject();

			return true;
		}
		return false;
	}

	/**
	 * Copies up to count bytes in 4096-byte chunks until the count is reached or a read returns 0
	 * or less; a negative count means 0x7ffffff. written[0] returns the total so the caller can
	 * detect a short chunk.
	 */
	private static void copyStream(p source, p target, int count, int[] written) {
		written[0] = 0;
		byte[] buffer = new byte[0x1000];
		if (count < 0) {
			count = 0x7ffffff;
		}
		while (count != 0) {
			int read;
			if ((read = source.read(buffer, 0, msMath.min(count, 0x1000))) <= 0) {
				break;
			}
			target.write(buffer, 0, read);
			count -= read;
			written[0] += read;
		}
	}

	/**
	 * Returns a space name or array that ends in a newline, with the 2 bit of colorType separating
	 * gray from RGB. An iCCP chunk, or gamma 1 without chromaticity, gives a device space.
	 * Otherwise CalGray or CalRGB carries the gamma and, when set, the matrix of primaries.
	 */
	private String colorSpaceName() {
		String result;

		if (hasSrgb) {
			if ((colorType & 2) == 0) {
				result = "/DeviceGray\n";
			} else {
				result = "/DeviceRGB\n";
			}
		} else if (gamma == 1.0f && !hasChromaticity) {
			if ((colorType & 2) == 0) {
				result = "/DeviceGray\n";
			} else {
				result = "/DeviceRGB\n";
			}
		} else {
			result = "[";
			if ((colorType & 2) == 0) {
				// CalGray with gamma 1 would add nothing, so plain DeviceGray replaces the array
				// start.
				if (gamma == 1.0f) {
					result = "/DeviceGray\n";
				} else {
					result += "/CalGray<<";
					result += "/Gamma " + HtmlWeb.toString(gamma, numberFormat) + "\n";
					result += "/WhitePoint[1 1 1]\n";
					result += ">>]\n";
				}
			} else {
				String whitePoint = "[1 1 1]";
				result += "/CalRGB<<";
				if (gamma != 1.0f) {
					result += "/Gamma[" + HtmlWeb.toString(gamma, numberFormat) + " " + HtmlWeb.toString(gamma, numberFormat) + " " + HtmlWeb.toString(gamma, numberFormat);
					result += "]\n";
				}
				if (hasChromaticity) {
					// The XYZ of each primary is solved so that the three columns sum to the white
					// point with Y = 1, and that sum becomes /WhitePoint. With the sRGB defaults
					// it comes out near 0.9505 1 1.089.
					float denominator = whitePointY * ((greenX - blueX) * redY - (redX - blueX) * greenY + (redX - greenX) * blueY);
					float xRy = redY * ((greenX - blueX) * whitePointY - (whitePointX - blueX) * greenY + (whitePointX - greenX) * blueY) / denominator;
					float xRx = xRy * redX / redY;
					float xRz = xRy * ((1.0F - redX) / redY - 1.0F);

					float xGy = -greenY * ((redX - blueX) * whitePointY - (whitePointX - blueX) * redY + (whitePointX - redX) * blueY) / denominator;
					float xGx = xGy * greenX / greenY;
					float xGz = xGy * ((1.0F - greenX) / greenY - 1.0F);

					float xBy = blueY * ((redX - greenX) * whitePointY - (whitePointX - greenX) * redY + (whitePointX - redX) * greenY) / denominator;
					float xBx = xBy * blueX / blueY;
					float xBz = xBy * ((1.0F - blueX) / blueY - 1.0F);

					float wX = xRx + xGx + xBx;
					float wZ = xRz + xGz + xBz;

					whitePoint = HtmlWeb.toString(wX, numberFormat) + " " + HtmlWeb.toString(1.0F, numberFormat) + " " + HtmlWeb.toString(wZ, numberFormat);

					result += "/Matrix[" + HtmlWeb.toString(xRx, numberFormat) + " " + HtmlWeb.toString(xRy, numberFormat) + " " + HtmlWeb.toString(xRz, numberFormat) + " " + HtmlWeb.toString(xGx, numberFormat) + " " + HtmlWeb.toString(xGy, numberFormat) + " " + HtmlWeb.toString(xGz, numberFormat) + " " + HtmlWeb.toString(xBx, numberFormat) + " " + HtmlWeb.toString(xBy, numberFormat) + " " + HtmlWeb.toString(xBz, numberFormat);
					result += "]\n";

				}
				result += StringExtensions.concat(new String[]{"/WhitePoint[", whitePoint, "]\n"});
				result += ">>]\n";
			}
		}
		return result;
	}

	/**
	 * Reads height2 filtered rows of width2 pixels for one pass. Each row is unfiltered against
	 * the previous row of the same pass, handed to unpackRow at row yOffset, and then yOffset
	 * steps by ySpacing. Empty passes, which small interlaced images can have, are skipped.
	 */
	private void decodePass(int xOffset, int yOffset, int xSpacing, int ySpacing, int width2, int height2) {
		if ((width2 == 0) || (height2 == 0)) {
			return;
		}

		// Row length rounds bits up to bytes: 16-bit RGBA with width2 3 gives 4 * 3 * 16 = 192
		// bits, which is 24 bytes.
		long rowBytes = ((long) samplesPerPixel * width2 * bitDepth + 7) / 8;
		if (rowBytes < 0 || rowBytes > Integer.MAX_VALUE) {
			throw new Exception("PNG row size too large.");
		}
		byte[] localData = new byte[(int) rowBytes];
		// previousRow starts zeroed, because the first row of each pass has no row above.
		byte[] previousRow = new byte[localData.length];

		for (int row = 0; row < height2; row++) {
			int value = 0;
			try {
				//filter type of the row, followed by the row data
				value = dataStream.readByte();
				p reader = this.dataStream;
				int offset = 0;
				int len = localData.length;
				while (len > 0) {
					int n;
					if ((n = reader.read(localData, offset, len)) <= 0) {
						throw new IOException("Insufficient data.");
					}
					len -= n;
					offset += n;
				}
			} catch (Exception ex) {
				Pdf.a(ex);
			}

			switch (value) {
				case 0:
					break;
				case 1:
					unfilterSub(localData, localData.length, bytesPerPixel);
					break;
				case 2:
					unfilterUp(localData, previousRow, localData.length);
					break;
				case 3:
					unfilterAverage(localData, previousRow, localData.length, bytesPerPixel);
					break;
				case 4:
					unfilterPaeth(localData, previousRow, localData.length, bytesPerPixel);
					break;
				default:
					throw new Exception("PNG filter unknown.");
			}

			unpackRow(localData, xOffset, xSpacing, yOffset, width2);

			//swap
			{
				// After the swap, the unfiltered row becomes previousRow, and the old buffer is
				// fully overwritten by the next read.
				byte[] temp = previousRow;
				previousRow = localData;
				localData = temp;
			}

			yOffset += ySpacing;
		}
	}

	/**
	 * Expands one row to int samples, then writes the color samples into imageData and the alpha
	 * samples into alphaData. Pixel x goes to column xOffset + x * xSpacing of row y.
	 */
	private void unpackRow(byte[] rowData, int xOffset, int xSpacing, int y, int width2) {
		int[] samples;

		// 16-bit samples are big-endian byte pairs. Below 8 bits, the leftmost sample sits in the
		// high bits, so the 2-bit byte 0b11100100 gives 3, 2, 1, 0.
		switch (bitDepth) {
			case 16:
				samples = new int[h_2.a(rowData).e() / 2];
				for (int idx = 0; idx < h_2.a(samples).e(); idx++) {
					samples[idx] = ((rowData[idx << 1] & 0xFF) << 8) + (rowData[(idx << 1) + 1] & 0xFF);
				}
				break;
			case 8:
				samples = new int[h_2.a(rowData).e()];
				for (int idx = 0; idx < h_2.a(samples).e(); idx++) {
					samples[idx] = rowData[idx] & 0xFF;
				}
				break;
			default:
				samples = new int[(h_2.a(rowData).e() << 3) / bitDepth];
				int offset = 0;
				int samplesPerByte = 8 / bitDepth;
				int mask = (1 << bitDepth) - 1;
				for (int idx = 0; idx < h_2.a(rowData).e(); idx++) {
					for (int shiftIdx = samplesPerByte - 1; shiftIdx >= 0; --shiftIdx) {
						samples[offset++] = shiftUnsigned(rowData[idx] & 0xFF, shiftIdx * bitDepth) & mask;
					}
				}
				break;
		}

		// This counts only the color samples copied to imageData. For gray+alpha and RGBA, the
		// alpha sample follows them.
		int samplesPerPixelInFile = 0;
		switch (colorType) {
			case 2: //rgb
			case 6: //rgba
				samplesPerPixelInFile = 3;
				break;
			case 0: //gray
			case 3: //palette
			case 4: //gray alpha
				samplesPerPixelInFile = 1;
				break;
		} // switch(colorType)

		int samplePos, x;

		if (imageData != null) {
			samplePos = xOffset;
			x = 0;
			//output bits per sample
			int bytesPerSample = bitDepth == 16 ? 8 : bitDepth;
			int stride = (samplesPerPixelInFile * width * bytesPerSample + 7) / 8;

			while (x < width2) {
				packSamples(
						imageData, samples, x * samplesPerPixel, samplesPerPixelInFile,
						samplePos, y, bitDepth, stride);
				samplePos += xSpacing;

				x++;
			}
		}

		if (hasAlpha) {
			if ((colorType & 4) != 0) {
				// 16-bit alpha keeps only its high byte before being packed at 8 bits.
				if (bitDepth == 16) {
					for (int idx = 0; idx < width2; ++idx) {
						int bits = samples[idx * samplesPerPixel + samplesPerPixelInFile];
						samples[idx * samplesPerPixel + samplesPerPixelInFile] = shiftUnsigned(bits, 8);
					}
				}

				int stride = width;
				samplePos = xOffset;
				x = 0;
				while (x < width2) {
					packSamples(
							alphaData, samples, x * samplesPerPixel + samplesPerPixelInFile, 1,
							samplePos, y, 8, stride);
					samplePos += xSpacing;

					++x;
				}
			} else {
				int stride = width;
				int[] alphaSample = new int[1];
				samplePos = xOffset;
				x = 0;

				while (x < width2) {
					int bits;
					// samples[x] is the palette index, since palette images have one sample per
					// pixel.
					if ((bits = samples[x]) < h_2.a(transparency).e()) {
						alphaSample[0] = transparency[bits] & 0xFF;
					} else { //entries past the transparency chunk are opaque
						alphaSample[0] = 255;
					}

					packSamples(alphaData, alphaSample, 0, 1, samplePos, y, 8, stride);
					samplePos += xSpacing;

					++x;
				}
			}
		}
	}

	/**
	 * Stores one pixel at column x, row y. At 8 and 16 bits, each of componentsCount samples takes
	 * one byte, and 16-bit keeps the high byte. Below 8 bits, only samples[xPosition] is ORed into
	 * its bit slot, which depends on dest starting zeroed and each slot being written once.
	 */
	private static void packSamples(byte[] dest, int[] samples, int xPosition, int componentsCount, int x, int y, int bitDepth, int stride) {
		int destX;
		if (bitDepth == 8) {
			destX = stride * y + componentsCount * x;
			for (int component = 0; component < componentsCount; ++component) {
				int val = samples[component + xPosition];
				dest[destX + component] = (byte)val;
			}
		} else if (bitDepth == 16) {
			destX = stride * y + componentsCount * x;
			for (int component = 0; component < componentsCount; ++component) {
				int val = samples[component + xPosition] >> 8;
				dest[destX + component] = (byte)val;
			}
		} else {
			destX = stride * y + (x / (8 / bitDepth));
			// With bitDepth 4 and x 3, the byte is x / 2 = 1 and the shift is 8 - 4 - 4 = 0, so
			// the sample lands in the low nibble.
			int value = samples[xPosition] << (8 - bitDepth * (x % (8 / bitDepth)) - bitDepth);
			dest[destX] |= (byte) value;
		}
	}

	/**
	 * Logical right shift of the 32-bit value, the same result >>> gives. Counts of 0 or less
	 * return num unchanged.
	 */
	private static int shiftUnsigned(int num, int bits) {
		if (bits <= 0) {
			return num;
		}

		//right shift without sign transfer (need negative ints as unsigned)
		return (int)((num & 0xffffffffL) >> bits);
	}

	/**
	 * Sub filter: each byte adds the already reconstructed byte bpp positions to its left. The
	 * first bpp bytes have no left neighbour and stay as they are, and byte casts keep sums modulo
	 * 256.
	 */
	private static void unfilterSub(byte[] data, int length, int bpp) {
		for (int x = bpp; x < length; x++) {
			data[x] = (byte) ((data[x] & 0xFF) + (data[x - bpp] & 0xFF));
		}
	}

	/**
	 * Up filter: adds the byte above, taken from the previous row of the pass.
	 */
	private static void unfilterUp(byte[] data, byte[] previousRow, int length) {
		for (int x = 0; x < length; x++) {
			data[x] = (byte) ((data[x] & 0xFF) + (previousRow[x] & 0xFF));
		}
	}

	/**
	 * Average filter: adds the floor of the mean of left and above. The first bpp bytes use 0 for
	 * left, so only half the byte above is added.
	 */
	private static void unfilterAverage(byte[] data, byte[] previousRow, int length, int bpp) {
		for (int x = 0; x < bpp; x++) {
			data[x] = (byte) ((data[x] & 0xFF) + ((previousRow[x] & 0xFF) / 2));
		}

		for (int x = bpp; x < length; x++) {
			data[x] = (byte) ((data[x] & 0xFF) + (((data[x - bpp] & 0xFF) + (previousRow[x] & 0xFF)) / 2));
		}
	}

	/**
	 * Paeth filter: predicts from left, above and upper left, choosing whichever is closest to
	 * left + above - upper left, with ties going to left, then above. Left 10, above 20 and upper
	 * left 15 give p 15 with distances 5, 5, 0, so 15 is added. The first bpp bytes use only the
	 * byte above.
	 */
	private static void unfilterPaeth(byte[] data, byte[] previousRow, int length, int bpp) {
		for (int x = 0; x < bpp; x++) {
			data[x] = (byte) ((data[x] & 0xFF) + (previousRow[x] & 0xFF));
		}

		for (int x = bpp; x < length; x++) {
			int raw = data[x] & 0xFF;
			int rawPrevious = data[x - bpp] & 0xFF;
			int rawUp = previousRow[x] & 0xFF;
			int rawPreviousUp = previousRow[x - bpp] & 0xFF;
			int p = rawPrevious + rawUp - rawPreviousUp;
			int pRawPrevious = msMath.abs(p - rawPrevious);
			int pRawUp = msMath.abs(p - rawUp);
			int pRawPreviousUp = msMath.abs(p - rawPreviousUp);

			int paeth = (pRawPrevious <= pRawUp && pRawPrevious <= pRawPreviousUp) ? rawPrevious : pRawUp <= pRawPreviousUp ? rawUp : rawPreviousUp;
			data[x] = (byte)(raw + paeth);
		}
	}

}
