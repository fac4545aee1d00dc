/*
 * Converts a parsed XAML fixed page into a scene of PathShape, TextElement and CanvasGroup objects
 * on a Page. convertFixedPage walks the page's Path, Glyphs and Canvas elements and hands each one
 * to convertDrawable, convertGlyphs or convertCanvas. Those methods build geometry from path-data
 * strings (parsePathData) or from PathGeometry and PathFigure elements, and take brushes from five
 * brush converters; the gradient and visual converters can rasterise their result into a
 * TextureBrush. Three fields carry state between these calls: opacity holds the product of the
 * enclosing Opacity attributes and is restored in finally blocks, inSolidBrush tells parseColor to
 * fold that opacity into alpha, and resourceStack holds the open resource dictionaries. Keyed
 * elements are stored into the top dictionary as they are converted and found again through
 * StaticResource references, so a dictionary has to be loaded before the elements that refer to
 * it.
 */
package com.aspose.xaml;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Convert;
import com.aspose.graphics.Streams;
import com.aspose.graphics.fonts.FontFace;
import com.aspose.graphics.imaging.RasterGraphics;
import com.aspose.graphics.imaging.RasterImage;
import com.aspose.graphics.paint.Brush;
import com.aspose.graphics.paint.FontInfo;
import com.aspose.graphics.paint.GradientStop;
import com.aspose.graphics.paint.LinearGradient;
import com.aspose.graphics.paint.Pen;
import com.aspose.graphics.paint.RadialGradient;
import com.aspose.graphics.paint.RgbaColor;
import com.aspose.graphics.paint.SolidColorBrush;
import com.aspose.graphics.paint.TextureBrush;
import com.aspose.graphics.paint.TransformMatrix;
import com.aspose.graphics.paint.TransformableBrush;
import com.aspose.graphics.resources.ResourcePart;
import com.aspose.graphics.resources.ResourceStore;
import com.aspose.graphics.scene.BezierSegment;
import com.aspose.graphics.scene.CanvasGroup;
import com.aspose.graphics.scene.Container;
import com.aspose.graphics.scene.LineSegment;
import com.aspose.graphics.scene.Page;
import com.aspose.graphics.scene.PathFigure;
import com.aspose.graphics.scene.PathShape;
import com.aspose.graphics.scene.TextElement;
import com.aspose.graphics.scene.render.PathRecorder;
import com.aspose.graphics.scene.render.SceneRenderer;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArrayHelper;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.ImageGraphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.RegularExpressions.Match;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.System.Xml.XmlAttribute;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.StringSwitchMap;

/**
 * Each public converter below implements an interface method. convertFixedPage converts a whole
 * page, and the other converters call one another recursively for nested elements. Instance fields
 * carry state between these calls: the accumulated opacity, the solid-fill flag, the stack of open
 * resource dictionaries, the part store and the font table.
 */
