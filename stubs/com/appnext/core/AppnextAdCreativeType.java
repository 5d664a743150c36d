// Stand-in for the Appnext SDK's ad creative type (no ad is ever served here).
package com.appnext.core;

public class AppnextAdCreativeType {
}
