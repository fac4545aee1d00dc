/*
 * Builds a preset shape with no adjust values and no PathDefinition: seven guides, twelve
 * GeometryPath entries, four short command lists and two GeometryPoint values. Each call
 * constructs the whole PresetGeometry afresh from literals, and nothing is kept between calls.
 */
package com.aspose.slides;

class PresetShapeGeometry
{

	/**
	 * The adjust list is passed as an empty array, while the PathDefinition argument is null.
	 */
	public static PresetGeometry createPresetShape()
	{
		// Guides md, dx, y1 and x1 use operator codes 10, 0, 1 and 1, and dx combines the literals
		// 1 and 20 with one reference operand. The last four GeometryPath entries pass 0 as their
		// third value, unlike the first eight. Each of the four command lists holds four command
		// bytes, either 1, 2, 3, 0 or 1, 3, 2, 0, together with eight coordinate values.
		return new PresetGeometry(
				new AdjustValueEx[] {}
				, new ShapeGuide[] { 
				new ShapeGuide("md", (byte)10, -27273042329602L, -27273042329603L, (long)0, false), 
				new ShapeGuide("dx", (byte)0, 1, -27273042329612L, 20, false), 
				new ShapeGuide("y1", (byte)1, (long)0, -27273042329611L, -27273042329613L, false), 
				new ShapeGuide("x1", (byte)1, (long)0, -27273042329610L, -27273042329613L, false), 
				new ShapeGuide("cd2", (byte)0, -27273042329601L, 1, 2, true), 
				new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3, 4, true), 
				new ShapeGuide("cd4", (byte)0, -27273042329601L, 1, 4, true) 
				},
				new GeometryPath[] { 
				new GeometryPath(-27273042329608L, -27273042329609L, -27273042329616L), 
				new GeometryPath(-27273042329608L, -27273042329613L, -27273042329616L), 
				new GeometryPath(-27273042329608L, -27273042329614L, -27273042329616L),
				new GeometryPath(-27273042329608L, -27273042329611L, -27273042329616L), 
				new GeometryPath(-27273042329613L, -27273042329609L, -27273042329617L), 
				new GeometryPath(-27273042329615L, -27273042329609L, -27273042329617L), 
				new GeometryPath(-27273042329613L, -27273042329611L, -27273042329618L), 
				new GeometryPath(-27273042329615L, -27273042329611L, -27273042329618L), 
				new GeometryPath(-27273042329610L, -27273042329609L, (long)0), 
				new GeometryPath(-27273042329610L, -27273042329613L, (long)0), 
				new GeometryPath(-27273042329610L, -27273042329614L, (long)0), 
				new GeometryPath(-27273042329610L, -27273042329611L, (long)0) 
				},
				null, 
				new PathCommandList[] { 
					new PathCommandList(
						new byte[] { (byte)1, (byte)2, (byte)3, (byte)0 }, 
						new long[] { -27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L, -27273042329613L, -27273042329613L, (long)0, -27273042329618L }, 
						(long)0, 
						(long)0, (byte)1, true, true), 
					new PathCommandList(
						new byte[] { (byte)1, (byte)3, (byte)2, (byte)0 }, 
						new long[] { -27273042329608L, -27273042329614L, -27273042329613L, -27273042329613L, -27273042329617L, -27273042329618L, -27273042329608L, -27273042329611L }, 
						(long)0, 
						(long)0, (byte)1, true, true), 
					new PathCommandList(
						new byte[] { (byte)1, (byte)2, (byte)3, (byte)0 }, 
						new long[] { -27273042329610L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329618L, -27273042329618L }, 
						(long)0, 
						(long)0, (byte)1, true, true), 
					new PathCommandList(
						new byte[] { (byte)1, (byte)3, (byte)2, (byte)0 }, 
						new long[] { -27273042329615L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329611L }, 
						(long)0, 
						(long)0, (byte)1, true, true) 
				},
				(new GeometryPoint(-27273042329613L, -27273042329613L)), 
				(new GeometryPoint(-27273042329615L, -27273042329614L)) 
				);
	}
}
