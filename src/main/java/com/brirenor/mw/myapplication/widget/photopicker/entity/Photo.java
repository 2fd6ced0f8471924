/*
 * Holds one grid entry: its path, its selection flag and whether it is the camera tile; the id is
 * stored but not read here. Selection and camera change through their setters, and camera starts
 * false from the constructor.
 */
package com.brirenor.mw.myapplication.widget.photopicker.entity;

/**
 * One picture in the picker grid. isCamera marks the camera tile.
 */
public class Photo {
    private int id;
    private String path;
    private boolean select;
    private boolean camera;

    public Photo(int id, String path, boolean select) {
        this.id = id;
        this.path = path;
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }
}
