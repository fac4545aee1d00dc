/*
 * Returns a new PresetGeometry on each call, built from fixed data. It has no adjust values,
 * guides cd4 and 3cd4, two geometry paths and one path command list of two command bytes over four
 * of the path constants.
 */
package com.aspose.slides;

class aoo {
    public static PresetGeometry create() {
        // The two guides differ only in their fourth and fifth arguments, 1 and 4 against 3 and 4.
        return new PresetGeometry(new AdjustValueEx[0], new ShapeGuide[] {new ShapeGuide("cd4", (byte) (0), -27273042329601L, 1L, 4L, true), new ShapeGuide("3cd4", (byte) (0), -27273042329601L, 3L, 4L, true)
                }, new GeometryPath[] {new GeometryPath(-27273042329608L, -27273042329609L, -27273042329612L), new GeometryPath(-27273042329610L, -27273042329611L, -27273042329613L)
                }, null, new PathCommandList[] {new PathCommandList(new byte[] {(byte) (1), (byte) (2)}, new long[] {-27273042329608L, -27273042329609L, -27273042329610L, -27273042329611L}, 0L, 0L, (byte) (1), true, true)
                }, null, null);
    }
}
