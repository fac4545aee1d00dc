package com.aspose.e.b;

import org.apache.fop.apps.FOUserAgent;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * FOP's FOUserAgent under the name the HTML page renderer calls it by; it holds the user agent its
 * factory made, and the list the renderers gather their pages in.
 */
public class c
{
	private static final Map<FOUserAgent, c> agents = Collections.synchronizedMap(new WeakHashMap<FOUserAgent, c>());

	/** The pages rendered for this user agent. */
	public com.aspose.ms.System.a.a_2 a;

	final e factory;
	final FOUserAgent userAgent;

	c(e factory, FOUserAgent userAgent)
	{
		this.factory = factory;
		this.userAgent = userAgent;
		agents.put(userAgent, this);
	}

	/** The user agent that holds FOP's one, or null. */
	public static c a(FOUserAgent userAgent)
	{
		return agents.get(userAgent);
	}

	/** FOUserAgent.getFactory, as the wrapping factory. */
	public e b()
	{
		return factory;
	}
}
