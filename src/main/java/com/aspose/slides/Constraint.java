/*
 * Reads one layout constraint from an XML element, writes it back, and applies it by copying a
 * measured height, width or node value from reference shapes onto target shapes. read and write
 * map each enumerated attribute through one of the four static name lists, and the field
 * initializers repeat the defaults that read supplies. apply calls findShapes twice, once with the
 * target fields and once with the ref fields. findShapes resolves each collected relation to a
 * shape through findShape. adjust then measures each reference shape and sets the result on the
 * matching target.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

class Constraint
{

    /**
     * The field initializers run before read, so any attribute that read fills replaces them.
     */
    Constraint(XmlElement xmlReader)
    {
        read(xmlReader);
    }

    void read(XmlElement xmlReader)
    {
        // The trailing argument in each call here is the same one the matching write call passes,
        // and it equals the field initializer, so keep all three aligned when changing a default.
        fact = xmlReader.if__7("fact", "", 1.0F);
        forType = xmlReader.do__30(FOR_VALUES, "for", "", -1);
        forName = xmlReader.if__6("forName", "", "");
        op = xmlReader.do__30(OP_VALUES, "op", "", 3);
        ptType = xmlReader.do__30(PT_VALUES, "ptType", "", -1);
        refFor = xmlReader.do__30(FOR_VALUES, "refFor", "", -1);
        refForName = xmlReader.if__6("refForName", "", "");
        refPtType = xmlReader.do__30(PT_VALUES, "refPtType", "", -1);
        refType = xmlReader.do__30(TYPE_VALUES, "refType", "", -1);
        type = xmlReader.do__30(TYPE_VALUES, "type", "", -1);
        String sVal = xmlReader.if__6("val", "", "0");
        sVal = com.aspose.ms.System.StringExtensions.byte__2(sVal);
        // "nan" becomes float NaN through 0/0 and "inf" becomes positive infinity through 1/0. Any
        // other text is parsed by XmlConvert.else_ and narrowed to float, so the default "0" used
        // when val is absent yields 0.
        if ("nan".equals(sVal))
            value = 0.0F / 0.0F;
        else
        if ("inf".equals(sVal))
            value = (1.0F / 0.0F);
        else
            value = (float)com.aspose.ms.System.Xml.XmlConvert.else_(sVal);
    }

    void write(XmlElement xmlWriter)
    {
        // The order of these calls sets the order in which the attributes are written, and it
        // differs from the order read uses.
        xmlWriter.do__31(TYPE_VALUES, "type", "", type, -1);
        xmlWriter.do__31(FOR_VALUES, "for", "", forType, -1);
        xmlWriter.do__10("forName", "", forName, "");
        xmlWriter.do__31(TYPE_VALUES, "refType", "", refType, -1);
        xmlWriter.do__31(FOR_VALUES, "refFor", "", refFor, -1);
        xmlWriter.do__10("refForName", "", refForName, "");
        xmlWriter.do__13("fact", "", fact, 1.0F);
        xmlWriter.do__31(OP_VALUES, "op", "", op, 3);
        xmlWriter.do__31(PT_VALUES, "ptType", "", ptType, -1);
        xmlWriter.do__31(PT_VALUES, "refPtType", "", refPtType, -1);
        // The first two branches write the fixed text "NaN" or "INF" through break_. Any other
        // value goes through do__13 with 0 as the trailing argument.
        if(com.aspose.ms.System.SingleExtensions.for_(value))
            xmlWriter.break_("val", "NaN");
        else
        if(com.aspose.ms.System.SingleExtensions.new_(value))
            xmlWriter.break_("val", "INF");
        else
            xmlWriter.do__13("val", "", value, 0.0F);
    }

    /**
     * Both shape searches and the do__6 call run before the do__5 check, so they happen even when
     * this constraint is then skipped. Only a constraint that passes the check is added to
     * node.this_.
     */
    void apply(SmartArtNodeEx node, SmartArtEx smartArt)
    {
        ArrayList groupMember = findShapes(forType, forName, ptType, type, node, smartArt);
        node.do__6(refFor, refForName, refPtType, refType);
        ArrayList backgroundShapes = findShapes(refFor, refForName, refPtType, refType, node, smartArt);

        if (node.do__5(this))
            return;
        node.this_.addItem(this);

        if (backgroundShapes.size() == 0 || groupMember.size() == 0)
            return;
        // With 3 targets and 1 reference shape, only the reference at index 0 is measured, and its
        // value is set on all 3 targets. With 2 and 2, reference i is paired with target i.
        if (backgroundShapes.size() != groupMember.size())
        {
            float backgroundValue =
            adjust(refType, node, (ShapeEx)backgroundShapes.get_Item(0), 0.0F, false);
            for (int i = 0; i < groupMember.size(); i++)
                adjust(type, node, (ShapeEx)groupMember.get_Item(i), backgroundValue, true);

        } else
        {
            for (int i = 0; i < backgroundShapes.size(); i++)
            {
                float fBckgr = adjust(refType, node, (ShapeEx)backgroundShapes.get_Item(i), 0.0F, false);
                ShapeEx shape = (ShapeEx)groupMember.get_Item(i);
                adjust(type, node, shape, fBckgr, true);
            }

        }
    }

    /**
     * With bAssignToGroup true, fBckgr is set on the shape or node and 0 is returned without op or
     * fact. With false, the measured value is adjusted and returned.
     */
    float adjust(int type, SmartArtNodeEx node, ShapeEx shape, float fBckgr, boolean bAssignToGroup)
    {
        // This local shadows the field, so the constraint's own value is reached as this.value
        // below.
        float value = 0.0F;
        // 15, 22 and 61 are the positions of "h", "primFontSz" and "w" in TYPE_VALUES. Any other
        // code sets nothing and measures 0.
        switch (type)
        {
        case 15:
            if (bAssignToGroup)
                shape.setHeight(fBckgr);
            else
                value = shape.getHeight();
            break;

        case 22:
            if (bAssignToGroup)
                node.do__9(fBckgr);
            else
                value = node.if__5();
            break;

        case 61:
            if (bAssignToGroup)
                shape.setWidth(fBckgr);
            else
                value = shape.getWidth();
            break;
        }
        if (bAssignToGroup)
            return 0.0F;
        switch (op)
        {
        // "equ": an explicit non-zero value replaces the measured one
        case 0:
            if (this.value != 0.0F)
                value = this.value;
            break;
        }
        // fact scales only the measured side. A height of 100 with op 3 and fact 0.5 gives 50, and
        // with op 0 and value 20 it gives 20 × 0.5 = 10.
        value *= fact;
        return value;
    }

    /**
     * Each collected relation is passed to findShape, which returns one shape for it, so the
     * result has exactly as many entries as relationList.
     */
    ArrayList findShapes(int forType, String forName, int ptType, int type, SmartArtNodeEx node, SmartArtEx smartArt)
    {
        ArrayList relationList = new ArrayList();
        switch (forType)
        {
        // Code 0 is "ch" in FOR_VALUES. Every relation in each child node's long_ list whose
        // byte_.if__2 matches forName is collected, and an empty forName matches all of them.
        case 0:
            for (Iterator i$ = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(node.getChildNodes()); i$.hasNext();)
            {
                SmartArtNodeEx _node = (SmartArtNodeEx)i$.next();
                ShapeEx destShape = null;
                for (Iterator j$ = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(_node.long_); j$.hasNext();)
                {
                    qz relation = (qz)j$.next();
                    if (com.aspose.ms.System.StringExtensions.new__3(relation.byte_.if__2, forName) || "".equals(forName))
                    {
                        // Both branches add the relation. The do__27 lookup runs only when ptType
                        // is not -1.
                        if (ptType != -1 && smartArt.do__27(relation.byte_.do__2, ptType, smartArt.int__2) != null)
                            relationList.addItem(relation);
                        else
                            relationList.addItem(relation);
                    }
                }

            }

            break;

        // Every other code, including -1, takes only the first entry of the node's own long_ list.
        default:
            relationList.addItem(node.long_.get_Item(0));
            break;
        }
        ArrayList shapeList = new ArrayList();
        for (Iterator i$ = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(relationList); i$.hasNext();)
        {
            qz rel = (qz)i$.next();
            shapeList.addItem(findShape(smartArt, rel));
        }

        return shapeList;
    }

    /**
     * Scans smartArt.int__2 for relations whose try_ is not 4 and whose if__2 matches
     * rel.byte_.do__2. It then searches that relation's do__34(...).do__7() list for an entry
     * whose case__3.if__2 matches rel.byte_.if__2, and the first hit is returned.
     */
    ShapeEx findShape(SmartArtEx smartArt, qz rel)
    {
        for (Iterator i$ = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(smartArt.int__2); i$.hasNext();)
        {
            qz relation = (qz)i$.next();
            if (relation.try_ != 4 && com.aspose.ms.System.StringExtensions.new__3(relation.if__2, rel.byte_.do__2))
                for (Iterator j$ = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(smartArt.do__34(relation).do__7()); j$.hasNext();)
                {
                    bpy pr = (bpy)j$.next();
                    if (com.aspose.ms.System.StringExtensions.new__3(pr.case__3.if__2, rel.byte_.if__2))
                        return pr;
                }

        }

        // When nothing matches, smartArt itself is returned, and adjust then reads or sets its
        // size.
        return smartArt;
    }

    /**
     * fact 1 and op 3 ("none" in OP_VALUES) leave a measurement unchanged until read sets other
     * values.
     */
    float fact = 1.0F;
    int forType = -1;
    String forName = "";
    int op = 3;
    int ptType = -1;
    /**
     * refFor, refType and type start at 0, not -1, until read runs.
     */
    int refFor;
    String refForName = "";
    int refPtType = -1;
    int refType;
    int type;
    /**
     * read may store NaN or positive infinity here.
     */
    float value;
    private static final AttributeNameList FOR_VALUES;
    private static final AttributeNameList OP_VALUES;
    private static final AttributeNameList PT_VALUES;
    private static final AttributeNameList TYPE_VALUES;

    static
    {
        // Positions in these lists matter. ch, des and self sit at 0 to 2 like ForTarget's
        // constants, and PT_VALUES follows PointType's order. Reordering TYPE_VALUES would shift
        // the 15, 22 and 61 that adjust tests.
        FOR_VALUES = new AttributeNameList(new String[] {
            "ch", "des", "self"
        });
        OP_VALUES = new AttributeNameList(new String[] {
            "equ", "gte", "lte", "none"
        });
        PT_VALUES = new AttributeNameList(new String[] {
            "all", "asst", "doc", "node", "nonAsst", "nonNorm", "norm", "parTrans", "pres", "sibTrans"
        });
        TYPE_VALUES = new AttributeNameList(new String[] {
            "alignOff", "b", "begMarg", "begPad", "bendDist", "bMarg", "bOff", "connDist", "ctrX", "ctrXOff", 
            "ctrY", "ctrYOff", "diam", "endMarg", "endPad", "h", "hArH", "hOff", "l", "lMarg", 
            "lOff", "none", "primFontSz", "pyraAcctRatio", "r", "rMarg", "rOff", "secFontSz", "secSibSp", "sibSp", 
            "sp", "stemThick", "t", "tMarg", "tOff", "userA", "userB", "userC", "userD", "userE", 
            "userF", "userG", "userH", "userI", "userJ", "userK", "userL", "userM", "userN", "userO", 
            "userP", "userQ", "userR", "userS", "userT", "userU", "userV", "userW", "userX", "userY", 
            "userZ", "w", "wArH", "wOff"
        });
    }
}
