package com.ixletro.wallpaper.jeepbestwallpaper;

/**
 * One placement's ad rule, parsed from an affinity jerryNN string of eight comma-separated values:
 * sermons, realize, utpal, panels, drain, messy, puts, indexed. An empty string gives 0 and ""
 * throughout, so no ad shows.
 */
public class robe {
    public long sermons;
    public long realize;
    public long utpal;
    public long panels;
    public long drain;
    public String messy = "";
    public String puts = "";
    public long indexed;

    public robe(String rule) {
        if (rule.isEmpty()) {
            return;
        }
        String[] part = rule.split(",");
        sermons = Long.parseLong(part[0].trim());
        realize = Long.parseLong(part[1].trim());
        utpal = Long.parseLong(part[2].trim());
        panels = Long.parseLong(part[3].trim());
        drain = Long.parseLong(part[4].trim());
        messy = part[5].trim();
        puts = part[6].trim();
        indexed = Long.parseLong(part[7].trim());
    }
}
