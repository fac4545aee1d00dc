package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * Transparency data chunk.
 */
public class TransparencyChunk extends PngChunk
{
	/**
	 * The transparency bytes.
	 **/
	private byte[] bytes;

	/**
	 * Gets the transparency bytes.
	 * @return The transparency bytes.
	 */
	public byte[] getBytes()
	{
		return this.bytes;
	}

	/**
	 * Sets the transparency bytes.
	 * @param value The transparency bytes.
	 */
	public void setBytes(byte[] value)
	{
		this.bytes = value;
	}

	/**
	 * The bytes follow the type verbatim, and their content is the caller's responsibility. An
	 * empty array gives a saved length of 0, and null throws NullPointerException.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + this.bytes.length];

		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.tRNS, res, 0);
		System.arraycopy(this.bytes, 0, res, 4, this.bytes.length);

		return res;
	}
}
