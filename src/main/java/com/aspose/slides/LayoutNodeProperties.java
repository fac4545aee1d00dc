/*
 * Holds the presentation and custom attributes of one diagram layout node and moves them between
 * these fields and an XmlElement. The constructor sets each field to the value that do__2 passes
 * as its default, namely an empty string, false or Integer.MAX_VALUE. if__2 passes those same
 * values to the writer alongside the current ones. Both do__2 and if__2 handle this class's
 * attributes first, then the optional style child, then presLayoutVars, and finish with the oo
 * base version. copy duplicates only the scalar fields into a newly constructed instance.
 */
package com.aspose.slides;

class LayoutNodeProperties extends oo
{
    String presAssocID;
    String presName;
    String presStyleLbl;
    /**
     * The integer fields start at Integer.MAX_VALUE rather than 0, so a 0 read from an attribute
     * stays distinct from the initial state.
     */
    int presStyleIdx;
    int presStyleCnt;
    String loTypeId;
    String loCatId;
    String qsTypeId;
    String qsCatId;
    String csTypeId;
    String csCatId;
    boolean coherent3DOff;
    String phldrT;
    boolean phldr;
    int custAng;
    boolean custFlipVert;
    boolean custFlipHor;
    int custSzX;
    int custSzY;
    int custScaleX;
    int custScaleY;
    boolean custT;
    int custLinFactX;
    int custLinFactY;
    int custLinFactNeighborX;
    int custLinFactNeighborY;
    int custRadScaleInc;
    /**
     * Created once in the constructor and never reassigned here, so do__2 and if__2 call it
     * without a null check.
     */
    qv presLayoutVars;
    /**
     * Null until do__2 finds a style child in the diagram namespace; if__2 writes a style child
     * only when this is set.
     */
    ShapeStyleEx style;

    LayoutNodeProperties()
    {
        presAssocID = "";
        presName = "";
        presStyleLbl = "";
        presStyleIdx = Integer.MAX_VALUE;
        presStyleCnt = Integer.MAX_VALUE;
        loTypeId = "";
        loCatId = "";
        qsTypeId = "";
        qsCatId = "";
        csTypeId = "";
        csCatId = "";
        coherent3DOff = false;
        phldrT = "";
        phldr = false;
        custAng = Integer.MAX_VALUE;
        custFlipVert = false;
        custFlipHor = false;
        custSzX = Integer.MAX_VALUE;
        custSzY = Integer.MAX_VALUE;
        custScaleX = Integer.MAX_VALUE;
        custScaleY = Integer.MAX_VALUE;
        custT = false;
        custLinFactX = Integer.MAX_VALUE;
        custLinFactY = Integer.MAX_VALUE;
        custLinFactNeighborX = Integer.MAX_VALUE;
        custLinFactNeighborY = Integer.MAX_VALUE;
        custRadScaleInc = Integer.MAX_VALUE;
        presLayoutVars = new qv();
    }

