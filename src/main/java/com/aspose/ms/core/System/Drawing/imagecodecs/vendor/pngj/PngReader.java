/*
 * Reads a PNG from a stream in two stages. The constructor checks the signature, walks the chunks,
 * derives ImageInfo from IHDR, files the remaining chunks other than IDAT and IEND into ChunksList
 * groups by their position, and gathers every IDAT payload into one buffer. The first row request
 * inflates that buffer, unfilters all rows and, for Adam7 images, scatters each pass's pixels into
 * full rows; later requests reuse them. Each read returns a fresh ImageLine of the requested
 * sample type under the current unpacked mode. After IHDR an early end of stream is tolerated:
 * missing pixel data reads as zeros and sets the truncated flag.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.ChunksList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngChunkIHDR;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngMetadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a PNG: the chunks are read when the reader is made, the pixels when the first row is asked for. Rows come
 * as ImageLine objects, with one sample per element (unpacked mode, the default here for bit depths below 8 only
 * when asked) or in the packed bytes of the file.
 */
public class PngReader
{
	private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
	/**
	 * Passes in the order their data follows in the stream; each is unfiltered as its own small
	 * image.
	 */
	private static final int[][] ADAM7 = {
		// x start, y start, x step, y step
		{0, 0, 8, 8}, {4, 0, 8, 8}, {0, 4, 4, 8}, {2, 0, 4, 4}, {0, 2, 2, 4}, {1, 0, 2, 2}, {0, 1, 1, 2}};

	/** The size, bit depth and color model of the image. */
	public final ImageInfo imgInfo;
	/** True for Adam7-interlaced images. */
	public final boolean interlaced;

	/**
	 * Never null; used only in messages and toString.
	 */
	private final String fileName;
	/**
	 * Read only in the constructor; closed by end.
	 */
	private final InputStream input;
	private final ChunksList chunks;
	private final PngMetadata metadata;
	/**
	 * IDAT payloads joined in file order, inflated on the first row read.
	 */
	private final ByteArrayOutputStream idat = new ByteArrayOutputStream();
	private boolean crcCheck = true;
	/**
	 * Read on every row request, so changing it affects only later rows.
	 */
	private boolean unpackedMode = false;
	private boolean ended = false;
	/** The unfiltered rows, in packed form, made on the first read. */
	private byte[][] rawRows;
	/**
	 * Stays false until the first row is read, since decoding is what sets it.
	 */
	private boolean truncated;

	public PngReader(InputStream inputStream, String fileName)
	{
		this.input = inputStream;
		this.fileName = fileName != null ? fileName : "";
		try
		{
			byte[] signature = readFully(8, true);
			for (int i = 0; i < 8; i++)
			{
				if (signature[i] != SIGNATURE[i])
				{
					throw new PngjInputException("Bad PNG signature (" + this.fileName + ").");
				}
			}
			PngChunkIHDR ihdr = null;
			ChunksList list = null;
			int group = ChunksList.CHUNK_GROUP_0_IDHR;
			while (true)
			{
				// Before IHDR a short stream throws; after it, running out of data just stops the
				// loop.
				byte[] lengthBytes = readFully(4, ihdr == null);
				if (lengthBytes == null)
				{
					break; // no IEND: take what was read
				}
				// Big-endian; lengths of 2^31 or more turn negative here and are rejected.
				int length = ((lengthBytes[0] & 0xff) << 24) | ((lengthBytes[1] & 0xff) << 16) | ((lengthBytes[2] & 0xff) << 8) | (lengthBytes[3] & 0xff);
				if (length < 0)
				{
					throw new PngjInputException("Bad chunk length (" + this.fileName + ").");
				}
				byte[] idBytes = readFully(4, ihdr == null);
				if (idBytes == null)
				{
					break;
				}
				// ISO-8859-1 maps each byte to one char, so four id bytes always give a four-char
				// id.
				String id = new String(idBytes, StandardCharsets.ISO_8859_1);
				byte[] data = readFully(length, ihdr == null);
				byte[] crcBytes = data == null ? null : readFully(4, ihdr == null);
				if (data == null || crcBytes == null)
				{
					// A cut-off IDAT keeps its partial bytes so the rows they cover can still
					// decode.
					if ("IDAT".equals(id) && data != null)
					{
						idat.write(data, 0, data.length);
					}
					break;
				}
				if (crcCheck)
				{
					CRC32 crc = new CRC32();
					crc.update(idBytes);
					crc.update(data);
					// The first byte is widened to long before shifting so the value matches the
					// unsigned CRC32.getValue.
					long expected = ((crcBytes[0] & 0xffL) << 24) | ((crcBytes[1] & 0xff) << 16) | ((crcBytes[2] & 0xff) << 8) | (crcBytes[3] & 0xff);
					if (crc.getValue() != expected && "IHDR".equals(id))
					{
						throw new PngjInputException("Bad CRC of chunk " + id + " (" + this.fileName + ").");
					}
				}
				if (ihdr == null)
				{
					// IHDR must come first with at least 13 data bytes.
					if (!"IHDR".equals(id) || length < 13)
					{
						throw new PngjInputException("The first chunk must be IHDR (" + this.fileName + ").");
					}
					ihdr = new PngChunkIHDR(data);
					list = new ChunksList(infoOf(ihdr));
					list.appendReadChunk(ihdr, ChunksList.CHUNK_GROUP_0_IDHR);
					group = ChunksList.CHUNK_GROUP_1_AFTERIDHR;
					continue;
				}
				if ("IDAT".equals(id))
				{
					// IDAT chunks go only into idat, never into the chunk list.
					idat.write(data, 0, data.length);
					group = ChunksList.CHUNK_GROUP_4_IDAT;
					continue;
				}
				if ("IEND".equals(id))
				{
					break;
				}
				// Example: IHDR, tEXt, PLTE, tRNS, IDAT, tIME puts tEXt in group 1, tRNS in group
				// 3 and tIME in group 5.
				if ("PLTE".equals(id))
				{
					group = ChunksList.CHUNK_GROUP_2_PLTE;
				}
				else if (group == ChunksList.CHUNK_GROUP_2_PLTE)
				{
					group = ChunksList.CHUNK_GROUP_3_AFTERPLTE;
				}
				else if (group == ChunksList.CHUNK_GROUP_4_IDAT)
				{
					group = ChunksList.CHUNK_GROUP_5_AFTERIDAT;
				}
				list.appendReadChunk(PngChunk.create(id, data), group);
			}
			// ihdr is set here, because reads before IHDR throw instead of ending the loop.
			this.interlaced = ihdr.getInterlaced() == 1;
			this.chunks = list;
			this.imgInfo = list.getImageInfo();
			this.metadata = new PngMetadata(list);
		}
		catch (IOException e)
		{
			throw new PngjInputException("Cannot read the PNG (" + this.fileName + "): " + e.getMessage(), e);
		}
	}

