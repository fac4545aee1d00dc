/*
 * Writes a non-interlaced PNG to an ImageOutputStream one row at a time. Each row call passes
 * through prepareRow, which checks the order and writes the signature, IHDR and the queued
 * pre-image chunks before the first row. It then goes through finishRow, which filters the row,
 * and deflate/drain, which compress it into idatBuffer and emit a full IDAT chunk whenever that
 * buffer fills. Chunks are queued with a group number, either directly or copied from a ChunksList
 * or PngReader by COPY_* mask. end() zero-fills any rows not given, flushes the compressor, writes
 * the remaining queued chunks and IEND, and may close the stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.ChunksList;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks.PngChunk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.imageio.stream.ImageOutputStream;

/**
 * Writes a non-interlaced PNG row by row to an image output stream. Chunks queued before the first row go before the
 * image data (by their group), the rest after it.
 */
public class PngWriter
{
	/** Copy nothing. */
	public static final int COPY_NONE = 0;
	/** Copy the palette, when the image is indexed. */
	public static final int COPY_PALETTE = 1;
	/** Copy the ancillary chunks marked safe to copy. */
	public static final int COPY_ALL_SAFE = 4;
	/** Copy every chunk besides IHDR, IDAT and IEND. */
	public static final int COPY_ALL = 8;
	/** Copy the pHYs chunk. */
	public static final int COPY_PHYS = 16;
	/** Copy the text chunks. */
	public static final int COPY_TEXTUAL = 32;
	/** Copy the tRNS chunk. */
	public static final int COPY_TRANSPARENCY = 64;

	/**
	 * Written once, by writeHeader, ahead of IHDR.
	 */
	private static final byte[] SIGNATURE = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
	/**
	 * Compressed data collects in idatBuffer, so every IDAT chunk but the last holds exactly this
	 * many bytes.
	 */
	private static final int IDAT_MAX_SIZE = 32768;

	public final ImageInfo imgInfo;

	private final ImageOutputStream output;
	/**
	 * Parallel to queuedGroups: entry i of each list belongs to the same chunk; a written chunk is
	 * replaced by null so it is never written twice.
	 */
	private final List<PngChunk> queued = new ArrayList<PngChunk>();
	private final List<Integer> queuedGroups = new ArrayList<Integer>();
	private final Deflater deflater;
	private final byte[] idatBuffer = new byte[IDAT_MAX_SIZE];
	private int idatLength;
	/**
	 * Defaults to true, so end() closes the stream unless told otherwise.
	 */
	private boolean shouldCloseStream = true;
	private boolean headerWritten;
	private boolean imageStarted;
	private boolean ended;
	private int rowsWritten;
	/**
	 * previousRow and currentRow are swapped after each row instead of being copied.
	 */
	private byte[] previousRow;
	private byte[] currentRow;
	/**
	 * Five candidate rows, one per filter type; each holds the type byte followed by the filtered
	 * row.
	 */
	private byte[][] filtered;

	public PngWriter(ImageOutputStream outputStream, ImageInfo imgInfo)
	{
		this.output = outputStream;
		this.imgInfo = imgInfo;
		this.deflater = new Deflater(6);
		// Starts as zeros, so the first row's Up, Average and Paeth filters predict from an
		// all-zero row above.
		this.previousRow = new byte[imgInfo.bytesPerRow];
		this.currentRow = new byte[imgInfo.bytesPerRow];
		this.filtered = new byte[5][imgInfo.bytesPerRow + 1];
	}

	public void setShouldCloseStream(boolean shouldCloseStream)
	{
		this.shouldCloseStream = shouldCloseStream;
	}

	public void setCompLevel(int level)
	{
		// Out-of-range levels are clamped: 12 becomes 9 and -1 becomes 0.
		deflater.setLevel(Math.max(0, Math.min(9, level)));
	}

