/*
 * Builds a second fixed preset geometry, passing the same kinds of tables in the same constructor
 * order as ShapeGeometryData. It differs in passing an empty adjust value array and null in place
 * of the path definition array. Each call to buildGeometry allocates a new PresetGeometry, and
 * nothing is shared between calls.
 */
package com.aspose.slides;

/**
 * Holds only the static builder and has no fields or state.
 */
class ShapeGeometryTemplate {
	/**
	 * The 13 ShapeGuide entries are dx2, g9 through g17, cd4, cd2 and 3cd4, and only the last
	 * three pass true as their boolean.
	 */
	public static PresetGeometry buildGeometry() {
		// Four GeometryPath entries and four PathCommandList entries follow. The second and third
		// lists share the byte array 1, 2, 2, 0, 1, 2, 2, 2, 0 and hold the same long values, with
		// two of them swapped. The fourth list is the only one that sets both booleans. The first
		// list is the fourth list's bytes and longs followed by the second list's. An edit to
		// either of those two lists therefore leaves the first one unchanged unless it is made
		// there too.
		PresetGeometry geometry = new PresetGeometry(
				new AdjustValueEx[] {},
				new ShapeGuide[] {
						new ShapeGuide("dx2", (byte) 0, -27273042329604L, 3, 8, false),
						new ShapeGuide("g9", (byte) 1, -27273042329607L, 0, -27273042329612L, false),
						new ShapeGuide("g10", (byte) 1, -27273042329607L, -27273042329612L, 0, false),
						new ShapeGuide("g11", (byte) 1, -27273042329606L, 0, -27273042329612L, false),
						new ShapeGuide("g12", (byte) 1, -27273042329606L, -27273042329612L, 0, false),
						new ShapeGuide("g13", (byte) 0, -27273042329604L, 3, 4, false),
						new ShapeGuide("g14", (byte) 0, -27273042329617L, 3, 4, false),
						new ShapeGuide("g15", (byte) 0, -27273042329617L, 7, 8, false),
						new ShapeGuide("g16", (byte) 1, -27273042329615L, -27273042329618L, 0, false),
						new ShapeGuide("g17", (byte) 1, -27273042329615L, -27273042329619L, 0, false),
						new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1, 4, true),
						new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1, 2, true),
						new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3, 4, true) },
				new GeometryPath[] {
						new GeometryPath(-27273042329610L, -27273042329607L, 0),
						new GeometryPath(-27273042329606L, -27273042329611L, -27273042329622L),
						new GeometryPath(-27273042329608L, -27273042329607L, -27273042329623L),
						new GeometryPath(-27273042329606L, -27273042329609L, -27273042329624L) },
				null,
				new PathCommandList[] {
						new PathCommandList(
								new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0, 1, 2, 2, 2, 0 },
								new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L,
										-27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L,
										-27273042329620L, -27273042329607L, -27273042329615L,
										-27273042329613L, -27273042329615L, -27273042329614L, -27273042329621L,
										-27273042329613L, -27273042329616L,
										-27273042329613L, -27273042329616L, -27273042329614L, -27273042329621L,
										-27273042329614L },
								0L, 0L, (byte) 1, false, false),
						new PathCommandList(
								new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
								new long[] { -27273042329620L, -27273042329607L, -27273042329615L,
										-27273042329613L, -27273042329615L, -27273042329614L, -27273042329621L,
										-27273042329613L, -27273042329616L,
										-27273042329613L, -27273042329616L, -27273042329614L, -27273042329621L,
										-27273042329614L },
								0L, 0L, (byte) 4, false, false),
						new PathCommandList(
								new byte[] { 1, 2, 2, 0, 1, 2, 2, 2, 0 },
								new long[] { -27273042329620L, -27273042329607L, -27273042329615L, -27273042329614L,
										-27273042329615L, -27273042329613L,
										-27273042329621L, -27273042329613L, -27273042329616L, -27273042329613L,
										-27273042329616L, -27273042329614L,
										-27273042329621L, -27273042329614L },
								0L, 0L, (byte) 0, true, false),
						new PathCommandList(
								new byte[] { 1, 2, 2, 2, 0 },
								new long[] { -27273042329608L, -27273042329609L, -27273042329610L,
										-27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L,
										-27273042329611L },
								0L, 0L, (byte) 0, true, true) },
				new GeometryPoint(-27273042329608L, -27273042329609L),
				new GeometryPoint(-27273042329610L, -27273042329611L));

		// Returned as built, with no step after the constructor call.
		return geometry;
	}
}
