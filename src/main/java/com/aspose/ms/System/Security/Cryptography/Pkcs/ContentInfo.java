/*
 * Holds a CMS content type and the content bytes, both required; when no type is given, the
 * constructor uses the data type 1.2.840.113549.1.7.1.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.Oid;

/**
 * The content of a CMS/PKCS #7 message and its content type.
 */
public final class ContentInfo
{
	private final Oid _contentType;
	private final byte[] _content;

	/**
	 * Content of type data (1.2.840.113549.1.7.1).
	 */
	public ContentInfo(byte[] content)
	{
		this(new Oid("1.2.840.113549.1.7.1"), content);
	}

	public ContentInfo(Oid contentType, byte[] content)
	{
		if (contentType == null)
			throw new ArgumentNullException("contentType");
		if (content == null)
			throw new ArgumentNullException("content");
		_contentType = contentType;
		// The array is kept as given, not copied, and getContent returns that same array.
		_content = content;
	}

	public byte[] getContent()
	{
		return _content;
	}

	public Oid getContentType()
	{
		return _contentType;
	}
}