	/**
	 * Queues a chunk of the given group (ChunksList.CHUNK_GROUP_*).
	 */
	public void queueChunk(PngChunk chunk, int group)
	{
		// Once the first row has been written, the pre-image chunks are already out, so a chunk
		// meant for before IDAT is moved after it.
		if (imageStarted && group < ChunksList.CHUNK_GROUP_4_IDAT)
		{
			group = ChunksList.CHUNK_GROUP_5_AFTERIDAT;
		}
		queued.add(chunk);
		queuedGroups.add(group);
	}

	/**
	 * Queues the chunks of the list chosen by the copy mask (COPY_* flags).
	 */
	public void copyChunksFrom(ChunksList chunks, int copyMask)
	{
		// Covers groups 1 to 5, that is everything except IHDR and IEND.
		copyChunks(chunks, copyMask, ChunksList.CHUNK_GROUP_1_AFTERIDHR, ChunksList.CHUNK_GROUP_5_AFTERIDAT);
	}

	/** Queues the chosen chunks the reader found before the image data. */
	public void copyChunksFirst(PngReader reader, int copyMask)
	{
		// Only groups 1 to 3, which writeHeaderAndFirstChunks writes before the first row.
		copyChunks(reader.getChunksList(), copyMask, ChunksList.CHUNK_GROUP_1_AFTERIDHR, ChunksList.CHUNK_GROUP_3_AFTERPLTE);
	}

	/** Queues the chosen chunks the reader found after the image data. */
	public void copyChunksLast(PngReader reader, int copyMask)
	{
		// Groups 4 and 5: chunks read after the image data.
		copyChunks(reader.getChunksList(), copyMask, ChunksList.CHUNK_GROUP_4_IDAT, ChunksList.CHUNK_GROUP_5_AFTERIDAT);
	}

	private void copyChunks(ChunksList chunks, int copyMask, int fromGroup, int toGroup)
	{
		if (chunks == null || copyMask == COPY_NONE)
		{
			return;
		}
		List<PngChunk> list = chunks.getChunks();
		for (int i = 0; i < list.size(); i++)
		{
			int group = chunks.getGroup(i);
			PngChunk chunk = list.get(i);
			// The group kept is the one the chunk had in the source list, not a new one.
			if (group < fromGroup || group > toGroup || !shouldCopy(chunk, copyMask))
			{
				continue;
			}
			queueChunk(chunk, group);
		}
	}

	private boolean shouldCopy(PngChunk chunk, int copyMask)
	{
		String id = chunk.id;
		if ("IHDR".equals(id) || "IDAT".equals(id) || "IEND".equals(id))
		{
			return false;
		}
		if ("PLTE".equals(id))
		{
			// a palette belongs to indexed images (and may suggest colors for RGB ones)
			return (copyMask & (COPY_ALL | COPY_PALETTE)) != 0 && (imgInfo.indexed || (!imgInfo.greyscale && (copyMask & COPY_ALL) != 0));
		}
		if ("tRNS".equals(id))
		{
			// Images with an alpha channel never take tRNS.
			if ((copyMask & (COPY_ALL | COPY_TRANSPARENCY)) == 0 || imgInfo.alpha)
			{
				return false;
			}
			int length = chunk.getData().length;
			// The length must fit this image: at most 256 bytes for indexed, 2 for grey and 6 for
			// RGB.
			return imgInfo.indexed ? length <= 256 : imgInfo.greyscale ? length == 2 : length == 6;
		}
		// A chunk kind that may appear only once is skipped if one is already queued; only text
		// chunks and sPLT may repeat.
		for (PngChunk done : queued)
		{
			if (done != null && done.id.equals(id) && isSingle(id))
			{
				return false;
			}
		}
		if ((copyMask & COPY_ALL) != 0)
		{
			return true;
		}
		if ((copyMask & COPY_PHYS) != 0 && "pHYs".equals(id))
		{
			return true;
		}
		if ((copyMask & COPY_TEXTUAL) != 0 && ("tEXt".equals(id) || "zTXt".equals(id) || "iTXt".equals(id)))
		{
			return true;
		}
		// The safe-to-copy test reads the case of the id's fourth letter, and the critical test
		// the case of its first.
		return (copyMask & COPY_ALL_SAFE) != 0 && !chunk.isCritical() && chunk.isSafeToCopy();
	}

