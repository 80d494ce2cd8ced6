// Stand-in for the AdMob SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/**
 * One request for an ad; it carries no targeting here.
 */
public class AdRequest
{

	/** Why a request failed; this stand-in never fails, so it names no reason. */
	public enum ErrorCode
	{
	}

}
