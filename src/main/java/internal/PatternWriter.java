/*
 * Writes PDF pattern color spaces and keeps the tables that track them. registerPattern checks a
 * tiling or shading pattern, fills in missing sizes, and puts it in a slot of the font table's
 * pattern array with a fresh object id. beginTilingPattern and endPattern bracket a tiling
 * pattern's content stream, and beginShadingGradientPattern writes a shading pattern in one call;
 * all three look the pattern up by that slot index. SetColor validates its arguments and hands the
 * color to ColorOperators, while addEntry and writePatternColor record or print the color held in
 * stack.states[stateIndex]. transformPattern adjusts a pattern's position, scale, rotation and
 * skew, which feed the /Matrix entry written later.
 */
package internal;

import aspose.pdf.FunctionExpInterpolation;
import aspose.pdf.GradientAxialShading;
import aspose.pdf.GradientRadialShading;
import aspose.pdf.Image;
import aspose.pdf.PatternColorSpace;
import aspose.pdf.Pdf;
import aspose.pdf.ShadingGradientPattern;
import aspose.pdf.TilingPattern;
import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.System.StringExtensions;

/**
 * Fields used below without being declared here, such as stack, resourceTable, streams,
 * numberFormat and version, are inherited through TextState2.
 */
public class PatternWriter extends TextState2
{

    /**
     * Passes the encoder straight to TextState2 and adds no state of its own.
     */
    PatternWriter(FontMapper encoder)
    {
        super(encoder);
    }

    /**
     * Leaves all setup to TextState2's no-argument constructor.
     */
    protected PatternWriter()
    {
    }

    /**
     Sets the stroke or fill color of the writer using the specified color space and color values.
     @param state The color state: "stroke", "fill" or "both".
     @param colorSpaceString The name of the color space: "gray", "rgb", "cmyk", "spot" or "pattern".
     @param values The four color values. Gray uses only the first value, spot the first two
     and pattern the first one.
     	<exception cref="ArgumentException">If the state or colorSpaceString are not known or the value array is not
                                         4 elements long.</exception>
     	<exception cref="IllegalStateException">The operator is not allowed in the current state.</exception>
    */
    public final void SetColor(String state, String colorSpaceString, float[]
    values)
    {
        // The operator check runs before any argument is looked at, so a call in the wrong state
        // fails even with valid arguments.
        if (this.indexOfOperator(62) == (-1))
        {
            throw new IllegalStateException("Basic operation error.");
        }
        if (state == null || state.length() == 0)
        {
            throw new ArgumentException("Basic operation error.");
        }
        // All comparisons below ignore case, so "Stroke", "FILL" and "both" are accepted; any
        // other state text is rejected before the color space is examined.
        CultureInfo culture = new CultureInfo("");
        if (!(StringExtensions.compare(state, "stroke", true, culture) == 0 || StringExtensions.compare(state, "fill", true, culture) == 0 || StringExtensions.compare(state, "both", true, culture) == 0))
        {
            throw new ArgumentException("Basic operation error.", state);
        }
        if (colorSpaceString == null || colorSpaceString.length() == 0)
        {
            throw new ArgumentException("Missing colorspace in SetColor method.");
        }
        if (h_2.a(values).e() != 4)
        {
            throw new ArgumentException("Basic operation error.");
        }
        // v1 and v2 are read for every color space: gray uses only v1, spot uses both, pattern
        // uses v1, and rgb and cmyk pass the whole array instead.
        float v1 = values[0];
        float v2 = values[1];
        if (StringExtensions.compare(colorSpaceString, "gray", true, culture) == 0)
        {
            ColorOperators.setGray(this, state, v1);
        }
        else if (StringExtensions.compare(colorSpaceString, "rgb", true, culture) == 0)
        {
            ColorOperators.setRgb(this, state, values);
        }
        else if (StringExtensions.compare(colorSpaceString, "cmyk", true, culture) == 0)
        {
            ColorOperators.setCmyk(this, state, values);
        }
        else if (StringExtensions.compare(colorSpaceString, "spot", true, culture) == 0)
        {
            // The (int) cast truncates toward zero, so a first value of 2.9 is passed as 2 and
            // -0.5 as 0.
            ColorOperators.setSpot(this, state, (int)v1, v2);
        }
        else if (StringExtensions.compare(colorSpaceString, "pattern", true, culture) == 0)
        {
            ColorOperators.setPattern(this, state, (int)v1);
        }
        else
        {
            // Reached only after the state and values checks have passed, so a bad state with an
            // unknown color space reports the state error.
            throw new ArgumentException("Unknown colorspace in SetColor method.", colorSpaceString);
        }
    }

