/*
 * Builds one fixed preset shape geometry from literal tables. Each call allocates new arrays and a
 * new PresetGeometry. The constructor receives, in order, the adjust values, shape guides,
 * geometry paths, path definitions, path command lists and two GeometryPoints. The long literals
 * are passed as they stand, and many of them recur across guides, paths and command lists.
 */
package com.aspose.slides;

/**
 * Holds only the static builder and has no fields or state.
 */
class ShapeGeometryData {
	/**
	 * Returns a newly built geometry each time, so callers never get a shared instance from here.
	 * Three adjust values come first: adj1 25000, adj2 50000 and adj3 25000. Each of the 46
	 * ShapeGuide entries takes a name, a byte code, three long arguments and a boolean. Only the
	 * last four, wd2, cd4, 3cd4 and cd2, pass true.
	 */
	public static PresetGeometry buildGeometry() {
		// Five GeometryPath entries take three longs each, and only the last one ends in 0L. The
		// three PathDefinition entries fill several argument slots with Long.MAX_VALUE. Each of
		// the three PathCommandList entries pairs a byte array with a long array, followed by two
		// 0L values, a byte (1, 5 and 0 respectively) and two booleans. Only the third list sets
		// the first boolean, and none sets the second.
		PresetGeometry geometry = new PresetGeometry(
				new AdjustValueEx[] { new AdjustValueEx("adj1", 25000), new AdjustValueEx("adj2", 50000),
						new AdjustValueEx("adj3", 25000) },
				new ShapeGuide[] {

						new ShapeGuide("maxAdj2", (byte) 0, 50000, -27273042329602L, -27273042329604L, false),
						new ShapeGuide("a2", (byte) 11, 0, 27273042316902L, -27273042329612L, false),
						new ShapeGuide("a1", (byte) 11, 0, 27273042316901L, 100000, false),
						new ShapeGuide("th", (byte) 0, -27273042329604L, -27273042329614L, 100000, false),
						new ShapeGuide("aw", (byte) 0, -27273042329604L, -27273042329613L, 100000, false),
						new ShapeGuide("q1", (byte) 2, -27273042329615L, -27273042329616L, 4, false),
						new ShapeGuide("wR", (byte) 1, -27273042329654L, 0L, -27273042329617L, false),
						new ShapeGuide("q7", (byte) 0, -27273042329618L, 2, 1, false),
						new ShapeGuide("q8", (byte) 0, -27273042329619L, -27273042329619L, 1, false),
						new ShapeGuide("q9", (byte) 0, -27273042329615L, -27273042329615L, 1, false),
						new ShapeGuide("q10", (byte) 1, -27273042329620L, 0L, -27273042329621L, false),
						new ShapeGuide("q11", (byte) 14, -27273042329622L, 0L, 0, false),
						new ShapeGuide("idy", (byte) 0, -27273042329623L, -27273042329603L, -27273042329619L, false),
						new ShapeGuide("maxAdj3", (byte) 0, 100000, -27273042329624L, -27273042329604L, false),
						new ShapeGuide("a3", (byte) 11, 0, 27273042316903L, -27273042329625L, false),
						new ShapeGuide("ah", (byte) 0, -27273042329604L, 27273042316903L, 100000, false),
						new ShapeGuide("x3", (byte) 1, -27273042329618L, -27273042329615L, 0, false),
						new ShapeGuide("q2", (byte) 0, -27273042329603L, -27273042329603L, 1, false),
						new ShapeGuide("q3", (byte) 0, -27273042329627L, -27273042329627L, 1, false),
						new ShapeGuide("q4", (byte) 1, -27273042329629L, 0L, -27273042329630L, false),
						new ShapeGuide("q5", (byte) 14, -27273042329631L, 0L, 0, false),
						new ShapeGuide("dx", (byte) 0, -27273042329632L, -27273042329618L, -27273042329603L, false),
						new ShapeGuide("x5", (byte) 1, -27273042329618L, -27273042329633L, 0L, false),
						new ShapeGuide("x7", (byte) 1, -27273042329628L, -27273042329633L, 0L, false),
						new ShapeGuide("q6", (byte) 1, -27273042329616L, 0L, -27273042329615L, false),
						new ShapeGuide("dh", (byte) 0, -27273042329636L, 1, 2, false),
						new ShapeGuide("x4", (byte) 1, -27273042329634L, 0L, -27273042329637L, false),
						new ShapeGuide("x8", (byte) 1, -27273042329635L, -27273042329637L, 0L, false),
						new ShapeGuide("aw2", (byte) 0, -27273042329616L, 1, 2, false),
						new ShapeGuide("x6", (byte) 1, -27273042329610L, 0L, -27273042329640L, false),
						new ShapeGuide("y1", (byte) 1, -27273042329609L, -27273042329627L, 0L, false),
						new ShapeGuide("swAng", (byte) 5, -27273042329627L, -27273042329633L, 0L, false),
						new ShapeGuide("mswAng", (byte) 1, 0L, 0L, -27273042329643L, false),
						new ShapeGuide("iy", (byte) 1, -27273042329609L, -27273042329624L, 0L, false),
						new ShapeGuide("ix", (byte) 2, -27273042329618L, -27273042329628L, 2, false),
						new ShapeGuide("q12", (byte) 0, -27273042329615L, 1, 2, false),
						new ShapeGuide("dang2", (byte) 5, -27273042329624L, -27273042329647L, 0L, false),
						new ShapeGuide("swAng2", (byte) 1, -27273042329648L, 0L, -27273042329643L, false),
						new ShapeGuide("mswAng2", (byte) 1, 0L, 0L, -27273042329649L, false),
						new ShapeGuide("stAng3", (byte) 1, -27273042329655L, 0L, -27273042329643L, false),
						new ShapeGuide("swAng3", (byte) 1, -27273042329643L, -27273042329648L, 0L, false),
						new ShapeGuide("stAng2", (byte) 1, -27273042329655L, 0L, -27273042329648L, false),
						new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1, 2, true),
						new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
						new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true),
						new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true) },
				new GeometryPath[] { new GeometryPath(-27273042329641L, -27273042329609L, -27273042329656L),
						new GeometryPath(-27273042329638L, -27273042329642L, -27273042329656L),
						new GeometryPath(-27273042329647L, -27273042329609L, -27273042329656L),
						new GeometryPath(-27273042329646L, -27273042329611L, -27273042329655L),
						new GeometryPath(-27273042329639L, -27273042329642L, 0L) },
				new PathDefinition[] {
						new PathDefinition(false, 27273042316901L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE,
								Long.MAX_VALUE, -27273042329635L, -27273042329642L),
						new PathDefinition(false, 27273042316902L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE,
								Long.MAX_VALUE, -27273042329638L, -27273042329609L),
						new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L,
								-27273042329625L, -27273042329610L, -27273042329642L) },
				new PathCommandList[] {
						new PathCommandList(
								new byte[] { 1, 2, 2, 3, 3, 2, 0 },
								new long[] { -27273042329641L, -27273042329609L, -27273042329639L, -27273042329642L,
										-27273042329635L, -27273042329642L, -27273042329618L, -27273042329603L,
										-27273042329651L, -27273042329652L, -27273042329618L, -27273042329603L,
										-27273042329653L, -27273042329649L, -27273042329638L, -27273042329642L },
								0L, 0L, (byte) 1, false, false),
						new PathCommandList(new byte[] { 1, 3, 2, 3, 0 },
								new long[] { -27273042329618L, -27273042329611L, -27273042329618L, -27273042329603L,
										-27273042329655L, -27273042329655L, -27273042329615L, -27273042329609L,
										-27273042329618L, -27273042329603L, -27273042329657L, -5400000L },
								0L, 0L, (byte) 5, false, false),
						new PathCommandList(
								new byte[] { 1, 3, 2, 2, 2, 2, 3, 2, 3, 2, 3 },
								new long[] { -27273042329646L, -27273042329645L, -27273042329618L, -27273042329603L,
										-27273042329653L, -27273042329649L, -27273042329638L, -27273042329642L,
										-27273042329641L, -27273042329609L, -27273042329639L, -27273042329642L,
										-27273042329635L, -27273042329642L, -27273042329618L, -27273042329603L,
										-27273042329651L, -27273042329643L, -27273042329618L, -27273042329611L,
										-27273042329618L, -27273042329603L, -27273042329655L, -27273042329655L,
										-27273042329615L, -27273042329609L, -27273042329618L, -27273042329603L,
										-27273042329657L, -5400000L },
								0L, 0L, (byte) 0, true, false) },
				new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L));

		// The object is returned exactly as the constructor call above built it; no later step
		// changes it.
		return geometry;
	}
}
