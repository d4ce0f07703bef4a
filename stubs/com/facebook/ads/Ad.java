// Stand-in for Facebook Audience Network (an ad network is not rebuilt): any ad.
package com.facebook.ads;

public interface Ad {
}
