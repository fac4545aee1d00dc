package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of the image effects of a serializable object record.
 */
public abstract class EmfPlusImageEffectsObjectType extends EmfPlusObject
{

}
