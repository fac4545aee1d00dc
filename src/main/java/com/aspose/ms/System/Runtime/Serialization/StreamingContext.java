package com.aspose.ms.System.Runtime.Serialization;

/**
 * Where a serialized stream comes from or goes to, with optional extra context.
 */
public final class StreamingContext {
    private final int state;
    private final Object additional;

    public StreamingContext(int state, Object additional) {
        this.state = state;
        this.additional = additional;
    }

    /**
     * A combination of StreamingContextStates flags.
     */
    public int getState() {
        return state;
    }

    public Object getContext() {
        return additional;
    }
}
