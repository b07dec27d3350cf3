// Stand-in for the Unity Ads SDK's show options (no options are used).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
