/*
 * Declares objects that expose a String key through a single getter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IKeyedObject
{
	String getKey();
}
