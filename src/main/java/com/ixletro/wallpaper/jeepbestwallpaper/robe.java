package com.ixletro.wallpaper.jeepbestwallpaper;

/**
 * One placement's ad rule, parsed from an affinity jerryNN string of eight comma-separated values:
 * maxShowsPerDay, maxClicksPerDay, viewsBeforeFirst, viewsBetween, drawBelow, network, adId, delay.
 * An empty string gives 0 and "" throughout, so no ad shows.
 */
public class robe {
    public long maxShowsPerDay;
    public long maxClicksPerDay;
    public long viewsBeforeFirst;
    public long viewsBetween;
    public long drawBelow;
    public String network = "";
    public String adId = "";
    public long delay;

    public robe(String rule) {
        if (rule.isEmpty()) {
            return;
        }
        String[] part = rule.split(",");
        maxShowsPerDay = Long.parseLong(part[0].trim());
        maxClicksPerDay = Long.parseLong(part[1].trim());
        viewsBeforeFirst = Long.parseLong(part[2].trim());
        viewsBetween = Long.parseLong(part[3].trim());
        drawBelow = Long.parseLong(part[4].trim());
        network = part[5].trim();
        adId = part[6].trim();
        delay = Long.parseLong(part[7].trim());
    }
}
