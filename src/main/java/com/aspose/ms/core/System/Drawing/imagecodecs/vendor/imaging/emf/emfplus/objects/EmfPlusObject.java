package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of the objects an EMF+ record carries.
 */
public abstract class EmfPlusObject
{

}
