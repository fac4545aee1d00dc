package com.aspose.slides;

/**
 * Reading a package: the context a master, layout or slide gets when it is made from its part and
 * again when its content (the shapes of p:cSld) is read, after the parts it refers to are made.
 */
class bdo
{
	/**
	 * The package being read.
	 */
	final bdj pkg;

	bdo(bdj pkg)
	{
		this.pkg = pkg;
	}
}
