package com.aspose.slides.pbdb106a0.pf4dd765c;

/**
 * The CRC-32 of a run of bytes, which the image and video collections compare before they
 * compare the bytes themselves.
 */
public class Crc32
{
	public static long compute(byte[] data)
	{
		java.util.zip.CRC32 crc = new java.util.zip.CRC32();
		crc.update(data);
		return crc.getValue();
	}
}
