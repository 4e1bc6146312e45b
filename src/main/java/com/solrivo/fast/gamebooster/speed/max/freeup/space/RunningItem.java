/*
 * Holds one running app's label, package name, icon, checked flag, process id and size, exposed
 * through plain getters and setters with no checks.
 */
package com.solrivo.fast.gamebooster.speed.max.freeup.space;

import android.graphics.drawable.Drawable;

public class RunningItem {
    private CharSequence label;
    private boolean chk;
    private Drawable icon;
    private String pak;
    /**
     * Pid holds the value passed as pid; no unit for size is fixed here.
     */
    private int Pid, size;

    /**
     * Leaves every field at its default: null references, false and zero.
     */
    public RunningItem() {
    }

    public RunningItem(CharSequence label, String pak, Drawable icon, boolean chk, int pid, int size) {
        this.label = label;
        this.pak = pak;
        this.icon = icon;
        this.chk = chk;
        this.Pid = pid;
        this.size = size;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChk() {
        return chk;
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }

    public String getPak() {
        return pak;
    }

    public void setPak(String pak) {
        this.pak = pak;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
