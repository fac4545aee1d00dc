package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of image data (bitmap or metafile).
 */
public abstract class EmfPlusBaseImageData extends EmfPlusStructureObjectType
{

}