    /**
     Begins a new tiling <seealso cref="TilingPattern"></seealso> definition. <para> </para>
     All following commands are written into the pattern, until <code>endPattern</code> is called.
     @param inPatternIndex The index of the pattern in the pattern table. This index was set with the
     registerPattern method.
     	<exception cref="ArgumentException">The pattern's size is not positive.</exception>
     	<exception cref="IllegalStateException">Something is not OK. <list type="bullet"> <item> <description>version-12 doesn't support patterns</description> </item> <item> <description>operator error</description>
    		</item> </list> </exception>
    */
    public final void beginTilingPattern(int inPatternIndex)
    {
        CultureInfo culture = new CultureInfo("");
        // Requires operator 2 on the operator stack before anything is looked up or written.
        if (this.indexOfOperator(2) == (-1))
        {
            throw new IllegalStateException("BeginTilingPattern method error.");
        }
        // The index comes from registerPattern; an index past the array's end throws
        // ArrayIndexOutOfBoundsException. A slot that holds no tiling pattern makes the method
        // return having written nothing and pushed no operator.
        PatternEntry pattern = this.getFontTable().patterns[inPatternIndex];
        PatternColorSpace patternColorSpace = pattern.pattern;
        if ((patternColorSpace == null) || !(patternColorSpace instanceof TilingPattern))
        {
            return;
        }
        TilingPattern tilingPattern = (TilingPattern)patternColorSpace;
        // registerPattern fills a zero width or height from the first tile image that passes its
        // check, so a pattern with no such image and no explicit size fails here.
        if (tilingPattern.getWidth() <= 0 || tilingPattern.getHeight() <= 0)
        {
            throw new ArgumentException("Pattern size must be positive.");
        }
        // The version is compared as text; this check comes after the size check, so a bad size is
        // reported first.
        if (StringExtensions.compare(Int32Extensions.toString(version), "12", true, culture) == 0)
        {
            throw new IllegalStateException("Patterns not fully supported in Acrobat 3.");
        }
        // The pattern's dictionary goes into the object id that registerPattern reserved for this
        // slot.
        startObject(pattern.objectId);
        // Width and height are kept on the stack for drawing inside the pattern; fontIndex -1
        // means no font is selected in the new stream.
        this.stack.width = tilingPattern.getWidth();
        this.stack.height = tilingPattern.getHeight();
        this.stack.fontIndex = -1;
        // Operator 8 is what endPattern requires and finally pops, so every beginTilingPattern
        // that gets this far must be matched by one endPattern.
        this.pushOperator(8);
        // These counters start the pattern's content stream fresh: no text object, one state at
        // index 0. endPattern rejects a call with stateIndex above 0.
        this.stack.streamLevel = 0;
        this.stack.stateCount = 1;
        this.stack.textLevel = 0;
        this.stack.stateIndex = 0;
        // Releases run before the dictionary opens, so the fonts and resources the pattern's
        // content uses are tracked apart from the enclosing page; endPattern writes them into the
        // resources object.
        HandleReleaser.releaseFonts(this.stack, this.fontTable);
        HandleReleaser.releaseResources(this.stack, this.fontTable);
        HandleReleaser.releaseState(this.stack);
        this.beginDictionary();
        // The resources object id is reserved now so /Resources can reference it; the object
        // itself is written in endPattern.
        this.stack.resourcesId = this.nextObjectId();
        this.writeOperator("/PatternType 1\n");
        this.writeOperator(StringExtensions.concat(new Object[] {"/TilingType ", tilingPattern.getTilingType(), "\n"}));
        this.writeOperator(StringExtensions.concat(new Object[] {"/PaintType ", tilingPattern.getPaintType(), "\n"}));
        // The box runs from the origin to the pattern size: a 20 by 10 pattern gives /BBox[0 0 20
        // 10].
        this.writeOperator(StringExtensions.concat(new String[] {"/BBox[", "0 ", "0 ", HtmlWeb.toString(tilingPattern.getWidth(), this.numberFormat), " ", HtmlWeb.toString(tilingPattern.getHeight(), this.numberFormat), "]\n"}));
        this.writeOperator(StringExtensions.concat(new String[] {"/XStep ", HtmlWeb.toString(tilingPattern.getxStep(), this.numberFormat), "\n"}));
        this.writeOperator(StringExtensions.concat(new String[] {"/YStep ", HtmlWeb.toString(tilingPattern.getyStep(), this.numberFormat), "\n"}));
        this.writeOperator(StringExtensions.concat(new Object[] {"/Resources ", this.stack.resourcesId, " 0 R\n"}));
        // The six entries a to f of the matrix built from position, rotation, skew and scale are
        // written as /Matrix, the same way beginShadingGradientPattern does.
        AffineTransform2 transformationMatrix = ImageDrawer.createMatrix(tilingPattern.getxPos(), tilingPattern.getyPos(), tilingPattern.getRotationAngle(), tilingPattern.getSkewX(), tilingPattern.getSkewY(), tilingPattern.getxScale(), tilingPattern.getyScale());
        this.writeOperator(StringExtensions.concat(new String[] {"/Matrix[", HtmlWeb.toString(transformationMatrix.a, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.b, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.c, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.d, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.e, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.f, this.numberFormat), "]\n"}));
        // /Length is an indirect reference to a reserved object, so the dictionary can be closed
        // before the stream's byte count is known.
        this.stack.lengthId = this.nextObjectId();
        this.writeOperator(StringExtensions.concat(new String[] {"/Length ", HexFormatter.format(null, this.stack.lengthId, this.numberFormat), " 0 R\n"}));
        // /Filter/FlateDecode is declared only when currentByte is non-zero.
        if (this.currentByte != 0)
        {
            this.writeOperator("/Filter/FlateDecode\n");
        }
        this.endDictionary();
        this.beginStreamData();
        // streamStart records the size of whichever stream is in use when stream data begins,
        // marking where the pattern's content starts.
        if (this.useAltStream())
        {
            this.stack.streamStart = (int) this.streams.altStream.getLength();
        }
        else
        {
            this.stack.streamStart = (int) this.streams.mainStream.getLength();
        }
        // Raises the level from the 0 set above to 1.
        this.stack.streamLevel++;
    }

