/*
 * Parses a URI or file-path string into scheme, userinfo, host, port, path, query and fragment
 * fields, resolves relative references against a base, and rebuilds text forms from those fields.
 * Constructors store the input in source and run parseNoExceptions, which fills the fields or
 * returns an error message; parseUri and the tryCreate constructor then escape host and path
 * unless userEscaped is set. Getters other than isAbsoluteUri, getUserEscaped and
 * getOriginalString first call ensureAbsoluteUri, so they throw for relative URIs. Absolute URI,
 * text form, local path, segments and hash code are computed on first use and kept in fields.
 * Static helpers cover percent-escaping and unescaping, UTF-8 decoding of escape runs, host and
 * scheme checks, comparison and conversion to and from java.net.URI.
 */
package com.aspose.ms.System;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Net.IPAddress;
import com.aspose.ms.core.System.Net.IPv6Address;
import com.aspose.ms.lang.Struct;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SerializableAttribute
public class Uri {
	// Private variables
	private boolean        isUnixFilePath;
	/**
	 * The string that was parsed; relative equality and hashing use it. It stays null when merge
	 * returns early on an empty or rooted relative path, and getOriginalString then falls back to
	 * toString.
	 */
	private String              source;
	private String              scheme = StringExtensions.Empty;
	private String              host = StringExtensions.Empty;
	/**
	 * -1 means no port; parsing replaces it with the scheme's default from the registered
	 * UriParser when the authority gives none.
	 */
	private int                 port = -1;
	private String              path = StringExtensions.Empty;
	private String              query = StringExtensions.Empty;
	private String              fragment = StringExtensions.Empty;
	private String              userinfo;
	private boolean             isUnc;
	private boolean             isOpaquePart;
	/**
	 * Starts true and is cleared only by the parse branches that produce a relative URI; getters
	 * that call ensureAbsoluteUri throw while it is false.
	 */
	private boolean             isAbsoluteUri = true;
	/**
	 * IPv6 scope id taken from the normalized host during parsing; getDnsSafeHost appends it as
	 * "%n" when it is non-zero.
	 */
	private long             scope_id;
	/**
	 * Cache for getSegments, filled on the first call that finds a non-empty path.
	 */
	private List<String>			segments;
	
	/**
	 * When true, the constructors and merge keep host, path, query and fragment as given instead
	 * of percent-escaping them.
	 */
	private boolean             userEscaped;
	private String              cachedAbsoluteUri;
	private String              cachedToString;
	private String              cachedLocalPath;
	private int					cachedHashCode;

	/**
	 * Shared zero-length result that getSegments returns for an empty path.
	 */
	private static String     Empty []  = new String[0];
	/**
	 * Computed once from the platform separator; a file URI with a real host is flagged as UNC
	 * only when this is true.
	 */
	private static boolean    isWin32 = Path.DirectorySeparatorChar == '\\';    

	private static final int c_Max16BitUtf8SequenceLength = 12;
	/**
	 * Upper bound on input length for escapeDataString and escapeUriString; longer input throws
	 * UriFormatException before any work.
	 */
	private static final int c_MaxUriBufferSize = 65519;

	private static final int c_MaxUriSchemeName = 1024;
	/**
	 * Delimiter used by getSchemeDelimiter for any scheme not found in the schemes table.
	 */
	public static String   SchemeDelimiter   = "://";
	public static String   UriSchemeFile      = "file";
	public static String   UriSchemeFtp       = "ftp";
	public static String   UriSchemeGopher    = "gopher";
	public static String   UriSchemeHttp      = "http";
	public static String   UriSchemeHttps     = "https";
	public static String   UriSchemeMailto    = "mailto";
	public static String   UriSchemeNews      = "news";
	public static String   UriSchemeNntp      = "nntp";
	public static String   UriSchemeNetPipe   = "net.pipe";
	public static String   UriSchemeNetTcp    = "net.tcp";
	
	/**
	 * Characters that every escape set below includes; the combined sets are built from this one
	 * and the fragment and bracket strings.
	 */
	private static final String EscapeCommon = "<>%\"{}|\\^`";
	private static final String EscapeReserved = ";/?:@&=+$,";
	
	private static final String EscapeFragment = "#";
	private static final String EscapeBrackets = "[]";

	/**
	 * Same as the deprecated constructor with dontEscape false, so the input is escaped and must
	 * parse as an absolute URI.
	 */
	public Uri(String uriString) {
		this(uriString, false);
	}

	// --- constructors
	
	private static enum InvokerType
	{
		/**
		 * Tells parseNoExceptions who is parsing: Construct and WellFormed pick different RFC 2396
		 * checks for colon-free relative strings, and TryCreate skips the rule that turns a
		 * predefined scheme without an authority into a relative URI, making that case an error
		 * instead.
		 */
		Construct,
		WellFormed,
		TryCreate
	}

	/**
	 * Parses first, so format errors throw UriFormatException before the kind is checked; kind 1
	 * then demands an absolute result, 2 a relative one, 0 accepts either, and any other value
	 * throws ArgumentException.
	 */
	public Uri(String uriString, int uriKind) {
		source = uriString;
		parseUri(uriKind, InvokerType.Construct);
		switch (uriKind)
		{
			case 1:
				if(!isAbsoluteUri())
					throw new UriFormatException("Invalid URI: The format of the URI could not be determined."); 
				break;
			case 2:
				if (isAbsoluteUri())
					throw new UriFormatException("Invalid URI: The format of the URI could not be determined because the parameter 'uriString' represents an absolute URI.");
				break;
			case 0:
				break;
			default:
			{
				String msg = StringExtensions.format("Invalid UriKind value '{0}'."
						, (Object)uriKind
						);

				throw new ArgumentException(msg);
			}
		}
	}

	/**
	 * Used only by tryCreate: failure is reported in success[0] instead of thrown, except for an
	 * unknown kind, which still throws. A null string fails with every field left at its default.
	 */
	private Uri(String uriString, int uriKind, boolean[] success, InvokerType invoker)
	{
		if (uriString == null)
		{
			success[0] = false;
			return;
		}

		if (uriKind != UriKind.RelativeOrAbsolute && uriKind != UriKind.Absolute && uriKind != UriKind.Relative)
		{
			String msg = StringExtensions.format("Invalid UriKind value '{0}'."
					, (Object)uriKind
					);

			throw new ArgumentException(msg);
		}

		source = uriString;
		String err_msg = parseNoExceptions (uriKind, uriString, invoker);
		if (err_msg != null)
		{
			success [0] = false;
			return;
		}
		success [0] = true;
		
		// parsing is fine, now need some post-parsing

		if (!userEscaped) {
			// Host is escaped without UTF-8 encoding of non-ASCII characters, then lowercased
			// unless it is a single character or starts with '[' or ends with ']', which leaves
			// IPv6 literals such as "[::1]" untouched.
			host = escapeString (host, EscapeCommonHex, /*nonAsciiEscape*/false);
			if (host.length () > 1 && host.charAt(0) != '[' && host.charAt(host.length() -1) != ']')
				host = StringExtensions.toLower(host, CultureInfo.getInvariantCulture());
	
			// Only absolute paths are escaped; a relative URI keeps its path text as typed.
			if (isAbsoluteUri && path.length () > 0)
				path = escapeString (path);			
		}

		// validate kind
		switch (uriKind) {
		case 1:
			if (!isAbsoluteUri ())
				success [0] = false;
			break;
		case 2:
			if (isAbsoluteUri ())
				success [0] = false;
			break;
		case 0:
			break;
		default:
			success[0] = false;
			break;
		}
	}

	/**
	 * A null relativeUri merges as an empty string, which yields the base's path, query and
	 * fragment.
	 */
	public Uri(Uri baseUri, Uri relativeUri)
	{
		merge(baseUri, relativeUri == null?StringExtensions.Empty:relativeUri.getOriginalString());
	}

	@Deprecated
	public Uri(String uriString, boolean dontEscape) {
		// Set before parsing, because parseNoExceptions reads it while splitting off the fragment
		// and query.
		userEscaped = dontEscape;
		source = uriString;
		// Always parsed as kind Absolute; the check after it throws with the input text if the
		// result is still relative.
		parseUri(UriKind.Absolute, InvokerType.Construct);
		if(!isAbsoluteUri)
			throw new UriFormatException("Invalid URI: The format of the URI could not be determined: " + uriString);
	}
	
	public Uri(Uri baseUri, String relativeUri)
	{
		merge(baseUri, relativeUri);
	}

	@Deprecated
	public Uri(Uri baseUri, String relativeUri, boolean dontEscape) {
		// Only applies to relativeUri
		userEscaped = dontEscape;
		merge(baseUri, relativeUri);
	}	

	/**
	 * Screens a relative string before merge: drive-letter forms such as "C:x" (longer than two
	 * chars) or "C|x" and "//" not followed by a letter throw UriFormatException. It returns true
	 * for two backslashes followed by slashes or backslashes, for slashes ending in "/@" plus a
	 * last segment, and for "//" plus a letter such as "//host/x", and merge then skips its
	 * backslash check.
	 */
	private static boolean checkRelativeForMerge(String uriString)
	{
		if (uriString.length() > 2 && uriString.matches ("[a-zA-Z]:.*")) 
		{
			// a relative URI must not start with C:/ or X:,
			// where X is any char
			throw new UriFormatException ();
		}

		if (uriString.matches ("[a-zA-Z]\\|.*")) 
		{
			// a relative URI must not start with C|/ or C|,
			// where C is any char
			throw new UriFormatException ();
		}

		if (uriString.length() > 3 && (uriString.startsWith ("/") || uriString.startsWith ("\\")))
		{
			if (uriString.matches ("[\\\\]{2}[\\\\/]+.*"))
			{
				return true;
			}

			if (uriString.matches ("[\\\\/]+/@[^/]*"))
			{
				return true;
			}
		}

		if (uriString.matches ("//[a-zA-Z].*"))
		{
			// "//" followed by a letter is accepted
			return true;
		}

		if (uriString.matches ("//.*")) 
		{
			// otherwise a relative URI must not start with "//"
			throw new UriFormatException ();
		}

		return false;
	}

