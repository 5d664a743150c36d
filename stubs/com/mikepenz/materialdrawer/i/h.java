// Stand-in for the side drawer's obfuscated secondary item.
package com.mikepenz.materialdrawer.i;

public class h extends g {
}