    // Reads the attributes, style and layout variables from the element.
    void do__2(XmlElement element)
    {
        // With a null element every field keeps its value, including the base class state, because
        // the return comes before super.do__2.
        if (element == null)
            return;
        presAssocID = element.if__6("presAssocID", "", "");
        presName = element.if__6("presName", "", "");
        presStyleLbl = element.if__6("presStyleLbl", "", "");
        // The last argument repeats the constructor's initial value for the field, and do__15 in
        // if__2 receives the same value.
        presStyleIdx = element.do__14("presStyleIdx", "", Integer.MAX_VALUE);
        presStyleCnt = element.do__14("presStyleCnt", "", Integer.MAX_VALUE);
        loTypeId = element.if__6("loTypeId", "", "");
        loCatId = element.if__6("loCatId", "", "");
        qsTypeId = element.if__6("qsTypeId", "", "");
        qsCatId = element.if__6("qsCatId", "", "");
        csTypeId = element.if__6("csTypeId", "", "");
        csCatId = element.if__6("csCatId", "", "");
        coherent3DOff = element.do__19("coherent3DOff", "", false);
        phldrT = element.if__6("phldrT", "", "");
        phldr = element.do__19("phldr", "", false);
        custAng = element.do__14("custAng", "", Integer.MAX_VALUE);
        custFlipVert = element.do__19("custFlipVert", "", false);
        custFlipHor = element.do__19("custFlipHor", "", false);
        custSzX = element.do__14("custSzX", "", Integer.MAX_VALUE);
        custSzY = element.do__14("custSzY", "", Integer.MAX_VALUE);
        custScaleX = element.do__14("custScaleX", "", Integer.MAX_VALUE);
        custScaleY = element.do__14("custScaleY", "", Integer.MAX_VALUE);
        custT = element.do__19("custT", "", false);
        custLinFactX = element.do__14("custLinFactX", "", Integer.MAX_VALUE);
        custLinFactY = element.do__14("custLinFactY", "", Integer.MAX_VALUE);
        custLinFactNeighborX = element.do__14("custLinFactNeighborX", "", Integer.MAX_VALUE);
        custLinFactNeighborY = element.do__14("custLinFactNeighborY", "", Integer.MAX_VALUE);
        custRadScaleInc = element.do__14("custRadScaleInc", "", Integer.MAX_VALUE);
        XmlElement styleElement = element.byte__3("style", "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        // When no style child exists, style is not reset, so a value from an earlier read stays in
        // place.
        if (styleElement != null)
        {
            style = new ShapeStyleEx(null);
            style.do__4(styleElement);
        }
        // Reads the child named presLayoutVars into the qv made by the constructor, at the same
        // point in the sequence as if__2 writes it.
        presLayoutVars.do__2(element, "presLayoutVars");
        // The base class reads the element last, after all of this class's fields.
        super.do__2(element);
    }

    // Writes the attributes, style and layout variables to the element.
    void if__2(XmlElement element)
    {
        element.do__10("presAssocID", "", presAssocID, "");
        element.do__10("presName", "", presName, "");
        element.do__10("presStyleLbl", "", presStyleLbl, "");
        element.do__15("presStyleIdx", "", presStyleIdx, Integer.MAX_VALUE);
        element.do__15("presStyleCnt", "", presStyleCnt, Integer.MAX_VALUE);
        element.do__10("loTypeId", "", loTypeId, "");
        element.do__10("loCatId", "", loCatId, "");
        element.do__10("qsTypeId", "", qsTypeId, "");
        element.do__10("qsCatId", "", qsCatId, "");
        element.do__10("csTypeId", "", csTypeId, "");
        element.do__10("csCatId", "", csCatId, "");
        element.do__20("coherent3DOff", "", coherent3DOff, false);
        // phldrT is the only string written through for_, which takes no default argument, unlike
        // the do__10 calls around it.
        element.for_("phldrT", "", phldrT);
        element.do__20("phldr", "", phldr, false);
        element.do__15("custAng", "", custAng, Integer.MAX_VALUE);
        element.do__20("custFlipVert", "", custFlipVert, false);
        element.do__20("custFlipHor", "", custFlipHor, false);
        element.do__15("custSzX", "", custSzX, Integer.MAX_VALUE);
        element.do__15("custSzY", "", custSzY, Integer.MAX_VALUE);
        element.do__15("custScaleX", "", custScaleX, Integer.MAX_VALUE);
        element.do__15("custScaleY", "", custScaleY, Integer.MAX_VALUE);
        element.do__20("custT", "", custT, false);
        element.do__15("custLinFactX", "", custLinFactX, Integer.MAX_VALUE);
        element.do__15("custLinFactY", "", custLinFactY, Integer.MAX_VALUE);
        element.do__15("custLinFactNeighborX", "", custLinFactNeighborX, Integer.MAX_VALUE);
        element.do__15("custLinFactNeighborY", "", custLinFactNeighborY, Integer.MAX_VALUE);
        element.do__15("custRadScaleInc", "", custRadScaleInc, Integer.MAX_VALUE);
        if (style != null)
            style.if__2(element.do__3("style", "http://schemas.openxmlformats.org/drawingml/2006/diagram"));
        // Layout variables and then the base class are written last, in the same order that do__2
        // reads them.
        presLayoutVars.if__2(element, "presLayoutVars");
        super.if__2(element);
    }

    // Copies the attribute values only; style and layout variables are not copied.
    LayoutNodeProperties copy()
    {
        // Building through the constructor gives the copy its own empty qv and a null style.
        // Strings are shared, which needs no copying because Java strings are immutable, and
        // nothing from oo is set here.
        LayoutNodeProperties result = new LayoutNodeProperties();
        result.presAssocID = presAssocID;
        result.presName = presName;
        result.presStyleLbl = presStyleLbl;
        result.presStyleIdx = presStyleIdx;
        result.presStyleCnt = presStyleCnt;
        result.loTypeId = loTypeId;
        result.loCatId = loCatId;
        result.qsTypeId = qsTypeId;
        result.qsCatId = qsCatId;
        result.csTypeId = csTypeId;
        result.csCatId = csCatId;
        result.coherent3DOff = coherent3DOff;
        result.phldrT = phldrT;
        result.phldr = phldr;
        result.custAng = custAng;
        result.custFlipVert = custFlipVert;
        result.custFlipHor = custFlipHor;
        result.custSzX = custSzX;
        result.custSzY = custSzY;
        result.custScaleX = custScaleX;
        result.custScaleY = custScaleY;
        result.custT = custT;
        result.custLinFactX = custLinFactX;
        result.custLinFactY = custLinFactY;
        result.custLinFactNeighborX = custLinFactNeighborX;
        result.custLinFactNeighborY = custLinFactNeighborY;
        result.custRadScaleInc = custRadScaleInc;
        return result;
    }
}
