/*
 * Reads a region: its graphics version, a 32-bit node count that is stored as read, then a single
 * root node whose children are read recursively.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNode;

/**
 Represents a Emf+ Region object reader
 */
public class EmfPlusRegionReader
{
	public static EmfPlusRegion read(BinaryReader reader)
	{
		EmfPlusRegion obj = new EmfPlusRegion();
		obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
		obj.setRegionNodeCount(reader.readInt32());
		// The result array always holds exactly one element.
		obj.setRegionNode(new EmfPlusRegionNode[] { EmfPlusRegionNodeReader.read(reader) });
		return obj;
	}
}
