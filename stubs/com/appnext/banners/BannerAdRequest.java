// Stand-in for the Appnext SDK's banner request (no ad is ever served here).
package com.appnext.banners;

public class BannerAdRequest {
}
