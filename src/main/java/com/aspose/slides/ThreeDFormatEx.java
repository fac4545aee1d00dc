package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The 3D formatting of a chart element's shape properties: its scene (a:scene3d) and shape 3D
 * (a:sp3d), kept as copies of their own, read from and written to the element's c:spPr.
 */
public class ThreeDFormatEx
{
	private static final String[] SCENE = { "scene3d" };
	private static final String[] SHAPE_3D = { "sp3d" };

	private XmlElement scene;
	private XmlElement shape3D;

	ThreeDFormatEx(Object parent)
	{
	}

	/**
	 * Takes copies of the scene and shape 3D of the shape properties (none when they have none).
	 */
	void readFormat(XmlElement shapeProperties)
	{
		scene = copy(shapeProperties, SCENE);
		shape3D = copy(shapeProperties, SHAPE_3D);
	}

	private static XmlElement copy(XmlElement shapeProperties, String[] names)
	{
		XmlElement found = shapeProperties == null ? null : EffectFormatEx.findChild(shapeProperties, names);
		return found == null ? null : (XmlElement) found.cloneNode(true);
	}

	/**
	 * withScene: the scene counts as well as the shape 3D.
	 */
	boolean hasFormatting(boolean withScene)
	{
		return shape3D != null || (withScene && scene != null);
	}

	/**
	 * Writes the shape 3D, and with withScene the scene, into the shape properties in place of
	 * theirs; a part not set removes theirs.
	 */
	void writeFormat(XmlElement shapeProperties, boolean withScene)
	{
		if (withScene)
			EffectFormatEx.replaceChild(shapeProperties, SCENE, scene, new String[] { "sp3d", "extLst" });
		EffectFormatEx.replaceChild(shapeProperties, SHAPE_3D, shape3D, new String[] { "extLst" });
	}
}
