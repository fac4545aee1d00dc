package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.lang.Struct;

/**
 * The parameters of a DSA key, as unsigned big-endian byte arrays. X is null for a public key;
 * J, Seed and Counter are optional.
 */
public class DSAParameters extends Struct<DSAParameters>
{
	public byte[] P;
	public byte[] Q;
	public byte[] G;
	public byte[] Y;
	public byte[] J;
	public byte[] X;
	public byte[] Seed;
	public int Counter;

	public DSAParameters()
	{
	}

	public void CloneTo(DSAParameters that)
	{
		that.P = P;
		that.Q = Q;
		that.G = G;
		that.Y = Y;
		that.J = J;
		that.X = X;
		that.Seed = Seed;
		that.Counter = Counter;
	}

	public DSAParameters Clone()
	{
		DSAParameters that = new DSAParameters();
		CloneTo(that);
		return that;
	}

	public Object clone()
	{
		return Clone();
	}
}