	private static boolean isSingle(String id)
	{
		return !("tEXt".equals(id) || "zTXt".equals(id) || "iTXt".equals(id) || "sPLT".equals(id));
	}

	/**
	 * Writes a row given as ints, one sample per element, or for bit depths below 8 either so or as the packed
	 * bytes of the row.
	 */
	public void writeRowInt(int[] samples, int row)
	{
		prepareRow(row);
		int bitDepth = imgInfo.bitDepth;
		byte[] target = currentRow;
		// Each int is split big-endian, so 0x1234 becomes the bytes 0x12 and 0x34.
		if (bitDepth == 16)
		{
			for (int i = 0; i < imgInfo.samplesPerRow; i++)
			{
				int value = samples[i];
				target[2 * i] = (byte) (value >> 8);
				target[2 * i + 1] = (byte) value;
			}
		}
		else if (bitDepth == 8 || samples.length < imgInfo.samplesPerRow)
		{
			// At bit depth 8 one byte per sample is copied; below 8, an array shorter than
			// samplesPerRow is taken as already packed and bytesPerRow bytes are copied.
			int n = bitDepth == 8 ? imgInfo.samplesPerRow : imgInfo.bytesPerRow;
			for (int i = 0; i < n; i++)
			{
				target[i] = (byte) samples[i];
			}
		}
		else
		{
			packSamples(samples, null, target);
		}
		finishRow();
	}

	/**
	 * Writes a row given as bytes (one sample per element, or packed for bit depths below 8).
	 */
	public void writeRowByte(byte[] samples, int row)
	{
		prepareRow(row);
		int bitDepth = imgInfo.bitDepth;
		byte[] target = currentRow;
		if (bitDepth == 16)
		{
			for (int i = 0; i < imgInfo.samplesPerRow; i++)
			{
				// The byte becomes the high byte and the low byte is zero, so 0xAB is written as
				// 0xAB00.
				target[2 * i] = samples[i];
				target[2 * i + 1] = 0;
			}
		}
		else if (bitDepth == 8 || samples.length < imgInfo.samplesPerRow)
		{
			System.arraycopy(samples, 0, target, 0, imgInfo.bytesPerRow);
		}
		else
		{
			packSamples(null, samples, target);
		}
		finishRow();
	}

	public void writeRow(ImageLine line, int row)
	{
		if (line.sampleType == ImageLine.SampleType.INT)
		{
			writeRowInt(line.scanline, row);
		}
		else
		{
			writeRowByte(line.scanlineb, row);
		}
	}

	public void writeRow(ImageLine line)
	{
		// Uses the next expected row index, which prepareRow always accepts.
		writeRow(line, rowsWritten);
	}

	private void packSamples(int[] ints, byte[] bytes, byte[] target)
	{
		int bitDepth = imgInfo.bitDepth;
		// Samples are packed from the high bits down. At bit depth 2, sample 1 starts at bit 2 and
		// is shifted left by 8-2-2=4. The target must first be zeroed, because the samples are
		// ORed into it.
		int mask = (1 << bitDepth) - 1;
		java.util.Arrays.fill(target, (byte) 0);
		for (int i = 0; i < imgInfo.samplesPerRow; i++)
		{
			int value = (ints != null ? ints[i] : bytes[i] & 0xff) & mask;
			int bit = i * bitDepth;
			target[bit >> 3] |= (byte) (value << (8 - bitDepth - (bit & 7)));
		}
	}

	private void prepareRow(int row)
	{
		if (ended)
		{
			throw new PngjException("The PNG is already ended.");
		}
		// A negative row skips the order check and is written as the next row.
		if (row >= 0 && row != rowsWritten)
		{
			throw new PngjException("Rows must be written in order: expected " + rowsWritten + ", got " + row + ".");
		}
		if (rowsWritten >= imgInfo.rows)
		{
			throw new PngjException("All " + imgInfo.rows + " rows are already written.");
		}
		try
		{
			// This does nothing after the first row.
			writeHeaderAndFirstChunks();
		}
		catch (IOException e)
		{
			throw new PngjException("Cannot write the PNG: " + e.getMessage(), e);
		}
	}

