package internal;

/**
 * Takes the bytes of a string about to be written into an object of a secured document (it
 * encrypts them in place under the key of that object).
 */
interface OutputSink
{
    /** Keys the sink to object {@code objectId}, generation {@code generation}. */
    void setObject(int objectId, int generation);

    void reset();

    void process(byte[] data);
}
