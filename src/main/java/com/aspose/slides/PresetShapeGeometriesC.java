/*
 * Builds one preset shape geometry from literal values: one adjust value, ten shape guides, eight
 * geometry paths, one path definition, one path command list and two geometry points. These are
 * passed in that order to the PresetGeometry constructor. create takes no arguments, so every call
 * gets the same constants.
 */
package com.aspose.slides;

/**
 * Holds only the static factory and has no fields.
 */
class PresetShapeGeometriesC {
	/**
	 * Each call builds new arrays and a new PresetGeometry rather than sharing one instance.
	 */
	public static PresetGeometry create() {
		// The single adjust value, adj, starts at 29289. Only the last three guides, cd4, cd2 and
		// 3cd4, are given true as their final argument. The one path definition sets its first
		// group of three values and leaves the second at Long.MAX_VALUE. The command list has
		// eight non-zero command bytes followed by 0, with sixteen values, eight pairs, in its
		// value array. The first geometry point receives the same value for both coordinates.
		return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj", 29289L) }, 
								new ShapeGuide[] { new ShapeGuide("a", (byte)11, 0L, 27273042316901L, 50000L, false),
														  new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
														  new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false),
														  new ShapeGuide("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false),
														  new ShapeGuide("il", (byte)0, -27273042329613L, 1L, 2L, false),
														  new ShapeGuide("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
														  new ShapeGuide("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false),
														  new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
														  new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
														  new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true) }, 
								new GeometryPath[] { new GeometryPath(-27273042329610L, -27273042329613L, 0L),
														  new GeometryPath(-27273042329610L, -27273042329615L, 0L),
														  new GeometryPath(-27273042329614L, -27273042329611L, -27273042329619L),
														  new GeometryPath(-27273042329613L, -27273042329611L, -27273042329619L),
														  new GeometryPath(-27273042329608L, -27273042329615L, -27273042329620L),
														  new GeometryPath(-27273042329608L, -27273042329613L, -27273042329620L),
														  new GeometryPath(-27273042329613L, -27273042329609L, -27273042329621L),
														  new GeometryPath(-27273042329614L, -27273042329609L, -27273042329621L) }, 
								new PathDefinition[] { new PathDefinition(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L) }, 
								new PathCommandList[] { new PathCommandList(new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 }, new long[] { -27273042329608L, -27273042329613L,
																									-27273042329613L, -27273042329609L,
																									-27273042329614L, -27273042329609L,
																									-27273042329610L, -27273042329613L,
																									-27273042329610L, -27273042329615L,
																									-27273042329614L, -27273042329611L,
																									-27273042329613L, -27273042329611L,
																									-27273042329608L, -27273042329615L }, 0L, 0L, (byte)1, true, true) }, 
							new GeometryPoint(-27273042329616L, -27273042329616L), new GeometryPoint(-27273042329617L, -27273042329618L));
	}
}
