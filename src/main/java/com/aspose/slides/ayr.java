package com.aspose.slides;

/**
 * Shape geometry data: the adjust values, the named guides and the further arrays handed to PresetGeometry,
 * all given as literal constants.
 */
class ayr
{

	/**
	 * Every call builds new arrays and a new PresetGeometry, so no two results share an instance.
	 */
	public static PresetGeometry do__2()
	{
		// Entries are passed in the order shown. The guides end with three entries flagged true
		// that hold plain ratios: 3/4, 1/2 and 1/4. The adj default is 25000, and 0 and 50000
		// appear as literal limits both in guide a and in the PathDefinition entry.
		return new PresetGeometry(
            // AdjustValues
            new AdjustValueEx[] {
                new AdjustValueEx("adj", 25000L),
            },
            
            // GuideValues
            new ShapeGuide[] {
                new ShapeGuide("a", (byte)0x0b, 0L, 27273042316901L, 50000L, false), 
                new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), 
                new ShapeGuide("x2", (byte)0x01, -27273042329610L, 0L, -27273042329613L, false), 
                new ShapeGuide("y2", (byte)0x01, -27273042329611L, 0L, -27273042329613L, false), 
                new ShapeGuide("d", (byte)0x01, -27273042329602L, 0L, -27273042329603L, false), 
                new ShapeGuide("il", (byte)0x03, -27273042329616L, -27273042329608L, -27273042329613L, false), 
                new ShapeGuide("ir", (byte)0x03, -27273042329616L, -27273042329610L, -27273042329614L, false), 
                new ShapeGuide("it", (byte)0x03, -27273042329616L, -27273042329613L, -27273042329609L, false), 
                new ShapeGuide("ib", (byte)0x03, -27273042329616L, -27273042329615L, -27273042329611L, false),
                new ShapeGuide( "3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            
            new GeometryPath[] {
                new GeometryPath( -27273042329606L, -27273042329609L, -27273042329621L), 
                new GeometryPath( -27273042329608L, -27273042329607L, -27273042329622L), 
                new GeometryPath( -27273042329606L, -27273042329611L, -27273042329623L), 
                new GeometryPath( -27273042329610L, -27273042329607L, 0L), 
            },

            new PathDefinition[] {
                new PathDefinition( false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L), 
            },

            new PathCommandList[] {
                new PathCommandList( new byte[] {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329614L, -27273042329613L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329615L, -27273042329608L, -27273042329615L}, 0L, 0L, (byte)1, true, true),
            },
            
            new GeometryPoint( -27273042329617L, -27273042329619L),
            new GeometryPoint( -27273042329618L, -27273042329620L)
		);
	}
}
