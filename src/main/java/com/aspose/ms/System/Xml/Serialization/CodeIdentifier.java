package com.aspose.ms.System.Xml.Serialization;

/**
 * Turns names into valid identifiers in Pascal or camel case.
 */
public final class CodeIdentifier
{
	private CodeIdentifier()
	{
	}

	/** First letter upper case: "fooBar" gives "FooBar". */
	public static String makePascal(String identifier)
	{
		String valid = makeValid(identifier);
		if (valid.length() == 0)
			return valid;
		return Character.toUpperCase(valid.charAt(0)) + valid.substring(1);
	}

	/** First letter lower case: "FooBar" gives "fooBar". */
	public static String makeCamel(String identifier)
	{
		String valid = makeValid(identifier);
		if (valid.length() == 0)
			return valid;
		return Character.toLowerCase(valid.charAt(0)) + valid.substring(1);
	}

	/**
	 * Keeps letters, digits and '_'; a name that would start with a digit gets a leading '_'.
	 * An empty result becomes "Item".
	 */
	public static String makeValid(String identifier)
	{
		if (identifier == null)
			throw new com.aspose.ms.System.ArgumentNullException("identifier");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < identifier.length(); i++)
		{
			char c = identifier.charAt(i);
			if (Character.isLetterOrDigit(c) || c == '_')
				sb.append(c);
		}
		if (sb.length() == 0)
			return "Item";
		if (Character.isDigit(sb.charAt(0)))
			sb.insert(0, '_');
		return sb.toString();
	}
}