    /**
     Ends a tiling pattern definition.
     <para> </para>
     Ends the pattern's content stream and writes its resources. This must be called after beginTilingPattern.
     	<exception cref="IllegalStateException">Something is not OK. ex: basic operation errors</exception>
    */
    public final void endPattern()
    {
        // Fails unless operator 8 from beginTilingPattern is on the stack.
        if (this.indexOfOperator(8) == (-1))
        {
            throw new IllegalStateException("EndPattern method error.");
        }
        // A state index above 0 means a saved graphics state inside the pattern was not restored.
        if (this.stack.stateIndex > 0)
        {
            throw new IllegalStateException("Basic operation error.");
        }
        // Only exceptions of the library's own Exception type are caught here; each is handed to
        // Pdf.a.
        try
        {
            this.endContentStream();
        }
        catch (com.aspose.ms.System.Exception e)
        {
            Pdf.a(e);
            Pdf.a(e);
        }
        // resources dictionary of the pattern
        this.startObject(this.stack.resourcesId);
        this.beginDictionary();
        PageWriter.writeProcSet(this);
        PageWriter.writeFonts(this);
        PageWriter.writeColorSpaces(this);
        PageWriter.writePatterns(this);
        PageWriter.writeXObjects(this);
        this.endDictionary();
        this.endObject();
        // Removes operator 8 pushed by beginTilingPattern.
        this.popOperator();
    }

