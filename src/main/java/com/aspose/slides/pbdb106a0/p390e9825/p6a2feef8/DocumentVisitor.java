/*
 * Walks a document tree and forwards each node to the writer s, which is built from a stream and a
 * WriterOptions unless one is supplied. visit(ag) starts the walk by handing this visitor to
 * document.do__4, and the tree then calls back into the begin, end and visit overloads. The active
 * flag is shared state: visit(al) may reject a node, and until end(al) the am, an and g handlers
 * write nothing. finish is never called by the visitor itself, so the caller invokes it after the
 * walk.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.slides.pbdb106a0.p390e9825.ad;
import com.aspose.slides.pbdb106a0.p390e9825.ag;
import com.aspose.slides.pbdb106a0.p390e9825.ah;
import com.aspose.slides.pbdb106a0.p390e9825.ai;
import com.aspose.slides.pbdb106a0.p390e9825.al;
import com.aspose.slides.pbdb106a0.p390e9825.am;
import com.aspose.slides.pbdb106a0.p390e9825.an;
import com.aspose.slides.pbdb106a0.p390e9825.au;
import com.aspose.slides.pbdb106a0.p390e9825.g;
import com.aspose.slides.pbdb106a0.p390e9825.h;
import com.aspose.slides.pbdb106a0.p390e9825.k;
import com.aspose.slides.pbdb106a0.p390e9825.l;
import com.aspose.slides.pbdb106a0.p390e9825.m;
import com.aspose.slides.pbdb106a0.p390e9825.o;
import com.aspose.slides.pbdb106a0.p390e9825.q;
import com.aspose.slides.pbdb106a0.p390e9825.pa2137a2a.bi;
import com.aspose.slides.pbdb106a0.pa2137a2a.n;
import com.aspose.slides.pbdb106a0.pa2137a2a.r;

public class DocumentVisitor extends o {
    private final s writer;
    /**
     * The same bi instance is passed to every ad.do__7 call made during this visitor's life.
     */
    private final bi scope = new bi();
    /**
     * Set by visit(al) from shouldKeep and reset to true by end(al).
     */
    private boolean active = true;

    public DocumentVisitor(com.aspose.ms.System.IO.Stream stream) {
        this(stream, new WriterOptions());
    }

    public DocumentVisitor(com.aspose.ms.System.IO.Stream stream, WriterOptions options) {
        this(new s(stream, options));
    }

    public DocumentVisitor(s writer) {
        this.writer = writer;
    }

    public void visit(ag document){
        document.do__4(this);
    }

    /**
     * Delegates to writer.do__2.
     */
    public void finish() {
        writer.do__2();
    }

    public void begin(ai n) {
        writer.do__4(n.do__9().byte_());
    }

    public void end(ai n) {
        writer.if__2();
    }

    public void begin(k annot) {
        writer.else_().do__4(annot);
    }

    public void end(k annot) {
        writer.else_().if__2(annot);
    }

    public void visit(q form) {
        writer.else_().do__5(form);
    }

    public void visit(al node) {
        // An al reached while an earlier al is rejected is skipped without calling shouldKeep.
        if (!active) {
            return;
        }

        active = shouldKeep(node);

        if (active){
            // Only when writer.try_().goto_() holds: node.do__9(null) is called if the style's
            // for_() is 0, or if its byte_() kind is 0 and the r for_().if__2() is 0. After that,
            // a_2().for_ runs on the node. shouldKeep has already dropped such nodes when
            // try_().if__2().else_().do__2() is 1 and node.int_() is null.
            if (writer.try_().goto_()) {
                n style = node.for_();
                if (style != null) {
                    if (style.for_() == 0){
                        node.do__9(null);
                    }
                    switch (style.byte_().if__2())
                    {
                        case 0:
                        {
                            if(((r)style.byte_()).for_().if__2() == 0){
                                node.do__9(null);
                            }
                            break;
                        }
                        default:
                        {
                            // do nothing
                            break;
                        }
                    }
                }

                new a_2().for_(node);
            }

            writer.else_().do__6(node);
        }
    }

    public void end(al node) {
        if (active){
            writer.else_().if__3(node);
        }
        // This reset is unconditional, so the next al is judged afresh whether or not this one was
        // kept.
        active = true;
    }

    public void begin(am nodes) {
        if (active) {
            writer.else_().do__7(nodes);
        }
    }

    public void end(am nodes) {
        if (active) {
            writer.else_().if__4(nodes);
        }
    }

    public void visit(an container) {
    	if (active) {
            writer.else_().do__8(container);
        }
    }

    public void visit(g annot) {
        if (active) {
            writer.else_().do__9(annot);
        }
    }

    public void visit(ad annot) {
        // In goto_ mode, annot is replaced by the a_2().if__6 result when needsConversion says so.
        if (writer.try_().goto_()) {
            if (needsConversion(annot)) {
                annot = new a_2().if__6(annot);
            }
        }
        // Passes true and the writer's try_().if__2().void_() value. A null result means nothing
        // is written for this annotation.
        ad other = annot.do__7(this, scope, true, this.getWriter().try_().if__2().void_());
        if (other != null)
            writer.else_().do__10(other);
    }

    /**
     * Wraps annot.int_() in a p883e881b.a_2 and returns false when ai.for_ rejects
     * form.case_().void_(); otherwise it returns the for_() of form.do__13(false, false). The
     * finally block disposes form on every path, including when a call throws.
     */
    private static boolean needsConversion(ad annot) {
        com.aspose.slides.pbdb106a0.p883e881b.a_2 form = new com.aspose.slides.pbdb106a0.p883e881b.a_2(annot.int_());
        try
        {
            if (!com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai.for_(form.case_().void_()))
            {
                return false;
            }
            return form.do__13(false, false).for_();
        }
        finally
        {
            if (form != null)
            {
               form.dispose();
            }
        }
    }

    /**
     * Unlike the am, an and g handlers, this handler and the ones after it write whether or not
     * active is set.
     */
    public void visit(h annot) {
        writer.else_().do__14(annot);
    }

    public void visit(ah field) {
        writer.else_().do__15(field);
    }

    public void visit(au text) {
        // writer.char_() handles text, shape and image nodes, receiving writer.else_() as its
        // second argument.
        writer.char_().do__4(text, writer.else_());
    }

    public void visit(m shape) {
        writer.char_().do__6(shape, writer.else_());
    }

    public void visit(l image) {
        writer.char_().do__5(image, writer.else_());
    }

    /**
     * Returns false only when try_().goto_() holds, try_().if__2().else_().do__2() is 1, the node
     * has a for_() style and a null int_(), and that style's for_() is 0 or its byte_() kind is 0
     * with an r for_().if__2() of 0. Example: in mode 1 with style for_() equal to 0 and int_()
     * null, the result is false.
     */
    private boolean shouldKeep(al node) {
        if (writer.try_().goto_()
                && writer.try_().if__2().else_().do__2() == 1) {
            if (node.for_() != null && node.int_() == null){
                n style = node.for_();
                if (style.for_() == 0){
                    return false;
                }
                switch (style.byte_().if__2())
                {
                    case 0:
                    {
                        if(((r)style.byte_()).for_().if__2() == 0){
                            return false;
                        }
                        break;
                    }
                    default:
                    {
                        // do nothing
                        break;
                    }
                }
            }
        }
        return true;
    }

    public s getWriter() {return writer;}
}