	/**
	 * Rejects color types other than 0, 2, 3, 4 and 6; ImageInfo then rejects bad sizes and bit
	 * depths.
	 */
	private static ImageInfo infoOf(PngChunkIHDR ihdr)
	{
		int colorType = ihdr.getColormodel();
		boolean alpha = colorType == 4 || colorType == 6;
		boolean gray = colorType == 0 || colorType == 4;
		boolean indexed = colorType == 3;
		if (colorType != 0 && colorType != 2 && colorType != 3 && colorType != 4 && colorType != 6)
		{
			throw new PngjInputException("Bad PNG color type " + colorType + ".");
		}
		return new ImageInfo(ihdr.getCols(), ihdr.getRows(), ihdr.getBitspc(), alpha, gray, indexed);
	}

	/**
	 * Reads count bytes; null at the end of the stream (or an exception when required).
	 */
	private byte[] readFully(int count, boolean required) throws IOException
	{
		// Capped at 64 KiB so a huge declared length only allocates as data actually arrives.
		byte[] buffer = new byte[Math.min(count, 65536)];
		int read = 0;
		while (read < count)
		{
			if (read == buffer.length)
			{
				// Doubles up to count: for 200000 the buffer goes 65536, 131072, 200000.
				buffer = Arrays.copyOf(buffer, (int) Math.min(count, 2L * read));
			}
			int n = input.read(buffer, read, buffer.length - read);
			if (n < 0)
			{
				if (required)
				{
					throw new PngjInputException("Unexpected end of the PNG (" + fileName + ").");
				}
				if (read == 0)
				{
					return null;
				}
				byte[] part = new byte[read];
				System.arraycopy(buffer, 0, part, 0, read);
				// Partial data is returned only for requests above eight bytes; a partial length,
				// id or CRC reads as null like a clean end.
				return count > 8 ? part : null;
			}
			read += n;
		}
		return buffer;
	}

	public PngMetadata getMetadata()
	{
		return metadata;
	}

	public ChunksList getChunksList()
	{
		return chunks;
	}

	/** Chunk CRCs are checked only for IHDR anyway; this turns even that off. */
	public void setCrcCheckDisabled()
	{
		crcCheck = false;
	}

	/**
	 * With unpacked mode on, rows of bit depths below 8 hold one sample per element; off, they hold the packed
	 * bytes of the file.
	 */
	public void setUnpackedMode(boolean unpackedMode)
	{
		this.unpackedMode = unpackedMode;
	}

	public boolean isUnpackedMode()
	{
		return unpackedMode;
	}