    /**
     Writes a shading gradient <seealso cref="ShadingGradientPattern"></seealso> definition. <para> </para>
     This function only writes the pattern and shading object to the file.
     It does not paint the gradient; the pattern can be used as color of a shape.
     @param inPatternIndex The index of the pattern in the pattern table. This index was set with the
      registerPattern method.
     	<exception cref="ArgumentException">ShadingType is 0 or the colorspace is unknown</exception>
     	<exception cref="IllegalStateException">Something is not OK. <list type="bullet"> <item> <description>version-12 doesn't support patterns</description> </item> <item> <description>operator error</description>
    		</item> <item> <description>unsupported background colorspace</description> </item> </list> </exception>
    */
    public final void beginShadingGradientPattern(int inPatternIndex)
    {
        CultureInfo culture = new CultureInfo("");
        if (this.indexOfOperator(2) == (-1))
        {
            throw new IllegalStateException("BeginShadingGradientPattern method error.");
        }
        // Same lookup as beginTilingPattern; a slot without a shading pattern returns silently
        // with nothing written.
        PatternEntry pattern = this.getFontTable().patterns[inPatternIndex];
        PatternColorSpace patternColorSpace = pattern.pattern;
        if ((patternColorSpace == null) || !(patternColorSpace instanceof ShadingGradientPattern))
        {
            return;
        }
        ShadingGradientPattern shadingPattern = (ShadingGradientPattern)patternColorSpace;
        // The value from b() is written after /ShadingType below; zero is rejected.
        if (shadingPattern.b() == 0)
        {
            throw new ArgumentException("Shading Pattern must have ShadingType 1-7.");
        }
        // Values 0, 1 and 2 map to DeviceCMYK, DeviceGray and DeviceRGB in the switch below; 3 is
        // rejected, and any other value passes but writes no /ColorSpace.
        if (shadingPattern.getColorSpace() == 3)
        {
            throw new ArgumentException("Shading Pattern must have known colorspace.");
        }
        // The version check comes after both argument checks, so those errors are reported first.
        if (StringExtensions.compare(Int32Extensions.toString(version), "12", true, culture) == 0)
        {
            throw new IllegalStateException("Patterns not fully supported in Acrobat 3.");
        }
        // Two objects are written: the pattern dictionary under the registered id, and the shading
        // dictionary under a new id that the pattern's /Shading entry points to.
        this.startObject(pattern.objectId);
        this.beginDictionary();
        /* Pattern */
        this.writeOperator("/PatternType 2\n");
        // The shading id is reserved before the pattern object closes so the reference can be
        // written inside it.
        int counter = this.nextObjectId();
        this.writeOperator(StringExtensions.concat(new Object[] {"/Shading ", counter, " 0 R\n"}));
        AffineTransform2 transformationMatrix = ImageDrawer.createMatrix(shadingPattern.getxPos(), shadingPattern.getyPos(), shadingPattern.getRotationAngle(), shadingPattern.getSkewX(), shadingPattern.getSkewY(), shadingPattern.getxScale(), shadingPattern.getyScale());
        this.writeOperator(StringExtensions.concat(new String[] {"/Matrix [", HtmlWeb.toString(transformationMatrix.a, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.b, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.c, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.d, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.e, this.numberFormat), " ", HtmlWeb.toString(transformationMatrix.f, this.numberFormat), "]\n"}));
        this.endDictionary();
        this.endObject();
        /* Shading Gradient */
        this.startObject(counter);
        this.beginDictionary();
        this.writeOperator(StringExtensions.concat(new Object[] {"/ShadingType ", shadingPattern.b(), "\n"}));
        switch (shadingPattern.getColorSpace())
        {

            case 0 :
                this.writeOperator(StringExtensions.concat(new String[] {"/ColorSpace ", "/DeviceCMYK", "\n"}));
                break;

            case 1 :
                this.writeOperator(StringExtensions.concat(new String[] {"/ColorSpace ", "/DeviceGray", "\n"}));
                break;

            case 2 :
                this.writeOperator(StringExtensions.concat(new String[] {"/ColorSpace ", "/DeviceRGB", "\n"}));
                break;
        }
        // /Background is written only when c() returns a color.
        if (shadingPattern.c() != null)
        {
            NumberFormatInfo formatProvider;
            // The en-US format and the comma-to-period replacement keep a decimal point in the
            // output whatever numberFormat would give.
            com.aspose.ms.System.Globalization.CultureInfo cultureInfo = new com.aspose.ms.System.Globalization.CultureInfo("en-US", false);
            formatProvider = cultureInfo.getNumberFormat();
            String colorString = "";
            aspose.pdf.Color color = shadingPattern.c();
            switch (color.getColorSpaceType())
            {
                case 0 : // CMYK
                    // Each component is masked to its low eight bits and divided by 255: 255 gives
                    // 1, 128 gives about 0.502, and a value read as the signed byte -1 becomes 255
                    // and also gives 1.
                    colorString = StringExtensions.replace(StringExtensions.concat(new String[] {HtmlWeb.toString((color.getCmykColorSpace().a() & 0xFF) / 255.0F, formatProvider), " ", HtmlWeb.toString((color.getCmykColorSpace().b() & 0xFF) / 255.0F, formatProvider), " ", HtmlWeb.toString((color.getCmykColorSpace().c() & 0xFF) / 255.0F, formatProvider), " ", HtmlWeb.toString((color.getCmykColorSpace().d() & 0xFF) / 255.0F, formatProvider)}), ",", ".");
                    break;

                case 1 : // GRAY
                    colorString = StringExtensions.replace(HtmlWeb.toString((color.getGrayColorSpace().a() & 0xFF) / 255.0F, formatProvider), ",", ".");
                    break;

                case 2 : // RGB
                    colorString = StringExtensions.replace(StringExtensions.concat(new String[] {HtmlWeb.toString((color.a().k() & 0xFF) / 255.0F, formatProvider), " ", HtmlWeb.toString((color.a().l() & 0xFF) / 255.0F, formatProvider), " ", HtmlWeb.toString((color.a().m() & 0xFF) / 255.0F, formatProvider)}), ",", ".");
                    break;

                default:
                    // By this point the pattern object is already closed, so this exception leaves
                    // the pattern written but its shading object unfinished.
                    throw new IllegalStateException("ColorSpace other than RGB, CMYK, Gray is not supported yet.");
            }
            this.writeOperator(StringExtensions.concat(new String[] {"/Background [", colorString, "]\n"}));
        }
        // Written only when d() is not empty, as x, y, width and height in that order.
        if (!shadingPattern.d().isEmpty())
        {
            this.writeOperator(StringExtensions.concat(new String[] {"/BBox[", HtmlWeb.toString(shadingPattern.d().getX(), this.numberFormat), " ", HtmlWeb.toString(shadingPattern.d().getY(), this.numberFormat), " ", HtmlWeb.toString(shadingPattern.d().getWidth(), this.numberFormat), " ", HtmlWeb.toString(shadingPattern.d().getHeight(), this.numberFormat), "]\n"}));
        }
        // The key is written only when e() is true; otherwise it is left out.
        if (shadingPattern.e())
        {
            this.writeOperator(StringExtensions.concat(new String[] {"/AntiAlias ", HtmlWeb.toString(shadingPattern.e()), "\n"}));
        }
        /* Parameters: /Coords, /Domain, /Function, /Extend  */
        switch (shadingPattern.b())
        {
            /* Axial */
            case 2 :
                // The cast assumes value 2 comes with a GradientAxialShading object; anything else
                // throws ClassCastException. Coords are start x, start y, end x, end y.
                GradientAxialShading axialPattern = (GradientAxialShading)shadingPattern;
                this.writeOperator(StringExtensions.concat(new String[] {"/Coords [", HtmlWeb.toString(axialPattern.getStartX(), this.numberFormat), " ", HtmlWeb.toString(axialPattern.getStartY(), this.numberFormat), " ", HtmlWeb.toString(axialPattern.getEndX(), this.numberFormat), " ", HtmlWeb.toString(axialPattern.getEndY(), this.numberFormat), "]\n"}));
                // The domain is fixed at [0 1] for both gradient kinds.
                this.writeOperator("/Domain [0 1]\n");
                // The function's object id is looked up in the font table's functions by f().d;
                // registerPattern, which must run first to fill the slot, passes f() to
                // FunctionWriter.registerFunction.
                this.writeOperator(StringExtensions.concat(new Object[] {"/Function ", this.getFontTable().functions[axialPattern.f().d].objectId, " 0 R\n"}));
                this.writeOperator(StringExtensions.concat(new String[] {"/Extend [", StringExtensions.toLower(HtmlWeb.toString(axialPattern.getExtendBeyondStart())), " ", StringExtensions.toLower(HtmlWeb.toString(axialPattern.getExtendBeyondEnd())), "]\n"}));
                break;

            /* Radial */
            case 3 :
                // Radial coords hold six numbers: inner center x and y and inner radius, then
                // outer center x and y and outer radius.
                GradientRadialShading radialPattern = (GradientRadialShading)shadingPattern;
                this.writeOperator(StringExtensions.concat(new String[] {"/Coords [", HtmlWeb.toString(radialPattern.getInnerCenterX(), this.numberFormat), " ", HtmlWeb.toString(radialPattern.getInnerCenterY(), this.numberFormat), " ", HtmlWeb.toString(radialPattern.getInnerRadius(), this.numberFormat), " ", HtmlWeb.toString(radialPattern.getOuterCenterX(), this.numberFormat), " ", HtmlWeb.toString(radialPattern.getOuterCenterY(), this.numberFormat), " ", HtmlWeb.toString(radialPattern.getOuterRadius(), this.numberFormat), "]\n"}));
                this.writeOperator("/Domain [0 1]\n");
                this.writeOperator(StringExtensions.concat(new Object[] {"/Function ", this.getFontTable().functions[radialPattern.f().d].objectId, " 0 R\n"}));
                this.writeOperator(StringExtensions.concat(new String[] {"/Extend [", StringExtensions.toLower(HtmlWeb.toString(radialPattern.getExtendBeyondStart())), " ", StringExtensions.toLower(HtmlWeb.toString(radialPattern.getExtendBeyondEnd())), "]\n"}));
                break;
        }
        // Values other than 2 and 3 reach here with only the shared keys written.
        this.endDictionary();
        this.endObject();
    }

