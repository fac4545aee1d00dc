package com.aspose.ms.System.Security;

/**
 * XML helpers of the security object model.
 */
public final class SecurityElement
{
	private SecurityElement()
	{
	}

	/**
	 * Replaces the XML-invalid characters &lt;, &gt;, &amp;, " and ' with their entities; null stays
	 * null.
	 */
	public static String escape(String str)
	{
		if (str == null)
			return null;
		StringBuilder sb = null;
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			String entity;
			switch (c)
			{
				case '<': entity = "&lt;"; break;
				case '>': entity = "&gt;"; break;
				case '&': entity = "&amp;"; break;
				case '"': entity = "&quot;"; break;
				case '\'': entity = "&apos;"; break;
				default: entity = null; break;
			}
			if (entity != null && sb == null)
			{
				sb = new StringBuilder(str.length() + 16);
				sb.append(str, 0, i);
			}
			if (sb != null)
			{
				if (entity != null)
					sb.append(entity);
				else
					sb.append(c);
			}
		}
		return sb == null ? str : sb.toString();
	}
}
