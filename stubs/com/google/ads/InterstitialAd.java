// Stand-in for the AdMob SDK, which no registry serves: it loads a blank ad and shows nothing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. loadAd answers on the main looper after it returns, so a listener set right
 * after loadAd still hears of the blank ad.
 */
public class InterstitialAd implements Ad
{

	private final String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		new Handler( Looper.getMainLooper() ).post( new Runnable()
		{
			@Override
			public void run()
			{
				if ( adListener != null )
				{
					adListener.onReceiveAd( InterstitialAd.this );
				}
			}
		} );
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void show()
	{
		// The AdMob SDK shows the loaded ad full screen; this stub only writes one log line.
		Log.i( "InterstitialAd", "Ad stand-in: interstitial " + adUnitId + " shown, nothing displayed" );
	}

}
