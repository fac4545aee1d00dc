package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ojpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;

/**
 * The state of an old-style (TIFF 6.0) JPEG segment: the tables read from the JPEGQTables, JPEGDCTables and
 * JPEGACTables offsets as complete DQT/DHT marker segments, the frame and scan header values, and a buffer over the
 * compressed data of the segment, from which OJpegRawDataReader builds a standard JPEG stream.
 */
public class OJpegDecoder
{
	private static final int BUFFER_SIZE = 2048;
	/** The compressed data comes from a strip or tile. */
	private static final int SOURCE_STRILE = 2;

	private final StreamContainer stream;
	private final TiffOptions options;
	private final int width;
	private final int height;
	private final long dataOffset;
	private final long[][] tablesOffsets;

	private final byte[][] qtable = new byte[4][];
	private final byte[][] dctable = new byte[4][];
	private final byte[][] actable = new byte[4][];
	private final byte[] outBuffer = new byte[BUFFER_SIZE];
	private final byte[] inBuffer = new byte[BUFFER_SIZE];

	private byte samplesPerPixelPerPlane;
	private byte planeSampleOffset;
	private byte sofMarkerId = (byte) 0xC0;
	private byte[] sofC = new byte[4];
	private byte[] sofHv = new byte[4];
	private byte[] sofTq = new byte[4];
	private byte[] sosCs = new byte[4];
	private byte[] sosTda = new byte[4];
	private int restartInterval;
	private byte restartIndex;

	private long filePosition;
	private long inBufferFileTogo;
	private int inBufferCur;
	private int inBufferTogo;
	private int inBufferNextStrile;
	private boolean preDecoded;

	/**
	 * @param dataStream    the TIFF stream
	 * @param options       the frame options (samples per pixel, photometric, planar configuration, subsampling,
	 *                      restart interval)
	 * @param width         the width of the segment (strip or tile) in pixels
	 * @param height        the height of the segment in pixels
	 * @param offset        where the compressed data of the segment starts
	 * @param byteCount     how many bytes of compressed data the segment has
	 * @param tablesOffsets the offsets of the quantization, DC and AC tables (one per component)
	 */
	public OJpegDecoder(StreamContainer dataStream, TiffOptions options, int width, int height, int offset, int byteCount, long[][] tablesOffsets)
	{
		this.stream = dataStream;
		this.options = options;
		this.width = width;
		this.height = height;
		this.dataOffset = offset & 0xffffffffL;
		this.inBufferFileTogo = byteCount & 0xffffffffL;
		this.tablesOffsets = tablesOffsets != null ? tablesOffsets : new long[3][];
	}

	/**
	 * Reads the tables and sets up the frame and scan header values.
	 */
	public void preDecode()
	{
		if (preDecoded)
		{
			return;
		}
		preDecoded = true;
		int samplesPerPixel = Math.max(1, Math.min(4, options.getSamplesPerPixel()));
		boolean separate = options.getPlanarConfiguration() == 2;
		samplesPerPixelPerPlane = (byte) (separate ? 1 : samplesPerPixel);
		planeSampleOffset = 0;
		int hv = 0x11;
		if (!separate && samplesPerPixel == 3 && options.getPhotometric() == TiffPhotometrics.Ycbcr)
		{
			int[] subsampling = options.getYCbCrSubsampling();
			hv = ((subsampling[0] & 0x0f) << 4) | (subsampling[1] & 0x0f);
		}
		readQTables(samplesPerPixel);
		readHuffmanTables(dctable, offsetsOf(1), 0x00, samplesPerPixel, true);
		readHuffmanTables(actable, offsetsOf(2), 0x10, samplesPerPixel, false);
		for (int m = 0; m < samplesPerPixel; m++)
		{
			sofC[m] = (byte) (m + 1);
			sofHv[m] = (byte) (m == 0 ? hv : 0x11);
			sosCs[m] = (byte) (m + 1);
		}
		restartInterval = readRestartInterval();
		filePosition = dataOffset;
	}

	private long[] offsetsOf(int index)
	{
		return index < tablesOffsets.length && tablesOffsets[index] != null ? tablesOffsets[index] : new long[0];
	}

	/** Whether the table at m is new: present and not the one of the previous component. */
	private static boolean isNewTable(long[] offsets, int m)
	{
		return m < offsets.length && offsets[m] != 0 && (m == 0 || offsets[m] != offsets[m - 1]);
	}

	private void readQTables(int samplesPerPixel)
	{
		long[] offsets = offsetsOf(0);
		for (int m = 0; m < samplesPerPixel; m++)
		{
			if (isNewTable(offsets, m))
			{
				byte[] segment = new byte[69];
				segment[0] = (byte) 0xFF;
				segment[1] = (byte) 0xDB;
				segment[2] = 0;
				segment[3] = 67;
				segment[4] = (byte) m;
				readAt(offsets[m], segment, 5, 64);
				qtable[m] = segment;
				sofTq[m] = (byte) m;
			}
			else
			{
				sofTq[m] = m > 0 ? sofTq[m - 1] : 0;
			}
		}
	}

