/*
 * Converts SVG markup into shapes, text notes and images drawn on a Graph. loadSvg and
 * loadXmlDocument build an element tree; collectStyleRules gathers style text into styleStore;
 * applyAttributes pushes inheritable attributes and viewBox transforms down the tree;
 * convertChildren then walks the tree, resolving use and tref references, registering defs and
 * clip paths, and handing each remaining element to convertShape. convertShape dispatches on
 * ELEMENT_NAMES to the circle, ellipse, path, polyline, rect, line, image and text converters.
 * These parse lengths with parseLength, flip y against the graph height, apply transforms through
 * transformPoints, then add clipping with applyClipPath and styling with applyStyles before
 * putting the result on the graph. The instance keeps state across calls: definitions, clipPaths,
 * fonts, filters, viewClipAreas and lengthCache fill up and are never cleared, while textX, textY
 * and textOffset carry the running text position from one chunk to the next.
 */
package internal;

import aspose.pdf.CSSResourceLoadingAdapter;
import aspose.pdf.Circle;
import aspose.pdf.ClippingPath;
import aspose.pdf.Color;
import aspose.pdf.ColouredTilingPattern;
import aspose.pdf.Curve;
import aspose.pdf.Ellipse;
import aspose.pdf.GradientAxialShading;
import aspose.pdf.GradientRadialShading;
import aspose.pdf.Graph;
import aspose.pdf.GraphInfo;
import aspose.pdf.GraphNote;
import aspose.pdf.Line;
import aspose.pdf.Paragraphs;
import aspose.pdf.PathArea;
import aspose.pdf.Rectangle;
import aspose.pdf.Section;
import aspose.pdf.Shape;
import aspose.pdf.Shapes;
import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;

import com.aspose.html.render.x;
import com.aspose.h.k;
import com.aspose.i.c.au;
import com.aspose.m.a.c;
import com.aspose.m.SvgReader;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.StringSwitchMap;

public final class SvgImporter
{
    // Attributes that are passed on to nested elements.
    private static String allowedAttributes;
    // Definitions found in the SVG document.
    private Hashtable definitions;
    // Font definitions.
    private Hashtable fonts;
    // Glyph references found in font definitions.
    private Hashtable glyphRefs;
    // Contains clipping regions created from view boxes.
    private Hashtable viewClipAreas;
    // Contains clip path elements.
    private Hashtable clipPaths;
    // Contains filter primitives by their result names.
    private Hashtable filters;
    // Style rules collected from style elements.
    private StyleStore styleStore;

    /**
     * Maps a string to its position in the list built in the static block, and every switch in
     * this class uses those positions as case labels. Inserting or removing an entry therefore
     * shifts every later case: the transform names at 26–30, the cap and join names at 54–58, the
     * style properties at 59–69 and the length suffixes at 70–79.
     */
    private static final StringSwitchMap ELEMENT_NAMES;

    /**
     * Counter that processFilter increments around each blend input it converts; convertImage
     * passes its current value to every BlendMode it creates as the default order, so images
     * converted later get higher order values.
     */
    private int elementIndex;
    /**
     * Running x position of text in graph units. It is set from the text element's position for
     * the first chunk, moved left by half the measured width for middle-anchored text, and
     * advanced by each drawn note or glyph. convertShape, addTextNote and drawTextWithFont all
     * read and write it.
     */
    private float textX;
    /**
     * Running baseline position measured downward from the top, as in SVG; notes turn it into the
     * graph's bottom-up system with pdfGraph.t() - textY.
     */
    private float textY;
    // Path commands whose y coordinates are not inverted.
    private a_2 absoluteCommands;
    // Characters that separate commands in path strings.
    private a_2 pathDelimiters;
    // Curve commands.
    private a_2 curveCommands;
    // Curve commands that have smooth transitions.
    private a_2 smoothCommands;
    // Contains points to draw a polyline.
    private Hashtable pendingPoints;
    // Contains points to draw a polyline.
    private Hashtable tempPoints;
    // Fonts whose text is drawn as paths.
    private String[] fontFallbacks;
    // Horizontal advance of alternate glyphs.
    private float textOffset;

    // Scale applied to the font size when text is measured.
    private static float FONT_SIZE_SCALE;

    // If there is no font specified.
    private float defaultFontSize;
    // If there is no font specified.
    private String defaultFontName;

    // A list of shapes that can have a default fill color.
    private a_2 filledElementNames;
    // A list of cached lengths.
    private Hashtable lengthCache;

    // A list of attributes that can have a percentage related to a page width.
    private a_2 horizontalPercentAttrs;
    // A list of attributes that can have a percentage related to a page height.
    private a_2 verticalPercentAttrs;

    /**
     * Builds the shared lookup data once, when the class is loaded; every instance reads the same
     * allowedAttributes, FONT_SIZE_SCALE and ELEMENT_NAMES.
     */
    static
    {
        // applyAttributes wraps each candidate name in commas before passing it to k.a together
        // with this list. Every entry therefore sits between two commas, including the first and
        // the last, and a new inheritable attribute has to be added the same way.
        allowedAttributes = ",fill,stroke,stroke-width,font-size,font-family,"
                + "font-weight,transform,opacity,fill-opacity,stroke-opacity,"
                + "cap-height,rotate,text-anchor,x,y,"
                + "glyph-orientation-horizontal,glyph-orientation-vertical,"
                + "bounding-box-width,bounding-box-height,view-clip-id,clip-path,";

        // measureText and measureChar draw with this fraction of the font size, so a 10-point
        // TextInfo is measured with an 8-point Font.
        FONT_SIZE_SCALE = 0.8F;
        // The position of each string is the case number used in the switches below: circle is 0,
        // rect is 5, rotate is 26, fill is 59, stroke-width is 69 and "mm" is 78. Empty entries
        // keep the entries after them at those numbers.
        ELEMENT_NAMES =
                new StringSwitchMap("circle", "ellipse", "path", "polygon", "polyline",
                        "rect", "line", "", "image", "foreignObject",
                        "rawText", "text", "altGlyph", "use", "feBlend", "", "", "",
                        "", "", "width", "height", "xlink:href", "mode",
                        "", "", "rotate", "translate", "scale", "shear",
                        "skew", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "",
                        "butt", "round", "square", "miter", "bevel", "fill",
                        "fill-opacity", "fill-rule", "opacity", "stroke",
                        "stroke-dasharray", "stroke-dashoffset", "stroke-linecap",
                        "stroke-linejoin", "stroke-opacity", "stroke-width",
                        "", "", "", "", "%", "", "",
                        "", "mm", "");
    }

    /**
     * Initializes a new instance of the SvgImporter class.
     */
    public SvgImporter()
    {
        // The tables start empty. definitions, fonts, glyphRefs, clipPaths, filters, viewClipAreas
        // and lengthCache fill up as trees are walked and nothing here clears them, so a second
        // load on the same instance still sees the entries of the first.
        this.definitions = new Hashtable();
        new Hashtable();
        this.fonts = new Hashtable();
        this.glyphRefs = new Hashtable();
        this.viewClipAreas = new Hashtable();
        new Stack();
        this.clipPaths = new Hashtable();
        this.filters = new Hashtable();
        this.styleStore = new StyleStore();
        this.elementIndex = 0;
        this.textX = 0.0F;
        this.textY = 0.0F;
        this.absoluteCommands = new a_2(h_2.a(new int[] {}));
        this.pathDelimiters = new a_2(h_2.a(new char[] {}));
        this.curveCommands = new a_2(h_2.a(new int[] {}));
        this.smoothCommands = new a_2(h_2.a(new int[] {}));
        this.pendingPoints = new Hashtable();
        this.tempPoints = new Hashtable();
        // convertShape compares a plain note's font name with these entries; on a match the text
        // is drawn as outlines by drawTextAsPaths and no GraphNote is added.
        this.fontFallbacks = new String[] { "ArialCustom" };
        this.textOffset = 0.0F;
        // Used as the glyph font size in the altGlyph case when the enclosing element has no
        // font-size, and as the size of the probe Font built in resolveFontFamily.
        this.defaultFontSize = 10.0F;
        // resolveFontFamily returns this name when no requested family is found among the
        // installed ones or when resolving fails.
        this.defaultFontName = "Arial";
        // applyStyles fills elements with these names black when they have no fill attribute, so a
        // rect that has only a stroke is still drawn with a black interior.
        this.filledElementNames = new a_2(h_2.a((Object) new String[] { "path", "circle", "rect", "ellipse", "polygon" }));
        // Maps the raw length string to its parsed value. The key ignores the attribute name and
        // the view size, so only results that depend on neither are stored here; percentages are
        // never added.
        this.lengthCache = new Hashtable();
        // parseLength scales a percentage by viewWidth when its attr argument is listed here; for
        // example "50%" given with "width" and a viewWidth of 400 yields 200.
        this.horizontalPercentAttrs = new a_2(h_2.a((Object) new String[] { "", "width" }));
        // The vertical counterpart: a percentage given with "height" is scaled by viewHeight, so
        // "25%" against a height of 200 yields 50.
        this.verticalPercentAttrs = new a_2(h_2.a((Object) new String[] { "", "height" }));
    }

    /**
     * Collects all styles defined in the <style> tags.
     */
    private void collectStyleRules(com.aspose.m.b.a node, Graph pdfGraph, boolean legacySvg)
    {
        // Only style elements contribute rules. For any other element the method just recurses
        // into the children at the end, so style elements at any depth are found.
        if ("style".equals(node.g))
        {
            // Accumulates the h values of all children in order, so text split over several child
            // nodes is joined before it is cut into rules.
            String style = "";

            // Children are visited in the table's iteration order; their h strings are
            // concatenated without any separator.
            for (com.aspose.ms.System.Collections.DictionaryEntry directive : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) node.f)
            {
                com.aspose.m.b.a el = (com.aspose.m.b.a) directive.getValue();
                style = StringExtensions.concat(style, el.h);
            }

            // Rules are written straight into the table held by styleStore, which is the same
            // store whose getClassStyle applyAttributes consults for class attributes.
            Hashtable styleDirectives = styleStore.styles;
            String[] arr;
            // Each directive is split again and stored only when it yields more than one piece.
            // The name and value are trimmed, and a name already present is left alone, so the
            // first rule for a selector wins over later ones.
            for (String directive : StringExtensions.split(style, new char[] { }))
            {
                arr = StringExtensions.split(directive, new char[] { });
                if (h_2.a((Object) arr).e() > 1 && !styleDirectives.containsKey(StringExtensions.trim(arr[0])))
                    styleDirectives.addItem(StringExtensions.trim(arr[0]), StringExtensions.trim(arr[1]));
            }
        }

