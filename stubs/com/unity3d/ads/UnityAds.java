// Stand-in for Unity Ads (an ad network is not rebuilt): no network. Placements asked about with
// isReady become ready once initialize runs with a game id; show() logs the network and the
// placement, then reports a start and a completed finish.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityListener, boolean testMode) {
        listener = unityListener;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No game id");
            return;
        }
        ready.addAll(asked);
        for (String placement : asked) {
            listener.onUnityAdsReady(placement);
        }
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.contains(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            }
            return;
        }
        Log.i("UnityAds", "ad shown: " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
