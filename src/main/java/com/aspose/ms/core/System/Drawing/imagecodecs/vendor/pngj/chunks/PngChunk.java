package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

import java.nio.charset.StandardCharsets;

/**
 * A PNG chunk: its four-letter id and its data.
 */
public class PngChunk
{
	public final String id;
	protected byte[] data;

	public PngChunk(String id, byte[] data)
	{
		this.id = id;
		this.data = data != null ? data : new byte[0];
	}

	public String getId()
	{
		return id;
	}

	/**
	 * The chunk data, as written to the file.
	 */
	public byte[] getData()
	{
		return data;
	}

	/** Critical chunks have an upper case first letter. */
	public boolean isCritical()
	{
		return Character.isUpperCase(id.charAt(0));
	}

	/** Chunks safe to copy have a lower case fourth letter. */
	public boolean isSafeToCopy()
	{
		return Character.isLowerCase(id.charAt(3));
	}

	public byte[] getIdBytes()
	{
		return id.getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * A chunk of the given id and data: IHDR, PLTE and tRNS get their own classes.
	 */
	public static PngChunk create(String id, byte[] data)
	{
		if ("IHDR".equals(id) && data != null && data.length >= 13)
		{
			return new PngChunkIHDR(data);
		}
		if ("PLTE".equals(id) && data != null)
		{
			return new PngChunkPLTE(data);
		}
		if ("tRNS".equals(id))
		{
			return new PngChunkTRNS(data);
		}
		return new PngChunk(id, data);
	}

	protected static int readInt(byte[] bytes, int offset)
	{
		return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16) | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
	}

	protected static int readShort(byte[] bytes, int offset)
	{
		return ((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff);
	}
}
