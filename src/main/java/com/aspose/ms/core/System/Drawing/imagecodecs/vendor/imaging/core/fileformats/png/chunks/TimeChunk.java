/*
 * Captures the current UTC time on construction and writes it as the time chunk body: the type
 * code, a big-endian two-byte year, then one byte each for month, day, hour, minute and second.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.lang.Operators;

/**
 * Internal timestamp chunk.
 */
public class TimeChunk extends PngChunk
{
	/**
	 * Date and time.
	 **/
	private DateTime dateTime;

	/**
	 * Initializes a new instance of the {@link TimeChunk} class.
	 */
	public TimeChunk()
	{
		{
			// The time is set only here, so every save of this instance writes the construction
			// time, not the save time.
			this.dateTime = DateTime.getUtcNow();
		}
	}

	@Override
	protected byte[] getChunkData()
	{
		byte[] res = new byte[4 + 7];
		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.tIME, res, 0);
		ByteConverter.writeBigEndianBytesUInt16(Operators.castToUInt16(this.dateTime.getYear(), 9), res, 4);
		res[6] = Operators.castToByte(this.dateTime.getMonth(), 9);
		res[7] = Operators.castToByte(this.dateTime.getDay(), 9);
		res[8] = Operators.castToByte(this.dateTime.getHour(), 9);
		res[9] = Operators.castToByte(this.dateTime.getMinute(), 9);
		res[10] = Operators.castToByte(this.dateTime.getSecond(), 9);
		return res;
	}
}
