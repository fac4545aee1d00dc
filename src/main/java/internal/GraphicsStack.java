package internal;

/**
 * The graphics state stack of a content stream (q pushes a level, Q pops it). Each level is a
 * {@link GraphicsState2}; the callers reach the levels under several names, which all view the same
 * array, and the current level under several names, which push and pop keep equal.
 */
final class GraphicsStack
{
    GraphicsState2[] k;
    TextState[] states;
    TextState[] textStates;
    GraphicsState[] graphicsStates;
    GraphicsState2[] items;
    /** The current level. */
    int top;
    int currentIndex;
    int l;
    int depth;
    int flags;
    /** 3 while a text object (BT … ET) is open. */
    int objectMode;

    GraphicsStack()
    {
        setArray(new GraphicsState2[8]);
        k[0] = new GraphicsState2();
    }

    private void setArray(GraphicsState2[] levels)
    {
        k = levels;
        states = levels;
        textStates = levels;
        graphicsStates = levels;
        items = levels;
    }

    private void setLevel(int level)
    {
        top = level;
        currentIndex = level;
        l = level;
        depth = level;
    }

    /** Replaces level {@code index} by {@code state} (a copy taken from a level of this stack). */
    void setState(int index, TextState state)
    {
        k[index] = (GraphicsState2) state;
    }

    /** {@link #setState} under the colour operators' name. */
    void a(int index, GraphicsState2 state)
    {
        k[index] = state;
    }

    /** q: a new level starts as a copy of the current one. */
    void push()
    {
        if (top + 1 == k.length)
        {
            GraphicsState2[] grown = new GraphicsState2[k.length * 2];
            System.arraycopy(k, 0, grown, 0, k.length);
            setArray(grown);
        }
        k[top + 1] = k[top].copyState();
        setLevel(top + 1);
    }

    /** Q: back to the level below; the bottom level is never popped. */
    void pop()
    {
        if (top == 0)
            throw new IllegalStateException("Graphics state stack underflow.");
        k[top] = null;
        setLevel(top - 1);
    }
}
