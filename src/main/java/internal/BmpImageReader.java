package internal;

import aspose.pdf.Pdf;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.Exception;
import com.aspose.ms.System.d.h;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.m;

import internal.ColorTypes.ColorTable;
import internal.ColorTypes.RgbColor;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/// Represents a wrapper for the .BMP image file.
/// Only palette images with 1 to 8 bits per pixel are read.
/// Compressed and OS/2 type versions are not supported.
/// RLE compression (RLE4, RLE8) are not supported.
final class BmpImageReader {
	ColorTable palette;
	BmpHeader header;
	byte[] pixelData;

	// initialize from an open bitmap stream
	BmpImageReader(p stream) {
		readFrom(stream);
	}

	// initialize from a bitmap file or URL
	BmpImageReader(String inputFileName) {
		p stream = null;
		boolean isUrl = StringExtensions.startsWith(inputFileName, "http://") || StringExtensions.startsWith(inputFileName, "https://");

		if (isUrl) {
			HttpURLConnection con;
			try {
				con = (HttpURLConnection) new URL(inputFileName).openConnection();
				stream = JavaNet.a(con, inputFileName, Pdf
						.getTimeOutOfFileWebRequest());
			} catch (IOException ex) {
				Pdf.a(new Exception(ex.getMessage()));
				m.a().b(ex.getStackTrace());

				throw new Exception(ex.getMessage());

			}
		} else {
			j fileStream;

			try {
				fileStream = new h(inputFileName).c();
			} catch (Exception ex) {
				Pdf.a(ex);
				m.a().b(ex.getStackTrace());

				throw ex;
			}

			stream = fileStream;
		}

		if (stream != null)
			readFrom(stream);
		else {
			if (isUrl)
				throw new ArgumentException(StringExtensions.concat(new String[] { "Can't connect to ", inputFileName }));
			else
				throw new ArgumentException(StringExtensions.concat(new String[] { "Can't open image file to ", inputFileName }));
		}
	}

