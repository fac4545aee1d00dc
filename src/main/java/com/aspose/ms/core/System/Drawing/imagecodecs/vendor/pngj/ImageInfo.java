package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * The basic facts of a PNG image: size, bit depth and color model, and the row sizes derived from them.
 */
public class ImageInfo
{
	/** Width in pixels. */
	public final int cols;
	/** Height in pixels. */
	public final int rows;
	/** Bits per sample: 1, 2, 4, 8 or 16. */
	public final int bitDepth;
	/** Samples per pixel. */
	public final int channels;
	public final boolean alpha;
	public final boolean greyscale;
	public final boolean indexed;
	/** True for bit depths below 8, where several pixels share a byte. */
	public final boolean packed;
	public final int bitspPixel;
	/** Bytes per pixel, at least 1 (the filter distance). */
	public final int bytesPixel;
	public final int bytesPerRow;
	/** Samples per row when one sample is stored per element. */
	public final int samplesPerRow;
	/** Elements per row in packed form: bytes per row for packed images, else samples per row. */
	public final int samplesPerRowPacked;

	public ImageInfo(int cols, int rows, int bitdepth, boolean alpha)
	{
		this(cols, rows, bitdepth, alpha, false, false);
	}

	public ImageInfo(int cols, int rows, int bitdepth, boolean alpha, boolean grayscale, boolean indexed)
	{
		if (cols < 1 || rows < 1)
		{
			throw new PngjException("Invalid image size " + cols + "x" + rows + ".");
		}
		if (bitdepth != 1 && bitdepth != 2 && bitdepth != 4 && bitdepth != 8 && bitdepth != 16)
		{
			throw new PngjException("Invalid bit depth " + bitdepth + ".");
		}

		this.cols = cols;
		this.rows = rows;
		this.bitDepth = bitdepth;
		this.alpha = alpha && !indexed;
		this.greyscale = grayscale;
		this.indexed = indexed;
		this.channels = grayscale ? (this.alpha ? 2 : 1) : indexed ? 1 : (this.alpha ? 4 : 3);
		this.packed = bitdepth < 8;
		this.bitspPixel = channels * bitdepth;
		this.bytesPixel = (bitspPixel + 7) / 8;
		this.bytesPerRow = (bitspPixel * cols + 7) / 8;
		this.samplesPerRow = channels * cols;
		this.samplesPerRowPacked = packed ? bytesPerRow : samplesPerRow;
	}

	/**
	 * The PNG color type of this image: 0 gray, 2 RGB, 3 palette, 4 gray with alpha, 6 RGBA.
	 */
	public int getColorType()
	{
		if (indexed)
		{
			return 3;
		}
		if (greyscale)
		{
			return alpha ? 4 : 0;
		}
		return alpha ? 6 : 2;
	}
}
