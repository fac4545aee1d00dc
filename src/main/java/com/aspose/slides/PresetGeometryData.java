/*
 * Builds one preset shape geometry from fixed data: one adjust value, a list of named guides,
 * eight geometry paths, one path definition, one command list and two points, all passed to the
 * PresetGeometry constructor. Nothing is computed here; the meaning of these numbers lies in how
 * PresetGeometry and its parts read them.
 */
package com.aspose.slides;

/**
 * Holds no state; its only member is the static factory.
 */
class PresetGeometryData {
    /**
     * The arrays and objects built here are allocated anew on every call.
     */
    public static PresetGeometry createPresetGeometry() {
        // Each guide has a name, a byte code, three long operands and a flag. The operands mix
        // small literals such as 2, 100000 and 2700000 with large negative longs. The same large
        // values recur across guides, paths, command values and points: -27273042329630 is an
        // operand of tw and idx and appears three times in the command list's values. Only the
        // last five guides, wd2, hd2, cd4, cd2 and 3cd4, set the flag to true. The adjust value
        // adj starts at 100000. The path definition repeats the 0, 200000 and 27273042316901 that
        // guide a uses. The command list pairs seven command bytes, ending in 0, with twenty-two
        // long values.
        return new PresetGeometry(new AdjustValueEx[]{
                new AdjustValueEx("adj", 100000L)
            },
            new ShapeGuide[]{
                new ShapeGuide("a", (byte) 11, 0L, 27273042316901L, 200000L, false),
                new ShapeGuide("r2", (byte) 14, 2L, 0L, 0L, false),
                new ShapeGuide("tw", (byte) 0, -27273042329630L, -27273042329613L, 1L, false),
                new ShapeGuide("th", (byte) 0, -27273042329631L, -27273042329613L, 1L, false),
                new ShapeGuide("sw", (byte) 0, -27273042329614L, -27273042329612L, 100000L, false),
                new ShapeGuide("sh", (byte) 0, -27273042329615L, -27273042329612L, 100000L, false),
                new ShapeGuide("dx1", (byte) 7, -27273042329616L, 2700000L, 0L, false),
                new ShapeGuide("dy1", (byte) 13, -27273042329617L, 2700000L, 0L, false),
                new ShapeGuide("x1", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
                new ShapeGuide("y1", (byte) 1, -27273042329607L, 0L, -27273042329619L, false),
                new ShapeGuide("x2", (byte) 2, -27273042329606L, -27273042329620L, 2L, false),
                new ShapeGuide("y2", (byte) 2, -27273042329607L, -27273042329621L, 2L, false),
                new ShapeGuide("idx", (byte) 7, -27273042329630L, 2700000L, 0L, false),
                new ShapeGuide("idy", (byte) 13, -27273042329631L, 2700000L, 0L, false),
                new ShapeGuide("il", (byte) 1, -27273042329606L, 0L, -27273042329624L, false),
                new ShapeGuide("ir", (byte) 1, -27273042329606L, -27273042329624L, 0L, false),
                new ShapeGuide("it", (byte) 1, -27273042329607L, 0L, -27273042329625L, false),
                new ShapeGuide("ib", (byte) 1, -27273042329607L, -27273042329625L, 0L, false),
                new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
                new ShapeGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
                new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
            },
            new GeometryPath[]{
                    new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                    new GeometryPath(-27273042329627L, -27273042329629L, -27273042329632L),
                    new GeometryPath(-27273042329606L, -27273042329611L, -27273042329632L),
                    new GeometryPath(-27273042329626L, -27273042329629L, -27273042329632L),
                    new GeometryPath(-27273042329608L, -27273042329607L, -27273042329633L),
                    new GeometryPath(-27273042329626L, -27273042329628L, -27273042329634L),
                    new GeometryPath(-27273042329606L, -27273042329609L, -27273042329634L),
                    new GeometryPath(-27273042329620L, -27273042329621L, -27273042329634L)
            },
            new PathDefinition[]{
                    new PathDefinition(false, 27273042316901L, 0L, 200000L, Long.MAX_VALUE, Long.MAX_VALUE,
                                       Long.MAX_VALUE, -27273042329620L, -27273042329609L)
            },
            new PathCommandList[]{
                    new PathCommandList(
                        new byte[]{1, 3, 4, 4, 3, 3, 0},
                        new long[]{-27273042329608L, -27273042329607L,
                                   -27273042329630L, -27273042329631L,
                                   -27273042329633L, -27273042329632L,
                                   -27273042329622L, -27273042329609L,
                                   -27273042329620L, -27273042329621L,
                                   -27273042329610L, -27273042329623L,
                                   -27273042329610L, -27273042329607L,
                                   -27273042329630L, -27273042329631L,
                                   0L, -27273042329632L,
                                   -27273042329630L, -27273042329631L,
                                   -27273042329632L, -27273042329632L},
                        0L, 0L, (byte) 1, true, true)
            },
            new GeometryPoint(-27273042329626L, -27273042329628L),
            new GeometryPoint(-27273042329627L, -27273042329629L));
    }
}
