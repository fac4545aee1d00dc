/*
 * Builds a preset geometry with no adjust values, seven named shape guides and six geometry paths.
 * It passes null rather than an array for path definitions and adds one path command list plus two
 * corner points. Every call allocates new objects.
 */
package com.aspose.slides;

class bjk
{

    public static PresetGeometry do__2()
    {
        // Unlike the other preset builders here, the path definition argument is null, so code
        // reading this geometry must allow for a missing definition list. The single command list
        // holds four command bytes and six values, and the guides "3cd4", "cd2", "cd4" and "wd12"
        // pass true as their last argument.
        return new PresetGeometry(new AdjustValueEx[0], new ShapeGuide[] { new ShapeGuide("it", (byte)0, -27273042329603L, 7L, 12L, false), new ShapeGuide("ir", (byte)0, -27273042329602L, 7L, 12L, false), new ShapeGuide("ib", (byte)0, -27273042329603L, 11L, 12L, false), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new ShapeGuide("wd12", (byte)0, -27273042329602L, 1L, 12L, true) }, new GeometryPath[] { new GeometryPath(-27273042329608L, -27273042329609L, -27273042329615L), new GeometryPath(-27273042329608L, -27273042329607L, -27273042329616L), new GeometryPath(-27273042329608L, -27273042329611L, -27273042329617L), new GeometryPath(-27273042329606L, -27273042329611L, -27273042329617L), new GeometryPath(-27273042329610L, -27273042329611L, -27273042329617L), new GeometryPath(-27273042329606L, -27273042329607L, 0L) }, null, new PathCommandList[] { new PathCommandList(new byte[] { 
            1, 2, 2, 0
        }, new long[] { 
            -27273042329608L, -27273042329611L, -27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L
        }, 0L, 0L, (byte)1, true, true) }, new GeometryPoint(-27273042329618L, -27273042329612L), new GeometryPoint(-27273042329613L, -27273042329614L));
    }
}
