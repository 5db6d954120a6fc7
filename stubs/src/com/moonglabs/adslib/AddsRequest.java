package src.com.moonglabs.adslib;

/**
 * Stand-in for the ad library's request: no ad server can be reached here,
 * so every request answers adsReceivedError.
 */
public class AddsRequest {

	public static final int NO_SERVER = -1;

	public static void request(AddsResponce responce, String appId, String appStore) {
		responce.adsReceivedError(NO_SERVER);
	}
}
