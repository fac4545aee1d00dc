package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * One image row: its samples in an int array (scanline) or a byte array (scanlineb), either one sample per element
 * (unpacked) or, for bit depths below 8, in the packed bytes of the PNG row.
 */
public class ImageLine
{
	public enum SampleType
	{
		INT,
		BYTE
	}

	public final ImageInfo imgInfo;
	public final SampleType sampleType;
	public final boolean samplesUnpacked;
	/** The samples, for SampleType.INT; 16-bit samples are whole values. */
	public final int[] scanline;
	/** The samples, for SampleType.BYTE; of 16-bit samples the high byte. */
	public final byte[] scanlineb;
	private int rown;

	public ImageLine(ImageInfo imgInfo)
	{
		this(imgInfo, SampleType.INT, false);
	}

	public ImageLine(ImageInfo imgInfo, SampleType sampleType, boolean unpackedMode)
	{
		this.imgInfo = imgInfo;
		this.sampleType = sampleType;
		this.samplesUnpacked = unpackedMode || !imgInfo.packed;
		int length = samplesUnpacked ? imgInfo.samplesPerRow : imgInfo.samplesPerRowPacked;
		this.scanline = sampleType == SampleType.INT ? new int[length] : null;
		this.scanlineb = sampleType == SampleType.BYTE ? new byte[length] : null;
	}

	public int getRown()
	{
		return rown;
	}

	public void setRown(int value)
	{
		rown = value;
	}

	public int[] getScanlineInt()
	{
		return scanline;
	}

	public byte[] getScanlineByte()
	{
		return scanlineb;
	}

	/**
	 * A copy of this row with one sample per element (the row itself when it is already unpacked).
	 */
	public ImageLine unpackToNewImageLine()
	{
		if (samplesUnpacked)
		{
			return this;
		}

		ImageLine result = new ImageLine(imgInfo, sampleType, true);
		result.rown = rown;
		int bitDepth = imgInfo.bitDepth;
		int mask = (1 << bitDepth) - 1;
		for (int i = 0; i < imgInfo.samplesPerRow; i++)
		{
			int bit = i * bitDepth;
			int b = sampleType == SampleType.INT ? scanline[bit >> 3] : scanlineb[bit >> 3] & 0xff;
			int value = (b >> (8 - bitDepth - (bit & 7))) & mask;
			if (sampleType == SampleType.INT)
			{
				result.scanline[i] = value;
			}
			else
			{
				result.scanlineb[i] = (byte) value;
			}
		}
		return result;
	}

	int getSample(int index)
	{
		return sampleType == SampleType.INT ? scanline[index] : scanlineb[index] & 0xff;
	}
}
