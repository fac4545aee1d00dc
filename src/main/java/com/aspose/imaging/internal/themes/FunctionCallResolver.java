/*
 * Turns a numeric function index into a call handler and binds it to the source inherited from
 * PatternSource. The index set through setFunctionIndex chooses between the built-in and external
 * handler lists of the CallContext. When no handler is found, a new PathContext takes its place.
 */
package com.aspose.imaging.internal.themes;

import com.aspose.imaging.internal.calls.CallContext;
import com.aspose.imaging.internal.calls.CallHandler;
import com.aspose.imaging.internal.calls.PathContext;

public class FunctionCallResolver extends PatternSource
{
	private static final int externalFunctionBase = 1001;
	private static final int builtinFunctionMin = 1;
	private static final int builtinFunctionMax = 999;
	private int functionIndex;

	/**
	 * selectHandler never returns null, so bind runs on every result, including a fresh
	 * PathContext.
	 */
	public CallHandler resolveHandler(CallContext callContext)
	{
		CallHandler handler = selectHandler(callContext);
		handler.bind(getSource());
		return handler;
	}

	// Indices 1..999 address built-in handlers, 1001 and above external ones;
	// any other index falls back to a default handler.
	private CallHandler selectHandler(CallContext callContext)
	{
		CallHandler handler = null;
		if (builtinFunctionMin <= getFunctionIndex() && getFunctionIndex() <= builtinFunctionMax)
		{
			handler = findBuiltinHandler(callContext.getHandlers());
		}
		else if (getFunctionIndex() >= externalFunctionBase)
		{
			handler = findExternalHandler(callContext.getHandlers());
		}
		if (handler == null)
		{
			handler = new PathContext();
		}
		return handler;
	}

	private CallHandler findExternalHandler(PairEnum externalEnumerators)
	{
		if (externalEnumerators == null)
		{
			return null;
		}
		// Shifts the index to a zero-based slot: index 1001 asks for external entry 0 and index
		// 1005 for entry 4. A null list or a null entry leads to the default handler.
		return externalEnumerators.getExternal(getFunctionIndex() - externalFunctionBase);
	}

	private CallHandler findBuiltinHandler(PairEnum callHandlers)
	{
		if (callHandlers == null)
		{
			return null;
		}
		// Index 1 maps to built-in entry 0 and index 999 to entry 998.
		return callHandlers.getBuiltin(getFunctionIndex() - builtinFunctionMin);
	}

	/**
	 * Gets the function index.
	 *
	 * @return the function index
	 */
	public int getFunctionIndex()
	{
		return functionIndex;
	}

	/**
	 * Sets the function index.
	 *
	 * @param value the function index
	 */
	public void setFunctionIndex(int value)
	{
		this.functionIndex = value;
	}
}
