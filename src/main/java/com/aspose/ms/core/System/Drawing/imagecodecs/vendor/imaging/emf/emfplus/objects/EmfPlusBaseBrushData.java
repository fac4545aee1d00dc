package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of brush data.
 */
public abstract class EmfPlusBaseBrushData extends EmfPlusStructureObjectType
{

}
