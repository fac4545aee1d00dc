package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

/**
 * Reading and writing of the GIF pieces shared by the blocks: fixed byte runs, palettes and data sub-blocks.
 */
public final class GifHelper
{
	private GifHelper()
	{
	}

	/**
	 * Reads exactly count bytes, or throws when the stream ends first.
	 */
	public static byte[] loadBytes(StreamContainer streamContainer, int count)
	{
		if (streamContainer == null)
		{
			throw new ArgumentNullException("streamContainer");
		}

		byte[] bytes = new byte[count];
		int read = 0;
		while (read < count)
		{
			int n = streamContainer.read(bytes, read, count - read);
			if (n <= 0)
			{
				throw new GifImageException("Unexpected end of GIF data: " + count + " bytes expected, " + read + " read.");
			}
			read += n;
		}

		return bytes;
	}

	/**
	 * Reads a palette of entriesCount RGB triples as opaque ARGB colors.
	 */
	public static IColorPalette loadPalette(StreamContainer streamContainer, int entriesCount)
	{
		byte[] rgb = loadBytes(streamContainer, entriesCount * 3);
		int[] entries = new int[entriesCount];
		for (int i = 0, j = 0; i < entriesCount; i++, j += 3)
		{
			entries[i] = 0xFF000000 | ((rgb[j] & 0xFF) << 16) | ((rgb[j + 1] & 0xFF) << 8) | (rgb[j + 2] & 0xFF);
		}

		return new ColorPalette(entries);
	}

	/**
	 * Writes the palette as RGB triples, padded with black up to the power of two (2 to 256) the GIF flags declare.
	 */
	public static void savePalette(StreamContainer streamContainer, IColorPalette palette)
	{
		int count = palette.getEntriesCount();
		int size = getPaletteTableSize(count);
		byte[] rgb = new byte[size * 3];
		for (int i = 0; i < count && i < size; i++)
		{
			int argb = palette.getArgb32Color(i);
			rgb[i * 3] = (byte) (argb >> 16);
			rgb[i * 3 + 1] = (byte) (argb >> 8);
			rgb[i * 3 + 2] = (byte) argb;
		}

		streamContainer.write(rgb);
	}

	/**
	 * Reads data sub-blocks (a length byte then that many bytes) up to the zero-length terminator and returns their
	 * joined content. A stream that ends early gives the data read so far.
	 */
	public static byte[] readPackagedData(StreamContainer streamContainer)
	{
		MemoryStream data = new MemoryStream();
		byte[] block = new byte[255];
		while (true)
		{
			int size = streamContainer.readByte();
			if (size <= 0)
			{
				break;
			}

			int read = streamContainer.read(block, 0, size);
			if (read > 0)
			{
				data.write(block, 0, read);
			}

			if (read < size)
			{
				break;
			}
		}

		return data.toArray();
	}

	/**
	 * Writes data as sub-blocks of at most 255 bytes followed by the zero-length terminator.
	 */
	public static void writePackagedData(Stream stream, byte[] data)
	{
		int offset = 0;
		int length = data == null ? 0 : data.length;
		while (offset < length)
		{
			int size = Math.min(255, length - offset);
			stream.writeByte((byte) size);
			stream.write(data, offset, size);
			offset += size;
		}

		stream.writeByte((byte) 0);
	}

	/**
	 * The number of entries the GIF palette table holds for count colors: the next power of two from 2 to 256.
	 */
	static int getPaletteTableSize(int count)
	{
		int size = 2;
		while (size < count && size < 256)
		{
			size <<= 1;
		}

		return size;
	}
}
