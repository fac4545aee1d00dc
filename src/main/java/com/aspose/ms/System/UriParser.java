/*
 * Keeps a table of parsers keyed by lower-case scheme, built on first use and guarded by the class
 * lock, and splits a URI's original string into components. register and getParser both take the
 * lock and call init first, so the built-in schemes are present before any lookup or registration.
 * getComponents uses the parser's own scheme and port, or the URI's scheme and its default port
 * when the parser's scheme is null or "*". It picks parts from the two regular-expression matches
 * and formats each one.
 */
package com.aspose.ms.System;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a URI into its components for one scheme, after RFC 3986 appendix B. Components are
 * UriComponents bits (1 scheme, 2 user info, 4 host, 8 port, 16 path, 32 query, 64 fragment,
 * 128 strong port); a format is 1 escaped, 2 unescaped, 3 safe-unescaped.
 */
public abstract class UriParser
{
	/** Groups 2, 4, 5, 7 and 9 are the scheme, authority, path, query and fragment. */
	static final Pattern uri_regex = Pattern.compile("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?");
	/** Groups 1 "user@", 2 user, 3 host, 4 ":port", 5 port digits. */
	private static final Pattern auth_regex = Pattern.compile("^(([^@]+)@)?(.*?)(:([0-9]+))?$");
	/**
	 * Maps a lower-case scheme to its parser. It is null until init runs, and the shown code
	 * touches it only inside synchronized (UriParser.class).
	 */
	private static HashMap<String, UriParser> table;

	private String schemeName;
	private int defaultPort;

	protected UriParser()
	{
	}

	int getDefaultPort()
	{
		return defaultPort;
	}

	protected void initializeAndValidate(Uri uri, UriFormatException[] parsingError)
	{
		// A null or "*" scheme accepts any URI, and any other scheme is compared without regard to
		// case. The result goes out through parsingError[0], which is set to null on success.
		if (!"*".equals(schemeName) && schemeName != null && !schemeName.equalsIgnoreCase(uri.getScheme()))
			parsingError[0] = new UriFormatException("The argument Uri's scheme does not match");
		else
			parsingError[0] = null;
	}

	private static String group(Matcher m, int i)
	{
		// An optional group that took no part in the match gives null; this turns it into "" so
		// callers can concatenate and test isEmpty.
		String g = m.group(i);
		return g == null ? "" : g;
	}

	protected String getComponents(Uri uri, int components, int format)
	{
		if (format < 1 || format > 3)
			throw new ArgumentOutOfRangeException("format");
		Matcher m = uri_regex.matcher(uri.getOriginalString().trim());
		if (!m.matches())
			throw new UriFormatException("Invalid URI: The format of the URI could not be determined.");
		String scheme = schemeName;
		int port = defaultPort;
		// A wildcard parser takes the URI's own scheme and that scheme's default port. A named
		// parser requires the URI to carry the same scheme, ignoring case.
		if (scheme == null || "*".equals(scheme))
		{
			scheme = group(m, 2);
			port = Uri.getDefaultPort(scheme);
		}
		else if (!scheme.equalsIgnoreCase(group(m, 2)))
			throw new SystemException("URI Parser: scheme mismatch: " + scheme + " vs. " + group(m, 2));
		Matcher a = auth_regex.matcher(group(m, 4));
		a.matches();
		String portText = group(a, 5);
		// With 80 as the default port, both "host" and "host:80" count as default, so the single
		// port (8) gives "" while the strong port (128) gives "80". "host:8080" gives "8080" for
		// both.
		boolean defaultPortText = portText.isEmpty() || portText.equals(Integer.toString(port));
		switch (components)
		{
			case 1:
				return scheme;
			case 2:
				return group(a, 2);
			case 4:
				return group(a, 3);
			case 8:
				return defaultPortText ? "" : portText;
			case 16:
			{
				// The single path component drops one leading slash: "/a/b" gives "a/b".
				String path = group(m, 5);
				return format(path.startsWith("/") ? path.substring(1) : path, format);
			}
			case 32:
				return format(group(m, 7), format);
			case 64:
				return format(group(m, 9), format);
			case 128:
				return portText.isEmpty() ? Integer.toString(port) : portText;
			// Integer.MIN_VALUE becomes 127, every bit except the strong port. It then leaves the
			// switch for the combined build below, as does any other value not matched above.
			case Integer.MIN_VALUE:
				components = 127;
				break;
			default:
				break;
		}
		StringBuilder sb = new StringBuilder();
		if ((components & 1) != 0)
			sb.append(scheme).append(Uri.getSchemeDelimiter(scheme));
		if ((components & 2) != 0)
			sb.append(group(a, 1));
		if ((components & 4) != 0)
			sb.append(group(a, 3));
		if ((components & 128) != 0)
			sb.append(":").append(portText.isEmpty() ? Integer.toString(port) : portText);
		else if ((components & 8) != 0 && !defaultPortText)
			sb.append(group(a, 4));
		if ((components & 16) != 0)
		{
			String path = group(m, 5);
			if (!path.startsWith("/"))
				sb.append('/');
			sb.append(path);
		}
		if ((components & 32) != 0)
			sb.append(group(m, 6));
		// The fragment is formatted separately and joined with a literal "#" after the rest is
		// formatted, so escaping never touches that separator.
		String result = format(sb.toString(), format);
		if ((components & 64) != 0 && !group(m, 9).isEmpty())
			result += "#" + format(group(m, 9), format);
		return result;
	}