	private void finishRow()
	{
		int bpp = imgInfo.bytesPixel;
		byte[] cur = currentRow;
		byte[] prev = previousRow;
		int length = cur.length;
		byte[] best;
		// Indexed images and bit depths below 8 always use filter type 0 (none).
		if (imgInfo.indexed || imgInfo.bitDepth < 8)
		{
			best = filtered[0];
			best[0] = 0;
			System.arraycopy(cur, 0, best, 1, length);
		}
		else
		{
			// The type kept is the one with the smallest sum of absolute signed residuals. Because
			// the comparison is strict, a tie keeps the lower type.
			long bestSum = Long.MAX_VALUE;
			best = null;
			for (int type = 0; type < 5; type++)
			{
				byte[] out = filtered[type];
				out[0] = (byte) type;
				long sum = 0;
				for (int i = 0; i < length; i++)
				{
					int x = cur[i] & 0xff;
					// a is the byte one pixel (bytesPixel bytes) to the left, b the byte above and
					// c the byte above-left; a and c are zero for the first pixel.
					int a = i >= bpp ? cur[i - bpp] & 0xff : 0;
					int b = prev[i] & 0xff;
					int c = i >= bpp ? prev[i - bpp] & 0xff : 0;
					int predicted;
					switch (type)
					{
						case 1:
							predicted = a;
							break;
						case 2:
							predicted = b;
							break;
						case 3:
							predicted = (a + b) >> 1;
							break;
						case 4:
							predicted = PngReader.paeth(a, b, c);
							break;
						default:
							predicted = 0;
							break;
					}
					// The residual wraps modulo 256 and is scored as signed, so a residual of 250
					// counts as 6.
					byte value = (byte) (x - predicted);
					out[i + 1] = value;
					sum += Math.abs((int) value);
				}
				if (sum < bestSum)
				{
					bestSum = sum;
					best = out;
				}
			}
		}
		// The added byte is the filter type.
		deflate(best, 0, length + 1);
		previousRow = cur;
		currentRow = prev;
		rowsWritten++;
	}

	private void deflate(byte[] data, int offset, int length)
	{
		deflater.setInput(data, offset, length);
		drain();
	}

	private void drain()
	{
		try
		{
			while (true)
			{
				// NO_FLUSH lets the Deflater hold data back, so one call may write nothing until
				// enough input has built up.
				int n = deflater.deflate(idatBuffer, idatLength, idatBuffer.length - idatLength, Deflater.NO_FLUSH);
				idatLength += n;
				if (idatLength == idatBuffer.length)
				{
					flushIdat();
					continue;
				}
				// When the input is used up, the row is done and the next row feeds more input.
				if (deflater.needsInput())
				{
					break;
				}
				if (n == 0)
				{
					break;
				}
			}
		}
		catch (IOException e)
		{
			throw new PngjException("Cannot write the PNG: " + e.getMessage(), e);
		}
	}

	private void flushIdat() throws IOException
	{
		if (idatLength > 0)
		{
			writeChunk("IDAT", idatBuffer, idatLength);
			idatLength = 0;
		}
	}

	/**
	 * Later calls return at once, so any number of rows, or end(), can call this.
	 */
	private void writeHeaderAndFirstChunks() throws IOException
	{
		if (imageStarted)
		{
			return;
		}
		writeHeader();
		writeQueued(ChunksList.CHUNK_GROUP_1_AFTERIDHR, ChunksList.CHUNK_GROUP_3_AFTERPLTE);
		imageStarted = true;
	}

	private void writeHeader() throws IOException
	{
		if (headerWritten)
		{
			return;
		}
		// Set before writing, so a failed write is not retried.
		headerWritten = true;
		output.write(SIGNATURE);
		// Bytes 10 to 12 stay zero: compression, filter and interlace methods 0, so the image is
		// non-interlaced.
		byte[] ihdr = new byte[13];
		putInt(ihdr, 0, imgInfo.cols);
		putInt(ihdr, 4, imgInfo.rows);
		ihdr[8] = (byte) imgInfo.bitDepth;
		ihdr[9] = (byte) imgInfo.getColorType();
		writeChunk("IHDR", ihdr, 13);
	}