	/** Whether the image data ended early (the missing rows read as zeros). */
	public boolean isTruncated()
	{
		return truncated;
	}

	public ImageLine readRowInt(int row)
	{
		return readRow(row, ImageLine.SampleType.INT);
	}

	public ImageLine readRowByte(int row)
	{
		return readRow(row, ImageLine.SampleType.BYTE);
	}

	public ImageLine readRow(int row)
	{
		return readRowInt(row);
	}

	/**
	 * Copies the cached packed row into a new ImageLine on each call, so callers may change it
	 * freely.
	 */
	private ImageLine readRow(int row, ImageLine.SampleType type)
	{
		if (row < 0 || row >= imgInfo.rows)
		{
			throw new PngjException("Row " + row + " is out of 0.." + (imgInfo.rows - 1) + ".");
		}
		decodeIfNeeded();
		byte[] raw = rawRows[row];
		ImageLine line = new ImageLine(imgInfo, type, unpackedMode);
		line.setRown(row);
		int bitDepth = imgInfo.bitDepth;
		// Big-endian pairs: bytes 0x12, 0x34 give 4660 in int rows, while byte rows keep 0x12.
		if (bitDepth == 16)
		{
			int n = imgInfo.samplesPerRow;
			for (int i = 0; i < n; i++)
			{
				int value = ((raw[2 * i] & 0xff) << 8) | (raw[2 * i + 1] & 0xff);
				if (type == ImageLine.SampleType.INT)
				{
					line.scanline[i] = value;
				}
				else
				{
					line.scanlineb[i] = (byte) (value >> 8);
				}
			}
		}
		else if (bitDepth == 8 || !line.samplesUnpacked)
		{
			// For 8-bit rows and rows left packed, bytesPerRow equals the line length.
			int n = imgInfo.bytesPerRow;
			for (int i = 0; i < n; i++)
			{
				if (type == ImageLine.SampleType.INT)
				{
					line.scanline[i] = raw[i] & 0xff;
				}
				else
				{
					line.scanlineb[i] = raw[i];
				}
			}
		}
		else
		{
			// MSB first: at depth 2, sample 5 starts at bit 10, so it is (raw[1] >> 4) & 3.
			int mask = (1 << bitDepth) - 1;
			int n = imgInfo.samplesPerRow;
			for (int i = 0; i < n; i++)
			{
				int bit = i * bitDepth;
				int value = ((raw[bit >> 3] & 0xff) >> (8 - bitDepth - (bit & 7))) & mask;
				if (type == ImageLine.SampleType.INT)
				{
					line.scanline[i] = value;
				}
				else
				{
					line.scanlineb[i] = (byte) value;
				}
			}
		}
		return line;
	}

	/** Stops reading; the stream is closed. */
	public void end()
	{
		// Runs once; an IOException from close is ignored.
		if (!ended)
		{
			ended = true;
			try
			{
				input.close();
			}
			catch (IOException ignored)
			{
				// nothing to do
			}
		}
	}

	public void close()
	{
		end();
	}

	/**
	 * The whole image is decoded at once, costing rows times bytesPerRow bytes.
	 */
	private void decodeIfNeeded()
	{
		if (rawRows != null)
		{
			return;
		}
		byte[] data = inflateAll(idat.toByteArray());
		int rows = imgInfo.rows;
		int bytesPerRow = imgInfo.bytesPerRow;
		rawRows = new byte[rows][];
		if (!interlaced)
		{
			// The row above the first is all zeros, as the Up, Average and Paeth filters assume.
			byte[] previous = new byte[bytesPerRow];
			int position = 0;
			for (int y = 0; y < rows; y++)
			{
				byte[] current = new byte[bytesPerRow];
				position = unfilterRow(data, position, current, previous, imgInfo.bytesPixel);
				rawRows[y] = current;
				previous = current;
			}
			return;
		}
		for (int y = 0; y < rows; y++)
		{
			rawRows[y] = new byte[bytesPerRow];
		}
		int position = 0;
		int bitsPerPixel = imgInfo.bitspPixel;
		for (int[] pass : ADAM7)
		{
			// Ceiling division: with 5 columns pass {4,0,8,8} gets (5-4+7)/8 = 1; with 3 columns
			// it gets 0 and the pass is skipped.
			int passCols = (imgInfo.cols - pass[0] + pass[2] - 1) / pass[2];
			int passRows = (rows - pass[1] + pass[3] - 1) / pass[3];
			if (passCols <= 0 || passRows <= 0)
			{
				continue;
			}
			int passBytesPerRow = (passCols * bitsPerPixel + 7) / 8;
			// Each pass restarts with a zero previous row.
			byte[] previous = new byte[passBytesPerRow];
			for (int py = 0; py < passRows; py++)
			{
				byte[] current = new byte[passBytesPerRow];
				position = unfilterRow(data, position, current, previous, imgInfo.bytesPixel);
				previous = current;
				byte[] target = rawRows[pass[1] + py * pass[3]];
				for (int px = 0; px < passCols; px++)
				{
					int x = pass[0] + px * pass[2];
					copyPixel(current, px, target, x, bitsPerPixel);
				}
			}
		}
	}

