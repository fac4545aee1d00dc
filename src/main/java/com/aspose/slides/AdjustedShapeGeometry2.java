/*
 * Builds a preset geometry from two adjust values, fourteen guides, four geometry paths, two path
 * definitions and a single command list, and passes them with two points to PresetGeometry in that
 * order. Every call allocates new arrays. The long constants repeat between guides, paths,
 * definitions and command coordinates, and must match wherever they recur.
 */
package com.aspose.slides;

class AdjustedShapeGeometry2 {
	public static PresetGeometry createGeometry() {
		AdjustValueEx[] adjustValues = new AdjustValueEx[]{new AdjustValueEx("adj1", 50000L), new AdjustValueEx("adj2", 50000L)};
		// Only the trailing four guides, wd2, 3cd4, cd2 and cd4, pass true as the last argument.
		// a1 takes the literal 100000 as its fifth argument, where a2 takes a constant.
		ShapeGuide[] guides = new ShapeGuide[]{new ShapeGuide("maxAdj2", (byte)0, 100000L, -27273042329603L, -27273042329604L, false), new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, 100000L, false), new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), new ShapeGuide("dy2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), new ShapeGuide("y2", (byte)1, -27273042329609L, -27273042329615L, 0L, false), new ShapeGuide("dx1", (byte)0, -27273042329602L, -27273042329613L, 200000L, false), new ShapeGuide("x1", (byte)1, -27273042329606L, 0L, -27273042329617L, false), new ShapeGuide("x2", (byte)1, -27273042329606L, -27273042329617L, 0L, false), new ShapeGuide("dy1", (byte)0, -27273042329618L, -27273042329615L, -27273042329622L, false), new ShapeGuide("y1", (byte)1, -27273042329616L, 0L, -27273042329620L, false), new ShapeGuide("wd2", (byte)0, -27273042329602L, 1L, 2L, true), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)};
		GeometryPath[] geometryPaths = new GeometryPath[]{new GeometryPath(-27273042329606L, -27273042329609L, -27273042329623L), new GeometryPath(-27273042329608L, -27273042329616L, -27273042329624L), new GeometryPath(-27273042329606L, -27273042329611L, -27273042329625L), new GeometryPath(-27273042329610L, -27273042329616L, 0L)};
		// The first definition fills the second to fourth arguments and sets the fifth to seventh
		// to Long.MAX_VALUE. The second definition does the reverse.
		PathDefinition[] pathDefinitions = new PathDefinition[]{new PathDefinition(false, 27273042316901L, 0L, 100000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329611L), new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, -27273042329612L, -27273042329608L, -27273042329616L)};
		// There are eight codes and 14 values. The values form seven coordinate pairs, which
		// equals the seven nonzero codes before the closing 0.
		PathCommandList[] commandLists = new PathCommandList[]{new PathCommandList(new byte[]{1, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329616L, -27273042329606L, -27273042329609L, -27273042329610L, -27273042329616L, -27273042329619L, -27273042329616L, -27273042329619L, -27273042329611L, -27273042329618L, -27273042329611L, -27273042329618L, -27273042329616L}, 0L, 0L, (byte)1, true, true)};
		// This pair does not occur among the command coordinates, unlike the second point.
		GeometryPoint firstPoint = new GeometryPoint(-27273042329618L, -27273042329621L);
		// Same pair as the fifth coordinate pair of the command list.
		GeometryPoint secondPoint = new GeometryPoint(-27273042329619L, -27273042329611L);
		return new PresetGeometry(adjustValues, guides, geometryPaths, pathDefinitions, commandLists, firstPoint, secondPoint);
	}
}
