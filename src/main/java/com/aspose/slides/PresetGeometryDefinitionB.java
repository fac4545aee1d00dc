/*
 * Builds a new PresetGeometry from literal tables on every call to createPresetDefinition, with no
 * input and no shared state. The arguments go in the same order as in PresetGeometryDefinitionA:
 * adjust values, guides, four GeometryPath entries, PathDefinition entries, one PathCommandList
 * and two GeometryPoint values. This one has three adjust values, all defaulting to 22500,
 * twenty-four guides and three PathDefinition entries. The trailing PathCommandList arguments 0L,
 * 0L, (byte)1, true, true are the same as in PresetGeometryDefinitionA.
 */
package com.aspose.slides;

/**
 * <p>Defines the geometry of a preset shape.</p>
 * <p>Contains the adjust values, guides, connection sites, adjust handles and
 * path used to build the shape geometry.</p>
 */
class PresetGeometryDefinitionB
{
    /**
     * <p>Creates the preset definition.</p>
     * <p>Initializes all adjustment values, guides, paths, and rendering
     * parameters required to construct the shape geometry.</p>
     *
     * @return the constructed preset definition
     */
    public static PresetGeometry createPresetDefinition()
    {
        // The guide pairs x2/x5, x3/x4, y2/y5 and y3/y4 each share a first operand and swap the 0
        // and the other operand between the second and third slots, while x6 and y6 use their own
        // first operand with 0 in the second slot. Only the last three guides, 3cd4, cd2 and cd4,
        // set the flag, with literal pairs 3/4, 1/2 and 1/4. The first two PathDefinition entries
        // put Long.MAX_VALUE in the last three of the six middle longs, and the third entry puts
        // it in the first three. The command bytes start with 1, run through 2s and end with 0,
        // and the long array has 48 entries.
        return new PresetGeometry
        (
            new AdjustValueEx[]
            {
                new AdjustValueEx("adj1", 22500L),
                new AdjustValueEx("adj2", 22500L),
                new AdjustValueEx("adj3", 22500L),
            },
            new ShapeGuide[]
            {
                new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, 50000L, false),
                new ShapeGuide("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false),
                new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false),
                new ShapeGuide("q1", (byte)1, 100000L, 0L, -27273042329613L, false),
                new ShapeGuide("maxAdj3", (byte)0, -27273042329615L, 1L, 2L, false),
                new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, -27273042329616L, false),
                new ShapeGuide("x1", (byte)0, -27273042329604L, -27273042329617L, 100000L, false),
                new ShapeGuide("dx2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false),
                new ShapeGuide("x2", (byte)1, -27273042329606L, 0L, -27273042329619L, false),
                new ShapeGuide("x5", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
                new ShapeGuide("dx3", (byte)0, -27273042329604L, -27273042329614L, 200000L, false),
                new ShapeGuide("x3", (byte)1, -27273042329606L, 0L, -27273042329622L, false),
                new ShapeGuide("x4", (byte)1, -27273042329606L, -27273042329622L, 0L, false),
                new ShapeGuide("x6", (byte)1, -27273042329610L, 0L, -27273042329618L, false),
                new ShapeGuide("y2", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
                new ShapeGuide("y5", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
                new ShapeGuide("y3", (byte)1, -27273042329607L, 0L, -27273042329622L, false),
                new ShapeGuide("y4", (byte)1, -27273042329607L, -27273042329622L, 0L, false),
                new ShapeGuide("y6", (byte)1, -27273042329611L, 0L, -27273042329618L, false),
                new ShapeGuide("il", (byte)0, -27273042329622L, -27273042329618L, -27273042329619L, false),
                new ShapeGuide("ir", (byte)1, -27273042329610L, 0L, -27273042329631L, false),
                new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
                new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
            },
            new GeometryPath[]
                {
                    new GeometryPath(-27273042329606L, -27273042329609L, -27273042329633L),
                    new GeometryPath(-27273042329608L, -27273042329607L, -27273042329634L),
                    new GeometryPath(-27273042329606L, -27273042329611L, -27273042329635L),
                    new GeometryPath(-27273042329610L, -27273042329607L, 0L),
                },
            new PathDefinition[]
                {
                    new PathDefinition(false,
                        27273042316901L,
                        0L,
                        -27273042329613L,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        -27273042329623L,
                        -27273042329618L),
                    new PathDefinition(false,
                        27273042316902L,
                        0L,
                        50000L,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        -27273042329620L,
                        -27273042329609L),
                    new PathDefinition(false,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        Long.MAX_VALUE,
                        27273042316903L,
                        0L,
                        -27273042329616L,
                        -27273042329610L,
                        -27273042329618L),
                },
            new PathCommandList[]
                {
                    new PathCommandList(
                        new byte[] {
                            1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0
                        },
                        new long[]
                            {
                                -27273042329608L,
                                -27273042329607L,
                                -27273042329618L,
                                -27273042329626L,
                                -27273042329618L,
                                -27273042329628L,
                                -27273042329623L,
                                -27273042329628L,
                                -27273042329623L,
                                -27273042329618L,
                                -27273042329620L,
                                -27273042329618L,
                                -27273042329606L,
                                -27273042329609L,
                                -27273042329621L,
                                -27273042329618L,
                                -27273042329624L,
                                -27273042329618L,
                                -27273042329624L,
                                -27273042329628L,
                                -27273042329625L,
                                -27273042329628L,
                                -27273042329625L,
                                -27273042329626L,
                                -27273042329610L,
                                -27273042329607L,
                                -27273042329625L,
                                -27273042329627L,
                                -27273042329625L,
                                -27273042329629L,
                                -27273042329624L,
                                -27273042329629L,
                                -27273042329624L,
                                -27273042329630L,
                                -27273042329621L,
                                -27273042329630L,
                                -27273042329606L,
                                -27273042329611L,
                                -27273042329620L,
                                -27273042329630L,
                                -27273042329623L,
                                -27273042329630L,
                                -27273042329623L,
                                -27273042329629L,
                                -27273042329618L,
                                -27273042329629L,
                                -27273042329618L,
                                -27273042329627L,
                            },
                        0L,
                        0L,
                        (byte)1,
                        true,
                        true),
                },
            new GeometryPoint(-27273042329631L, -27273042329628L),
            new GeometryPoint(-27273042329632L, -27273042329629L));
    }
}
