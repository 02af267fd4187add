/*
 * Four color constants, ordered as declared here.
 */
package com.galtelio.simonsays;

public enum ColorFlag {
    BLUE,YELLOW,RED,GREEN;
}