	private void readFrom(p sr) {
		palette = null;
		header = new BmpHeader();
		try {
			// stream pointer must be at file start

			// read first 14 header bytes (only the pixel data offset is used)
			byte[] fileHeader = new byte[14];
			sr.read(fileHeader, 0, 14);
			int dataOffset = BmpHeader.readInt32(fileHeader, 10);

			// read DIB header
			byte[] dibHeader = new byte[40];
			sr.read(dibHeader, 0, 40);
			int dibHeaderSize = BmpHeader.readInt32(dibHeader, 0);
			if (dibHeaderSize > 40)
				sr.read(new byte[dibHeaderSize - 40], 0, dibHeaderSize - 40);

			// save the fields needed
			header.width = BmpHeader.readInt32(dibHeader, 4);
			header.height = BmpHeader.readInt32(dibHeader, 8);
			header.bitCount = (short) ((short) (dibHeader[15] & 0xFF) << 8 | (short) (dibHeader[14] & 0xFF));
			header.imageSize = BmpHeader.readInt32(dibHeader, 20);
			header.colorsUsed = BmpHeader.readInt32(dibHeader, 32);

			if ((header.bitCount > 0) && (header.bitCount <= 8)) {
				int palCount = 1 << header.bitCount;
				int startIndex = 0;
				int paletteLength = 0;

				if (header.colorsUsed > 0)
					palCount = header.colorsUsed;
				else
					palCount = 1 << header.bitCount;

				if (palCount > (1 << header.bitCount))
					throw new ArgumentException("Invalid palette size in bitmap header.");

				if ((header.width < 0) || (header.height < 0))
					throw new ArgumentException("Invalid bitmap dimensions.");

				// get image data length if it not defined
				if (header.imageSize == 0) {
					header.imageSize = ((((header.width * header.bitCount + 31) & ~31) >> 3) * header.height);
				}

				// load palette
				RgbColor[] colors = new RgbColor[palCount];
				byte[] paletteBytes = new byte[palCount << 2];

				sr.read(paletteBytes, 0, palCount << 2);

				// skip any gap before the pixel data
				long gap = (long) dataOffset - 14 - Math.max(dibHeaderSize, 40) - (palCount << 2);
				if (gap > 0)
					sr.read(new byte[(int) gap], 0, (int) gap);

				// copy into Color array
				startIndex = 0;
				for (int i = 0; i < palCount; i++) {
					colors[i] = new RgbColor(paletteBytes[startIndex], paletteBytes[startIndex + 1],
							paletteBytes[startIndex + 2]);

					for (int j = 0; j < palCount; j++) {
						if (colors[j] == null)
							colors[j] = new RgbColor();
					}

					startIndex += 4;
				}

				palette = new ColorTable(colors);

				// getting pixel data
				int width = header.width;
				int height = header.height;
				// each row is stored padded to four bytes; the rows kept are byte-aligned
				int rowLength = (header.bitCount * header.width + 7) / 8;
				int storedRowLength = (header.bitCount * header.width + 31) / 32 * 4;
				long rasterLength = (long) rowLength * header.height;
				if (rasterLength > Integer.MAX_VALUE)
					throw new ArgumentException("Invalid bitmap dimensions.");
				paletteLength = (int) rasterLength;
				byte[] imgPaletteData = new byte[paletteLength];

				// load image data, row by row without the padding
				byte[] padding = new byte[storedRowLength - rowLength];
				for (int row = 0; row < height; row++) {
					sr.read(imgPaletteData, row * rowLength, rowLength);
					sr.read(padding, 0, padding.length);
				}

				byte copy[] = imgPaletteData;
				if (header.bitCount > 2 && header.bitCount < 8 && header.bitCount != 4) {
					// expand (translate bits to bytes)
					// create input array (each bit represents in own array cell)
					if ((long) h_2.a(copy).e() * 32 > Integer.MAX_VALUE)
						throw new ArgumentException("Invalid bitmap dimensions.");
					byte[] paletteExpand = new byte[h_2.a(copy).e() << 3];
					int k = 0;

					// expand each byte
					for (int i = 0; i < h_2.a(copy).e(); i++) {
						// get binary expression
						String s = Convert.toString((copy[i] & 0xff) & 0xff, 2);

						// add zeros to length==8
						for (int j = 0; j < 8 - s.length(); j++)
							paletteExpand[k++] = 0;

						// copy binary expression to byte array
						for (char ch : StringExtensions.toCharArray(s)) {
							paletteExpand[k++] = (byte) Character.getNumericValue(ch);
						}
					}

					// check data length
					if (h_2.a(paletteExpand).e() != header.bitCount * width * height) {
						throw new ArgumentException(
								"Wrong raster data length. It must be equal bitsPerPixel*width*height.");
					}

					// create expanded output array
					int depth = header.bitCount < 4 ? 4 : 8;
					byte[] expanded = new byte[(depth * h_2.a(paletteExpand).e()) / header.bitCount];

					// pad each pixel to 4 bits (8 bits past 4)
					startIndex = 0;
					for (int nY = 0; nY < height; nY++) {
						for (int nX = 0; nX < width * header.bitCount; nX += header.bitCount) {
							// add zeros
							for (int nC = 0; nC < depth - header.bitCount; nC++)
								expanded[startIndex++] = 0;

							// copy original bits
							for (int nC = 0; nC < header.bitCount; nC++)
								expanded[startIndex++] = paletteExpand[nY * width * header.bitCount + nX + nC];
						}
					}

					// Packing data
					imgPaletteData = PixelPacker.pack(expanded, width * depth, height);

					header.bitCount = (short) depth;
				}

				// set image pixels data
				pixelData = imgPaletteData;
			} else {
				header = null;
			}
		} catch (Exception exception2) {
			Pdf.a(exception2);
			m.a().b(exception2.getStackTrace());

			throw exception2;
		} finally {
			sr.close();
		}
	}
}
