/*
 * Base for EMF+ structure objects, giving subclasses a parse hook to override.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

public abstract class EmfPlusStructureObjectType extends EmfPlusObject
{
	// Does nothing by default.
	void parse(Object parent)
	{
	}
}
