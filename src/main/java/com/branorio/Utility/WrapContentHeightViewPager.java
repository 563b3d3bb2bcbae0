/*
 * Declares a class with no members, adding no behaviour beyond Object.
 */
package com.branorio.Utility;

public class WrapContentHeightViewPager {
}
