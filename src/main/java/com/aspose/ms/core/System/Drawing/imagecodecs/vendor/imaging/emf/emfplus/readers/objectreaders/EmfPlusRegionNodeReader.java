/*
 * Reads one region node: a 32-bit type, then data chosen by that type. It recurses through the
 * child-node reader, so a whole node tree is read depth-first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRectF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStructureObjectType;

class EmfPlusRegionNodeReader
{
	public static EmfPlusRegionNode read(BinaryReader reader)
	{
		EmfPlusRegionNode obj = new EmfPlusRegionNode();
		obj.setType(reader.readInt32());
		// Stays null for any type not matched below, so such nodes carry no data and no further
		// bytes are read for them.
		EmfPlusStructureObjectType data = null;

		// types 1..5 combine two child nodes, the others carry a rectangle or a path
		switch (obj.getType()) 
		{
			case 1:
				// The operation code passed is the type minus one; for example, type 3 yields
				// operation 2.
				data = new EmfPlusRegionNodeChildNodesReader(0).read(reader);
				break;
			case 2:
				data = new EmfPlusRegionNodeChildNodesReader(1).read(reader);
				break;
			case 3:
				data = new EmfPlusRegionNodeChildNodesReader(2).read(reader);
						break;
			case 4:
				data = new EmfPlusRegionNodeChildNodesReader(3).read(reader);
						break;
			case 5:
				data = new EmfPlusRegionNodeChildNodesReader(4).read(reader);
				break;
			case 268435456:
				{
					EmfPlusRectF rect = new EmfPlusRectF();
					// A rectangle node stores the read rectangle inside a new EmfPlusRectF
					// wrapper.
					rect.setRect(EmfPlusRectFReader.read(reader));
					data = rect;
				}
				break;
			case 268435457:
				data = EmfPlusRegionNodePathReader.read(reader);
				break;
		}

		obj.setRegionNodeData(data);
		return obj;
	}
}
