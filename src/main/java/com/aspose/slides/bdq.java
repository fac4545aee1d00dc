package com.aspose.slides;

/**
 * Saving a package: which parts are written, and whether the .rels parts are indented.
 */
class bdq
{
	private final bdj pkg;

	/**
	 * Indent the relationships parts.
	 */
	boolean indent;

	bdq(bdj pkg)
	{
		this.pkg = pkg;
	}

	/**
	 * The name a relationship target is saved under: the part's name when the package writes the
	 * part, else null (the relationship is dropped).
	 */
	String if__2(String target)
	{
		return pkg.storedBytes.containsKey(target) ? target : null;
	}
}
