package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of bitmap pixel data (raw or compressed).
 */
public abstract class EmfPlusBaseBitmapData extends EmfPlusStructureObjectType
{

}
