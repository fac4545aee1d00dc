package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs;

/**
 * Splits packed TIFF pixel data into per-channel values.
 */
public interface IChannelExtractor
{
	/**
	 * The number of bits of each channel.
	 */
	int[] getChannelBits();

	/**
	 * Resets the state kept across pixels (e.g. predictor values) at the start of a row or block.
	 */
	void clear();

	/**
	 * Extracts the channels of the pixel at offset[0], advancing offset[0] past it.
	 */
	byte[] extractChannels(byte[] data, int[] offset);

	/**
	 * Skips pixels while keeping the state up to date.
	 */
	void skipBytes(byte[] data, int offset, int startingBit, int fullPixelsCount);
}
