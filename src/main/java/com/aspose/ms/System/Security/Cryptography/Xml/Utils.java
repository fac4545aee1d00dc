package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * Helpers shared by the XML signature and encryption classes.
 */
final class Utils
{
	private Utils()
	{
	}

	/**
	 * Text node escaping of canonical XML: &amp;, &lt;, &gt; and carriage return.
	 */
	static String escapeTextData(String data)
	{
		StringBuilder sb = new StringBuilder(data.length());
		for (int i = 0; i < data.length(); i++)
		{
			char c = data.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '\r': sb.append("&#xD;"); break;
				default: sb.append(c); break;
			}
		}
		return sb.toString();
	}

	/**
	 * Whitespace node escaping of canonical XML: only carriage return is written as a reference.
	 */
	static String escapeWhitespaceData(String data)
	{
		return data.replace("\r", "&#xD;");
	}

	static String discardWhiteSpaces(String inputBuffer)
	{
		StringBuilder sb = new StringBuilder(inputBuffer.length());
		for (int i = 0; i < inputBuffer.length(); i++)
		{
			char c = inputBuffer.charAt(i);
			if (!Character.isWhitespace(c))
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * The attribute without a namespace, else the one in the given namespace, else null.
	 */
	static String getAttribute(XmlElement element, String localName, String namespaceURI)
	{
		String s = element.hasAttribute(localName) ? element.getAttribute(localName) : null;
		if (s == null && element.hasAttribute(localName, namespaceURI))
			s = element.getAttribute(localName, namespaceURI);
		return s;
	}

	/**
	 * The big-endian bytes of a non-negative int, without leading zero bytes (at least one byte).
	 */
	static byte[] convertIntToByteArray(int dwInput)
	{
		int count = 1;
		while (count < 4 && (dwInput >>> (8 * count)) != 0)
			count++;
		byte[] result = new byte[count];
		for (int i = 0; i < count; i++)
			result[i] = (byte) (dwInput >>> (8 * (count - 1 - i)));
		return result;
	}

	static int convertByteArrayToInt(byte[] input)
	{
		int result = 0;
		for (byte b : input)
			result = (result << 8) | (b & 0xFF);
		return result;
	}
}
