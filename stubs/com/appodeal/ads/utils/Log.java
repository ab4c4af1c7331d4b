// Stand-in for the Appodeal ad SDK, which cannot be had here: it loads and shows no ads.
package com.appodeal.ads.utils;

public class Log
{
    public enum LogLevel { verbose }
}
