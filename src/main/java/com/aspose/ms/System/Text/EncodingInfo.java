package com.aspose.ms.System.Text;

/**
 * One entry of {@link Encoding#getEncodings()}: a code page with its names.
 */
public final class EncodingInfo
{
	private final int codePage;

	EncodingInfo(int codePage)
	{
		this.codePage = codePage;
	}

	public int getCodePage()
	{
		return codePage;
	}

	/** The web name, e.g. "utf-8". */
	public String getName()
	{
		return EncodingData.valueOf(codePage).getWebName();
	}

	/** The description, e.g. "Unicode (UTF-8)". */
	public String getDisplayName()
	{
		return EncodingData.valueOf(codePage).getDescription();
	}

	public Encoding getEncoding()
	{
		return Encoding.getEncoding(codePage);
	}
}
