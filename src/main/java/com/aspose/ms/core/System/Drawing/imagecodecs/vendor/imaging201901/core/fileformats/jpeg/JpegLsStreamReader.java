/*
 * Buffers the whole remaining stream, then walks the markers from SOI until EOI or the end of the
 * data. The frame header sets the parameters, allocates one sample array per component and clips
 * rect to the image. Preset segments change the shared parameters, and each scan decodes into the
 * component arrays. The arrays are then cropped to rect. setRect has to be called before read,
 * because only the frame header clips the rectangle, and a scan before the frame header is
 * rejected.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Reads a JPEG-LS stream (T.87): the frame header, preset coding parameters and the scans, and decodes the samples of
 * each component (8 bits per sample at most). The result holds, per component, the subsampled samples of the
 * requested rectangle.
 */
public class JpegLsStreamReader
{
	/**
	 * With the default empty rectangle, crop works out widths and heights of 0, so every returned
	 * array is empty.
	 */
	private Rectangle rect = new Rectangle();
	private final JpegLsParameters info = new JpegLsParameters();
	private byte[] data;
	private int position;
	/**
	 * Component ids in frame-header order; a scan names its components by id, and componentIndex
	 * turns an id back into its array position.
	 */
	private int[] componentIds;

	public final void setRect(Rectangle value)
	{
		rect = value.Clone();
	}

	/**
	 * The rectangle of the returned samples, limited to the image.
	 */
	public final Rectangle getRect()
	{
		return rect;
	}

	public final JpegLsParameters getInfo()
	{
		return info;
	}

	/**
	 * Decodes the stream from its current position.
	 */
	public final byte[][] read(StreamContainer stream)
	{
		// Everything is copied into memory because marker search and entropy data scanning look
		// ahead by byte index.
		MemoryStream bytes = new MemoryStream();
		byte[] buffer = new byte[65536];
		int count;
		while ((count = stream.read(buffer, 0, buffer.length)) > 0)
		{
			bytes.write(buffer, 0, count);
		}
		data = bytes.toArray();
		position = 0;

		if (readMarker() != 0xD8)
		{
			throw new JpegLsDecodingException("Invalid JPEG-LS data: start of image marker not found.");
		}

		byte[][] components = null;
		while (position < data.length)
		{
			int marker = readMarker();
			if (marker == 0xD9)
			{
				break;
			}

			// The stored length counts its own two bytes. segmentEnd lets unknown segments, and
			// any unread rest of known ones, be skipped.
			int length = readShort() - 2;
			int segmentEnd = position + length;
			switch (marker)
			{
				case 0xF7:
					readFrameHeader();
					components = new byte[info.getComponents()][];
					for (int ci = 0; ci < components.length; ci++)
					{
						components[ci] = new byte[info.getX()[ci] * info.getY()[ci]];
					}
					break;
				case 0xF8:
					readPresets();
					break;
				case 0xDA:
					if (components == null)
					{
						throw new JpegLsDecodingException("Invalid JPEG-LS data: scan before the frame header.");
					}
					// A scan does not jump to segmentEnd: its entropy-coded data follows the
					// header. readScan leaves position on the 0xFF of the next marker.
					readScan(components);
					continue;
				default:
					break;
			}
			position = segmentEnd;
		}

		if (components == null)
		{
			throw new JpegLsDecodingException("Invalid JPEG-LS data: frame header not found.");
		}

		return crop(components);
	}

	private void readFrameHeader()
	{
		int bitsPerSample = readByte();
		if (bitsPerSample < 2 || bitsPerSample > 8)
		{
			throw new JpegLsDecodingException("JPEG-LS images with " + bitsPerSample + " bits per sample are not supported.");
		}

		info.setBitsPerSample(bitsPerSample);
		info.setHeight(readShort());
		info.setWidth(readShort());
		int count = readByte();
		info.setComponents(count);
		componentIds = new int[count];
		byte[] h = new byte[count];
		byte[] v = new byte[count];
		for (int ci = 0; ci < count; ci++)
		{
			componentIds[ci] = readByte();
			int sampling = readByte();
			// A sampling factor of 0 is raised to 1, so the divisions by H and V in crop never
			// divide by zero.
			h[ci] = (byte) Math.max(1, sampling >> 4);
			v[ci] = (byte) Math.max(1, sampling & 0x0f);
			// The quantization table selector is not used in JPEG-LS.
			readByte();
		}
		info.setH(h);
		info.setV(v);
		info.computeComponentDimensions();
		rect = Rectangle.intersect(rect, new Rectangle(0, 0, info.getWidth(), info.getHeight()));
	}

	private void readPresets()
	{
		int id = readByte();
		// Only LSE id 1 (preset coding parameters) is read; any other id is skipped through
		// segmentEnd.
		if (id != 1)
		{
			return;
		}

		JpegLsPresetCodingParameters presets = new JpegLsPresetCodingParameters();
		presets.setMaximumSampleValue(readShort());
		presets.setThreshold1(readShort());
		presets.setThreshold2(readShort());
		presets.setThreshold3(readShort());
		presets.setResetValue(readShort());
		info.setCustom(presets);
	}

