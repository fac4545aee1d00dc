package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Base class of the boundary of a path gradient brush.
 */
public abstract class EmfPlusBoundaryBase extends EmfPlusStructureObjectType
{

}
