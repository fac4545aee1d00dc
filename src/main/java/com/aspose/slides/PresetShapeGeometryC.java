/*
 * Builds a fixed preset geometry with no adjust values or guides and with null connection sites,
 * handles and rectangle, so every path point is a plain literal coordinate.
 */
package com.aspose.slides;

class PresetShapeGeometryC
{
    public static PresetGeometry create()
    {
        // Both paths pass 10, 10 after their points, the largest coordinate used. The first pairs
        // (5,0) with (5,10) and (0,5) with (10,5), which cross at (5,5). The second visits the
        // corners of the 0 to 10 square, then ends with a 0 command.
        PresetGeometry geo = new PresetGeometry(
            // Adjust values
            new AdjustValueEx[] { },
            // Guide list
            new ShapeGuide[] { },
            // Connection list
            null,
            // Adjust handles.
            null,
            // Path geometry
            new PathCommandList[]
            {
                new PathCommandList(
                    new byte[] { 1, 2, 1, 2 },
                    new long[]
                    {
                        (long)0x05, (long)0x00,
                        (long)0x05, (long)0x0a,
                        (long)0x00, (long)0x05,
                        (long)0x0a, (long)0x05,
                    },
                    (long)0x0a, (long)0x0a,
                    ( byte)0, true, false),
                new PathCommandList(
                    new byte[] { 1, 2, 2, 2, 0 },
                    new long[]
                    {
                        (long)0x00, (long)0x00,
                        (long)0x00, (long)0x0a,
                        (long)0x0a, (long)0x0a,
                        (long)0x0a, (long)0x00
                    },
                    (long)0x0a, (long)0x0a,
                    ( byte)1, false, true),
            },
            // Rectangle.
            null,
            null
            );

        return geo;
    }
}