	/**
	 * Resolves relativeUri against baseUri into this object's fields. Absolute-looking input is
	 * reparsed on its own; otherwise the base authority is copied, fragment and query are split
	 * off, the path is replaced or appended to the base directory, and dot segments are removed
	 * before escaping and rebuilding source.
	 */
	private void merge(Uri baseUri, String relativeUri) 
	{
		if (baseUri == null)
			throw new ArgumentNullException ("baseUri");

		if (!baseUri.isAbsoluteUri ())
			throw new ArgumentOutOfRangeException ("baseUri");

		if (relativeUri == null)
			relativeUri = StringExtensions.Empty;

		if (!checkRelativeForMerge(relativeUri))
		{
			// A string starting with one backslash is accepted only as "\\name..." (two
			// backslashes then letters) and reparsed as an absolute UNC path; anything else with a
			// leading backslash throws.
			if (relativeUri.matches ("\\\\.*"))
			{
				if (relativeUri.length() > 2 && relativeUri.matches ("\\\\\\\\[a-zA-Z]+.*"))
				{
					source = relativeUri;
					parseUri(UriKind.Absolute, InvokerType.Construct);
					return;
				}
				else
					throw new UriFormatException ();
			}
		}

		int pos = com.aspose.ms.System.StringExtensions.indexOf(relativeUri, ':');
		if (pos != -1) {
			int pos2 = com.aspose.ms.System.StringExtensions.indexOfAny(relativeUri, new char [] {'/', '\\', '?'});
			if ((pos2 > pos) || (pos2 < 0)) {
				if (StringExtensions.compareOrdinal(baseUri.getScheme (), 0, relativeUri, 0, pos) == 0 && isPredefinedScheme (baseUri.getScheme ())
						&& (relativeUri.length() <= pos + 1 ||
						relativeUri.charAt(pos + 1) != '/')) {
					relativeUri = com.aspose.ms.System.StringExtensions.substring(relativeUri, pos + 1);
				} else {
					Uri tmp = null;
					Uri[] tmpRef = {tmp};
					boolean tmpOk = tryCreate (relativeUri, UriKind.Absolute, tmpRef);
					tmp = tmpRef[0];
					if (tmpOk) {
						source = relativeUri;
						parseUri(UriKind.Absolute, InvokerType.Construct);
						return;
					}
				}
			}
		}
		
		// Authority and flags come from the base; path, query and fragment are decided from the
		// relative string below.
		scheme = baseUri.scheme;
		host = baseUri.host;
		port = baseUri.port;
		userinfo = baseUri.userinfo;
		isUnc = baseUri.isUnc;
		isUnixFilePath = baseUri.isUnixFilePath;
		isOpaquePart = baseUri.isOpaquePart;

		// Empty relative string: the result is the base with its path, query and fragment; source
		// is left unset.
		if (relativeUri.length () == 0) {
			path = baseUri.path;
			query = baseUri.query;
			fragment = baseUri.fragment;
			return;
		}

		// The raw fragment text is kept separately so the rebuilt source shows it as typed, while
		// the fragment field is escaped unless userEscaped.
		String original_fragment = StringExtensions.Empty;
		pos = StringExtensions.indexOf(relativeUri, '#');
		if (pos != -1) {
			original_fragment = StringExtensions.substring(relativeUri, pos);
			if (userEscaped)
				fragment = original_fragment;
			else
				fragment = StringExtensions.concat(new String [] { "#", escapeString(com.aspose.ms.System.StringExtensions.substring(relativeUri, pos + 1)) });
			relativeUri = pos == 0 ? StringExtensions.Empty : com.aspose.ms.System.StringExtensions.substring(relativeUri, 0, pos);
		}

		// A non-empty query forces the base path to be cut back to its last '/' even when the
		// relative path part is empty; for base path "/b/c" and relative "?y" the path becomes
		// "/b/" and the query "?y".
		boolean consider_query = false;
		pos = com.aspose.ms.System.StringExtensions.indexOf(relativeUri, '?');
		if (pos != -1) {
			query = com.aspose.ms.System.StringExtensions.substring(relativeUri, pos);
			if (!userEscaped)
				query = escapeString(query);
			consider_query = query.length () > 0;
			relativeUri = pos == 0 ? StringExtensions.Empty : com.aspose.ms.System.StringExtensions.substring(relativeUri, 0, pos);
		} else if (relativeUri.length() == 0) {
			query = baseUri.query;
		}

		if (relativeUri.length() > 0 && relativeUri.charAt(0) == '/') {
			if (relativeUri.length() > 1 && relativeUri.charAt(1) == '/') {
				source = StringExtensions.concat(new Object [] { scheme, ':', relativeUri });
				parseUri(UriKind.Absolute, InvokerType.Construct);
				return;
			} else {
				path = relativeUri;
				if (!userEscaped)
					path = escapeString (path);
				return;
			}
		} else {
			// Otherwise the base path up to and including its last '/' is the directory the
			// relative path is appended to: base "/a/b/c" plus "d" gives "/a/b/d".
			path = baseUri.path;
			if ((relativeUri.length() > 0) || consider_query) {
				pos = com.aspose.ms.System.StringExtensions.lastIndexOf(path, '/');
				if (pos >= 0)
					path = com.aspose.ms.System.StringExtensions.substring(path, 0, pos + 1);
			}
		}

		// Only a query or fragment was given, so source is rebuilt from the authority part plus
		// the query and raw fragment.
		if (relativeUri.length() == 0) {
			source = StringExtensions.concat(new String [] { getLeftPart(/*UriPartial.Authority*/1), query, original_fragment });
			return;
		}

		path = StringExtensions.plusEqOperator(path, relativeUri);

		// remove "./" segments
		int startIndex = 0;
		// Removes "./" when it starts the path or follows a non-dot, skips past "../", and finally
		// drops a trailing "." after '/': "/a/./b/." becomes "/a/b/".
		while (true) {
			pos = com.aspose.ms.System.StringExtensions.indexOf(path, "./", startIndex);
			if (pos == -1) {
				if (path.length () > 1 && path.charAt (path.length() - 1) == '.' && path.charAt(path.length() - 2) == '/')
					path = com.aspose.ms.System.StringExtensions.remove(path, path.length() - 1, 1);
				break;
			}

			if (pos == 0) {
				path = com.aspose.ms.System.StringExtensions.remove(path, 0, 2);
				continue;
			}
			if (path.charAt(pos - 1) != '.') {
				path = com.aspose.ms.System.StringExtensions.remove(path, pos, 2);
				continue;
			}
			startIndex = pos + 1;
		}

		// resolve "/../" segments
		startIndex = 0;
		// Collapses "segment/../": for "/a/b/../c" the match is at 4, the previous '/' at 2,
		// segment "b" is not "..", and removing 5 chars from index 3 leaves "/a/c". A trailing
		// "/.." removes the segment before it ("/a/b/.." becomes "/a/"), and leading "/../" pieces
		// are stripped down to "/".
		while (true) {
			pos = com.aspose.ms.System.StringExtensions.indexOf(path, "/../", startIndex);
			if (pos == -1) {
				if (path.length() > 3 && StringExtensions.endsWith(path, "/..")) {
					pos = com.aspose.ms.System.StringExtensions.lastIndexOf(path, '/', path.length() - 4);
					if (pos != -1) {
						if (!"..".equals(com.aspose.ms.System.StringExtensions.substring(path, pos + 1, path.length() - pos - 4))) {
							path = com.aspose.ms.System.StringExtensions.remove(path, pos + 1, path.length() - pos - 1);
						}
					}	
				}
				while (com.aspose.ms.System.StringExtensions.startsWith(path, "/../", (short)4))
					path = com.aspose.ms.System.StringExtensions.substring(path, 3);
				break;
			}

			// A "/../" at the very start has no segment to cancel; it is skipped here and stripped
			// after the loop.
			if (pos == 0) {
				startIndex = 3;
				continue;
			}

			int pos2 = com.aspose.ms.System.StringExtensions.lastIndexOf(path, '/', pos - 1);
			if (pos2 == -1) {
				startIndex = pos + 1;
				continue;
			}

			// A preceding ".." segment is not cancelled, so chains like "/../../" above the root
			// are left for the leading strip.
			if ("..".equals(com.aspose.ms.System.StringExtensions.substring(path, pos2 + 1, pos - pos2 - 1))) {
				startIndex = pos + 1;
				continue;
			} else {
				path = com.aspose.ms.System.StringExtensions.remove(path, pos2 + 1, pos - pos2 + 3);
				continue;
			}
		}
		
		// The merged path is escaped once, after dot removal, so escaped dots are not treated as
		// segments here.
		if (!userEscaped)
			path = escapeString(path);
		source = StringExtensions.concat(new String [] { getLeftPart(/*UriPartial.Authority*/1), path, query, original_fragment });
	}

	// --- properties
	
	public String getAbsolutePath()
	{
		ensureAbsoluteUri();
		if (path.length () == 0) {
			String start = StringExtensions.concat(new String[] { scheme, SchemeDelimiter });
			if (com.aspose.ms.System.StringExtensions.startsWith(path, start, (short)4) || "file".equals(scheme))
				return "/";
			return StringExtensions.Empty;
		}
		
		if ("mailto".equals(scheme) || "file".equals(scheme))
			return path;
		
		return path;
	}

	public String getAbsoluteUri()
	{
		ensureAbsoluteUri();
		if (cachedAbsoluteUri == null) {
			cachedAbsoluteUri = getLeftPart(/*UriPartial.Path*/2);
			if(query.length () > 0)
				cachedAbsoluteUri = StringExtensions.plusEqOperator(cachedAbsoluteUri, query);
			if(fragment.length () > 0)
				cachedAbsoluteUri = StringExtensions.plusEqOperator(cachedAbsoluteUri, fragment);
		}
		return cachedAbsoluteUri;
	}

	/**
	 * The port is shown only when it differs from the parser's default for the scheme, so a URI
	 * without an explicit port gives just the host.
	 */
	public String getAuthority()
	{
		ensureAbsoluteUri ();
		
		if (getDefaultPort(getScheme()) == port)
			return host;
		else
			return StringExtensions.concat(new Object [] { host, ":", port });
	}

	public String getFragment()
	{
		ensureAbsoluteUri();
		return fragment;
	}
	
	public String getHost()
	{
		ensureAbsoluteUri();
		return host;
	}

	/**
	 * checkHostName decides first; if it says Unknown, mailto, any non-empty host and any file URI
	 * are reported as Basic, and only an empty non-file host stays Unknown.
	 */
	public int getHostNameType()
	{
		ensureAbsoluteUri ();
		int ret = checkHostName(getHost());
		if (ret != UriHostNameType.Unknown)
			return ret;

		if ("mailto".equals(scheme))
			return UriHostNameType.Basic;
			
		if (host != null && host.length() > 0)
			return UriHostNameType.Basic;
		else if (isFile())
			return UriHostNameType.Basic;
		else
			return ret;
	}

	public boolean isDefaultPort()
	{
		ensureAbsoluteUri();
		return getDefaultPort(getScheme()) == port;
	}

	public boolean isFile()
	{
		ensureAbsoluteUri();
		return StringExtensions.equals(getScheme(), UriSchemeFile);
	}

	/**
	 * Empty host is loopback only for file URIs; otherwise the names "loopback" and "localhost",
	 * the IPv4 loopback address and any IPv6 loopback address count.
	 */
	public boolean isLoopback()
	{
		ensureAbsoluteUri();
		
		if(getHost().length() == 0)
			return isFile();
		
		if("loopback".equals(host) || "localhost".equals(host))
			return true;
		
		IPAddress result = null;
		IPAddress[] resultRef = {result};
		boolean ipv4Ok = IPAddress.tryParse(host, resultRef);
		result = resultRef[0];
		
		if (ipv4Ok && IPAddress.LOOPBACK.equals(result))
			return true;
		
		IPv6Address result6 = null;
		IPv6Address[] result6Ref = {result6};
		boolean ipv6Ok = IPv6Address.tryParse(host, result6Ref);
		result6 = result6Ref[0];
		
		if (ipv6Ok && IPv6Address.isLoopback(result6))
			return true;
		
		return false;
	}

	public boolean isUnc()
	{
		ensureAbsoluteUri();
		return isUnc;
	}

	/**
	 * True only for schemes other than file, news, nntp and ftp whose original string is unchanged
	 * by escaping; getLocalPath then just unescapes the absolute path.
	 */
	private boolean isLocalIdenticalToAbsolutePath()
	{
		if (isFile())
			return false;

		if (StringExtensions.equals(scheme, UriSchemeNews) ||
			StringExtensions.equals(scheme, UriSchemeNntp) ||
			StringExtensions.equals(scheme, UriSchemeFtp))
		{
			return false;
		}

		// HTTP and other schemes

		return isWellFormedOriginalString();
	}
	
	/**
	 * Non-UNC paths are reduced without decoding escaped separators and unescaped, and a drive
	 * path such as "C:/dir/a.txt" becomes "C:\dir\a.txt". UNC with a drive colon swaps separators
	 * to the platform's; UNC on backslash platforms gives "\\" + host + path, e.g. host "srv" and
	 * path "/share/x" give "\\srv\share\x".
	 */
	public String getLocalPath()
	{
		ensureAbsoluteUri();
		if(cachedLocalPath != null)
			return cachedLocalPath;
		
		if (isLocalIdenticalToAbsolutePath ())
		{
			cachedLocalPath = unescape (getAbsolutePath());
			return cachedLocalPath;
		}

		if (!isUnc ())
		{
			String p = unescape (reduce (path, false));
			boolean windows = (path.length () > 3) && (path.charAt (1) == ':') &&
				(path.charAt(2) == '\\' || path.charAt (2) == '/');

			if (windows)
				cachedLocalPath = StringExtensions.replace(p, '/', '\\');
			else
				cachedLocalPath = p;
		}
		else if (path.length () > 1 && path.charAt (1) == ':')
		{
			cachedLocalPath = unescape (StringExtensions.replace(path, Path.AltDirectorySeparatorChar, Path.DirectorySeparatorChar));
		}
		else if (Path.DirectorySeparatorChar == '\\')
		{
			String h = host;
			if (path.length () > 0) {
				// A bare "/" path adds nothing, so "\\srv" is produced rather than "\\srv\".
				if (path.length () > 1 || path.charAt (0) != '/')
				{
					h = StringExtensions.plusEqOperator(h, StringExtensions.replace(path, '/', '\\'));
				}
				// A trailing '/' in the original string is kept as a trailing backslash.
				if (StringExtensions.endsWith(source, "/") && !StringExtensions.endsWith(h, "\\"))
					h = StringExtensions.plusEqOperator(h, "\\");
			}
			cachedLocalPath = StringExtensions.concat(new String [] { "\\\\", unescape(h) });
		}
		else
			cachedLocalPath = unescape (path);
		
		// An empty result becomes the platform directory separator rather than an empty string.
		if (cachedLocalPath.length () == 0)
			cachedLocalPath = Char.toString (Path.DirectorySeparatorChar);

		return cachedLocalPath;
	}
	
