/*
 * Builds one preset shape geometry from literal values: two adjust values, fourteen shape guides,
 * four geometry paths, two path definitions, one path command list and two geometry points. These
 * are passed in that order to the PresetGeometry constructor. create takes no arguments, so every
 * call gets the same constants.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and has no fields.
 */
class PresetShapeGeometriesB {
	/**
	 * Each call builds new arrays and a new PresetGeometry, so changing one result leaves later
	 * ones as listed here.
	 */
	public static PresetGeometry create () {
		// Both adjust values start at 50000. The last four guides, hd2 through cd4, are the only
		// ones given true as their final argument. The first path definition leaves its first
		// group of three at Long.MAX_VALUE and sets the second, while the second definition does
		// the reverse. The command list has eight non-zero command bytes followed by 0, and its
		// value array holds sixteen values, eight pairs, matching those bytes.
		return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj1", 50000L), new AdjustValueEx("adj2", 50000L) }, 
									new ShapeGuide[] { new ShapeGuide("maxAdj2", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
															  new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, 100000L, false),
															  new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
															  new ShapeGuide("dx2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
															  new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329615L, false),
															  new ShapeGuide("dy1", (byte)0, -27273042329603L, -27273042329613L, 200000L, false),
															  new ShapeGuide("y1", (byte)1, -27273042329607L, 0L, -27273042329617L, false),
															  new ShapeGuide("y2", (byte)1, -27273042329607L, -27273042329617L, 0L, false),
															  new ShapeGuide("x1", (byte)0, -27273042329617L, -27273042329615L, -27273042329622L, false),
															  new ShapeGuide("x3", (byte)1, -27273042329610L, 0L, -27273042329620L, false),
															  new ShapeGuide("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
															  new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
															  new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
															  new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, 
									new GeometryPath[] { new GeometryPath(-27273042329616L, -27273042329609L, -27273042329623L),
															  new GeometryPath(-27273042329620L, -27273042329607L, -27273042329624L),
															  new GeometryPath(-27273042329616L, -27273042329611L, -27273042329625L),
															  new GeometryPath(-27273042329610L, -27273042329607L, 0L) }, 
									new PathDefinition[] { new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329610L, -27273042329618L),
									new PathDefinition(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L) }, 
									new PathCommandList[] { new PathCommandList(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { -27273042329608L, -27273042329618L,
																										-27273042329616L, -27273042329618L,
																										-27273042329616L, -27273042329609L,
																										-27273042329610L, -27273042329607L,
																										-27273042329616L, -27273042329611L,
																										-27273042329616L, -27273042329619L,
																										-27273042329608L, -27273042329619L,
																										-27273042329620L, -27273042329607L }, 0L, 0L, (byte)1, true, true) }, 
									new GeometryPoint(-27273042329620L, -27273042329618L), new GeometryPoint(-27273042329621L, -27273042329619L));
	}
}
