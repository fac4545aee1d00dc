/*
 * Builds one fixed PresetGeometry from literal tables: an empty adjust-value array, three shape
 * guides, four geometry paths, a null fourth argument, a single path command list holding no
 * commands, and two geometry points. Each call constructs new objects from the same constants.
 */
package com.aspose.slides;

class ArrowDefaultTable
{

    /**
     * Arguments are positional and must follow the PresetGeometry constructor's parameter order.
     * The two GeometryPoint arguments have the same type, so swapping them would still compile but
     * would change the result.
     */
    public static PresetGeometry createArrow()
    {
        // The three guides differ only in their fourth and fifth values, which are (1,4), (1,2)
        // and (3,4). The command list passes empty byte and long arrays with both counts zero.
        return new PresetGeometry(
            new AdjustValueEx[] { },
            new ShapeGuide[] {
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329601L),
                    (long)1,
                    (long)4,
                    (boolean)true
                ),
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329601L),
                    (long)1,
                    (long)2,
                    (boolean)true
                ),
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329601L),
                    (long)3,
                    (long)4,
                    (boolean)true
                )
            },
            new GeometryPath[] {
                new GeometryPath(
                    (-27273042329610L),
                    (-27273042329607L),
                    (long)0
                ),
                new GeometryPath(
                    (-27273042329606L),
                    (-27273042329611L),
                    (-27273042329612L)
                ),
                new GeometryPath(
                    (-27273042329608L),
                    (-27273042329607L),
                    (-27273042329613L)
                ),
                new GeometryPath(
                    (-27273042329606L),
                    (-27273042329609L),
                    (-27273042329614L)
                )
            },
            null,
            new PathCommandList[] {
                new PathCommandList(
                    new byte[] { },
                    new long[] { },
                    (long)0,
                    (long)0,
                    (byte) 1,
                    (boolean)true,
                    (boolean)true
                )
            },
            new GeometryPoint(
                -27273042329608L,
                -27273042329609L
            ),
            new GeometryPoint(
                -27273042329610L,
                -27273042329611L
            )
        );
    }
}
