// Stand-in for a Woobi error.
package com.woobi;

public class WoobiError {
}
