package com.aspose.slides.pbdb106a0.pf4dd765c;

/**
 * The CRC-32 of a run of bytes, which the image and video collections compare before they
 * compare the bytes themselves.
 */
public class a_2
{
	public static long do__7(byte[] data)
	{
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(data);
		return crc.getValue();
	}
}
