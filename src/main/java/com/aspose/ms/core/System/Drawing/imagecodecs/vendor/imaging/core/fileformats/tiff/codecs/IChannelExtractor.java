package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs;

/**
 * Pulls per-channel samples of the given bit widths out of packed raw bytes.
 */
public interface IChannelExtractor
{
	/**
	 Extract channel values (Probably from byteData) with required bits per sample

	 @param byteData raw byte data to extract from
	*/
	byte[] extractChannels(byte[] byteData, int[] bits);

	/**
	 Skip bytes of the source data
	*/
	void skipBytes(byte[] srcData, int offset, int i, int bits);

	/**
	 Clear extractor data
	*/
	void clear();

	int[] getChannelBits();
}
