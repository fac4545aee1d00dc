/*
 * Bundles a ShapeFrameEx, references of types l and x, a BaseSlideEx and a bih value behind
 * getters and setters. The constructor routes every argument through its setter. The frame is
 * never reassigned: setFrame calls CloneTo on the value with the field's own instance as target,
 * and the constructor first passes the argument through Clone_2. The other four setters store the
 * reference as given.
 */
package com.aspose.slides;

final class aox {
    /**
     * This initializer supplies the only instance the field ever holds, and getFrame returns it;
     * setFrame only passes it to CloneTo.
     */
    private ShapeFrameEx frame = new ShapeFrameEx();
    private com.aspose.slides.pbdb106a0.pa2137a2a.l lRef;
    private com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x xRef;
    private BaseSlideEx slide;
    private bih info;

    public aox(ShapeFrameEx frame, com.aspose.slides.pbdb106a0.pa2137a2a.l lRef,
            com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x xRef, BaseSlideEx slide, bih info) {
        // A null frame argument throws NullPointerException at Clone_2.
        setFrame(frame.Clone_2());
        setLRef(lRef);
        setXRef(xRef);
        setSlide(slide);
        setInfo(info);
    }

    public ShapeFrameEx getFrame() {
        return frame;
    }

    public void setFrame(ShapeFrameEx value) {
        // A null value throws NullPointerException here.
        value.CloneTo(frame);
    }

    public com.aspose.slides.pbdb106a0.pa2137a2a.l getLRef() {
        return lRef;
    }

    public void setLRef(com.aspose.slides.pbdb106a0.pa2137a2a.l value) {
        lRef = value;
    }

    public com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x getXRef() {
        return xRef;
    }

    public void setXRef(com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x value) {
        xRef = value;
    }

    public BaseSlideEx getSlide() {
        return slide;
    }

    public void setSlide(BaseSlideEx value) {
        slide = value;
    }

    public bih getInfo() {
        return info;
    }

    public void setInfo(bih value) {
        info = value;
    }
}
