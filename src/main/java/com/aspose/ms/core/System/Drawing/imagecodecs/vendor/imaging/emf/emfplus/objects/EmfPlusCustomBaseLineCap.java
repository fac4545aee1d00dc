package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of custom line cap data.
 */
public abstract class EmfPlusCustomBaseLineCap extends EmfPlusStructureObjectType
{

}
