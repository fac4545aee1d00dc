package com.aspose.slides;

import java.io.InputStream;

/**
 * A part of a package to read from: the package's stream and the part's name in it
 * (e.g. "/ppt/presentation.xml").
 */
class SourceDocument
{
	private final Package pkg;
	private final String partName;

	SourceDocument(InputStream packageStream, String partName)
	{
		this.pkg = new Package(packageStream);
		this.partName = partName;
	}

	Package getPackage()
	{
		return pkg;
	}

	String getPartName()
	{
		return partName;
	}

	/**
	 * The package (a zip of parts), read from its stream.
	 */
	static class Package
	{
		private final InputStream stream;

		Package(InputStream stream)
		{
			this.stream = stream;
		}

		InputStream getPartStream()
		{
			return stream;
		}
	}
}
