package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.slides.pa2137a2a.pbdb106a0.bi;

public final class StreamKind extends bi { private StreamKind() { super(); }

static Class elementClass;

static Class integerClass;

static {
    if (elementClass == null) {
        elementClass = (new StreamKind[0]).getClass().getComponentType();
    }
    if (integerClass == null) {
        integerClass = (new Integer[0]).getClass().getComponentType();
    }
    bi.register(new ap(elementClass, integerClass));
}

public static final int ZERO=0;
public static final int ONE=1;
public static final int TWO=2;
public static final int THREE=3;
public static final int FOUR=4;

}
