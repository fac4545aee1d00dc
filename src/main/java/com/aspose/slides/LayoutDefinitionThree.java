/*
 * Returns a PresetGeometry built entirely from fixed arrays: no adjust values, seven guides, four
 * GeometryPath entries, a null fourth argument, a single command list and two GeometryPoints.
 */
package com.aspose.slides;

/**
 * Every value here is a literal, and each call builds a new PresetGeometry.
 */
class LayoutDefinitionThree
{
    // Builds the geometry: adjust values, guides, connection sites, paths and the text rectangle.
    public static PresetGeometry create()
    {
        // Of the seven guides, only ir and ib carry false as their final flag. ir shares its first
        // reference with wd4, and ib shares its first reference with hd4; each pair differs only
        // in 3/4 against 1/4. The single command list holds four points, one for each non-zero
        // entry of its byte array. Unlike the other layout definitions, the two final
        // GeometryPoints use references that do not appear in that command list.
        return new PresetGeometry(new AdjustValueEx[0],
        new ShapeGuide[]
        {
            new ShapeGuide("ir", ((byte) 0), (-27273042329602L), 3L, 4L, false),
            new ShapeGuide("ib", ((byte) 0), (-27273042329603L), 3L, 4L, false),
            new ShapeGuide("3cd4", ((byte) 0), (-27273042329601L), 3L, 4L, true),
            new ShapeGuide("cd2", ((byte) 0), (-27273042329601L), 1L, 2L, true),
            new ShapeGuide("cd4", ((byte) 0), (-27273042329601L), 1L, 4L, true),
            new ShapeGuide("wd4", ((byte) 0), (-27273042329602L), 1L, 4L, true),
            new ShapeGuide("hd4", ((byte) 0), (-27273042329603L), 1L, 4L, true)
        },
        new GeometryPath[]
        {
            new GeometryPath((-27273042329606L), (-27273042329609L), (-27273042329614L)),
            new GeometryPath((-27273042329608L), (-27273042329607L), (-27273042329615L)),
            new GeometryPath((-27273042329606L), (-27273042329611L), (-27273042329616L)),
            new GeometryPath((-27273042329610L), (-27273042329607L), 0L)
        }, null, new PathCommandList[]
        {
            new PathCommandList(new byte[]{1, 2, 2, 2, 0},new long[]{(-27273042329608L), (-27273042329607L), (-27273042329606L), (-27273042329609L), (-27273042329610L), (-27273042329607L), (-27273042329606L), (-27273042329611L)}, 0L, 0L, ((byte) 1), true, true)
        }
        , new GeometryPoint((-27273042329617L), (-27273042329618L)), new GeometryPoint((-27273042329612L), (-27273042329613L)));
    }
}
