package com.aspose.e.b;

import org.apache.fop.apps.FOUserAgent;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * FOP's FOUserAgent under the name the HTML page renderer calls it by; it holds the user agent its
 * factory made, and the list the renderers gather their pages in.
 */
public class c
{
	private static final Map<FOUserAgent, WeakReference<c>> agents = Collections.synchronizedMap(new WeakHashMap<FOUserAgent, WeakReference<c>>());

	/** The pages rendered for this user agent. */
	public com.aspose.ms.System.a.a_2 pages;

	final e factory;
	final FOUserAgent userAgent;

	c(e factory, FOUserAgent userAgent)
	{
		this.factory = factory;
		this.userAgent = userAgent;
		agents.put(userAgent, new WeakReference<c>(this));
	}

	/** The user agent that holds FOP's one, or null. */
	public static c a(FOUserAgent userAgent)
	{
		WeakReference<c> ref = agents.get(userAgent);
		return ref == null ? null : ref.get();
	}

	/** FOUserAgent.getFactory, as the wrapping factory. */
	public e getFactory()
	{
		return factory;
	}

	/** FOUserAgent.getFactory, as the wrapping factory (the name the area tree renderer calls it by). */
	public e a()
	{
		return factory;
	}

	/** The FOUserAgent itself. */
	public FOUserAgent getUserAgent()
	{
		return userAgent;
	}

	/** FOUserAgent.getRendererOptions. */
	public com.aspose.ms.System.Collections.Hashtable f()
	{
		com.aspose.ms.System.Collections.Hashtable options = new com.aspose.ms.System.Collections.Hashtable();
		for (Object entry : userAgent.getRendererOptions().entrySet())
		{
			options.set_Item(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
		}
		return options;
	}

	/** FOUserAgent.getImageSessionContext. */
	public org.apache.xmlgraphics.image.loader.ImageSessionContext g()
	{
		return userAgent.getImageSessionContext();
	}

	/** FOUserAgent.setRendererOverride. */
	public void a(org.apache.fop.render.Renderer renderer)
	{
		userAgent.setRendererOverride(renderer);
	}
}
