/*
 * Writes an object graph to a Stream as bytes from Java's ObjectOutputStream, and reads one back
 * through an InputStream adapter over that Stream. A null stream is rejected up front, and I/O or
 * missing-class failures from the JDK streams come out as SerializationException.
 */
package com.aspose.ms.System.Runtime.Serialization.Formatters.Binary;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Runtime.Serialization.SerializationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes an object graph to a stream and reads it back, using Java serialization; every object
 * in the graph must be java.io.Serializable.
 */
public final class BinaryFormatter {
    public BinaryFormatter() {
    }

    public void serialize(Stream serializationStream, Object graph) {
        if (serializationStream == null) {
            throw new ArgumentNullException("serializationStream");
        }
        // The whole graph is buffered in memory first, so if writing any object fails, nothing
        // reaches the target stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(graph);
            // Closing flushes the ObjectOutputStream's internal block buffer; taking the bytes
            // before this could leave out the tail of the data.
            out.close();
        } catch (IOException e) {
            throw new SerializationException(e.getMessage(), e);
        }
        serializationStream.write(bytes.toByteArray(), 0, bytes.size());
    }

    public Object deserialize(final Stream serializationStream) {
        if (serializationStream == null) {
            throw new ArgumentNullException("serializationStream");
        }
        InputStream in = new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                // Masking with 0xFF keeps the result in 0..255, so a data byte 0xFF is not taken
                // for the -1 end-of-stream marker; reading zero or fewer bytes counts as end of
                // stream.
                return serializationStream.read(one, 0, 1) <= 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) {
                // InputStream requires 0 for a zero-length request; passing the request on would
                // return 0 from the Stream, which is then reported as end of stream.
                if (count == 0) {
                    return 0;
                }
                int read = serializationStream.read(buffer, offset, count);
                return read <= 0 ? -1 : read;
            }
        };
        try {
            return new ObjectInputStream(in).readObject();
        } catch (IOException e) {
            throw new SerializationException(e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            throw new SerializationException(e.getMessage(), e);
        }
    }
}