	private void readHuffmanTables(byte[][] tables, long[] offsets, int tableClass, int samplesPerPixel, boolean dc)
	{
		for (int m = 0; m < samplesPerPixel; m++)
		{
			int id;
			if (isNewTable(offsets, m))
			{
				byte[] counts = new byte[16];
				readAt(offsets[m], counts, 0, 16);
				int n = 0;
				for (byte count : counts)
				{
					n += count & 0xff;
				}
				byte[] segment = new byte[2 + 2 + 1 + 16 + n];
				segment[0] = (byte) 0xFF;
				segment[1] = (byte) 0xC4;
				segment[2] = (byte) ((19 + n) >> 8);
				segment[3] = (byte) (19 + n);
				segment[4] = (byte) (tableClass | m);
				System.arraycopy(counts, 0, segment, 5, 16);
				readAt(offsets[m] + 16, segment, 21, n);
				tables[m] = segment;
				id = m;
			}
			else
			{
				id = m > 0 ? (dc ? (sosTda[m - 1] >> 4) & 0x0f : sosTda[m - 1] & 0x0f) : 0;
			}
			if (dc)
			{
				sosTda[m] = (byte) ((id << 4) | (sosTda[m] & 0x0f));
			}
			else
			{
				sosTda[m] = (byte) ((sosTda[m] & 0xf0) | id);
			}
		}
	}

	private int readRestartInterval()
	{
		TiffDataType tag = options.getTagByType(0x203);
		if (tag instanceof TiffShortType)
		{
			int[] values = ((TiffShortType) tag).getValues();
			return values != null && values.length > 0 ? values[0] & 0xffff : 0;
		}
		if (tag instanceof TiffLongType)
		{
			long[] values = ((TiffLongType) tag).getValues();
			return values != null && values.length > 0 ? (int) (values[0] & 0xffff) : 0;
		}
		return 0;
	}

	/** Reads count bytes at the absolute position; bytes past the end of the stream stay zero. */
	private void readAt(long position, byte[] target, int offset, int count)
	{
		stream.setPosition(position);
		int done = 0;
		while (done < count)
		{
			int n = stream.read(target, offset + done, count - done);
			if (n <= 0)
			{
				break;
			}
			done += n;
		}
	}

	/**
	 * Fills the input buffer with the next compressed bytes of the segment; false when none are left.
	 */
	public boolean readBufferFill()
	{
		if (inBufferFileTogo <= 0)
		{
			inBufferNextStrile = 1;
			return false;
		}
		int count = (int) Math.min(BUFFER_SIZE, inBufferFileTogo);
		stream.setPosition(filePosition);
		int read = stream.read(inBuffer, 0, count);
		if (read <= 0)
		{
			inBufferFileTogo = 0;
			inBufferNextStrile = 1;
			return false;
		}
		filePosition += read;
		inBufferFileTogo -= read;
		if (inBufferFileTogo == 0)
		{
			inBufferNextStrile = 1;
		}
		inBufferCur = 0;
		inBufferTogo = read;
		return true;
	}

	public byte[][] getQtable()
	{
		return qtable;
	}

	public byte[][] getDctable()
	{
		return dctable;
	}

	public byte[][] getActable()
	{
		return actable;
	}

	public byte[] getOutBuffer()
	{
		return outBuffer;
	}

	public byte[] getInBuffer()
	{
		return inBuffer;
	}

	public int getInBufferCur()
	{
		return inBufferCur;
	}

	public int getInBufferTogo()
	{
		return inBufferTogo;
	}

	public void setInBufferTogo(int value)
	{
		inBufferTogo = value;
		if (value == 0)
		{
			inBufferCur = 0;
		}
	}

	/** The compressed bytes of the segment not yet read into the buffer. */
	public long getInBufferFileTogo()
	{
		return inBufferFileTogo;
	}

	/** Where the compressed data comes from: always one strip or tile here. */
	public int getInBufferSource()
	{
		return SOURCE_STRILE;
	}

	public int getInBufferNextStrile()
	{
		return inBufferNextStrile;
	}

	/** The segment is decoded on its own, so it is the only strip or tile. */
	public int getInBufferStrileCount()
	{
		return 1;
	}

	public int getRestartInterval()
	{
		return restartInterval;
	}

	public byte getRestartIndex()
	{
		return restartIndex;
	}

	public void setRestartIndex(byte value)
	{
		restartIndex = value;
	}

	public byte getSamplesPerPixelPerPlane()
	{
		return samplesPerPixelPerPlane;
	}

	public byte getPlaneSampleOffset()
	{
		return planeSampleOffset;
	}

	/** The SOF marker: baseline (SOF0). */
	public byte getSofMarkerId()
	{
		return sofMarkerId;
	}

	public int getSofX()
	{
		return width;
	}

	public int getSofY()
	{
		return height;
	}

	public byte[] getSofC()
	{
		return sofC;
	}

	public byte[] getSofHv()
	{
		return sofHv;
	}

	public byte[] getSofTq()
	{
		return sofTq;
	}

	public byte[] getSosCs()
	{
		return sosCs;
	}

	public byte[] getSosTda()
	{
		return sosTda;
	}
}
