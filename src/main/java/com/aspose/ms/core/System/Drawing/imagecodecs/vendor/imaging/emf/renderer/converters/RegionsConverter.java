/*
 * Turns an EMF+ region, stored as a tree of nodes, into a drawing Region. Leaf nodes become
 * rectangle, path or empty regions. Combining nodes convert their left and right children
 * recursively and merge them with intersect, union, xor, exclude or complement. The top-level
 * nodes are then unioned together. Each converted node yields a Region of its own, so mutating one
 * result never changes another.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Drawing.Region;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRectF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegion;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNode;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodeChildNodes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRegionNodePath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStructureObjectType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;

public class RegionsConverter {

	public static Region convert(EmfPlusRegion emfPlusRegion) {
		Region msRegion = new Region();

		EmfPlusRegionNode[] nodes = emfPlusRegion.getRegionNode();
		// The result is emptied before the union loop, so the union starts from nothing rather
		// than from the fresh Region's initial area. With no nodes, the fresh Region is returned
		// unchanged.
		if (nodes.length > 0) {
			msRegion.makeEmpty();
		}
		for (EmfPlusRegionNode node : nodes) {
			Region subRegion = convert(node);
			msRegion.union(subRegion);
		}

		return msRegion;
	}

	/**
	 * Recurses through the combining helpers, so the call depth grows with the depth of the node
	 * tree. The node data is cast to the class that the node type implies.
	 */
	private static Region convert(EmfPlusRegionNode emfPlusRegionNode) {
		int type = emfPlusRegionNode.getType();
		EmfPlusStructureObjectType regionNodeData = emfPlusRegionNode.getRegionNodeData();

		switch (type) {
			case 1: // RegionNodeDataTypeAnd
				return convertAndNodes((EmfPlusRegionNodeChildNodes) regionNodeData);
			case 2: // RegionNodeDataTypeOr
				return convertOrNodes((EmfPlusRegionNodeChildNodes) regionNodeData);
			case 3: // RegionNodeDataTypeXor
				return convertXorNodes((EmfPlusRegionNodeChildNodes) regionNodeData);
			case 4: // RegionNodeDataTypeExclude
				return convertExcludeNodes((EmfPlusRegionNodeChildNodes) regionNodeData);
			case 5: // RegionNodeDataTypeComplement
				return convertComplementNodes((EmfPlusRegionNodeChildNodes) regionNodeData);
			case 0x10000000: // RegionNodeDataTypeRect
				EmfPlusRectF rectF = (EmfPlusRectF) regionNodeData;
				// For a rectangle leaf, the stored EMF+ rectangle is converted with
				// RectangleExtensions.cast before the Region is built from it.
				return new Region(RectangleExtensions.cast(rectF.getRect()));
			case 0x10000001: // RegionNodeDataTypePath
				EmfPlusRegionNodePath path = (EmfPlusRegionNodePath) regionNodeData;
				return new Region(PathConverter.convert(path.getRegionNodePath()));
			case 0x10000002: { // RegionNodeDataTypeEmpty
				Region emptyRegion = new Region();
				emptyRegion.makeEmpty();
				return emptyRegion;
			}
		}

		// Any node type not listed above yields a fresh, non-emptied Region instead of an error.
		return new Region();
	}

	private static Region convertAndNodes(EmfPlusRegionNodeChildNodes childNodes) {
		EmfPlusRegionNode left = childNodes.getLeft();
		EmfPlusRegionNode right = childNodes.getRight();

		// The left child is converted first and becomes the result, and the right child is merged
		// into it.
		Region msRegion = convert(left);
		msRegion.intersect(convert(right));

		return msRegion;
	}

	private static Region convertOrNodes(EmfPlusRegionNodeChildNodes childNodes) {
		EmfPlusRegionNode left = childNodes.getLeft();
		EmfPlusRegionNode right = childNodes.getRight();

		Region msRegion = convert(left);
		msRegion.union(convert(right));

		return msRegion;
	}

	private static Region convertXorNodes(EmfPlusRegionNodeChildNodes childNodes) {
		EmfPlusRegionNode left = childNodes.getLeft();
		EmfPlusRegionNode right = childNodes.getRight();

		Region msRegion = convert(left);
		msRegion.xor(convert(right));

		return msRegion;
	}

	private static Region convertExcludeNodes(EmfPlusRegionNodeChildNodes childNodes) {
		EmfPlusRegionNode left = childNodes.getLeft();
		EmfPlusRegionNode right = childNodes.getRight();

		Region msRegion = convert(left);
		msRegion.exclude(convert(right));

		return msRegion;
	}

	private static Region convertComplementNodes(EmfPlusRegionNodeChildNodes childNodes) {
		EmfPlusRegionNode left = childNodes.getLeft();
		EmfPlusRegionNode right = childNodes.getRight();

		// In every combining helper the left child is the receiver and the right child is the
		// argument. For exclude and complement this order decides the outcome, so swapping the
		// children changes the region.
		Region msRegion = convert(left);
		msRegion.complement(convert(right));

		return msRegion;
	}


}
