package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * Image data chunk.
 */
public class DataChunk extends PngChunk
{
	/**
	 * The data.
	 **/
	private byte[] data;

	/**
	 * Sets the data.
	 * @param value The data.
	 */
	public void setData(byte[] value)
	{
		this.data = value;
	}

	/**
	 * The data length.
	 **/
	private int fieldLength;

	/**
	 * Gets the data length.
	 * @return The data length.
	 */
	public int getLength()
	{
		return this.fieldLength;
	}

	/**
	 * Sets the data length.
	 * @param value The data length.
	 */
	public void setLength(int value)
	{
		this.fieldLength = value;
	}

	/**
	 * The start position.
	 **/
	private long startPosition;

	/**
	 * Gets the start position.
	 * @return The start position.
	 */
	public long getStartPosition()
	{
		return this.startPosition;
	}

	/**
	 * Sets the start position.
	 * @param value The start position.
	 */
	public void setStartPosition(long value)
	{
		this.startPosition = value;
	}

	/**
	 * The stream container.
	 **/
	private Stream fieldStreamContainer;

	/**
	 * Gets the stream container.
	 * @return The stream container.
	 */
	public Stream getStreamContainer()
	{
		return this.fieldStreamContainer;
	}

	/**
	 * Sets the stream container.
	 * @param value The stream container.
	 */
	public void setStreamContainer(Stream value)
	{
		this.fieldStreamContainer = value;
	}

	/**
	 * Output is the IDAT type followed by the data bytes unchanged. The length, start position and
	 * stream container play no part here. Data must be set before save, otherwise data.length
	 * throws NullPointerException. For example, 100 data bytes give 104 bytes and a saved length
	 * of 100.
	 */
	@Override
	protected byte[] getChunkData()
	{
		byte[] bytes = new byte[4];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.IDAT, bytes, 0);

		MemoryStream ms = new MemoryStream();
		ms.write(bytes, 0, bytes.length);
		ms.write(data, 0, data.length);
		return ms.toArray();
	}
}
