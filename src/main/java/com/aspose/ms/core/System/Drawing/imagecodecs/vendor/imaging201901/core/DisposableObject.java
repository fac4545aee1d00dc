/*
 * Implements one-time disposal: dispose() runs the private dispose(true), which calls the
 * overridable release hooks, unmanaged first and then managed. Subclasses call verifyNotDisposed()
 * at the start of operations so that use after disposal is rejected.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.GC;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SerializableAttribute;

@SerializableAttribute
	public class DisposableObject implements IDisposable
	{
		/**
		 Indicates the object is disposed.
		 
		*/
		private boolean disposed;

        /**
         Gets a value indicating whether this instance is disposed.
         
        */
        public final boolean getDisposed()
        {
            return disposed;
        }

		/**
		 Dispose object.
		 
		*/
		@Override
		public final void dispose()
		{
			dispose(true);
			GC.suppressFinalize(this);
		}

		/**
		 Releases managed resources.
		 
		*/
		protected void releaseManagedResources()
		{
		}

		/**
		 Releases unmanaged resources.
		 
		*/
		protected void releaseUnmanagedResources()
		{
		}

		/**
		 Verifies if this instance is disposed.
		 
		*/
		protected final void verifyNotDisposed()
		{
            if (getDisposed())
            {
                throw new ObjectDisposedException(ObjectExtensions.getType(this).getName());
            }
        }

        private void dispose(boolean disposing)
        {
            // A second dispose call finds disposed already true and does nothing, so each hook
            // runs at most once.
            if (!disposed)
            {
                try
                {
                    releaseUnmanagedResources();
                    // dispose() always passes true, so the managed hook runs on every first
                    // disposal.
                    if (disposing)
                    {
                        releaseManagedResources();
                    }
                }
                finally
                {
                    // Set in finally so that a throwing hook still leaves the object disposed;
                    // later verifyNotDisposed calls then throw ObjectDisposedException.
                    disposed = true;
                }
            }
        }
	}