	private void writeQueued(int fromGroup, int toGroup) throws IOException
	{
		// the palette goes before the chunks that must follow it
		for (int pass = 0; pass < 2; pass++)
		{
			for (int i = 0; i < queued.size(); i++)
			{
				int group = queuedGroups.get(i);
				PngChunk chunk = queued.get(i);
				if (chunk == null || group < fromGroup || group > toGroup)
				{
					continue;
				}
				boolean early = group <= ChunksList.CHUNK_GROUP_2_PLTE;
				if ((pass == 0) != early)
				{
					continue;
				}
				byte[] data = chunk.getData();
				writeChunk(chunk.id, data, data.length);
				queued.set(i, null);
			}
		}
	}

	/**
	 * Finishes the image data, writes the remaining chunks and IEND, and closes the stream if asked to.
	 */
	public void end()
	{
		if (ended)
		{
			return;
		}
		boolean closed = false;
		try
		{
			// With no rows written, this still writes the header and pre-image chunks.
			writeHeaderAndFirstChunks();
			// rows not written are written as zeros
			while (rowsWritten < imgInfo.rows)
			{
				// Each missing row is written as zeros, passing through the same filtering as any
				// other row.
				java.util.Arrays.fill(currentRow, (byte) 0);
				finishRow();
			}
			deflater.finish();
			drainFinish();
			flushIdat();
			// This writes every chunk still queued, of any group; chunks written earlier are null
			// and skipped.
			writeQueued(ChunksList.CHUNK_GROUP_0_IDHR, ChunksList.CHUNK_GROUP_6_END);
			writeChunk("IEND", new byte[0], 0);
			ended = true;
			output.flush();
			if (shouldCloseStream)
			{
				output.close();
				closed = true;
			}
		}
		catch (IOException e)
		{
			throw new PngjException("Cannot write the PNG: " + e.getMessage(), e);
		}
		finally
		{
			// Runs on success and on failure. A second end() returns at once, and after a failure
			// the stream is still closed if shouldCloseStream is set.
			deflater.end();
			ended = true;
			if (shouldCloseStream && !closed)
			{
				try
				{
					output.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}
	}

	private void drainFinish() throws IOException
	{
		// finish() was called first, so this loop runs until the Deflater reports all data is out,
		// emitting a full IDAT each time the buffer fills.
		while (!deflater.finished())
		{
			int n = deflater.deflate(idatBuffer, idatLength, idatBuffer.length - idatLength);
			idatLength += n;
			if (idatLength == idatBuffer.length)
			{
				flushIdat();
			}
		}
	}

	public void close()
	{
		end();
	}

	private void writeChunk(String id, byte[] data, int length) throws IOException
	{
		byte[] header = new byte[8];
		// Chunk layout: 4-byte length, 4-byte id, data, then a CRC32 over the id and the data (not
		// the length).
		putInt(header, 0, length);
		byte[] idBytes = id.getBytes(StandardCharsets.ISO_8859_1);
		System.arraycopy(idBytes, 0, header, 4, 4);
		output.write(header);
		if (length > 0)
		{
			output.write(data, 0, length);
		}
		CRC32 crc = new CRC32();
		crc.update(idBytes);
		crc.update(data, 0, length);
		byte[] crcBytes = new byte[4];
		putInt(crcBytes, 0, (int) crc.getValue());
		output.write(crcBytes);
	}

	private static void putInt(byte[] target, int offset, int value)
	{
		// Big-endian: 0x01020304 becomes the bytes 01 02 03 04.
		target[offset] = (byte) (value >>> 24);
		target[offset + 1] = (byte) (value >>> 16);
		target[offset + 2] = (byte) (value >>> 8);
		target[offset + 3] = (byte) value;
	}
}