	private static void copyPixel(byte[] source, int sourceIndex, byte[] target, int targetIndex, int bitsPerPixel)
	{
		if (bitsPerPixel >= 8)
		{
			int bytes = bitsPerPixel / 8;
			System.arraycopy(source, sourceIndex * bytes, target, targetIndex * bytes, bytes);
			return;
		}
		int mask = (1 << bitsPerPixel) - 1;
		int sourceBit = sourceIndex * bitsPerPixel;
		int value = ((source[sourceBit >> 3] & 0xff) >> (8 - bitsPerPixel - (sourceBit & 7))) & mask;
		int targetBit = targetIndex * bitsPerPixel;
		// A 2-bit pixel at index 5 is bit 10: byte 1, shift 4; the mask clears just those two bits
		// before the value is merged.
		int shift = 8 - bitsPerPixel - (targetBit & 7);
		target[targetBit >> 3] = (byte) ((target[targetBit >> 3] & ~(mask << shift)) | (value << shift));
	}

	/**
	 * Unfilters the row at data[position] (filter byte first) into current; returns the position after it. Missing
	 * data leaves zeros.
	 */
	private int unfilterRow(byte[] data, int position, byte[] current, byte[] previous, int bpp)
	{
		int length = current.length;
		// With no data left the row stays zero and no filter byte is consumed.
		if (position >= data.length)
		{
			truncated = true;
			return position;
		}
		int filter = data[position++] & 0xff;
		int available = Math.min(length, data.length - position);
		if (available < length)
		{
			truncated = true;
		}
		System.arraycopy(data, position, current, 0, available);
		position += available;
		switch (filter)
		{
			case 0:
				break;
			// Sub: the first bpp bytes have no left neighbour and stay as stored.
			case 1:
				for (int i = bpp; i < length; i++)
				{
					current[i] = (byte) (current[i] + current[i - bpp]);
				}
				break;
			case 2:
				for (int i = 0; i < length; i++)
				{
					current[i] = (byte) (current[i] + previous[i]);
				}
				break;
			// Sums as unsigned ints, so left plus above may exceed 255 before halving.
			case 3:
				for (int i = 0; i < length; i++)
				{
					int left = i >= bpp ? current[i - bpp] & 0xff : 0;
					current[i] = (byte) (current[i] + ((left + (previous[i] & 0xff)) >> 1));
				}
				break;
			case 4:
				for (int i = 0; i < length; i++)
				{
					int a = i >= bpp ? current[i - bpp] & 0xff : 0;
					int b = previous[i] & 0xff;
					int c = i >= bpp ? previous[i - bpp] & 0xff : 0;
					current[i] = (byte) (current[i] + paeth(a, b, c));
				}
				break;
			default:
				throw new PngjInputException("Bad filter type " + filter + " (" + fileName + ").");
		}
		return position;
	}

	/**
	 * Returns whichever of a, b, c is nearest a + b - c, ties going to a then b: a=10, b=20, c=5
	 * gives p=25, distances 15, 5, 20, so b.
	 */
	static int paeth(int a, int b, int c)
	{
		int p = a + b - c;
		int pa = Math.abs(p - a);
		int pb = Math.abs(p - b);
		int pc = Math.abs(p - c);
		if (pa <= pb && pa <= pc)
		{
			return a;
		}
		return pb <= pc ? b : c;
	}

	private byte[] inflateAll(byte[] compressed)
	{
		Inflater inflater = new Inflater();
		try
		{
			inflater.setInput(compressed);
			// Starting capacity is twice the compressed size, at least 64 bytes.
			ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, compressed.length * 2));
			byte[] buffer = new byte[65536];
			while (!inflater.finished())
			{
				int n;
				try
				{
					n = inflater.inflate(buffer);
				}
				catch (DataFormatException e)
				{
					// Corrupt data keeps what inflated before the error; the rows it misses later
					// decode as zeros.
					truncated = true;
					break;
				}
				// No output while needing input or a dictionary means the data ended early, so
				// stop rather than loop.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				{
					break;
				}
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			// Frees the inflater's native memory on every path.
			inflater.end();
		}
	}

	@Override
	public String toString()
	{
		return "PngReader(" + fileName + ", " + imgInfo.cols + "x" + imgInfo.rows + ", " + imgInfo.bitDepth + " bits)";
	}
}
