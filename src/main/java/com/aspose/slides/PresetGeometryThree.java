/*
 * Builds one preset shape geometry from fixed tables: one adjust value "adj" defaulting to 50000,
 * nine shape guides, four GeometryPath entries, one PathDefinition, one path command list and two
 * GeometryPoint values. In the guide list, the last three ("3cd4", "cd2", "cd4") pass true as the
 * final flag and the first six pass false.
 */
package com.aspose.slides;

class PresetGeometryThree {
	/**
	 * Every call constructs new arrays and objects, so separate calls never share a geometry. The
	 * single command list pairs six command codes with ten coordinate values.
	 */
	public static PresetGeometry createGeometry() {
		return new PresetGeometry(new AdjustValueEx[] {new AdjustValueEx("adj", 50000L)}, new ShapeGuide[] {new ShapeGuide("maxAdj", (byte)0, 100000L, -27273042329602L, -27273042329604L, false), new ShapeGuide("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false), new ShapeGuide("dx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false), new ShapeGuide("x1", (byte)1, -27273042329610L, 0L, -27273042329614L, false), new ShapeGuide("ir", (byte)2, -27273042329615L, -27273042329610L, 2L, false), new ShapeGuide("x2", (byte)0, -27273042329615L, 1L, 2L, false), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)}, new GeometryPath[] {new GeometryPath(-27273042329617L, -27273042329609L, -27273042329618L), new GeometryPath(-27273042329608L, -27273042329607L, -27273042329619L), new GeometryPath(-27273042329615L, -27273042329611L, -27273042329620L), new GeometryPath(-27273042329610L, -27273042329607L, 0L)}, new PathDefinition[] {new PathDefinition(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)}, new PathCommandList[] {new PathCommandList(new byte[] {1, 2, 2, 2, 2, 0}, new long[] {-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)1, true, true)}, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329616L, -27273042329611L));
	}
}
