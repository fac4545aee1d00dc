package com.aspose.e;

/**
 * An iterator of the area tree renderer: b() tells whether there is a next item, c() takes it.
 */
public interface k_2
{
	boolean b();

	Object c();
}