    // PATTERNS

    /** {@link #addEntry} under the colour operators' name. */
    final int a(int inPatternIndex, String inName)
    {
        return addEntry(inPatternIndex, inName);
    }

    /** {@link #writePatternColor} under the colour operators' name. */
    final void b(boolean isStroke)
    {
        writePatternColor(isStroke);
    }

    /**
     * Adds a resource entry at the end of the resource table and returns its index, which is the
     * count before the call.
     */
    final int addEntry(int inPatternIndex, String inName)
    {
        int newPatternIndex = this.resourceTable.resourceCount;

        /* resize resource table if needed */
        if (this.resourceTable.resourceCount >= this.resourceTable.resourceCapacity)
        {
            ResourceEntry[] oldfontTable = new ResourceEntry[this.resourceTable.resourceCapacity];

            for (int i = 0; i < this.resourceTable.resourceCapacity; i++)
            {
                oldfontTable[i] = this.resourceTable.resources[i];
            }

            this.resourceTable.resourceCapacity <<= 1;
            this.resourceTable.resizeResources(this.resourceTable.resourceCapacity);

            for (int i = 0; i < this.resourceTable.resourceCapacity / 2; i++)
            {
                this.resourceTable.resources[i] = oldfontTable[i];
            }

            for (int i = this.resourceTable.resourceCapacity / 2; i < this.resourceTable.resourceCapacity; i++)
            {
                ResourceEntry rep = new ResourceEntry();
                rep.used = false;
                rep.value = null;
                this.resourceTable.resources[i] = rep;
            }
        }

        ResourceEntry patternEntry = this.resourceTable.resources[newPatternIndex];
        // Each entry gets a new object id and type 7.
        patternEntry.objectId = this.nextObjectId();
        patternEntry.value = null;
        patternEntry.type = 7; // pattern resource
        patternEntry.colorData = new PatternColorData();
        // The entry takes the current state's color space, and copyTo is called with its values
        // and the entry's own values.
        patternEntry.colorData.colorSpace = this.stack.states[this.stack.stateIndex].color.colorSpace;
        this.stack.states[this.stack.stateIndex].color.values.copyTo(patternEntry.colorData.values);
        patternEntry.used = true;

        this.resourceTable.resources[newPatternIndex] = patternEntry;
        // Entries are always appended at the count; freed entries are not searched for.
        this.resourceTable.resourceCount++;
        return newPatternIndex;
    }

