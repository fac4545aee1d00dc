package com.aspose.ms.System.io;

import java.net.URI;
import java.nio.file.Paths;
import java.util.regex.Pattern;

/**
 * Path helpers for locations that are either file paths or URIs: combine a base with a relative
 * location, and normalize the "." and ".." steps of one.
 */
public final class PathUtil
{
	/** A scheme of two or more letters (a drive letter such as C: is a path, not a scheme). */
	private static final Pattern SCHEME = Pattern.compile("^[A-Za-z][A-Za-z0-9+.-]+:.*", Pattern.DOTALL);

	private PathUtil()
	{
	}

	/**
	 * location against base: a location with a scheme or a rooted path stands as it is; a null or
	 * empty base gives the location; a URI base resolves it as a URI reference; otherwise the two
	 * paths are joined.
	 */
	public static String combine(String base, String location)
	{
		if (location == null)
		{
			throw new IllegalArgumentException("location");
		}
		if (base == null || base.length() == 0 || SCHEME.matcher(location).matches()
			|| Paths.get(location).isAbsolute() || location.startsWith("/") || location.startsWith("\\"))
		{
			return location;
		}
		if (SCHEME.matcher(base).matches())
		{
			String folder = base.endsWith("/") ? base : base + "/";
			return URI.create(folder).resolve(location.replace('\\', '/').replace(" ", "%20")).toString()
				.replace("%20", " ");
		}
		return Paths.get(base).resolve(location).toString();
	}

	/** path with its "." steps dropped and each ".." step taking away the step before it. */
	public static String normalize(String path)
	{
		if (SCHEME.matcher(path).matches())
		{
			return URI.create(path.replace(" ", "%20")).normalize().toString().replace("%20", " ");
		}
		return Paths.get(path).normalize().toString();
	}
}
