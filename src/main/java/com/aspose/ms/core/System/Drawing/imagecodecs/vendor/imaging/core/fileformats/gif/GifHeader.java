/*
 * Holds the 13-byte GIF header (a 6-byte signature plus the logical screen descriptor) and moves
 * it to and from a StreamContainer. readHeader loads the bytes through GifHelper.loadBytes and
 * decodes the little-endian width and height. writeHeader always emits the GIF89a signature,
 * whatever signature was read. The packed flags byte is shared state: the palette, sort, colour
 * resolution and size accessors each rewrite only their own bit field and leave the other bits as
 * they were.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;

/**
 * The GIF signature and logical screen descriptor: screen size, global palette flags, background color index and
 * pixel aspect ratio.
 */
public class GifHeader
{
	private static final String SIGNATURE_87A = "GIF87a";
	private static final String SIGNATURE_89A = "GIF89a";

	private int width;
	private int height;
	private byte flags;
	private byte backgroundColorIndex;
	private byte pixelAspectRatio;

	public GifHeader(int width, int height, byte flags, byte backgroundColorIndex, byte pixelAspectRatio)
	{
		// Masking to 16 bits matches the two bytes writeHeader stores for each dimension; for
		// example 65537 becomes 1.
		this.width = width & 0xFFFF;
		this.height = height & 0xFFFF;
		this.flags = flags;
		this.backgroundColorIndex = backgroundColorIndex;
		this.pixelAspectRatio = pixelAspectRatio;
	}

	/**
	 * Builds the packed flags byte: global palette flag, color resolution bits, sort flag and palette size bits.
	 */
	public static byte generateFlags(int paletteEntriesCount, boolean hasPalette, boolean isSorted, byte colorResolution)
	{
		// Colour resolution occupies bits 4-6, and bits above its lowest three are dropped; for
		// example 7 gives 0x70.
		int flags = (colorResolution & 0x07) << 4;
		if (hasPalette)
		{
			// The size bits are added only together with the palette flag, so without a palette
			// the low three bits stay zero whatever paletteEntriesCount is.
			flags |= 0x80 | getSizeBits(paletteEntriesCount);
		}

		if (isSorted)
		{
			flags |= 0x08;
		}

		return (byte) flags;
	}

	/**
	 * Reads the header at the stream position; the signature must be GIF87a or GIF89a unless skipSignatureCheck is set.
	 */
	public static GifHeader readHeader(StreamContainer streamContainer, boolean skipSignatureCheck)
	{
		// All 13 bytes are read before the signature check, so the stream has already moved past
		// the header when the check throws.
		byte[] bytes = GifHelper.loadBytes(streamContainer, 13);
		if (!skipSignatureCheck)
		{
			String signature = Encoding.getASCII().getString(bytes, 0, 6);
			if (!SIGNATURE_87A.equals(signature) && !SIGNATURE_89A.equals(signature))
			{
				throw new GifImageException("The GIF signature is not valid.");
			}
		}

		// Each dimension is stored low byte first; the bytes 0x20 0x01 give 0x0120, which is 288.
		int width = (bytes[6] & 0xFF) | ((bytes[7] & 0xFF) << 8);
		int height = (bytes[8] & 0xFF) | ((bytes[9] & 0xFF) << 8);
		return new GifHeader(width, height, bytes[10], bytes[11], bytes[12]);
	}

	/**
	 * Writes the GIF89a signature and the logical screen descriptor.
	 */
	public void writeHeader(StreamContainer streamContainer)
	{
		byte[] bytes = new byte[13];
		byte[] signature = Encoding.getASCII().getBytes(SIGNATURE_89A);
		System.arraycopy(signature, 0, bytes, 0, 6);
		// Each cast keeps only the low 8 bits, so every dimension goes out as its low byte
		// followed by its high byte.
		bytes[6] = (byte) width;
		bytes[7] = (byte) (width >> 8);
		bytes[8] = (byte) height;
		bytes[9] = (byte) (height >> 8);
		bytes[10] = flags;
		bytes[11] = backgroundColorIndex;
		bytes[12] = pixelAspectRatio;
		streamContainer.write(bytes);
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value & 0xFFFF;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value & 0xFFFF;
	}

	public byte getFlags()
	{
		return flags;
	}

	public boolean hasPalette()
	{
		return (flags & 0x80) != 0;
	}

	public void setPalette(boolean value)
	{
		flags = (byte) (value ? flags | 0x80 : flags & ~0x80);
	}

	/**
	 * The number of global palette entries, or 0 when there is no global palette.
	 */
	public int getPaletteSize()
	{
		// Low three bits n give 2 << n entries, so n = 0 gives 2 and n = 7 gives 256. A cleared
		// palette flag yields 0 even when those bits are set.
		return hasPalette() ? 2 << (flags & 0x07) : 0;
	}

	public void setPaletteSize(int value)
	{
		// The count is rounded up through getSizeBits, so setting 100 stores 6 and reads back as
		// 128.
		flags = (byte) ((flags & ~0x07) | getSizeBits(value));
	}

	public boolean isSorted()
	{
		return (flags & 0x08) != 0;
	}

	public void setSorted(boolean value)
	{
		flags = (byte) (value ? flags | 0x08 : flags & ~0x08);
	}

	public byte getColorResolution()
	{
		// The shift sign-extends the byte, but the mask keeps only bits 4-6, so a flags value of
		// 0xF0 still gives 7.
		return (byte) ((flags >> 4) & 0x07);
	}

	public void setColorResolution(byte value)
	{
		flags = (byte) ((flags & ~0x70) | ((value & 0x07) << 4));
	}

	public byte getBackgroundColorIndex()
	{
		return backgroundColorIndex;
	}

	public void setBackgroundColorIndex(byte value)
	{
		backgroundColorIndex = value;
	}

	public byte getPixelAspectRatio()
	{
		return pixelAspectRatio;
	}

	public void setPixelAspectRatio(byte value)
	{
		pixelAspectRatio = value;
	}

	/**
	 * Finds the smallest n with 2 << n at least entriesCount, capped at 7. For example, 3 entries
	 * give 1 (4 slots) and 256 give 7. Counts of 2 or less give 0, and counts over 256 give 7.
	 */
	private static int getSizeBits(int entriesCount)
	{
		int bits = 0;
		while ((2 << bits) < entriesCount && bits < 7)
		{
			bits++;
		}

		return bits;
	}
}
