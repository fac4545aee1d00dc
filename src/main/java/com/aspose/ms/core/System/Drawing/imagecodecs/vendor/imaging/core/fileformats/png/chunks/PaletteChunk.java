package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

/**
 * Color palette data chunk.
 */
public class PaletteChunk extends PngChunk
{
	/**
	 * The palette.
	 **/
	private IColorPalette palette;

	/**
	 * Gets the palette.
	 * @return The palette.
	 */
	public IColorPalette getPalette()
	{
		return this.palette;
	}

	/**
	 * Sets the palette.
	 * @param value The palette.
	 */
	public void setPalette(IColorPalette value)
	{
		this.palette = value;
	}

	/**
	 * Initializes a new instance of the {@link PaletteChunk} class.
	 * @param colorPalette The color palette.
	 */
	public PaletteChunk(IColorPalette colorPalette)
	{
		{
			this.palette = colorPalette;
		}
	}

	/**
	 * Each entry becomes three bytes in red, green, blue order, and alpha is dropped. For example,
	 * 0x80FF8000 gives FF 80 00. The entry array must hold at least getEntriesCount() items. A
	 * null palette throws NullPointerException.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + this.palette.getEntriesCount() * 3];

		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.PLTE, res, 0);

		int index = 4;
		for (int i = 0; i < this.palette.getEntriesCount(); i++)
		{
			int color = this.palette.getArgb32Entries()[i];
			byte r = Operators.castToByte((color >> 16) & 0xFF, 9);
			byte g = Operators.castToByte((color >> 8) & 0xFF, 9);
			byte b = Operators.castToByte((color) & 0xFF, 9);

			res[index++] = r;
			res[index++] = g;
			res[index++] = b;
		}
		return res;
	}
}
