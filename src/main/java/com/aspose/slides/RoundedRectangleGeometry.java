/*
 * Builds the preset geometry for one shape: a single adjust value adj with a default of 16667, ten
 * guides, four GeometryPath entries, one PathDefinition and one command list. Each call returns a
 * new PresetGeometry.
 */
package com.aspose.slides;

class RoundedRectangleGeometry
{

	public static PresetGeometry createRoundedRectangle()
	{
		// After the opening 1, the command list alternates 3 and 2 and ends with 0. Its 24
		// coordinates work out as two values each for the 1 and for every 2, and four for each 3,
		// and every group of four ends with -5400000L. Guide il takes 70711 and 100000 as its last
		// two operands, and guide a shares 27273042316901L, 0 and 50000 with the PathDefinition.
		return new PresetGeometry(
				new AdjustValueEx[] { new AdjustValueEx("adj", 16667L) }, 
				new ShapeGuide[] { 
				new ShapeGuide("a", (byte)11, 0, 27273042316901L, 50000, false), 
				new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false), 
				new ShapeGuide("x2", (byte)1, -27273042329610L, (long)0, -27273042329613L, false), 
				new ShapeGuide("y2", (byte)1, -27273042329611L, (long)0, -27273042329613L, false), 
				new ShapeGuide("il", (byte)0, -27273042329613L, 70711, 100000, false), 
				new ShapeGuide("ir", (byte)1, -27273042329610L, (long)0, -27273042329616L, false), 
				new ShapeGuide("ib", (byte)1, -27273042329611L, (long)0, -27273042329616L, false), 
				new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3, 4, true), 
				new ShapeGuide("cd2", (byte)0, -27273042329601L, 1, 2, true), 
				new ShapeGuide("cd4", (byte)0, -27273042329601L, 1, 4, true) 
				}, 
				new GeometryPath[] { 
				new GeometryPath(-27273042329606L, -27273042329609L, -27273042329619L), 
				new GeometryPath(-27273042329608L, -27273042329607L, -27273042329620L), 
				new GeometryPath(-27273042329606L, -27273042329611L, -27273042329621L), 
				new GeometryPath(-27273042329610L, -27273042329607L, (long)0) 
				}, 
				new PathDefinition[] { 
				new PathDefinition(false, 27273042316901L, (long)0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L) 
				}, 
				new PathCommandList[] { 
					new PathCommandList(
					new byte[] { (byte)1, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)0 }, 
					new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329621L, -5400000L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329620L, -5400000L, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, -27273042329619L, -5400000L, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, (long)0, -5400000L }, 
					(long)0, (long)0, (byte)1, true, true 
					) 
				}, 
				(new GeometryPoint(-27273042329616L, -27273042329616L)), 
				(new GeometryPoint(-27273042329617L, -27273042329618L)) 
				);
	}
}
