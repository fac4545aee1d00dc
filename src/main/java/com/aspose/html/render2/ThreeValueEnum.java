package com.aspose.html.render2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** The output an HtmlRenderer writes: the XSL-FO document of the page, as bytes (UTF-8) or text. */
public class ThreeValueEnum
{
	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	/** The stream the writer writes into. */
	ByteArrayOutputStream getStream()
	{
		return data;
	}

	/** The bytes written so far. */
	public byte[] toArray()
	{
		return data.toByteArray();
	}

	@Override
	public String toString()
	{
		return new String(data.toByteArray(), StandardCharsets.UTF_8);
	}
}
