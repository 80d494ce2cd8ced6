// Stand-in for the AdMob SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/**
 * An ad that can be handed to an AdListener.
 */
public interface Ad
{
}
