package internal;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * The resources a content writer has registered: fonts (reached as {@code entries}, {@code fonts}
 * and {@code items}, the same array), patterns, shading functions, images, PDF objects and resource
 * references. Each array grows by doubling; {@code allocate} and {@code resizePatterns} make the
 * bigger arrays, filled with fresh entries, and the callers copy the old entries back.
 */
final class FontTable
{
    /** A shading function written as its own object. */
    static final class FunctionEntry
    {
        int objectId = -1;
        aspose.pdf.FunctionExpInterpolation function;
        boolean written;
    }

    FontEntry[] entries;
    FontEntry[] fonts;
    FontEntry[] items;
    int count;
    int capacity;
    PatternEntry[] patterns;
    /** The patterns under the colour operators' name. */
    PatternEntry[] d;
    /** The number of spot colours. */
    int k;
    int patternCount;
    int patternCapacity;
    FunctionEntry[] functions = new FunctionEntry[0];
    ImageResource[] images = new ImageResource[0];
    /** The number of image slots ({@code images.length}). */
    int imageSlotCount;
    ObjectEntry[] objects = new ObjectEntry[0];
    ResourceEntry[] resources = new ResourceEntry[0];
    int resourceCount;
    int resourceCapacity;
    /** The graphics states (/ExtGState) the content uses, each once. */
    java.util.ArrayList<ImageSource> extGStates = new java.util.ArrayList<ImageSource>();
    /** The document's default graphics state, set again after a shape or text drew with its own (null: none). */
    ImageSource defaultExtGState;

    /** Registers a graphics state the content draws with (once; it gets a number when it has none). */
    void addExtState(ImageSource state)
    {
        if (state == null || extGStates.contains(state))
            return;
        if (state.getId() == 0)
            state.setId(ImageSource.nextId());
        extGStates.add(state);
    }

    /** {@link #addExtState} under the text writer's name. */
    void a(ImageSource state)
    {
        addExtState(state);
    }

    /** {@link #addExtState} under the image layout's name. */
    void append(ImageSource state)
    {
        addExtState(state);
    }

    /** {@link #addExtState} under the image inserter's name. */
    void addGraphicsState(ImageSource state)
    {
        addExtState(state);
    }

    /** Resource number to object number. */
    Hashtable resourceMap = new Hashtable();

    FontTable(int fontCapacity, int patternCapacity)
    {
        this.capacity = fontCapacity;
        allocate(fontCapacity);
        this.patternCapacity = patternCapacity;
        resizePatterns(patternCapacity);
        this.resourceCapacity = 4;
        resizeResources(resourceCapacity);
    }

    /** New font arrays of {@code size} fresh entries. */
    void allocate(int size)
    {
        FontEntry[] created = new FontEntry[size];
        for (int i = 0; i < size; i++)
            created[i] = new FontEntry();
        entries = created;
        fonts = created;
        items = created;
    }

    /** A new resource array of {@code size} free entries. */
    void resizeResources(int size)
    {
        ResourceEntry[] created = new ResourceEntry[size];
        for (int i = 0; i < size; i++)
            created[i] = new ResourceEntry();
        resources = created;
    }

    /** A new pattern array of {@code size} free entries. */
    void resizePatterns(int size)
    {
        PatternEntry[] created = new PatternEntry[size];
        for (int i = 0; i < size; i++)
            created[i] = new PatternEntry();
        patterns = created;
        d = created;
    }
}
