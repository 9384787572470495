/*
 * Static mutable state shared app-wide: name prefix, selected key, parent flag, position.
 */
package com.torravan.babybigmouth.Device;

public class ShareData {

    public static String appName = "Baby Mouth ", key = "5start", appID = "2";
    public static boolean parent = false;
    public static int position = 0;
}
