package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks;

import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;

/**
 * Text data chunk.
 */
public class TextChunk extends PngChunk
{
	/**
	 * TextChunk data.
	 **/
	private String data;

	/**
	 * Gets the chunk data.
	 * @return The chunk data.
	 */
	public String getData()
	{
		return this.data;
	}

	/**
	 * Sets the chunk data.
	 * @param value The chunk data.
	 */
	public void setData(String value)
	{
		this.data = value;
	}

	/**
	 * Chunk keyword.
	 **/
	private String keyword;

	/**
	 * Gets the chunk keyword.
	 * @return The chunk keyword.
	 */
	public String getKeyword()
	{
		return this.keyword;
	}

	/**
	 * Sets the chunk keyword.
	 * @param value The chunk keyword.
	 */
	public void setKeyword(String value)
	{
		this.keyword = value;
	}

	/**
	 * Layout is the type, the keyword bytes, one zero separator byte, then the text bytes. Each
	 * character counts as two bytes. For example, keyword "Title" with data "ab" gives 4+10+1+4=19
	 * bytes. A null keyword or null data throws NullPointerException.
	 */
	@Override
	protected byte[] getChunkData()
	{
		int keywordBytesCount = this.keyword.length() * 2;
		int dataBytesCount = this.data.length() * 2;
		byte[] res = new byte[4 + keywordBytesCount + 1 + dataBytesCount];

		ByteConverter.writeBigEndianBytesUInt32(PngChunkType.tEXt, res, 0);

		int index = 4;
		Buffer.blockCopy(StringExtensions.toCharArray(this.keyword), 0, res, index, keywordBytesCount);
		index += keywordBytesCount;
		res[index++] = 0;
		Buffer.blockCopy(StringExtensions.toCharArray(this.data), 0, res, index, dataBytesCount);
		return res;
	}
}
