package com.aspose.slides;

/**
 * The product's name, for the lines that name it (the evaluation frame's "Created with" line):
 * the Implementation-Title of the manifest of the jar the classes come from; empty when they run
 * from no jar or the manifest gives none.
 */
class bl
{
	static final String if__2 = title();

	private static String title()
	{
		Package p = bl.class.getPackage();
		String title = p == null ? null : p.getImplementationTitle();
		return title == null ? "" : title;
	}
}
