/*
 * Builds a fixed PresetGeometry from literal tables: an empty adjust-value array, thirteen shape
 * guides, four geometry paths, a null fourth argument, an empty path command list array and two
 * geometry points. Each call constructs new objects from the same constants. Its last three guides
 * and both points match those of ArrowDefaultTable's geometry, but it passes no path command list
 * at all.
 */
package com.aspose.slides;

/**
 * Holds no state; createDefault is its only member.
 */
class DefaultStyleTable
{

    /**
     * Arguments are positional and follow the PresetGeometry constructor's order. The two
     * GeometryPoint arguments share a type, so swapping them would compile but change the result.
     */
    public static PresetGeometry createDefault()
    {
        // Guides of kind byte 0 carry small literal pairs in their fourth and fifth values: (3,8),
        // (3,4), (1,8), (1,4), (1,4), (1,2) and (3,4). Guides of kind byte 1 put 0 in one of those
        // two positions and a negative constant in the other. Only the last three guides pass true
        // as the final flag. The last three paths share their first two values with
        // ArrowDefaultTable's paths but differ in the third.
        return new PresetGeometry(
            new AdjustValueEx[] { },
            new ShapeGuide[] {
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329604L),
                    (long)3,
                    (long)8,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329607L),
                    (long)0,
                    (-27273042329612L),
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329607L),
                    (-27273042329612L),
                    (long)0,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329606L),
                    (long)0,
                    (-27273042329612L),
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329606L),
                    (-27273042329612L),
                    (long)0,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329604L),
                    (long)3,
                    (long)4,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329617L),
                    (long)1,
                    (long)8,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 0,
                    (-27273042329617L),
                    (long)1,
                    (long)4,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329615L),
                    (-27273042329618L),
                    (long)0,
                    (boolean)false
                ),
                new ShapeGuide(
                    "", (byte) 1,
                    (-27273042329615L),
                    (-27273042329619L),
                    (long)0,
                    (boolean)false
                ),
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
                    (-27273042329622L)
                ),
                new GeometryPath(
                    (-27273042329608L),
                    (-27273042329607L),
                    (-27273042329623L)
                ),
                new GeometryPath(
                    (-27273042329606L),
                    (-27273042329609L),
                    (-27273042329624L)
                )
            },
            null,
            new PathCommandList[] { },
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