	private static String format(String s, int format)
	{
		if (s.isEmpty())
			return s;
		switch (format)
		{
			case 1:
				return Uri.escapeString(s, Uri.EscapeCommonHexBrackets, false);
			case 2:
				return Uri.unescapeDataString(s);
			default:
				return Uri.unescapeDataString(s, true);
		}
	}

	public static void register(UriParser uriParser, String schemeName, int defaultPort)
	{
		if (uriParser == null)
			throw new ArgumentNullException("uriParser");
		if (schemeName == null)
			throw new ArgumentNullException("schemeName");
		if (defaultPort < -1 || defaultPort > 65535)
			throw new ArgumentOutOfRangeException("defaultPort");
		synchronized (UriParser.class)
		{
			init();
			// Lower-casing with the root locale makes a scheme that differs only in case a
			// duplicate. The parser object itself then receives the scheme name as passed,
			// together with the port.
			String key = schemeName.toLowerCase(Locale.ROOT);
			if (table.containsKey(key))
				throw new InvalidOperationException("A URI scheme is already registered: " + schemeName);
			uriParser.schemeName = schemeName;
			uriParser.defaultPort = defaultPort;
			table.put(key, uriParser);
		}
	}

	public static boolean isKnownScheme(String schemeName)
	{
		return getParser(schemeName) != null;
	}

	/** The parser registered for the scheme, or null. */
	static UriParser getParser(String schemeName)
	{
		if (schemeName == null)
			return null;
		synchronized (UriParser.class)
		{
			init();
			return table.get(schemeName.toLowerCase(Locale.ROOT));
		}
	}

	private static void init()
	{
		if (table != null)
			return;
		table = new HashMap<String, UriParser>();
		// The arrays pair by index, so ports[i] is the default port of schemes[i]; they must keep
		// the same length and order.
		String[] schemes = { "file", "ftp", "gopher", "http", "https", "mailto", "net.pipe", "net.tcp", "news", "nntp", "ldap", "uuid", "telnet" };
		int[] ports = { -1, 21, 70, 80, 443, 25, -1, 808, 119, 119, 389, -1, 23 };
		for (int i = 0; i < schemes.length; i++)
		{
			UriParser p = new DefaultUriParser(schemes[i]);
			p.defaultPort = ports[i];
			table.put(schemes[i], p);
		}
	}

	/** Copies a parser's scheme and port to a new DefaultUriParser. */
	void setScheme(String schemeName, int defaultPort)
	{
		this.schemeName = schemeName;
		this.defaultPort = defaultPort;
	}
}
