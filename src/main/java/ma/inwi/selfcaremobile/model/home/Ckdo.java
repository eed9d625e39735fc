/*
 * Holds a countdown's time, an optional end time, and its title in two languages. There is no
 * no-arg constructor, so every instance is built with all four values at once.
 */
package ma.inwi.selfcaremobile.model.home;

public class Ckdo {

    /**
     * time is a primitive long, while endTime is a boxed Long that may be null, so callers of
     * getEndTime should check it before unboxing.
     */
    public long time;
    public Long endTime;
    public String titleCountdown;
    public String titleCountdownAr;

    public Long getEndTime() {
        return endTime;
    }

    public long getTime() {
        return time;
    }

    public String getTitleCountdown() {
        return titleCountdown;
    }

    public String getTitleCountdownAr() {
        return titleCountdownAr;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitleCountdown(String titleCountdown) {
        this.titleCountdown = titleCountdown;
    }

    public void setTitleCountdownAr(String titleCountdownAr) {
        this.titleCountdownAr = titleCountdownAr;
    }

    public Ckdo(long time, Long endTime, String titleCountdown, String titleCountdownAr) {
        this.time = time;
        this.endTime = endTime;
        this.titleCountdown = titleCountdown;
        this.titleCountdownAr = titleCountdownAr;
    }
}
