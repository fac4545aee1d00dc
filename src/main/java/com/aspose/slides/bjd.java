/*
 * Builds a fresh preset shape geometry from constant tables: one adjust value named "adj", ten
 * named shape guides, four geometry paths, one path definition, one path command list and two
 * corner points. Each call allocates new objects, so callers can change the result without
 * touching another caller's copy.
 */
package com.aspose.slides;

class bjd
{

    /**
     * Takes no input and reads no state, so every call returns an equal but separate
     * PresetGeometry.
     */
    public static PresetGeometry do__2()
    {
        // The ten guides pass true as their last argument only for "3cd4", "cd2" and "cd4". The
        // command list pairs nine command bytes with 24 long values, and the constants are passed
        // through exactly as the constructors expect them.
        return new PresetGeometry(new AdjustValueEx[] { new AdjustValueEx("adj", 16667L) }, new ShapeGuide[] { new ShapeGuide("a", (byte)11, 0L, 27273042316901L, 50000L, false), new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new ShapeGuide("x2", (byte)1, -27273042329610L, 0L, -27273042329613L, false), new ShapeGuide("y2", (byte)1, -27273042329611L, 0L, -27273042329613L, false), new ShapeGuide("il", (byte)0, -27273042329613L, 29289L, 100000L, false), new ShapeGuide("ir", (byte)1, -27273042329610L, 0L, -27273042329616L, false), new ShapeGuide("ib", (byte)1, -27273042329611L, 0L, -27273042329616L, false), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true) }, new GeometryPath[] { new GeometryPath(-27273042329606L, -27273042329609L, -27273042329619L), new GeometryPath(-27273042329608L, -27273042329607L, -27273042329620L), new GeometryPath(-27273042329606L, -27273042329611L, -27273042329621L), new GeometryPath(-27273042329610L, -27273042329607L, 0L) }, new PathDefinition[] { new PathDefinition(false, 27273042316901L, 0L, 50000L, 0x7fffffffffffffffL, 0x7fffffffffffffffL, 0x7fffffffffffffffL, -27273042329613L, -27273042329609L) }, new PathCommandList[] { new PathCommandList(new byte[] { 1, 3, 2, 3, 2, 3, 2, 3, 0 }, new long[] { 
            -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, 
            -27273042329619L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, 0L, -27273042329621L, -27273042329613L, -27273042329611L, 
            -27273042329613L, -27273042329613L, -27273042329621L, -27273042329621L
        }, 0L, 0L, (byte)1, true, true) }, new GeometryPoint(-27273042329616L, -27273042329616L), new GeometryPoint(-27273042329617L, -27273042329618L));
    }
}
