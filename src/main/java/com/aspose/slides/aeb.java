package com.aspose.slides;

/*package*/ class aeb
{
    public static PresetGeometry do__2()
    {
        // The one adjust value, adj1, defaults to 12500. The PathDefinition entry carries 0 and 50000, the
        // same upper value that guide a1 uses. 3cd4, cd2 and cd4 share a first operand, with
        // factor pairs 3/4, 1/2 and 1/4. The path's ten command bytes use sixteen coordinate
        // values.
        return new PresetGeometry(new AdjustValueEx[] { 
            new AdjustValueEx("adj1", 12500L)
        }, new ShapeGuide[] { 
            new ShapeGuide("a1", (byte)11, 0, 27273042316901L, 50000L, false), 
            new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), 
            new ShapeGuide("x4", (byte)1, -27273042329610L, 0, -27273042329613L, false), 
            new ShapeGuide("y4", (byte)1, -27273042329611L, 0, -27273042329613L, false), 
            new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), 
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true), 
            new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
        }, new GeometryPath[] { 
            new GeometryPath(-27273042329606L, -27273042329609L, -27273042329616L), 
            new GeometryPath(-27273042329608L, -27273042329607L, -27273042329617L), 
            new GeometryPath(-27273042329606L, -27273042329611L, -27273042329618L), 
            new GeometryPath(-27273042329610L, -27273042329607L, 0)
        }, new PathDefinition[] { 
            new PathDefinition(false, 27273042316901L, 0, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
        }, new PathCommandList[] { 
            new PathCommandList(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 2, 0 }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, 
                -27273042329611L, -27273042329608L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329615L, -27273042329614L, -27273042329615L, -27273042329614L, 
                -27273042329613L
            }, 0, 0, (byte)1, true, true)
        }, new GeometryPoint(-27273042329613L, -27273042329613L), new GeometryPoint(-27273042329614L, -27273042329615L));
    }
}
