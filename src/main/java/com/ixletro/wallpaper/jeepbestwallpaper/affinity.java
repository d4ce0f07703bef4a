/*
 * Plain data holder of public String and long fields with no methods, so callers set and read the
 * fields directly; strings start as null and longs as 0.
 */
package com.ixletro.wallpaper.jeepbestwallpaper;

public class affinity {
    public String activex;
    public String jerry11;
    public String mozart;
    public String jerry21;
    public String indulgence;
    public String jerry22;
    public String jerry12;
    public long ebooks;
    public String jerry31;
    public long haze;
    public long pradyun;
    public String jerry32;
    public String jerry42;
    public long involve;
    public long pandhari;
    public String tirtha;
    public String jerry41;
}