	/**
	 * Uses the stored path directly, so unlike getAbsoluteUri it does not reduce dot segments.
	 */
	public String getPathAndQuery()
	{
		ensureAbsoluteUri();
		return StringExtensions.concat(new String[] { path, getQuery() });
	}

	public int getPort()
	{
		ensureAbsoluteUri();
		return port;
	}

	public String getQuery()
	{
		ensureAbsoluteUri();
		return query;
	}

	public String getScheme()
	{
		ensureAbsoluteUri();
		return scheme;
	}

	/**
	 * Splits after each '/' or '\\', keeping the separator on the segment, and also after an
	 * uppercase "%5C": "/a/b%5Cc/d" gives "/", "a/", "b%5C", "c/", "d". Each call returns a fresh
	 * array copied from the cached list.
	 */
	public String[] getSegments()
	{
		ensureAbsoluteUri();
		if (path.length() == 0)
			return Empty;

		if (segments != null) {
			String[] result = new String [segments.size()];
			for (int i=0; i<segments.size (); i++)
				result[i] = segments.get_Item(i);

			return result;
		}

		List<String> list = new List();
		msStringBuilder current = new msStringBuilder ();

		for (int i = 0; i < path.length (); i++) {
			switch (path.charAt(i)) {
			case '%':
				if ((i < path.length() - 2) &&
					path.charAt (i + 1) == '5' &&
					path.charAt (i + 2) == 'C') {
					// %5C aka as a backslash is kept in URI segments
					current.append ("%5C");
					list.addItem(current.toString());
					current.setLength(0);
					i += 2;
				} else
					current.append('%');
				break;
			case '/':
			case '\\':
				current.append(path.charAt(i));
				list.addItem(current.toString());
				current.setLength(0);
				break;
			default:
				current.append(path.charAt(i));
				break;
			}
		}

		if (current.getLength() > 0) {
			list.addItem(current.toString());
		}

		// A file path beginning with a drive such as "C:/" gets a leading "/" segment so it lines
		// up with rooted paths in makeRelativeUri.
		if (isFile() && list.size() > 0) {
			String first = list.get_Item(0);
			if (first.length() > 1 && first.charAt(1) == ':') {
				list.insertItem(0,"/");
			}
		}

		segments = list;
		
		String[] result = new String [list.size()];
		for (int i=0; i<list.size(); i++)
			result[i] = segments.get_Item(i);

		return result;
	}

	public boolean getUserEscaped()
	{
		return userEscaped;
	}

	/**
	 * Userinfo is null when the authority had no '@'; callers get an empty string then.
	 */
	public String getUserInfo()
	{
		ensureAbsoluteUri();
		return userinfo == null?StringExtensions.Empty:userinfo;
	}

	/**
	 * For IPv6 the first and last characters, the brackets, are removed and a non-zero scope is
	 * appended: "[fe80::1]" with scope 3 gives "fe80::1%3". The result is then unescaped.
	 */
	public String getDnsSafeHost()
	{
		ensureAbsoluteUri ();
		
		String host = getHost();

		if (getHostNameType() == UriHostNameType.IPv6) 
		{
			host = StringExtensions.substring(getHost(), 1, getHost().length() -2);
			if (scope_id != 0)
				host = StringExtensions.plusEqOperator(host, StringExtensions.concat(new String [] { "%", Int64Extensions.toString(scope_id) }));
		}

		return unescape (host);
	}
	
	// --- methods
	
	public boolean isAbsoluteUri()
	{
	    return isAbsoluteUri;
	}
	
	/**
	 * Falls back to toString when source was never set, which happens for some merged URIs.
	 */
	public String getOriginalString()
	{
		return source != null?source:toString ();
	}

	public static int checkHostName(String name)
	{
		if (name == null || name.length() == 0)
			return UriHostNameType.Unknown;

		if (isIPv4Address(name))
			return UriHostNameType.IPv4;

		if (isDomainAddress(name))
			return UriHostNameType.Dns;

		IPv6Address addr = null;
		IPv6Address[] addrRef = { addr };
		boolean isIpv6 = IPv6Address.tryParse(name, addrRef);
		addr = addrRef[0];

		if(isIpv6)
			return UriHostNameType.IPv6;

		return UriHostNameType.Unknown;
	}
	
	/**
	 * Requires exactly four dot-separated non-empty parts, each accepted by
	 * UInt32Extensions.tryParse and no larger than 255; "10.0.0" fails on the count.
	 */
	static boolean isIPv4Address (String name)
	{
		String[] captures = StringExtensions.split(name, new char[]{'.'});
		if (captures.length != 4)
			return false;

		for (int i = 0; i < 4; i++) {
			int length = captures[i].length ();
			if (length == 0)
				return false;

			long number = 0;
	        long[] numberRef = {number};
			boolean parseFailed = !UInt32Extensions.tryParse(captures[i],  numberRef);
			number = numberRef[0];
			if (parseFailed)
				return false;

			if ((number & 0xFFFFFFFFL) > 255)
				return false;
		}

		return true;
	}
	
	/**
	 * Each label must start with a letter or digit and continue with letters, digits, '-' or '_';
	 * ".." is rejected and a 64th character in one label fails, so labels hold at most 63. A
	 * trailing dot is accepted.
	 */
	static boolean isDomainAddress (String name)
	{
		int len = name.length();
		int count = 0;
		for(int i = 0; i < len; i++) {
			char c = name.charAt(i);

			if(count == 0) { // begin label
				if(!Char.isLetterOrDigit(c)) {
					return false;
				}
			} else if(c == '.') {
				if((i + 1 < len) && (name.charAt(i + 1) == '.')) {
					// two consecutive dots not allowed
					return false;
				}
				count = 0; // end of label
				continue;
			} else if(!Char.isLetterOrDigit(c) && (c != '-') && (c != '_')) {
				return false;
			}

			count++;
			if(count == 64) {
				return false; // to long label
			}
		}
	
		return true;
	}
	
	// Test string to see if it conforms to the RFC 3986 specs for a URI scheme name
	public static boolean checkSchemeName (String schemeName) 
	{
		if (schemeName == null || schemeName.length() == 0)
			return false;

		// The first character must be an ASCII letter and the rest digits, ASCII letters, '.', '+'
		// or '-', so "net.pipe" passes and "1http" fails.
		if (!isAlpha (schemeName.charAt(0)))
			return false;

		int len = schemeName.length();

		for(int i = 1; i < len; i++) {
			char c = schemeName.charAt(i);
			if(!Char.isDigit(c) && !isAlpha(c) &&
					c != '.' && c != '+' && c != '-') {
				return false;
			}
		}

		return true;
	}

	/**
	 * ASCII only: codes 65 to 90 and 97 to 122.
	 */
	private static boolean isAlpha (char c)
	{
		int i = (int) c;
		return (i >= 65 && i <= 90) || (i >= 97 && i <= 122);
	}

	
	/**
	 * Accepts another Uri or a String; a string is parsed through tryCreate with either kind, and
	 * a parse failure simply makes the result false.
	 */
	public boolean equals(Object comparand)
	{
		if (comparand == null)
			return false;
		
		Uri uri = com.aspose.ms.lang.EmulationHelper.as(comparand, Uri.class);
		if (uri == null) {
			String s = com.aspose.ms.lang.EmulationHelper.as(comparand, String.class);
			if (s == null)
				return false;

			Uri[] uriRef = {uri};
			boolean notCreated = !tryCreate(s, UriKind.RelativeOrAbsolute,  uriRef);
			uri = uriRef[0];
			if (notCreated)
				return false;
		}

		return internalEquals (uri);
	}

	private boolean internalEquals(Uri uri) 
	{
		if (this.isAbsoluteUri != uri.isAbsoluteUri) {
			return false;
		}
		if (!isAbsoluteUri) {
			return StringExtensions.equals(source, uri.source);
		}
		CultureInfo inv = CultureInfo.getInvariantCulture();
		return StringExtensions.equals(StringExtensions.toLower(scheme, inv), StringExtensions.toLower(uri.scheme, inv)) && 
			   StringExtensions.equals(StringExtensions.toLower(host, inv), StringExtensions.toLower(uri.host, inv)) && 
			   port == uri.port && 
			   StringExtensions.equals(query, uri.query) && 
			   StringExtensions.equals(path, uri.path);
	}
	
	public static boolean op_Equality(Uri uri1, Uri uri2)
	{
		return ObjectExtensions.equals(uri1, uri2);
	}

	public static boolean op_Inequality(Uri uri1, Uri uri2)
	{
		return !op_Equality(uri1, uri2);
	}

	/**
	 * Uses the same fields as internalEquals so equal URIs hash alike. A computed value of 0 is
	 * indistinguishable from "not cached" and is recomputed on each call.
	 */
	public int hashCode() 
	{
		if (cachedHashCode == 0) {
			CultureInfo inv = CultureInfo.getInvariantCulture();
			if (isAbsoluteUri) {
				cachedHashCode = StringExtensions.toLower(scheme, inv).hashCode() ^
						StringExtensions.toLower(host, inv).hashCode() ^
						port ^ query.hashCode() ^ path.hashCode();
			} else {
				cachedHashCode = source.hashCode();
			}
		}
		return cachedHashCode;
	}
	
	/**
	 * Builds the URI up to the requested part: 0 scheme and delimiter, 1 authority, 2 path, 3
	 * query; other values throw ArgumentException.
	 */
	public String getLeftPart(int part)
	{
		ensureAbsoluteUri();
		
		switch (part) 
		{
			case /*UriPartial.Scheme*/0:
				return StringExtensions.concat(new String [] { scheme, getOpaqueWiseSchemeDelimiter() });
			case /*UriPartial.Authority*/1:
				// mailto and news have no authority form, so part 1 is empty for them.
				if (StringExtensions.equals(scheme, UriSchemeMailto) ||
						StringExtensions.equals(scheme, UriSchemeNews))
					return StringExtensions.Empty;

				msStringBuilder s = new msStringBuilder ();

				s.append (scheme);
				s.append (getOpaqueWiseSchemeDelimiter());
				if (path.length () > 1 && path.charAt (1) == ':' && StringExtensions.equals(UriSchemeFile, scheme))
					s.append ('/');

				if (userinfo != null)
					s.append (userinfo).append ('@');
				s.append (host);

				// The port is written only when one was set and it differs from the scheme's
				// default.
				int defaultPort = getDefaultPort(scheme);
				if (port != -1 && port != defaultPort)
					s.append (':').append (port);

				return s.toString();
			case /*UriPartial.Path*/2:
				{
					msStringBuilder sb = new msStringBuilder ();

					sb.append (scheme);
					sb.append (getOpaqueWiseSchemeDelimiter());
					if (path.length () > 1 && path.charAt (1) == ':' && StringExtensions.equals(UriSchemeFile, scheme))
						sb.append ('/');

					if (userinfo != null)
						sb.append (userinfo).append ('@');
					sb.append(host);

					defaultPort = getDefaultPort(scheme);
					if (port != -1 && port != defaultPort)
						sb.append(':').append(port);

					// Paths are reduced again here, with escaped dots and separators decoded for
					// http, https, file, net.pipe and net.tcp; mailto and news paths are copied as
					// stored, and an empty file path renders as "/".
					if (path.length () > 0) {
						if ("mailto".equals(scheme) || "news".equals(scheme))
							sb.append (path);
						else
							sb.append (reduce (path, compactEscaped (scheme)));
					} else if ((path.length () == 0) && StringExtensions.equals(UriSchemeFile, scheme)) {
						sb.append ('/');
					}	

					return sb.toString();
				}
			case /*UriPartial.Query*/3:
				// The query part is empty when there is no path at all, even if a query was
				// parsed.
				if (path.length () == 0)
					return "";

				msStringBuilder sb = new msStringBuilder ();

				sb.append (scheme);
				sb.append (getOpaqueWiseSchemeDelimiter());
				if (path.length () > 1 && path.charAt (1) == ':' && StringExtensions.equals(UriSchemeFile, scheme))
					sb.append ('/');

				if (userinfo != null)
					sb.append (userinfo).append ('@');
				sb.append(host);

				defaultPort = getDefaultPort(scheme);
				if (port != -1 && port != defaultPort)
					sb.append(':').append(port);

				if (path.length () > 0) {
					if ("mailto".equals(scheme) || "news".equals(scheme))
						sb.append (path);
					else
						sb.append (reduce (path, compactEscaped (scheme)));
				} else if ((path.length () == 0) && StringExtensions.equals(UriSchemeFile, scheme)) {
					sb.append ('/');
				}

				return sb.toString() + getQuery ();
			default:
				throw new ArgumentException ();
		}
	}

