package com.aspose.ms.System.Security;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Threading.AsyncFlowControl;
import com.aspose.ms.System.Threading.AsyncFlowControlType;
import com.aspose.ms.System.Threading.CompressedStack;
import com.aspose.ms.System.Threading.ContextCallback;
import com.aspose.ms.System.Threading.Thread;

/**
 * The security state of a thread's execution context: its compressed stack and whether the
 * security flow is suppressed.
 */
public final class SecurityContext implements IDisposable
{
	private CompressedStack _stack;
	private boolean _flowSuppressed;

	public SecurityContext()
	{
	}

	/**
	 * A copy of another context; the stack is copied so that changes to one leave the other as is.
	 */
	public SecurityContext(SecurityContext sc)
	{
		if (sc._stack != null)
			_stack = sc._stack.createCopy();
		_flowSuppressed = sc._flowSuppressed;
	}

	public CompressedStack getCompressedStack()
	{
		return _stack;
	}

	public void setCompressedStack(CompressedStack value)
	{
		_stack = value;
	}

	public void dispose()
	{
		_stack = null;
	}

	/**
	 * Stops the security context from flowing to other threads of the current thread.
	 */
	public static AsyncFlowControl suppressFlow()
	{
		Thread thread = Thread.getCurrentThread();
		thread.get_ExecutionContext().getSecurityContext()._flowSuppressed = true;
		return new AsyncFlowControl(thread, AsyncFlowControlType.Security);
	}

	/**
	 * Undoes suppressFlow on the current thread; throws when the flow is not suppressed.
	 */
	public static void restoreFlow()
	{
		SecurityContext sc = Thread.getCurrentThread().get_ExecutionContext().getSecurityContext();
		if (!sc._flowSuppressed)
			throw new InvalidOperationException("Security context flow is not suppressed.");
		sc._flowSuppressed = false;
	}

	/**
	 * Runs the callback on the current thread with the context's compressed stack in place.
	 */
	public static void run(SecurityContext securityContext, ContextCallback callback, Object state)
	{
		if (securityContext == null)
			throw new InvalidOperationException("Null SecurityContext");
		if (securityContext._stack != null)
			CompressedStack.run(securityContext._stack, callback, state);
		else
			callback.invoke(state);
	}
}
