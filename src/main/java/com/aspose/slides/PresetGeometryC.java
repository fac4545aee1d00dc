/*
 * Builds a second preset definition through PresetGeometry's constructor, and unlike
 * PresetGeometry.create it supplies one adjust handle in place of null.
 */
package com.aspose.slides;

/**
 * Builds a fixed shape definition with a single adjust value "adj", which starts at 50000.
 */
class PresetGeometryC
{
    /**
     * Every call returns a new PresetGeometry with new arrays, so no state is shared between
     * calls.
     */
    public static PresetGeometry create()
    {
        // The parts are one adjust value, 9 guides, 4 connection sites, one adjust handle, and one
        // path of 5 command bytes with 8 long values. Guide a and the handle both carry
        // 27273042316901L together with 0L and 100000L. The handle's last two values equal the
        // path's first pair, so changing one without the other makes them disagree. The handle's
        // first numeric slots hold Long.MAX_VALUE three times, exactly as given.
        return new PresetGeometry
            (
                new AdjustValueEx[] { new AdjustValueEx("adj", 50000L) }, 
                new ShapeGuide[]
                {
                    new ShapeGuide("a", (byte)11, 0L, 27273042316901L, 100000L, false),
                    new ShapeGuide("x2", (byte)0, -27273042329602L, -27273042329612L, 100000L, false),
                    new ShapeGuide("x1", (byte)0, -27273042329613L, 1L, 2L, false),
                    new ShapeGuide("x3", (byte)2, -27273042329613L, -27273042329610L, 2L, false),
                    new ShapeGuide("y2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
                    new ShapeGuide("y1", (byte)0, -27273042329616L, 1L, 2L, false),
                    new ShapeGuide("y3", (byte)2, -27273042329616L, -27273042329611L, 2L, false),
                    new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
                }, 
                new GeometryPath[]
                {
                    new GeometryPath(-27273042329606L, -27273042329607L, 0L),
                    new GeometryPath(-27273042329608L, -27273042329618L, -27273042329619L),
                    new GeometryPath(-27273042329614L, -27273042329617L, -27273042329619L),
                    new GeometryPath(-27273042329615L, -27273042329609L, -27273042329620L)
                }, 
                new PathDefinition[]
                {
                    new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 100000L, -27273042329608L, -27273042329616L)
                },
                new PathCommandList[] 
                {
                    new PathCommandList
                    (
                        new byte[]
                        {
                            1, 
                            2, 
                            2,
                            2,
                            0,
                        }, 
                        new long[] 
                        {
                            -27273042329608L, 
                            -27273042329616L, 
                            -27273042329613L, 
                            -27273042329609L, 
                            -27273042329610L, 
                            -27273042329609L, 
                            -27273042329608L, 
                            -27273042329611L
                        }, 
                        0L, 
                        0L, 
                        (byte)1, 
                        true, 
                        true
                    )
                }, 
                new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329615L, -27273042329618L)
            );
    }
}