	/**
	 * Value of one hex digit in either case, e.g. 'b' gives 11; any other character throws
	 * ArgumentException.
	 */
	public static int fromHex(char digit) 
	{
		if('0' <= digit && digit <= '9') {
			return (int) digit - (int) '0';
		}
		if('a' <= digit && digit <= 'f') {
			return (int) digit - (int) 'a' + 10;
		} 
		if('A' <= digit && digit <= 'F') {
			return (int) digit - (int) 'A' + 10;
		} 
		throw new ArgumentException("digit");
	}
	
	private static String hexUpperChars = "0123456789ABCDEF";

	/**
	 * Writes '%' and two uppercase hex digits from the high and low nibbles: ' ' (32) gives 32 &
	 * 240 >> 4 = 2 and 32 & 15 = 0, so "%20". Characters above 255 throw.
	 */
	public static String hexEscape(char character)
	{
		if (character > 255)
			throw new ArgumentOutOfRangeException ("character");

		return StringExtensions.concat(new Object [] {
				"%",
				hexUpperChars.charAt ((character & 240) >> 4),
				hexUpperChars.charAt (character & 15)
		});
	}

	/**
	 * index is in-out: a non-escape returns that character and advances by one, while "%41"
	 * returns 'A' and advances by three. Only one byte is decoded; multibyte UTF-8 is handled by
	 * hexUnescapeMultiByte.
	 */
	public static char hexUnescape(String pattern, int[] index)
	{
		if (pattern == null)
			throw new NullReferenceException("pattern");

		if ((index[0] < 0) || (index[0] >= pattern.length()))
			throw new ArgumentOutOfRangeException("index");

		if (!isHexEncoding (pattern, index[0]))
			return pattern.charAt ((index[0])++);

		index[0]++;
		int msb = fromHex(pattern.charAt ((index[0])++));
		int lsb = fromHex(pattern.charAt ((index[0])++));
		return (char)((msb << 4) | lsb);
	}

	public static boolean isHexDigit(char character)
	{
		return (('0' <= character) && (character <= '9')) ||
			(('a' <= character) && (character <= 'f')) ||
			(('A' <= character) && (character <= 'F'));
	}

	public static boolean isHexEncoding(String pattern, int index)
	{
		// Needs three characters from index, '%' and two hex digits, so an escape cut off at the
		// end of the string is not one.
		if (index + 3 > pattern.length())
			return false;

		return (((pattern.charAt(index++) == '%') &&
			(isHexDigit (pattern.charAt(index++)))) &&
			(isHexDigit (pattern.charAt(index))));
	}

	public Uri makeRelativeUri(Uri uri)
	{
		if ((!StringExtensions.equals((getHost() + ":" + getPort()), (uri.getHost() + ":" + uri.getPort()))) ||
			(!StringExtensions.equals(getScheme(), uri.getScheme())))
		{
			return uri;
		}

		String result = StringExtensions.Empty;

		if (StringExtensions.equals(path, uri.path))
		{
			// do nothing
		}
		else
		{
			String[] segments = this.getSegments();
			String[] segments2 = uri.getSegments();

			int k = 0;
			int max = Math.min(segments.length, segments2.length);

			for (; k < max && StringExtensions.equals(segments[k], segments2[k]) ; k++)
			;

			for (int i = k; i < segments.length && segments[i].endsWith("/"); i++)
				result = StringExtensions.plusEqOperator(result, "../");

			for (int i = k; i < segments2.length ; i++)
				result = StringExtensions.plusEqOperator(result, segments2[i]);

			if (result.length() == 0 && segments[segments.length-1].endsWith("/"))
				result = StringExtensions.plusEqOperator(result, "../");
		}

		String[] resultRef = {result};
		uri.appendQueryAndFragment(resultRef);
		result = resultRef[0];

		return new Uri(result, 2);
	}

	@Deprecated
	public String makeRelative(Uri toUri)
	{
		// Compares scheme and full authority rather than host and port, and returns the other
		// URI's text when they differ.
		if ((!StringExtensions.equals(getScheme(), toUri.getScheme())) ||
			(!StringExtensions.equals(getAuthority(), toUri.getAuthority())))
		{
			return toUri.toString();
		}

		String result = StringExtensions.Empty;

		if (StringExtensions.equals(path, toUri.path))
		{
			// do nothing
		}
		else
		{
			String[] segments = this.getSegments();
			String[] segments2 = toUri.getSegments();

			int k = 0;
			int max = Math.min(segments.length, segments2.length);

			for (; k < max && StringExtensions.equals(segments[k], segments2[k]) ; k++)
			;

			// Adds one "../" for each segment of this URI after the first differing one, and the
			// result carries no query or fragment.
			for (int i = k + 1; i < segments.length ; i++)
				result = StringExtensions.plusEqOperator(result, "../");

			for (int i = k; i < segments2.length ; i++)
				result = StringExtensions.plusEqOperator(result, segments2[i]);
		}

		return result;
	}
	
	/**
	 * result is in-out. A query starting with '?' and the fragment are unescaped with '#', '%' and
	 * '?' kept escaped but backslash decoded, so "?a%20b%23" becomes "?a b%23"; other query text
	 * is fully unescaped.
	 */
	private void appendQueryAndFragment(String[] result)
	{
		// append query
		if (query.length() > 0)
		{
			String q = query.charAt(0) == '?' ?
				StringExtensions.concat(new Object[] {
						Character.valueOf('?'),
						unescape(StringExtensions.substring(query, 1), /* excludeSpecial */true, /* excludeBackslash */false)
			}) :
				unescape(query, /* excludeSpecial */false);

			result[0] = (StringExtensions.plusEqOperator(result[0], q));
		}

		// append fragment
		if (fragment.length() > 0)
			result[0] = (StringExtensions.plusEqOperator(result[0], unescape(fragment, /* excludeSpecial */true, /* excludeBackslash */false)));
	}	

	/**
	 * Absolute URIs render the path part unescaped with '#', '%', '?' and '\\' kept escaped, so
	 * the text still parses back the same way; relative URIs render the stored path, which is the
	 * trimmed input.
	 */
	public String toString()
	{
		if (cachedToString != null)
			return cachedToString;
		
		if (isAbsoluteUri)
		{
			// need to unescape the result
			cachedToString = unescape (getLeftPart(/*UriPartial.Path*/2), /* excludeSpecial */true);
			
			String[] cachedToStringRef = {cachedToString};
			appendQueryAndFragment(cachedToStringRef);
			cachedToString = cachedToStringRef[0];

		}
		else
			cachedToString = path;

		return cachedToString;
	}
	
	// --- main methods related to parsing
	@Deprecated
	protected void  escape() 
	{
		path = escapeString(path);
	}

	@Deprecated
	protected static String escapeString(String str)
	{
		// Uses the fullest escape set and also UTF-8 escapes control, space and non-ASCII
		// characters.
		return escapeString(str, EscapeCommonHexBrackets);
	}
	
	
	/**
	 * Java initializes these statics in text order, so EscapeCommon, EscapeFragment and
	 * EscapeBrackets must stay declared above. This set adds '?' and is used for news paths and
	 * for paths of schemes whose '?' stays in the path.
	 */
	private static final String EscapeNews = StringExtensions.concat(new String [] { EscapeCommon, EscapeBrackets, "?" });
	/**
	 * Used for hosts; '#' is escaped but brackets are not, so IPv6 literals survive.
	 */
	private static final String EscapeCommonHex = StringExtensions.concat(new String [] { EscapeCommon, EscapeFragment });
	/**
	 * Used by isWellFormedOriginalString: '#' is absent, so a fragment does not make a string
	 * ill-formed.
	 */
	private static final String EscapeCommonBrackets = StringExtensions.concat(new String [] { EscapeCommon, EscapeBrackets });

	/**
	 * Default set for paths, queries and fragments.
	 */
	static final String EscapeCommonHexBrackets = StringExtensions.concat(new String [] { EscapeCommon, EscapeFragment, EscapeBrackets});
	static final String EscapeCommonHexBracketsQuery = StringExtensions.concat(new String [] { EscapeCommonHexBrackets, "?" });

	static String escapeString(String str, String escape)
	{
		return escapeString(str, escape, true);
	}
	
	/**
	 * Keeps existing "%XX" escapes. When nonAsciiEscape is set, control, space and non-ASCII
	 * characters are UTF-8 encoded with every byte escaped ("é" gives "%C3%A9", " " gives "%20");
	 * then characters in the escape set are escaped and others copied. A stray '%' is in every set
	 * above, so "a%zz" becomes "a%25zz".
	 */
	static String escapeString(String str, String escape, boolean nonAsciiEscape)
	{
		if(StringExtensions.isNullOrEmpty(str))
			return StringExtensions.Empty;

		msStringBuilder s = new msStringBuilder ();

		int len = str.length ();
		for (int i = 0; i < len; i++) {
			// already escaped sequences are kept as they are
			if (isHexEncoding (str, i)) {
				s.append (StringExtensions.substring(str, i, 3));
				i += 2;
				continue;
			}
			char c = str.charAt(i);

			boolean outside_limited_ascii = (c <= ' ' || c >= 127);
			boolean needs_escape = StringExtensions.indexOf(escape, c) != -1;

			if (nonAsciiEscape && outside_limited_ascii) { //nonAscii encoding must come first
				byte [] data = Encoding.getUTF8().getBytes (new char[] {c});
				for (int j = 0; j < data.length; j++) {
					// Masking with 0xFF keeps each byte value within 0 to 255, the range hexEscape
					// accepts.
					c = Convert.toChar(Integer.valueOf(data [j] & 0xFF));
					if (needs_escape || nonAsciiEscape)
						s.append (hexEscape (c));
					else
						s.append(c);
				}
			} else if (needs_escape) {
				s.append (hexEscape (c));
			} else {
				s.append (c);
			}
		}

		return s.toString();
	}

	@Deprecated
	protected void parse ()
	{
	}

	/**
	 * parse throws UriFormatException on any error; escaping runs only after a successful parse
	 * and is skipped entirely when userEscaped is set.
	 */
	private void parseUri(int kind, InvokerType invoker)
	{
		parse (kind, source, invoker);
		if (userEscaped)
			return;		
		
		host = escapeString (host, EscapeCommonHex, /*nonAsciiEscape*/false);
		if (host.length () > 1 && host.charAt(0) != '[' && host.charAt(host.length() -1) != ']')
			host = StringExtensions.toLower(host, CultureInfo.getInvariantCulture());
	
		if (isAbsoluteUri && path.length () > 0)
			path = escapeString (path);
	}	
	
	
	@Deprecated
	protected String unescape (String path)
	{
		return unescape (path, false, false);
	}

	/**
	 * The same flag controls both the special characters and the backslash.
	 */
	static String unescape (String str, boolean excludeSpecial)
	{
		return unescape(str, excludeSpecial, excludeSpecial);
	}

