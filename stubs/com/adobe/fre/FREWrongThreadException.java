// Stand-in for Adobe AIR's runtime.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
