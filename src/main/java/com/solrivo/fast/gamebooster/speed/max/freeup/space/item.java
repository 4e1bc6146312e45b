package com.solrivo.fast.gamebooster.speed.max.freeup.space;

/**
 * One row of the settings list: its name, whether its check box shows and whether it is checked.
 */
public class item {
    String name;
    boolean istrue, ischeck;

    public item(String name, boolean istrue, boolean ischeck) {
        this.name = name;
        this.istrue = istrue;
        this.ischeck = ischeck;
    }
}