	/**
	 * Decodes each "%XX" run, including multibyte UTF-8, through hexUnescapeMultiByte: "%C3%A9"
	 * gives 'é'. excludeSpecial re-emits '#', '%' and '?' in escaped form and excludeBackslash
	 * does the same for '\\', so decoding cannot add new delimiters.
	 */
	static String unescape (String str, boolean excludeSpecial, boolean excludeBackslash)
	{
		if (StringExtensions.isNullOrEmpty(str))
			return StringExtensions.Empty;

		msStringBuilder s = new msStringBuilder ();

		char surrogate;
		int len = str.length ();
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);
			if (c == '%') {
				surrogate = 0;
                int[] indexRef = {i};
                char[] surrogateRef = {surrogate};
				char x = hexUnescapeMultiByte (str, indexRef, surrogateRef);
				i = indexRef[0];
				surrogate = surrogateRef[0];
				if (excludeSpecial && x == '#') {
					// keep '#' escaped so it does not become a fragment when re-parsed
					s.append("%23");
				} else if (excludeSpecial && x == '%') {
					s.append("%25"); 
				} else if (excludeSpecial && x == '?') {
					s.append("%3F"); 
				} else if (excludeBackslash && x == '\\') {
					// ignore '\' when unescaping the path
					s.append("%5C"); 
				} else {
					s.append(x);
					// A character above U+FFFF comes back as a high surrogate with the low one in
					// surrogate, and both are appended in that order.
					if (surrogate != 0)
						s.append(surrogate);
				}
				// hexUnescapeMultiByte already moved the index past what it consumed, so this
				// undoes the loop's own increment.
				i--;
			} else {
				s.append(c);
			}
		}
		return s.toString();
	}
	
	/**
	 * "\\srv\share\f" gives host "srv" and path "/share/f" with scheme file. The URI is marked
	 * relative here; parseNoExceptions makes it absolute only for kind Absolute.
	 */
	private void parseAsWindowsUNC(String uriString)
	{
		scheme = UriSchemeFile;
		port = -1;
		fragment = StringExtensions.Empty;
		query = StringExtensions.Empty;
		isUnc = true;

		uriString = StringExtensions.trimStart(uriString, new char[] { '\\' });
		int pos = StringExtensions.indexOf(uriString, '\\');
		if (pos > 0)
		{
			path = StringExtensions.substring(uriString,pos);
			host = StringExtensions.substring(uriString,0, pos);
		}
		else
		{
			host = uriString;
			path = StringExtensions.Empty;
		}
		isAbsoluteUri = false;
		path = StringExtensions.replace(path,"\\", "/");
	}

	/**
	 * "C:\x" becomes path "C:/x" with an empty host; a third character that is not a separator
	 * returns an error message, while "C:" alone is accepted with path "C:".
	 */
	private String parseAsWindowsAbsoluteFilePath(String uriString)
	{
		if (uriString.length() > 2 && uriString.charAt(2) != '\\' && uriString.charAt(2) != '/')
			return "Relative file path is not allowed.";

		scheme = UriSchemeFile;
		host = StringExtensions.Empty;
		port = -1;
		path = StringExtensions.replace(uriString,"\\", "/");
		fragment = StringExtensions.Empty;
		query = StringExtensions.Empty;

		return null;
	}

	/**
	 * Leading slashes beyond the first are collapsed: "//tmp//a" gives "/tmp//a", while "/tmp/a"
	 * is kept as is. Host stays empty and isUnixFilePath is set.
	 */
	private void parseAsUnixAbsoluteFilePath(String uriString)
	{
		isUnixFilePath = true;
		scheme = UriSchemeFile;

		port = -1;
		fragment = StringExtensions.Empty;
		query = StringExtensions.Empty;
		host = StringExtensions.Empty;
		path = null;

		if (uriString.length() >= 2 && uriString.charAt(0) == '/' && uriString.charAt(1) == '/')
		{
			uriString = StringExtensions.trimStart(uriString, new char[] { '/' });
			path = StringExtensions.concat(new Object[] { '/', uriString });
		}

		if (path == null)
			path = uriString;
	}

	/**
	 * Null input throws ArgumentNullException; any message from parseNoExceptions becomes a
	 * UriFormatException.
	 */
	private void parse(int kind, String uriString, InvokerType invoker)
	{
		if (uriString == null)
			throw new ArgumentNullException ("uriString");

		String s = parseNoExceptions (kind, uriString, invoker);
		if (s != null) 
		{
			throw new UriFormatException(s);
		}
	}

	/**
	 * For nntp, ftp and file no query is split off, so '?' stays in the path and is escaped there
	 * as "%3F".
	 */
	private boolean supportsQuery()
	{
		return !StringExtensions.equals(scheme, UriSchemeNntp) &&
			   !StringExtensions.equals(scheme, UriSchemeFtp) &&
			   !StringExtensions.equals(scheme, UriSchemeFile);
	}

	/**
	 * Compiles UriParser.uri_regex on every call and returns groups 2, 4, 5, 7 and 9 as h, s, p, q
	 * and f, or null when the whole string does not match.
	 */
	private static String[] extractParts(String uriString) 
	{
		Pattern pattern = Pattern.compile(UriParser.uri_regex.toString());
		Matcher m = pattern.matcher(uriString);
		if (! m.matches ())
			return null;

		String h = m.group(2);
		String s = m.group(4);
		String p = m.group(5);
		String q = m.group(7);
		String f = m.group(9);

		return new String [] { h, s, p, q, f };
	}

	/**
	 * Accepts when some of s, p, q, f is non-empty or both s and p matched, unless p without s
	 * starts with a letter followed by '|', and only when h is absent or empty.
	 */
	private static boolean uriConstructorRelativePartsRFC2396(String uriString)
	{
		String[] parts = extractParts (uriString);
		if (parts == null)
			return false;

		String h = parts [0];
		String s = parts [1];
		String p = parts [2];
		String q = parts [3];
		String f = parts [4];

		boolean someExists = (s != null && s.length () > 0) || (p != null && p.length() > 0) ||
			(q != null && q.length() > 0) || (f != null && f.length() > 0);
		boolean spEmpty = s != null && p != null;
		boolean pOnly = (s == null && p != null && p.matches ("[a-zA-Z][\\|].*"));

		return (someExists || spEmpty) && !pOnly && (h == null || h.length() == 0);
	}

	/**
	 * Like the constructor check but h is not examined, and it rejects strings with only p and f,
	 * and strings made of a fragment alone.
	 */
	private static boolean wellFormedRelativePartsRFC2396(String uriString)
	{
		String[] parts = extractParts (uriString);
		if (parts == null)
			return false;

		String s = parts [1];
		String p = parts [2];
		String q = parts [3];
		String f = parts [4];

		boolean someExists = (s != null && s.length () > 0) || (p != null && p.length() > 0) ||
			(q != null && q.length() > 0) || (f != null && f.length() > 0);
		boolean spqEmpty = s != null && p != null && q != null;
		boolean pfOnly = (s == null && p != null && p.length () > 0 && q == null && f != null);
		boolean fOnly = (s == null || s.length () == 0) && (p == null || p.length () == 0) && (q == null || q.length () == 0) && f != null;

		return (someExists || spqEmpty) && !pfOnly && !fOnly;
	}
	
	/**
	 * Returns null on success or an error message, filling fields as it goes. Special forms are
	 * tried in order (empty, Unix path, UNC, file with backslashes, leading colon, no colon, drive
	 * letter); then the scheme is read and the fragment, query, path, userinfo, port and host are
	 * cut off from the right and left by moving endpos and startpos.
	 */
	private String parseNoExceptions(int kind, String uriString, InvokerType invoker)
	{
		uriString = StringExtensions.trim(uriString);
		int len = uriString.length();
		
		// An empty string is a valid empty relative URI unless an absolute one is required.
		if (len == 0 && (kind == UriKind.Relative || kind == UriKind.RelativeOrAbsolute))
		{
			isAbsoluteUri = false;
			return null;
		}

		// For kind Absolute, fewer than two characters can never hold a scheme and a colon.
		if(len <= 1 && kind == UriKind.Absolute) {
			return "Absolute URI is too short";
		}

		int pos = 0;
		// On platforms whose separator is '/', a leading '/' means a Unix file path such as
		// "/tmp/a"; elsewhere the string goes on to the colon checks.
		if (uriString.charAt (0) == '/' && Path.DirectorySeparatorChar == '/')
		{
			parseAsUnixAbsoluteFilePath(uriString);
			if (kind == UriKind.Relative)
				isAbsoluteUri = false;

			return null;
		}

		// A leading double backslash means a UNC path; it stays relative unless kind Absolute was
		// requested.
		if (uriString.length() >= 2 && uriString.charAt(0) == '\\' && uriString.charAt(1) == '\\')
		{
			parseAsWindowsUNC(uriString);
			if (kind == UriKind.Absolute)
				isAbsoluteUri = true;

			return null;
		}

		if (uriString.startsWith ("file:") && StringExtensions.indexOf(uriString, "\\\\") > 0) 
		{
			scheme = UriSchemeFile;
			port = -1;
			fragment = StringExtensions.Empty;
			query = StringExtensions.Empty;
			isUnc = true;
			if (kind == UriKind.Absolute)
				isAbsoluteUri = true;

			uriString = uriString.replace ("file:", "");
			if (uriString.startsWith("/"))
				uriString = StringExtensions.trimStart(uriString, new char[] { '/' });

			uriString = StringExtensions.trimStart(uriString, new char[] { '\\' });
			pos = StringExtensions.indexOf(uriString, '\\');
			if (pos > 0)
			{
				path = StringExtensions.substring(uriString,pos);
				host = StringExtensions.substring(uriString,0, pos);
			}
			else
			{
				host = uriString;
				path = StringExtensions.Empty;
			}
			path = StringExtensions.replace(path,"\\", "/");

			return null;

		}

		pos = StringExtensions.indexOf(uriString, ':');
		// A leading colon has no scheme, so the whole string is a relative path unless an absolute
		// one is required.
		if (pos == 0) 
		{
			if (kind == UriKind.Absolute)
				return "Invalid URI: The format of the URI could not be determined.";

			isAbsoluteUri = false;
			path = uriString;
			return null;
		}
		else if (pos < 0)
		{
			// No colon at all means a relative path; Construct and WellFormed apply their RFC 2396
			// checks, while TryCreate and the public tryCreate accept any such string.
			isAbsoluteUri = false;
			path = uriString;

			String matchErr = "Not match to the RFC 2396";

			if (invoker == InvokerType.WellFormed)
				return wellFormedRelativePartsRFC2396(path) ? null : matchErr;
			else if (invoker == InvokerType.Construct)
				return uriConstructorRelativePartsRFC2396 (path) ? null : matchErr;

			return null;
		}
		else if (pos == 1) {
			// One character before the colon: a letter is a Windows drive path such as "C:\x",
			// anything else is relative or, for kind Absolute, an invalid scheme.
			if (!isAlpha (uriString.charAt (0))) 
			{
				if(kind == UriKind.Absolute)
					return "Invalid URI: The URI scheme is not valid.";
				isAbsoluteUri = false;
				path = uriString;
				return null;
			}

			String msg = parseAsWindowsAbsoluteFilePath(uriString);
			if (msg != null)
				return msg;

			return null;
		}

		// quickly determine if the start cannot be a valid scheme
		scheme = StringExtensions.toLower(StringExtensions.substring(uriString, 0, pos), CultureInfo.getInvariantCulture());
		// An invalid scheme name makes the string relative, checked with the constructor's RFC
		// 2396 rules whatever the invoker, or an error for kind Absolute.
		if (!checkSchemeName (scheme))
		{
			if (kind == UriKind.Absolute)
				return "Invalid URI: The URI scheme is not valid.";

			isAbsoluteUri = false;
			path = uriString;

			String matchErr = "Not match to the RFC 2396";
			return uriConstructorRelativePartsRFC2396 (path) ? null : matchErr;
		}

		// From here startpos moves right past the authority pieces and endpos moves left past
		// fragment, query and path, so each piece is cut from what is left between them.
		int startpos = pos + 1;
		int endpos = uriString.length();

		// parse fragment
		pos = StringExtensions.indexOf(uriString, '#', startpos);
		// The fragment starts at the first '#' after the scheme and runs to the end; it is escaped
		// after the '#' unless userEscaped.
		if (!isUnc () && pos != -1) {
			if(userEscaped)
				fragment = StringExtensions.substring(uriString, pos);
			else
				fragment = StringExtensions.concat(new String [] { "#", escapeString(StringExtensions.substring(uriString, pos + 1)) });
			endpos = pos;
		}

		if (StringExtensions.equals(scheme, UriSchemeNews))
		{
			// News doesn't follow the same rules as all of the other URI schemes
			// path is special
			pos = scheme.length()+1; // +1 is for ':'
			// news has no authority: everything between "news:" and the fragment is the path, e.g.
			// "news:comp.lang" gives path "comp.lang", escaped with the news set.
			path = escapeString(StringExtensions.substring(uriString, pos, endpos-pos), EscapeNews);
			return null;
		}

		if (supportsQuery()) {
			// parse query
			pos = StringExtensions.indexOf(uriString, '?', startpos, endpos - startpos);
			if (pos != -1) {
				query = StringExtensions.substring(uriString, pos, endpos - pos);
				endpos = pos;
				if (!userEscaped) 
					query = escapeString(query);

			}
		}

		// A predefined scheme other than mailto and news without a "//" authority, such as
		// "http:/x" or "http:", becomes a relative URI when either kind is allowed and the caller
		// is not TryCreate.
		if (invoker != InvokerType.TryCreate && 
				kind != UriKind.Absolute && isPredefinedScheme(scheme) && 
				!StringExtensions.equals(scheme, UriSchemeMailto) &&
				!StringExtensions.equals(scheme, UriSchemeNews) &&
				(endpos - startpos < 2 || (endpos - startpos >= 2 && uriString.charAt(startpos) == '/' && uriString.charAt(startpos + 1) != '/'))) 
		{
				isAbsoluteUri = false;
				return null;
		}

		// The same shape is otherwise an error, since these schemes need an authority.
		if(isPredefinedScheme (scheme) && !StringExtensions.equals(scheme, UriSchemeMailto) && 
				(endpos - startpos < 2 || (endpos - startpos >= 2 && uriString.charAt(startpos) == '/' && uriString.charAt(startpos + 1) != '/'))) {
			return "Invalid URI: The Authority/Host could not be parsed.";
		}

		boolean startsWithSlashSlash = (endpos - startpos >= 2 && uriString.charAt(startpos) == '/' && uriString.charAt(startpos + 1) == '/');

		boolean unixAbsPath = StringExtensions.equals(scheme, UriSchemeFile) &&
			startsWithSlashSlash && (endpos - startpos == 2 || uriString.charAt(startpos + 2) == '/');

		boolean windowsFilePath = false;
		if (startsWithSlashSlash) {
			// An authority is impossible in a relative URI, so kind Relative fails here.
			if (kind == UriKind.Relative)
				return "Absolute URI when we expected a relative one";

			// mailto keeps the "//" as part of what follows, while other schemes skip past it.
			if (!StringExtensions.equals(scheme, UriSchemeMailto))
				startpos += 2;

			if(StringExtensions.equals(scheme, UriSchemeFile)) {
				int num_leading_slash = 2;
				for (int i = startpos; i < endpos && uriString.charAt(i) == '/'; i++, num_leading_slash++)
					;
				if (num_leading_slash >= 4) {
					unixAbsPath = false;
					while (startpos < endpos && uriString.charAt(startpos) == '/')
						startpos++;
				} else if (num_leading_slash >= 3) {
					startpos++;
				}
			}

			if ((endpos - startpos > 1) && (uriString.charAt(startpos + 1) == ':')) {
				unixAbsPath = false;
				windowsFilePath  = true;
			}
		} else {
			// Unregistered schemes without "//" are opaque: "urn:isbn:1" gets path "isbn:1", and
			// isOpaquePart makes getLeftPart use ":" as the delimiter.
			if (!isPredefinedScheme(scheme)) {
				// valid, scheme followed by path.
				this.path = StringExtensions.substring(uriString, startpos, endpos - startpos);
				isOpaquePart = true;
				return null;
			}
		}

		// For a Unix path the separator search is skipped; the whole remainder is moved into the
		// path further down.
		if (unixAbsPath) {
			pos = -1;			
		} else {
			// Path separator
			pos = StringExtensions.indexOf(uriString, '/', startpos, endpos - startpos);
			if (pos == -1 && windowsFilePath)
				pos = StringExtensions.indexOf(uriString, '\\', startpos, endpos - startpos);
		}

		// The path runs from the first '/' in the authority range; a Windows file path may use
		// '\\' instead. For schemes without a query, backslashes become '/', except for nntp, and
		// the path is escaped with the news set. Without any separator the path is "/", except for
		// mailto.
		if (pos != -1) {
			path = StringExtensions.substring(uriString, pos, endpos - pos);
			if (!supportsQuery()) {
				if(!StringExtensions.equals(scheme, UriSchemeNntp))
					path = StringExtensions.replace(path, '\\', '/');
				path = escapeString(path, EscapeNews);
			}
			endpos = pos;
		} else if (!StringExtensions.equals(scheme, UriSchemeMailto)) {
			path = "/";
		}

		if (unixAbsPath) {
			pos = -1;
		} else {
			// validate userinfo
			pos = StringExtensions.indexOf(uriString, '@', startpos, endpos - startpos);
		}

		// An '@' before the path splits off userinfo, so "mailto:user@host" gets userinfo "user"
		// and host "host"; a file URI with userinfo is rejected.
		if(pos != -1) {
			if (StringExtensions.equals(scheme, UriSchemeFile))
				return "Invalid host";

			userinfo = StringExtensions.substring(uriString, startpos, pos - startpos);
			startpos = pos+1;
		}
			
		boolean valid_port = true;
		port = -1;
		if (unixAbsPath) {
			pos = -1;
		} else {
			// Searches backwards for the last ':' in the remaining authority, so "[::1]:8080"
			// finds the colon before 8080, while "[::1]" finds one inside the brackets whose
			// suffix "1]" is not taken as a port.
			pos = StringExtensions.lastIndexOf(uriString, ':', endpos - 1, endpos - startpos);
		}

		if (pos != -1 && pos != (endpos - 1)) {
			String portStr = StringExtensions.substring(uriString, pos + 1, endpos - (pos + 1));
			if (portStr.length() > 0 && portStr.charAt(portStr.length() - 1) != ']') {
				int[] portRef = {port};
				// A non-numeric port or one outside 0 to 65535 leaves its text in the host and
				// clears valid_port; that error is returned only after host validation, which may
				// report its own error first.
				boolean portFailed = !Int32Extensions.tryParse(portStr,
						7, CultureInfo.getInvariantCulture(),  portRef);
				if(!portFailed) port = portRef[0];
				portFailed = portFailed || port < 0 || port > 65535;
				if (portFailed)
					valid_port = false;
				else 
					endpos = pos;
					
			} else if (port == -1) {
				port = getDefaultPort (scheme);
			}
		} else if (!isFile()) {
			if (pos == endpos - 1)
				endpos--;

			if (port == -1) {
				port = getDefaultPort(scheme);
			}
		}

		// Now, we _got_ the host.
		uriString = StringExtensions.substring(uriString, startpos, endpos - startpos);
		host = uriString;

		if (unixAbsPath) {
			// Move the host segment to the path
			// The whole string becomes a path, and host is empty.
			path = reduce (StringExtensions.concat(new Object [] {'/', uriString}), true);
			host = StringExtensions.Empty;
		} else if ((host.length() == 2) && (host.charAt(1) == ':')) { // Windows filePath
			if (!StringExtensions.equals(scheme, UriSchemeFile)) {
				host = Char.toString (host.charAt(0));
			} else {
				path = StringExtensions.concat(new String [] { host, path });
				host = StringExtensions.Empty;
			}
		} else if (isUnixFilePath) {
			uriString = StringExtensions.concat(new String [] { "//", uriString });
			host = StringExtensions.Empty;
		} else if (StringExtensions.equals(scheme, UriSchemeFile)) {
			isUnc = isWin32;
		} else if ((host.length () == 0) &&
				(StringExtensions.equals(scheme, UriSchemeHttp) || StringExtensions.equals(scheme, UriSchemeGopher) || StringExtensions.equals(scheme, UriSchemeNntp) ||
						StringExtensions.equals(scheme, UriSchemeHttps) || StringExtensions.equals(scheme, UriSchemeFtp))) {
			return "Invalid URI: The Authority/Host could not be parsed.";
		}


		// ensure valid hostname
		if (host.length () > 0) {
			// Unknown host types are rejected if they start with ':' or '@' or still contain ':'.
			// IPv6 hosts are rewritten in normalized form inside brackets and their scope id is
			// kept for getDnsSafeHost.
			switch (checkHostName (host)) {

				case UriHostNameType.Unknown:
					if ((host.charAt(0) == ':') || (host.charAt(0) == '@')) {
						return "Invalid URI: The hostname could not be parsed.";
					} else if (StringExtensions.indexOf(host, ':') != -1) {
						return "Invalid URI: Invalid port specified.";
					}
					break;

				case UriHostNameType.IPv6:
					// reparse the IPv6 host and store it in normalized form
					IPv6Address ipv6addr = null;
					IPv6Address[] ipv6Ref = {ipv6addr};
					boolean ipv6Ok = IPv6Address.tryParse(host, ipv6Ref);
					ipv6addr = ipv6Ref[0];
					
					if (ipv6Ok) {
						host = "[" + ipv6addr.toString(true) + "]";
						scope_id = ipv6addr.getScopeId();
					}
					break;
				default:
					break;
			}
		}

		if (!valid_port)
			return "Invalid URI: Invalid port number";

		// The scheme's parser, or a default one, can reject the URI through exRef; its message
		// becomes the returned error.
		UriFormatException ex = null;
		if (getParser() != null)
		{
			UriFormatException[] exRef = {ex};
			getParser().initializeAndValidate(this, exRef);
			ex = exRef[0];
		}
		
		if (ex != null)
			return ex.getMessage();

		// mailto and file paths are left as parsed; other paths get dot segments removed, with
		// escape decoding for the schemes compactEscaped lists.
		if (!StringExtensions.equals(scheme, UriSchemeMailto) && !StringExtensions.equals(scheme, UriSchemeFile))
			path = reduce (path, compactEscaped (scheme));

		return null;
	}		

	/**
	 * Only http, https, file, net.pipe and net.tcp get escaped dots and separators decoded before
	 * dot-segment removal; names shorter than four characters are rejected without any compare.
	 */
	private static boolean compactEscaped (String scheme)
	{
		if (scheme == null || scheme.length () < 4)
			return false;

		char first = scheme.charAt (0);
		if (first == 'h')
			return "http".equals (scheme) || "https".equals (scheme);
		if (first == 'f')
			return "file".equals (scheme);
		if (first == 'n')
			return "net.pipe".equals (scheme) || "net.tcp".equals (scheme);

		return false;
	}

	/**
	 * Decodes "%2E" to '.', "%2F" and "%5C" to '/', with the second hex digit matched in either
	 * case, and turns '\\' into '/', so "/a/%2e%2E/b" becomes "/a/../b" for reduce.
	 */
	private static String normalizePath (String path)
	{
		msStringBuilder res = new msStringBuilder ();
		for (int i = 0; i < path.length (); i++) {
			char c = path.charAt (i);
			switch (c) {
			case '%':
				if (i < path.length() - 2) {
					char c1 = path.charAt(i + 1);
					char c2 = Char.toUpper(path.charAt(i + 2));

					if (c1 == '2' && c2 == 'E')
					{
						c = '.';
						i += 2;
						break;
					}

					if ((c1 == '2' && c2 == 'F') || (c1 == '5' && c2 == 'C')) 
					{
						c = '/';
						i+=2;
						break;
					}
				}
				break;
			case '\\':
				c = '/';
				break;
			default:;
			}
			res.append (c);
		}
		return res.toString();
	}

	/**
	 * Splits on '/', drops a leading empty piece and "." pieces, and lets ".." remove the previous
	 * kept piece (ignored at the root); other empty pieces stay, so "a//b" is kept. Leading and
	 * trailing slashes are restored: "/a/b/../c/" gives "/a/c/". An empty result returns "/"
	 * before the charAt calls below run, which also covers an empty input.
	 */
	private static String reduce (String path, boolean compact_escaped)
	{
		if ("/".equals(path))
			return path;

		if (compact_escaped && StringExtensions.indexOf(path, '%') != -1)
			path = normalizePath (path);
		else 
			path = StringExtensions.replace(path, '\\', '/');

		List<String> result = new List();
		boolean begin = true;
		for (int startpos = 0; startpos < path.length ();) {
			int endpos = StringExtensions.indexOf(path, '/', startpos);
			if (endpos == -1)
				endpos = path.length();

			String current = StringExtensions.substring(path, startpos, endpos-startpos);
			startpos = endpos+1;
			if ((begin && current.length() == 0) || ".".equals(current)) {
				begin = false;
				continue;
			}
			begin = false;
			if ("..".equals(current)) {
				// remove previous part
				int resultCount = result.size();
				if (resultCount == 0)
					continue;

				result.removeAt(resultCount-1);
				continue;
			}
			result.addItem(current);
		}

		if (result.size () == 0)
			return "/"; // return "/" for a bad path instead of an empty string

		msStringBuilder res = new msStringBuilder ();
		if (path.charAt (0) == '/')
			res.append ('/');

		boolean first = true;
		for (String part : result) 
		{
			if (first)
				first = false;
			else
				res.append ('/');

			res.append (part);
		}

		if (path.charAt (path.length () - 1) == '/')
			res.append ('/');

		return res.toString();	
	}

	
	/**
	 * Decodes one "%XX" or a UTF-8 run of them. The count of leading 1 bits in the first byte's
	 * high nibble gives the length, 2 for 0xC, 3 for 0xE, 4 for 0xF; each further byte must be an
	 * escape with high nibble 8 to B. On any mismatch only the first byte is returned and the
	 * index is set just past its escape.
	 */
	private static char hexUnescapeMultiByte(String pattern, int[] index, char[] surrogate)
	{
		surrogate[0] = 0;
		if(pattern == null)
			throw new ArgumentException("pattern");

		if((index[0] < 0) || (index[0] >= pattern.length()))
			throw new ArgumentOutOfRangeException("index"); 

		if(!isHexEncoding(pattern, index[0]))
			return pattern.charAt(index[0]++);

		int orig_index = (index[0])++;

		int msb = fromHex(pattern.charAt(index[0]++));
		int lsb = fromHex(pattern.charAt(index[0]++));

		// check the number of bytes expected
		int num_bytes = 0;
		for (int msb_copy = msb; (msb_copy & 8) == 8; msb_copy <<= 1)
			num_bytes++;

		if (num_bytes <= 1) {
			return (char) ((msb << 4) | lsb);
		}

		byte[] chars = new byte [num_bytes];
		boolean all_invalid = false;

		// fill out all bytes
		chars[0] = (byte)((msb << 4) | lsb);
		for (int i = 1; i < num_bytes; i++)	{

			// invalid hex encoding
			if (!isHexEncoding (pattern, index[0]++)) 
			{
				all_invalid = true;
				break;
			}

			// the expected bit pattern is 0x10XXXXXX
			int cur_msb = fromHex (pattern.charAt ((index[0])++));
			if ((cur_msb & 12) != 8) 
			{
				all_invalid = true;
				break;
			}

			// isHexEncoding checks validity
			int cur_lsb = fromHex (pattern.charAt ((index[0])++));

			chars [i] = (byte)((cur_msb << 4) | cur_lsb);
		}

		if (all_invalid) {
			index[0] = orig_index+3;
			return (char)(chars[0] & 0xFF);
		}

		// first byte gives number of 1 bits up to first 0 for num_bytes length
		byte mask = (byte)0xFF;
		// The mask keeps the payload bits of the first byte: 0xFF >> 3 = 0x1F for two bytes. For
		// "%C3%A9": 0xC3 & 0x1F = 0x03, shifted by 6 and OR-ed with 0xA9 & 0x3F = 0x29, gives
		// 0xE9, 'é'.
		mask = (byte)(((mask & 0xFF) >> (num_bytes + 1)) & 0xFF);

		// Unicode UTF-8 encoding algorithm
		int result = (chars [0] & 0xFF) & (mask & 0xFF);
		for (int i = 1; i < num_bytes; i++) {
			result <<= 6;
			result |= (chars [i] & 0xFF) & 0x3F;
		}

		// check if we need 2-word (surrogate) encoding

		if (result <= 65535)
			return (char)result;

		// Code points above 0xFFFF become a surrogate pair: U+1F600 minus 0x10000 is 0xF600,
		// giving high 0xD83D as the result and low 0xDE00 in surrogate.
		result -= 65536;

		// first write the low surrogate
		surrogate[0] = (char)((result & 0x3FF)	|	0xDC00);
		return (char)((result >> 10)		|	0xD800);
	}	
	
	/**
	 * Value holder for a scheme name, its delimiter and a port; copies share no state and equality
	 * compares all three fields.
	 */
	private static class UriScheme extends Struct<UriScheme>
	{
		public String scheme;
		public String delimiter;
		public int defaultPort;
		
		public UriScheme()
		{			
		}
		
		public UriScheme(String s, String d, int p)
		{
			scheme = s;
			delimiter = d;
			defaultPort = p;
		}

		public void CloneTo(UriScheme that)
		{
			that.scheme = scheme;
			that.delimiter = delimiter;
			that.defaultPort = defaultPort;
		}
	
		public UriScheme Clone()
		{
			UriScheme struct = new UriScheme();
			CloneTo(struct);
			return struct;
		}
				
		@Override
		public Object clone()
		{
			return (Object) Clone();
		}
		
		private boolean EqualsByValue(UriScheme that) 
		{
			return ObjectExtensions.equals(that.scheme, this.scheme) &&
				   ObjectExtensions.equals(that.delimiter, this.delimiter) &&
				   that.defaultPort == this.defaultPort;
		}
		
		public boolean equals(Object obj) 
		{
			if (ObjectExtensions.referenceEquals(null, obj))
				return false;

			if (ObjectExtensions.referenceEquals(this, obj))
				return true;

			if (!(obj instanceof UriScheme))
				return false;

			return EqualsByValue((UriScheme)obj);
		}
		
		public static boolean equals(UriScheme obj1, UriScheme obj2)
		{
			return obj1.equals(obj2);
		}
		
		/**
		 * Combines the same three fields EqualsByValue compares, so equal values hash alike.
		 */
		public int hashCode()
		{
			int result = (this.scheme != null ? this.scheme.hashCode() : 0);
			result = 31 * result + (this.delimiter != null ? this.delimiter.hashCode() : 0);
			result = 31 * result + this.defaultPort;
			return result;
		}
		
	}
	 
	/**
	 * Read only for delimiter lookup; default ports come from UriParser instead. It must stay
	 * below the scheme name fields, which are initialized earlier in text order.
	 */
	static UriScheme[] schemes = {
		new UriScheme(UriSchemeHttp, SchemeDelimiter, 80),
		new UriScheme(UriSchemeHttps, SchemeDelimiter, 443),
		new UriScheme(UriSchemeFtp, SchemeDelimiter, 21),
		new UriScheme(UriSchemeFile, SchemeDelimiter, -1),
		new UriScheme(UriSchemeMailto, ":", 25),
		new UriScheme(UriSchemeNews, ":", 119),
		new UriScheme(UriSchemeNntp, SchemeDelimiter, 119),
		new UriScheme(UriSchemeGopher, SchemeDelimiter, 70),
	};
	
	/**
	 * Exact, case-sensitive lookup: "mailto" gives ":", unknown schemes give "://".
	 */
	static String getSchemeDelimiter(String scheme)
	{
		for (int i = 0; i < schemes.length; i++) 
		{
			if (StringExtensions.equals(schemes[i].scheme, scheme))
				return schemes[i].delimiter;
		}
		return SchemeDelimiter;
	}

	/**
	 * The default port of the parser registered for the scheme, or -1 when none is registered.
	 */
	static int getDefaultPort (String scheme) {
		UriParser parser = UriParser.getParser(scheme);
		if(parser == null)	{
			return -1;
		}
		return parser.getDefaultPort();
	}

	private String getOpaqueWiseSchemeDelimiter()
	{
		if (isOpaquePart)
			return ":";

		return getSchemeDelimiter(scheme);
	}

	@Deprecated
	protected static boolean isExcludedCharacter(char character)
	{
		if ((character <= ' ') || (character >= 127))
			return true;
		
		return character == '"' || character == '#' ||
				character == '%' || character == '<' ||
				character == '>' || character == '[' ||
				character == '\\' || character == ']' ||
				character == '^' || character == '`' ||
				character == '{' || character == '|' ||
				character == '}';
	}

	public static boolean maybeUri(String s) 
	{
		int p = StringExtensions.indexOf(s,':');
		if (p == -1)
			return false;
		
		if (p >= 10)
			return false;

		return isPredefinedScheme(StringExtensions.substring(s, 0, p));
	}

	/**
	 * Exact, case-sensitive match against the ten built-in scheme names, dispatched on the first
	 * character to limit the compares.
	 */
	private static boolean isPredefinedScheme(String scheme) 
	{
		if (scheme == null || scheme.length() < 3)
			return false;

		char c = scheme.charAt(0);
		if (c == 'h')
			return ("http".equals(scheme) || "https".equals(scheme));
		if (c == 'f')
			return ("file".equals(scheme) || "ftp".equals(scheme));
		if (c == 'n') {
			c = scheme.charAt(1);
			if (c == 'e')
				return ("news".equals(scheme) || "net.pipe".equals(scheme) || "net.tcp".equals(scheme));
			if ("nntp".equals(scheme))
				return true;
			return false;
		}
		if ((c == 'g') && "gopher".equals(scheme))
			return true;
		if ((c == 'm') && "mailto".equals(scheme))
			return true;
		return false;
    }

	/**
	 * Resolved lazily by getParser, which parsing of absolute URIs already calls.
	 */
	@NonSerializedAttribute
    private UriParser parser;
	
	/**
	 * Falls back to a DefaultUriParser for "*" when the scheme has none, so the result is never
	 * null. getScheme throws for a relative URI whose parser was not yet resolved.
	 */
	private UriParser getParser()
	{
		if(parser == null)
		{ 
			parser = UriParser.getParser(getScheme());
			if(parser == null)
			{
				parser = new DefaultUriParser("*");
			}
		}
	  
		return parser;
	}
	
	private void setParser(UriParser value)
	{
		parser = value;
	}	
	
	public String getComponents(int  components, int  format)    
	{
		// Get the parser, pass on the call to the parser, simple as that.
		// it can throw here.
		UriParser uriParser = getParser();
		
		// getParser runs first, so a relative URI without a resolved parser throws
		// InvalidOperationException here.
		return uriParser.getComponents(this, components, format);
	}
	
	public boolean isBaseOf(Uri uri)
	{
		if(!isAbsoluteUri())
			return false; 
			
		if(uri==null)
			throw new ArgumentException();
			
		if(!uri.isAbsoluteUri())
			return true;
		
		String s1 = getScheme() + getHost() + getAbsolutePath().substring(0, getAbsolutePath().lastIndexOf("/"));
		String s2 = uri.getScheme() + uri.getHost() + uri.getAbsolutePath();
	
		return (s2 + "/").startsWith(s1 +"/") && !s1.equalsIgnoreCase(s2);
	}
	
	private boolean isUncOrDosPath()
	{
		return isUnc() || (isWin32 && new File(getOriginalString()).isFile());
	}
	
	public boolean isWellFormedOriginalString()
	{
    	return StringExtensions.equals(escapeString(getOriginalString(), EscapeCommonBrackets), getOriginalString());
	}	
	
	

	/**
	 * comparisonType must be 0 to 5; odd values map to 5 and even ones to 4, as the enum listing
	 * below shows. Null sorts first and absolute sorts after relative. When the mapped type
	 * differs from the requested one, the result is clamped to -1, 0 or 1. If the Path component
	 * bit (4) is requested, the strings are compared with type 5 whatever was asked.
	 */
	public static int compare(Uri uri1, Uri uri2, int partsToCompare, int compareFormat, int comparisonType)
	{
		if (comparisonType < 0 || comparisonType > 5)
		{
			String msg = StringExtensions.format("Invalid StringComparison value '{0}'"
		                                         , (Object)comparisonType
		                                          );
			
		    throw new ArgumentException("comparisonType", msg);
		}
		if (uri1 == null && uri2 == null)
		{
		    return 0;
		}
		if (uri2 == null)
		{
		    return 1;
		}
		if (uri1 == null)
		{
		    return -1;
		}

		int newComparisonType = 
		    (comparisonType % 2 != 0 ? 5 : 4);

		// Expecting enum StringComparison 
		//       {
  		//         CurrentCulture              = 0
  		//         CurrentCultureIgnoreCase    = 1
  		//         InvariantCulture            = 2
		//         InvariantCultureIgnoreCase  = 3
		//         Ordinal                     = 4
		//         OrdinalIgnoreCase           = 5
  		//       }


		int ret = 0;
		if (uri1.isAbsoluteUri() && !uri2.isAbsoluteUri())
		{
			// Cannot compare absolute with relative.
		    return 1;
		}
		else if (uri2.isAbsoluteUri() && !uri1.isAbsoluteUri())
		{
			return -1;
		}
		else if (!uri2.isAbsoluteUri() && !uri1.isAbsoluteUri())
		{
			// Uri's are relative
			ret = StringExtensions.compare(uri1.getOriginalString(),
					uri2.getOriginalString(), 
					(short)newComparisonType);
			if (newComparisonType != comparisonType)
				return ret >= 0 
				  ? 
					  (ret > 0 ? 1 : 0)
				  :
					  -1;
			else
		    	return ret;
		}
		else
		{
		    // compare composed string components.
		    String s1 = uri1.getComponents(partsToCompare, compareFormat);
		    String s2 = uri2.getComponents(partsToCompare, compareFormat);
	
		    if ((partsToCompare & 4/*UriComponents.Path*/) != 0)
		    {
		        ret = StringExtensions.compare(s1, s2, (short)(newComparisonType | 1));
		        if (newComparisonType != comparisonType)
		            return ret >= 0 
		                ? 
		                    (ret > 0 ? 1 : 0)
		                :
		                    -1;
		        else
		            return ret;
		    }
	
		    ret = StringExtensions.compare(s1, s2, (short)newComparisonType);
		    if (newComparisonType != comparisonType)
		        return ret >= 0 
		            ? 
		                (ret > 0 ? 1 : 0) 
		            :
		                -1;
		    else
		        return ret;
		}
	}
	
	/**
	 * Everything except ASCII letters, digits and _ ~ ! ' ( ) * - . must be escaped.
	 */
	static boolean needToEscapeDataChar(char b)
	{
		//unreserved characters defined in Rfc 3986 + ~
		if (
				!(
						//upper case
						(b >= 'A' && b <= 'Z') ||
						//lower case
						(b >= 'a' && b <= 'z') ||
						//digits
						(b >= '0' && b <= '9') ||
						//two marks:
						b == '_' || b == '~' ||
						//Subdelims list
						b == '!' ||
						b == '\'' ||
						b == '(' ||
						b == ')' ||
						b == '*' ||
						b == '-' ||
						b == '.'
				)
			)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	
	/**
	 * Returns the input itself when no character needs escaping; otherwise every UTF-8 byte is
	 * escaped or copied, so "a b/é" becomes "a%20b%2F%C3%A9".
	 */
	public static String escapeDataString(String stringToEscape)
	{
		if(stringToEscape==null)
		{
			throw new ArgumentNullException("stringToEscape");
		}
		if(stringToEscape.length()>c_MaxUriBufferSize)
		{
			String msg = StringExtensions.format("Uri is longer than the maximum {0} characters."
		                                         , (Object)c_MaxUriBufferSize
		                                          );
		    throw new UriFormatException(msg);
		}

		int strLoop;
		boolean escape = false;
		char c;

		for(strLoop = 0; strLoop < stringToEscape.length (); strLoop++ )
		{
			c = stringToEscape.charAt(strLoop);
			if(needToEscapeDataChar(c)) 
			{
				escape = true;
				break;
			}
		}
		// Is there anything to escape?
		if(!escape)
		{
			return stringToEscape;
		}
		else
		{
			msStringBuilder sb = new msStringBuilder();
			//convert the whole string to a byte array
			byte[] bytes = Encoding.getUTF8().getBytes(stringToEscape);
			int strLoop2;
			for(strLoop2 = 0; strLoop2 < bytes.length; strLoop2++)
			{
				if(needToEscapeDataChar((char)(bytes[strLoop2]&0xFF)))
					sb.append(hexEscape((char)(bytes[strLoop2]&0xFF)));
				else
					sb.append((char)(bytes[strLoop2]&0xFF));
			}
			return sb.toString();
		}
	}
	
	/**
	 * Keeps ASCII letters, the range '&' to ';' (which covers digits, '/', ':', '+', ',' and '.'),
	 * and ! # $ = ? @ _ ~, so URI delimiters survive escaping.
	 */
	static boolean needToEscapeUriChar(char b)
	{
		if (
			!(
				//upper case
				(b >= 'A' && b <= 'Z' /*65=A 90=Z*/) ||
				//lower case
				(b >= 'a' && b <= 'z') ||
		
				//range (&'()*+,;)
				(b >= '&' && b <= ';' /*38=& 59=;*/) ||

				//!#$=?@_~
				b == '!' ||
				b == '#' ||
				b == '$' ||
				b == '=' ||
				b == '?' ||
				b == '@' ||
				b == '_' ||
				b == '~' 
				)
			)
		{
			return true;
		}
		else
			{
				return false;
			}
	}

	public static String escapeUriString(String stringToEscape)
	{
		if(stringToEscape==null)
		{
			throw new ArgumentNullException("stringToEscape");
		}
		if(stringToEscape.length()>c_MaxUriBufferSize)
		{
			String msg = StringExtensions.format("Uri is longer than the maximum {0} characters."
		                                         , (Object)c_MaxUriBufferSize
		                                          );
		    throw new UriFormatException(msg);
		}

		int strLoop;
		boolean escape = false;
		char c;

		for(strLoop = 0; strLoop < stringToEscape.length (); strLoop++ )
		{
			c = stringToEscape.charAt(strLoop);
			if(needToEscapeUriChar(c)) 
			{
				escape = true;
				break;
			}
		}
		// Is there anything to escape?
		if(!escape)
		{
			return stringToEscape;
		}
		else
		{
			msStringBuilder sb = new msStringBuilder();

			//convert the whole string to a byte array
			byte[] bytes = Encoding.getUTF8().getBytes(stringToEscape);
			int strLoop2;
			for(strLoop2 = 0; strLoop2 < bytes.length; strLoop2++)
			{
				if(needToEscapeUriChar((char)(bytes[strLoop2]&0xFF)))
					sb.append(hexEscape((char)(bytes[strLoop2]&0xFF)));
				else
					sb.append((char)(bytes[strLoop2]&0xFF));
			}
			return sb.toString();
		}
	}

	/**
	 * Parses with the WellFormed rules for colon-free relative strings, then requires the original
	 * text to be unchanged by escaping.
	 */
	public static boolean isWellFormedUriString(String uriString, int uriKind)
	{
		if (uriString == null)
		{
			return false;	
		}
	
		Uri uri = null;
		Uri[] uriRef = {uri};
		boolean created = tryCreate(uriString, uriKind, uriRef, InvokerType.WellFormed);
		uri = uriRef[0];
		if (created)
		{
			return uri.isWellFormedOriginalString();
		}
	
		return false;
	}

	public static boolean tryCreate(String uriString, int uriKind, Uri[] result)
	{
		// A null invoker skips the RFC 2396 check on colon-free relative strings, so any such
		// string succeeds.
		return tryCreate(uriString, uriKind, result, null);
	}
	
	private static boolean tryCreate(String uriString, int uriKind, Uri[] result, InvokerType invoker)
	{
		boolean success = false;
		boolean[] successRef = {success};
		Uri r = new Uri(uriString, uriKind, successRef, invoker);
		success = successRef[0];
		if (success)
		{
			result[0] = r;
			return true;
		}
		// result[0] is cleared on failure so callers never see a stale object.
		result[0] = null;
		return false;
	}	


	/**
	 * When there is no absolute base, only a successfully parsed absolute result is accepted.
	 */
	public static boolean tryCreate(Uri baseUri, String relativeUri, Uri[] result)
	{
		result[0] = null;

		if(relativeUri == null) 
			return false;

		try {
			Uri relative;
			boolean[] success = {true};

			// The relative string is parsed with either kind and the TryCreate rules; with an
			// absolute base it is merged through its original string, and a UriFormatException
			// from the merge gives false.
			relative = new Uri(relativeUri, 0, success, InvokerType.TryCreate);

			if (baseUri == null || !baseUri.isAbsoluteUri ()) {
				if (!success[0] || !relative.isAbsoluteUri ()) {
					// without an absolute base only an absolute uri can be created
					return false;
				}
				result[0] = relative;
			} else {
				if (!success[0])
					return false;

				result[0] = new Uri (baseUri, relative);
			}
		} catch (UriFormatException e) {
			return false;
		}

		return result[0] != null;
	}

	public static boolean tryCreate(Uri baseUri, Uri relativeUri, Uri[] result)
	{
		result[0] = null;

		if (baseUri == null || !baseUri.isAbsoluteUri ())
			return false;

		try {
			// Only UriFormatException is turned into false; other exceptions propagate.
			result [0] = new Uri (baseUri, relativeUri.getOriginalString());
		} catch (UriFormatException e) {
			return false;
		}

		return true;
	}
	
	public static String unescapeDataString(String stringToUnescape)
	{
		return unescapeDataString(stringToUnescape, false);
	}

	/**
	 * Escapes are collected as bytes and decoded as UTF-8 together when a plain character follows
	 * or at the end, so "%C3%A9" gives 'é' and "a%20b" gives "a b". A '%' that is not followed by
	 * two hex digits throws, as does "%%". In safe mode an escape that is not hex or is a reserved
	 * character keeps its '%' and the two characters after it are copied as they are, so "%2F"
	 * stays "%2F".
	 */
	static String unescapeDataString(String stringToUnescape, boolean safe)
	{
		if(stringToUnescape == null)
		{
			throw new ArgumentNullException("stringToUnescape");
		}

		// fast path
		if((StringExtensions.indexOf(stringToUnescape, '%') == -1) && (StringExtensions.indexOf(stringToUnescape, '+') == -1))
		{
			return stringToUnescape;
		}

		msStringBuilder output = new msStringBuilder();
		long len = stringToUnescape.length();
		MemoryStream bytes = new MemoryStream();

		for(int i = 0; i < len; i++)
		{
			if ((stringToUnescape.charAt(i) == '%') && (i + 2 < len) && (stringToUnescape.charAt(i + 1) != '%'))
			{
				int xchar;
				
				if ((xchar=getChar(stringToUnescape, i + 1, 2, safe))!=-1) 
				{
					bytes.writeByte((byte) xchar);
					i += 2;
			    } 
				else 
			    {
			        if(!safe)
			        {
			    	   throw new UriFormatException();
			        }
			      if (bytes.getLength() > 0)
			      {
			          output.append(getChars(bytes, Encoding.getUTF8()));
			          bytes.setLength(0);
			      }
			      output.append('%');
				}
			}
			else 
			{
				if (stringToUnescape.charAt(i) == '%')
					throw new UriFormatException();

			    if (bytes.getLength() > 0)
			    {
			        output.append(getChars(bytes, Encoding.getUTF8()));
			        bytes.setLength(0);
			    }
			    output.append(stringToUnescape.charAt(i));
			}
		}
			

		if(bytes.getLength() > 0)
		{
			output.append(getChars(bytes, Encoding.getUTF8()));
		}
		bytes = null;
		return output.toString();

	}
	
	/**
	 * Hex value of a byte's character, or -1 when it is not a hex digit.
	 */
	private static int getInt(byte b)
	{
		// assuming to be in [A-Za-z0-9]
		char c = (char)(b & 0xFF);
		if(c >= '0' && c <= '9')
		{
			return c - '0';
		}
		if(c >= 'a' && c <= 'f')
		{
			return c - 'a' + 10;
		}
		if(c >= 'A' && c <= 'F')
		{
			return c - 'A' + 10;
		}
		return -1;
	}
	
	/**
	 * Reads length hex digits from offset; a non-ASCII or non-hex character gives -1. In safe mode
	 * the reserved characters # / ? @ & \ % also give -1 so the caller leaves them escaped.
	 */
	private static int getChar(String str, int offset, int length, boolean safe)
	{
		int val = 0;
		int end = length + offset;
		for(int i = offset; i < end; i++) {
			char c = str.charAt(i);
			if(c > 0x7f) {
				return -1;
			}
			int current = getInt((byte) c);
			if(current == -1) {
				return -1;
			}
			val = (val << 4) + current;
		}
		if(!safe)
		{
			return val;
		}

		switch((char) val)
		{
			// reserved characters are left escaped in safe mode
			case '#':
			case '/':
			case '?':
			case '@':
			case '&':
			case '\\':
			case '%':
				return -1;
		}
		return val;
	}

	private static char[] getChars(MemoryStream b, Encoding e)
	{
		// Only the written length is decoded, since the stream's backing buffer can be longer.
		return e.getChars(b.getBuffer(), 0, (int) b.getLength());
	}
			
	private void ensureAbsoluteUri ()
	{
		// Guard used by most getters, since a relative URI has no scheme, host or port fields to
		// report.
		if (!isAbsoluteUri ())
			throw new InvalidOperationException ("This operation is not supported for a relative URI.");
	}  

	public static URI toJava(Uri uri)
	{
		if (uri == null)
			return null;

		try {
			return new URI(uri.toString());
		} catch (URISyntaxException e) {
			throw new UriFormatException(e.getMessage(), e);
		}
	}

	public static Uri fromJava(URI uri)
	{
		if (uri == null)
			return null;

		// Uses the single-argument constructor, so the java.net.URI text must parse as an absolute
		// URI or UriFormatException is thrown.
		return new Uri(uri.toString());
	}
}
