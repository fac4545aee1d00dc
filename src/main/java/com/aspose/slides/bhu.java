package com.aspose.slides;

class bhu
{

    /**
     * Builds a new description on every call, so callers never share an instance. It has no adjust
     * values, three named guides, four GeometryPath entries, a null slot, one path and two GeometryPoint values.
     */
    public static PresetGeometry do__2()
    {
        return new PresetGeometry(new AdjustValueEx[0], new ShapeGuide[] { new ShapeGuide("3cd4", (byte) 0x0, (long) -27273042329601L, (long) 0x3, (long) 0x4, true),
            new ShapeGuide("cd2", (byte) 0x0, (long) -27273042329601L, (long) 0x1, (long) 0x2, true),
            new ShapeGuide("cd4", (byte) 0x0, (long) -27273042329601L, (long) 0x1, (long) 0x4, true) },
            new GeometryPath[] { new GeometryPath(-27273042329606L, -27273042329609L, -27273042329612L),
                new GeometryPath(-27273042329608L, -27273042329607L, -27273042329613L),
                new GeometryPath(-27273042329606L, -27273042329611L, -27273042329614L),
                new GeometryPath(-27273042329610L, -27273042329607L, (long) 0x0) },
                null, new PathCommandList[] { new PathCommandList(new byte[] { 0x1, 0x2, 0x2, 0x2, 0x0 },
                    new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L,
                        -27273042329611L, -27273042329608L, -27273042329611L }, (long) 0x0, (long) 0x0, (byte) 0x1, true, true)}, new GeometryPoint(
                            -27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));

    }

}
