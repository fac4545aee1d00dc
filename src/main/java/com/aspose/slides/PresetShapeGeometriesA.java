/*
 * Builds one preset shape geometry from literal values: two adjust values, eighteen shape guides,
 * four geometry paths, two path definitions, one path command list and two geometry points. These
 * are passed in that order to the PresetGeometry constructor. create takes no arguments, so every
 * call gets the same constants.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and has no fields.
 */
class PresetShapeGeometriesA {
	/**
	 * Each call builds new arrays and a new PresetGeometry, so a caller that changes the result
	 * does not change what later calls get.
	 */
	public static PresetGeometry create() {
		// Both adjust values start at 25000. The last five guides, wd3 through 3cd4, are the only
		// ones given true as their final argument. Each path definition sets one group of three
		// values and leaves its other group of three at Long.MAX_VALUE. The command list has four
		// non-zero command bytes followed by 0, and its value array holds eight values, four
		// pairs, matching the four non-zero bytes.
		return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj1", 25000L), new AdjustValueEx("adj2", 25000L) }, 
									new ShapeGuide[] { new ShapeGuide("maxAdj", (byte)0, 50000L, -27273042329602L, -27273042329604L, false),
															  new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
															  new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, -27273042329612L, false),
															  new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329613L, 200000L, false),
															  new ShapeGuide("x2", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
															  new ShapeGuide("dx3", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
															  new ShapeGuide("x3", (byte)1, -27273042329610L, 0L, -27273042329617L, false),
															  new ShapeGuide("x4", (byte)2, -27273042329610L, -27273042329618L, 2L, false),
															  new ShapeGuide("il", (byte)0, -27273042329625L, -27273042329613L, -27273042329612L, false),
															  new ShapeGuide("adjm", (byte)8, -27273042329613L, -27273042329614L, 0L, false),
															  new ShapeGuide("it", (byte)0, -27273042329626L, -27273042329621L, -27273042329612L, false),
															  new ShapeGuide("irt", (byte)0, -27273042329625L, -27273042329614L, -27273042329612L, false),
															  new ShapeGuide("ir", (byte)1, -27273042329610L, 0L, -27273042329623L, false),
															  new ShapeGuide("wd3", (byte)0, -27273042329602L, 1L, 3L, true),
															  new ShapeGuide("hd3", (byte)0, -27273042329603L, 1L, 3L, true),
															  new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
															  new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
															  new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) }, 
									new GeometryPath[] { new GeometryPath(-27273042329619L, -27273042329607L, 0L),
															  new GeometryPath(-27273042329606L, -27273042329611L, -27273042329627L),
															  new GeometryPath(-27273042329615L, -27273042329607L, -27273042329628L),
															  new GeometryPath(-27273042329606L, -27273042329609L, -27273042329629L) }, 
									new PathDefinition[] { new PathDefinition(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329616L, -27273042329609L),
									new PathDefinition(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L) }, 
									new PathCommandList[] { new PathCommandList(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { -27273042329608L, -27273042329611L,
																						-27273042329616L, -27273042329609L,
																						-27273042329618L, -27273042329609L,
																						-27273042329610L, -27273042329611L }, 0L, 0L, (byte)1, true, true) }, 
									new GeometryPoint(-27273042329620L, -27273042329622L), new GeometryPoint(-27273042329624L, -27273042329611L));
	}
}
