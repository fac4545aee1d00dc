/*
 * Supplies one fixed shape definition through a single static factory, which assembles guides, one
 * path command list and two GeometryPoint values into a new PresetGeometry. Each guide is a named
 * ShapeGuide entry with a byte code, three operands and a boolean. The path's argument list reuses
 * many of the large negative long constants that the guides take as operands. No state is shared,
 * and every call allocates its own arrays and objects.
 */
package com.aspose.slides;

/**
 * Holds no fields of its own; its one member is the static factory below.
 */
class PresetGeometryTable
{
    /**
     * Each call constructs every array and object listed here anew instead of returning a cached
     * instance.
     */
    public static PresetGeometry createPresetGeometry()
    {
        // The arguments, in order, are an empty AdjustValueEx array, 34 ShapeGuide entries, two
        // null arguments, one PathCommandList, and two GeometryPoint values. Each ShapeGuide's
        // three operands mix small literals such as 1, 2, 4, 20 and 480000 with large negative
        // long constants. Its final flag is true only for the last three guides: wd2, hd4 and cd2.
        // The path holds eight command bytes and eighteen long arguments, the last of them a plain
        // -21600000. These are followed by 0, 0, byte 1 and two true flags.
        return new PresetGeometry(new AdjustValueEx[] { }, new ShapeGuide[] {
            new ShapeGuide("d", (byte)0, -27273042329604L, 1, 20, false),
            new ShapeGuide("rw2", (byte)1, -27273042329643L, 0, -27273042329612L, false),
            new ShapeGuide("rh2", (byte)1, -27273042329644L, 0, -27273042329612L, false),
            new ShapeGuide("t1", (byte)7, -27273042329643L, 480000, 0, false),
            new ShapeGuide("t2", (byte)13, -27273042329644L, 480000, 0, false),
            new ShapeGuide("da", (byte)5, -27273042329615L, -27273042329616L, 0, false),
            new ShapeGuide("2da", (byte)0, -27273042329617L, 2, 1, false),
            new ShapeGuide("stAng1", (byte)1, -27273042329645L, 0, -27273042329617L, false),
            new ShapeGuide("swAng1", (byte)1, -27273042329645L, -27273042329618L, 0, false),
            new ShapeGuide("swAng3", (byte)1, -27273042329645L, 0, -27273042329618L, false),
            new ShapeGuide("rw3", (byte)0, -27273042329643L, 1, 4, false),
            new ShapeGuide("rh3", (byte)0, -27273042329644L, 1, 4, false),
            new ShapeGuide("ct1", (byte)7, -27273042329644L, -27273042329619L, 0, false),
            new ShapeGuide("st1", (byte)13, -27273042329643L, -27273042329619L, 0, false),
            new ShapeGuide("m1", (byte)10, -27273042329624L, -27273042329625L, 0, false),
            new ShapeGuide("n1", (byte)0, -27273042329643L, -27273042329644L, -27273042329626L, false),
            new ShapeGuide("dx1", (byte)7, -27273042329627L, -27273042329619L, 0, false),
            new ShapeGuide("dy1", (byte)13, -27273042329627L, -27273042329619L, 0, false),
            new ShapeGuide("x1", (byte)1, -27273042329606L, -27273042329628L, 0, false),
            new ShapeGuide("y1", (byte)1, -27273042329644L, -27273042329629L, 0, false),
            new ShapeGuide("ct3", (byte)7, -27273042329623L, -27273042329617L, 0, false),
            new ShapeGuide("st3", (byte)13, -27273042329622L, -27273042329617L, 0, false),
            new ShapeGuide("m3", (byte)10, -27273042329632L, -27273042329633L, 0, false),
            new ShapeGuide("n3", (byte)0, -27273042329622L, -27273042329623L, -27273042329634L, false),
            new ShapeGuide("dx3", (byte)7, -27273042329635L, -27273042329617L, 0, false),
            new ShapeGuide("dy3", (byte)13, -27273042329635L, -27273042329617L, 0, false),
            new ShapeGuide("x3", (byte)1, -27273042329606L, -27273042329636L, 0, false),
            new ShapeGuide("vc3", (byte)1, -27273042329611L, 0, -27273042329623L, false),
            new ShapeGuide("y2", (byte)1, -27273042329639L, -27273042329637L, 0, false),
            new ShapeGuide("x2", (byte)1, -27273042329643L, 0, -27273042329613L, false),
            new ShapeGuide("cd", (byte)0, -27273042329645L, 2, 1, false),
            new ShapeGuide("wd2", (byte)0, -27273042329602L, 1, 2, true),
            new ShapeGuide("hd4", (byte)0, -27273042329603L, 1, 4, true),
            new ShapeGuide("cd2", (byte)0, -27273042329601L, 1, 2, true)
        }, null, null, new PathCommandList[]
        {
            new PathCommandList(
                new byte[]
                {
                    1,
                    3,
                    2,
                    3,
                    0,
                    1,
                    3,
                    0
                },
                new long[]
                {
                    -27273042329630L,
                    -27273042329631L,
                    -27273042329643L,
                    -27273042329644L,
                    -27273042329619L,
                    -27273042329620L,
                    -27273042329638L,
                    -27273042329640L,
                    -27273042329622L,
                    -27273042329623L,
                    -27273042329617L,
                    -27273042329621L,
                    -27273042329641L,
                    -27273042329644L,
                    -27273042329613L,
                    -27273042329614L,
                    -27273042329645L,
                    -21600000
                },
                0, 0, (byte)1, true, true
            )
        }, new GeometryPoint(-27273042329608L, -27273042329609L), new GeometryPoint(-27273042329610L, -27273042329611L));
    }
}
