package com.solrivo.fast.gamebooster.speed.max.freeup.space;

/**
 * One row of the installed-apps table: an app's title and package.
 */
public class listitem {
    String title, packege;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPackege(String packege) {
        this.packege = packege;
    }
}
