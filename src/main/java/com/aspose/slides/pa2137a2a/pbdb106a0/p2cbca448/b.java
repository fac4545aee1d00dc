package com.aspose.slides.pa2137a2a.pbdb106a0.p2cbca448;

import com.aspose.ms.System.IO.Stream;

/**
 * The library's assembly as the slides ask it for their bundled resources.
 */
public class b
{
    private static final b executing = new b();

    /**
     * The assembly holding the slides' classes.
     */
    public static b do__4()
    {
        return executing;
    }

    /**
     * The resource at name (a class-path path), or null when there is none.
     */
    public Stream do__5(String name)
    {
        java.io.InputStream in = b.class.getClassLoader().getResourceAsStream(name);
        return in == null ? null : Stream.fromJava(in);
    }
}