    final void writePatternColor(boolean isStroke)
    {
        // Prints the current state's color components, separated by spaces, with no operator after
        // them.
        PatternColorData color = this.stack.states[this.stack.stateIndex].color;
        // Color spaces 0 and 8 both print the single gray value; 1 prints red, green, blue and 2
        // prints cyan, magenta, yellow, black.
        if (color.colorSpace == 0 || color.colorSpace == 8)
        {
            this.writeOperator(HtmlWeb.toString(color.values.gray, this.numberFormat));
        }
        else if (color.colorSpace == 1)
        {
            this.writeOperator(StringExtensions.concat(new String[] {HtmlWeb.toString(color.values.rgb.red, this.numberFormat), " ", HtmlWeb.toString(color.values.rgb.green, this.numberFormat), " ", HtmlWeb.toString(color.values.rgb.blue, this.numberFormat)}));
        }
        else if (color.colorSpace == 2)
        {
            this.writeOperator(StringExtensions.concat(new String[] {HtmlWeb.toString(color.values.cmyk.cyan, this.numberFormat), " ", HtmlWeb.toString(color.values.cmyk.magenta, this.numberFormat), " ", HtmlWeb.toString(color.values.cmyk.yellow, this.numberFormat), " ", HtmlWeb.toString(color.values.cmyk.black, this.numberFormat)}));
        }
        else
        {
            // Any other color space value throws instead of writing.
            throw new IllegalStateException("Unknown colorspace in WritePatternColor method.");
        }
    }

