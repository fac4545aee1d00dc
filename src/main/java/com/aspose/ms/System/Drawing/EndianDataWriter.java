/*
 * Writes ints and shorts in little-endian order over a big-endian DataOutputStream, while bytes
 * and strings pass through as they are.
 */
package com.aspose.ms.System.Drawing;

import java.io.DataOutputStream;
import java.io.IOException;

final class EndianDataWriter
{
	private DataOutputStream out;

	public EndianDataWriter(DataOutputStream output)
	{
		this.out = output;
	}

	public final void write(byte[] buffer) throws IOException
	{
		out.write(buffer);
	}

	public final void writeInt(int v) throws IOException
	{
		out.writeInt(Integer.reverseBytes(v));
	}

	public final void writeShort(short v) throws IOException
	{
		// swap the two bytes to little-endian order
		byte[] bytes = new byte[]{(byte) v, (byte) (v >> 8)};
		// For 0x1234 the bytes are 0x34 and 0x12, rebuilt as 0x3412, so the stream emits 34 then
		// 12.
		out.writeShort((short) ((bytes[1] & 0xff) + ((bytes[0] & 0xff) << 8)));
	}

	public final void writeString(String s) throws IOException
	{
		out.writeBytes(s);
	}
}