public class XamlConverter implements IntEnumTypeA, EmfArcRecord
   , PresetShapeDefinitions, GeometryParser, BrushParser, ResourceScope
{
    ///  Represents whether Y should be flipped or not.
    ///  Default value - false.
    private boolean flipY = false;
    
    ///  render radial brush as image
    private boolean rasterizeRadial = true;
    
    ///  render linear brush as image
    private boolean rasterizeLinear = true;
    
    ///  Stack for storing resources
    private Stack resourceStack = new Stack();
    
    ///  Current accumulated opacity
    private float opacity = 1.0f;
    
    ///  Set while a solid fill colour is parsed
    private boolean inSolidBrush = false;
    
    /**
     * A deep clone of the current culture whose currency decimal separator the constructor sets to
     * '.'. Only isOneValue uses it, through HtmlWeb.parseNumber; parseFloat does not consult it.
     */
    private CultureInfo culture;
    
    /**
     Package parts: images, fonts and resource dictionaries
    */
    ResourceStore imageStore;
    
    /**
     * Passed, together with imageStore, to HtmlWeb.getFont for every FontUri attribute, so all
     * Glyphs elements converted by this instance share the same table.
     */
    private Hashtable fonts = new Hashtable();
    
    /**
     * Maps a name to its position in this list, and every switch in the class uses those positions
     * as case labels: for example "Fill" is 12, "x:Key" is 25 and "Path" is 114. Inserting or
     * removing an entry shifts every later position, so each affected case label in the class
     * would have to change with it. Several cases below point at entries in this list rather than
     * at names.
     */
    static final StringSwitchMap elementNames = new StringSwitchMap("", "", "", "", "", "", "", "", "", "",
            "PathGeometry", "Data", "Fill", "Stroke", "StrokeDashArray", "StrokeDashCap", "StrokeDashOffset",
            "StrokeEndLineCap", "StrokeStartLineCap", "StrokeLineJoin", "StrokeMiterLimit", "StrokeThickness",
            "RenderTransform", "Clip", "OpacityMask", "x:Key", "Path.RenderTransform", "Path.Clip", "Path.OpacityMask",
            "Path.Stroke", "Path.Fill", "Path.Data", "Figures", "FillRule", "Transform", "PathGeometry.Transform",
            "PathFigure", "IsClosed", "StartPoint", "IsFilled", "PolyLineSegment", "PolyBezierSegment", "ArcSegment",
            "PolyQuadraticBezierSegment", "Points", "IsStroked", "Point", "Size", "RotationAngle", "",
            "SweepDirection", "BidiLevel", "IsSideways", "FontRenderingEmSize", "FontUri", "UnicodeString", "OriginX",
            "OriginY", "StyleSimulations", "FixedPage.NavigateUri", "Indices", "ItalicSimulation", "BoldSimulation",
            "BoldItalicSimulation", "Glyphs.RenderTransform", "Glyphs.Clip", "Glyphs.OpacityMask", "Glyphs.Fill",
            "Flat", "Round", "Square", "Triangle", "Bevel", "Miter", "Matrix", "MatrixTransform", "Opacity",
            "ColorInterpolationMode", "SpreadMethod", "MappingMode", "EndPoint", "Reflect", "Repeat", "",
            "LinearGradientBrush.Transform", "LinearGradientBrush.GradientStops", "Center", "GradientOrigin", "RadiusX",
            "RadiusY", "RadialGradientBrush.Transform", "RadialGradientBrush.GradientStops", "TileMode", "",
            "Viewport", "ImageSource", "FlipX", "FlipY", "FlipXY", "None", "Tile", "ImageBrush.Transform", "Color",
            "ImageBrush", "LinearGradientBrush", "RadialGradientBrush", "SolidColorBrush", "VisualBrush",
            "GradientStop", "", "ViewportUnits", "Visual", "VisualBrush.Transform", "VisualBrush.Visual",
            "Path", "Glyphs", "Canvas", "Canvas.RenderTransform", "Canvas.Clip", "Canvas.OpacityMask", "Width",
            "Height", "ST_ContentBox", "ST_BleedBox", "Source", "PageContent", "DocumentReference");
    
    /**
     * Prepares the culture that isOneValue uses. All other state starts from the field
     * initialisers.
     */
    public XamlConverter()
    {
        // The current culture is deep-cloned, and the separator change on the next line is made on
        // that clone.
        culture = (CultureInfo)CultureInfo.getCurrentCulture().deepClone();
        culture.getNumberFormat().setCurrencyDecimalSeparator(".");
    }
    
    ///  Enables the flip of y-axis.
    public final void enableFlipY(boolean bValue)
    {
        // Only convertFixedPage reads this flag, so it has to be set before a page is converted.
        // It changes the page canvas transform, not the coordinates that are parsed.
        flipY = bValue;
    }
    
    /**
     * Parses a path-data string into figures on pathInfo. On each pass, the text at the start of
     * pathData is matched: group 1 holds the command, which is upper-cased and looked up in
     * elementNames, and group 2 holds the rest. A second match then reads that command's numbers
     * from the rest and writes the remaining text back into pathData. x and y carry the current
     * point from pass to pass, and currentKeyword remembers the last command letter for implicit
     * repeats and for merging lines. Any match that fails throws ArgumentException, so malformed
     * data never yields a partial shape silently.
     */
    @Override
    public final void parsePathData(String text, PathShape pathInfo)
    {
        // figure collects segments until a move command, a close command or the end of the input
        // hands it to pathInfo.
        PathFigure figure = new PathFigure();
        
        // The current point starts at the origin. A close command does not reset it, so drawing
        // after a close continues from the last end point, not from the figure's start.
        float x = 0;
        float y = 0;
        
        
        // Only tabs and newlines are turned into spaces; other whitespace, such as carriage
        // returns, reaches the patterns unchanged.
        String pathData = StringUtil.replace(StringUtil.replace(text, '\t', ' '), '\n', ' ');
        // ' ' means that no command is pending. This is the state at the start, after a close, and
        // after an implicit repeat has been queued by the default branch.
        int currentKeyword = ' ';
        
        // The loop ends only when a pass leaves pathData empty; the last open figure is added
        // after the loop.
        while (pathData.length() != 0)
        {
            Match match = Regex.match(pathData, "", 66);
            Match groups = match;
            if (!match.success)
            {
                throw new ArgumentException(StringUtil.format("The data attribute contains incorrect commands : {0}", new Object[]{pathData}));
            }
            switch (elementNames.of(StringUtil.toUpperInvariant(groups.getGroups().get(1).getValue())))
            {
                // Case 0 sets the fill mode: an integer value of 0 in group 1 gives fill mode 0,
                // and any other integer gives 1. Group 2 is the remaining text.
                case 0:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 'f';
                        pathInfo.setFillMode((Convert.toInt32(groups.getGroups().get(1).getValue()) == 0) ? 0 : 1);
                        pathData = groups.getGroups().get(2).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 1 moves the current point without drawing. A figure that already has
                // segments is handed to pathInfo and a fresh one is started. A figure without
                // segments is kept, so two moves in a row do not produce an empty figure.
                case 1:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 'm';
                        {
                            x = parseFloat(groups.getGroups().get(1).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(2).getValue());
                        }
                        pathData = groups.getGroups().get(3).getValue();
                        if (figure.getSegmentCount() != 0)
                        {
                            pathInfo.addFigure(figure);
                            figure = new PathFigure();
                        }
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 2 draws a line from the current point to the point in groups 1–2. When the
                // previous command was also this one (currentKeyword 'l'), appendSegment extends
                // the last LineSegment instead of adding a segment. So two line commands after a
                // move produce one segment with three points, not two segments.
                case 2:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        // The flag only means "continue the previous line segment". The parsed
                        // coordinates are used as they are written in both cases.
                        boolean useRelativeCoords = currentKeyword == 'l';
                        currentKeyword = 'l';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        {
                            x = parseFloat(groups.getGroups().get(1).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(2).getValue());
                        }
                        appendSegment(new PointF(prevX,prevY), new PointF(x, y), figure, useRelativeCoords);
                        pathData = groups.getGroups().get(3).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 3 draws a horizontal line: only x is replaced, and y stays. Like case 2, it
                // extends the previous LineSegment when the previous command was the same.
                // Example: at (5,5), an x of 20 adds a line to (20,5).
                case 3:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        boolean useRelativeCoords = currentKeyword == 'h';
                        currentKeyword = 'h';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        x = parseFloat(groups.getGroups().get(1).getValue());
                        appendSegment(new PointF(prevX,prevY), new PointF(x, y), figure, useRelativeCoords);
                        
                        pathData = groups.getGroups().get(2).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 4 is the vertical counterpart: only y changes. Example: from (20,5), a y of
                // 30 gives a line to (20,30), and a second vertical command right after adds its
                // point to that same segment.
                case 4:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        boolean useRelativeCoords = currentKeyword == 'v';
                        currentKeyword = 'v';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        y = parseFloat(groups.getGroups().get(1).getValue());
                        appendSegment(new PointF(prevX,prevY), new PointF(x, y), figure, useRelativeCoords);
                        
                        pathData = groups.getGroups().get(2).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 5 adds a cubic Bezier curve. Groups 1–2 and 3–4 are the two control points,
                // groups 5–6 are the end point, which becomes the new current point, and group 7
                // is the remaining text.
                case 5:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "", "",
                        "", "", "",
                        "", "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 'c';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        {
                            x = parseFloat(groups.getGroups().get(5).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(6).getValue());
                        }
                        
                        figure.addSegment(new BezierSegment(new PointF(prevX,prevY), new PointF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue())),
                            new PointF(parseFloat(groups.getGroups().get(3).getValue()), parseFloat(groups.getGroups().get(4).getValue())), new PointF(x, y)));
                        pathData = groups.getGroups().get(7).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 6 adds a quadratic curve through the three-point BezierSegment constructor.
                // Groups 1–2 are the control point, groups 3–4 the end point and group 5 the rest.
                case 6:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "",
                        "", "",
                        "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 'q';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        {
                            x = parseFloat(groups.getGroups().get(3).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(4).getValue());
                        }
                        
                        figure.addSegment(new BezierSegment(new PointF(prevX,prevY), new PointF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue())), new PointF(x, y)));
                        pathData = groups.getGroups().get(5).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 7 adds a cubic curve. Its first control point is derived, its second comes
                // from groups 1–2 and its end point from groups 3–4. When the last segment is not
                // a BezierSegment, or the figure is empty, the first control point is the current
                // point itself.
                case 7:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "",
                        "", "",
                        "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 't';
                        
                        float prevX = x;
                        float prevY = y;
                        float controlX = x;
                        float controlY = y;
                        
                        BezierSegment lastBezier = null;
                        
                        // The control point is the reflection of the previous segment's control point
                        if (figure.getSegmentCount() != 0 && (lastBezier = Operators.as(figure.getSegment(figure.getSegmentCount() - 1), BezierSegment.class)) != null)
                        {
                            // Example: at the current point (10,10), a previous second control
                            // point of (6,4) reflects to a new control point of (14,16).
                            controlX = prevX * 2 - lastBezier.getCurve().getControlPoint2().getX();
                            controlY = prevY * 2 - lastBezier.getCurve().getControlPoint2().getY();
                        }
                        
                        {
                            x = parseFloat(groups.getGroups().get(3).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(4).getValue());
                        }
                        
                        figure.addSegment(new BezierSegment(new PointF(prevX,prevY), new PointF(controlX,controlY), new PointF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue())), new PointF(x, y)));
                        pathData = groups.getGroups().get(5).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 8 adds an elliptical arc. Groups 1–2 are the radii, group 3 the rotation,
                // group 4 a flag, groups 6–7 the end point and group 8 the rest.
                // HtmlWeb.arcToBezier receives the figure so that it can append the curves that
                // make up the arc.
                case 8:
                    match = Regex.match((groups.getGroups().get(2).getValue()), StringUtil.concat(new String[]{"", "",
                        "",
                        "",
                        "",
                        "",
                        "", "",
                        "", ""}), 66);
                    groups = match;
                    if (match.success)
                    {
                        currentKeyword = 'a';
                        
                        float prevX = x;
                        float prevY = y;
                        
                        {
                            x = parseFloat(groups.getGroups().get(6).getValue());
                        }
                        {
                            y = parseFloat(groups.getGroups().get(7).getValue());
                        }
                        
                        PointF arcStart = new PointF(prevX,prevY);
                        PointF arcEnd = new PointF(x, y);
                        SizeF arcSize = new SizeF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue()));
                        float rotationAngle = parseFloat(groups.getGroups().get(3).getValue());
                        // isOneValue returns true only when the text parses to exactly 1, so a
                        // flag of 0, or of any other number, counts as false.
                        boolean arcFlag = isOneValue(groups.getGroups().get(4).getValue());
                        isOneValue(groups.getGroups().get(5).getValue());
                        HtmlWeb.arcToBezier(arcStart, arcEnd, arcSize, rotationAngle, arcFlag, figure);
                        
                        pathData = groups.getGroups().get(8).getValue();
                    }
                    else
                    {
                        throw new ArgumentException();
                    }
                    continue;
                    
                // Case 9 closes the current figure and hands it to pathInfo even when it has no
                // segments. It also clears currentKeyword, so a line command that follows starts a
                // new segment. Group 2 carries the remaining text.
                case 9:
                    
                    figure.setClosed(true);
                    pathInfo.addFigure(figure);
                    currentKeyword = ' ';
                    figure = new PathFigure();
                    pathData = groups.getGroups().get(2).getValue();
                    
                    continue;
                    
                default:
                    
                    // Numbers without a command repeat the previous command
                    if (currentKeyword != ' ')
                    {
                        // The stored letter is put in front of the text and currentKeyword is
                        // cleared. If the next pass again finds no command, it reaches the else
                        // branch and throws instead of looping forever. For a repeated line
                        // command, the cleared state also means the repeat starts a new
                        // LineSegment rather than extending the previous one.
                        pathData = StringUtil.format("{0} {1}", new Object[] {(char)currentKeyword, pathData});
                        currentKeyword = ' ';
                        continue;
                    }
                    else
                    {
                        throw new ArgumentException(StringUtil.format("The data attribute contains incorrect commands : {0}", new Object[]{pathData}));
                    }
                
            }
        }
        // The last open figure is added only if it has segments, so a trailing move on its own
        // leaves nothing behind.
        if (figure.getSegmentCount() != 0)
        {
            pathInfo.addFigure(figure);
        }
    }
    
    /**
     * Converts only the first PathGeometry child of geometry and then returns. Other children, and
     * any later PathGeometry, are ignored.
     */
    @Override
    public final void parseGeometryChildren(XmlNode geometry, PathShape pathInfo)
    {
        XmlNode child;
        for (XmlNode item : (Iterable<XmlNode>) geometry.getChildNodes())
        {
            child = item;
            switch (elementNames.of(child.getName()))
            {
                case 10: //PathGeometry
                    convertPathGeometry(child, pathInfo);
                    return;
                default:
                    break;
            }
        }
    }
    
    /**
     * Delegates to parseGeometryChildren, so the children of the node passed in are searched for a
     * PathGeometry. The clip handlers pass the first child of a Path.Clip, Glyphs.Clip or
     * Canvas.Clip element.
     */
    @Override
    public final void parseGeometryElement(XmlNode geometryElement, PathShape pathInfo)
    {
        parseGeometryChildren(geometryElement, pathInfo);
    }
    
    /**
     * Converts a Path element into a PathShape added to canvas. All attributes are read first and
     * the property child elements second, so when both are given for the same property, a child
     * such as Path.Fill replaces the attribute's value. The geometry starts empty and gets its
     * figures from Data or Path.Data. The transform, pen, fill and clip are then set on it, and it
     * is stored under its x:Key and added to canvas. The element's Opacity multiplies the opacity
     * field while the element is converted, and the finally block restores the field even when
     * conversion fails.
     */
    @Override
    public final void convertDrawable(XmlNode drawable, Container canvas)
    {
        // Stroke defaults used when the element leaves a property out: thickness 1, cap and join
        // code 0 (Flat and Miter in the parsers below), dash offset 0 and miter limit 10.
        float strokeThickness = 1.0f;
        int strokeDashCap = 0;
        int strokeEndLineCap = 0;
        int strokeStartLineCap = 0;
        float strokeDashOffset = 0.0f;
        float strokeMiterLimit = 10.0f;
        int strokeLineJoin = 0;
        float[] dashes = null;
        
        Brush strokeBrush = null;
        Brush fillBrush = null;
        
        PathShape path = null;
        PathShape geometry;
        TransformMatrix transform = null;
        
        geometry = new PathShape();
        
        XmlAttribute attr;
        String resourceName = "";
        // Saved so that the finally block can remove this element's Opacity factor before its
        // siblings are converted.
        float oldOpacity = opacity;
        try
        {
            if (drawable.getAttributes() != null)
            {
                // Opacity is read before the loop, so its factor is already in place when Fill is
                // parsed, whatever the attribute order. Example: inside a canvas at 0.5,
                // Opacity="0.5" gives 0.25 while this path is converted.
                if ((attr = drawable.getAttributes().getNamedItem("Opacity")) != null)
                {
                    opacity *= parseFloat(attr.getValue());
                }
                
                for (XmlAttribute item : (Iterable<XmlAttribute>) drawable.getAttributes())
                {
                    attr = item;
                    switch (elementNames.of(attr.getName()))
                    {
                        case 11: //Data
                            // A value such as "{StaticResource Shape1}" captures Shape1 in group 1
                            // and is resolved through lookupResource; any other value is parsed as
                            // path data.
                            Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            Match groups = match;
                            if (match.success)
                            {
                                // The looked-up shape is cloned, and the transform, pen, fill and
                                // clip below are set on the clone.
                                geometry = ((PathShape)lookupResource(groups.getGroups().get(1).getValue())).clone();
                            }
                            else
                            {
                                parsePathData(attr.getValue(), geometry);
                            }
                            break;
                        case 12: //Fill
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                // Operators.as gives null when the resource is not a Brush, and a
                                // null fillBrush leaves the shape without a fill.
                                fillBrush = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), Brush.class);
                            }
                            else
                            {
                                try
                                {
                                    // While inSolidBrush is set, parseColor multiplies the
                                    // colour's alpha by the accumulated opacity. The finally block
                                    // clears the flag even when the colour is malformed and
                                    // parseColor throws.
                                    inSolidBrush = true;
                                    fillBrush = new SolidColorBrush(parseColor(attr.getValue()));
                                }
                                finally
                                {
                                    inSolidBrush = false;
                                }
                            }
                            break;
                        case 13: //Stroke
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                strokeBrush = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), Brush.class);
                            }
                            else
                            {
                                // Stroke colours, unlike Fill colours, are parsed with
                                // inSolidBrush off, so the enclosing opacity does not reduce their
                                // alpha.
                                strokeBrush = new SolidColorBrush(parseColor(attr.getValue()));
                            }
                            break;
                        case 14: //StrokeDashArray
                            dashes = parseFloatList(attr.getValue());
                            break;
                        case 15: //StrokeDashCap
                            // Dash caps are mapped by parseSpreadMethod: Flat gives 0, Round 2 and
                            // Triangle 3, and any other name gives 0.
                            strokeDashCap = parseSpreadMethod(attr.getValue());
                            break;
                        case 16: //StrokeDashOffset
                            strokeDashOffset = parseFloat(attr.getValue());
                            break;
                        case 17: //StrokeEndLineCap
                            strokeEndLineCap = parseLineCap(attr.getValue());
                            break;
                        case 18: //StrokeStartLineCap
                            strokeStartLineCap = parseLineCap(attr.getValue());
                            break;
                        case 19: //StrokeLineJoin
                            // Line joins are mapped by parseFillMode: Miter gives 0, Bevel 1 and
                            // Round 2, and any other value gives 0.
                            strokeLineJoin = parseFillMode(attr.getValue());
                            break;
                        case 20: //StrokeMiterLimit
                            strokeMiterLimit = parseFloat(attr.getValue());
                            break;
                        case 21: //StrokeThickness
                            strokeThickness = parseFloat(attr.getValue());
                            break;
                        case 22: //RenderTransform
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                            }
                            else
                            {
                                // parseMatrix reads six values from the literal and throws
                                // ArgumentException when the text does not match.
                                transform = parseMatrix(attr.getValue());
                            }
                            break;
                        case 23: //Clip
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                path = ((PathShape)lookupResource(groups.getGroups().get(1).getValue())).clone();
                            }
                            else
                            {
                                // A literal clip is parsed by the same path-data parser as Data,
                                // into its own PathShape.
                                path = new PathShape();
                                parsePathData(attr.getValue(), path);
                            }
                            break;
                        
                        case 25: //x:Key
                            resourceName = attr.getValue();
                            break;
                    }
                }
            }
            
            // Property elements are handled after all attributes, so a property element overrides
            // what an attribute set for the same property.
            for (XmlNode item : (Iterable<XmlNode>) drawable.getChildNodes())
            {
                XmlNode element = item;
                switch (elementNames.of(element.getName()))
                {
                    case 26://Path.RenderTransform
                        transform = findMatrixTransform(element);
                        break;
                    case 27://Path.Clip
                        path = new PathShape();
                        // Only the first child of Path.Clip is passed on, and
                        // parseGeometryChildren then looks among that node's children for a
                        // PathGeometry.
                        parseGeometryElement(element.getFirstChild(), path);
                        break;
                    case 29://Path.Stroke
                        strokeBrush = convertAnyBrush(element);
                        break;
                    case 30://Path.Fill
                        try
                        {
                            // inSolidBrush is raised only when a SolidColorBrush child exists, so
                            // that convertSolidColorBrush's parseColor call folds in the opacity.
                            // Gradient, image and visual brushes apply opacity through their
                            // texture instead.
                            if (element.getChildElement("SolidColorBrush") != null)
                            {
                                inSolidBrush = true;
                            }
                            fillBrush = convertAnyBrush(element);
                        }
                        finally
                        {
                            inSolidBrush = false;
                        }
                        
                        break;
                    case 31://Path.Data
                        // Path.Data adds figures to the same geometry object, after any figures
                        // that came from a Data attribute.
                        parseGeometryChildren(element, geometry);
                        break;
                    
                }
            }
            
            // Each property is applied only when present: a Path without Stroke gets no pen, one
            // without Fill gets no fill, and one without a clip gets no clip.
            if (transform != null)
            {
                geometry.setTransform(transform);
            }
            if (strokeBrush != null)
            {
                // The pen is built only after every attribute and child has been read, so the cap,
                // join, dash and width settings apply regardless of their order in the markup.
                Pen pen = new Pen(strokeBrush);
                
                pen.setStartCap(strokeStartLineCap);
                pen.setEndCap(strokeEndLineCap);
                pen.setDashCap(strokeDashCap);
                pen.setDashOffset(strokeDashOffset);
                
                pen.setLineJoin(strokeLineJoin);
                pen.setMiterLimit(strokeMiterLimit);
                pen.setWidth(strokeThickness);
                
                if (dashes != null)
                {
                    pen.setDashPattern(dashes);
                }
                geometry.setPen(pen);
            }
            if (fillBrush != null)
            {
                geometry.setFill(fillBrush);
            }
            if (path != null)
            {
                geometry.setClip(path);
            }
            // The finished shape is stored under its x:Key in the innermost open dictionary, if
            // there is one, and is also added to canvas.
            storeResource(resourceName, geometry);
            canvas.add(geometry);
            
            
        }
        finally
        {
            opacity = oldOpacity;
        }
    }
    
    /**
     * Fills path from a PathGeometry element. The Figures text goes through parsePathData, then
     * each PathFigure child goes through convertGeometryGroup, and the figures are appended in
     * that order. The fill mode is reset to 0 first; FillRule, or a fill command inside Figures,
     * can change it later. A PathGeometry.Transform child overrides a Transform attribute. The
     * filled path is stored under its x:Key, which is how loadResourceDictionary registers
     * geometry resources.
     */
    @Override
    public final void convertPathGeometry(XmlNode geometry, PathShape path)
    {
        String resourceName = "";
        
        path.setFillMode(0);
        
        XmlAttribute attr;
        if (geometry.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) geometry.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                    case 32: //Figures
                        parsePathData(attr.getValue(), path);
                        break;
                    case 33: //FillRule
                        // The trimmed value is compared with one fixed literal: a match gives fill
                        // mode 1, and anything else gives 0.
                        path.setFillMode("".equals(StringUtil.trim(attr.getValue(), new char[]{})) ? 1 : 0);
                        break;
                    case 34: //Transform
                        Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        Match groups = match;
                        if (match.success)
                        {
                            path.setTransform(Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class));
                        }
                        else
                        {
                            path.setTransform(parseMatrix(attr.getValue()));
                        }
                        break;
                    
                }
            }
        }
        
        for (XmlNode item : (Iterable<XmlNode>) geometry.getChildNodes())
        {
            XmlNode child = item;
            
            TransformMatrix transform;
            switch (elementNames.of(child.getName()))
            {
                case 35: //PathGeometry.Transform
                    
                    // Only a MatrixTransform child is recognised. When there is none, the
                    // transform set earlier stays in place.
                    if ((transform = findMatrixTransform(child)) != null)
                    {
                        path.setTransform(transform);
                    }
                    break;
                case 36: //PathFigure
                    
                    convertGeometryGroup(child, path);
                    break;
            }
        }
        storeResource(resourceName, path);
    }
    
    /**
     * Builds one PathFigure from a PathFigure element and adds it to path, even when it has no
     * segments. StartPoint defaults to the empty point when the attribute is absent, and IsClosed
     * is applied before any segment is added. Segment elements are converted in document order,
     * and each one starts where the previous one ended.
     */
    @Override
    public final void convertGeometryGroup(XmlNode geometryGroup, PathShape path)
    {
        // startPoint doubles as the running current point, and each segment converter updates it
        // in place.
        PointF startPoint = PointF.EMPTY.clone();
        boolean isClosed = false;
        
        XmlAttribute attr;
        if (geometryGroup.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) geometryGroup.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 37: //IsClosed
                        isClosed = parseBoolean(attr.getValue());
                        break;
                    case 38: //StartPoint
                        parsePoint(attr.getValue()).copyTo(startPoint);
                        break;
                    case 39: //IsFilled
                        parseBoolean(attr.getValue());
                        break;
                }
            }
        }
        
        PathFigure figure = new PathFigure();
        figure.setClosed(isClosed);
        
        // Each segment continues from the end point of the previous one
        for (XmlNode item : (Iterable<XmlNode>) geometryGroup.getChildNodes())
        {
            XmlNode child = item;
            switch (elementNames.of(child.getName()))
            {
                case 40: //PolyLineSegment
                {
                    // A one-element array lets the segment converter report its last point.
                    // Copying that point back keeps startPoint current for the next segment
                    // element.
                    PointF[] currentPoint = {startPoint};
                    convertPolyLineSegment(child, figure, currentPoint);
                    currentPoint[0].copyTo(startPoint);
                    break;
                }
                case 41: //PolyBezierSegment
                {
                    PointF[] currentPoint = {startPoint};
                    convertPolyBezierSegment(child, figure, currentPoint);
                    currentPoint[0].copyTo(startPoint);
                    break;
                }
                case 42: //ArcSegment
                {
                    PointF[] currentPoint = {startPoint};
                    convertArc(child, figure, currentPoint);
                    currentPoint[0].copyTo(startPoint);
                    break;
                }
                case 43: //PolyQuadraticBezierSegment
                {
                    PointF[] currentPoint = {startPoint};
                    convertPolyQuadraticBezierSegment(child, figure, currentPoint);
                    currentPoint[0].copyTo(startPoint);
                    break;
                }
            }
        }
        path.addFigure(figure);
    }
    
    /**
     * Turns the Points list of a PolyBezierSegment into cubic BezierSegments, consuming one match
     * per curve: groups 1–2 and 3–4 are the control points, groups 5–6 the end point and group 7
     * the rest. Each curve starts at points[0], which then moves to the curve's end, so
     * consecutive curves join. Example: from (0,0), with groups 1–6 reading 1,1 2,2 3,3, the curve
     * ends at (3,3), which becomes the next start. Without attributes nothing is added.
     */
    @Override
    public final void convertPolyBezierSegment(XmlNode segment, PathFigure figure, PointF[] points)
    {
        if (segment.getAttributes() != null)
        {
            String pointsText = "";
            for (XmlAttribute attr : (Iterable<XmlAttribute>) segment.getAttributes())
            {
                switch (elementNames.of(attr.getName()))
                {
                    case 44: //Points
                        pointsText = attr.getValue();
                        break;
                    case 45: //IsStroked
                        Convert.toInt32(attr.getValue());
                        break;
                }
            }
            
            while (pointsText.length() != 0)
            {
                Match match = Regex.match(pointsText,
                    StringUtil.concat(new String[]{"", "",
                    "", "",
                    "", "",
                    "", "",
                    "", ""}), 66);
                if (!match.success)
                {
                    throw new ArgumentException(StringUtil.format(StringUtil.format("PolyBezierSegment contains incorrect symbols in points: {0}",
                        new Object[]{pointsText}), new Object[0]));
                }
                PointF endPoint = new PointF(parseFloat(match.getGroups().get(5).getValue()), parseFloat(match.getGroups().get(6).getValue()));
                PointF startPoint = points[0].clone();
                PointF firstControl = new PointF(parseFloat(match.getGroups().get(1).getValue()), parseFloat(match.getGroups().get(2).getValue()));
                PointF secondControl = new PointF(parseFloat(match.getGroups().get(3).getValue()), parseFloat(match.getGroups().get(4).getValue()));
                figure.addSegment(new BezierSegment(startPoint, firstControl, secondControl, endPoint.clone()));
                // Writing into points[0] is how the pen position is reported back to
                // convertGeometryGroup.
                endPoint.copyTo(points[0]);
                pointsText = match.getGroups().get(7).getValue();
            }
        }
    }
    
    /**
     * Uses the same loop as convertPolyBezierSegment, but with one control point per curve: groups
     * 1–2 are the control point, groups 3–4 the end point and group 5 the rest. Each curve uses
     * the three-point BezierSegment constructor and moves points[0] to its end. An element without
     * attributes adds nothing.
     */
    @Override
    public final void convertPolyQuadraticBezierSegment(XmlNode segment, PathFigure figure, PointF[] points)
    {
        if (segment.getAttributes() != null)
        {
            String pointsText = "";
            for (XmlAttribute attr : (Iterable<XmlAttribute>) segment.getAttributes())
            {
                switch (elementNames.of(attr.getName()))
                {
                    case 44: //Points
                        pointsText = attr.getValue();
                        break;
                    case 45: //IsStroked
                        Convert.toInt32(StringUtil.trim(attr.getValue(), new char[]{}));
                        break;
                }
            }
            
            while (pointsText.length() != 0)
            {
                Match match = Regex.match(pointsText,
                    StringUtil.concat(new String[]{"", "",
                    "", "",
                    "", "", ""}), 66);
                if (!match.success)
                {
                    throw new ArgumentException(StringUtil.format("PolyQuadraticBezierSegment contains incorrect symbols in points: {0}",
                        new Object[]{pointsText}));
                }
                PointF endPoint = new PointF(parseFloat(match.getGroups().get(3).getValue()), parseFloat(match.getGroups().get(4).getValue()));
                PointF startPoint = points[0].clone();
                PointF control = new PointF(parseFloat(match.getGroups().get(1).getValue()), parseFloat(match.getGroups().get(2).getValue()));
                figure.addSegment(new BezierSegment(startPoint, control, endPoint.clone()));
                endPoint.copyTo(points[0]);
                pointsText = match.getGroups().get(5).getValue();
            }
        }
    }
    
    /**
     * Collects every point of a PolyLineSegment into a single LineSegment: the first point creates
     * the segment from points[0], and later points are appended to it. Example: from (0,0), with
     * the points (1,0) and (1,1), the figure gets one segment through (0,0), (1,0) and (1,1), and
     * points[0] ends at (1,1). An empty Points value adds nothing and leaves points[0] unchanged.
     */
    @Override
    public final void convertPolyLineSegment(XmlNode segment, PathFigure figure, PointF[] points)
    {
        if (segment.getAttributes() != null)
        {
            String pointsText = "";
            for (XmlAttribute attr : (Iterable<XmlAttribute>) segment.getAttributes())
            {
                switch (elementNames.of(attr.getName()))
                {
                    case 44: //Points
                        pointsText = attr.getValue();
                        break;
                    case 45: //IsStroked
                        Convert.toInt32(attr.getValue());
                        break;
                }
            }
            
            LineSegment line = null;
            while (pointsText.length() != 0)
            {
                Match match = Regex.match(pointsText,
                    StringUtil.concat(new String[]{"", "",
                    "", ""}), 66);
                if (!match.success)
                {
                    throw new ArgumentException(StringUtil.format("PolyLineSegemnt contains incorrect symbols: {0}", new Object[]{pointsText}));
                }
                PointF point = new PointF(parseFloat(match.getGroups().get(1).getValue()), parseFloat(match.getGroups().get(2).getValue()));
                if (line == null)
                {
                    line = new LineSegment(points[0].clone(), point.clone());
                    figure.addSegment(line);
                }
                else
                {
                    line.getPoints().addItem(point.clone());
                }
                point.copyTo(points[0]);
                pointsText = match.getGroups().get(3).getValue();
            }
        }
    }
    
    /**
     * Adds an arc through HtmlWeb.arcToBezier from points[0] to Point, using the radii from Size,
     * RotationAngle and the flag set by case 49, and then moves points[0] to Point. Point and Size
     * keep their empty defaults when absent, and the rotation defaults to 0. Nothing is added when
     * the element has no attributes.
     */
    @Override
    public final void convertArc(XmlNode arc, PathFigure figure, PointF[] points)
    {
        PointF point = PointF.EMPTY.clone();
        SizeF size = SizeF.EMPTY.clone();
        boolean arcFlag = false;
        float rotationAngle = 0;
        if (arc.getAttributes() != null)
        {
            for (XmlAttribute attr : (Iterable<XmlAttribute>) arc.getAttributes())
            {
                switch (elementNames.of(attr.getName()))
                {
                    case 45: //IsStroked
                        parseBoolean(attr.getValue());
                        break;
                    case 46: //Point
                        parsePoint(attr.getValue()).copyTo(point);
                        break;
                    case 47: //Size
                        parseSize(attr.getValue()).copyTo(size);
                        break;
                    case 48: //RotationAngle
                        rotationAngle = parseFloat(attr.getValue());
                        break;
                    case 49:
                        arcFlag = parseBoolean(attr.getValue());
                        break;
                    case 50: //SweepDirection
                        if ("Counterclockwise".equals(attr.getValue()))
                        {
                        }
                        break;
                }
            }
            HtmlWeb.arcToBezier(points[0].clone(), point.clone(), size.clone(), rotationAngle, arcFlag, figure);
            point.copyTo(points[0]);
        }
    }
    
    
    /**
     * Adds a new two-point LineSegment. When bRelative is set, it instead appends end to the last
     * segment of figure, which must then be a LineSegment. start is not used in that case, because
     * the existing segment already ends at the current point.
     */
    private static void appendSegment(PointF start, PointF end, PathFigure figure, boolean bRelative)
    {
        if (!bRelative)
        {
            figure.addSegment(new LineSegment(start.clone(), end.clone()));
        }
        else
        {
            LineSegment line = Operators.as(figure.getSegment(figure.getSegmentCount() - 1), LineSegment.class);
            line.getPoints().addItem(end.clone());
            
        }
    }
    
    /**
     * Converts a Glyphs element into TextElement objects on canvas. Attributes and the Glyphs.*
     * property elements are read into locals, and a FontInfo is built from the em size, the style
     * code and the font. Without Indices, the whole UnicodeString is emitted as one element. With
     * Indices, one element per character is placed using the advances and offsets from Indices,
     * and any characters left over are emitted together. Opacity multiplies the opacity field
     * while the element is converted and is restored in finally.
     */
    @Override
    public final void convertGlyphs(XmlNode element, Container canvas)
    {
        TransformMatrix transform = null;
        PathShape clip = null;
        FontFace fontFamily = null;
        // The text colour. The same value is passed as both colour arguments of every TextElement.
        RgbaColor foreground = RgbaColor.EMPTY;
        String resourceName = "";
        
        float originX = 0;
        float originY = 0;
        // Style code passed to FontInfo: 1 for BoldSimulation, 2 for ItalicSimulation, 3 for
        // BoldItalicSimulation and 0 otherwise.
        int originMode = 0;
        float fontRenderingEmSize = 0;
        String indices = "";
        int bidiLevel = 0;
        boolean isSideways = false;
        String unicodeString = "";
        
        float oldOpacity = opacity;
        try
        {
            XmlAttribute attr;
            if (element.getAttributes() != null)
            {
                // Read before the loop, so a literal Fill colour parsed inside the loop already
                // includes this element's factor.
                if ((attr = element.getAttributes().getNamedItem("Opacity")) != null)
                {
                    opacity *= parseFloat(attr.getValue());
                }
                
                for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
                {
                    attr = item;
                    switch (elementNames.of(attr.getName()))
                    {
                        case 12: //Fill
                            Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            Match groups = match;
                            if (match.success)
                            {
                                SolidColorBrush solid = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), SolidColorBrush.class);
                                if (solid != null)
                                {
                                    // The alpha of a resource brush is scaled here by hand: for
                                    // example, alpha 200 at opacity 0.5 gives 100. A resource that
                                    // is not a SolidColorBrush leaves foreground unchanged.
                                    foreground = new RgbaColor((int)(solid.getColor().getA() * opacity), solid.getColor().getR(), solid.getColor().getG(), solid.getColor().getB());
                                }
                            }
                            else
                            {
                                try
                                {
                                    inSolidBrush = true;
                                    foreground = parseColor(attr.getValue());
                                }
                                finally
                                {
                                    inSolidBrush = false;
                                }
                            }
                            break;
                        case 22: //RenderTransform
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                            }
                            else
                            {
                                transform = parseMatrix(attr.getValue());
                            }
                            break;
                        case 23: //Clip
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                clip = ((PathShape)lookupResource(groups.getGroups().get(1).getValue())).clone();
                            }
                            else
                            {
                                clip = new PathShape();
                                parsePathData(attr.getValue(), clip);
                            }
                            break;
                        
                        case 25: //x:Key
                            resourceName = attr.getValue();
                            break;
                        case 51: //BidiLevel
                            // Only a level that parses to exactly 1 counts as right-to-left; 0, 2
                            // and any other value are treated as left-to-right.
                            bidiLevel = (parseFloat(attr.getValue()) == 1.0f) ? 1 : 0;
                            break;
                        case 52: //IsSideways
                            isSideways = parseBoolean(attr.getValue());
                            break;
                        case 53: //FontRenderingEmSize
                            fontRenderingEmSize = parseFloat(attr.getValue());
                            break;
                        case 54: //FontUri
                            // The font is resolved from the package parts in imageStore, with
                            // fonts passed along, so imageStore must be set before glyphs with a
                            // FontUri are converted.
                            fontFamily = HtmlWeb.getFont(attr.getValue(), fonts, imageStore);
                            break;
                        case 55: //UnicodeString
                            unicodeString = attr.getValue();
                            break;
                        case 56: //OriginX
                            originX = parseFloat(attr.getValue());
                            break;
                        case 57: //OriginY
                            originY = parseFloat(attr.getValue());
                            break;
                        case 58: //StyleSimulations
                            switch (elementNames.of(attr.getValue()))
                            {
                                case 61: //ItalicSimulation
                                    originMode = 2;
                                    break;
                                case 62: //BoldSimulation
                                    originMode = 1;
                                    break;
                                case 63: //BoldItalicSimulation
                                    originMode = 3;
                                    break;
                            }
                            
                            break;
                        case 60: //Indices
                            indices = attr.getValue();
                            break;
                        
                    }
                }
            }
            for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
            {
                XmlNode child = item;
                switch (elementNames.of(child.getName()))
                {
                    case 64: //Glyphs.RenderTransform
                        transform = findMatrixTransform(child);
                        break;
                    case 65: //Glyphs.Clip
                        clip = new PathShape();
                        parseGeometryElement(child.getFirstChild(), clip);
                        break;
                    case 67: //Glyphs.Fill
                        Brush fillBrush = convertAnyBrush(child);
                        if (fillBrush.getBrushType() == 0)
                        {
                            // Only a solid brush (type 0) can colour the text; for any other brush
                            // type, foreground keeps its previous value.
                            foreground = ((SolidColorBrush)fillBrush).getColor();
                        }
                        break;
                    
                }
            }
            
            // The em size is used by FontInfo, and again below to turn Indices values, which count
            // hundredths of an em, into page units.
            FontInfo fontInfo = new FontInfo(fontRenderingEmSize, originMode, fontFamily);
            
            if (indices.length() == 0)
            {
                // Right-to-left text is reversed character by character and then placed so that it
                // ends at OriginX. Example: OriginX 100 and a measured width of 40 put the run at
                // x 60.
                if (bidiLevel != 0)
                {
                    char[] chars = StringUtil.toCharArray(unicodeString);
                    ArrayHelper.reverse(ArrayHelper.boxArray(chars));
                    unicodeString = StringUtil.fromChars(chars);
                }
                SizeF size = fontInfo.measureString(unicodeString).clone();
                TextElement mainText = new TextElement(fontInfo, foreground, foreground,
                    new PointF((bidiLevel != 0) ? originX - size.getWidth() : originX, originY), unicodeString, size.clone(), 0);
                if (clip != null)
                {
                    mainText.setClip(clip);
                }
                if (transform != null)
                {
                    mainText.setTransform(transform);
                }
                canvas.add(mainText);
            }
            else
            {
                // Indices are consumed one entry per character. The loop stops when either the
                // entries or the characters run out, and the remaining characters are handled
                // after it.
                String currentIndices = indices;
                int currentPos = 0;
                
                while (currentIndices.length() != 0 && currentPos < unicodeString.length())
                {
                    Match match = Regex.match((currentIndices),
                        StringUtil.concat(new String[]{"", "",
                    "[ ]*([-+]?[0-9]*\\.?[0-9]*)?",
                        "", "[ ]*([-+]?[0-9]*\\.?[0-9]*)?", "",
                        "[ ]*([-+]?[0-9]*\\.?[0-9]*)?", ""}), 66);
                    Match groups = match;
                    if (match.success)
                    {
                        // Each character is measured and emitted on its own, so that it can be
                        // positioned individually.
                        String currentLetter = StringUtil.repeat(unicodeString.charAt(currentPos), 1);
                        
                        SizeF size = fontInfo.measureString(currentLetter).clone();
                        
                        // For right-to-left text, the first glyph is shifted left by its own width
                        // so that it ends at OriginX, mirroring the single-run case above.
                        if (bidiLevel != 0 && currentPos == 0)
                        {
                            originX -= size.getWidth();
                        }
                        
                        // Sideways glyphs advance the origin by their width before they are
                        // placed.
                        if (isSideways)
                        {
                            originX += size.getWidth();
                        }
                        TextElement mainText = new TextElement(fontInfo, foreground, foreground,
                            new PointF(originX, originY), currentLetter, size.clone(), 0);
                        
                        if (transform != null)
                        {
                            mainText.setTransform(transform);
                        }
                        canvas.add(mainText);
                        
                        // A multiplier of -1 makes advances and horizontal offsets run leftwards
                        // for right-to-left text.
                        int multiplier = 1;
                        
                        if (bidiLevel != 0)
                        {
                            multiplier = -1;
                        }
                        
                        //if there is an indice for horizontal step
                        float horizontalAdvance;
                        if (groups.getGroups().get(3).getValue().length() != 0)
                        {
                            horizontalAdvance = parseFloat(groups.getGroups().get(3).getValue());
                        }
                        else
                        {
                            // Without an explicit advance, the measured width is converted into
                            // the same hundredths-of-an-em scale. Example: a width of 6 at em size
                            // 12 gives 50, and 50 × 0.01 × 12 later moves the origin by exactly 6.
                            horizontalAdvance = size.getWidth() * 100 / fontRenderingEmSize;
                        }
                        
                        //if there is an horizontal offset indice
                        if (groups.getGroups().get(4).getValue().length() != 0)
                        {
                            // A horizontal offset moves only this glyph, not the origin. Example:
                            // 10 at em size 20 moves it by 2 along x, or by -2 along y when
                            // sideways, and the sign is flipped for right-to-left text.
                            float addHorizontalOffset = parseFloat(groups.getGroups().get(4).getValue());
                            mainText.setPosition((isSideways) ?
                                new PointF(mainText.getPosition().getX(), mainText.getPosition().getY() - addHorizontalOffset * 0.01f * fontRenderingEmSize * multiplier) :
                                    new PointF(mainText.getPosition().getX() + addHorizontalOffset * 0.01f * fontRenderingEmSize * multiplier, mainText.getPosition().getY()).clone()
                                );
                        }
                        
                        //if there is a vertical offset indice
                        if (groups.getGroups().get(5).getValue().length() != 0)
                        {
                            // A vertical offset lowers y by offset × 0.01 × em size, or raises x
                            // by the same amount when sideways. It does not use the right-to-left
                            // multiplier.
                            float addVerticalOffset = parseFloat(groups.getGroups().get(5).getValue());
                            mainText.setPosition((isSideways) ?
                                new PointF(mainText.getPosition().getX() + addVerticalOffset * 0.01f * fontRenderingEmSize, mainText.getPosition().getY()) :
                                    new PointF(mainText.getPosition().getX(), mainText.getPosition().getY() - addVerticalOffset * 0.01f * fontRenderingEmSize).clone()
                                );
                        }
                        
                        if (isSideways)
                        {
                            if (transform == null)
                            {
                                // A sideways glyph gets a transform that translates to the glyph's
                                // position and is then multiplied by the quarter-turn matrix
                                // (0,-1,1,0). The position is reset to (0,0) afterwards, because
                                // the translation now carries it.
                                TransformMatrix rotationTransform = new TransformMatrix(1, 0, 0, 1, mainText.getPosition().getX(), mainText.getPosition().getY());
                                rotationTransform.multiply(new TransformMatrix(0, -1, 1, 0, 0, 0));
                                mainText.setTransform(rotationTransform);
                            }
                            else
                            {
                                // With a RenderTransform, a clone of it is translated and rotated,
                                // so the glyph's own placement is added on top of the element's
                                // transform.
                                mainText.setTransform(transform.clone());
                                mainText.getTransform().translate(mainText.getPosition().getX(), mainText.getPosition().getY());
                                mainText.getTransform().multiply(new TransformMatrix(0, -1, 1, 0, 0, 0));
                            }
                            
                            mainText.setPosition(new PointF(0, 0));
                        }
                        else
                        {
                            mainText.setTransform(transform);
                        }
                        
                        // The origin advances by advance × 0.01 × em size, for example 50 × 0.01 ×
                        // 12 = 6, and the amount is negated for right-to-left text.
                        originX += (horizontalAdvance) * 0.01f * fontRenderingEmSize * multiplier;
                        
                        currentPos += 1;
                        
                        // Group 6 holds the entries that have not been consumed yet.
                        currentIndices = groups.getGroups().get(6).getValue();
                    }
                }
                
                //If there are still unused symbols, they're placed simply next to each other
                if (currentPos < unicodeString.length())
                {
                    
                    // Characters left without an Indices entry are emitted as one run starting at
                    // the current origin. They get the same sideways handling but no offsets.
                    String currentLetter = StringUtil.substring(unicodeString, currentPos);
                    
                    SizeF size = fontInfo.measureString(currentLetter).clone();
                    
                    TextElement mainText = new TextElement(fontInfo, foreground, foreground, new PointF(originX, originY), currentLetter, size.clone(), 0);
                    
                    if (isSideways)
                    {
                        if (transform == null)
                        {
                            TransformMatrix rotationTransform = new TransformMatrix(1, 0, 0, 1, mainText.getPosition().getX(), mainText.getPosition().getY());
                            rotationTransform.multiply(new TransformMatrix(0, -1, 1, 0, 0, 0));
                            mainText.setTransform(rotationTransform);
                        }
                        else
                        {
                            mainText.setTransform(transform.clone());
                            mainText.getTransform().translate(mainText.getPosition().getX(), mainText.getPosition().getY());
                            mainText.getTransform().multiply(new TransformMatrix(0, -1, 1, 0, 0, 0));
                        }
                        
                        mainText.setPosition(new PointF(0, 0));
                    }
                    else
                    {
                        mainText.setTransform(transform);
                    }
                    canvas.add(mainText);
                }
                
            }
            
            
            // The container passed in, not one of the glyph elements, is what gets stored under
            // x:Key.
            storeResource(resourceName, canvas);
            
        }
        
        finally
        {
            opacity = oldOpacity;
        }
    }
    
    /**
     * Maps a trimmed cap name to a code: Flat gives 0, Square 1, Round 2 and Triangle 3. Unknown
     * names give 0, the same as Flat.
     */
    @Override
    public final int parseLineCap(String lineCap)
    {
        switch (elementNames.of(StringUtil.trim(lineCap, new char[]{})))
        {
            case 69:
                return 2;
            case 68:
                return 0;
            case 70:
                return 1;
            case 71:
                return 3;
        }
        
        return 0;
    }
    
    /**
     * Maps a join name to a code: Miter gives 0, Bevel 1 and Round 2, and anything else gives 0.
     * Unlike parseLineCap, it passes the value on without trimming it.
     */
    @Override
    public final int parseFillMode(String fillMode)
    {
        switch (elementNames.of(fillMode))
        {
            case 73:
                return 0;
            case 69:
                return 2;
            case 72:
                return 1;
        }
        return 0;
        
    }
    
    /**
     * Splits on single spaces and parses each piece with parseFloat, so "2 1" gives {2, 1}. The
     * result has one entry per piece, and any piece that parseFloat rejects makes the whole call
     * throw.
     */
    @Override
    public final float[] parseFloatList(String stringWithFloat)
    {
        String[] arrayOfFloats = StringUtil.split(stringWithFloat, ' ');
        
        float[] returnValue = new float[arrayOfFloats.length];
        
        
        for (int i = 0; i < arrayOfFloats.length; i++)
        {
            returnValue[i] = parseFloat(arrayOfFloats[i]);
        }
        
        return returnValue;
        
    }
    
    /**
     * True only while a solid fill colour is being parsed and the accumulated opacity is below 1;
     * parseColor then scales the alpha.
     */
    private boolean isTransparentBrush()
    {
        if (inSolidBrush && (opacity < 1.0f))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Accepts one or more '#' followed by exactly 6 or 8 characters, which Convert.parseInt32
     * turns into a number. Any other length, or a value without '#', throws ArgumentException. The
     * result depends on the shared state: the alpha is scaled only while isTransparentBrush holds.
     */
    @Override
    public final RgbaColor parseColor(String color)
    {
        
        Match match = Regex.match((color), "(?:#)+(.*)?$", 66);
        Match groups = match;
        if (match.success)
        {
            // Six characters carry only red, green and blue, so the alpha of the parsed value is
            // not used. When isTransparentBrush holds, the alpha becomes 255 × opacity: for
            // example, opacity 0.25 gives (int) 63.75 = 63. Masking keeps each channel between 0
            // and 255.
            if (groups.getGroups().get(1).getValue().length() == 6)
            {
                Color c = Color.fromArgb(Convert.parseInt32((groups.getGroups().get(1).getValue()), 515)).clone();
                
                if (isTransparentBrush())
                {
                    return new RgbaColor((int)(255.0f * opacity), c.getR() & 0xFF, c.getG() & 0xFF, c.getB() & 0xFF);
                }
                return new RgbaColor(c.getR() & 0xFF, c.getG() & 0xFF, c.getB() & 0xFF);
            }
            else if (groups.getGroups().get(1).getValue().length() == 8)
            {
                // Eight characters include alpha. When isTransparentBrush holds, that alpha is
                // scaled: for example, alpha 200 at opacity 0.5 gives 100.
                Color c = Color.fromArgb(Convert.parseInt32((groups.getGroups().get(1).getValue()), 515)).clone();
                
                if (isTransparentBrush())
                {
                    return new RgbaColor((int)((c.getA() & 0xFF) * opacity), c.getR() & 0xFF, c.getG() & 0xFF, c.getB() & 0xFF);
                }
                else
                {
                    return new RgbaColor(c.getA() & 0xFF, c.getR() & 0xFF, c.getG() & 0xFF, c.getB() & 0xFF);
                }
            }
        }
        
        throw new ArgumentException((StringUtil.format("The color contains incorrect symbols: {0}", new Object[]{color})));
        
    }
    
    /**
     * Float.parseFloat does not depend on the locale: '.' is always the decimal separator, culture
     * is not consulted, and null text throws NullPointerException while malformed text throws
     * NumberFormatException.
     */
    @Override
    public final float parseFloat(String stringValue)
    {
        return Float.parseFloat(stringValue);
    }

    /**
     * True only when HtmlWeb.parseNumber, using the prepared culture, yields exactly 1, so "1"
     * gives true and "0" or "2" give false.
     */
    @Override
    public final boolean isOneValue(String value)
    {
        
        if (HtmlWeb.parseNumber(value, 511, culture) == 1)
        {
            return true;
        }
        return false;
    }
    
    /**
     * Only the trimmed, lower-case text "true" gives true; "True", "1" and every other value give
     * false.
     */
    @Override
    public final boolean parseBoolean(String boolExp)
    {
        if ("true".equals(StringUtil.trim(boolExp, new char[]{})))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Reads the Matrix attribute of a MatrixTransform element into a TransformMatrix and stores
     * the result under its x:Key. Returns null when there is no Matrix attribute.
     */
    private TransformMatrix convertMatrixElement(XmlNode matrixElement)
    {
        String resourceName = "";
        XmlAttribute attr;
        
        TransformMatrix matrix = null;
        
        if (matrixElement.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) matrixElement.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                    case 74: //Matrix
                        matrix = parseMatrix(attr.getValue());
                        break;
                    
                }
            }
        }
        
        storeResource(resourceName, matrix);
        
        return matrix;
    }
    
    /**
     * Returns the converted first MatrixTransform child, or null when there is none. Callers
     * assign the result directly, so a property element without a MatrixTransform also clears a
     * transform set by an attribute.
     */
    @Override
    public final TransformMatrix findMatrixTransform(XmlNode element)
    {
        for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
        {
            XmlNode child = item;
            switch (elementNames.of(child.getName()))
            {
                case 75: //MatrixTransform
                    return convertMatrixElement(child);
            }
        }
        return null;
    }
    
    /**
     * Groups 1–6 of the match become the six TransformMatrix constructor arguments, in order. A
     * string that does not match throws ArgumentException.
     */
    @Override
    public final TransformMatrix parseMatrix(String matrixString)
    {
        Match match = Regex.match((matrixString),
            StringUtil.concat(new String[]{"", "",
        "", "",
            "", "",
            "", "",
            "", "",
            ""}), 66);
        Match groups = match;
        if (match.success)
        {
            return new TransformMatrix(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue()),
                parseFloat(groups.getGroups().get(3).getValue()), parseFloat(groups.getGroups().get(4).getValue()), parseFloat(groups.getGroups().get(5).getValue()), parseFloat(groups.getGroups().get(6).getValue()));
            
        }
        else
        {
            throw new ArgumentException((StringUtil.format("The matrix contains incorrect symbols: {0}", new Object[]{matrixString})));
        }
    }
    
    /**
     * Groups 1 and 2 become x and y. A string that does not match throws ArgumentException.
     */
    @Override
    public final PointF parsePoint(String pointFormatString)
    {
        Match match = Regex.match((pointFormatString),
            StringUtil.concat(new String[]{"", "",
        ""}), 66);
        Match groups = match;
        if (match.success)
        {
            return new PointF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue()));
        }
        else
        {
            throw new ArgumentException((StringUtil.format("The point contains incorrect symbols: {0}", new Object[]{pointFormatString})));
        }
        
    }
    
    /**
     * Groups 1 and 2 become the width and the height. A string that does not match throws
     * ArgumentException.
     */
    @Override
    public final SizeF parseSize(String sizeFormatString)
    {
        Match match = Regex.match((sizeFormatString),
            StringUtil.concat(new String[]{"", "",
        ""}), 66);
        Match groups = match;
        if (match.success)
        {
            return new SizeF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue()));
        }
        else
        {
            throw new ArgumentException((StringUtil.format("The size contains incorrect symbols: {0}", new Object[]{sizeFormatString})));
        }
    }
    
    /**
     * Groups 1–4 become x, y, width and height, so the last two values are a size, not a right and
     * bottom edge. A string that does not match throws ArgumentException.
     */
    @Override
    public final RectangleF parseRect(String rectFormatString)
    {
        Match match = Regex.match((rectFormatString),
            StringUtil.concat(new String[]{"", "",
        "", "",
            "", "",
            ""}), 66);
        Match groups = match;
        if (match.success)
        {
            return new RectangleF(parseFloat(groups.getGroups().get(1).getValue()), parseFloat(groups.getGroups().get(2).getValue()),
                parseFloat(groups.getGroups().get(3).getValue()), parseFloat(groups.getGroups().get(4).getValue()));
        }
        else
        {
            throw new ArgumentException((StringUtil.format("The rect contains incorrect symbols: {0}", new Object[]{rectFormatString})));
        }
    }
    
    /**
     * Uses the same codes as parseLineCap: Flat gives 0, Round 2 and Triangle 3. Everything else,
     * Square included, gives 0. convertDrawable uses it for StrokeDashCap.
     */
    @Override
    public final int parseSpreadMethod(String spreadMethodFromString)
    {
        switch (elementNames.of(StringUtil.trim(spreadMethodFromString, new char[]{})))
        {
            case 68:
                //Flat
                return 0;
            case 69:
                //Round
                return 2;
            case 71:
                //Triangle
                return 3;
        }

        return 0;
    }
    
    /**
     * Rasterises a linear gradient. The brush rectangle is resized to the gradient's length, the
     * native gradient brush is painted into a bitmap without its transform, and the encoded bitmap
     * becomes a TextureBrush that carries the gradient's transform, wrap mode and the given
     * opacity. The native objects are disposed in nested finally blocks, in the reverse of the
     * order they were created.
     */
    private static TextureBrush renderLinearBrush(LinearGradient brush, boolean useScrgb, float opacity, PointF startPoint, PointF endPoint)
    {
        
        // dx and dy span the gradient vector from the start point to the end point.
        float dy = endPoint.getY() - startPoint.getY();
        float dx = endPoint.getX() - startPoint.getX();
        
        // The width becomes the vector length rounded up, and the height becomes the rectangle
        // height, or its width when the height is 0. Example: start (0,0) and end (30,40) give a
        // width of ceil(50) = 50 and a height of 40, while (0,0) to (100,0) gives 100 × 100.
        brush.setRectangle(new RectangleF((float)Math.floor(brush.getRectangle().getX()), (float)Math.floor(brush.getRectangle().getY()), (float)Math.ceil(Math.sqrt(dy * dy + dx * dx)),
            (float)Math.ceil((brush.getRectangle().getHeight() == 0) ? brush.getRectangle().getWidth() : brush.getRectangle().getHeight())));
        
        
        RasterImage image = new RasterImage((int)brush.getRectangle().getWidth(), (int)brush.getRectangle().getHeight());
        try
        {
            RasterGraphics igr = new RasterGraphics(image);
            try
            {
                LinearGradientBrush cb = (LinearGradientBrush)HtmlWeb.toNativeBrush(brush);
                try
                {
                    
                    MemoryStream ms = new MemoryStream();
                    try
                    {
                        
                        // Rotates the native brush to the vector's angle in degrees, about 53.13
                        // for the example above. For a vertical vector dx is 0, so dy/dx is plus
                        // or minus Infinity in float arithmetic and the angle is plus or minus 90.
                        cb.rotateTransform((float)(Math.atan(dy / dx) * 180 / Math.PI));
                        
                        cb.setGammaCorrection(useScrgb);
                        
                        // The native transform, rotation included, is read back and put on the
                        // texture later, while the native brush itself is reset to identity before
                        // painting.
                        TransformMatrix m = HtmlWeb.fromNativeMatrix(cb.getTransform());
                        
                        cb.setTransform(new Matrix());
                        // The whole bitmap is filled with the unrotated gradient; the rotation
                        // reaches the output through the texture transform m.
                        igr.getGraphics().fillRectangle(cb, 0, 0, image.getWidth(), image.getHeight());
                        
                        // The bitmap is encoded into ms, and the resulting bytes become the
                        // texture's image.
                        image.save(ms, 5);
                        byte[] buffer = ms.toArray();
                        
                        TextureBrush texture = new TextureBrush(buffer);
                        texture.setWrapMode(brush.getWrapMode());
                        texture.setTransform(m);
                        texture.setOpacity(opacity);
                        return texture;
                    }
                    finally
                    {
                        ms.dispose();
                    }
                    
                }
                finally
                {
                    if (cb != null)
                    {
                        cb.dispose();
                    }
                    
                }
            }
            finally
            {
                igr.dispose();
            }
            
        }
        finally
        {
            image.dispose();
        }
    }
    
    /**
     * Builds a linear gradient from attributes and property elements. It is then either rasterised
     * through renderLinearBrush, when rasterizeLinear is set (the initial value), or returned as
     * it is, and the result is stored under its x:Key. oldOpacity starts at the accumulated
     * opacity and is multiplied by the brush's own Opacity, so a brush at 0.5 inside a canvas at
     * 0.5 gets a texture opacity of 0.25. The opacity field itself is not changed.
     */
    @Override
    public final Brush convertLinearGradientBrush(XmlNode gradient)
    {
        PointF endPoint = PointF.EMPTY.clone();
        PointF startPoint = PointF.EMPTY.clone();
        GradientStop[] gradientStops = null;
        int spreadMethod = 0;
        boolean useScRgb = false;
        TransformMatrix transform = null;
        String resourceName = "";
        float oldOpacity = opacity;
        
        XmlAttribute attr;
        if (gradient.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) gradient.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 77: //ColorInterpolationMode
                        if ("ScRgbLinearInterpolation".equals(StringUtil.trim(attr.getValue(), new char[]{})))
                        {
                            // Turns on gamma correction on the native brush when the gradient is
                            // rasterised.
                            useScRgb = true;
                        }
                        break;
                    case 78: //SpreadMethod
                        switch (elementNames.of(StringUtil.trim(attr.getValue(), new char[]{})))
                        {
                            // SpreadMethod codes: Reflect gives 1, while Repeat, the entry at case
                            // 83 and a missing attribute all give 0, so only Reflect changes the
                            // wrap mode.
                            case 82:
                                //Repeat
                                spreadMethod = 0;
                                break;
                            case 81:
                                //Reflect
                                spreadMethod = 1;
                                break;
                            case 83:
                                spreadMethod = 0;
                                break;
                        }
                        break;
                    case 38: //StartPoint
                        parsePoint(attr.getValue()).copyTo(startPoint);
                        break;
                    
                    case 34: //Transform
                        Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        Match groups = match;
                        if (match.success)
                        {
                            transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                        }
                        else
                        {
                            transform = parseMatrix(attr.getValue());
                        }
                        break;
                    
                    case 80: //EndPoint
                        parsePoint(attr.getValue()).copyTo(endPoint);
                        break;
                    case 76: //Opacity
                        oldOpacity *= parseFloat(attr.getValue());
                        break;
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                }
            }
        }
        
        for (XmlNode item : (Iterable<XmlNode>) gradient.getChildNodes())
        {
            XmlNode child = item;
            switch (elementNames.of(child.getName()))
            {
                case 85: //LinearGradientBrush.GradientStops
                    gradientStops = convertGradientStops(child);
                    break;
                case 84: //LinearGradientBrush.Transform
                    transform = findMatrixTransform(child);
                    break;
            }
        }
        
        // The brush rectangle spans the start and end points, with white-to-black defaults that
        // the gradient stops replace when they are present. renderLinearBrush later resizes this
        // rectangle.
        LinearGradient brush = new LinearGradient(RectangleF.fromLTRB(startPoint.getX(), startPoint.getY(), endPoint.getX(), endPoint.getY()).clone(), RgbaColor.WHITE, RgbaColor.BLACK);
        brush.setWrapMode(spreadMethod);
        
        if (gradientStops != null)
        {
            brush.setGradientStops(gradientStops);
        }
        if (transform != null)
        {
            brush.setTransform(transform);
        }
        TransformableBrush result;
        if (rasterizeLinear)
        {
            // The start and end points are passed separately, because renderLinearBrush needs the
            // direction of the vector and not just the rectangle.
            result = renderLinearBrush(brush, useScRgb, oldOpacity, startPoint.clone(), endPoint.clone());
        }
        else
        {
            result = brush;
        }
        
        storeResource(resourceName, result);
        
        return result;
    }
    
    /**
     * Rasterises a radial gradient into a bitmap the size of bounds. The brush's elliptical path
     * is recorded into a native path-gradient brush, its stops become a ColorBlend, and the
     * painted bitmap becomes a TextureBrush with the brush's transform, wrap mode and the given
     * opacity.
     */
    private static TextureBrush renderRadialBrush(RadialGradient brush, RectangleF bounds, float opacity)
    {
        
        PathRecorder recorder = new PathRecorder();
        brush.getPath().renderTo(recorder);
        PathRecorder gradientGraphics = recorder;
        PathGradientBrush cb = new PathGradientBrush(gradientGraphics.path);
        try
        {
            // The bitmap size is bounds rounded up: for example, radii of 10.3 and 5 give bounds
            // of 20.6 × 10 and a 21 × 10 bitmap.
            RasterImage image = new RasterImage((int)Math.ceil(bounds.getWidth()), (int)Math.ceil(bounds.getHeight()));
            try
            {
                RasterGraphics igr = new RasterGraphics(image);
                try
                {
                    
                    MemoryStream ms = new MemoryStream();
                    try
                    {
                        
                        
                        cb.setCenterPoint(brush.getCenterPoint().clone());
                        
                        GradientStop[] gradientStops = brush.getGradientStops();
                        
                        Color[] colors = (Color[])(ArrayHelper.toJavaArray(ArrayHelper.createInstance(Operators.typeOf(Color.class), gradientStops.length)));
                        
                        float[] positions = new float[gradientStops.length];
                        
                        // Each stop's colour and offset go into parallel arrays at the same index,
                        // so the ColorBlend keeps the stop order prepared by
                        // convertRadialGradientBrush.
                        for (int i = 0; i < gradientStops.length; i++)
                        {
                            
                            gradientStops[i].getColor().toSystemColor().copyTo(colors[i]);
                            positions[i] = gradientStops[i].getOffset();
                        }
                        
                        ColorBlend palette = new ColorBlend();
                        palette.colors = colors;
                        palette.positions = positions;
                        
                        cb.setInterpolationColors(palette);
                        
                        // As with the linear brush, the native transform is kept for the texture,
                        // and the native brush is reset to identity before painting.
                        TransformMatrix m = HtmlWeb.fromNativeMatrix(cb.getTransform());
                        
                        cb.setTransform(new Matrix());
                        
                        ColorBlend colorBlend = cb.getInterpolationColors();
                        
                        // Fill the background with the first colour before painting the gradient
                        igr.getGraphics().fillRectangle(new SolidBrush(colorBlend.colors[0].clone()), 0, 0, image.getWidth(), image.getHeight());
                        // The gradient is painted over that background, so any pixel the gradient
                        // brush leaves unpainted keeps the first palette colour. After the
                        // reversal in convertRadialGradientBrush, that colour comes from the last
                        // stop in the markup.
                        igr.getGraphics().fillRectangle(cb, 0, 0, image.getWidth(), image.getHeight());
                        image.save(ms, 5);
                        byte[] buffer = ms.toArray();
                        
                        TextureBrush texture = new TextureBrush(buffer);
                        texture.setWrapMode(brush.getWrapMode());
                        texture.setTransform(m);
                        texture.setOpacity(opacity);
                        return texture;
                    }
                    finally
                    {
                        ms.dispose();
                    }
                    
                }
                finally
                {
                    igr.dispose();
                }
                
            }
            finally
            {
                image.dispose();
            }
            
            
        }
        finally
        {
            cb.dispose();
            
        }
        
    }
    
    /**
     * Draws visual into a bitmap the size of the viewport with SceneRenderer, and wraps the PNG
     * bytes in a TextureBrush with the given tile alignment. The drawing transform maps bounds
     * onto the bitmap: each scale is the viewport size divided by the bounds size, times 0.75, and
     * the top-left corner of bounds moves to the origin. Example: bounds (10,10,100,50) and
     * viewport (0,0,200,100) give scales of 1.5 and 1.5 and an offset of (-15,-15).
     */
    private static TextureBrush renderVisualBrush(Container visual, RectangleF bounds, RectangleF viewBox, int alignment, TransformMatrix transform, float opacity)
    {
        
        SceneRenderer converter = new SceneRenderer();
        Bitmap image = new Bitmap((int)Math.ceil(viewBox.getWidth()), (int)Math.ceil(viewBox.getHeight()), 2498570);
        try
        {
            image.setResolution(96.0f, 96.0f);
            ImageGraphics igr = ImageGraphics.fromImage(image);
            try
            {
                float xScale = viewBox.getWidth() / bounds.getWidth() * 0.75f;
                float yScale = viewBox.getHeight() / bounds.getHeight() * 0.75f;
                
                float xOffset = bounds.getX();
                float yOffset = bounds.getY();
                igr.setTransform(new Matrix(xScale, 0, 0, yScale, -xOffset * xScale, -yOffset * yScale));
                
                converter.render(visual, igr);
                
                MemoryStream ms = new MemoryStream();
                image.save(ms, ImageFormat.getPng());
                
                TextureBrush texture = new TextureBrush(ms.toArray(), alignment);
                
                // The texture is moved to the viewport origin. When there is a brush transform,
                // that transform is multiplied by this translation.
                TransformMatrix placementMatrix = new TransformMatrix(1, 0, 0, 1, viewBox.getX(), viewBox.getY());
                if (transform != null)
                {
                    texture.setTransform(transform);
                    texture.getTransform().multiply(placementMatrix);
                }
                else
                    texture.setTransform(placementMatrix);
                texture.setOpacity(opacity);
                
                
                return texture;
            }
            finally
            {
                if (igr != null)
                {
                    igr.dispose();
                }
            }
        }
        finally
        {
            image.dispose();
        }
    }
    
    /**
     * Builds a RadialGradient whose path is an ellipse with radii RadiusX and RadiusY around
     * Center, with GradientOrigin passed as the brush origin. It is rasterised through
     * renderRadialBrush when rasterizeRadial is set (the initial value). GradientStops are
     * required, and a missing list throws ArgumentException. Opacity, SpreadMethod and x:Key are
     * handled as in convertLinearGradientBrush.
     */
    @Override
    public final Brush convertRadialGradientBrush(XmlNode gradient)
    {
        PointF gradientOrigin = PointF.EMPTY.clone();
        PointF center = PointF.EMPTY.clone();
        TransformMatrix transform = null;
        float radiusX = 0;
        float radiusY = 0;
        String resourceName = "";
        
        float oldOpacity = opacity;
        
        GradientStop[] gradientStops = null;
        int spreadMethod = 0;
        
        if (gradient.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) gradient.getAttributes())
            {
                XmlAttribute attribute = item;
                switch (elementNames.of(attribute.getName()))
                {
                    case 77: //ColorInterpolationMode
                        if ("ScRgbLinearInterpolation".equals(StringUtil.trim(attribute.getValue(), new char[]{})))
                        {
                        }
                        break;
                    case 78: //SpreadMethod
                        switch (elementNames.of(StringUtil.trim(attribute.getValue(), new char[]{})))
                        {
                            case 81:
                                //Reflect
                                spreadMethod = 1;
                                break;
                            case 82:
                                //Repeat
                                spreadMethod = 0;
                                break;
                            case 83:
                                spreadMethod = 0;
                                break;
                        }
                        break;
                    case 76: //Opacity
                        oldOpacity *= parseFloat(attribute.getValue());
                        break;
                    case 25: //x:Key
                        resourceName = attribute.getValue();
                        break;
                    case 34: //Transform
                        Match match = Regex.match((attribute.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        Match groups = match;
                        if (match.success)
                        {
                            transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                        }
                        else
                        {
                            transform = parseMatrix(attribute.getValue());
                        }
                        break;
                    
                    case 86: //Center
                        parsePoint(attribute.getValue()).copyTo(center);
                        break;
                    case 87: //GradientOrigin
                        parsePoint(attribute.getValue()).copyTo(gradientOrigin);
                        break;
                    case 88: //RadiusX
                        radiusX = parseFloat(attribute.getValue());
                        break;
                    case 89: //RadiusY
                        radiusY = parseFloat(attribute.getValue());
                        break;
                }
            }
        }
        
        for (XmlNode item : (Iterable<XmlNode>) gradient.getChildNodes())
        {
            XmlNode child = item;
            
            switch (elementNames.of(child.getName()))
            {
                case 91: //RadialGradientBrush.GradientStops
                    gradientStops = convertGradientStops(child);
                    break;
                case 90: //RadialGradientBrush.Transform
                    transform = findMatrixTransform(child);
                    break;
            }
            
        }
        
        PathShape gradientPath = new PathShape();
        PathFigure gradientFigure = new PathFigure();
        gradientPath.addFigure(gradientFigure);
        
        // boundingRect is the size of the ellipse placed at (0,0). It also sets the size of the
        // rasterised bitmap.
        RectangleF boundingRect = new RectangleF(0, 0, radiusX * 2, radiusY * 2);
        
        // Shifts the box so that its centre lands on Center. Example: Center (50,50) with radii 20
        // and 10 gives the box (30, 40, 40, 20).
        RectangleF ellipseRect = new RectangleF(boundingRect.getX() - (boundingRect.getWidth() * 0.5f - center.getX()), boundingRect.getY() - (boundingRect.getHeight() * 0.5f - center.getY()), boundingRect.getWidth(), boundingRect.getHeight());
        
        // Thirteen points describe four cubic arcs. Points 0, 3, 6, 9 and 12 lie on the ellipse
        // (left, top, right, bottom and left again), and the others are control points.
        PointF[] points = (PointF[])(ArrayHelper.toJavaArray(ArrayHelper.createInstance(Operators.typeOf(PointF.class), 13)));
        
        RectangleF normalizedRect = ellipseRect.clone();
        
        //applying phi constant for draw circle or ellipse by bezier curves
        float phi = 0.2761424f;
        
        // phi is half of the usual 0.5523 circle-arc factor, because it multiplies the full width
        // and height. Example: a width of 40 × 0.2761424 ≈ 11.05 = 20 × 0.5523, which is the
        // control offset for radius 20.
        SizeF phiWidthHeight = new SizeF(normalizedRect.getWidth() * phi, normalizedRect.getHeight() * phi);
        // halfSides is the centre of the box; the on-curve points at the top, bottom, left and
        // right are aligned with it.
        PointF halfSides = new PointF((normalizedRect.getLeft() + normalizedRect.getRight()) / 2.0f, (normalizedRect.getTop() + normalizedRect.getBottom()) / 2.0f);
        
        points[0].setX(normalizedRect.getLeft());
        points[1].setX(normalizedRect.getLeft());
        points[11].setX(normalizedRect.getLeft());
        points[12].setX(normalizedRect.getLeft());
        
        points[5].setX(normalizedRect.getRight());
        points[6].setX(normalizedRect.getRight());
        points[7].setX(normalizedRect.getRight());
        
        points[2].setX(halfSides.getX() - phiWidthHeight.getWidth());
        points[10].setX(halfSides.getX() - phiWidthHeight.getWidth());
        
        points[4].setX(halfSides.getX() + phiWidthHeight.getWidth());
        points[8].setX(halfSides.getX() + phiWidthHeight.getWidth());
        
        points[3].setX(halfSides.getX());
        points[9].setX(halfSides.getX());
        
        points[2].setY(normalizedRect.getTop());
        points[3].setY(normalizedRect.getTop());
        points[4].setY(normalizedRect.getTop());
        
        points[8].setY(normalizedRect.getBottom());
        points[9].setY(normalizedRect.getBottom());
        points[10].setY(normalizedRect.getBottom());
        
        points[7].setY(halfSides.getY() + phiWidthHeight.getHeight());
        points[11].setY(halfSides.getY() + phiWidthHeight.getHeight());
        
        points[1].setY(halfSides.getY() - phiWidthHeight.getHeight());
        points[5].setY(halfSides.getY() - phiWidthHeight.getHeight());
        
        points[0].setY(halfSides.getY());
        points[12].setY(halfSides.getY());
        points[6].setY(halfSides.getY());
        
        // The points are added to the single figure in this order; because point 12 equals point
        // 0, the outline returns to where it started.
        gradientFigure.addPoints(points);
        
        RadialGradient brush = new RadialGradient(gradientPath, gradientOrigin.clone());
        
        // The check runs after the path is built, but before anything is stored or rendered.
        if (gradientStops == null)
        {
            throw new ArgumentException(("The parameter RadialGradientBrush.GradientStops is missing"));
        }
        
        // Colours are taken in reverse order, offsets in the original order
        ArrayList RevertedGradientStops = new ArrayList();
        
        for (int i = gradientStops.length - 1, j = 0; i >= 0; i--, j++)
        {
            RevertedGradientStops.addItem(new GradientStop(gradientStops[i].getColor(), gradientStops[j].getOffset()));
        }
        
        brush.setGradientStops((GradientStop[])(ArrayHelper.toJavaArray(RevertedGradientStops.toArray(Operators.typeOf(GradientStop.class)))));
        
        
        brush.setWrapMode(spreadMethod);
        
        if (transform != null)
        {
            brush.setTransform(transform);
        }
        TransformableBrush result;
        if (rasterizeRadial)
        {
            result = renderRadialBrush(brush, boundingRect.clone(), oldOpacity);
        }
        else
        {
            result = brush;
        }
        
        storeResource(resourceName, result);
        
        return result;
    }
    
    /**
     * Builds a TextureBrush from an image part. The ImageSource part is read, the rectangle set by
     * case 93 is cut out of it at the image's resolution, the cut-out is re-encoded as PNG, and
     * the texture is scaled from the full image size to the Viewport and moved to the Viewport
     * origin. TileMode selects the alignment code, x:Key stores the result, and Opacity multiplies
     * the inherited opacity for this texture only.
     */
    @Override
    public final Brush convertImageBrush(XmlNode element)
    {
        
        // Alignment codes: Tile 0, FlipX 1, FlipY 2, FlipXY 3, and None 4, which is also the
        // default.
        int alignmentX = 4;
        TransformMatrix transform = null;
        
        RectangleF destinationRect = RectangleF.EMPTY.clone();
        RectangleF viewBox = RectangleF.EMPTY.clone();
        ResourcePart imageSources = null;
        
        float oldOpacity = opacity;
        
        String resourceName = "";
        
        XmlAttribute attr;
        if (element.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 34: //Transform
                        Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        Match groups = match;
                        if (match.success)
                        {
                            transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                        }
                        else
                        {
                            transform = parseMatrix(attr.getValue());
                        }
                        break;
                    case 92: //TileMode
                        
                        switch (elementNames.of(StringUtil.trim(attr.getValue(), new char[]{})))
                        {
                            case 96: //FlipX
                                alignmentX = 1;
                                break;
                            case 97: //FlipY
                                alignmentX = 2;
                                break;
                            case 98: //FlipXY
                                alignmentX = 3;
                                break;
                            case 100: //Tile
                                alignmentX = 0;
                                break;
                            case 99: //None
                                alignmentX = 4;
                                break;
                        }
                        
                        break;
                    case 93:
                        parseRect(attr.getValue()).copyTo(destinationRect);
                        break;
                    case 94: //Viewport
                        parseRect(attr.getValue()).copyTo(viewBox);
                        break;
                    case 95: //ImageSource
                       
                        // The path is wrapped in an array so that ensureLeadingSlash can replace
                        // it; for example, "Resources/a.png" is looked up as "/Resources/a.png".
                        String[] paths = new String[]{attr.getValue()};
                        ensureLeadingSlash(paths);
                        String path = paths[0];
                        
                        // imageStore must be set. A path that is not among its parts throws here,
                        // before any image is read.
                        if (!imageStore.getParts().contains(path))
                        {
                            throw new ArgumentException((StringUtil.format("The ImagesSource {0} was not found", new Object[]{path})));
                        }
                        
                        imageSources = imageStore.getParts().get(path);
                        break;
                    
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                    case 76: //Opacity
                        oldOpacity *= parseFloat(attr.getValue());
                        break;
                }
            }
        }
        for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
        {
            XmlNode elem = item;
            
            switch (elementNames.of(elem.getName()))
            {
                case 101: //ImageBrush.Transform
                    transform = findMatrixTransform(elem);
                    break;
            }
        }
        
        // ImageSource is mandatory, but its absence is detected only after all attributes and
        // children have been read.
        if (imageSources == null)
        {
            throw new ArgumentException(("The ImageBrush doesn't contain the ImagesSource"));
        }
        
        //An image part with an empty name gives no brush
        if ("".equals(imageSources.getName()))
        {
            return null;
        }
        
        // The whole part stream is copied into memory and positioned at offset 0, so that Bitmap
        // reads it from the beginning.
        MemoryStream ms = new MemoryStream(Streams.readAll(imageSources.stream).toArray());
        
        ms.seek(0L, 0);
        
        RectangleF usefullContentRect = new RectangleF();
        
        SizeF imageSize = new SizeF();
        
        
        Bitmap img = new Bitmap(ms);
        try
        {
            float dpiX = img.getHorizontalResolution(), dpiY = img.getVerticalResolution();
            RectangleF targetBounds = destinationRect.clone();
            
            // The destination rectangle is in units of 1/96 inch and is converted to source pixels
            // using the image's own resolution: at 192 dpi, (10,10,50,50) becomes (20,20,100,100).
            new RectangleF(dpiX * targetBounds.getLeft() / 96.0f, dpiY * targetBounds.getTop() / 96.0f, dpiX * targetBounds.getWidth() / 96.0f, dpiY * targetBounds.getHeight() / 96.0f).copyTo(usefullContentRect);
            
            imageSize = new SizeF(img.getWidth(), img.getHeight());
            
            // Sizes that round to 0 are raised to 1, so the target bitmap always has at least one
            // pixel in each direction.
            int wid = (int)Convert.round(usefullContentRect.getWidth());
            if (wid == 0)
            {
                wid = 1;
            }
            int hgh = (int)Convert.round(usefullContentRect.getHeight());
            if (hgh == 0)
            {
                hgh = 1;
            }
            Bitmap image = new Bitmap(wid, hgh, 2498570);
            try
            {
                image.setResolution(img.getHorizontalResolution(), img.getVerticalResolution());

                ImageGraphics igr = ImageGraphics.fromImage(image);
                
                // Copies the source region usefullContentRect into the top-left corner of the new
                // bitmap, at the same size.
                igr.drawImage(img, new RectangleF(0, 0, usefullContentRect.getWidth(), usefullContentRect.getHeight()), usefullContentRect.clone(), 2);
                
                
                // ms is replaced by a new stream that holds the PNG of the cut-out, and that
                // stream becomes the texture data.
                ms = new MemoryStream();
                
                image.save(ms, ImageFormat.getPng());

            }
            finally
            {
            	image.dispose();
            }
        }
        finally
        {
            img.dispose();
        }
        
        TextureBrush texture = new TextureBrush(ms.toArray(), alignmentX);
        
        // Scales by the Viewport size divided by imageSize, the size of the full source image.
        // Example: Viewport (10,20,100,50) over a 200 × 100 image gives scales of 0.5 and 0.5 and
        // a move to (10,20).
        TransformMatrix placementMatrix = new TransformMatrix(viewBox.getWidth() / imageSize.getWidth(), 0, 0, viewBox.getHeight() / imageSize.getHeight(), viewBox.getX(), viewBox.getY());
        
        if (transform != null)
        {
            texture.setTransform(transform);
            texture.getTransform().multiply(placementMatrix);
        }
        else
            texture.setTransform(placementMatrix);
        
        texture.setOpacity(oldOpacity);
        storeResource(resourceName, texture);
        
        return texture;
        
    }
    
    /**
     * Requires a Color attribute and throws without one. parseColor folds the opacity into alpha
     * only while the caller has inSolidBrush raised, as convertDrawable does for Path.Fill.
     * Elsewhere, for example under Path.Stroke or in a resource dictionary, the colour is kept as
     * written.
     */
    @Override
    public final Brush convertSolidColorBrush(XmlNode element)
    {
        RgbaColor color = null;
        
        String resourceName = "";
        
        XmlAttribute attr;
        if (element.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 102: //Color
                        
                        color = parseColor(attr.getValue());
                        break;
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                    
                }
            }
        }
        
        
        if (color == null)
        {
            throw new ArgumentException(("The parameter SolidColorBrush.Color is missing"));
        }
        
        SolidColorBrush brush = new SolidColorBrush(color);
        storeResource(resourceName, brush);
        
        return brush;
    }
    
    /**
     * Converts every recognised brush child in order and returns the last one, or null when there
     * is none. Each conversion also stores its brush under that child's x:Key.
     */
    @Override
    public final Brush convertAnyBrush(XmlNode brushElement)
    {
        Brush brush = null;
        
        XmlNode child;
        for (XmlNode item : (Iterable<XmlNode>) brushElement.getChildNodes())
        {
            child = item;
            switch (elementNames.of(child.getName()))
            {
                case 103: //ImageBrush
                    
                    brush = convertImageBrush(child);
                    break;
                case 104: //LinearGradientBrush
                    
                    brush = convertLinearGradientBrush(child);
                    break;
                case 105: //RadialGradientBrush
                    
                    brush = convertRadialGradientBrush(child);
                    break;
                case 106: //SolidColorBrush 
                  
                    brush = convertSolidColorBrush(child);
                    break;
                case 107: //VisualBrush
                   
                    brush = convertVisualBrush(child);
                    break;
            }
        }
        
        return brush;
    }
    
    /**
     * Turns each GradientStop child that has attributes into a stop made of its Color and Offset,
     * keeping document order. Both attributes are read for such a stop, and stops with no
     * attributes at all are skipped.
     */
    @Override
    public final GradientStop[] convertGradientStops(XmlNode stops)
    {
        ArrayList gradientStops = new ArrayList();
        
        XmlNode stop;
        for (XmlNode item : (Iterable<XmlNode>) stops.getChildNodes())
        {
            stop = item;
            switch (elementNames.of(stop.getName()))
            {
                case 108: //GradientStop
                    
                    if (stop.getAttributes().size() > 0)
                    {
                        RgbaColor col = parseColor(stop.getAttributes().getNamedItem("Color").getValue());
                        float offset = parseFloat(stop.getAttributes().getNamedItem("Offset").getValue());
                        
                        gradientStops.addItem(new GradientStop(col, offset));
                    }
                    
                    break;
            }
        }
        
        return (GradientStop[])(ArrayHelper.toJavaArray(gradientStops.toArray(Operators.typeOf(GradientStop.class))));
    }
    
    /**
     * Renders a visual into a TextureBrush. The visual comes either from a Visual StaticResource
     * or from the Path, Glyphs and Canvas children of VisualBrush.Visual, converted into a fresh
     * CanvasGroup. A later source replaces an earlier one, and having none at all throws. The
     * rectangle set by case 93 is the region of the visual to draw, and Viewport gives the target
     * size and position, as computed in renderVisualBrush.
     */
    @Override
    public final Brush convertVisualBrush(XmlNode element)
    {
        int alignmentX = 4;
        TransformMatrix transform = null;
        
        RectangleF destinationRect = RectangleF.EMPTY.clone();
        RectangleF viewBox = RectangleF.EMPTY.clone();
        Container drawingGroup = null;
        float oldOpacity = opacity;
        
        String resourceName = "";
        
        XmlAttribute attr;
        if (element.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 76: //Opacity
                        oldOpacity *= parseFloat(attr.getValue());
                        break;
                    case 25: //x:Key
                        resourceName = attr.getValue();
                        break;
                    case 34: //Transform
                        Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        Match groups = match;
                        if (match.success)
                        {
                            transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                        }
                        else
                        {
                            transform = parseMatrix(attr.getValue());
                        }
                        break;
                    case 111: //Visual
                        match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                        groups = match;
                        if (match.success)
                        {
                            // A literal Visual value is not used; only a StaticResource reference
                            // that resolves to a Container sets drawingGroup.
                            drawingGroup = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), Container.class);
                        }
                        
                        break;
                    case 93:
                        
                        parseRect(attr.getValue()).copyTo(destinationRect);
                        break;
                    case 94: //Viewport
                        parseRect(attr.getValue()).copyTo(viewBox);
                        break;
                    case 92: //TileMode
                        switch (elementNames.of(StringUtil.trim(attr.getValue(), new char[]{})))
                        {
                            case 96: //FlipX
                                alignmentX = 1;
                                break;
                            case 97: //FlipY
                                alignmentX = 2;
                                break;
                            case 98: //FlipXY
                                alignmentX = 3;
                                break;
                            case 100: //Tile
                                alignmentX = 0;
                                break;
                            case 99: //None
                                alignmentX = 4;
                                break;
                        }
                        
                        break;
                }
            }
        }
        
        
        for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
        {
            XmlNode child = item;
            switch (elementNames.of(child.getName()))
            {
                case 112: //VisualBrush.Transform
                    transform = findMatrixTransform(child);
                    break;
                
                case 113: //VisualBrush.Visual
                    // The children are converted under the current opacity and resource stack, and
                    // any keyed child among them is stored just as it would be elsewhere.
                    drawingGroup = new CanvasGroup();
                    XmlNode visualChild;
                    for (XmlNode visualItem : (Iterable<XmlNode>) child.getChildNodes())
                    {
                        visualChild = visualItem;
                        switch (elementNames.of(visualChild.getName()))
                        {
                            case 114: //Path
                                
                                convertDrawable(visualChild, drawingGroup);
                                break;
                            case 115: //Glyphs
                                
                                convertGlyphs(visualChild, drawingGroup);
                                break;
                            
                            case 116: // Canvas
                               
                                convertCanvas(visualChild, drawingGroup);
                                break;
                            
                        }
                    }
                    break;
            }
        }
        
        if (drawingGroup == null)
        {
            throw new ArgumentException(("The VisualBrush doesn't contain the Visual"));
        }
        
        TextureBrush visual = renderVisualBrush(drawingGroup, destinationRect.clone(), viewBox.clone(), alignmentX, transform, oldOpacity);
        
        storeResource(resourceName, visual);
        return visual;
    }
    
    /**
     * Converts a Canvas into a CanvasGroup added to canvas. The canvas's own resource dictionary
     * is pushed before anything else is read, so its attributes and children can refer to it, and
     * it is popped at the end. Children are converted recursively into canvasTemp, with this
     * canvas's Opacity folded into the opacity field. The clip and transform are then set on the
     * group, which is stored under its x:Key and added to the parent.
     */
    @Override
    public final void convertCanvas(XmlNode element, Container canvas)
    {
        TransformMatrix transform = null;
        PathShape clip = null;
        CanvasGroup canvasTemp = new CanvasGroup();
        String resourceName = "";
        
        // True only when a dictionary was actually pushed; the pop at the end depends on this
        // flag.
        boolean useResources = hasResourceDictionary(element, "Canvas.Resources");
        
        float oldOpacity = opacity;
        
        try
        {
            XmlAttribute attr;
            if (element.getAttributes() != null)
            {
                if ((attr = element.getAttributes().getNamedItem("Opacity")) != null)
                {
                    opacity *= parseFloat(attr.getValue());
                }
                
                for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
                {
                    attr = item;
                    switch (elementNames.of(attr.getName()))
                    {
                        case 25: //x:Key
                            resourceName = attr.getValue();
                            break;
                        case 22: //RenderTransform
                            Match match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            Match groups = match;
                            if (match.success)
                            {
                                transform = Operators.as(lookupResource(groups.getGroups().get(1).getValue()), TransformMatrix.class);
                                
                            }
                            else
                            {
                                transform = parseMatrix(attr.getValue());
                            }
                            break;
                        case 23: //Clip
                            match = Regex.match((attr.getValue()), "[ ]*\\{[ ]*StaticResource[ ]*(.*)?[ ]*\\}", 66);
                            groups = match;
                            if (match.success)
                            {
                                clip = ((PathShape)lookupResource(groups.getGroups().get(1).getValue())).clone();
                            }
                            else
                            {
                                clip = new PathShape();
                                parsePathData(attr.getValue(), clip);
                            }
                            
                            break;
                        
                    }
                }
            }
            
            for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
            {
                XmlNode child = item;
                switch (elementNames.of(child.getName()))
                {
                    case 114: //Path
                        convertDrawable(child, canvasTemp);
                        break;
                    
                    case 115: //Glyphs
                        convertGlyphs(child, canvasTemp);
                        break;
                    
                    case 116: //Canvas
                       convertCanvas(child, canvasTemp);
                        break;
                    
                    case 117: //Canvas.RenderTransform
                        transform = findMatrixTransform(child);
                        break;
                    
                    case 118: //Canvas.Clip
                        clip = new PathShape();
                        parseGeometryElement(child.getFirstChild(), clip);
                        break;
                }
                
            }

            if (clip != null)
            {
                canvasTemp.setClip(clip);
            }
            if (transform != null)
            {
            	canvasTemp.setTransform(transform);
            }
            
            // When the canvas has its own dictionary, that dictionary is still on the stack at
            // this point, so the canvas is stored in it rather than in the enclosing one.
            storeResource(resourceName, canvasTemp);
            canvas.add(canvasTemp);
        }
        
        finally
        {
            opacity = oldOpacity;
            
        }
        
        // The pop comes after the finally block, once the opacity has been restored.
        if (useResources)
        {
            resourceStack.pop();
        }
        
    }
    
    /**
     * Builds a Page from the FixedPage's Width and Height scaled by 0.75, and converts its Path,
     * Glyphs and Canvas children into one CanvasGroup whose transform applies the same 0.75 scale.
     * A FixedPage.Resources dictionary is pushed before the children are converted and popped
     * after them. Example: 816 × 1056 gives a 612 × 792 page.
     */
    @Override
    public final Page convertFixedPage(XmlNode element)
    {
        float width = 0;
        float height = 0;
        
        boolean useResources = hasResourceDictionary(element, "FixedPage.Resources");
        
        XmlAttribute attr;
        if (element.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) element.getAttributes())
            {
                attr = item;
                switch (elementNames.of(attr.getName()))
                {
                    case 120: //Width
                        
                        width = parseFloat(attr.getValue());
                        break;
                    case 121: //Height
                        
                        height = parseFloat(attr.getValue());
                        break;
                }
            }
        }
        
        
        // A missing Width or Height stays 0, and the page gets that size.
        Page page = new Page(width * 0.75f, height * 0.75f);
        
        CanvasGroup canvas = new CanvasGroup();
        
        canvas.setTransform(new TransformMatrix(0.75f, 0, 0, 0.75f, 0, 0));
        
        page.setContent(canvas);
        
        if (flipY)
        {
            // With flipY set, the canvas transform is multiplied by a matrix that negates y and
            // translates by height, in unscaled page units.
            canvas.getTransform().multiply(new TransformMatrix(1, 0, 0, -1, 0, height));
        }
        for (XmlNode item : (Iterable<XmlNode>) element.getChildNodes())
        {
            XmlNode child = item;
            switch (elementNames.of(child.getName()))
            {
                case 114: //Path
                    
                    convertDrawable(child, canvas);
                    break;
                case 115: //Glyphs
                    
                    convertGlyphs(child, canvas);
                    break;
                
                case 116: //Canvas
                    
                    convertCanvas(child, canvas);
                    break;
            }
        }
        
        if (useResources)
        {
            resourceStack.pop();
        }
        
        return page;
    }
    
    /**
     * Puts value under name in the innermost open dictionary, replacing any earlier entry with the
     * same name. When no dictionary is open, nothing is stored; when the top entry is not a
     * Hashtable, the call throws.
     */
    private void storeResource(String name, Object value)
    {
        if (resourceStack.size() != 0)
        {
            Hashtable dict = Operators.as(resourceStack.peek(), Hashtable.class);
            if (dict != null)
            {
                dict.set_Item(name, value);
            }
            else
            {
                throw new ArgumentException(("Wrong type of resources"));
            }
        }
    }
    
    /**
     * Looks for a tag child that holds a ResourceDictionary and loads it. The result tells the
     * caller whether a dictionary was pushed and must later be popped.
     */
    private boolean hasResourceDictionary(XmlNode element, String tag)
    {
        XmlNode resourcesElement;
        if ((resourcesElement = element.getChildElement(tag)) != null)
        {
            XmlElement resourceDict = resourcesElement.getChildElement("ResourceDictionary");
            if (resourceDict != null)
            {
                return loadResourceDictionary(resourceDict);
            }
        }
        return false;
    }
    
    /**
     * Finds a resource by key, searching the innermost dictionary first. With exactly one
     * dictionary open, that dictionary is read directly; otherwise a deep clone of the stack is
     * popped one entry at a time, leaving the real stack unchanged. With no dictionary open, the
     * loop does not run and the call throws, just as it does for an unknown key.
     */
    private Object lookupResource(String resourceName)
    {
        if (resourceStack.size() == 1)
        {
            Hashtable dict = Operators.as(resourceStack.peek(), Hashtable.class);
            if (dict.containsKey(resourceName))
            {
                return dict.get_Item(resourceName);
            }
            else
            {
                throw new ArgumentException(StringUtil.format("Resource {0}, was not found", new Object[]{resourceName}));
                
            }
        }
        else
        {
            // Search a copy of the stack from the innermost dictionary outwards
            Stack resources = Operators.as(resourceStack.deepClone(), Stack.class);
            while (0 < resources.size())
            {
                Hashtable dict = Operators.as(resources.pop(), Hashtable.class);
                if (dict.containsKey(resourceName))
                {
                    return dict.get_Item(resourceName);
                }
            }
            throw new ArgumentException(StringUtil.format("Resource {0}, was not found", new Object[]{resourceName}));
        }
    }
    
    
    /**
     * Pushes a new dictionary and converts every recognised child into it; each converter stores
     * its result under its own x:Key. A Source attribute first replaces resourceDict with the
     * ResourceDictionary root of that part in imageStore, and the attribute scan restarts on the
     * new element, so a chain of Source references is followed. Returns false, without pushing
     * anything, when a loaded part has no ResourceDictionary root.
     */
    private boolean loadResourceDictionary(XmlNode resourceDict)
    {
        
        //if attribute has resource them it need to be proccessed
        //and resourceDict needs to be swapped with dict from resource
        
        
        //reading source file name
        XmlAttribute attribute;
        sourceLoop:
        while (resourceDict.getAttributes() != null)
        {
            for (XmlAttribute item : (Iterable<XmlAttribute>) resourceDict.getAttributes())
            {
                attribute = item;
                switch (elementNames.of(attribute.getName()))
                {
                    case 124: //Source
                        
                        XmlDocument dict = new XmlDocument();
                        String str = attribute.getValue();
                        
                        // The part must exist in imageStore. Its stream is positioned at offset 0
                        // so that loading starts at the beginning.
                        Stream stream = (imageStore.getParts().get(str).stream);
                        stream.seek(0L, 0);
                        
                        dict.load(stream);
                        
                        resourceDict = dict.getChildElement("ResourceDictionary");
                        
                        if (resourceDict == null)
                        {
                            return false;
                        }
                        continue sourceLoop;
                }
            }
            // Reached when the current element has no Source attribute left, which ends the scan.
            break;
        }
        
        // Pushed before the children are converted, so that their storeResource calls go into this
        // dictionary and later children can refer to earlier ones.
        resourceStack.push(new Hashtable());
        
        XmlNode child;
        for (XmlNode item : (Iterable<XmlNode>) resourceDict.getChildNodes())
        {
            child = item;
            switch (elementNames.of(child.getName()))
            {
                case 103://ImageBrush
                    
                    convertImageBrush(child);
                    break;
                case 104://LinearGradientBrush
                    
                    convertLinearGradientBrush(child);

                    break;
                case 105://RadialGradientBrush
                    
                    convertRadialGradientBrush(child);
                    break;
                case 106://SolidColorBrush
                    
                    convertSolidColorBrush(child);
                    break;
                case 10://PathGeometry
                    
                    convertPathGeometry(child, new PathShape());
                    break;
                case 75://MatrixTransform
                    
                    convertMatrixElement(child);
                    break;
                case 114://Path
                    
                    // Path, Glyphs and Canvas entries are converted into a throwaway CanvasGroup;
                    // only the results stored under their keys are kept.
                    convertDrawable(child, new CanvasGroup());
                    break;
                case 115://Glyphs
                    convertGlyphs(child, new CanvasGroup());
                    break;
                case 116://Canvas
                    convertCanvas(child, new CanvasGroup());
                    break;
            }
        }
        return true;
    }
    
    ///  Checks that file name begins with '/', if not, adds one
    static void ensureLeadingSlash(String[] path)
    {
        // Adds a '/' in front of a path that does not start with one. path[0] must not be empty,
        // because charAt(0) throws on an empty string.
        if (path[0].charAt(0) != '/')
            path[0] = StringUtil.concatObjects(new Object[] {
                    '/',
                    path[0]
            });
    }
}