    /**
     Adds a <seealso cref="PatternColorSpace"></seealso> to the internal pattern table of the writer and stores the
     index of this pattern in the pattern. This index is used as pattern color
     to change the color or draw a shape with a pattern color.
     @param pdfDoc The document used to check the tile images and to register gradient functions.
     @param pattern The pattern to register; tiling patterns without tiles and unknown shading types
     are not registered.
    */
    public final void registerPattern(Pdf pdfDoc, PatternColorSpace pattern)
    {
        // A null pattern is ignored.
        if (pattern == null)
        {
            return;
        }

        // Every rejection path sets this flag; when set, the method returns before a slot is
        // taken, so the pattern gets no index and no object id.
        boolean warningPattern = false;
        try
        {
            if (pattern instanceof TilingPattern)
            {
                TilingPattern tilingPattern = (TilingPattern)pattern;

                // The explicit iterator lets images that fail the check be removed from the
                // pattern's own tile list while iterating.
                for (java.util.Iterator<?> tileIterator = tilingPattern.getTile().iterator(); tileIterator.hasNext();)
                {
                    Object tile = tileIterator.next();
                    if (tile instanceof Image)
                    {
                        Image image = (Image)tile;
                        float inWidth = tilingPattern.getWidth();
                        float inHeight = tilingPattern.getHeight();

                        // Only image tiles are checked; other tiles stay as they are.
                        boolean validImage = PdfImages.fitImageHeight(pdfDoc, inHeight, image);

                        if (!validImage)
                        // image does not fit - ignore it
                        {
                            tileIterator.remove();
                            continue;
                        }

                        // Only zero fields are filled, so the first image that passes sets them
                        // from its a and b fields and later images leave them alone.
                        if (tilingPattern.getWidth() == 0)
                        {
                            tilingPattern.setWidth(image.a);
                        }
                        if (tilingPattern.getxStep() == 0)
                        {
                            tilingPattern.setxStep(image.a);
                        }
                        if (tilingPattern.getHeight() == 0)
                        {
                            tilingPattern.setHeight(image.b);
                        }
                        if (tilingPattern.getyStep() == 0)
                        {
                            tilingPattern.setyStep(image.b);
                        }
                    }
                }

                // If every tile was removed, or there were none, the pattern is not registered.
                if (tilingPattern.getTile().size() == 0)
                {
                    warningPattern = true;
                }
            }
            else if (pattern instanceof ShadingGradientPattern)
            {
                ShadingGradientPattern gradientPattern = (ShadingGradientPattern)pattern;
                switch (gradientPattern.b())
                {

                    // Values 1 and 3 share this branch, which casts the pattern to
                    // GradientRadialShading for its colors.
                    case 1 :
                    case 3 :
                        if (gradientPattern.f() != null)
                        {
                            // When f() is a FunctionExpInterpolation, its C0 and C1 are set from
                            // the gradient's start and end colors before registration, so the
                            // function carries the colors the gradient holds now.
                            if (gradientPattern.f() instanceof FunctionExpInterpolation)
                            {
                                FunctionExpInterpolation basisFunction = gradientPattern.f();
                                basisFunction.setC0(ColorParser.toComponents(((GradientRadialShading) pattern).getStartColor()));
                                basisFunction.setC1(ColorParser.toComponents(((GradientRadialShading) pattern).getEndColor()));
                            }
                            FunctionWriter.registerFunction(gradientPattern.f(), pdfDoc.r());
                        }
                        break;

                    /* Axial */
                    case 2 :
                        if (gradientPattern.f() != null)
                        {
                            if (gradientPattern.f() instanceof FunctionExpInterpolation)
                            {
                                FunctionExpInterpolation basisFunction = gradientPattern.f();
                                basisFunction.setC0(ColorParser.toComponents(((GradientAxialShading) pattern).getStartColor()));
                                basisFunction.setC1(ColorParser.toComponents(((GradientAxialShading) pattern).getEndColor()));
                            }
                            FunctionWriter.registerFunction(gradientPattern.f(), pdfDoc.r());
                        }
                        break;

                    // Any other value leaves the pattern unregistered.
                    default:
                        warningPattern = true;
                        break;
                }
            }
        }
        catch (Exception em)
        {
            // Any exception in the checks above leaves the pattern unregistered without reporting
            // it.
            warningPattern = true;
        }

        if (warningPattern == true)
        {
            return;
        }

        int newPatternIndex = 0;

        /* find a free entry in the array */
        while ((newPatternIndex < this.getFontTable().patternCapacity) && (((this.getFontTable().patterns[newPatternIndex].used))))
        {
            newPatternIndex++;
        }

        /* do we need to enlarge the array? */
        if (newPatternIndex == this.getFontTable().patternCapacity)
        {
            PatternEntry[] oldPatternTable = new PatternEntry[this.getFontTable().patternCapacity];
            for (int i = 0; i < this.getFontTable().patternCapacity; i++)
            {
                oldPatternTable[i] = this.getFontTable().patterns[i];
            }

            this.getFontTable().patternCapacity <<= 1;
            this.getFontTable().resizePatterns(this.getFontTable().patternCapacity);

            for (int i = 0; i < this.getFontTable().patternCapacity / 2; i++)
            {
                this.getFontTable().patterns[i] = oldPatternTable[i];
            }

            for (int i = this.getFontTable().patternCapacity / 2; i < this.getFontTable().patternCapacity; i++)
            {
                PatternEntry rep = new PatternEntry();
                rep.used = false;
                rep.objectId = -1;
                this.getFontTable().patterns[i] = rep;
            }
        }
        // The chosen slot index is passed to pattern.a before the slot is filled.
        pattern.a(newPatternIndex);

        PatternEntry patternEntry = this.getFontTable().patterns[newPatternIndex];

        // beginTilingPattern and beginShadingGradientPattern open their object under this reserved
        // id.
        patternEntry.objectId = this.nextObjectId();
        patternEntry.pattern = pattern;
        patternEntry.used = true;

        // patternCount becomes one past the slot just filled: filling slot 2 sets it to 3.
        this.getFontTable().patternCount = newPatternIndex + 1;
    }

