/*
 * Reads a path region node: a 32-bit length followed directly by the path, which EmfPlusPathReader
 * consumes from the same stream.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodePath;

class EmfPlusRegionNodePathReader
{
	public static EmfPlusRegionNodePath read(BinaryReader reader)
	{
		EmfPlusRegionNodePath obj = new EmfPlusRegionNodePath();
		// The length is stored as read.
		obj.setRegionNodePathLength(reader.readInt32());
		obj.setRegionNodePath(EmfPlusPathReader.read(reader));
		return obj;
	}
}
