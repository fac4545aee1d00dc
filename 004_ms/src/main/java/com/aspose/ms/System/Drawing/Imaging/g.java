package com.aspose.ms.System.Drawing.Imaging;

/**
 * EncoderParameters under the name 001's engines use: its parameters, made into an EncoderParameters
 * when handed on.
 */
public final class g
{
	private final f[] b;

	public g(int count)
	{
		b = new f[count];
	}

	public f[] a()
	{
		return b;
	}

	public EncoderParameters b()
	{
		EncoderParameters parameters = new EncoderParameters(b.length);
		for (int i = 0; i < b.length; i++)
		{
			parameters.getParam()[i] = b[i] == null ? null : b[i].a;
		}
		return parameters;
	}
}
