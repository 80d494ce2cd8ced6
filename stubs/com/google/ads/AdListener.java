// Stand-in for the AdMob SDK, which no registry serves: only the members this app calls.
package com.google.ads;

/**
 * Told what becomes of an ad request and of the shown ad.
 */
public interface AdListener
{

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);

}