    /** {@link #registerPattern} under the name the image and graph layouts call. */
    public final void addPatternColorSpace(Pdf pdfDoc, PatternColorSpace pattern)
    {
        registerPattern(pdfDoc, pattern);
    }

    /** {@link #transformPattern} under the graph writer's name. */
    public static void applyPattern(PatternColorSpace pattern, float inX, float inY, float inScaleX, float inScaleY, float inRotate, float inSkewX, float inSkewY)
    {
        transformPattern(pattern, inX, inY, inScaleX, inScaleY, inRotate, inSkewX, inSkewY);
    }

    /** {@link #transformPattern} under the image layout's name. */
    public static void setPatternMatrix(PatternColorSpace pattern, float inX, float inY, float inScaleX, float inScaleY, float inRotate, float inSkewX, float inSkewY)
    {
        transformPattern(pattern, inX, inY, inScaleX, inScaleY, inRotate, inSkewX, inSkewY);
    }

    public static void transformPattern(PatternColorSpace pattern, float inX, float inY, float inScaleX, float inScaleY, float inRotate, float inSkewX, float inSkewY)
    {
        // A null pattern is left alone.
        if (pattern == null)
        {
            return;
        }

        // Changes accumulate across calls: offsets and angles are added and scales multiplied, so
        // xPos 10 moved by 5 becomes 15, and xScale 2 with inScaleX 1.5 becomes 3.
        pattern.setxPos(pattern.getxPos() + inX);
        pattern.setyPos(pattern.getyPos() + inY);
        pattern.setxScale(pattern.getxScale() * inScaleX);
        pattern.setyScale(pattern.getyScale() * inScaleY);
        pattern.setRotationAngle(pattern.getRotationAngle() + inRotate);
        pattern.setSkewX(pattern.getSkewX() + inSkewX);
        pattern.setSkewY(pattern.getSkewY() + inSkewY);
    }

}
