package com.aspose.ms.System;

/**
 * The parser of a scheme without a parser of its own; "*" takes any scheme.
 */
class DefaultUriParser extends UriParser
{
	DefaultUriParser(String scheme)
	{
		setScheme(scheme, -1);
	}
}