        // Depth-first recursion over every child, with pdfGraph and legacySvg passed along
        // unchanged.
        for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) node.f)
            collectStyleRules((com.aspose.m.b.a) entry.getValue(), pdfGraph, legacySvg);
    }

    /**
     * Applies styles and attributes through the document tree. Inner elements can
     * inherit some attributes from the outer.
     */
    private void applyAttributes(com.aspose.m.b.a node, Graph pdfGraph, boolean legacySvg)
    {
        // Style definitions should not be processed here.
        if ("defs".equals(node.g))
            return;

        // Elements whose size defines the bounding box of their content.
        a_2 elementsWithSize = new a_2(h_2.a((Object) new String[] { "svg", "", "use" }));

        // The width of elements named in elementsWithSize is copied into bounding-box-width.
        // propagateAttribute then forces it onto the children, and the viewBox block below reads
        // it as the viewport size, so the nearest sized ancestor decides the scale.
        if (node.c.containsKey("width") && elementsWithSize.contains(node.g))
            node.c.set_Item("bounding-box-width", node.c.get_Item("width").toString());

        // Same as for width; both copies happen before the viewBox block below, which reads them.
        if (node.c.containsKey("height") && elementsWithSize.contains(node.g))
            node.c.set_Item("bounding-box-height", node.c.get_Item("height").toString());

        // A text element with neither fill nor stroke gets a fill entry added here, because
        // convertShape drops any element that has neither, and this keeps unstyled text drawable.
        if ("text".equals(node.g) && !node.c.containsKey("") && !node.c.containsKey("fill") && !node.c.containsKey("stroke"))
            node.c.addItem("fill", "");

        // Process the viewBox attribute.
        String[] strArr;
        // The viewBox is split on spaces and commas and processed only when exactly four values
        // result, as in "0 0 100 50"; any other count leaves the element unscaled and unclipped.
        if (node.c.containsKey("viewBox") &&
            h_2.a((Object) (strArr = StringExtensions.split(node.c.get_Item("viewBox").toString(), new String[] { " ", "," }, 1))).e() == 4)
        {
            // A rect element with no parent, built only to produce the clipping area for this view
            // box through createRoundedRectArea.
            com.aspose.m.b.a viewBoxRectEl = new com.aspose.m.b.a("rect", new Hashtable(), null);
            parseLength(strArr[0], "", 0.0F, 0.0F);
            parseLength(strArr[1], "", 0.0F, 0.0F);
            // The view-box width and height become the size of the clipping rectangle.
            float width = parseLength(strArr[2], "", 0.0F, 0.0F);
            float height = parseLength(strArr[3], "", 0.0F, 0.0F);
            viewBoxRectEl.c.addItem("", 0);
            viewBoxRectEl.c.addItem("", 0);
            viewBoxRectEl.c.addItem("width", HtmlWeb.toString(width));
            viewBoxRectEl.c.addItem("height", HtmlWeb.toString(height));

            // Scale factors and origin of the view box.
            float[] vbParams = new float[4];
            String[] values;
            if (h_2.a((Object) (values = StringExtensions.split(node.c.get_Item("viewBox").toString(), new String[] { " ", "," }, 1))).e() == 4)
            {
                float viewBoxX = parseLength(values[0], "", 0.0F, 0.0F);
                float viewBoxY = parseLength(values[1], "", 0.0F, 0.0F);
                float viewBoxWidth = parseLength(values[2], "", 0.0F, 0.0F);
                float viewBoxHeight = parseLength(values[3], "", 0.0F, 0.0F);
                // The viewport defaults to the view box itself, which gives a scale of 1 when no
                // bounding-box size is known.
                float viewPortWidth = viewBoxWidth;

                // bounding-box-width was set from this element's width at the top of the method or
                // pushed down by an ancestor through propagateAttribute.
                if (node.c.contains("bounding-box-width"))
                    viewPortWidth = parseLength(node.c.get_Item("bounding-box-width").toString(), "", 0.0F, 0.0F);

                float viewPortHeight = viewBoxHeight;

                if (node.c.contains("bounding-box-height"))
                    viewPortHeight = parseLength(node.c.get_Item("bounding-box-height").toString(), "", 0.0F, 0.0F);

                // Viewport size divided by view-box size: viewBox "0 0 100 50" on an svg that is
                // 200 wide and 100 high gives factors of 2 and 2. Float division does not throw,
                // so a zero view-box width yields an infinite or NaN factor.
                vbParams[0] = viewPortWidth / viewBoxWidth;
                vbParams[1] = viewPortHeight / viewBoxHeight;
                vbParams[2] = viewBoxX;
                vbParams[3] = viewBoxY;
            }

            String transform = "";
            String clipping = "";
            // The scale is added only when either factor differs from 1. For viewBox "10 20 100
            // 50" with a size of 200 by 100, this adds " scale(2.0 2.0)", and the translation
            // below adds " translate(-10.0 -20.0)".
            if (vbParams[0] != 1.0F || vbParams[1] != 1.0F)
                transform = StringExtensions.concat(transform, StringExtensions.concat(new Object[] { " scale(", Float.valueOf(vbParams[0]), " ", Float.valueOf(vbParams[1]), ")" }));

            // A non-zero origin is undone by translating by its negation, so view-box point (10,
            // 20) lands at the element's origin.
            if (vbParams[2] != 0.0F || vbParams[3] != 0.0F)
                clipping = StringExtensions.concat(clipping, StringExtensions.concat(new Object[] { " translate(", Float.valueOf(-vbParams[2]), " ", Float.valueOf(-vbParams[3]), ")" }));

            // When both parts are empty, neither the transform nor a clip area is created, so an
            // identity viewBox costs nothing.
            if (!"".equals(StringExtensions.concat(new String[] { transform, clipping })))
            {
                // The view-box transform is appended after any transform the element already has,
                // so it ends up last in the string.
                if (node.c.containsKey("transform"))
                    node.c.set_Item("transform", node.c.get_Item("transform") + StringExtensions.concat(new String[] { transform, clipping }));
                else
                    node.c.addItem("transform", StringExtensions.concat(new String[] { transform, clipping }));

                // The clipping rectangle receives only the scale, not the translation.
                viewBoxRectEl.c.addItem("transform", transform);
                // flip is false, so createRoundedRectArea keeps the rectangle's y values as given
                // before transforming them.
                PathArea viewClipArea = createRoundedRectArea(viewBoxRectEl, pdfGraph, false);
                // Areas are keyed by the running size of viewClipAreas, so ids run 0, 1, 2 in the
                // order view boxes are met. The id is stored on the element as view-clip-id, which
                // is in allowedAttributes, so the loop below passes it to the children, and
                // applyClipPath uses it to fetch the area back.
                viewClipAreas.addItem(viewClipAreas.size(), viewClipArea);
                node.c.set_Item("view-clip-id", viewClipAreas.size() - 1);
            }
        }

        // Load styles, presentation attributes, etc.
        for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) node.c)
        {
            // Each attribute of the element is examined: style and class are expanded into
            // declarations, and any other attribute whose name is in allowedAttributes is pushed
            // down unchanged.
            String attrName = entry.getKey().toString();
            String attrVal = entry.getValue().toString();

            // style and class are handled alike once their text is known. Each "name: value"
            // declaration with a listed name is propagated as if it were an attribute; for example
            // style="fill:red; stroke-width:2" pushes fill=red and stroke-width=2 to the children.
            if ("style".equals(entry.getKey().toString()) || "class".equals(entry.getKey().toString()))
            {
                String declarations = "";
                // A class attribute is looked up whole in styleStore, so a value that lists
                // several class names is passed as one string.
                if ("style".equals(entry.getKey().toString()))
                    declarations = entry.getValue().toString();
                else if ("class".equals(entry.getKey().toString()))
                    declarations = styleStore.getClassStyle(entry.getValue().toString());

                // Declarations are separated by ";" and name from value by ":".
                for (String directive : StringExtensions.split(declarations, new String[] { ";" }, 1))
                {
                    String[] styleVals;
                    // Pieces with no colon, such as leftovers around a trailing ";", are skipped
                    // by this check.
                    if (h_2.a((Object) (styleVals = StringExtensions.split(directive, new String[] { ":" }, 1))).e() >= 2)
                    {
                        String styleName = StringExtensions.trim(styleVals[0]);
                        String styleVal = StringExtensions.trim(styleVals[1]);

                        // Only names found in allowedAttributes go down to the children; other
                        // style properties stay on this element, where applyStyles reads them.
                        if (k.a(allowedAttributes,
                                StringExtensions.concat(new String[] { ",", styleName, "," }), true))
                            propagateAttribute(node, styleName, styleVal, pdfGraph, legacySvg);
                    }
                }
            }
            else if (k.a(allowedAttributes,
                    StringExtensions.concat(new String[] { ",", entry.getKey().toString(), "," }), true))
                propagateAttribute(node, attrName, attrVal, pdfGraph, legacySvg);
        }

        // Apply attributes to all inner shapes.
        for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) node.f)
            applyAttributes((com.aspose.m.b.a) entry.getValue(), pdfGraph, legacySvg);
    }

    /**
     * Processes a definition or presentation attribute specified by the element.
     * Attributes are applied to all nested elements only if they were not redefined.
     */
    private void propagateAttribute(com.aspose.m.b.a el, String attrName,
            String attrVal, Graph pdfGraph, boolean legacySvg)
    {
        // Only direct children are updated here. transform values are chained, two position-like
        // values are summed under svg parents, clip-path references are appended after a ";", and
        // any other attribute goes down only when the child lacks it. Deeper levels are reached
        // when applyAttributes recurses and calls this method again for the child.
        for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.f)
        {
            com.aspose.m.b.a subEl = (com.aspose.m.b.a) entry.getValue();
            // The parent's transform goes in front, so parent "scale(2)" and child "translate(5
            // 0)" become "scale(2) translate(5 0)". transformPoints applies steps from last to
            // first, so the child's own step acts on the points first.
            if ("transform".equals(attrName))
            {
                if (subEl.c.containsKey("transform"))
                {
                    String trans = subEl.c.get_Item("transform").toString();
                    // Prepend the parent transformation to the element's own one.
                    subEl.c.set_Item(attrName, StringExtensions.concat(new String[] { attrVal, " ", trans }));
                }
                else
                    subEl.c.set_Item(attrName, attrVal);
            }
            else if ("".equals(attrName) || "".equals(attrName))
            {
                if ("".equals(el.g) || "svg".equals(el.g))
                {
                    if (subEl.c.containsKey(attrName))
                    {
                        // In this branch, when the child already has a value the parent's is added
                        // to it, so offsets accumulate down the tree: parent 10 and child 5 give
                        // the child 15.
                        float lengthValue = parseLength(subEl.c.get_Item(attrName).toString(), attrName, pdfGraph.s(), pdfGraph.t());
                        float newLengthValue = parseLength(attrVal, attrVal, pdfGraph.s(), pdfGraph.t());
                        subEl.c.set_Item(attrName,
                                HtmlWeb.toString(lengthValue + newLengthValue));
                    }
                    else
                        subEl.c.addItem(attrName, attrVal);
                }
            }
            else if ("clip-path".equals(attrName))
                subEl.c.set_Item("clip-path", subEl.c.get_Item("clip-path") + StringExtensions.concat(new String[] { ";", attrVal }));
            else
            {
                // The child's own value normally wins. In legacySvg mode, which convertChildren
                // uses for content copied through use and tref, the parent's value replaces it, so
                // the referencing element's attributes override those of the copied definition.
                if (!subEl.c.containsKey(attrName) || legacySvg)
                {
                    // The old entry is removed so that addItem, which is used for new keys in this
                    // class, can insert the parent's value.
                    if (legacySvg && subEl.c.containsKey(attrName))
                        subEl.c.removeItem(attrName);

                    subEl.c.addItem(attrName, attrVal);
                }
            }

            // The bounding-box sizes are forced onto every child even when it has its own.
            // Together with the copy from width at the top of applyAttributes, this means the
            // nearest enclosing svg or use element with a size defines them.
            if ("bounding-box-width".equals(attrName))
                subEl.c.set_Item("bounding-box-width", attrVal);

            // Same forced override for the height.
            if ("bounding-box-height".equals(attrName))
                subEl.c.set_Item("bounding-box-height", attrVal);
        }
    }

    /**
     * Collects element definitions.
     */
    private void collectDefinitions(com.aspose.m.b.a root)
    {
        // Only direct children of the defs element are examined. An exception of the caught type
        // stops the remaining children from being registered and is discarded.
        try
        {
            for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) root.f)
            {
                com.aspose.m.b.a child = (com.aspose.m.b.a) entry.getValue();
                // A font element is turned into a font object whose glyph table is keyed by
                // unicode text and which is registered in fonts under its font-family.
                if ("font".equals(child.g))
                {
                    new Hashtable();
                    // font-family is stored in font.c and units-per-em in font.d. drawTextWithFont
                    // later divides the font size by font.d to scale glyph outlines; for example
                    // size 20 with 1000 gives 0.02.
                    com.aspose.m.a.e font = new com.aspose.m.a.e();
                    for (com.aspose.ms.System.Collections.DictionaryEntry childEntry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) child.f)
                    {
                        com.aspose.m.b.a grandchild = (com.aspose.m.b.a) childEntry.getValue();
                        if ("font-face".equals(grandchild.g))
                        {
                            if (grandchild.c.containsKey("font-family"))
                                font.c = grandchild.c.get_Item("font-family").toString();
                            if (grandchild.c.containsKey("units-per-em"))
                                font.d = grandchild.c.get_Item("units-per-em").toString();
                        }
                        // Glyphs are keyed by their unicode attribute; missing-glyph is stored
                        // under the literal key "missing-glyph", which drawTextWithFont uses for
                        // characters the font lacks.
                        if ("glyph".equals(grandchild.g) || "missing-glyph".equals(grandchild.g))
                        {
                            String code = "";
                            String path = "";
                            if (grandchild.c.containsKey("unicode"))
                                code = grandchild.c.get_Item("unicode").toString();
                            if (grandchild.c.containsKey(""))
                                path = grandchild.c.get_Item("").toString();
                            if (grandchild.c.containsKey(""))
                                grandchild.c.get_Item("").toString();
                            if ("missing-glyph".equals(grandchild.g))
                                code = "missing-glyph";
                            // A glyph with no unicode value keeps an empty code and is not stored,
                            // and the first glyph stored for a code wins over later ones.
                            if (!"".equals(code) && !font.b.containsKey(code))
                                font.b.addItem(code, path);
                        }
                    }
                    // Fonts without a font-family are not registered and cannot be referenced by
                    // text.
                    if (!"".equals(font.c))
                        fonts.addItem(font.c, font);
                }
                else if (child.c.containsKey("") && "".equals(child.g))
                {
                    // glyphRef children record, for the enclosing element, which glyph id its
                    // xlink:href names; the altGlyph case in convertShape later resolves ids
                    // through this table. The first mapping for a key is kept.
                    for (com.aspose.ms.System.Collections.DictionaryEntry childEntry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) child.f)
                    {
                        com.aspose.m.b.a grandchild = (com.aspose.m.b.a) childEntry.getValue();
                        if ("glyphRef".equals(grandchild.g))
                        {
                            String refId = grandchild.c.get_Item("xlink:href").toString();
                            // A leading "#" is removed, so "#g1" and "g1" name the same glyph.
                            if (StringExtensions.startsWith(refId, "#"))
                                refId = StringExtensions.remove(refId, 0, 1);
                            if (grandchild.c.containsKey("xlink:href") && !glyphRefs.containsKey(child.c.get_Item("").toString()))
                                glyphRefs.addItem(child.c.get_Item("").toString(), refId);
                        }
                    }
                }
                else if (child.c.containsKey(""))
                {
                    // Other children are stored by the value of the checked attribute: clipPath
                    // elements in clipPaths for applyClipPath, everything else in definitions,
                    // where use, tref, filter and url(#...) fill references look them up.
                    if ("clipPath".equals(child.g))
                        clipPaths.addItem(child.c.get_Item("").toString(), entry.getValue());
                    else
                        definitions.addItem(child.c.get_Item("").toString(), entry.getValue());
                }
            }
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Loads an SVG source into a Graph object.
     * @param svgSource SVG source.
     * @param content Section object for which the graph will be drawn.
     */
    public final Graph loadSvg(String svgSource, Section content, Graph pdfGraph)
    {
        // An exception of the caught type is discarded, and the graph is returned with whatever
        // shapes were added before the failure.
        try
        {
            // SvgReader.a supplies the tree; its element at tree.c is the starting point for all
            // three passes below.
            com.aspose.m.b.b tree = SvgReader.a(svgSource);
            // The passes must run in this order: style rules first so class attributes can be
            // expanded, then attribute propagation so inherited fill, stroke and transform values
            // are in place, and conversion last.
            collectStyleRules(tree.c, pdfGraph, false);
            applyAttributes(tree.c, pdfGraph, false);
            // convertChildren returns the same graph it was given, so the reassignment keeps the
            // reference unchanged.
            pdfGraph = convertChildren(tree.c, content, pdfGraph);
        }
        catch (Exception e)
        {
        }

        // The caller's graph is returned even when loading failed.
        return pdfGraph;
    }

    /**
     * Parses element tree's children and adds them to the current graph.
     */
    private Graph convertChildren(com.aspose.m.b.a root, Section content, Graph pdfGraph)
    {
        // The try wraps the whole walk, so an exception of the caught type from one child stops
        // its remaining siblings from being converted.
        try
        {
            // The root svg can only enlarge the graph. A width larger than the current graph width
            // replaces it; otherwise a non-positive graph width falls back to com.aspose.m.b.b.b.
            // For example, a graph 300 wide with an svg width of 500 becomes 500, while an svg
            // width of 200 leaves it at 300.
            if ("svg".equals(root.g))
            {
                // "width" is in horizontalPercentAttrs, so a value such as "50%" is resolved
                // against pdfGraph.s().
                if (root.c.containsKey("width") && parseLength(root.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t()) > pdfGraph.getGraphWidth())
                    pdfGraph.setGraphWidth(parseLength(root.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t()));
                else if (pdfGraph.getGraphWidth() <= 0.0F)
                    pdfGraph.setGraphWidth(com.aspose.m.b.b.b);

                // Same rule for the height, with com.aspose.m.b.b.a as the fallback for a
                // non-positive graph height.
                if (root.c.containsKey("height") && parseLength(root.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()) > pdfGraph.getGraphHeight())
                    pdfGraph.setGraphHeight(parseLength(root.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()));
                else if (pdfGraph.getGraphHeight() <= 0.0F)
                    pdfGraph.setGraphHeight(com.aspose.m.b.b.a);

                if (root.c.containsKey("viewBox"))
                {
                    if (root.c.containsKey("preserveAspectRatio"))
                        root.c.get_Item("preserveAspectRatio").toString();
                    String[] strArr;
                    if (h_2.a((Object) (strArr = StringExtensions.split(root.c.get_Item("viewBox").toString(), new String[] { " ", "," }, 1))).e() == 4)
                    {
                        // The four values are truncated to integers, so "0.5" counts as 0.
                        // Clipping is added only when pdfGraph.s() or pdfGraph.t() exceeds the
                        // truncated view-box width or height.
                        if (pdfGraph.s() > (int) parseLength(strArr[2], "", pdfGraph.s(), pdfGraph.t()) || pdfGraph.t() > (int) parseLength(strArr[3], "", pdfGraph.s(), pdfGraph.t()))
                        {
                            float left = (int) parseLength(strArr[0], "", pdfGraph.s(), pdfGraph.t());
                            float top = (int) parseLength(strArr[1], "", pdfGraph.s(), pdfGraph.t());
                            float width = (int) parseLength(strArr[2], "", pdfGraph.s(), pdfGraph.t());
                            float height = (int) parseLength(strArr[3], "", pdfGraph.s(), pdfGraph.t());
                            // Worked example: with t() 200 and s() 300, viewBox "10 20 150 100"
                            // gives factors 200 / 100 = 2 and 300 / 150 = 2, and the clipping
                            // rectangle becomes (20, 40, 300, 200).
                            float widthModify = pdfGraph.t() / height;
                            float heightModify = pdfGraph.s() / width;
                            Rectangle pdfRectBounds = new Rectangle(left * widthModify, top * heightModify, width * widthModify, height * heightModify);
                            pdfGraph.setClipping(new ClippingPath(pdfRectBounds));
                        }
                    }
                }

                // Inline styles of the svg element.
                if (root.c.containsKey("style") && root.e.size() == 0)
                {
                    // Whitespace is removed before splitting, so "position: absolute; left: 10px"
                    // yields the pairs position=absolute and left=10px, stored in root.e.
                    for (String directive : StringExtensions.split(stripWhitespace(root.c.get_Item("style").toString()), new String[] { ";" }, 1))
                    {
                        String[] values = StringExtensions.split(directive, ':');
                        // The first value for each property is kept.
                        if (!root.e.containsKey(StringExtensions.trim(values[0])))
                            root.e.addItem(StringExtensions.trim(values[0]), StringExtensions.trim(values[1]));
                    }

                    // Only "absolute" positioning is acted on. left and top are parsed with
                    // attribute names that are not in the percentage lists, so a value such as
                    // "10%" keeps its raw number 10.
                    if (root.e.containsKey("position") && "absolute".equals(root.e.get_Item("position").toString()))
                    {
                        // In the absolute positioning mode, the location of the graph is set explicitly.
                        pdfGraph.setPositioningType(1);
                        // Each side is set only when present; a missing side keeps the graph's
                        // current value.
                        if (root.e.containsKey("left"))
                            pdfGraph.setLeft(parseLength(root.e.get_Item("left").toString(), "left", pdfGraph.s(), pdfGraph.t()));

                        if (root.e.containsKey("top"))
                            pdfGraph.setTop(parseLength(root.e.get_Item("top").toString(), "top", pdfGraph.s(), pdfGraph.t()));
                    }
                }
            }

            // Children are read by position.
            for (int index = 0; index < root.f.size(); index++)
            {
                // Becomes true only for content reached through a use element; convertShape passes
                // it to parseCircle as its flip argument.
                boolean rewriteAttrs = false;
                com.aspose.m.b.a el = (com.aspose.m.b.a) root.f.get_Item(index);

                // Pattern nodes are processed when they are referenced by a fill.
                if ("pattern".equals(el.g))
                    continue;
                // Hidden and collapsed elements are skipped together with their whole subtree,
                // because the recursive call at the end of the loop is not reached.
                if (el.c.containsKey("visibility") && ("hidden".equals(Convert.toString(el.c.get_Item("visibility"))) || "collapse".equals(Convert.toString(el.c.get_Item("visibility")))))
                    continue;

                // Parse a reference to the element definition.
                if ("use".equals(el.g) && el.c.containsKey("xlink:href") && definitions.containsKey(StringExtensions.replace(el.c.get_Item("xlink:href").toString(), "#", "")))
                {
                    // Clone the element from the definition.
                    String elId = StringExtensions.replace(el.c.get_Item("xlink:href").toString(), "#", "");
                    // The element stored under the referenced id is read through b(), and the
                    // result, not the stored element, is what gets edited below.
                    com.aspose.m.b.a newEl = (com.aspose.m.b.a) ((com.aspose.m.b.a) definitions.get_Item(elId)).b();
                    if ("rect".equals(newEl.g) && !newEl.c.containsKey(""))
                        newEl.c.addItem("", 0);
                    if ("rect".equals(newEl.g) && !newEl.c.containsKey(""))
                        newEl.c.addItem("", 0);
                    el.f.addItem(el.f.size(), newEl);
                    // The use element's width and height become bounding-box values unless it
                    // already has them; legacy propagation then pushes them into the referenced
                    // content.
                    if (el.c.containsKey("width") && !el.c.containsKey("bounding-box-width"))
                        el.c.addItem("bounding-box-width", el.c.get_Item("width").toString());
                    if (el.c.containsKey("height") && !el.c.containsKey("bounding-box-height"))
                        el.c.addItem("bounding-box-height", el.c.get_Item("height").toString());
                    // Transform the element if necessary.
                    float offsetX = 0.0F;
                    float offsetY = 0.0F;
                    // The two offsets read here default to 0, and both are needed for the check
                    // below.
                    if (el.c.containsKey(""))
                        offsetX = parseLength(el.c.get_Item("").toString(), "", 0.0F, 0.0F);
                    if (el.c.containsKey(""))
                        offsetY = parseLength(el.c.get_Item("").toString(), "", 0.0F, 0.0F);
                    // A translate is appended only for a non-zero offset; offsets 10 and 20 append
                    // " translate(10.0 20.0)" after any existing transform.
                    if (offsetX != 0.0F || offsetY != 0.0F)
                    {
                        String transform = StringExtensions.concat(new Object[] { " translate(", Float.valueOf(offsetX), " ", Float.valueOf(offsetY), ")" });
                        if (el.c.containsKey("transform"))
                            el.c.set_Item("transform", el.c.get_Item("transform") + transform);
                        else
                            el.c.addItem("transform", transform);
                    }

                    // The use element's attributes are merged into the copy: fill and stroke
                    // replace the copy's own values, while anything else is added only when the
                    // copy lacks it. A use with fill=red over a rect with fill=blue draws red, but
                    // the rect keeps its own opacity.
                    for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
                        if (!"".equals(attr.getKey().toString()))
                        {
                            if (!"".equals(attr.getKey().toString()))
                            {
                                // The use element can change the colour of referred shapes.
                                if ("fill".equals(attr.getKey().toString()) && newEl.c.containsKey(attr.getKey().toString()))
                                    newEl.c.removeItem(attr.getKey().toString());
                                if ("stroke".equals(attr.getKey().toString()) && newEl.c.containsKey(attr.getKey().toString()))
                                    newEl.c.removeItem(attr.getKey().toString());
                                if (!newEl.c.containsKey(attr.getKey().toString()))
                                    newEl.c.addItem(attr.getKey().toString(), attr.getValue().toString());
                            }
                        }

                    // From here on el is the copy, so convertShape and the recursive call work on
                    // the definition's content with the use attributes merged in.
                    el = newEl;
                    rewriteAttrs = true;
                    // legacySvg is true, so the merged attributes override the copy's children
                    // rather than only filling gaps.
                    applyAttributes(el, pdfGraph, true);
                }

                // Parse the text content reference.
                if ("tref".equals(el.g) && el.c.containsKey("xlink:href") && definitions.containsKey(StringExtensions.replace(el.c.get_Item("xlink:href").toString(), "#", "")))
                {
                    // The tref's attributes, and those of el.a when it is a text element, are
                    // added to the referenced element only where it lacks them; xlink:href is
                    // never copied.
                    com.aspose.m.b.a newEl = (com.aspose.m.b.a) ((com.aspose.m.b.a) definitions.get_Item(StringExtensions.replace(el.c.get_Item("xlink:href").toString(), "#", ""))).b();
                    for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
                        if (!newEl.c.containsKey(attr.getKey()) && !"xlink:href".equals(attr.getKey().toString()))
                            newEl.c.addItem(attr.getKey().toString(), attr.getValue().toString());

                    // Attributes of the enclosing text element are considered only after the
                    // tref's own, so the tref's values take precedence.
                    if ("text".equals(el.a.g))
                        for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.a.c)
                            if (!newEl.c.containsKey(attr.getKey()) && !"xlink:href".equals(attr.getKey().toString()))
                                newEl.c.addItem(attr.getKey().toString(), attr.getValue().toString());

                    // Propagation runs in legacy mode, and then the copy is converted in place of
                    // the tref.
                    applyAttributes(newEl, pdfGraph, true);
                    el = newEl;
                }

                // Both the mixed-case and the lower-case spelling are recognised. The clip path is
                // stored under the checked attribute and not drawn, and continue also skips its
                // children.
                if ("clipPath".equals(el.g) || StringExtensions.equals(el.g, StringExtensions.toLower("clipPath")))
                {
                    clipPaths.addItem(el.c.get_Item(""), el);
                    continue;
                }

                // Definitions produce no shapes here; they are drawn only when a use, a fill
                // reference or a filter refers to them.
                if ("defs".equals(el.g))
                {
                    collectDefinitions(el);
                    continue;
                }

                // Style elements produce no shapes; collectStyleRules gathered their rules before
                // this pass.
                if ("style".equals(el.g))
                {
                    CSSResourceLoadingAdapter cssLoadingAdapter = new CSSResourceLoadingAdapter(content.a().getHtmlInfo());
                    new com.aspose.b.ae(cssLoadingAdapter);
                    String cssRules = "";
                    for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.f)
                    {
                        com.aspose.m.b.a subNode = (com.aspose.m.b.a) entry.getValue();
                        cssRules = StringExtensions.concat(cssRules, subNode.h);
                    }

                    new com.aspose.b.ah(cssRules);
                    continue;
                }

                // Conversion of svg path, rectangle, circle, etc.
                convertShape(el, content, pdfGraph, rewriteAttrs, true);
                // Each element is converted before its children, so children are added to the
                // graph after their parent. The same graph is passed down, so every shape ends up
                // in one graph.
                pdfGraph = convertChildren(el, content, pdfGraph);
            }
        }
        catch (Exception exception)
        {
        }

        // Returns the graph it received.
        return pdfGraph;
    }

    /**
     * Calculates the bounds of a shape.
     */
    private RectangleF getShapeBounds(Shape shape)
    {
        // Shape types not handled below get an all-zero rectangle.
        RectangleF bounds = new RectangleF();
        // For a Rectangle the bottom edge becomes Y, so the result is in the graph's bottom-up
        // coordinates with Y at the lowest edge.
        if (shape instanceof Rectangle)
        {
            bounds.setX(((Rectangle) shape).getLeft());
            bounds.setY(((Rectangle) shape).getBottom());
            bounds.setWidth(((Rectangle) shape).getWidth());
            bounds.setHeight(((Rectangle) shape).getHeight());
        }
        else if (shape instanceof Line)
        {
            // Positions are read as x,y pairs. The first pair seeds a zero-size box and later
            // pairs grow it, so the points (0,0), (10,5) and (-2,3) give x -2, y 0, width 12 and
            // height 5.
            for (int index = 0; index < ((Line) shape).getPositionArray().getLength(); index += 2)
            {
                if (index == 0)
                {
                    bounds.setX(((Line) shape).getPositionArray().get_Item(index));
                    bounds.setY(((Line) shape).getPositionArray().get_Item(index + 1));
                }
                else
                    expandBounds(new PointF(((Line) shape).getPositionArray().get_Item(index),
                            ((Line) shape).getPositionArray().get_Item(index + 1)), bounds.Clone()).CloneTo(bounds);
            }
        }
        else if (shape instanceof Circle)
        {
            // A square around the centre with a side of twice the radius: centre (50,50) with
            // radius 10 gives (40, 40, 20, 20).
            bounds.setX(((Circle) shape).getPosX() - ((Circle) shape).getRadius());
            bounds.setY(((Circle) shape).getPosY() - ((Circle) shape).getRadius());
            bounds.setWidth(((Circle) shape).getRadius() * 2.0F);
            bounds.setHeight(((Circle) shape).getRadius() * 2.0F);
        }
        else if (shape instanceof Ellipse)
        {
            bounds.setX(((Ellipse) shape).getLeft());
            bounds.setY(((Ellipse) shape).getBottom());
            bounds.setWidth(((Ellipse) shape).getWidth());
            bounds.setHeight(((Ellipse) shape).getHeight());
        }
        else if (shape instanceof Curve)
        {
            // The curve is sampled at 1000 points with sampleCurve and the box is grown around the
            // samples.
            PointF[] points = sampleCurve((Curve) shape, 1000);
            for (int index = 0; index < h_2.a((Object) points).e(); index++)
            {
                if (index == 0)
                {
                    bounds.setX(points[index].getX());
                    bounds.setY(points[index].getY());
                }
                else
                    expandBounds(points[index].Clone(), bounds.Clone()).CloneTo(bounds);
            }
        }
        else if (shape instanceof PathArea)
        {
            // Delegates to getPathAreaBounds, which calls back into this method for each member,
            // so areas nested inside areas are measured recursively.
            RectangleF areaBounds = getPathAreaBounds((PathArea) shape).Clone();
            bounds.setX(areaBounds.getLeft());
            bounds.setY(areaBounds.getBottom());
            bounds.setWidth(areaBounds.getWidth());
            bounds.setHeight(areaBounds.getHeight());
        }
        // The caller receives a new rectangle on every call.
        return bounds;
    }

    /**
     * Samples points along a cubic Bezier curve.
     */
    private static PointF[] sampleCurve(Curve curve, int count)
    {
        // Samples run from parameter 0 to 1 inclusive in steps of 1 / (count - 1), so count must
        // be at least 2 for the step to be finite.
        PointF[] points = new PointF[count];
        for (int index = 0; index < count; index++)
        {
            // With count 1000 the parameter advances by 1/999 per sample, and the last sample sits
            // exactly at 1.
            float position = (float) index / (count - 1);
            PointF p1 = new PointF(curve.getPosition1X(), curve.getPosition1Y());
            PointF p2 = new PointF(curve.getPosition2X(), curve.getPosition2Y());
            PointF p3 = new PointF(curve.getPosition3X(), curve.getPosition3Y());
            PointF p4 = new PointF(curve.getPosition4X(), curve.getPosition4Y());
            PointF result = new PointF();
            PointF p12 = new PointF();
            PointF p23 = new PointF();
            PointF p34 = new PointF();
            PointF p123 = new PointF();
            PointF p234 = new PointF();
            // De Casteljau interpolation.
            x.a(p1.Clone(), p2.Clone(), position).CloneTo(p12);
            x.a(p2.Clone(), p3.Clone(), position).CloneTo(p23);
            x.a(p3.Clone(), p4.Clone(), position).CloneTo(p34);
            // Second and third levels of the reduction: each combines two results of the level
            // before, so every sample depends on all four control points.
            x.a(p12.Clone(), p23.Clone(), position).CloneTo(p123);
            x.a(p23.Clone(), p34.Clone(), position).CloneTo(p234);
            x.a(p123.Clone(), p234.Clone(), position).CloneTo(result);
            points[index] = result;
        }
        return points;
    }

    /**
     * Extends the bounds so that they include the point.
     */
    private static RectangleF expandBounds(PointF point, RectangleF bounds)
    {
        // Growth to the right and upward is handled first, then growth to the left and downward. A
        // point below X moves X to it and widens the box by the distance, so the far edge stays
        // put: bounds (0,0,10,10) with point (-3,12) become (-3, 0, 13, 12).
        float width;
        if (point.getX() > bounds.getX() && (width = point.getX() - bounds.getX()) > bounds.getWidth())
            bounds.setWidth(width);
        float height;
        if (point.getY() > bounds.getY() && (height = point.getY() - bounds.getY()) > bounds.getHeight())
            bounds.setHeight(height);
        // Moving the left edge widens by the same amount, which keeps the right edge fixed.
        if (point.getX() < bounds.getX())
        {
            float delta = bounds.getX() - point.getX();
            bounds.setX(bounds.getX() - delta);
            bounds.setWidth(bounds.getWidth() + delta);
        }
        if (point.getY() < bounds.getY())
        {
            float delta = bounds.getY() - point.getY();
            bounds.setY(bounds.getY() - delta);
            bounds.setHeight(bounds.getHeight() + delta);
        }
        // The argument itself is modified and returned; callers pass a clone and copy the result
        // back.
        return bounds;
    }

    /**
     * Calculates the bounds of all shapes of a path area.
     */
    private RectangleF getPathAreaBounds(PathArea area)
    {
        RectangleF bounds = new RectangleF();
        RectangleF itemBounds = new RectangleF();
        // Seeded with the first member's bounds, so the area needs at least one member shape.
        getShapeBounds(area.getShapes().get_Item(Integer.valueOf(0))).CloneTo(bounds);
        for (int index = 1; index < area.getShapes().size(); index++)
        {
            getShapeBounds(area.getShapes().get_Item(Integer.valueOf(index))).CloneTo(itemBounds);
            // Each member may extend the left or lower edge while the opposite edge stays fixed,
            // then the right or upper edge. Merging (0,0,10,10) with (5,-5,10,10) gives (0, -5,
            // 15, 15).
            if (itemBounds.getX() < bounds.getX())
            {
                bounds.setWidth(bounds.getWidth() + bounds.getX() - itemBounds.getX());
                bounds.setX(itemBounds.getX());
            }
            if (itemBounds.getY() < bounds.getY())
            {
                bounds.setHeight(bounds.getHeight() + bounds.getY() - itemBounds.getY());
                bounds.setY(itemBounds.getY());
            }
            // The right edge is compared with X plus width, and the box grows by the overhang.
            if (itemBounds.getRight() > bounds.getX() + bounds.getWidth())
                bounds.setWidth(bounds.getWidth() + itemBounds.getRight() - (bounds.getX() + bounds.getWidth()));
            if (itemBounds.getBottom() > bounds.getY() + bounds.getHeight())
                bounds.setHeight(bounds.getHeight() + itemBounds.getBottom() - (bounds.getY() + bounds.getHeight()));
        }
        return bounds;
    }

    /**
     * Converts a single SVG element and adds the result to the graph.
     */
    private void convertShape(com.aspose.m.b.a el, Section content, Graph pdfGraph, boolean rewriteAttrs, boolean flip)
    {
        // An exception of the caught type abandons only this element; convertChildren still goes
        // on to its children.
        try
        {
            // Any converted element carrying the checked attribute is also registered in
            // definitions, with "#" removed and the first registration winning, so later use
            // elements can refer to it.
            if (el.c.containsKey(""))
            {
                String elId = StringExtensions.replace(el.c.get_Item("").toString(), "#", "");
                if (!definitions.containsKey(elId))
                    definitions.addItem(elId, el);
            }

            // Skip elements whose media is not supported.
            boolean mediaSupported = true;
            // The style is scanned for a media declaration, which is tested by substring: "media:
            // speech" skips the element, while "media: print, screen" keeps it.
            if (el.c.containsKey("style"))
            {
                for (String declaration : StringExtensions.split(el.c.get_Item("style").toString(), new String[] { ";" }, 1))
                {
                    String[] parts = StringExtensions.split(declaration, new String[] { ":" }, 1);
                    String name = StringExtensions.trim(parts[0]);
                    String value = "";
                    if (h_2.a((Object) parts).e() > 1)
                        value = StringExtensions.trim(parts[1]);
                    // The loop stops at the first unsupported media value.
                    if ("media".equals(name) && !StringExtensions.contains(value, "all") && !StringExtensions.contains(value, "print") && !StringExtensions.contains(value, "screen"))
                    {
                        mediaSupported = false;
                        break;
                    }
                }
            }
            if (!mediaSupported)
                return;

            // Elements with neither stroke nor fill, whether set directly or inherited through
            // propagation, are not drawn; container elements usually stop here while their
            // children are still converted by convertChildren.
            if (!el.c.containsKey("stroke") && !el.c.containsKey("fill"))
                return;

            // Case numbers are ELEMENT_NAMES positions: 0 circle, 1 ellipse, 2 path, 3 polygon, 4
            // polyline, 5 rect, 6 line, 8 image, 9 foreignObject, 10 rawText, 11 text, 12
            // altGlyph, 13 use. Any other name draws nothing.
            switch (ELEMENT_NAMES.of(el.g))
            {
                case 0:
                {
                    // rewriteAttrs turns on parseCircle's second pass, which adds the radius to
                    // two of the position values.
                    Circle circle = parseCircle(el, pdfGraph, rewriteAttrs);
                    // An untransformed circle stays a Circle; a transformed one is rebuilt from
                    // eight curves so that every control point can be moved by the transform.
                    if (el.c.containsKey("transform"))
                    {
                        // A transformed circle is approximated by Bezier curves.
                        float radius = circle.getRadius();
                        float centerX = circle.getPosX();
                        float centerY = circle.getPosY();
                        a_2 arcs = new a_2();
                        // Each array holds three x,y points, and each ends where the next begins.
                        // For radius 10 at (0,0) the first is (10,0), (10,-4.14), (7.07,-7.07),
                        // and the last returns to (10,0).
                        arcs.addItem(x.a(new float[] { centerX + radius, centerY, radius + centerX, -0.41421357F * radius + centerY,
                                0.70710677F * radius + centerX, -0.70710677F * radius + centerY }));
                        arcs.addItem(x.a(new float[] { 0.70710677F * radius + centerX, -0.70710677F * radius + centerY,
                                0.41421357F * radius + centerX, -radius + centerY, centerX, -radius + centerY }));
                        arcs.addItem(x.a(new float[] { centerX, -radius + centerY, -0.41421357F * radius + centerX, -radius + centerY,
                                -0.70710677F * radius + centerX, -0.70710677F * radius + centerY }));
                        arcs.addItem(x.a(new float[] { -0.70710677F * radius + centerX, -0.70710677F * radius + centerY, -radius + centerX,
                                -0.41421357F * radius + centerY, -radius + centerX, centerY }));
                        arcs.addItem(x.a(new float[] { -radius + centerX, centerY, -radius + centerX, 0.41421357F * radius + centerY,
                                -0.70710677F * radius + centerX, 0.70710677F * radius + centerY }));
                        arcs.addItem(x.a(new float[] { -0.70710677F * radius + centerX, 0.70710677F * radius + centerY,
                                -0.41421357F * radius + centerX, radius + centerY, centerX, radius + centerY }));
                        arcs.addItem(x.a(new float[] { centerX, radius + centerY, 0.41421357F * radius + centerX, radius + centerY,
                                0.70710677F * radius + centerX, 0.70710677F * radius + centerY }));
                        arcs.addItem(x.a(new float[] { 0.70710677F * radius + centerX, 0.70710677F * radius + centerY, radius + centerX,
                                0.41421357F * radius + centerY, radius + centerX, centerY }));
                        Iterable arcList = arcs;
                        PathArea area = new PathArea();
                        for (float[] arc : (Iterable<float[]>) arcList)
                            area.getShapes().addItem(area.getShapes().size(), new Curve(arc));
                        // Clipping is attached before the transform; transformAreas rewrites only
                        // the area's own lines and curves, so the clip shapes are not moved by
                        // this element's transform.
                        if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                            applyClipPath(area, pdfGraph, el, content);
                        // transformAreas works through one-element arrays, and areas[0] and
                        // graphs[0] are read back afterwards.
                        PathArea[] areas = { area };
                        Graph[] graphs = { pdfGraph };
                        transformAreas(el, areas, graphs);
                        PathArea transformedArea = areas[0];
                        Graph transformedGraph = graphs[0];
                        applyStyles(transformedArea, transformedGraph, el, content);
                        transformedGraph.getShapes().add(transformedArea);
                        break;
                    }
                    if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                        applyClipPath(circle, pdfGraph, el, content);
                    applyStyles(circle, pdfGraph, el, content);
                    pdfGraph.getShapes().add(circle);
                    return;
                }
                case 1:
                {
                    Ellipse ellipse = parseEllipse(el, pdfGraph);
                    if (el.c.containsKey("transform"))
                    {
                        // A transformed ellipse is approximated by Bezier curves.
                        Iterable arcList = x.a(ellipse.getLeft(), ellipse.getBottom(), ellipse.getWidth(),
                                ellipse.getHeight());
                        // The arrays that x.a returns for the ellipse's box (left, bottom, width,
                        // height) each become one Curve of the area.
                        PathArea area = new PathArea();
                        for (float[] arc : (Iterable<float[]>) arcList)
                            area.getShapes().addItem(area.getShapes().size(), new Curve(arc));
                        if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                            applyClipPath(area, pdfGraph, el, content);
                        PathArea[] areas = { area };
                        Graph[] graphs = { pdfGraph };
                        transformAreas(el, areas, graphs);
                        PathArea transformedArea = areas[0];
                        Graph transformedGraph = graphs[0];
                        applyStyles(transformedArea, transformedGraph, el, content);
                        transformedGraph.getShapes().add(transformedArea);
                        break;
                    }
                    if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                        applyClipPath(ellipse, pdfGraph, el, content);
                    applyStyles(ellipse, pdfGraph, el, content);
                    pdfGraph.getShapes().add(ellipse);
                    return;
                }
                case 2:
                    // preserveShape is true, so parsePathData inverts y operands against the graph
                    // height.
                    convertPathElement(el, content, pdfGraph, true);
                    return;
                case 3:
                    // Polygons are closed by repeating the first point and keep the default fill.
                    convertPolyline(el, content, pdfGraph, true);
                    return;
                case 4:
                    // Polylines stay open and are marked unfilled by parsePolyline.
                    convertPolyline(el, content, pdfGraph, false);
                    return;
                case 5:
                {
                    // A stroke-width of exactly "-1" in el.d is rewritten to "1" before the
                    // rectangle is built.
                    Hashtable styleAttrs = el.d;
                    if (styleAttrs.containsKey("stroke-width") && "-1".equals(styleAttrs.get_Item("stroke-width")))
                    {
                        styleAttrs.removeItem("stroke-width");
                        styleAttrs.addItem("stroke-width", "1");
                    }
                    // flip is true from convertChildren and from the use case, but false for
                    // pattern tiles, so a tile's rects keep their y values unflipped.
                    addRectShape(el, content, pdfGraph, flip);
                    return;
                }
                case 6:
                {
                    // points holds two x,y pairs. The y slots 1 and 3 are flipped against the
                    // graph height, so a y of 30 in a graph 200 high becomes 170; a missing
                    // attribute leaves its slot at 0.
                    float[] points = new float[4];
                    for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
                    {
                        switch (ELEMENT_NAMES.of(attr.getKey().toString()))
                        {
                            case 50:
                                points[0] = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                break;
                            case 51:
                            {
                                float y1 = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                points[1] = pdfGraph.getGraphHeight() - y1;
                                break;
                            }
                            case 52:
                                points[2] = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                break;
                            case 53:
                            {
                                float y2 = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                points[3] = pdfGraph.getGraphHeight() - y2;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // The transform is applied to the already flipped points.
                    if (el.c.containsKey("transform"))
                        points = transformPoints(points, el.c.get_Item("transform").toString(), pdfGraph);
                    Line line = new Line(pdfGraph, points);
                    if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                        applyClipPath(line, pdfGraph, el, content);
                    applyStyles(line, pdfGraph, el, content);
                    pdfGraph.getShapes().add(line);
                    return;
                }
                case 7:
                    return;
                case 8:
                    convertImage(el, content, pdfGraph);
                    return;
                // foreignObject draws nothing itself; convertChildren still visits its children.
                case 9:
                {
                    String extensions = "";
                    if (el.c.containsKey("requiredExtensions"))
                        extensions = el.c.get_Item("requiredExtensions").toString();
                    ELEMENT_NAMES.of(extensions);
                    return;
                }
                // A text node is drawn here only when el.a is a text or altGlyph element; when
                // el.a is a tspan, addTextNote handles it after the labelled block.
                case 10:
                    // break textBlock leaves the block once a chunk has been drawn. el.a cannot be
                    // both text and tspan, so at most one of the two drawing routes runs for a
                    // chunk.
                    textBlock:
                    {
                        if ("text".equals(el.a.g) || "altGlyph".equals(el.a.g))
                        {
                            try
                            {
                                // el.a's style is resolved into a new TextInfo, and the chunk's
                                // own attributes are then applied to that same object.
                                // resolveTextInfo always sets a font name, "Times-Roman" when
                                // font-family is absent, so the chunk's call decides the font.
                                TextInfo info = resolveTextInfo(el, resolveTextInfo(el.a, null, pdfGraph), pdfGraph);
                                // The first text chunk starts at the position of its text element.
                                if (el.b == 0)
                                {
                                    // For the first chunk, textX and textY restart from el.a's
                                    // position values. Each starts at 0 when its value is missing,
                                    // and a second value is added on top when present, so 10 and 5
                                    // give 15.
                                    if (el.a.c.containsKey(""))
                                        textX = parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                    else
                                        textX = 0.0F;
                                    if (el.a.c.containsKey(""))
                                        textX += parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                    if (el.a.c.containsKey(""))
                                        textY = parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                    else
                                        textY = 0.0F;
                                    if (el.a.c.containsKey(""))
                                        textY += parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                                }
                                // Middle-anchored text is measured with Arial and shifted left by
                                // half its width, so a width of 60 moves x from 100 to 70. The
                                // Arial name stays in info and is also used to draw the note.
                                if (el.a.c.containsKey("text-anchor")
                                        && "middle".equals(el.a.c.get_Item("text-anchor").toString()))
                                {
                                    info.setFontName("Arial");
                                    float textWidth = measureText(StringExtensions.trim(el.h), info);
                                    // textX is changed before the note is built, so the shift
                                    // carries into later chunks through the running position.
                                    textX -= textWidth / 2.0F;
                                }
                                // The built-in glyph route is used only when the chunk has rotate
                                // and its font name is in com.aspose.m.a.b.a; everything else goes
                                // through SVG fonts, plain notes or the default outline font.
                                if (!el.c.containsKey("rotate")
                                        || !h_2.a((Object) com.aspose.m.a.b.a).contains(info.getFontName()))
                                {
                                    // Look for an SVG font requested by the element.
                                    String embeddedFont = null;
                                    // The first registered font, in the table's iteration order,
                                    // whose family appears in the comma-separated font-family list
                                    // is used. List entries are compared without trimming.
                                    for (com.aspose.ms.System.Collections.DictionaryEntry fontEntry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) fonts)
                                    {
                                        String fontFamily = fontEntry.getKey().toString();
                                        if (el.c.containsKey("font-family")
                                                && new a_2(h_2.a((Object) StringExtensions.split(el.c.get_Item("font-family").toString(),
                                                new String[] { "," }, 1))).contains(fontFamily))
                                        {
                                            embeddedFont = fontFamily;
                                            break;
                                        }
                                    }
                                    if (embeddedFont != null)
                                    {
                                        // drawTextWithFont advances textX itself, so no
                                        // measurement follows here.
                                        drawTextWithFont(el, content, pdfGraph, embeddedFont, info, textX, textY);
                                        break textBlock;
                                    }

                                    // A plain GraphNote is used only without transform and
                                    // glyph-orientation-horizontal; other text is drawn as
                                    // outlines by drawTextWithDefaultFont so those can apply to
                                    // it.
                                    if (!el.c.containsKey("transform")
                                            && !el.c.containsKey("glyph-orientation-horizontal"))
                                    {
                                        GraphNote note = new GraphNote();
                                        note.setContent(StringExtensions.trim(el.h));
                                        note.setTextInfo(info);
                                        note.setPositionX(textX);
                                        // Notes are positioned from the bottom: with t() 200 and
                                        // textY 30 the note sits at 170.
                                        note.setPositionY(pdfGraph.t() - textY);
                                        if (el.a.c.containsKey("fill"))
                                            note.getTextInfo().setColor(parseColor(el.a.c.get_Item("fill").toString()));
                                        // The chunk's fill is applied after el.a's, so it wins
                                        // when both exist.
                                        if (el.c.containsKey("fill"))
                                            note.getTextInfo().setColor(parseColor(el.c.get_Item("fill").toString()));
                                        // Small caps are imitated by upper-casing the text and
                                        // dividing the font size by 1.3 with rounding, so 12
                                        // becomes round(9.23) = 9.
                                        if (el.a.c.containsKey("font-variant")
                                                && StringExtensions.equals(el.a.c.get_Item("font-variant").toString(), "small-caps"))
                                        {
                                            note.setContent(StringExtensions.toUpper(note.getContent()));
                                            note.getTextInfo().setFontSize((float) com.aspose.ms.System.msMath.round(note.getTextInfo().getFontSize() / 1.3F));
                                        }
                                        if (el.a.c.containsKey("textLength"))
                                        {
                                            // textLength is compared with the measured width, and
                                            // only a longer target spreads the difference over the
                                            // gaps between characters: a target of 100 for five
                                            // characters measuring 80 adds 5 per gap. A shorter
                                            // target leaves the spacing unchanged.
                                            float textLength = parseLength(el.a.c.get_Item("textLength").toString(),
                                                    "textLength", pdfGraph.s(), pdfGraph.t());
                                            float measured = measureText(note.getContent(), note.getTextInfo());
                                            if (textLength > measured)
                                                note.getTextInfo().setCharSpace((textLength - measured)
                                                        / (note.getContent().length() - 1));
                                        }
                                        // A font listed in fontFallbacks sends the text through
                                        // drawTextAsPaths, and no note is added.
                                        for (String fallback : fontFallbacks)
                                        {
                                            if (StringExtensions.equals(info.getFontName(), fallback))
                                            {
                                                drawTextAsPaths(el, content, pdfGraph, note);
                                                break textBlock;
                                            }
                                        }
                                        // After the note is added, textX moves past its measured
                                        // width, so the next chunk starts where this one ends.
                                        pdfGraph.getGraphNotes().add(note);
                                        textX += measureText(note.getContent(), info);
                                        break textBlock;
                                    }
                                    // Transformed or oriented text is drawn from the outline font
                                    // built in drawTextWithDefaultFont.
                                    drawTextWithDefaultFont(el, content, pdfGraph, info, textX, textY);
                                }
                                else
                                {
                                    // Rotated glyphs are drawn with a built-in font.
                                    if (!fonts.containsKey(info.getFontName()))
                                    {
                                        // A glyph font is built once per font name from the
                                        // built-in tables and cached in fonts. "Arial", "Times"
                                        // and "Curier" select builtInFonts.a(), b() and c(); any
                                        // other name leaves the block without drawing.
                                        com.aspose.m.a.e font = new com.aspose.m.a.e();
                                        com.aspose.m.a.b builtInFonts = new com.aspose.m.a.b();
                                        new Hashtable();
                                        Iterable glyphs;
                                        if ("Arial".equals(info.getFontName()))
                                            glyphs = builtInFonts.a();
                                        else if ("Times".equals(info.getFontName()))
                                            glyphs = builtInFonts.b();
                                        else
                                        {
                                            if (!"Curier".equals(info.getFontName()))
                                                break textBlock;
                                            glyphs = builtInFonts.c();
                                        }
                                        font.c = info.getFontName();
                                        font.d = HtmlWeb.toString(builtInFonts.c);
                                        for (com.aspose.ms.System.Collections.DictionaryEntry glyph : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) glyphs)
                                        {
                                            if (!font.b.containsKey(glyph.getKey().toString()))
                                                font.b.addItem(glyph.getKey().toString(),
                                                        ((com.aspose.m.a.d) glyph.getValue()).b);
                                        }
                                        // Cached under the TextInfo's font name, so later rotated
                                        // text in the same font skips the build.
                                        fonts.addItem(info.getFontName(), font);
                                    }
                                    // Drawn glyph by glyph from the cached font at the running
                                    // text position.
                                    drawTextWithFont(el, content, pdfGraph, info.getFontName(), info, textX, textY);
                                }
                            }
                            catch (Exception exception)
                            {
                            }
                        }
                    }
                    // tspan chunks go through addTextNote, which reads its own position and style.
                    if ("tspan".equals(el.a.g))
                    {
                        addTextNote(el, content, pdfGraph);
                        return;
                    }
                    return;
                case 11:
                    // A text element resets textOffset, so altGlyph advances inside it start from
                    // 0.
                    textOffset = 0.0F;
                    return;
                // altGlyph needs a font-family naming a registered font and a glyphRefs entry for
                // its xlink:href id; otherwise nothing is drawn.
                case 12:
                {
                    String fontFamily = "";
                    if (el.c.containsKey("font-family"))
                        fontFamily = el.c.get_Item("font-family").toString();
                    if (fonts.containsKey(fontFamily))
                    {
                        com.aspose.m.a.e font = (com.aspose.m.a.e) fonts.get_Item(fontFamily);
                        String glyphId = el.c.get_Item("xlink:href").toString();
                        if (StringExtensions.startsWith(glyphId, "#"))
                            glyphId = StringExtensions.remove(glyphId, 0, 1);
                        // The glyph is drawn at el.a's position plus textOffset and scaled by font
                        // size over font.d, so size 20 with 1000 gives 0.02.
                        if (glyphRefs.containsKey(glyphId))
                        {
                            float fontSize = defaultFontSize;
                            float glyphX = 0.0F;
                            float glyphY = 0.0F;
                            if (el.a.c.containsKey(""))
                                glyphX = parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                            if (el.a.c.containsKey(""))
                                glyphY = parseLength(el.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                            if (el.a.c.containsKey("font-size"))
                                fontSize = parseLength(el.a.c.get_Item("font-size").toString(), "font-size", pdfGraph.s(),
                                        pdfGraph.t());
                            float glyphScale = fontSize / com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(font.d));
                            drawGlyph(el, font.a.get_Item(glyphRefs.get_Item(glyphId).toString()).toString(), glyphScale,
                                    glyphX + textOffset, glyphY, content, pdfGraph, true);
                            // Each alternate glyph advances the next one by 0.7 of the font size,
                            // which is 14 for size 20.
                            textOffset += fontSize * 0.7F;
                        }
                    }
                    return;
                }
                // A use element that reaches this case converts its referenced definition
                // directly, with rewriteAttrs false and flip true.
                case 13:
                {
                    String refId = "";
                    if (el.c.containsKey("xlink:href"))
                        refId = StringExtensions.replace(el.c.get_Item("xlink:href").toString(), "#", "");
                    if (definitions.containsKey(refId))
                        convertShape((com.aspose.m.b.a) definitions.get_Item(refId), content, pdfGraph, false, true);
                    if (el.c.containsKey("filter"))
                    {
                        // A filter reference such as "url(#f1)" is reduced to "f1" and its
                        // definition handed to processFilter.
                        String filterId = extractUrlId(el.c.get_Item("filter").toString());
                        processFilter((com.aspose.m.b.a) definitions.get_Item(filterId),
                                content, pdfGraph);
                    }
                    return;
                }
                default:
                    return;
            }
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Loads an XML document into a Graph object.
     * @param document XML document representing the SVG source
     * @param content Section for which the graph is drawn
     * @return the graph
     */
    public final Graph loadXmlDocument(au document, Section content, Graph pdfGraph)
    {
        // An exception of the caught type is discarded, and the graph is returned with whatever
        // was added so far.
        try
        {
            // A synthetic "root" element is created whose only child is the document element, so
            // convertChildren meets the svg element as a child and then runs its svg-specific
            // sizing when it recurses into it.
            com.aspose.m.b.b tree = new com.aspose.m.b.b();
            tree.c = new com.aspose.m.b.a("root", new Hashtable(), null);
            // Documents whose root is not svg leave the graph unchanged.
            if (!"svg".equals(document.l()))
                return pdfGraph;
            com.aspose.m.b.a newChild = new com.aspose.m.b.a(document.l(), new Hashtable(), tree.c);
            com.aspose.i.b.a.b elementAttrs = (com.aspose.i.b.a.b) (Object) document.e();
            // The root's attributes are copied verbatim, while its descendants get style expansion
            // in buildElementTree.
            for (int index = 0; index < elementAttrs.b(); index++)
                newChild.c.addItem(elementAttrs.a(index).a().toString(), elementAttrs.a(index).b().toString());
            buildElementTree(document, newChild);
            tree.c.f.addItem(tree.c.f.size(), newChild);
            // Unlike loadSvg, no collectStyleRules pass runs before propagation here, so class
            // attributes see only rules already present in styleStore.
            applyAttributes(tree.c, pdfGraph, false);
            pdfGraph = convertChildren(tree.c, content, pdfGraph);
        }
        catch (Exception exception)
        {
        }

        return pdfGraph;
    }

    /**
     * Builds an element tree from a document tree.
     */
    private void buildElementTree(au root, com.aspose.m.b.a node)
    {
        // root is declared as au, so this check rejects only null.
        if (!(root instanceof au))
            return;

        // Child nodes are walked in document order, and each becomes an element attached to node.
        for (au childXml : (Iterable<au>) (Iterable) root)
        {
            childXml.l();
            com.aspose.m.b.a childNode;
            // rect children are created as com.aspose.m.c.a.a; all others use the base element
            // class.
            if ("rect".equals(childXml.l()))
                childNode = new com.aspose.m.c.a.a(childXml.l(), new Hashtable(), node);
            else
                childNode = new com.aspose.m.b.a(childXml.l(), new Hashtable(), node);
            // "#PCDATA" nodes are renamed rawText and their r() value stored in h, which
            // convertShape's case 10 reads as the chunk's text.
            if ("#PCDATA".equals(childXml.l()))
            {
                childNode.g = "rawText";
                childNode.h = ((com.aspose.i.c.ct) childXml).r();
            }
            com.aspose.i.b.a.b elementAttrs = (com.aspose.i.b.a.b) (Object) childXml.e();
            for (int index = 0; index < elementAttrs.b(); index++)
            {
                // The style attribute is passed to SvgReader.a together with the current attribute
                // table in a one-element array, and whatever table is left in the array becomes
                // the element's attributes. Other attributes are copied verbatim.
                if ("style".equals(elementAttrs.a(index).a().toString()))
                {
                    Hashtable[] holder = new Hashtable[] { childNode.c };
                    SvgReader.a(holder, elementAttrs.a(index).b().toString());
                    childNode.c = holder[0];
                }
                else
                    childNode.c.addItem(elementAttrs.a(index).a().toString(), elementAttrs.a(index).b().toString());
            }
            // The child is attached before recursing, so children keep document order and
            // grandchildren hang off the new node.
            node.f.addItem(node.f.size(), childNode);
            buildElementTree(childXml, childNode);
        }
    }

    private void processFilter(com.aspose.m.b.a filterEl, Section content, Graph pdfGraph)
    {
        // First pass: every primitive with a result name is registered in filters, so a blend in
        // the second pass can use a result defined after it.
        for (int index = 0; index < filterEl.f.size(); index++)
        {
            com.aspose.m.b.a fEl = (com.aspose.m.b.a) filterEl.f.get_Item(index);
            if (fEl.c.containsKey("result"))
            {
                // feImage primitives take over the filter element's attributes that they do not
                // define themselves.
                if ("feImage".equals(fEl.g))
                {
                    // Inherit parent image attributes that are not overridden.
                    for (String attr : new String[] { "", "", "", "" })
                        if (filterEl.c.containsKey(attr) && !fEl.c.containsKey(attr))
                            fEl.c.addItem(attr, filterEl.c.get_Item(attr));
                }
                filters.addItem(fEl.c.get_Item("result"), fEl);
            }
        }

        // Second pass: only blend primitives do any work.
        for (int index = 0; index < filterEl.f.size(); index++)
        {
            com.aspose.m.b.a fEl = (com.aspose.m.b.a) filterEl.f.get_Item(index);
            switch (ELEMENT_NAMES.of(fEl.g))
            {
                // Each input found in filters is converted as an image. The blend's mode is copied
                // onto it first, so convertImage attaches a BlendMode.
                case 14:
                    if (fEl.c.containsKey("") && filters.containsKey(fEl.c.get_Item("")))
                    {
                        com.aspose.m.b.a imageEl = (com.aspose.m.b.a) filters.get_Item(fEl.c.get_Item("").toString());
                        if (fEl.c.containsKey("mode"))
                            imageEl.c.addItem("mode", fEl.c.get_Item("mode").toString());
                        // elementIndex rises before the first input is converted, so convertImage
                        // gives its BlendMode the new value.
                        elementIndex++;
                        convertImage(imageEl, content, pdfGraph);
                    }
                    if (fEl.c.containsKey("") && filters.containsKey(fEl.c.get_Item("")))
                    {
                        com.aspose.m.b.a imageEl = (com.aspose.m.b.a) filters.get_Item(fEl.c.get_Item("").toString());
                        if (fEl.c.containsKey("mode"))
                            imageEl.c.addItem("mode", fEl.c.get_Item("mode").toString());
                        // The second input records the current counter in imageEl.i, and
                        // convertImage prefers that over the incremented value.
                        imageEl.i = elementIndex;
                        elementIndex++;
                        convertImage(imageEl, content, pdfGraph);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Converts an SVG rectangle into a Rectangle shape.
     */
    private Rectangle convertRect(com.aspose.m.b.a el, Graph pdfGraph, boolean flip)
    {
        el.a();
        Rectangle shape = new Rectangle();
        // When any of the four required attributes is missing, an empty Rectangle is returned.
        if (el.c.containsKey("") && el.c.containsKey("") && el.c.containsKey("width") && el.c.containsKey("height"))
        {
            float left = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            float top = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            // The bottom edge is the graph height minus the top minus the height, so with a graph
            // 200 high, a top of 20 and a height of 50, the bottom is at 130.
            Rectangle rect = new Rectangle(pdfGraph, left, pdfGraph.getGraphHeight() - top - parseLength(el.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()), parseLength(el.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t()), parseLength(el.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()));
            if (el.c.containsKey("transform"))
            {
                // The transform is applied to two opposite corners. The new rectangle takes its
                // position from the transformed first corner and keeps the untransformed width and
                // height.
                float[] tempVar = transformPoints(new float[] { rect.getLeft(), rect.getBottom(), rect.getLeft() + rect.getWidth(), rect.getBottom() + rect.getHeight() }, el.c.get_Item("transform").toString(), pdfGraph);
                rect = new Rectangle(tempVar[0], tempVar[1], rect.getWidth(), rect.getHeight());
            }
            return rect;
        }
        return shape;
    }

    /**
     * Converts an SVG rectangle, optionally with rounded corners, into a PathArea object.
     */
    private PathArea createRoundedRectArea(com.aspose.m.b.a el, Graph pdfGraph, boolean flip)
    {
        el.a();
        PathArea shape = new PathArea();
        // The same four attributes are required; otherwise an empty PathArea is returned.
        if (el.c.containsKey("") && el.c.containsKey("") && el.c.containsKey("width") && el.c.containsKey("height"))
        {
            float left = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            float top = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            pdfGraph.s();
            pdfGraph.t();
            if (el.c.containsKey("bounding-box-width"))
                parseLength(el.c.get_Item("bounding-box-width").toString(), "", 0.0F, 0.0F);
            if (el.c.containsKey("bounding-box-height"))
                parseLength(el.c.get_Item("bounding-box-height").toString(), "", 0.0F, 0.0F);
            float width = parseLength(el.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t());
            float height = parseLength(el.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t());

            // right and bottom are the far edges, x plus width and y plus height, in the element's
            // own orientation.
            float right = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()) + width;
            float bottom = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()) + height;
            // Invert the shape along the Y axis.
            if (flip)
            {
                // Flipping uses t(): with t() 200, a top of 20 and a height of 50 give top 180 and
                // bottom 130, so top is the larger value afterwards.
                top = pdfGraph.t() - top;
                bottom = pdfGraph.t() - bottom;
            }

            // Without corner radii the area is four lines (left side, bottom, right side, top),
            // each starting where the previous one ends.
            if (!el.c.containsKey("") && !el.c.containsKey(""))
            {
                shape.a.addItem(shape.a.size(), new Line(new float[] { left, top, left, bottom }));
                shape.a.addItem(shape.a.size(), new Line(new float[] { left, bottom, right, bottom }));
                shape.a.addItem(shape.a.size(), new Line(new float[] { right, bottom, right, top }));
                shape.a.addItem(shape.a.size(), new Line(new float[] { right, top, left, top }));
            }
            else
            {
                float rx = 0.0F;
                float ry = 0.0F;
                if (el.c.containsKey(""))
                    rx = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                if (el.c.containsKey(""))
                    ry = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                // When only one radius is given the other copies it, so a single value of 5 rounds
                // the corners with 5 in both directions.
                if (!el.c.containsKey(""))
                    rx = ry;
                if (!el.c.containsKey(""))
                    ry = rx;
                // Straight sides are joined by quarter arcs at the corners.
                shape.a.addItem(shape.a.size(), new Line(new float[] { left, top - ry, left, bottom + ry }));
                // Each straight side is shortened by the radius at both ends. Each corner's curve
                // is item 0, 1, 2 or 3 of x.a applied to a box of 2·rx by 2·ry placed in that
                // corner, in the order the sides are traced.
                a_2 curveData = x.a(left, bottom, rx * 2.0F, ry * 2.0F);
                shape.a.addItem(shape.a.size(), new Curve((float[]) curveData.get_Item(0)));
                shape.a.addItem(shape.a.size(), new Line(new float[] { left + rx, bottom, right - rx, bottom }));
                curveData = x.a(right - rx * 2.0F, bottom, rx * 2.0F, ry * 2.0F);
                shape.a.addItem(shape.a.size(), new Curve((float[]) curveData.get_Item(1)));
                shape.a.addItem(shape.a.size(), new Line(new float[] { right, bottom + ry, right, top - ry }));
                curveData = x.a(right - rx * 2.0F, top - ry * 2.0F, rx * 2.0F, ry * 2.0F);
                shape.a.addItem(shape.a.size(), new Curve((float[]) curveData.get_Item(2)));
                shape.a.addItem(shape.a.size(), new Line(new float[] { right - rx, top, left + rx, top }));
                curveData = x.a(left, top - ry * 2.0F, rx * 2.0F, ry * 2.0F);
                shape.a.addItem(shape.a.size(), new Curve((float[]) curveData.get_Item(3)));
            }

            shape.a.get_Item(shape.a.size() - 1).a(true);
            // Transform the shape if necessary.
            if (el.c.containsKey("transform"))
            {
                // The transform is applied to the finished outline through transformAreas and read
                // back from the one-element array.
                PathArea[] tempVar = new PathArea[] { shape };
                transformAreas(el, tempVar, new Graph[] { pdfGraph });
                shape = tempVar[0];
            }
            return shape;
        }
        return shape;
    }

    /**
     * Converts an SVG rectangle into a shape and adds it to the graph.
     */
    private void addRectShape(com.aspose.m.b.a el, Section content, Graph pdfGraph, boolean flip)
    {
        try
        {
            // Builds the outline, then clipping, styling and insertion follow in that order; an
            // exception of the caught type drops only this rectangle.
            PathArea shape = createRoundedRectArea(el, pdfGraph, flip);
            // Apply clipping path if specified.
            if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                applyClipPath(shape, pdfGraph, el, content);
            // Styling follows clipping, so styles apply to the shape that carries the clip.
            applyStyles(shape, pdfGraph, el, content);
            pdfGraph.getShapes().add(shape);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Converts an SVG circle into a Circle object.
     */
    private Circle parseCircle(com.aspose.m.b.a el, Graph pdfGraph, boolean flip)
    {
        el.a();
        Circle shape = new Circle(pdfGraph);
        // Each attribute's ELEMENT_NAMES position chooses which value it sets. The centre's y is
        // flipped against the graph height, so 30 in a graph 200 high gives 170; missing values
        // stay at the Circle's defaults.
        for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
            switch (ELEMENT_NAMES.of(attr.getKey().toString()))
            {
                case 15:
                    shape.setPosX(parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()));
                    break;
                case 16:
                {
                    float y = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                    // Uses getGraphHeight, so the flip follows the graph's current height.
                    shape.setPosY(pdfGraph.getGraphHeight() - y);
                    break;
                }
                case 17:
                    shape.setRadius(parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()));
                    break;
                default:
                    break;
            }

        // With flip, a second pass moves the centre by the radius, giving x = value + r and y =
        // graph height - value - r. It runs as a separate loop so the radius from the first pass
        // is already known.
        if (flip)
            for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
                switch (ELEMENT_NAMES.of(attr.getKey().toString()))
                {
                    case 18:
                        // A value of 10 with radius 5 puts the centre x at 15.
                        shape.setPosX(parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()) + shape.getRadius());
                        break;
                    case 19:
                    {
                        float y = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                        // In a graph 200 high, a value of 10 with radius 5 gives a centre y of
                        // 185.
                        shape.setPosY(pdfGraph.getGraphHeight() - y - shape.getRadius());
                        break;
                    }
                    default:
                        break;
                }
        return shape;
    }

    /**
     * Inserts an image into the current graph.
     */
    private void convertImage(com.aspose.m.b.a el, Section content, Graph pdfGraph)
    {
        // An exception of the caught type drops this image without affecting the rest of the
        // graph.
        try
        {
            ImageShape shape = new ImageShape();
            String uri = "";
            // Cases 18 and 19 set the position (y flipped), 20 and 21 the size, 22 the file and 23
            // the blend mode; other attributes are ignored.
            for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
                switch (ELEMENT_NAMES.of(attr.getKey().toString()))
                {
                    case 18:
                        shape.setPositionX(parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()));
                        break;
                    case 19:
                    {
                        float y = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                        shape.setPositionY(pdfGraph.getGraphHeight() - y);
                        break;
                    }
                    case 20:
                        shape.setImageWidth(parseLength(el.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t()));
                        break;
                    case 21:
                        shape.setImageHeight(parseLength(el.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()));
                        break;
                    case 22:
                        // The href is used as given when HtmlWeb.exists accepts it; otherwise it
                        // is joined to the SVG's base location with a backslash, so "img.png"
                        // under "base" becomes "base\img.png". When neither exists, filePath is
                        // not set.
                        if (HtmlWeb.exists(el.c.get_Item("xlink:href").toString()))
                            shape.filePath = el.c.get_Item("xlink:href").toString();
                        else if (HtmlWeb.exists(StringExtensions.concat(new String[] { content.a().getHtmlInfo().getSvgUrl(), "\\", el.c.get_Item("xlink:href").toString() })))
                            shape.filePath = StringExtensions.concat(new String[] { content.a().getHtmlInfo().getSvgUrl(), "\\", el.c.get_Item("xlink:href").toString() });
                        break;
                    case 23:
                    {
                        // The blend order defaults to elementIndex and is replaced by el.i when
                        // that is not -1; only the first mode set on the shape is kept.
                        BlendMode blendMode = new BlendMode(attr.getValue().toString(), elementIndex);
                        if (el.i != -1)
                            blendMode.order = el.i;
                        if (shape.getBlendMode() == null)
                            shape.setBlendMode(blendMode);
                        break;
                    }
                    default:
                        break;
                }
            // A missing or zero y puts the image at t(), the top of the graph.
            if (shape.getPositionY() == 0.0F)
                shape.setPositionY(pdfGraph.t());
            // Images without a resolved file are not added.
            if (shape.filePath.length() > 0)
            {
                // The position is moved down by the image height, so y refers to the bottom edge:
                // y 170 with height 50 becomes 120.
                shape.setPositionY(shape.getPositionY() - shape.getImageHeight());
                if (StringExtensions.endsWith(uri, ".jpg"))
                    shape.imageType = 2;
                if (StringExtensions.endsWith(uri, ".jpeg"))
                    shape.imageType = 2;
                if (StringExtensions.endsWith(uri, ".bmp"))
                    shape.imageType = 5;
                if (StringExtensions.endsWith(uri, ".gif"))
                    shape.imageType = 1;
                if (StringExtensions.endsWith(uri, ".png"))
                    shape.imageType = 3;
                if (StringExtensions.endsWith(uri, ".tiff"))
                    shape.imageType = 4;
                // Only images with a file reach the graph.
                pdfGraph.getShapes().add(shape);
            }
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Converts an SVG ellipse into an Ellipse object.
     */
    private Ellipse parseEllipse(com.aspose.m.b.a el, Graph pdfGraph)
    {
        el.a();
        // Missing attributes leave their value at 0, so an ellipse without radii has zero size.
        Ellipse shape = new Ellipse(pdfGraph);
        float cx = 0.0F;
        float cy = 0.0F;
        float rx = 0.0F;
        float ry = 0.0F;
        // Centre and radii come from the attributes, with the centre's y flipped against the graph
        // height.
        for (com.aspose.ms.System.Collections.DictionaryEntry attr : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
            switch (ELEMENT_NAMES.of(attr.getKey().toString()))
            {
                case 15:
                    cx = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                    break;
                case 24:
                    rx = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                    break;
                case 16:
                {
                    float y = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                    cy = pdfGraph.getGraphHeight() - y;
                    break;
                }
                case 25:
                    ry = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                    break;
                default:
                    break;
            }

        // The box is the centre minus the radii with twice the radii as size: centre (50,170) with
        // radii 20 and 10 gives left 30, bottom 160 and size 40 by 20.
        shape.setLeft(cx - rx);
        shape.setBottom(cy - ry);
        shape.setWidth(rx * 2.0F);
        shape.setHeight(ry * 2.0F);
        return shape;
    }

    /**
     * Converts an SVG polyline or polygon into a Line object.
     */
    private Line parsePolyline(com.aspose.m.b.a el, Graph pdfGraph, boolean flip)
    {
        // The points string is split on commas and spaces, and values alternate x then y.
        String[] pointStrings = StringExtensions.split(Convert.toString(el.c.get_Item("points")), new String[] { ",", " " }, 1);
        float[] points;
        // A closed shape reserves two extra slots to repeat the first point.
        if (flip)
            points = new float[h_2.a((Object) pointStrings).e() + 2];
        else
            points = new float[h_2.a((Object) pointStrings).e()];
        int pointer = 0;
        int coordtype = 0;
        for (String p : pointStrings)
        {
            // Even positions are x values, odd positions are y values flipped against the graph
            // height: "0,0 10,20" in a graph 100 high gives 0, 100, 10, 80.
            if (coordtype == 0)
            {
                points[pointer] = parseLength(StringExtensions.trim(p), "", pdfGraph.s(), pdfGraph.t());
                coordtype = 1;
            }
            else
            {
                float y = parseLength(StringExtensions.trim(p), "", pdfGraph.s(), pdfGraph.t());
                points[pointer] = pdfGraph.getGraphHeight() - y;
                coordtype = 0;
            }

            pointer++;
        }

        // Close the shape by repeating the first point.
        if (flip)
        {
            // The example above closes as 0, 100, 10, 80, 0, 100.
            points[pointer] = points[0];
            points[pointer + 1] = points[1];
        }

        // With a transform, a new Line from the transformed points replaces this one.
        Line shape = new Line(pdfGraph, points);
        // Transform the shape if necessary.
        if (el.c.containsKey("transform"))
            shape = new Line(pdfGraph, transformPoints(points, el.c.get_Item("transform").toString(), pdfGraph));
        // Open polylines are marked unfilled, while polygons keep the Line's default.
        if (!flip)
            shape.getGraphInfo().isFilled(false);
        return shape;
    }

    /**
     * Converts an SVG polyline or polygon and adds it to the graph.
     */
    private void convertPolyline(com.aspose.m.b.a el, Section content, Graph pdfGraph, boolean flip)
    {
        try
        {
            // Build, clip, style and add run in that order; an exception of the caught type drops
            // only this shape.
            Line shape = parsePolyline(el, pdfGraph, flip);
            // Apply clipping path if specified.
            if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                applyClipPath(shape, pdfGraph, el, content);
            applyStyles(shape, pdfGraph, el, content);
            pdfGraph.getShapes().add(shape);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Parses the sequence of transformation commands.
     */
    private Hashtable parseTransform(String trans, Graph pdfGraph)
    {
        // Keys of the returned table run 0, 1, 2 in source order, and transformPoints walks them
        // from the end.
        Hashtable sequence = new Hashtable();
        // Splitting on the command names leaves only the argument groups: "translate(10,20)
        // scale(2)" yields "(10,20) " and "(2)".
        String[] elements = StringExtensions.split(trans, new String[] { "rotate", "translate", "scale", "shear", "skew", "matrix" }, 1);
        int sequenceIndex = 0;
        int startIndex = 0;
        for (int index = 0; index < h_2.a((Object) elements).e(); index++)
        {
            String command = elements[index];
            // Blank pieces, such as the space between two commands, are skipped.
            if (StringExtensions.trim(command).length() == 0)
                continue;
            // The group is located again in the original string so that the name in front of it
            // can be recovered.
            int endIndex = StringExtensions.indexOf(trans, command);
            // Find the start of the command name preceding the arguments.
            for (int pos = endIndex; pos >= 0; pos--)
            {
                startIndex = pos;
                if (trans.charAt(pos) == ' ' || trans.charAt(pos) == ',' || trans.charAt(pos) == ')')
                    break;
            }

            // Scanning backwards from the group to the nearest space, comma or ")" isolates the
            // name: for "(2)" in the example the scan stops at the space before "scale", and
            // trimming leaves "scale".
            String leftText = StringExtensions.trim(StringExtensions.substring(trans, startIndex, endIndex - startIndex));
            leftText = StringExtensions.replace(leftText, "(", "");
            leftText = StringExtensions.replace(leftText, ")", "");
            String rightText = StringExtensions.replace(command, "(", "");
            rightText = StringExtensions.replace(rightText, ")", "");
            rightText = StringExtensions.trim(rightText);
            String[] values;

            // One or two values make a single step, and a lone value is duplicated, so "scale(2)"
            // becomes scale(2,2) and "rotate(30)" becomes rotate(30,30).
            if (h_2.a((Object) (values = StringExtensions.split(rightText, new String[] { ",", " " }, 1))).e() <= 2)
            {
                float first = parseLength(values[0], "", pdfGraph.s(), pdfGraph.t());
                float second;
                if (h_2.a((Object) values).e() > 1)
                    second = parseLength(values[1], "", pdfGraph.s(), pdfGraph.t());
                else
                    second = first;
                // The step's name is the recovered text, so unknown names are stored as well and
                // ignored later by transformPoints.
                sequence.addItem(sequenceIndex, new TransformStep(leftText, new float[] { first, second }));
            }
            else if (h_2.a((Object) values).e() == 3 && "rotate".equals(leftText))
            {
                // Rotation around a point.
                sequence.addItem(sequenceIndex, new TransformStep("translate", new float[] { parseLength(values[1], "", pdfGraph.s(), pdfGraph.t()), parseLength(values[2], "", pdfGraph.s(), pdfGraph.t()) }));
                // rotate(a cx cy) becomes translate(cx, cy), rotate(a), translate(-cx, -cy) in
                // three consecutive slots, so rotate(90 50 50) turns about (50, 50).
                sequence.addItem(sequenceIndex + 1, new TransformStep("rotate", new float[] { parseLength(values[0], "", pdfGraph.s(), pdfGraph.t()) }));
                sequence.addItem(sequenceIndex + 2, new TransformStep("translate", new float[] { -parseLength(values[1], "", pdfGraph.s(), pdfGraph.t()), -parseLength(values[2], "", pdfGraph.s(), pdfGraph.t()) }));
                // Together with the increment at the end of the loop, this advances the index by
                // three.
                sequenceIndex += 2;
            }
            else if ("matrix".equals(leftText))
            {
                // Only the translation and scaling parts of the matrix are used.
                sequence.addItem(sequenceIndex, new TransformStep("translate", new float[] { parseLength(values[4].toString(), "", pdfGraph.s(), pdfGraph.t()), parseLength(values[5].toString(), "", pdfGraph.s(), pdfGraph.t()) }));
                // matrix(a b c d e f) becomes translate(e, f) followed by scale(a, d): matrix(2 0
                // 0 3 10 20) gives translate(10,20) and scale(2,3).
                sequence.addItem(sequenceIndex + 1, new TransformStep("scale", new float[] { parseLength(values[0].toString(), "", pdfGraph.s(), pdfGraph.t()), parseLength(values[3].toString(), "", pdfGraph.s(), pdfGraph.t()) }));
                sequenceIndex += 1;
            }

            // Groups with other counts, such as a three-value skew, add no step, but the index
            // still advances.
            sequenceIndex++;
        }

        // The steps are returned in source order.
        return sequence;
    }

    /**
     * Applies transformation matrix to points.
     */
    private float[] transformPoints(float[] points, String transform, Graph pdfGraph)
    {
        try
        {
            // Each step builds its own matrix and applies it immediately, so steps compose by
            // transforming the points in sequence.
            Matrix matrix = new Matrix();
            Hashtable sequence = parseTransform(transform, pdfGraph);
            // The last step is applied first, so the rightmost transform in the string acts on the
            // points first, as in SVG.
            for (int index = sequence.size() - 1; index >= 0; index--)
            {
                TransformStep command = (TransformStep) sequence.get_Item(index);
                String op = command.name;
                float[] args = command.args;
                switch (ELEMENT_NAMES.of(op))
                {
                    // Rotation pivots around (0, t()), the top-left corner in graph coordinates,
                    // with the angle negated.
                    case 26:
                        if (h_2.a(args).e() <= 2)
                        {
                            matrix = new Matrix();
                            matrix.translate(0.0F, pdfGraph.t());
                            matrix.rotate(-args[0]);
                            matrix.translate(0.0F, -pdfGraph.t());
                            points = applyMatrix(matrix, points);
                        }
                        break;
                    // Translation negates y, so translate(10,20) moves points by (10, -20).
                    case 27:
                        matrix = new Matrix();
                        matrix.translate(0.0F, pdfGraph.t());
                        matrix.translate(args[0], -args[1]);
                        matrix.translate(0.0F, -pdfGraph.t());
                        points = applyMatrix(matrix, points);
                        break;
                    case 28:
                        // Scale relative to the top of the graph.
                        matrix = new Matrix();
                        matrix.translate(0.0F, pdfGraph.t());
                        // Scaling is anchored at y = t(): with t() 200, scale(2) moves (10,150) to
                        // (20,100).
                        matrix.scale(args[0], args[1]);
                        matrix.translate(0.0F, -pdfGraph.t());
                        points = applyMatrix(matrix, points);
                        break;
                    // Shear is applied with both arguments as given and no pivot.
                    case 29:
                        matrix = new Matrix();
                        matrix.shear(args[0], args[1]);
                        points = applyMatrix(matrix, points);
                        break;
                    case 30:
                    {
                        matrix = new Matrix();
                        double xAngle = args[0] / 180.0F * Math.PI;
                        double yAngle = args[1] / 180.0F * Math.PI;
                        // Angles in degrees become tangents, so skew(45, 0) shears by (1, 0); a
                        // single value is duplicated by parseTransform, so skew(45) shears by 1 in
                        // both directions.
                        matrix.shear((float) Math.tan(xAngle), (float) Math.tan(yAngle));
                        points = applyMatrix(matrix, points);
                        break;
                    }
                    default:
                        break;
                }
            }

            return points;
        }
        catch (Exception exception)
        {
            // On failure an empty array is returned, and a shape built from it has no points.
            return new float[0];
        }
    }

    // Applies the matrix to an array of points.
    private static float[] applyMatrix(Matrix matrix, float[] points)
    {
        // grPath is disposed in the finally block even when an exception leaves this method.
        com.aspose.ms.System.Drawing.a.e grPath = new com.aspose.ms.System.Drawing.a.e();
        try
        {
            // Overlapping pairs of points are passed to grPath.b (points 0-1, 1-2, 2-3 and so on),
            // so n points make n-1 calls and a single point makes none.
            for (int index = 0; index < h_2.a(points).e() - 3; index += 2)
                grPath.b(points[index], points[index + 1], points[index + 2], points[index + 3]);
            // The matrix is passed to grPath before the points are read back.
            grPath.b(matrix);
            // The output has the input's length and is filled two values per point returned by
            // grPath.b().
            float[] transbuff = new float[h_2.a(points).e()];
            int offset = 0;
            for (PointF pt : grPath.b())
            {
                transbuff[offset] = pt.getX();
                transbuff[offset + 1] = pt.getY();
                offset += 2;
            }

            return transbuff;
        }
        finally
        {
            grPath.dispose();
        }
    }

    // Returns a type of path subelement.
    private static int getPathCommandType(String p)
    {
        int pathCommandType;
        // Positions 7 and 31 to 49 of ELEMENT_NAMES map to command codes 18 and 0 to 17, with both
        // 33 and 34 giving 2. Anything else returns 19, which parsePathData treats as a number
        // rather than a command.
        switch (ELEMENT_NAMES.of(p))
        {
            case 7:
                pathCommandType = 18;
                break;
            case 31:
                pathCommandType = 0;
                break;
            case 32:
                pathCommandType = 1;
                break;
            case 33:
                pathCommandType = 2;
                break;
            case 34:
                pathCommandType = 2;
                break;
            case 35:
                pathCommandType = 3;
                break;
            case 36:
                pathCommandType = 4;
                break;
            case 37:
                pathCommandType = 5;
                break;
            case 38:
                pathCommandType = 6;
                break;
            case 39:
                pathCommandType = 7;
                break;
            case 40:
                pathCommandType = 8;
                break;
            case 41:
                pathCommandType = 9;
                break;
            case 42:
                pathCommandType = 10;
                break;
            case 43:
                pathCommandType = 11;
                break;
            case 44:
                pathCommandType = 12;
                break;
            case 45:
                pathCommandType = 13;
                break;
            case 46:
                pathCommandType = 14;
                break;
            case 47:
                pathCommandType = 15;
                break;
            case 48:
                pathCommandType = 16;
                break;
            case 49:
                pathCommandType = 17;
                break;
            default:
                pathCommandType = 19;
                break;
        }
        return pathCommandType;
    }

    /**
     * Converts an SVG path element into a PathArea object.
     */
    private PathArea parsePathData(com.aspose.m.b.a el, Section content, Graph pdfGraph, boolean preserveShape)
    {
        // First pass: tokens become PathSegments with their operands. Second pass: segments become
        // lines and curves, with straight runs collected in pendingPoints and flushed as Lines.
        PathArea shape = new PathArea(pdfGraph);
        // The last found command is used whenever a command identifier is omitted.
        int lastCommand = 19;
        // 0 when the next number is an x, 1 when it is a y. Each command resets it to 0, and arc
        // commands (17 and 18) never switch it to 1, so no arc operand is flipped.
        int widthmode = 0;
        // Separate commands and their parameters.
        String pStr = el.c.get_Item("").toString();
        String pathStr = "";
        // Character pass: a "-" gets a space in front, so "10-5" becomes "10 -5", and characters
        // in pathDelimiters are padded with spaces on both sides.
        for (int index = 0; index < pStr.length(); index++)
        {
            char ch = pStr.charAt(index);
            String op = StringExtensions.fromChar(ch, 1);
            if ("-".equals(op))
                op = " -";
            if (pathDelimiters.indexOf(ch) >= 0)
                pathStr = StringExtensions.concat(pathStr, StringExtensions.concat(new String[] { " ", op, " " }));
            else
                pathStr = StringExtensions.concat(pathStr, op);
        }

        // Splitting on whitespace and commas separates commands from numbers.
        String[] tokens = StringExtensions.split(pathStr, new String[] { " ", ",", "\r", "\n", "\t" }, 1);
        new Hashtable();
        Hashtable pathSequence = new Hashtable();
        for (String token : tokens)
        {
            // A command token opens a new segment; any other token is parsed as a number and
            // appended to the last segment.
            if (getPathCommandType(token) != 19)
            {
                pathSequence.addItem(pathSequence.size(), new PathSegment(getPathCommandType(token), new Hashtable()));
                widthmode = 0;
                lastCommand = getPathCommandType(token);
            }
            else
            {
                // Operands are keyed 0, 1, 2 in arrival order.
                int lastParamIndex = ((PathSegment) pathSequence.get_Item(pathSequence.size() - 1)).operands.size();

                if (widthmode != 0)
                {
                    // The y coordinate is inverted.
                    if (preserveShape && !absoluteCommands.contains(lastCommand))
                    {
                        // y operands are flipped here, so with a graph 200 high a y of 30 is
                        // stored as 170.
                        float y = parseLength(token, "", pdfGraph.s(), pdfGraph.t());
                        ((PathSegment) pathSequence.get_Item(pathSequence.size() - 1)).operands.addItem(lastParamIndex, pdfGraph.getGraphHeight() - y);
                    }
                    else
                        ((PathSegment) pathSequence.get_Item(pathSequence.size() - 1)).operands.addItem(lastParamIndex, parseLength(token, "", pdfGraph.s(), pdfGraph.t()));
                    widthmode = 0;
                }
                else
                {
                    ((PathSegment) pathSequence.get_Item(pathSequence.size() - 1)).operands.addItem(lastParamIndex, parseLength(token, "", pdfGraph.s(), pdfGraph.t()));
                    // After an x the next number is a y, except for arcs.
                    if (lastCommand != 17 && lastCommand != 18)
                        widthmode = 1;
                }
            }

            // Implicit repetitions of a command start a new segment.
            try
            {
                // Runs after every token, so a segment is split as soon as its extra number
                // arrives.
                PathSegment lastSubPath = (PathSegment) pathSequence.get_Item(pathSequence.size() - 1);
                // A start segment that receives a third number hands it to a new line segment,
                // type 3 after 0 and type 4 after 1. The numbers "0 0 10 10" after a start command
                // become a start at (0,0) followed by a line to (10,10).
                if ((lastCommand == 1 || lastCommand == 0) && lastSubPath.operands.size() > 2)
                {
                    PathSegment newPathSeg = new PathSegment(lastCommand, new Hashtable());
                    if (lastCommand == 1)
                        newPathSeg.type = 4;
                    if (lastCommand == 0)
                        newPathSeg.type = 3;
                    // Later numbers now go to the new line segment.
                    lastCommand = newPathSeg.type;
                    newPathSeg.operands.addItem(newPathSeg.operands.size(), lastSubPath.operands.get_Item(lastSubPath.operands.size() - 1));
                    lastSubPath.operands.removeItem(lastSubPath.operands.size() - 1);
                    pathSequence.addItem(pathSequence.size(), newPathSeg);
                }

                // A cubic segment that receives a seventh number moves it into a new segment of
                // the same type, so several curves in a row become separate segments.
                if ((lastCommand == 10 || lastCommand == 9) && lastSubPath.operands.size() > 6)
                {
                    PathSegment newPathSeg = new PathSegment(lastCommand, new Hashtable());
                    if (lastCommand == 10)
                        newPathSeg.type = 10;
                    if (lastCommand == 9)
                        newPathSeg.type = 9;
                    lastCommand = newPathSeg.type;
                    newPathSeg.operands.addItem(newPathSeg.operands.size(), lastSubPath.operands.get_Item(lastSubPath.operands.size() - 1));
                    lastSubPath.operands.removeItem(lastSubPath.operands.size() - 1);
                    pathSequence.addItem(pathSequence.size(), newPathSeg);
                }
            }
            catch (Exception exception)
            {
            }
        }

        // pendingPoints is an instance field, and clearing it stops points from an earlier path
        // leaking into this one.
        pendingPoints.clear();
        // The last drawing point.
        float lastX = 0.0F;
        float lastY = 0.0F;
        // Index of the segment that starts the current subpath; the close command returns to it,
        // and 0 means the first segment.
        int lastShortHandIndex = 0;
        for (int index = 0; index < pathSequence.size(); index++)
        {
            tempPoints.clear();
            PathSegment prevPathSeg = null;
            try
            {
                PathSegment lastPathSeg = (PathSegment) pathSequence.get_Item(index);
                PathSegment nextPathSeg = null;
                if (index < pathSequence.size() - 1)
                    nextPathSeg = (PathSegment) pathSequence.get_Item(index + 1);
                if (index > 0)
                    prevPathSeg = (PathSegment) pathSequence.get_Item(index - 1);
                // Type 0 starts a new run at absolute coordinates. A pending run with at least two
                // points is first flushed as a Line marked with a(true).
                if (lastPathSeg.type == 0)
                {
                    if (pendingPoints.size() >= 4)
                    {
                        Line svgPolyline = createPolyline(pdfGraph, pendingPoints);
                        svgPolyline.a(true);
                        shape.a.addItem(shape.a.size(), svgPolyline);
                        pendingPoints = new Hashtable();
                    }

                    for (int k = 0; k < lastPathSeg.operands.size(); k++)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastPathSeg.operands.get_Item(k));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    // The last pair becomes the current point.
                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                }
                else if (lastPathSeg.type == 1)
                {
                    if (pendingPoints.size() >= 4)
                    {
                        Line svgPolyline = createPolyline(pdfGraph, pendingPoints);
                        svgPolyline.a(true);
                        shape.a.addItem(shape.a.size(), svgPolyline);
                        pendingPoints = new Hashtable();
                    }

                    // Type 1 adds each x to lastX and subtracts each y from lastY: from (10,100),
                    // operands 5 and 20 give (15,80).
                    for (int k = 0; k < lastPathSeg.operands.size(); k += 2)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastX + (Float) lastPathSeg.operands.get_Item(k));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), lastY - (Float) lastPathSeg.operands.get_Item(k + 1));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                }
                else if (lastPathSeg.type == 3)
                {
                    // Absolute lines repeat the current point first, except on the first segment,
                    // so the run continues where the previous segment ended.
                    if (prevPathSeg != null)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastX);
                        pendingPoints.addItem(pendingPoints.size(), lastY);
                    }

                    for (int k = 0; k < lastPathSeg.operands.size(); k++)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastPathSeg.operands.get_Item(k));
                        lastPathSeg.points.addItem(pendingPoints.size() - 1, pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                }
                else if (lastPathSeg.type == 4)
                {
                    // Relative lines accumulate pair by pair: from (0,100), the operands 10 10 10
                    // 10 give (10,90) and then (20,80).
                    float currentX = lastX;
                    float currentY = lastY;
                    if (prevPathSeg != null)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastX);
                        pendingPoints.addItem(pendingPoints.size(), lastY);
                    }

                    for (int k = 0; k < lastPathSeg.operands.size(); k += 2)
                    {
                        pendingPoints.addItem(pendingPoints.size(), currentX + (Float) lastPathSeg.operands.get_Item(k));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), currentY - (Float) lastPathSeg.operands.get_Item(k + 1));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        currentX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                        currentY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                    }

                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                }
                else if (lastPathSeg.type == 5)
                {
                    // Absolute horizontal lines take each operand as x and keep the current y.
                    if (prevPathSeg != null)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastX);
                        pendingPoints.addItem(pendingPoints.size(), lastY);
                    }

                    for (int k = 0; k < lastPathSeg.operands.size(); k++)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastPathSeg.operands.get_Item(k));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), lastY);
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                }
                else if (lastPathSeg.type == 6)
                {
                    // Relative horizontal lines add each operand to x; on the first segment they
                    // draw nothing.
                    if (prevPathSeg != null)
                    {
                        float yi = lastY;
                        float xi = lastX;
                        pendingPoints.addItem(pendingPoints.size(), xi);
                        pendingPoints.addItem(pendingPoints.size(), yi);
                        for (int k = 0; k < lastPathSeg.operands.size(); k++)
                        {
                            float newX = xi + (Float) lastPathSeg.operands.get_Item(k);
                            pendingPoints.addItem(pendingPoints.size(), newX);
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), yi);
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            xi = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                            yi = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                        }

                        lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                        lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                }
                else if (lastPathSeg.type == 7)
                {
                    // Absolute vertical lines keep x and set y to t() minus the operand, so 30 in
                    // a graph 200 high gives 170.
                    if (prevPathSeg != null)
                    {
                        pendingPoints.addItem(pendingPoints.size(), lastX);
                        pendingPoints.addItem(pendingPoints.size(), lastY);
                        for (int k = 0; k < lastPathSeg.operands.size(); k++)
                        {
                            pendingPoints.addItem(pendingPoints.size(), lastX);
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), pdfGraph.t() - (Float) lastPathSeg.operands.get_Item(k));
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        }

                        lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                        lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                }
                else if (lastPathSeg.type == 8)
                {
                    // Relative vertical lines subtract each operand from the current y; on the
                    // first segment they draw nothing.
                    if (prevPathSeg != null)
                    {
                        float yi = lastY;
                        float xi = lastX;
                        pendingPoints.addItem(pendingPoints.size(), xi);
                        pendingPoints.addItem(pendingPoints.size(), yi);
                        for (int k = 0; k < lastPathSeg.operands.size(); k++)
                        {
                            float newY = yi - (Float) lastPathSeg.operands.get_Item(k);
                            pendingPoints.addItem(pendingPoints.size(), xi);
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            pendingPoints.addItem(pendingPoints.size(), newY);
                            lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                            xi = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                            yi = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                        }

                        lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                        lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                    }
                }
                else if (lastPathSeg.type == 17 || lastPathSeg.type == 18)
                {
                    // Flush the pending line segments before the arc.
                    if (pendingPoints.size() >= 4)
                    {
                        Line svgPolyline = createPolyline(pdfGraph, pendingPoints);
                        shape.a.addItem(shape.a.size(), svgPolyline);
                    }

                    // Draw the arc as a set of Bezier curves.
                    a_2 arcCurves = new a_2();
                    // Arcs are converted only when operands 0 and 1 compare equal as strings.
                    // Otherwise no curve is added, but the current point still moves to the arc's
                    // end, and any pending run was already flushed as a Line.
                    if (StringExtensions.equals(lastPathSeg.operands.get_Item(Integer.valueOf(0)).toString(), lastPathSeg.operands.get_Item(Integer.valueOf(1)).toString()))
                    {
                        PathSegment[] segs = new PathSegment[] { lastPathSeg };
                        arcCurves = arcToCurves(segs, pdfGraph, lastX, lastY);
                        lastPathSeg = segs[0];
                    }
                    for (int k = 0; k < arcCurves.size(); k++)
                    {
                        if (arcCurves.get_Item(k) != null)
                            shape.a.addItem(shape.a.size(), new Curve((float[]) arcCurves.get_Item(k)));
                    }

                    // The pending run was flushed above, so a new empty table starts here.
                    pendingPoints = new Hashtable();
                    // The end point is taken from operands 5 and 6, with y flipped against t();
                    // these operands were never flipped in the first pass.
                    lastX = (Float) lastPathSeg.operands.get_Item(5);
                    lastY = pdfGraph.t() - (Float) lastPathSeg.operands.get_Item(6);
                }
                else if (curveCommands.contains(lastPathSeg.type))
                {
                    // Bezier curve commands.
                    if (pendingPoints.size() >= 4)
                    {
                        Line svgPolyline = createPolyline(pdfGraph, pendingPoints);
                        shape.a.addItem(shape.a.size(), svgPolyline);
                    }

                    // buildCurve reads the previous segment for the reflected control point of
                    // smooth curves and records its own points for the segment after it.
                    Curve svgCurve = buildCurve(new PathSegment[] { lastPathSeg }, prevPathSeg, pdfGraph, lastX, lastY);
                    if (nextPathSeg != null && smoothCommands.contains(nextPathSeg.type))
                        svgCurve.a(true);
                    shape.a.addItem(shape.a.size(), svgCurve);
                    pendingPoints = new Hashtable();
                    // The curve's end becomes the current point for the next segment.
                    lastX = svgCurve.getPosition4X();
                    lastY = svgCurve.getPosition4Y();
                }
                else if (lastPathSeg.type == 2)
                {
                    // Add a segment that connects the current drawing point with
                    // the first point of the subpath.
                    pendingPoints.addItem(pendingPoints.size(), lastX);
                    pendingPoints.addItem(pendingPoints.size(), lastY);
                    // The close command returns to the first point of the segment at
                    // lastShortHandIndex, or of segment 0 before any close. In a path with two
                    // subpaths, the second close returns to the start of the second.
                    if (lastShortHandIndex > 0)
                    {
                        pendingPoints.addItem(pendingPoints.size(), (Float) ((PathSegment) pathSequence.get_Item(lastShortHandIndex)).points.get_Item(0));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), (Float) ((PathSegment) pathSequence.get_Item(lastShortHandIndex)).points.get_Item(1));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }
                    else
                    {
                        pendingPoints.addItem(pendingPoints.size(), (Float) ((PathSegment) pathSequence.get_Item(0)).points.get_Item(0));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                        pendingPoints.addItem(pendingPoints.size(), (Float) ((PathSegment) pathSequence.get_Item(0)).points.get_Item(1));
                        lastPathSeg.points.addItem(lastPathSeg.points.size(), pendingPoints.get_Item(pendingPoints.size() - 1));
                    }

                    // The closing run always has at least the current and the first point, so it
                    // is flushed as a Line marked with a(true).
                    if (pendingPoints.size() >= 4)
                    {
                        Line svgPolyline = createPolyline(pdfGraph, pendingPoints);
                        svgPolyline.a(true);
                        shape.a.addItem(shape.a.size(), svgPolyline);
                    }

                    lastX = (Float) pendingPoints.get_Item(pendingPoints.size() - 2);
                    lastY = (Float) pendingPoints.get_Item(pendingPoints.size() - 1);
                    pendingPoints = new Hashtable();
                    // The segment after a close becomes the start of the next subpath.
                    if (index < pathSequence.size() - 1)
                        lastShortHandIndex = index + 1;
                }
            }
            catch (Exception exception)
            {
            }
        }

        // Add the remaining line segments.
        if (pendingPoints.size() >= 4)
            shape.a.addItem(shape.a.size(),
                    createPolyline(pdfGraph, pendingPoints));
        // Transform the shape if necessary.
        if (el.c.containsKey("transform"))
        {
            // The transform is applied after every line and curve has been built.
            PathArea[] tempVar = new PathArea[] { shape };
            transformAreas(el, tempVar, new Graph[] { pdfGraph });
            shape = tempVar[0];
        }
        // Every path area gets line join mode 1.
        shape.getGraphInfo().setLineJoinMode(1);
        return shape;
    }

    /**
     * Creates the PathArea object that represents the path and adds it to the graph.
     */
    private void convertPathElement(com.aspose.m.b.a el, Section content, Graph pdfGraph, boolean preserveShape)
    {
        try
        {
            // When either checked attribute is present, their values (0 when missing) are appended
            // to the element's transform as a translate. The element's attributes are changed in
            // place, so converting the same element twice appends the translate twice.
            if (el.c.containsKey("") || el.c.containsKey(""))
            {
                float offsetX = 0.0F;
                float offsetY = 0.0F;
                if (el.c.containsKey(""))
                    offsetX = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                if (el.c.containsKey(""))
                    offsetY = parseLength(el.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
                // Offsets 5 and 10 append a translate of 5 and 10 after any existing transform.
                String transform = StringExtensions.concat(new String[] { " translate(", HtmlWeb.toString(offsetX), ", ", HtmlWeb.toString(offsetY), ")" });
                if (el.c.containsKey("transform"))
                    el.c.set_Item("transform", el.c.get_Item("transform") + transform);
                else
                    el.c.addItem("transform", transform);
            }

            // preserveShape is passed through unchanged; drawTextAsPaths passes false so glyph
            // outlines are not flipped.
            PathArea shape = parsePathData(el, content, pdfGraph, preserveShape);
            if (el.c.containsKey("clip-path") || el.c.containsKey("view-clip-id"))
                applyClipPath(shape, pdfGraph, el, content);
            applyStyles(shape, pdfGraph, el, content);
            pdfGraph.getShapes().add(shape);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Transforms the lines and curves of a path area.
     */
    private void transformAreas(com.aspose.m.b.a el, PathArea[] paths, Graph[] pdfGraph)
    {
        // Requires a transform attribute on el. Lines and Curves of the area are replaced by
        // rebuilt copies with transformed points; member shapes of other kinds stay as they are.
        for (int index = 0; index < paths[0].a.size(); index++)
        {
            Shape item = paths[0].a.get_Item(index);
            if (item instanceof Line)
            {
                float[] positions = ((Line) item).getPositionArray().a;
                Line newLine = new Line(pdfGraph[0], transformPoints(positions, el.c.get_Item("transform").toString(), pdfGraph[0]));
                // The rebuilt Line receives item.c() through a(), as does the Curve below.
                newLine.a(item.c());
                paths[0].a.set_Item(index, newLine);
            }
            else if (item instanceof Curve)
            {
                float[] positions = new float[] { ((Curve) item).getPosition1X(), ((Curve) item).getPosition1Y(), ((Curve) item).getPosition2X(), ((Curve) item).getPosition2Y(), ((Curve) item).getPosition3X(), ((Curve) item).getPosition3Y(), ((Curve) item).getPosition4X(), ((Curve) item).getPosition4Y() };
                Curve newCurve = new Curve(pdfGraph[0], transformPoints(positions, el.c.get_Item("transform").toString(), pdfGraph[0]));
                newCurve.a(item.c());
                paths[0].a.set_Item(index, newCurve);
            }
        }
    }

    /**
     * Builds a Bezier curve from a curve command of a path element.
     */
    private Curve buildCurve(PathSegment[] segs, PathSegment lastPath, Graph pdfGraph, float lastX, float lastY)
    {
        float[] values = new float[8];
        a_2 singleControlCommands = new a_2(h_2.a(new int[] { }));
        a_2 doubleControlCommands = new a_2(h_2.a(new int[] { }));

        // Cubic curves start at the current point. Type 10 offsets the three points from the
        // current point, with y subtracted; type 9 takes them as given. From (10,100), operands 5
        // 5 10 10 20 0 give (15,95), (20,90) and (30,100).
        if (segs[0].type == 9 || segs[0].type == 10)
        {
            values[0] = lastX;
            values[1] = lastY;
            if (segs[0].type == 10)
            {
                values[2] = lastX + (Float) segs[0].operands.get_Item(0);
                values[3] = lastY - (Float) segs[0].operands.get_Item(1);
                values[4] = lastX + (Float) segs[0].operands.get_Item(2);
                values[5] = lastY - (Float) segs[0].operands.get_Item(3);
                values[6] = lastX + (Float) segs[0].operands.get_Item(4);
                values[7] = lastY - (Float) segs[0].operands.get_Item(5);
            }
            else
            {
                values[2] = (Float) segs[0].operands.get_Item(0);
                values[3] = (Float) segs[0].operands.get_Item(1);
                values[4] = (Float) segs[0].operands.get_Item(2);
                values[5] = (Float) segs[0].operands.get_Item(3);
                values[6] = (Float) segs[0].operands.get_Item(4);
                values[7] = (Float) segs[0].operands.get_Item(5);
            }

            // All eight values are recorded in the segment's points, so a following smooth curve
            // can read the previous second control point at positions size-4 and size-3.
            for (float val : values)
                segs[0].points.addItem(segs[0].points.size(), val);
        }
        else if (segs[0].type == 11 || segs[0].type == 12)
        {
            // Mirror the previous control point in order to make a smooth connection.
            if (singleControlCommands.contains(lastPath.type))
            {
                // The first control point mirrors the previous segment's second control point
                // through that segment's end, using reflectPoint: (20,90) mirrored through
                // (30,100) gives (40,110).
                values[0] = lastX;
                values[1] = lastY;
                PointF np = reflectPoint(
                        new PointF(((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 4))).floatValue(), ((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 3))).floatValue()),
                        new PointF(((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 2))).floatValue(), ((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 1))).floatValue())).Clone();
                values[2] = np.getX();
                values[3] = np.getY();
            }
            else
            {
                // Without a suitable previous segment, the first control point falls on the
                // current point.
                values[0] = lastX;
                values[1] = lastY;
                values[2] = lastX;
                values[3] = lastY;
            }
            // Type 12 offsets the remaining two points from the current point; type 11 takes them
            // as given.
            if (segs[0].type == 12)
            {
                values[4] = lastX + (Float) segs[0].operands.get_Item(0);
                values[5] = lastY - (Float) segs[0].operands.get_Item(1);
                values[6] = lastX + (Float) segs[0].operands.get_Item(2);
                values[7] = lastY - (Float) segs[0].operands.get_Item(3);
            }
            else
            {
                values[4] = (Float) segs[0].operands.get_Item(0);
                values[5] = (Float) segs[0].operands.get_Item(1);
                values[6] = (Float) segs[0].operands.get_Item(2);
                values[7] = (Float) segs[0].operands.get_Item(3);
            }

            for (float val : values)
                segs[0].points.addItem(segs[0].points.size(), val);
        }
        else if (segs[0].type == 13 || segs[0].type == 14)
        {
            // Quadratic curves collect start, control and end in quadValues and convert them with
            // x.a; the segment records the six quadratic values, not the cubic ones.
            float[] quadValues = new float[6];
            quadValues[0] = lastX;
            quadValues[1] = lastY;
            if (segs[0].type == 14)
            {
                quadValues[2] = lastX + (Float) segs[0].operands.get_Item(0);
                quadValues[3] = lastY - (Float) segs[0].operands.get_Item(1);
                quadValues[4] = lastX + (Float) segs[0].operands.get_Item(2);
                quadValues[5] = lastY - (Float) segs[0].operands.get_Item(3);
            }
            else
            {
                quadValues[2] = (Float) segs[0].operands.get_Item(0);
                quadValues[3] = (Float) segs[0].operands.get_Item(1);
                quadValues[4] = (Float) segs[0].operands.get_Item(2);
                quadValues[5] = (Float) segs[0].operands.get_Item(3);
            }

            // Convert to a cubic Bezier curve.
            values = x.a(quadValues);
            for (float val : quadValues)
                segs[0].points.addItem(segs[0].points.size(), val);
        }
        else if (segs[0].type == 15 || segs[0].type == 16)
        {
            float[] quadValues = new float[6];
            // The control point mirrors the point at positions size-4 and size-3 of the previous
            // segment through the current point; otherwise it falls on the current point.
            if (doubleControlCommands.contains(lastPath.type))
            {
                quadValues[0] = lastX;
                quadValues[1] = lastY;
                PointF np = new PointF();
                reflectPoint(new PointF(((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 4))).floatValue(),
                        ((Float) lastPath.points.get_Item(Integer.valueOf(lastPath.points.size() - 3))).floatValue()),
                        new PointF(lastX, lastY)).CloneTo(np);
                quadValues[2] = np.getX();
                quadValues[3] = np.getY();
            }
            else
            {
                quadValues[0] = lastX;
                quadValues[1] = lastY;
                quadValues[2] = lastX;
                quadValues[3] = lastY;
            }

            if (segs[0].type == 16)
            {
                quadValues[4] = lastX + (Float) segs[0].operands.get_Item(0);
                quadValues[5] = lastY - (Float) segs[0].operands.get_Item(1);
            }
            else
            {
                quadValues[4] = (Float) segs[0].operands.get_Item(0);
                quadValues[5] = (Float) segs[0].operands.get_Item(1);
            }

            // Convert to a cubic Bezier curve.
            values = x.a(quadValues);
            for (float val : quadValues)
                segs[0].points.addItem(segs[0].points.size(), val);
        }

        // A type outside 9 to 16 leaves all eight values at 0.
        return new Curve(pdfGraph, values);
    }

    private static boolean pointInRect(float px, float py, CurveBox rect)
    {
        // Edges are inclusive, so a point on a box boundary counts as inside.
        boolean insideX = px >= rect.x && px <= rect.x + rect.width;
        boolean insideY = py >= rect.y && py <= rect.y + rect.height;
        if (insideX && insideY)
            return true;
        return false;
    }

    /**
     * Converts an elliptical arc command into Bezier curves, one per quadrant of the ellipse.
     */
    private a_2 arcToCurves(PathSegment[] segs, Graph pdfGraph, float lastX, float lastY)
    {
        // Works in the y-down orientation: startY re-flips lastY, and the results are flipped back
        // before returning.
        float graphHeight = pdfGraph.t();
        float startY = graphHeight - lastY;
        a_2 retVal = new a_2();
        float sweepFlag = (Float) segs[0].operands.get_Item(4);
        float largeArcFlag = (Float) segs[0].operands.get_Item(3);
        // The first guess is a circle through both end points centred at their midpoint: from
        // (0,0) to (20,0), the radius is 10 and the centre is (10,0).
        float halfDx = ((Float) segs[0].operands.get_Item(5) - lastX) / 2.0F;
        float halfDy = ((Float) segs[0].operands.get_Item(6) - startY) / 2.0F;
        float rx = (float) Math.sqrt(halfDx * halfDx + halfDy * halfDy);
        float ry = rx;
        // The center is placed in the middle between the end points.
        float cx = lastX + halfDx;
        float cy = startY + halfDy;
        float midX = cx;
        float midY = cy;
        // When a given radius exceeds half the chord, the centre is moved off the midpoint
        // instead.
        if (rx < (Float) segs[0].operands.get_Item(0) || rx < (Float) segs[0].operands.get_Item(1))
        {
            rx = (Float) segs[0].operands.get_Item(0);
            float radiusY = (Float) segs[0].operands.get_Item(1);
            float midPointX = lastX + ((Float) segs[0].operands.get_Item(5) - lastX) / 2.0F;
            float midPointY = startY + ((Float) segs[0].operands.get_Item(6) - startY) / 2.0F;
            float halfChord = (float) Math.sqrt(com.aspose.ms.System.msMath.pow(midPointX
                    - ((Float) segs[0].operands.get_Item(Integer.valueOf(5))).floatValue(), 2.0)
                    + com.aspose.ms.System.msMath.pow(midPointY - ((Float) segs[0].operands.get_Item(Integer.valueOf(6))).floatValue(), 2.0));
            // Distance from the midpoint to the centre: a half chord of 10 with radius 26 gives
            // 24.
            float centerDistance = (float) Math.sqrt(com.aspose.ms.System.msMath.pow(rx, 2.0) - com.aspose.ms.System.msMath.pow(halfChord, 2.0));
            float endX = (Float) segs[0].operands.get_Item(5);
            float endY = (Float) segs[0].operands.get_Item(6);
            // Solve the quadratic equation that gives the center of the arc.
            float slope = (endX - midPointX) / (endY - midPointY);
            float intercept = slope * midPointX + midPointY;
            float qa = slope * slope + 1.0F;
            float qb = midPointY * 2.0F * slope - midPointX * 2.0F - slope * 2.0F * intercept;
            float qc = midPointX * midPointX - midPointY * 2.0F * intercept + midPointY * midPointY + intercept * intercept - centerDistance * centerDistance;
            // Which root is taken depends on whether the end lies below the midpoint.
            if (endY >= midPointY)
                cx = (-qb + (float) Math.sqrt(qb * qb - 4.0F * qa * qc)) / (qa * 2.0F);
            else
                cx = (-qb - (float) Math.sqrt(qb * qb - 4.0F * qa * qc)) / (qa * 2.0F);
            cy = intercept - slope * cx;
            // Sweep flag 1 mirrors the centre through the midpoint.
            if (sweepFlag == 1.0F)
            {
                cx += (midX - cx) * 2.0F;
                cy += (midY - cy) * 2.0F;
            }

            ry = radiusY;
        }

        // Large-arc flag 1 mirrors the centre through the midpoint again, so when both flags are
        // set in the larger-radius branch the two mirrors cancel.
        if (largeArcFlag == 1.0F)
        {
            cx -= (cx - midX) * 2.0F;
            cy -= (cy - midY) * 2.0F;
        }

        // The full ellipse's box goes to x.a, and its items 0 to 3 are paired with the quadrant
        // boxes below by index.
        a_2 arc = x.a(cx - rx, cy - ry, rx * 2.0F, ry * 2.0F);
        CurveBox[] boxes = new CurveBox[4];
        // Quadrant boxes: 0 spans [cx-rx, cx] by [cy-ry, cy], 1 spans [cx, cx+rx] by [cy-ry, cy],
        // 2 spans [cx, cx+rx] by [cy, cy+ry], and 3 spans [cx-rx, cx] by [cy, cy+ry].
        boxes[0] = new CurveBox(cx - rx, cy - ry, rx, ry);
        boxes[1] = new CurveBox(cx, cy - ry, rx, ry);
        boxes[2] = new CurveBox(cx, cy, rx, ry);
        boxes[3] = new CurveBox(cx - rx, cy, rx, ry);
        for (int index = 0; index < 4; index++)
        {
            float[] quarter = (float[]) arc.get_Item(index);
            boxes[index].points = quarter;
            // Quadrants holding the start, the end or both are marked used. A point on a shared
            // edge can mark several quadrants, because pointInRect is inclusive.
            if (pointInRect(lastX, startY, boxes[index]) &&
                pointInRect(((Float) segs[0].operands.get_Item(Integer.valueOf(5))).floatValue(),
                        ((Float) segs[0].operands.get_Item(Integer.valueOf(6))).floatValue(), boxes[index]))
            {
                boxes[index].containsEnd = true;
                boxes[index].containsStart = true;
                boxes[index].used = true;
            }
            else if (pointInRect(lastX, startY, boxes[index]))
            {
                boxes[index].containsStart = true;
                boxes[index].used = true;
            }
            else if (pointInRect(((Float) segs[0].operands.get_Item(Integer.valueOf(5))).floatValue(),
                    ((Float) segs[0].operands.get_Item(Integer.valueOf(6))).floatValue(), boxes[index]))
            {
                boxes[index].containsEnd = true;
                boxes[index].used = true;
            }
        }

        // Quadrants between the start and the end quadrants are also used.
        for (int index = 0; index < 4; index++)
        {
            // Neighbours wrap around, so quadrant 0's previous is 3 and quadrant 3's next is 0.
            int previous = 3;
            if (index > 0)
                previous = index - 1;
            int next = 0;
            if (index < 3)
                next = index + 1;
            // A quadrant is filled in when both neighbours are used, the previous does not hold
            // the end and the next does not hold the start.
            if (boxes[previous].used && boxes[next].used && !boxes[previous].containsEnd && !boxes[next].containsStart)
                boxes[index].used = true;
        }

        for (int index = 0; index < 4; index++)
        {
            if (boxes[index].used)
            {
                // Each used quarter is sampled at 10000 points to find where to cut it.
                PointF[] points = sampleCurve(new Curve(boxes[index].points), 10000);
                // Cut the quarter curve at the start point.
                if (boxes[index].containsStart)
                {
                    PointF target = new PointF(lastX, startY);
                    PointF nearest = new PointF(points[0].getX(), points[0].getY());
                    int nearestIndex = -1;
                    for (int k = 1; k < h_2.a((Object) points).e(); k++)
                    {
                        // The rounded signed differences in x and y from the target are compared,
                        // and a sample replaces the current best only when both are smaller.
                        if ((float) com.aspose.ms.System.msMath.round(nearest.getX() - target.getX()) > (float) com.aspose.ms.System.msMath.round(points[k].getX() - target.getX())
                                && (float) com.aspose.ms.System.msMath.round(nearest.getY() - target.getY()) > (float) com.aspose.ms.System.msMath.round(points[k].getY() - target.getY()))
                        {
                            nearest.setX(points[k].getX());
                            nearest.setY(points[k].getY());
                            nearestIndex = k;
                        }
                    }

                    // When no sample beats the first one, the quarter is left out of the result
                    // entirely.
                    if (nearestIndex == -1)
                        continue;
                    // The cut parameter is the sample index over 10000, so index 2500 cuts at
                    // 0.25; false is passed for the start cut and true for the end cut.
                    boxes[index].points = x.a(boxes[index].points, nearestIndex / 10000.0F, false);
                    points = sampleCurve(new Curve(boxes[index].points), 10000);
                }

                // Cut the quarter curve at the end point.
                if (boxes[index].containsEnd)
                {
                    PointF target = new PointF(((Float) segs[0].operands
                            .get_Item(Integer.valueOf(5))).floatValue(),
                            ((Float) segs[0].operands.get_Item(Integer.valueOf(6))).floatValue());
                    PointF nearest = new PointF(points[0].getX(), points[0].getY());
                    int nearestIndex = -1;
                    for (int k = 1; k < h_2.a((Object) points).e(); k++)
                    {
                        if ((float) com.aspose.ms.System.msMath.round(nearest.getX() - target.getX()) > (float) com.aspose.ms.System.msMath.round(points[k].getX() - target.getX())
                                && (float) com.aspose.ms.System.msMath.round(nearest.getY() - target.getY()) > (float) com.aspose.ms.System.msMath.round(points[k].getY() - target.getY()))
                        {
                            nearest.setX(points[k].getX());
                            nearest.setY(points[k].getY());
                            nearestIndex = k;
                        }
                    }

                    if (nearestIndex == -1)
                        continue;
                    // The end is cut the same way, on the curve already trimmed at the start.
                    boxes[index].points = x.a(boxes[index].points, nearestIndex / 10000.0F, true);
                }

                // The odd indexes hold y values, and they are flipped back into graph coordinates.
                boxes[index].points[1] = pdfGraph.t() - boxes[index].points[1];
                boxes[index].points[3] = pdfGraph.t() - boxes[index].points[3];
                boxes[index].points[5] = pdfGraph.t() - boxes[index].points[5];
                boxes[index].points[7] = pdfGraph.t() - boxes[index].points[7];
                if (boxes[index].used)
                    retVal.addItem(boxes[index].points);
            }
        }

        // With sweep flag 1 and three pieces, the first piece moves to the end, giving the order
        // 1, 2, 0.
        if (sweepFlag == 1.0F && retVal.size() == 3)
        {
            float[] first = (float[]) retVal.get_Item(0);
            retVal.set_Item(0, retVal.get_Item(1));
            retVal.set_Item(1, retVal.get_Item(2));
            retVal.set_Item(2, first);
        }

        return retVal;
    }

    // Reflects point p, given the mirror point q.
    private static PointF reflectPoint(PointF p, PointF q)
    {
        PointF retVal = new PointF();
        // Returns q + (q − p): p (20,90) mirrored through q (30,100) gives (40,110).
        retVal.setX(q.getX() + (q.getX() - p.getX()));
        retVal.setY(q.getY() + (q.getY() - p.getY()));
        return retVal;
    }

    // Creates a polyline shape.
    private static Line createPolyline(Graph pdfGraph, Hashtable points)
    {
        // Values are copied by integer keys 0 to n-1, which the addItem(size(), ...) calls in
        // parsePathData always produce.
        float[] pointArr = new float[points.size()];
        for (int k = 0; k < points.size(); k++)
            pointArr[k] = (Float) points.get_Item(k);
        return new Line(pdfGraph, pointArr);
    }

    // Draws the text as paths using the built-in glyph outlines.
    private void drawTextAsPaths(com.aspose.m.b.a textData, Section content, Graph pdfGraph, GraphNote note)
    {
        // Each character becomes a path element converted on its own, placed along the note's
        // baseline by a running offset.
        String text = note.getContent();
        c font = new com.aspose.m.a.b();
        ((com.aspose.m.a.b) font).a();
        float offset = 0.0F;
        for (int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            com.aspose.m.b.a glyphEl = new com.aspose.m.b.a("path", new Hashtable(), textData);
            // Characters missing from font.b get a path with no outline entry.
            if (font.b.containsKey(StringExtensions.fromChar(ch, 1)))
                glyphEl.c.addItem("", ((com.aspose.m.a.d) font.b.get_Item(StringExtensions.fromChar(ch, 1))).b);
            // The transform is scale(0.01, -1) rotate(180), then a translate to the note's
            // position plus the running offset, so the second character after a first one 8 wide
            // is placed 8 to the right of the first.
            String transformMatrix = StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(new Object[] { "scale(", Float.valueOf(0.01F), ", -1)" }), " rotate(180)"),
                    StringExtensions.concat(new String[] { " translate(", HtmlWeb.toString(note.getPositionX() + offset), ",",
                    HtmlWeb.toString(note.getPositionY()), ")" }));
            glyphEl.c.addItem("transform", transformMatrix);
            // preserveShape is false, so the outline's y operands are not flipped while parsing.
            convertPathElement(glyphEl, content, pdfGraph, false);
            // measureChar returns the full font size for a space.
            offset = offset + measureChar(ch, note.getTextInfo());
        }
    }

    // Draws the text glyph by glyph with an SVG font.
    private void drawTextWithFont(com.aspose.m.b.a note, Section content, Graph pdfGraph, String fontFamily, TextInfo info, float x, float y)
    {
        // The trimmed text is drawn glyph by glyph starting at x.
        String text = StringExtensions.trim(note.h);
        float currentPoint = x;
        com.aspose.m.a.e font = (com.aspose.m.a.e) fonts.get_Item(fontFamily);
        for (int index = 0; index < text.length(); index++)
        {
            char ch = text.charAt(index);
            info.getFontSize();
            float charWidth;
            // A space advances by half the font size here, while measureChar returns the full size
            // for it.
            if (ch != ' ')
                charWidth = measureChar(ch, info);
            else
                charWidth = info.getFontSize() / 2.0F;
            float hscale = 1.0F;
            // The glyph scale is the font size over font.d: size 12 with 1000 gives 0.012, and an
            // empty font.d leaves 1.
            if (!"".equals(font.d))
                hscale = info.getFontSize() / com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(font.d));
            // Characters the font lacks use the "missing-glyph" entry registered by
            // collectDefinitions.
            if (font.b.containsKey(StringExtensions.fromChar(ch, 1)))
                drawGlyph(note, font.b.get_Item(StringExtensions.fromChar(ch, 1)).toString(), hscale, currentPoint, y, content, pdfGraph, true);
            else
                drawGlyph(note, font.b.get_Item("missing-glyph").toString(), hscale, currentPoint, y, content, pdfGraph, true);
            currentPoint = currentPoint + charWidth;
            // textX advances with currentPoint, and the decoration below takes its width from how
            // far textX has moved past x.
            this.textX = this.textX + charWidth;
        }

        // Draw text overlines, underlines and strikes as rectangles.
        if (info.isUnderline() || info.isOverline() || info.isStrikeOut())
        {
            // The decoration is a filled rect with no stroke; its fill comes from the text
            // element, or "none" when absent.
            com.aspose.m.b.a decoration = new com.aspose.m.b.a("rect", new Hashtable(), null);
            decoration.c.addItem("stroke", "none");
            if (note.c.containsKey("fill"))
                decoration.c.addItem("fill", note.c.get_Item("fill").toString());
            else
                decoration.c.addItem("fill", "none");
            decoration.c.addItem("", HtmlWeb.toString(x));
            // Only one decoration is drawn, in this priority: underline at y plus size/10,
            // overline at y minus 0.8·size, strike-through at y minus size/3. At size 14 an
            // underline sits 1.4 below the baseline.
            if (info.isUnderline())
                decoration.c.addItem("", HtmlWeb.toString(y + info.getFontSize() / 10.0F));
            else if (info.isOverline())
                decoration.c.addItem("", HtmlWeb.toString(y - info.getFontSize() * 0.8F));
            else if (info.isStrikeOut())
                decoration.c.addItem("", HtmlWeb.toString(y - info.getFontSize() / 3.0F));
            // The width is the distance textX travelled while drawing the glyphs.
            decoration.c.addItem("width", HtmlWeb.toString(this.textX - x));
            // The thickness is size/14, which is 1 at size 14.
            decoration.c.addItem("height", HtmlWeb.toString(info.getFontSize() / 14.0F));
            // Apply parent transformation if exists.
            if (note.c.containsKey("transform"))
                decoration.c.addItem("transform", note.c.get_Item("transform").toString());
            // flip is true, so the rect is flipped against the graph height like any other rect.
            addRectShape(decoration, content, pdfGraph, true);
        }
    }

    // Draws a glyph defined by a path.
    private void drawGlyph(com.aspose.m.b.a note, String glyphPath, float hscale, float x, float y, Section content, Graph pdfGraph, boolean flip)
    {
        Hashtable glyphAttrs = new Hashtable();
        glyphAttrs.addItem("", glyphPath);
        String transform = "";
        // The transform string is built in this order: the element's own transform, translate(x,
        // y), optional rotate, scale(h, -h), optional orientation. Because transformPoints applies
        // the last step first, the outline is scaled and mirrored before it is moved.
        if (note.c.containsKey("transform"))
            transform = StringExtensions.concat(transform, note.c.get_Item("transform"));
        // Positions are appended as text, so x 50 and y 120 add " translate(50.0,120.0)".
        transform = StringExtensions.concat(transform, StringExtensions.concat(new String[] { " translate(", Convert.toString(Float.valueOf(x)), ",", Convert.toString(Float.valueOf(y)), ")" }));
        if (note.c.containsKey("rotate"))
            transform = StringExtensions.concat(transform, StringExtensions.concat(new String[] { " rotate(", note.c.get_Item("rotate").toString(), ")" }));
        // hscale 0.02 adds " scale(0.02,-0.02)", which mirrors the outline vertically while
        // scaling it.
        transform = StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(transform, StringExtensions.concat(new String[] { " scale(", Convert.toString(Float.valueOf(hscale)), "," })), "-"),
                StringExtensions.concat(new String[] { Convert.toString(Float.valueOf(hscale)), ")" }));
        // Apply the specified glyph orientation.
        if (note.a.c.containsKey("glyph-orientation-horizontal"))
        {
            // glyph-orientation-horizontal is read from note.a and appended as a rotation by its
            // negated angle.
            float rot = parseLength(note.a.c.get_Item("glyph-orientation-horizontal").toString(), "", 0.0F, 0.0F);
            transform = StringExtensions.concat(transform, StringExtensions.concat(new Object[] { " rotate(", Float.valueOf(-rot), ")" }));
        }
        // The transform is stored before the element's attributes are merged in below, so it wins
        // over the element's own transform.
        glyphAttrs.addItem("transform", transform);
        // Attributes of the text element that the glyph does not define are applied to it.
        for (com.aspose.ms.System.Collections.DictionaryEntry att : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) note.c)
            if (!glyphAttrs.containsKey(att.getKey().toString()) && !"rotate".equals(att.getKey().toString()))
                glyphAttrs.addItem(StringExtensions.trim(att.getKey().toString()), StringExtensions.trim(att.getValue().toString()));
        // The outline is converted as a detached path element with preserveShape true.
        convertPathElement(new com.aspose.m.b.a("path", glyphAttrs, null), content, pdfGraph, true);
    }

    private void drawTextWithDefaultFont(com.aspose.m.b.a note, Section content, Graph pdfGraph, TextInfo info, float x, float y)
    {
        // The default outline font is always "CustomArial", and setting it on info changes the
        // caller's TextInfo as well.
        String actFontName = "CustomArial";
        info.setFontName(actFontName);
        // If the default font is not loaded, load it.
        if (!fonts.containsKey(actFontName))
        {
            new Hashtable();
            com.aspose.m.a.e font = new com.aspose.m.a.e();
            com.aspose.m.a.a fontRec = new com.aspose.m.a.a();
            font.c = actFontName;
            font.d = HtmlWeb.toString(fontRec.c);
            // Built once: entries of com.aspose.m.a.a that are com.aspose.m.a.d objects are keyed
            // by their a value, with the first entry per key kept.
            for (com.aspose.ms.System.Collections.DictionaryEntry path : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) fontRec.b)
                if (path.getValue() != null && path.getValue() instanceof com.aspose.m.a.d)
                {
                    com.aspose.m.a.d pathval = (com.aspose.m.a.d) path.getValue();
                    if (!font.b.containsKey(pathval.a))
                        font.b.addItem(pathval.a, pathval.b);
                }

            // Cached in fonts, so later calls skip the build.
            fonts.addItem(font.c, font);
        }

        // Drawing and advancing textX happen in drawTextWithFont.
        drawTextWithFont(note, content, pdfGraph, actFontName, info, x, y);
    }

    // Draws the text of a tspan element.
    private void addTextNote(com.aspose.m.b.a note, Section content, Graph pdfGraph)
    {
        try
        {
            // As in convertShape, the style of note.a is resolved first and the tspan's own
            // attributes are applied on top.
            TextInfo info = resolveTextInfo(note, resolveTextInfo(note.a, null, pdfGraph), pdfGraph);
            GraphNote cur = new GraphNote();
            cur.setContent(cur.getContent() + StringExtensions.trim(note.h));
            cur.setTextInfo(info);
            // Get positions.
            if (note.a.c.containsKey(""))
                textX = parseLength(note.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            // The position values of the enclosing element replace or add to textX and textY only
            // when present, so a tspan without them continues from where the previous chunk ended.
            if (note.a.c.containsKey(""))
                textX = textX + parseLength(note.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            // The vertical position follows the same rule as the horizontal one.
            if (note.a.c.containsKey(""))
                this.textY = parseLength(note.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            // The second vertical value is added on top of the first.
            if (note.a.c.containsKey(""))
                this.textY = textY + parseLength(note.a.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t());
            // The y coordinate of the note is measured from the bottom of the graph.
            cur.setPositionX(textX);
            cur.setPositionY(pdfGraph.t() - this.textY);
            // An SVG font named in font-family takes over, using the same matching rule as
            // convertShape, and the method returns after drawing.
            for (com.aspose.ms.System.Collections.DictionaryEntry entry : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) fonts)
            {
                String fontFamily = entry.getKey().toString();
                if (note.c.containsKey("font-family") && new a_2(h_2.a((Object) StringExtensions.split(note.c.get_Item("font-family").toString(), new String[] { "," }, 1))).contains(fontFamily))
                {
                    drawTextWithFont(note, content, pdfGraph, fontFamily, info, textX, this.textY);
                    return;
                }
            }

            // Transformed or oriented tspans are drawn as outlines from the default font.
            if (note.c.containsKey("transform") || note.c.containsKey("glyph-orientation-horizontal"))
            {
                drawTextWithDefaultFont(note, content, pdfGraph, info, textX, this.textY);
                return;
            }

            // Small caps and textLength follow the same rules as plain notes in convertShape.
            if (note.a.c.containsKey("font-variant") && StringExtensions.equals(note.a.c.get_Item("font-variant").toString(), "small-caps"))
            {
                cur.setContent(StringExtensions.toUpper(cur.getContent()));
                cur.getTextInfo().setFontSize((float) com.aspose.ms.System.msMath.round(cur.getTextInfo().getFontSize() / 1.3F));
            }
            // Extra length is spread only when the target exceeds the measured width.
            if (note.a.c.containsKey("textLength"))
            {
                float textLength = parseLength(note.a.c.get_Item("textLength").toString(), "textLength", pdfGraph.s(), pdfGraph.t());
                float max = measureText(cur.getContent(), cur.getTextInfo());
                if (textLength > max)
                    cur.getTextInfo().setCharSpace((textLength - max) / (cur.getContent().length() - 1));
            }
            // The note is added before textX advances, so the next chunk starts after it.
            pdfGraph.getGraphNotes().add(cur);
            // The advance uses info; small caps changed the note's TextInfo, which resolveTextInfo
            // returned as that same object.
            textX = textX + measureText(cur.getContent(), info);
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Measures the width of the string by rendering it into a bitmap.
     * @param text The string to measure.
     * @param info TextInfo of the font.
     * @return the width of the string
     */
    private static float measureText(String text, TextInfo info)
    {
        try
        {
            // The bitmap is the text length times the font size wide and twice the font size high,
            // so "abc" at size 10 uses 30 by 20 pixels. Empty text returns 0 early.
            float w = text.length() * info.getFontSize();
            float height = info.getFontSize() * 2.0F;
            if (w <= 0.0F)
                return 0.0F;
            if (height <= 0.0F)
                return w;
            RectangleF area = new RectangleF(0.0F, 0.0F, w, height);
            // The bitmap starts filled white, so any darker pixel belongs to the drawn text.
            com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap((int) com.aspose.ms.System.msMath.ceiling(w), (int) com.aspose.ms.System.msMath.ceiling(height), PixelFormat.Format24bppRgb);
            Graphics graphics = Graphics.fromImage(bitmap);
            graphics.fillRectangle(com.aspose.ms.System.Drawing.Brushes.getWhite(), area.Clone());
            // Text is drawn at FONT_SIZE_SCALE times the font size from the top-left corner.
            graphics.drawString(text,
                    new Font(info.getFontName(), info.getFontSize() * FONT_SIZE_SCALE),
                    com.aspose.ms.System.Drawing.Brushes.getBlack(),
                    new PointF(0.0F, 0.0F));
            graphics.drawImage(bitmap, 0, 0);
            // The rightmost column that is not white gives the width.
            for (int px = (int) com.aspose.ms.System.msMath.ceiling(w - 1.0F); px >= 0; px--)
                for (int py = (int) com.aspose.ms.System.msMath.ceiling(height - 1.0F); py >= 0; py--)
                {
                    // Columns are scanned from the right, each from the bottom up, and the index
                    // of the first column with a non-white pixel is returned, so the width is in
                    // whole pixels: a last inked column of 27 returns 27.
                    com.aspose.ms.System.Drawing.Color color = bitmap.getPixel(px, py).Clone();
                    if ((color.getR() & 0xff) < 255 || (color.getG() & 0xff) < 255 ||
                            (color.getB() & 0xff) < 255)
                        return px;
                }

            // When no pixel is inked, the full bitmap width is returned.
            return w;
        }
        catch (Exception exception)
        {
            // Any caught failure measures as 0.
            return 0.0F;
        }
    }

    // Measures the width of a character that is drawn as a glyph.
    private static float measureChar(char text, TextInfo info)
    {
        try
        {
            // A space is not drawn and counts as the full font size.
            if (text == ' ')
                return info.getFontSize();
            // A square bitmap twice the font size on each side leaves room for wide glyphs.
            float size = info.getFontSize() * 2.0F;
            RectangleF area = new RectangleF(0.0F, 0.0F, size, size);
            com.aspose.ms.System.Drawing.Bitmap bitmap = new com.aspose.ms.System.Drawing.Bitmap((int) com.aspose.ms.System.msMath.ceiling(size), (int) com.aspose.ms.System.msMath.ceiling(size), PixelFormat.Format24bppRgb);
            Graphics graphics = Graphics.fromImage(bitmap);
            graphics.fillRectangle(com.aspose.ms.System.Drawing.Brushes.getWhite(), area.Clone());
            graphics.drawString(StringExtensions.fromChar(text, 1), new Font(info.getFontName(), info.getFontSize() * FONT_SIZE_SCALE), com.aspose.ms.System.Drawing.Brushes.getBlack(),
                    new PointF(0.0F, 0.0F));
            graphics.drawImage(bitmap, 0, 0);
            // Same right-to-left column scan as measureText; the first column holding a non-white
            // pixel gives the width.
            for (int px = (int) com.aspose.ms.System.msMath.ceiling(size - 1.0F); px >= 0; px--)
                for (int py = (int) com.aspose.ms.System.msMath.ceiling(size - 1.0F); py >= 0; py--)
                {
                    com.aspose.ms.System.Drawing.Color color = bitmap.getPixel(px, py).Clone();
                    if ((color.getR() & 0xff) < 255 || (color.getG() & 0xff) < 255 || (color.getB() & 0xff) < 255)
                        return px;
                }

            // A character that draws no pixels returns the full bitmap size.
            return size;
        }
        catch (Exception exception)
        {
            return 0.0F;
        }
    }

    /**
     * Converts color from string representation.
     * @param src The string to parse.
     * @return the parsed color
     */
    private static Color parseColor(String src)
    {
        // parsedColor keeps its initial value when parsing fails, since the exception is
        // discarded.
        com.aspose.ms.System.Drawing.e parsedColor = com.aspose.ms.System.Drawing.e.n().bY();
        // "none" in any letter case becomes a transparent Color.
        if ("none".equals(StringExtensions.toLower(src)))
            return new Color("transparent");
        try
        {
            // rgb(r,g,b) is read as three integers with alpha 255, as in "rgb(255,0,128)".
            if (StringExtensions.startsWith(StringExtensions.toLower(src), "rgb("))
            {
                // Handle the rgb syntax.
                String colorarr = StringExtensions.replace(src, "rgb(", "");
                if (StringExtensions.endsWith(StringExtensions.toLower(colorarr), ")"))
                    colorarr = StringExtensions.replace(colorarr, ")", "");
                // The components are separated by commas.
                String[] arr = StringExtensions.split(colorarr, new String[] { "," }, 1);
                com.aspose.ms.System.Drawing.e.a(255, Convert.toInt32(arr[0]), Convert.toInt32(arr[1]), Convert.toInt32(arr[2])).a(parsedColor);
            }
            else if (StringExtensions.startsWith(StringExtensions.toLower(src), "#") && src.length() == 7)
            {
                // Handle the #112233 syntax.
                String colorarr = StringExtensions.replace(src, "#", "");
                String[] triplet = new String[3];
                // Six-digit form: the pairs at offsets 0, 2 and 4 are parsed separately, so
                // "#1a2b3c" gives "1a", "2b" and "3c".
                triplet[0] = StringExtensions.substring(colorarr, 0, 2);
                triplet[1] = StringExtensions.substring(colorarr, 2, 2);
                triplet[2] = StringExtensions.substring(colorarr, 4, 2);
                com.aspose.ms.System.Drawing.e.a(255, com.aspose.ms.System.Int32Extensions.parse(triplet[0], 512),
                        com.aspose.ms.System.Int32Extensions.parse(triplet[1], 512), com.aspose.ms.System.Int32Extensions.parse(triplet[2], 512)).a(parsedColor);
            }
            else if (StringExtensions.startsWith(StringExtensions.toLower(src), "#") && src.length() == 4)
            {
                // Handle the #123 syntax.
                String colorarr = StringExtensions.replace(src, "#", "");
                String[] triplet = new String[3];
                // Three-digit form: each single digit's parsed value is multiplied by 17, so a
                // value of 15 becomes 255.
                triplet[0] = StringExtensions.substring(colorarr, 0, 1);
                triplet[1] = StringExtensions.substring(colorarr, 1, 1);
                triplet[2] = StringExtensions.substring(colorarr, 2, 1);
                com.aspose.ms.System.Drawing.e.a(255,
                        17 * com.aspose.ms.System.Int32Extensions.parse(triplet[0], 512),
                        17 * com.aspose.ms.System.Int32Extensions.parse(triplet[1], 512),
                        17 * com.aspose.ms.System.Int32Extensions.parse(triplet[2], 512))
                .a(parsedColor);
            }
            else
                com.aspose.ms.System.Drawing.e.a(src).a(parsedColor);
        }
        catch (Exception exception)
        {
        }

        // The result is built from parsedColor's k(), l() and m() values.
        return new Color(parsedColor.k(), parsedColor.l(), parsedColor.m());
    }

    // Removes whitespaces from the string.
    private static String stripWhitespace(String str)
    {
        // Removes spaces, carriage returns, line feeds and tabs, so "font-size: 12 mm" becomes
        // "font-size:12mm".
        return StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(str, " ", ""), "\r", ""), "\n", ""), "\t", "");
    }

    /**
     * Parses the text style.
     * @param el The element to check.
     */
    private TextInfo resolveTextInfo(com.aspose.m.b.a el, TextInfo inherit, Graph pdfGraph)
    {
        try
        {
            TextInfo t;
            // The inherited object is changed in place and returned, so the caller's TextInfo
            // changes too.
            if (inherit == null)
                t = new TextInfo();
            else
                // Inherit the previous style.
                t = inherit;
            if (el.c.containsKey("style"))
                StringExtensions.split(stripWhitespace(el.c.get_Item("style").toString()), new String[] { ";" }, 1);
            // "sub" and "super" are matched exactly; any other baseline-shift is ignored.
            if (el.c.containsKey("baseline-shift"))
            {
                if (StringExtensions.equals(el.c.get_Item("baseline-shift").toString(), "sub"))
                    t.b(true);
                if (StringExtensions.equals(el.c.get_Item("baseline-shift").toString(), "super"))
                    t.a(true);
            }
            // The font name is always set: the resolved family, or "Times-Roman" when font-family
            // is absent.
            if (el.c.containsKey("font-family"))
                t.setFontName(resolveFontFamily(el.c.get_Item("font-family").toString()));
            else
                t.setFontName("Times-Roman");
            // The font size keeps the inherited value when the attribute is missing.
            if (el.c.containsKey("font-size"))
                t.setFontSize(parseLength(el.c.get_Item("font-size").toString(), "", pdfGraph.s(), pdfGraph.t()));
            if (el.c.containsKey("font-style") && StringExtensions.equals(el.c.get_Item("font-style").toString(), "italic"))
                t.isTrueTypeFontItalic(true);
            // Bold is set for "bold", "bolder" and "500" to "900". Values such as "normal" or
            // "400" leave whatever bold state was inherited.
            if (el.c.containsKey("font-weight") && (StringExtensions.equals(el.c.get_Item("font-weight").toString(), "bold") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "bolder") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "500") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "600") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "700") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "800") ||
                    StringExtensions.equals(el.c.get_Item("font-weight").toString(), "900")))
                t.isTrueTypeFontBold(true);
            if (el.c.containsKey("letter-spacing"))
                t.setCharSpace(parseLength(el.c.get_Item("letter-spacing").toString(), "", pdfGraph.s(), pdfGraph.t()));
            boolean drawStroke = false;
            boolean drawFill = false;
            // Any stroke or fill other than "none" sets the matching colour and counts as drawn.
            if (el.c.containsKey("stroke") && !"none".equals(el.c.get_Item("stroke").toString()))
            {
                drawStroke = true;
                t.a(parseColor(el.c.get_Item("stroke").toString()));
            }
            if (el.c.containsKey("fill") && !"none".equals(el.c.get_Item("fill").toString()))
            {
                drawFill = true;
                t.setColor(parseColor(el.c.get_Item("fill").toString()));
            }
            // Rendering mode 2 when both are drawn, 0 for fill only, 1 for stroke only; with
            // neither, the inherited or default mode stays.
            if (drawFill && drawStroke)
                t.setRenderingMode(2);
            else if (drawFill && !drawStroke)
                t.setRenderingMode(0);
            else if (!drawFill && drawStroke)
                t.setRenderingMode(1);
            // Decorations match exact values only, so "underline overline" sets neither.
            if (el.c.containsKey("text-decoration"))
            {
                if ("underline".equals(el.c.get_Item("text-decoration").toString()))
                    t.isUnderline(true);
                if ("overline".equals(el.c.get_Item("text-decoration").toString()))
                    t.isOverline(true);
                if ("line-through".equals(el.c.get_Item("text-decoration").toString()))
                    t.isStrikeOut(true);
            }
            // Word spacing is parsed like the other lengths.
            if (el.c.containsKey("word-spacing"))
                t.setWordSpace(parseLength(el.c.get_Item("word-spacing").toString(), "", pdfGraph.s(), pdfGraph.t()));
            return t;
        }
        catch (Exception exception)
        {
            // On failure a new TextInfo is returned, which drops everything inherited.
            return new TextInfo();
        }
    }

    // Finds an installed font for a font-family list.
    private String resolveFontFamily(String text)
    {
        try
        {
            // Requested families are tried in list order against every installed family, and the
            // first pair accepted by k.a returns the installed name.
            for (String requiredFont : StringExtensions.split(text, new char[] { ',' }))
            {
                for (com.aspose.ms.System.Drawing.FontFamily systemFont : com.aspose.ms.System.Drawing.FontFamily.getFamilies())
                {
                    if (k.a(systemFont.getName(), requiredFont, true))
                        return systemFont.getName();
                }
            }

            // As a last attempt, a Font is built from the whole requested text.
            Font font = new Font(text, defaultFontSize);
            // If the probe font's name contains the requested text, that name is used.
            if (StringExtensions.indexOf(font.getName(), text, (short) 1) >= 0)
                return font.getName();
            // Otherwise defaultFontName is used.
            return this.defaultFontName;
        }
        catch (Exception exception)
        {
            return this.defaultFontName;
        }
    }

    // Extracts the identifier from a url(#id) reference.
    private static String extractUrlId(String text)
    {
        // "url(#grad1)" becomes "grad1", and a plain "#a" becomes "a".
        String clipPathName = StringExtensions.replace(text, "url(", "");
        if (clipPathName.charAt(0) == '#')
            clipPathName = StringExtensions.remove(clipPathName, 0, 1);
        // Only a single trailing ")" is removed.
        if (StringExtensions.endsWith(clipPathName, ")"))
            clipPathName = StringExtensions.substring(clipPathName, 0, clipPathName.length() - 1);
        return clipPathName;
    }

    /**
     * Applies an SVG style property to the shape.
     */
    private void applyStyleProperty(String attr, String value, Shape[] sh, com.aspose.m.b.a el, Section section, boolean inheritParent, Graph pdfGraph)
    {
        try
        {
            // Case numbers are ELEMENT_NAMES positions 59 to 69: fill, fill-opacity, fill-rule,
            // opacity, stroke, stroke-dasharray, stroke-dashoffset, stroke-linecap,
            // stroke-linejoin, stroke-opacity and stroke-width. Other names change nothing.
            switch (ELEMENT_NAMES.of(attr))
            {
                case 59:
                    // Any fill other than "none" ends with the shape marked filled, even when a
                    // referenced paint cannot be resolved.
                    if (!"none".equals(value))
                    {
                        // References of the form url(#id) are resolved through definitions;
                        // unknown ids set no colour.
                        if (StringExtensions.startsWith(value, "url(#"))
                        {
                            // The fill refers to a paint server definition (gradient or pattern).
                            String paintId = extractUrlId(value);
                            // Gradients and patterns are looked up by the id taken from the url.
                            if (definitions.containsKey(paintId))
                            {
                                com.aspose.m.b.a pdfel = (com.aspose.m.b.a) definitions.get_Item(paintId);
                                // Linear and radial gradients need at least two stop children,
                                // whose stop-color values become the start and end colours.
                                if ("linearGradient".equals(pdfel.g))
                                {
                                    // Stops of a referenced gradient are inserted first.
                                    if (pdfel.c.containsKey("xlink:href"))
                                    {
                                        String iref = extractUrlId(pdfel.c.get_Item("xlink:href").toString());
                                        if (definitions.containsKey(iref))
                                        {
                                            com.aspose.m.b.a xref = (com.aspose.m.b.a) definitions.get_Item(iref);
                                            for (int pos = 0; pos < xref.f.size(); pos++)
                                                pdfel.f.addItem(pos, (com.aspose.m.b.a) xref.f.get_Item(pos));
                                        }
                                    }

                                    // Only the first two stops are used.
                                    com.aspose.m.b.a stop1 = null;
                                    com.aspose.m.b.a stop2 = null;
                                    for (int index = 0; index < pdfel.f.size(); index++)
                                        if ("stop".equals(((com.aspose.m.b.a) pdfel.f.get_Item(index)).g))
                                        {
                                            if (stop1 == null)
                                                stop1 = (com.aspose.m.b.a) pdfel.f.get_Item(index);
                                            else if (stop2 == null)
                                                stop2 = (com.aspose.m.b.a) pdfel.f.get_Item(index);
                                        }

                                    // With fewer than two stops no gradient is set.
                                    if (stop1 != null && stop2 != null)
                                    {
                                        GradientAxialShading gBrush = new GradientAxialShading();
                                        if (stop1.c.containsKey("stop-color"))
                                            gBrush.setStartColor(parseColor(stop1.c.get_Item("stop-color").toString()));
                                        if (stop2.c.containsKey("stop-color"))
                                            gBrush.setEndColor(parseColor(stop2.c.get_Item("stop-color").toString()));
                                        // The gradient spans the bounds of the shape.
                                        RectangleF bounds = getShapeBounds(sh[0]).Clone();
                                        // The axis runs horizontally across the shape's bounds at
                                        // y 0: bounds with left 10 and width 80 run from 10 to 90.
                                        gBrush.setStartX(bounds.getLeft());
                                        gBrush.setStartY(0.0F);
                                        gBrush.setEndX(bounds.getLeft() + bounds.getWidth());
                                        gBrush.setEndY(0.0F);
                                        Color resColor = new Color();
                                        resColor.setPatternColorSpace(gBrush);
                                        sh[0].getGraphInfo().setFillColor(resColor);
                                        sh[0].getGraphInfo().isFilled(true);
                                    }
                                }

                                // Radial gradients are built from the same first two stops.
                                if ("radialGradient".equals(pdfel.g))
                                {
                                    if (pdfel.c.containsKey("xlink:href"))
                                    {
                                        String iref = extractUrlId(pdfel.c.get_Item("xlink:href").toString());
                                        if (definitions.containsKey(iref))
                                        {
                                            com.aspose.m.b.a xref = (com.aspose.m.b.a) definitions.get_Item(iref);
                                            for (int pos = 0; pos < xref.f.size(); pos++)
                                                pdfel.f.addItem(pos, (com.aspose.m.b.a) xref.f.get_Item(pos));
                                        }
                                    }

                                    com.aspose.m.b.a stop1 = null;
                                    com.aspose.m.b.a stop2 = null;
                                    for (int index = 0; index < pdfel.f.size(); index++)
                                        if ("stop".equals(((com.aspose.m.b.a) pdfel.f.get_Item(index)).g))
                                        {
                                            if (stop1 == null)
                                                stop1 = (com.aspose.m.b.a) pdfel.f.get_Item(index);
                                            else if (stop2 == null)
                                                stop2 = (com.aspose.m.b.a) pdfel.f.get_Item(index);
                                        }

                                    if (stop1 != null && stop2 != null)
                                    {
                                        GradientRadialShading gBrush = new GradientRadialShading();
                                        // The gradient extends beyond both its start and its end.
                                        gBrush.setExtendBeyondEnd(true);
                                        gBrush.setExtendBeyondStart(true);
                                        if (stop1.c.containsKey("stop-color"))
                                            gBrush.setStartColor(parseColor(stop1.c.get_Item("stop-color").toString()));
                                        if (stop2.c.containsKey("stop-color"))
                                            gBrush.setEndColor(parseColor(stop2.c.get_Item("stop-color").toString()));
                                        // The gradient is centered in the bounds of the shape.
                                        RectangleF bounds = getShapeBounds(sh[0]).Clone();
                                        // The centre is the middle of the bounds measured down
                                        // from Y: Y 100 and height 40 give a centre y of 80. The
                                        // outer radius is half the larger side.
                                        gBrush.setInnerCenterX(bounds.getLeft() + bounds.getWidth() / 2.0F);
                                        gBrush.setInnerCenterY(bounds.getY() - bounds.getHeight() / 2.0F);
                                        gBrush.setInnerRadius(0.0F);
                                        gBrush.setOuterCenterX(bounds.getLeft() + bounds.getWidth() / 2.0F);
                                        gBrush.setOuterCenterY(bounds.getY() - bounds.getHeight() / 2.0F);
                                        // The larger side of the bounds gives the radius.
                                        if (bounds.getWidth() > bounds.getHeight())
                                            gBrush.setOuterRadius(bounds.getWidth() / 2.0F);
                                        else
                                            gBrush.setOuterRadius(bounds.getHeight() / 2.0F);
                                        // Only percentage values are applied to the shape's bounds.
                                        if (pdfel.c.containsKey("") && StringExtensions.contains(pdfel.c.get_Item("").toString(), "%"))
                                        {
                                            // Percentages place the centre within the bounds: 25%
                                            // with left 10 and width 80 gives x 30. Values without
                                            // "%" keep the middle.
                                            float cx = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(StringExtensions.replace(pdfel.c.get_Item("").toString(), "%", "")));
                                            gBrush.setInnerCenterX(bounds.getLeft() + bounds.getWidth() * (cx / 100.0F));
                                            gBrush.setOuterCenterX(bounds.getLeft() + bounds.getWidth() * (cx / 100.0F));
                                        }

                                        if (pdfel.c.containsKey("") && StringExtensions.contains(pdfel.c.get_Item("").toString(), "%"))
                                        {
                                            // The vertical centre is measured down from Y by the
                                            // percentage of the height.
                                            float cy = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(StringExtensions.replace(pdfel.c.get_Item("").toString(), "%", "")));
                                            gBrush.setInnerCenterY(bounds.getY() - bounds.getHeight() * (cy / 100.0F));
                                            gBrush.setOuterCenterY(bounds.getY() - bounds.getHeight() * (cy / 100.0F));
                                        }

                                        if (pdfel.c.containsKey("") && StringExtensions.contains(pdfel.c.get_Item("").toString(), "%"))
                                            com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(StringExtensions.replace(pdfel.c.get_Item("").toString(), "%", "")));

                                        // Stop offsets given in percent scale the radii: the inner
                                        // radius is taken from the outer before the outer is
                                        // rescaled. With outer 40 and offsets 25% and 100%, the
                                        // radii are 10 and 40.
                                        if (stop1.c.containsKey("offset") && StringExtensions.contains(stop1.c.get_Item("offset").toString(), "%"))
                                        {
                                            float innerRadius = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(StringExtensions.replace(stop1.c.get_Item("offset").toString(), "%", "")));
                                            gBrush.setInnerRadius(gBrush.getOuterRadius() * (innerRadius / 100.0F));
                                        }

                                        // The second stop's offset rescales the outer radius
                                        // itself.
                                        if (stop2.c.containsKey("offset") && StringExtensions.contains(stop2.c.get_Item("offset").toString(), "%"))
                                        {
                                            float outerRadius = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(StringExtensions.replace(stop2.c.get_Item("offset").toString(), "%", "")));
                                            gBrush.setOuterRadius(gBrush.getOuterRadius() * (outerRadius / 100.0F));
                                        }

                                        Color resColor = new Color();
                                        resColor.setPatternColorSpace(gBrush);
                                        sh[0].getGraphInfo().setFillColor(resColor);
                                        sh[0].getGraphInfo().isFilled(true);
                                    }
                                }
                                else if ("pattern".equals(pdfel.g))
                                {
                                    // The pattern's position and size come from its attributes,
                                    // and the tile repeats at steps equal to its size.
                                    ColouredTilingPattern texture = new ColouredTilingPattern();
                                    if (pdfel.c.containsKey(""))
                                        texture.setxPos(parseLength(pdfel.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()));
                                    if (pdfel.c.containsKey(""))
                                        texture.setyPos(parseLength(pdfel.c.get_Item("").toString(), "", pdfGraph.s(), pdfGraph.t()));
                                    if (pdfel.c.containsKey("width"))
                                        texture.setWidth(parseLength(pdfel.c.get_Item("width").toString(), "width", pdfGraph.s(), pdfGraph.t()));
                                    if (pdfel.c.containsKey("height"))
                                        texture.setHeight(parseLength(pdfel.c.get_Item("height").toString(), "height", pdfGraph.s(), pdfGraph.t()));
                                    // The tile is repeated with the size of the pattern.
                                    texture.setxStep(texture.getWidth());
                                    texture.setyStep(texture.getHeight());
                                    // The pattern's children are converted into a separate graph
                                    // with flip false, and they still need a fill or stroke to be
                                    // drawn.
                                    Graph tileGraph = new Graph();
                                    for (int index = 0; index < pdfel.f.size(); index++)
                                        convertShape((com.aspose.m.b.a) pdfel.f.get_Item(Integer.valueOf(index)), section, tileGraph, false, false);
                                    // A pattern whose children produce no shapes sets no fill
                                    // colour.
                                    if (tileGraph.getShapes().size() > 0)
                                    {
                                        Paragraphs ptext = new Paragraphs();
                                        ptext.a(tileGraph);
                                        texture.setTile(ptext);
                                        Color resColor = new Color();
                                        resColor.setPatternColorSpace(texture);
                                        sh[0].getGraphInfo().setFillColor(resColor);
                                        sh[0].getGraphInfo().isFilled(true);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Pure color.
                            sh[0].getGraphInfo().setFillColor(parseColor(value));
                            sh[0].getGraphInfo().isFilled(true);
                        }

                        sh[0].getGraphInfo().isFilled(true);
                        return;
                    }
                    // "none" clears filling.
                    sh[0].getGraphInfo().isFilled(false);
                    return;
                case 60:
                    // fill-opacity sets the shape's overall opacity through the same setter as
                    // opacity.
                    sh[0].setOpacity(parseLength(value, "", pdfGraph.s(), pdfGraph.t()));
                    return;
                case 61:
                    // Only "winding" and "evenodd" are accepted; other values, such as "nonzero",
                    // are ignored.
                    if (!"winding".equals(value) && !"evenodd".equals(value))
                        break;
                    sh[0].getGraphInfo().setFillRule(value);
                    return;
                case 62:
                    // opacity sets both the overall and the stroke opacity.
                    sh[0].setOpacity(parseLength(value, "", pdfGraph.s(), pdfGraph.t()));
                    sh[0].setStrokeOpacity(sh[0].getOpacity());
                    return;
                case 63:
                    if (!"none".equals(value))
                    {
                        sh[0].getGraphInfo().setColor(parseColor(value));
                        sh[0].getGraphInfo().isStroked(true);
                        return;
                    }
                    // "none" sets the line width to -1 and turns stroking off.
                    sh[0].getGraphInfo().setLineWidth(-1.0F);
                    sh[0].getGraphInfo().isStroked(false);
                    return;
                case 64:
                {
                    GraphInfo graphInfo = sh[0].getGraphInfo();
                    // The dash array is split on spaces and commas, and each length is parsed, so
                    // "5,3" gives the pattern 5, 3.
                    String[] dashstr = StringExtensions.split(value, new String[] { " ", "," }, 1);
                    DashPattern pattern = new DashPattern();
                    pattern.setLength(h_2.a((Object) dashstr).e());
                    for (int index = 0; index < h_2.a((Object) dashstr).e(); index++)
                        pattern.setItem(index, com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(Float.valueOf(parseLength(dashstr[index], "", pdfGraph.s(), pdfGraph.t())))));
                    graphInfo.a(pattern);
                    sh[0].setGraphInfo(graphInfo);
                    return;
                }
                case 65:
                {
                    // When the shape has no dash pattern yet, an empty one is created to hold the
                    // offset.
                    if (sh[0].getGraphInfo().a() == null)
                        sh[0].getGraphInfo().a(new DashPattern());
                    DashPattern pattern = sh[0].getGraphInfo().a();
                    // The offset is rounded up to an integer, so 2.2 becomes 3.
                    int dashOffset = (int) com.aspose.ms.System.msMath.ceiling(parseLength(value, "", pdfGraph.s(), pdfGraph.t()));
                    pattern.phase = dashOffset;
                    return;
                }
                case 66:
                {
                    GraphInfo graphInfo = sh[0].getGraphInfo();
                    int linecap;
                    // Line caps: butt 0, round 1, square 2; anything else 0.
                    switch (ELEMENT_NAMES.of(value))
                    {
                        case 54:
                            linecap = 0;
                            break;
                        case 55:
                            linecap = 1;
                            break;
                        case 56:
                            linecap = 2;
                            break;
                        default:
                            linecap = 0;
                            break;
                    }
                    graphInfo.setLineCapMode(linecap);
                    return;
                }
                case 67:
                {
                    GraphInfo graphInfo = sh[0].getGraphInfo();
                    int linejoin;
                    // Line joins: round 1, miter 0, bevel 2; anything else 0.
                    switch (ELEMENT_NAMES.of(value))
                    {
                        case 55:
                            linejoin = 1;
                            break;
                        case 57:
                            linejoin = 0;
                            break;
                        case 58:
                            linejoin = 2;
                            break;
                        default:
                            linejoin = 0;
                            break;
                    }
                    graphInfo.setLineJoinMode(linejoin);
                    return;
                }
                case 68:
                    sh[0].setStrokeOpacity(parseLength(value, "", pdfGraph.s(), pdfGraph.t()));
                    return;
                case 69:
                    // The width is parsed like any length; percentages stay raw numbers here.
                    sh[0].getGraphInfo().setLineWidth(parseLength(value, "", pdfGraph.s(), pdfGraph.t()));
                    break;
                default:
                    break;
            }
        }
        catch (Exception exception)
        {
        }
    }

    // Converts fractional attributes into lengths relative to the bounds.
    private static void scaleLengthAttributes(com.aspose.m.b.a[] el, RectangleF bounds)
    {
        // Attributes named in props are multiplied by the bounds width and those in vprops by the
        // height, so 0.5 with a width of 200 becomes 100.
        a_2 props = new a_2(h_2.a((Object) new String[] { "", "", "", "" }));
        a_2 vprops = new a_2(h_2.a((Object) new String[] { "", "", "" }));
        Hashtable attrs = new Hashtable();
        for (com.aspose.ms.System.Collections.DictionaryEntry att : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el[0].c)
            if (props.contains(att.getKey().toString()) || vprops.contains(att.getKey().toString()))
            {
                // Values must be plain numbers.
                float val = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(att.getValue().toString()));
                if (props.contains(att.getKey().toString()))
                    val = val * bounds.getWidth();
                if (vprops.contains(att.getKey().toString()))
                    val = val * bounds.getHeight();
                attrs.addItem(att.getKey().toString(), val);
            }

        // The attribute table is replaced by one holding only the scaled values, so the clip
        // element loses every other attribute, including transform. The element is the one stored
        // under clipPaths, so the change stays for later uses.
        el[0].c = attrs;
    }

    private void applyClipPath(Shape shape, Graph pdfGraph, com.aspose.m.b.a el, Section section)
    {
        // Only these element kinds have their lengths rescaled for objectBoundingBox units.
        a_2 pathattrs = new a_2(h_2.a((Object) new String[] { "circle", "ellipse", "path", "polygon", "rect" }));
        // When shape.e() is null, a new Shapes is attached through shape.a, and clip shapes are
        // then added to shape.e().
        if (shape.e() == null)
            shape.a(new Shapes());
        if (el.c.containsKey("clip-path"))
        {
            // Elements can have multiple clip paths.
            for (String clips : StringExtensions.split(el.c.get_Item("clip-path").toString(), new String[] { ";" }, 1))
            {
                // Each reference from the ";"-separated list built by propagateAttribute is
                // resolved, and unknown ids are skipped.
                String clipPathName = extractUrlId(clips);
                if (this.clipPaths.containsKey(clipPathName))
                {
                    com.aspose.m.b.a node = (com.aspose.m.b.a) this.clipPaths.get_Item(clipPathName);
                    // With objectBoundingBox units the clip path is relative to the element's size.
                    boolean cliptrsf = false;
                    // With objectBoundingBox units, the clip's lengths are read as fractions of
                    // the clipped element's size.
                    if (node.c.containsKey("clipPathUnits") && "objectBoundingBox".equals(node.c.get_Item("clipPathUnits").toString()))
                        cliptrsf = true;
                    RectangleF bounds = new RectangleF();
                    // Only the width and height of the element are measured; X and Y stay 0.
                    if (cliptrsf)
                    {
                        RectangleF area = new RectangleF();
                        new Rectangle();
                        switch (ELEMENT_NAMES.of(el.g))
                        {
                            case 0:
                            {
                                Circle circle = parseCircle(el, pdfGraph, true);
                                // For a circle, the radius rather than the diameter is used as
                                // both width and height.
                                area.setWidth(circle.getRadius());
                                area.setHeight(circle.getRadius());
                                break;
                            }
                            case 1:
                            {
                                Ellipse ellipse = parseEllipse(el, pdfGraph);
                                area.setWidth(ellipse.getWidth());
                                area.setHeight(ellipse.getHeight());
                                break;
                            }
                            case 2:
                            {
                                // Paths and polylines are parsed again just to measure their
                                // bounds.
                                RectangleF bres = getShapeBounds(parsePathData(el, section, pdfGraph, false)).Clone();
                                area.setWidth(bres.getWidth());
                                area.setHeight(bres.getHeight());
                                break;
                            }
                            case 3:
                            {
                                RectangleF bres = getShapeBounds(parsePolyline(el, pdfGraph, true)).Clone();
                                area.setWidth(bres.getWidth());
                                area.setHeight(bres.getHeight());
                                break;
                            }
                            case 4:
                            {
                                RectangleF bres = getShapeBounds(parsePolyline(el, pdfGraph, true)).Clone();
                                area.setWidth(bres.getWidth());
                                area.setHeight(bres.getHeight());
                                break;
                            }
                            case 5:
                            {
                                // Rects are measured through convertRect, which needs all four
                                // geometry attributes.
                                Rectangle rect = convertRect(el, pdfGraph, true);
                                area.setWidth(rect.getWidth());
                                area.setHeight(rect.getHeight());
                                break;
                            }
                            default:
                                break;
                        }

                        // Without objectBoundingBox units the bounds stay zero, and the scaling
                        // below is skipped.
                        area.CloneTo(bounds);
                    }

                    for (com.aspose.ms.System.Collections.DictionaryEntry path : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) node.f)
                    {
                        com.aspose.m.b.a clipEl = (com.aspose.m.b.a) path.getValue();
                        // Only the listed kinds are rescaled.
                        if (cliptrsf && pathattrs.contains(clipEl.g))
                        {
                            com.aspose.m.b.a[] tempVar = new com.aspose.m.b.a[] { clipEl };
                            scaleLengthAttributes(tempVar, bounds.Clone());
                            clipEl = tempVar[0];
                        }
                        // Clip children may be circles, ellipses, paths, polygons (case 3) and
                        // rects; each is built with flip true and marked with b(true). Other kinds
                        // are ignored.
                        switch (ELEMENT_NAMES.of(clipEl.g))
                        {
                            case 0:
                            {
                                Circle circle = parseCircle(clipEl, pdfGraph, true);
                                circle.b(true);
                                shape.e().add(circle);
                                break;
                            }
                            case 1:
                            {
                                Ellipse ellipse = parseEllipse(clipEl, pdfGraph);
                                ellipse.b(true);
                                shape.e().add(ellipse);
                                break;
                            }
                            case 2:
                            {
                                PathArea template = parsePathData(clipEl, section, pdfGraph, true);
                                template.b(true);
                                shape.e().add(template);
                                break;
                            }
                            case 3:
                            {
                                Line polyline = parsePolyline(clipEl, pdfGraph, true);
                                polyline.b(true);
                                shape.e().add(polyline);
                                break;
                            }
                            case 5:
                            {
                                Shape rect;
                                // A transformed rect uses the outline builder, which transforms
                                // its corners; a plain rect becomes a Rectangle.
                                if (clipEl.c.containsKey("transform"))
                                    rect = createRoundedRectArea(clipEl, pdfGraph, true);
                                else
                                    rect = convertRect(clipEl, pdfGraph, true);
                                rect.b(true);
                                shape.e().add(rect);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // The id was stored as an integer by applyAttributes and is converted back from its string
        // form to fetch the stored area.
        if (el.c.containsKey("view-clip-id"))
        {
            // Recover the clipping area of the view box.
            shape.e().add((Shape) viewClipAreas.get_Item(Convert.toInt32(el.c.get_Item("view-clip-id").toString())));
        }
    }

    private void applyStyles(Shape shape, Graph pdfGraph, com.aspose.m.b.a el, Section section)
    {
        // An exception of the caught type stops styling part-way; properties applied before it
        // remain.
        try
        {
            // Process the style attribute.
            if (el.c.containsKey("style"))
                for (String declaration : StringExtensions.split(el.c.get_Item("style").toString(), new String[] { ";", "\r", "\n", "\t" }, 1))
                {
                    // Declarations from the style attribute are applied first, so an attribute set
                    // below overrides them: style="fill:red" with fill="blue" ends blue.
                    Shape[] tempVar = new Shape[] { shape };
                    applyStyleProperty(StringExtensions.trim(StringExtensions.split(declaration, ':')[0]), StringExtensions.trim(StringExtensions.split(declaration, ':')[1]), tempVar, el, section, true, pdfGraph);
                    shape = tempVar[0];
                }

            // Process presentational attributes.
            for (com.aspose.ms.System.Collections.DictionaryEntry att : (Iterable<com.aspose.ms.System.Collections.DictionaryEntry>) el.c)
            {
                // Every attribute is offered to applyStyleProperty, which ignores the names it
                // does not handle.
                Shape[] tempVar2 = new Shape[] { shape };
                applyStyleProperty(StringExtensions.trim(att.getKey().toString()), StringExtensions.trim(att.getValue().toString()), tempVar2, el, section, false, pdfGraph);
                shape = tempVar2[0];
            }

            // Shapes without a fill are filled with black.
            if (!el.c.containsKey("fill") && this.filledElementNames.contains(el.g))
            {
                // Defaulting applies only when no fill attribute exists and the element name is in
                // filledElementNames.
                shape.getGraphInfo().setFillColor(new Color("black"));
                shape.getGraphInfo().isFilled(true);
            }

            // Shapes without a stroke are not stroked.
            if (!el.c.containsKey("stroke"))
                shape.getGraphInfo().isStroked(false);

            // The line width of a scaled shape is scaled as well.
            if (shape.getGraphInfo().isStroked() && el.c.containsKey("transform") && StringExtensions.contains(el.c.get_Item("transform").toString(), "scale"))
            {
                // For stroked shapes with a scale, the line width is multiplied by the smaller
                // factor of each scale step: scale(2,3) followed by scale(0.5) gives 2 × 0.5 = 1,
                // so a width of 4 stays 4.
                Hashtable trsf = parseTransform(el.c.get_Item("transform").toString(), pdfGraph);
                float scale = 1.0F;
                for (int index = trsf.size() - 1; index >= 0; index--)
                {
                    TransformStep command = (TransformStep) trsf.get_Item(index);
                    String op = command.name;
                    float[] args = command.args;
                    switch (ELEMENT_NAMES.of(op))
                    {
                        case 28:
                        {
                            // The smaller of the two factors is used, so non-uniform scaling thins
                            // the stroke the least.
                            float newscale = args[0];
                            if (args[1] < newscale)
                                newscale = args[1];
                            if (scale == 1.0F)
                                scale = newscale;
                            else
                                scale = scale * newscale;
                            break;
                        }
                        default:
                            break;
                    }
                }

                // The product of all scale factors is applied once.
                shape.getGraphInfo().setLineWidth(shape.getGraphInfo().getLineWidth() * scale);
            }
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Parses an SVG length string.
     * @param length length string.
     * @param attr attribute of the element.
     * @param viewWidth Width info.
     * @param viewHeight Height info.
     * @return the length
     */
    public final float parseLength(String length, String attr, float viewWidth, float viewHeight)
    {
        new com.aspose.ms.System.Globalization.CultureInfo("");
        try
        {
            // The cache is checked first and keyed on the raw string only, so attr and the view
            // size do not matter for cached results.
            if (this.lengthCache.containsKey(length))
                return (Float) this.lengthCache.get_Item(length);
            String suffix = "";
            String len = length;
            // Strings of three or more characters have their last two characters tried as a unit:
            // "12mm" splits into "12" and "mm". For "120" the suffix "20" matches no unit, and the
            // default case parses the whole string.
            if (length.length() >= 3)
            {
                suffix = StringExtensions.substring(length, length.length() - 2, 2);
                len = StringExtensions.substring(length, 0, length.length() - 2);
            }

            // A trailing "%" takes precedence, so "50%" splits into "50" and "%".
            if (StringExtensions.endsWith(length, "%"))
            {
                suffix = StringExtensions.substring(length, length.length() - 1, 1);
                len = StringExtensions.substring(length, 0, length.length() - 1);
            }

            float result;
            // Each unit case scales the number by its own factor and caches it; cases 70 and 74
            // are not cached.
            switch (ELEMENT_NAMES.of(suffix))
            {
                case 70:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len));
                    break;
                case 71:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len));
                    this.lengthCache.addItem(length, result);
                    break;
                // The factor for this suffix is 12.02, so 2 becomes 24.04.
                case 72:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) * 12.02F;
                    this.lengthCache.addItem(length, result);
                    break;
                case 73:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) / 4.30554F;
                    this.lengthCache.addItem(length, result);
                    break;
                case 74:
                    // Percentages are resolved below.
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len));
                    break;
                case 75:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) / 1.3355F;
                    this.lengthCache.addItem(length, result);
                    break;
                case 76:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) * 72.0F;
                    this.lengthCache.addItem(length, result);
                    break;
                case 77:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) * 28.346457F;
                    this.lengthCache.addItem(length, result);
                    break;
                // Case 78 is "mm": "10mm" becomes 28.346457.
                case 78:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) * 2.8346457F;
                    this.lengthCache.addItem(length, result);
                    break;
                case 79:
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(len)) / 1.3355F;
                    this.lengthCache.addItem(length, result);
                    break;
                default:
                    // Numbers with no units.
                    result = com.aspose.ms.System.Decimal.toSingle(Convert.toDecimal(length));
                    this.lengthCache.addItem(length, result);
                    break;
            }

            // A percentage is related to the width or height of the view.
            if (StringExtensions.endsWith(length, "%"))
            {
                // A percentage is scaled by the matching view size: "50%" with "width" and a
                // viewWidth of 400 gives 200. Names in neither list keep the raw 50.
                if (horizontalPercentAttrs.contains(attr))
                    result = result / 100.0F * viewWidth;
                if (verticalPercentAttrs.contains(attr))
                    result = result / 100.0F * viewHeight;
            }

            return result;
        }
        catch (Exception exception)
        {
            // Failures return 0, and nothing is cached.
            return 0.0F;
        }
    }

    // A command of a path element's data with its parameters.
    static final class PathSegment
    {
        /**
         * 19 is the code getPathCommandType returns for a non-command, so a segment built with the
         * no-argument constructor has no command.
         */
        int type = 19;
        /**
         * Parsed numbers keyed 0, 1, 2 in arrival order.
         */
        Hashtable operands = new Hashtable();
        // Absolute coordinates produced by the command.
        Hashtable points = new Hashtable();

        /**
         * The given table is used directly, not copied.
         */
        public PathSegment(int type, Hashtable operands)
        {
            this.type = type;
            this.operands = operands;
        }

        public PathSegment()
        {
        }
    }

    // A transformation command with its arguments.
    static final class TransformStep
    {
        /**
         * Compared with ELEMENT_NAMES in transformPoints and applyStyles; names outside positions
         * 26 to 30 are ignored.
         */
        String name = "";
        /**
         * One value for rotate, two for the other steps, as built by parseTransform.
         */
        float[] args = new float[0];

        public TransformStep(String name, float[] args)
        {
            this.name = name;
            this.args = args;
        }
    }
}
