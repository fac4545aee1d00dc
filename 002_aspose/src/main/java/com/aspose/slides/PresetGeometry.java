package com.aspose.slides;

/**
 * A preset shape geometry: adjust values, guides, connection sites, adjust handles, paths and the
 * two corners of its text rectangle. create() builds one fixed shape definition as a new aeq built
 * from constants only.
 */
class PresetGeometry
{
    final AdjustValueEx[] adjustValues;
    final ShapeGuide[] guides;
    final GeometryPath[] connectionSites;
    final PathDefinition[] adjustHandles;
    final PathCommandList[] paths;
    final GeometryPoint textRectTopLeft;
    final GeometryPoint textRectBottomRight;

    PresetGeometry(AdjustValueEx[] adjustValues, ShapeGuide[] guides, GeometryPath[] connectionSites,
            PathDefinition[] adjustHandles, PathCommandList[] paths, GeometryPoint textRectTopLeft,
            GeometryPoint textRectBottomRight)
    {
        this.adjustValues = adjustValues;
        this.guides = guides;
        this.connectionSites = connectionSites;
        this.adjustHandles = adjustHandles;
        this.paths = paths;
        this.textRectTopLeft = textRectTopLeft;
        this.textRectBottomRight = textRectBottomRight;
    }

    public static aeq create()
    {
        return new aeq
            (
                new AdjustValueEx[] {new AdjustValueEx("vf", 105146L)}, 
                new aey[]
                {
                    new aey("shd2", (byte)0, -27273042329625L, 27273042316901L, 100000L, false),
                    new aey("dx1", (byte)7, -27273042329626L, 2160000L, 0L, false),
                    new aey("dx2", (byte)7, -27273042329626L, 4320000L, 0L, false),
                    new aey("x1", (byte)1, -27273042329606L, 0L, -27273042329613L, false),
                    new aey("x2", (byte)1, -27273042329606L, 0L, -27273042329614L, false),
                    new aey("x3", (byte)1, -27273042329606L, -27273042329614L, 0L, false),
                    new aey("x4", (byte)1, -27273042329606L, -27273042329613L, 0L, false),
                    new aey("dy1", (byte)13, -27273042329612L, 4320000L, 0L, false),
                    new aey("dy2", (byte)13, -27273042329612L, 2160000L, 0L, false),
                    new aey("y1", (byte)1, -27273042329607L, 0L, -27273042329619L, false),
                    new aey("y2", (byte)1, -27273042329607L, 0L, -27273042329620L, false),
                    new aey("y3", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
                    new aey("y4", (byte)1, -27273042329607L, -27273042329619L, 0L, false),
                    new aey("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
                    new aey("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
                    new aey("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
                    new aey("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
                    new aey("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
                }, 
                new aev[]
                {
                    new aev(-27273042329618L, -27273042329622L, 0L),
                    new aev(-27273042329610L, -27273042329607L, 0L),
                    new aev(-27273042329618L, -27273042329623L, 0L),
                    new aev(-27273042329617L, -27273042329624L, -27273042329627L),
                    new aev(-27273042329616L, -27273042329624L, -27273042329627L),
                    new aev(-27273042329615L, -27273042329623L, -27273042329628L),
                    new aev(-27273042329608L, -27273042329607L, -27273042329628L),
                    new aev(-27273042329615L, -27273042329622L, -27273042329628L),
                    new aev(-27273042329616L, -27273042329621L, -27273042329629L),
                    new aev(-27273042329617L, -27273042329621L, -27273042329629L)
                }, 
                null,
                new awg[]
                {
                    new awg
                    (
                        new byte[] 
                        {
                            1,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            2,
                            0
                        }, 
                        new long[] 
                        {
                            -27273042329608L,
                            -27273042329607L,
                            -27273042329615L,
                            -27273042329622L,
                            -27273042329616L,
                            -27273042329621L,
                            -27273042329617L,
                            -27273042329621L,
                            -27273042329618L,
                            -27273042329622L,
                            -27273042329610L,
                            -27273042329607L,
                            -27273042329618L,
                            -27273042329623L,
                            -27273042329617L,
                            -27273042329624L,
                            -27273042329616L,
                            -27273042329624L,
                            -27273042329615L,
                            -27273042329623L
                        }, 
                        0L, 
                        0L, 
                        (byte)1, 
                        true, 
                        true
                    )
                },
                new aes(-27273042329615L, -27273042329622L), new aes(-27273042329618L, -27273042329623L)
            );
    }
}
