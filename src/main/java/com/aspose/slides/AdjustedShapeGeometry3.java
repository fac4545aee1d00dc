/*
 * Builds a preset geometry from four adjust values, twenty-four guides, four geometry paths, four
 * path definitions and one command list, then passes them with two points to PresetGeometry in
 * that order. Each call returns a geometry built on newly allocated arrays. The long constants
 * recur across guides, paths, definitions, command coordinates and the two points, and must stay
 * identical wherever they repeat. The command list here is the longest in this group, with
 * eighteen coordinate pairs.
 */
package com.aspose.slides;

class AdjustedShapeGeometry3 {
	public static PresetGeometry createGeometry() {
		AdjustValueEx[] adjustValues = new AdjustValueEx[]{new AdjustValueEx("adj1", 25000L), new AdjustValueEx("adj2", 25000L), new AdjustValueEx("adj3", 25000L), new AdjustValueEx("adj4", 48123L)};
		// Only the trailing four guides, hd2, 3cd4, cd2 and cd4, pass true as the last argument.
		// y4 is listed ahead of dy2, y2 and y3. The constants 27273042316901L to 27273042316904L
		// given to a1 through a4 reappear in the path definitions.
		ShapeGuide[] guides = new ShapeGuide[]{new ShapeGuide("maxAdj2", (byte)0, 50000L, -27273042329602L, -27273042329604L, false), new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false), new ShapeGuide("maxAdj1", (byte)0, -27273042329613L, 2L, 1L, false), new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329614L, false), new ShapeGuide("maxAdj3", (byte)0, 50000L, -27273042329603L, -27273042329604L, false), new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false), new ShapeGuide("q2", (byte)0, -27273042329617L, -27273042329604L, -27273042329632L, false), new ShapeGuide("maxAdj4", (byte)1, 100000L, 0L, -27273042329618L, false), new ShapeGuide("a4", (byte)11, 0L, 27273042316904L, -27273042329619L, false), new ShapeGuide("dx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false), new ShapeGuide("dx2", (byte)0, -27273042329604L, -27273042329615L, 200000L, false), new ShapeGuide("x1", (byte)1, -27273042329606L, 0L, -27273042329621L, false), new ShapeGuide("x2", (byte)1, -27273042329606L, 0L, -27273042329622L, false), new ShapeGuide("x3", (byte)1, -27273042329606L, -27273042329622L, 0L, false), new ShapeGuide("x4", (byte)1, -27273042329606L, -27273042329621L, 0L, false), new ShapeGuide("y1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false), new ShapeGuide("y4", (byte)1, -27273042329611L, 0L, -27273042329627L, false), new ShapeGuide("dy2", (byte)0, -27273042329603L, -27273042329620L, 200000L, false), new ShapeGuide("y2", (byte)1, -27273042329607L, 0L, -27273042329629L, false), new ShapeGuide("y3", (byte)1, -27273042329607L, -27273042329629L, 0L, false), new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)};
		// The fourth path passes 0 as its third value; the other three each pass a distinct
		// constant.
		GeometryPath[] geometryPaths = new GeometryPath[]{new GeometryPath(-27273042329606L, -27273042329609L, -27273042329633L), new GeometryPath(-27273042329608L, -27273042329607L, -27273042329634L), new GeometryPath(-27273042329606L, -27273042329611L, -27273042329635L), new GeometryPath(-27273042329610L, -27273042329607L, 0L)};
		// Definitions one and two fill the second to fourth arguments, and definitions three and
		// four fill the fifth to seventh. In each definition the unfilled triple is
		// Long.MAX_VALUE.
		PathDefinition[] pathDefinitions = new PathDefinition[]{new PathDefinition(false, 27273042316901L, 0L, -27273042329614L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329624L, -27273042329627L), new PathDefinition(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329623L, -27273042329609L), new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329616L, -27273042329610L, -27273042329627L), new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316904L, 0L, -27273042329619L, -27273042329608L, -27273042329630L)};
		// There are nineteen codes and 36 values. The values form eighteen coordinate pairs, which
		// equals the eighteen nonzero codes (a 1 then seventeen 2s). The closing 0 has no pair.
		// The first and last pairs share the x value -27273042329608L.
		PathCommandList[] commandLists = new PathCommandList[]{new PathCommandList(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329630L, -27273042329624L, -27273042329630L, -27273042329624L, -27273042329627L, -27273042329623L, -27273042329627L, -27273042329606L, -27273042329609L, -27273042329626L, -27273042329627L, -27273042329625L, -27273042329627L, -27273042329625L, -27273042329630L, -27273042329610L, -27273042329630L, -27273042329610L, -27273042329631L, -27273042329625L, -27273042329631L, -27273042329625L, -27273042329628L, -27273042329626L, -27273042329628L, -27273042329606L, -27273042329611L, -27273042329623L, -27273042329628L, -27273042329624L, -27273042329628L, -27273042329624L, -27273042329631L, -27273042329608L, -27273042329631L}, 0L, 0L, (byte)1, true, true)};
		// Equal to the first coordinate pair of the command list.
		GeometryPoint firstPoint = new GeometryPoint(-27273042329608L, -27273042329630L);
		// Equal to the tenth coordinate pair of the command list.
		GeometryPoint secondPoint = new GeometryPoint(-27273042329610L, -27273042329631L);
		return new PresetGeometry(adjustValues, guides, geometryPaths, pathDefinitions, commandLists, firstPoint, secondPoint);
	}
}
