/*
 * Builds one preset shape description as a PresetGeometry: one adjust value, twelve named guides,
 * four GeometryPath entries, one PathDefinition, one command list and two GeometryPoint values.
 * Everything comes from fixed literals.
 */
package com.aspose.slides;

class FramedShapeGeometry
{

	/**
	 * Each call constructs a new PresetGeometry, so no state is shared between calls.
	 */
	public static PresetGeometry createFramedShape()
	{
		// Adjust value adj defaults to 25000. Guide a and the single PathDefinition both take
		// 27273042316901L, 0 and 50000. The last three guides pass true and pair one operand with
		// 3 and 4, 1 and 2, and 1 and 4. The command bytes are 1, eleven 2s and a closing 0, and
		// the 24 coordinates are twice the twelve non-zero bytes.
		return new PresetGeometry(
				new AdjustValueEx[] { new AdjustValueEx("adj", 25000L) }, 
				new ShapeGuide[] { 
				new ShapeGuide("a", (byte)11, (long)0, 27273042316901L, 50000, false), 
				new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false), 
				new ShapeGuide("x2", (byte)1, -27273042329610L, (long)0, -27273042329613L, false), 
				new ShapeGuide("y2", (byte)1, -27273042329611L, (long)0, -27273042329613L, false), 
				new ShapeGuide("d", (byte)1, -27273042329602L, (long)0, -27273042329603L, false), 
				new ShapeGuide("il", (byte)3, -27273042329616L, -27273042329608L, -27273042329613L, false), 
				new ShapeGuide("ir", (byte)3, -27273042329616L, -27273042329610L, -27273042329614L, false), 
				new ShapeGuide("it", (byte)3, -27273042329616L, -27273042329613L, -27273042329609L, false), 
				new ShapeGuide("ib", (byte)3, -27273042329616L, -27273042329615L, -27273042329611L, false), 
				new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3, 4, true), 
				new ShapeGuide("cd2", (byte)0, -27273042329601L, 1, 2, true), 
				new ShapeGuide("cd4", (byte)0, -27273042329601L, 1, 4, true) 
				},
				new GeometryPath[] { 
				new GeometryPath(-27273042329606L, -27273042329609L, -27273042329621L), 
				new GeometryPath(-27273042329608L, -27273042329607L, -27273042329622L), 
				new GeometryPath(-27273042329606L, -27273042329611L, -27273042329623L), 
				new GeometryPath(-27273042329610L, -27273042329607L, (long)0) 
				}, 
				new PathDefinition[] { 
				new PathDefinition(false, 27273042316901L, (long)0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L) 
				}, 
				new PathCommandList[] {
					new PathCommandList(
						new byte[] { (byte)1, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)2, (byte)0 }, 
						new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329608L, -27273042329615L }, 
						(long)0, 
						(long)0, (byte)1, true, true) 
				},
				(new GeometryPoint(-27273042329617L, -27273042329619L)), 
				(new GeometryPoint(-27273042329618L, -27273042329620L)) 
				);
	}
}
