package src.com.moonglabs.adslib;

import java.util.Vector;

/**
 * Stand-in for the ad library's callback interface (the ad library is not
 * available here). adsReceived gets the banner image and its URL.
 */
public interface AddsResponce {

	void adsReceived(Vector vector);

	void adsReceivedError(int errorCode);
}
