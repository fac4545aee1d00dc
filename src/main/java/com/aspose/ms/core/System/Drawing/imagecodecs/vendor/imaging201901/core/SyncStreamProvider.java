/*
 * Keeps one shared SyncStream per source, so callers that open the same file or pass the same
 * stream object get the same wrapper. Entries are keyed by SyncStreamInfo, which matches two
 * streams by file path when both have one and otherwise by stream equality. getSyncStream
 * registers or reuses an entry and adds a reference. releaseSyncStream drops a reference and
 * removes the entry once the count falls to zero. All map access runs under one lock object.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.ISyncStreamProvider;

public class SyncStreamProvider implements ISyncStreamProvider {

    /**
     * Maps each source key to its shared wrapper; read and changed only while holding
     * syncProcessedStreams.
     */
    private Dictionary<SyncStream.SyncStreamInfo, SyncStream> processedStreams;
    private Object syncProcessedStreams;

    protected SyncStreamProvider() {
        processedStreams = new Dictionary<SyncStream.SyncStreamInfo, SyncStream>();
        syncProcessedStreams = new Object();
    }

    private static ISyncStreamProvider instance;

    /**
     * Lazy creation is synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized ISyncStreamProvider getInstance() {
        ISyncStreamProvider newInstance = instance;
        if (newInstance == null) {
            instance = newInstance = new SyncStreamProvider();
        }
        return newInstance;
    }

    /**{@inheritDoc}*/
    @Override
    public final SyncStream getSyncStream(Stream stream) {
        return getSyncStream(stream, false);
    }

    /**{@inheritDoc}*/
    @Override
    public final SyncStream getSyncStream(Stream stream, boolean disposeDuplicatedStreams) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        synchronized (syncProcessedStreams) {
            SyncStream syncStream = null;
            // A FileStream's name goes into the key, so two different FileStream objects on the
            // same path resolve to the same entry.
            final SyncStream.SyncStreamInfo streamInfo = new SyncStream.SyncStreamInfo(stream);
            final SyncStream[] ref_syncStream = {
                syncStream
            };
            final boolean ref_boolean = !processedStreams.tryGetValue(streamInfo, ref_syncStream);
            syncStream = ref_syncStream[0];
            if (ref_boolean) {
                // A new wrapper starts with a count of one and release() drops it to zero. After
                // the addRef below, a fresh entry holds one reference (1, then 0, then 1), and a
                // second request for the same source raises it to 2.
                syncStream = new SyncStream(stream);

                // Inject that this is an external stream
                syncStream.release();

                processedStreams.addItem(streamInfo, syncStream);
            }

            // The passed stream can differ from the wrapped one only when the entry already
            // existed, such as a second FileStream on the same path. That duplicate is disposed
            // only when the caller asks for it.
            if (!stream.equals(syncStream.getStream()) && disposeDuplicatedStreams) {
                stream.dispose();
            }

            // Retain this link.
            syncStream.addRef();

            return syncStream;
        }
    }

    /**
     * Tries to get the sync stream registered for the passed stream.
     *
     * @param stream The source stream.
     * @param syncStream The found sync stream, if any.
     * @return {@code true} if a sync stream has been found; otherwise {@code false}.
     */
    public final boolean tryGetSyncStream(Stream stream, SyncStream[] syncStream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        boolean isPresent = false;

        synchronized (syncProcessedStreams) {
            final SyncStream.SyncStreamInfo streamInfo = new SyncStream.SyncStreamInfo(stream);
            // Fills syncStream[0] from the dictionary lookup but adds no reference, so the caller
            // holds no count on the result.
            isPresent = processedStreams.tryGetValue(streamInfo, syncStream);
        }

        return isPresent;
    }

    /**{@inheritDoc}*/
    @Override
    public final void releaseSyncStream(SyncStream syncStream) {
        if (syncStream == null) {
            throw new ArgumentNullException("syncStream");
        }

        synchronized (syncProcessedStreams) {
            final Stream stream = syncStream.getStream();
            SyncStream processedStream = null;
            // The key is built from the wrapper's inner stream, so the registered wrapper for that
            // source is released, which may be a different object than the one passed.
            final SyncStream.SyncStreamInfo streamInfo = new SyncStream.SyncStreamInfo(stream);
            final SyncStream[] ref_processedStream = {
                processedStream
            };
            final boolean ref_boolean = processedStreams.tryGetValue(streamInfo, ref_processedStream);
            processedStream = ref_processedStream[0];
            if (ref_boolean) {
                // Release
                processedStream.release();
                // The entry is removed at zero or below, the same threshold at which SyncStream
                // disposes its inner stream.
                if (processedStream.getReferenceCount() <= 0) {
                    processedStreams.removeItemByKey(streamInfo);
                }
            }
        }
    }

    /**
     * Disposes the stream container and releases its source sync stream
     * unless the container disposes the stream on close.
     *
     * @param streamContainer The stream container.
     */
    public final void disposeStreamContainer(StreamContainer streamContainer) {
        if (streamContainer != null && !streamContainer.getDisposed()) {
            synchronized (streamContainer.getSyncRoot()) {
                // When the container does not dispose its stream on close, its source wrapper is
                // found by walking nested containers and released before the container itself is
                // disposed.
                if (!streamContainer.isStreamDisposedOnClose()) {
                    SyncStream syncStream = null;
                    final SyncStream[] ref_syncStream = {
                        syncStream
                    };
                    final boolean ref_boolean = SyncStream.tryGetSourceSyncStream(streamContainer, ref_syncStream);
                    syncStream = ref_syncStream[0];
                    if (ref_boolean) {
                        getInstance().releaseSyncStream(syncStream);
                    }
                }

                streamContainer.dispose();
                streamContainer = null;
            }
        }
    }
}