	private void readScan(byte[][] components)
	{
		int count = readByte();
		int[] indexes = new int[count];
		for (int i = 0; i < count; i++)
		{
			indexes[i] = componentIndex(readByte());
			// The per-component mapping table selector is read and ignored, and so is the point
			// transform after the interleave mode.
			readByte();
		}
		info.setAllowedLossyError(readByte());
		info.setInterleaveMode(readByte());
		readByte();

		// Each scan gets a new strategy, so bit-reader state never carries over from one scan to
		// the next.
		JpegLsDecoderStrategy strategy = new JpegLsDecoderStrategy(readEntropyCodedData());
		JpegLsDecoder decoder = new JpegLsDecoder(JpegLsCodec.createTraits(info), info, strategy);
		// A one-component or non-interleaved scan decodes only the first listed component.
		if (count == 1 || info.getInterleaveMode() == JpegLsInterleaveMode.None)
		{
			int ci = indexes[0];
			decoder.decodeScanInterleaveNone(ci, new JpegLsProcessSingleComponent(components[ci], 0, 1, info.getX()[ci]));
			return;
		}

		// For interleaved scans there is one process line per frame component, in frame order.
		IJpegLsProcessLine[] lines = new IJpegLsProcessLine[info.getComponents()];
		for (int ci = 0; ci < lines.length; ci++)
		{
			lines[ci] = new JpegLsProcessSingleComponent(components[ci], 0, 1, info.getX()[ci]);
		}

		if (info.getInterleaveMode() == JpegLsInterleaveMode.Line)
		{
			decoder.decodeScanInterleaveLine(lines);
		}
		else
		{
			decoder.decodeScanInterleaveSample(lines);
		}
	}

	/**
	 * The bytes up to the next marker (0xFF followed by a byte of 0x80 or more).
	 */
	private byte[] readEntropyCodedData()
	{
		int start = position;
		while (position < data.length)
		{
			// An 0xFF followed by a byte below 0x80 is stuffed data and stays in the segment,
			// since the bit reader takes only 7 bits after 0xFF. A trailing 0xFF at the end of the
			// data is kept too.
			if ((data[position] & 0xff) == 0xff && position + 1 < data.length && (data[position + 1] & 0xff) >= 0x80)
			{
				break;
			}
			position++;
		}

		byte[] result = new byte[position - start];
		System.arraycopy(data, start, result, 0, result.length);
		return result;
	}

	private byte[][] crop(byte[][] components)
	{
		byte[][] result = new byte[components.length][];
		int hmax = info.getHmax() & 0xff;
		int vmax = info.getVmax() & 0xff;
		for (int ci = 0; ci < components.length; ci++)
		{
			// h and v are this component's subsampling ratios. Example: rect width 101 with Hmax 2
			// and H 1 gives h 2, width (101+1)/2 = 51 and left = rect left / 2.
			int h = hmax / (info.getH()[ci] & 0xff);
			int v = vmax / (info.getV()[ci] & 0xff);
			int width = (rect.getWidth() + h - 1) / h;
			int height = (rect.getHeight() + v - 1) / v;
			int left = rect.getLeft() / h;
			int top = rect.getTop() / v;
			int stride = info.getX()[ci];
			byte[] part = new byte[width * height];
			for (int y = 0; y < height && top + y < info.getY()[ci]; y++)
			{
				// Rows are cut off at the component height, and columns at its line end, so parts
				// past the image stay zero.
				System.arraycopy(components[ci], (top + y) * stride + left, part, y * width, Math.min(width, stride - left));
			}
			result[ci] = part;
		}
		return result;
	}

	private int componentIndex(int id)
	{
		for (int i = 0; i < componentIds.length; i++)
		{
			if (componentIds[i] == id)
			{
				return i;
			}
		}
		throw new JpegLsDecodingException("Invalid JPEG-LS data: unknown scan component " + id + ".");
	}

	private int readMarker()
	{
		while (position < data.length && (data[position] & 0xff) != 0xff)
		{
			position++;
		}
		// Extra 0xFF fill bytes are skipped. Running out of data counts as EOI, which ends the
		// read loop.
		while (position < data.length && (data[position] & 0xff) == 0xff)
		{
			position++;
		}
		if (position >= data.length)
		{
			return 0xD9;
		}
		return data[position++] & 0xff;
	}

	private int readByte()
	{
		if (position >= data.length)
		{
			throw new JpegLsDecodingException("Invalid JPEG-LS data: unexpected end of data.");
		}
		return data[position++] & 0xff;
	}

	private int readShort()
	{
		// Big-endian: the high byte comes first.
		return (readByte() << 8) | readByte();
	}
}
