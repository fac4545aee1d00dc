package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Console;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Threading.ManualResetEvent;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageSaveException;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;
import com.aspose.ms.lang.Event;
import com.aspose.ms.lang.Operators;

/// <summary>
    /// Abstract class for objects to override in order to add custom data stream saving support
    /// </summary>
	public abstract class DataStreamSupporter extends DisposableObject
	{
		/**
		 Timeout in MS.
		 
		*/
		protected int Timeout = 5000;

		/**
		 Maximal image data size for current object. 
		 
		*/
		long Maximum;

        /**
         * Replaced only through setDataStreamContainer, which disposes the previous container
         * through the provider.
         */
        private StreamContainer streamContainer;

		
        private boolean ignoreAfterSave = false;

        /**
         Object used for synchronization.
         
        */
        static Object SyncOperation = new Object();
		
        /**
         Event used to submit execution of synchronous operation
         
        */
        final ManualResetEvent MutuallyExclusiveOperationIsNotRunningEvent  = new ManualResetEvent(true);
        /**
         Event used to submit execution of synchronous operation
         
        */
        final ManualResetEvent NonMutuallyExclusiveOperationIsNotRunningEvent  = new ManualResetEvent(true);
		
		/**
		 Flag indicates exclusive for the class running operation exists
		 
		*/
		boolean ExclusiveOperationProcessing = false;

		/**
		 Non exclusive running operations count.
		 
		*/
		int NonExclusiveRunningOperationsCount = 0;
		
		/**
		 Object used for synchronization.
		 
		*/
		Object SyncNonExclusiveOperation = new Object();
		
		/**
		 Object used for synchronization.
		 
		*/
		protected Object SyncExclusiveOperation = new Object();
		
		/**
		 Identifies a recursive call.
		 
		*/
		boolean IsRecursiveCall = false;

        protected DataStreamSupporter()
        {
			
        }

        public final StreamContainer getDataStreamContainer()
        {
            return streamContainer;
        }
        public final void setDataStreamContainer(StreamContainer value)
        {
			// A null container is rejected before anything is disposed, so the current container
			// stays in place.
			if (value == null)
			{
				throw new ArgumentNullException("value");
			}

            // The new container is stored in the finally block, so it replaces the old one even if
            // the change hook or disposal of the old container throws.
            try
            {
                onDataStreamContainerChanging(value);
                // clean old data
                SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
                provider.disposeStreamContainer(streamContainer);
            }
            finally
            {
                streamContainer = value;
            }
        }

        public abstract boolean isCached();

        /**
         Returns file path from underlying data stream container if it is file data stream container type.
         
         @return String property.
        */
        final String getSourceImagePath()
        {
			String sourcePath = StringExtensions.Empty;
            if (Operators.is(getDataStreamContainer(), FileStreamContainer.class))
            {
                FileStreamContainer fileStreamContainer = Operators.as(getDataStreamContainer(), FileStreamContainer.class);
                sourcePath = fileStreamContainer.getFilePath();
            }

            return sourcePath;
        }

        /**
         Gets control property indicating OnSave should be ignored on next calls.
         
         @return Boolean property.
        */
        final boolean getIgnoreAfterSave()
        {
            return ignoreAfterSave;
        }
        final void setIgnoreAfterSave(boolean value)
        {
            ignoreAfterSave = value;
        }

        /**
         This method sets into cached state all data internal to this object including images data.
         This method is useful when you want to manipulate image internal data at any time.
         This method may initialize internal data before usual saving operation.  
        */
        public abstract void cacheData();

        /**
         Saving event.
         Specify handler to this event to track during <b>Save</b> operation.
         
        */
		static abstract class AfterSave extends MulticastDelegate
		{
			public abstract void invoke(long[] maximum, Stream stream);
			
			public final IAsyncResult beginInvoke(final long[] maximum, final Stream stream, AsyncCallback callback, Object state) {
				return DelegateHelper.beginInvoke(new DelegatingProxy (this, callback, state) {
					public void beginInvoke() {
							AfterSave.this.invoke(maximum, stream);
                        AfterSave.this.pushOutRefParams(new Object[]{maximum});
                    }
					});
			}
			
			public final void endInvoke(long[] maximum, IAsyncResult result) {
				DelegateHelper.endInvoke(this, result);
				maximum[0] = ((long[])peekOutRefParam(0))[0];
				
			}
		}

		/**
		 * Handlers are static, so they are shared by every instance; doAfterSave calls each
		 * registered handler in turn.
		 */
		final static Event<AfterSave> OnSave  = new Event<AfterSave>()
		{
			{
				OnSaveDelegate = new AfterSave() {
						@Override public void invoke(long[] maximum, Stream stream)
						{
							for(AfterSave delegate :invocationList)
								delegate.invoke(maximum,stream);
						}
					};
			}};

        private static AfterSave OnSaveDelegate;

        /**
         Saves data into current data stream container. This method does not send data to OnSave event unlike save to stream operation.
         
         @exception FrameworkException
         @exception FrameworkException
        */
        public void save()
        {
			verifyNotDisposed();

            if (getDataStreamContainer() == null)
            {
                throw new FrameworkException("Cannot perform save operation when underlying stream is not defined.");
            }
			saveToSameLocation(true);
        }

        /**
         Saves image into stream.
         
         @param stream Stream to save image to.
         <p><b>Warning</b></p><p>The stream must be seekable.</p>
         <p>Data in the stream will not be flushed, the stream will not be disposed.</p>
         
         @exception FrameworkException
         @exception FrameworkException
        */
        public final void save(Stream stream)
        {
			verifyNotDisposed();

            SyncStream syncStream = null;
            try
            {
                SyncStream[] syncStreamRef = new SyncStream[]{syncStream};
                // If the stream already wraps a sync stream, that one is reused and its reference
                // count raised; otherwise the provider supplies one. Either way the finally block
                // releases exactly one reference.
                boolean sourceSyncStreamFound = SyncStream.tryGetSourceSyncStream(stream, syncStreamRef);
                syncStream = syncStreamRef[0];
                if (sourceSyncStreamFound)
                {
                    syncStream.addRef();
                }
                else
                {
                    syncStream = SyncStreamProvider.getInstance().getSyncStream(stream);
                }
                synchronized (syncStream.getSyncRoot())
                {
                    // Saving into the object's own source stream requires all data to be cached
                    // first, since writing would overwrite data not yet read. The position is
                    // restored after caching.
                    if (getDataStreamContainer() != null && syncStream == getDataStreamContainer().getStream())
                    {
                        if (!isCached())
                        {
                            long pos = syncStream.getPosition();
                            cacheData();
                            syncStream.setPosition(pos);
                        }
                    }
                    // Data is written and save handlers are run while the stream lock is still
                    // held.
                    saveData(syncStream);
                    doAfterSave(syncStream);
                }
            }
            finally
            {
                SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
            }
        }


        /**
         Tries to cache current image in source stream.
         
         @param stream The stream.
        */
        final void tryCacheImage(Stream stream)
        {
			verifyNotDisposed();

            SyncStream syncStream = null;
            try
            {
                SyncStream[] syncStreamRef = new SyncStream[]{syncStream};
                boolean sourceSyncStreamFound = SyncStream.tryGetSourceSyncStream(stream, syncStreamRef);
                syncStream = syncStreamRef[0];
                if (sourceSyncStreamFound)
                {
                    syncStream.addRef();
                }
                else
                {
                    syncStream = SyncStreamProvider.getInstance().getSyncStream(stream);
                }
                synchronized (syncStream.getSyncRoot())
                {
                    SyncStream[] containerSyncStreamRef = new SyncStream[]{null};
                    // The source image is cached only when the given stream resolves to the same
                    // sync stream as the data container.
                    boolean containerSyncStreamFound = SyncStream.tryGetSourceSyncStream(getDataStreamContainer(), containerSyncStreamRef);
                    SyncStream sync = containerSyncStreamRef[0];
                    if (containerSyncStreamFound && getDataStreamContainer() != null && syncStream == sync)
                    {
                        if (!isCached())
                        {
                            long pos = syncStream.getPosition();
                            cacheData();
                            syncStream.setPosition(pos);
                        }
                    }
                }
            }
            finally
            {
                SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
            }
        }

        /**
         Saving data to stream.
         
         @param stream Stream to save data to.
        */
        protected abstract void saveData(Stream stream);

        protected void doAfterSave(Stream stream)
        {
            // When ignoreAfterSave is set, handlers are skipped; otherwise they may change Maximum
            // through the one-element array.
            if (!getIgnoreAfterSave())
            {
                if (OnSaveDelegate != null)
                {
                    long[] maximumRef = new long[]{Maximum};
                    OnSaveDelegate.invoke(maximumRef, stream);
                    Maximum = maximumRef[0];
                }
            }
        }

        /**
         Save to some file.
         
         @param filePath String that represent path to file to save data.
        */
        public final void save(String filePath)
        {
			verifyNotDisposed();

			// A path that resolves to the current source file is handled in place, because
			// File.create would truncate the file that is still being read.
			if (isSameLocation(filePath))
			{
				saveToSameLocation(true);
			}
			else
			{
                FileStream fs = File.create(filePath);
                try
                {
                    save(fs);
                }
                finally
                {
                    if (fs != null)
                        fs.dispose();
                }
            }
        }

        /**
         Save to some file.
         
         @param filePath String that represent path to file to save data.
         @param overWrite Indicates whether to rewrite target file content or save current stream into end of file.
        */
        public void save(String filePath, boolean overWrite)
        {
			verifyNotDisposed();

			if (isSameLocation(filePath))
			{
				saveToSameLocation(overWrite);
			}
			else
			{
			// Without overwrite, an existing file is opened and the image is appended at its end;
			// otherwise the file is created or truncated.
			if (!overWrite && File.exists(filePath))
			{
				FileStream fs = File.open(filePath, 3, 2, 2);
				try
				{
					fs.seek(0, 2);
					save(fs);
				}
				finally
				{
					if (fs != null)
						fs.dispose();
				}
			}
			else
			{
				FileStream fs = File.create(filePath);
				try
				{
					save(fs);
				}
				finally
				{
					if (fs != null)
						fs.dispose();
				}
			}
			}
        }

        @Override
        protected void releaseManagedResources()
        {
			// The container is disposed through the provider before the base class releases its
			// own resources.
			SyncStreamProvider provider  = (SyncStreamProvider) SyncStreamProvider.getInstance();
			provider.disposeStreamContainer(getDataStreamContainer());
            super.releaseManagedResources();
        }

        protected void onDataStreamContainerChanging(StreamContainer streamContainer)
        {
        }

        /**
         Method used for synchronization with synchronous operations for example cache data or save.
         
        */
        public final void waitSyncOperation()
        {
            waitSyncOperation(false);
        }

        /**
         Method used for releasing synchronization with synchronous operations for example cache or save.
         
        */
        protected final void releaseSyncOperation()
        {
            releaseSyncOperation(false);
        }

        /**
         * IsRecursiveCall skips both timed waits, so a nested call from the same operation does
         * not wait on events its caller holds. A timeout only logs and continues, so exclusion is
         * not guaranteed once Timeout (default 5000 ms) has passed.
         */
        final void waitSyncOperation(boolean useRecursion)
        {
            // imitate relation between mutually exclusive operation and synchronous operations to have them also non parallel
            if (!IsRecursiveCall)
            {
                if (!NonMutuallyExclusiveOperationIsNotRunningEvent.waitOne(Timeout, false))
                {
                    Console.writeLine("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
                }
            }

            synchronized (SyncExclusiveOperation)
            {
            // if there is no mutually exclusive operation currently running
            if (!ExclusiveOperationProcessing)
            {
                // indicate that mutually exclusive operation is starting to run
                ExclusiveOperationProcessing = true;

                // force all incoming currently and mutually exclusive and synchronous operation to wait
                MutuallyExclusiveOperationIsNotRunningEvent.reset();
            }
                // there is already running operation so force current synchronous operations to wait for it finish
            else
            {
                if (!IsRecursiveCall)
                {
                    if (!MutuallyExclusiveOperationIsNotRunningEvent.waitOne(Timeout, false))
                    {
                        Console.writeLine("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
                    }
                }

                ExclusiveOperationProcessing = true;
                MutuallyExclusiveOperationIsNotRunningEvent.reset();
            }
            }
            // The recursion flag is set only when requested; it is cleared by
            // releaseSyncOperation(true).
            if (useRecursion)
            {
                if (!IsRecursiveCall)
                {
                    IsRecursiveCall = true;
                }
            }
        }

        /**
         * Release clears the exclusive flag and sets the event, which wakes every operation
         * waiting in waitSyncOperation.
         */
        final void releaseSyncOperation(boolean useRecursion)
        {
            if (useRecursion)
            {
                IsRecursiveCall = false;
            }
			ExclusiveOperationProcessing = false;

			// rise event to return available status for mutually exclusive or synchronous operation
            MutuallyExclusiveOperationIsNotRunningEvent.set();
        }
		
		private void saveToSameLocation(boolean overWrite)
		{
			synchronized(getDataStreamContainer().getSyncRoot())
			{
				// The image is first written completely to memory, because the target is the same
				// container it is read from; truncating it first would destroy the source data
				// before it is saved.
				MemoryStream memoryStream = new MemoryStream();
				try
				{
					// cache image content if not cached already
					if (!isCached())
					{
						long pos;
						pos = getDataStreamContainer().getStream().getPosition();
						cacheData();
						getDataStreamContainer().getStream().setPosition(pos);
					}
					
					// save image in memory
					save(memoryStream);
					
					// clean target stream if rewrite/truncating needed
					if (overWrite)
					{
						getDataStreamContainer().setLength(0);
						getDataStreamContainer().seekBegin();
					}
					else
					{
						getDataStreamContainer().seek(0, 2);
					}
					
					// store memory stream to target
					final int maxBufferLength = 1024 * 1024;
					long length;
					length = memoryStream.getLength();
					byte[] buffer = new byte[maxBufferLength];
					long bytesLeft;
					bytesLeft = length;
					int position;
					position = 0;
					int bytesToRead;
					int bytesRead;
					memoryStream.setPosition(0);
					// Copies in chunks of at most 1 MiB through one reused buffer; for a 2.5 MiB
					// image that is three passes of 1 MiB, 1 MiB and 0.5 MiB.
					while (bytesLeft > 0)
					{
						// The cast to int holds because the value never exceeds maxBufferLength.
						bytesToRead = (int)msMath.min(bytesLeft, maxBufferLength);
						memoryStream.setPosition(position);
						bytesRead = memoryStream.read(buffer, 0, bytesToRead);
						// A short read from the in-memory copy ends the save with
						// ImageSaveException rather than writing a partial image to the target.
						if (bytesRead != bytesToRead)
						{
							throw new ImageSaveException(StringExtensions.format("Failed to read {0} bytes from stream. Only {1} were read", bytesToRead, bytesRead));
						}
						getDataStreamContainer().write(buffer, 0, bytesRead);
						bytesLeft = bytesLeft - bytesRead;
						position = position + bytesRead;
					}
				}
				finally
				{
					if (memoryStream != null)
						memoryStream.dispose();
				}
			}
		}

		/**
		 * Paths are compared by their full names, so relative and absolute forms of the same file
		 * match. Only file containers can match, and a null container always gives false.
		 */
		private boolean isSameLocation(String path)
		{
			boolean isSameLocation = false;
			if (getDataStreamContainer() != null)
			{
				synchronized(getDataStreamContainer().getSyncRoot())
				{
					if (Operators.is(getDataStreamContainer(), FileStreamContainer.class))
					{
						FileStreamContainer fileStreamContainer = Operators.as(getDataStreamContainer(), FileStreamContainer.class);
						FileInfo pathCurrent  = new FileInfo(fileStreamContainer.getFilePath());
						FileInfo pathNew  = new FileInfo(path);
						isSameLocation = StringExtensions.equals(pathCurrent.getFullName(), pathNew.getFullName());
					}
				}
			}
			return isSameLocation;
		}

        /**
         Gets a value indicating whether this instance is same source stream.
         
         @param stream The stream.
         @return Boolean object.
        */
        final boolean isSameSourceStream(Stream stream)
        {
			verifyNotDisposed();

            SyncStream syncStream = null;

            boolean isSameSourceStream = false;

            try
            {
                // try to get source stream of passed stream parameter
                SyncStream[] syncStreamRef = new SyncStream[]{syncStream};
                boolean sourceSyncStreamFound = SyncStream.tryGetSourceSyncStream(stream, syncStreamRef);
                syncStream = syncStreamRef[0];
                if (sourceSyncStreamFound)
                {
                    // increase reference counter if needed
                    syncStream.addRef();
                }
                else
                {
                    // otherwise get sync stream of passed stream parameter
                    syncStream = SyncStreamProvider.getInstance().getSyncStream(stream);
                }

                // get exclusive lock for source stream
                synchronized (syncStream.getSyncRoot())
                {
					SyncStream[] containerSyncStreamRef = new SyncStream[]{null};
                    boolean containerSyncStreamFound = SyncStream.tryGetSourceSyncStream(getDataStreamContainer(), containerSyncStreamRef);
                    SyncStream sync = containerSyncStreamRef[0];
                    // If the container has no sync stream, the result stays false.
                    if (containerSyncStreamFound)
                    {
                        isSameSourceStream = syncStream == sync;
                    }

                    return isSameSourceStream;
                }
            }
            finally
            {
                // release sync stream
                SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
            }
        }
	}
