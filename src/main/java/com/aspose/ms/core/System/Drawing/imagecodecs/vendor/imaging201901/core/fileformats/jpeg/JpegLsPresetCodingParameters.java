/*
 * Holds five integer coding parameters, and write serializes them as a marker segment of
 * big-endian 16-bit fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

public class JpegLsPresetCodingParameters
{
	private int maximumSampleValue;

	public final int getMaximumSampleValue()
	{
		return maximumSampleValue;
	}

	public final void setMaximumSampleValue(int value)
	{
		maximumSampleValue = value;
	}

	private int threshold1;

	public final int getThreshold1()
	{
		return threshold1;
	}

	public final void setThreshold1(int value)
	{
		threshold1 = value;
	}

	private int threshold2;

	public final int getThreshold2()
	{
		return threshold2;
	}

	public final void setThreshold2(int value)
	{
		threshold2 = value;
	}

	private int threshold3;

	public final int getThreshold3()
	{
		return threshold3;
	}

	public final void setThreshold3(int value)
	{
		threshold3 = value;
	}

	private int resetValue;

	public final int getResetValue()
	{
		return resetValue;
	}

	public final void setResetValue(int value)
	{
		resetValue = value;
	}

	static JpegLsPresetCodingParameters read(StreamContainer stream)
	{
		throw new NotImplementedException();
	}

	static void write(StreamContainer stream, JpegLsPresetCodingParameters preset)
	{
		// marker 0xFF 0xF8
		stream.writeByte((byte)0xFF);
		stream.writeByte((byte)0xF8);

		// Length 13 counts the two length bytes themselves, one ID byte and five 2-byte values: 2
		// + 1 + 10.
		writeShort(stream, 13);

		stream.writeByte((byte)1);

		// Each value is masked to 16 bits, so anything above 65535 keeps only its low half; 70000
		// is written as 4464.
		writeShort(stream, preset.getMaximumSampleValue() & 0xffff);
		writeShort(stream, preset.getThreshold1() & 0xffff);
		writeShort(stream, preset.getThreshold2() & 0xffff);
		writeShort(stream, preset.getThreshold3() & 0xffff);
		writeShort(stream, preset.getResetValue() & 0xffff);
	}

	private static void writeShort(StreamContainer stream, int val)
	{
		// High byte first: 4095 (0x0FFF) is written as 0x0F and then 0xFF.
		stream.writeByte((byte)((val & 0xffff) >> 8));
		stream.writeByte((byte)(0xff & (val & 0xffff)));
	}
}
