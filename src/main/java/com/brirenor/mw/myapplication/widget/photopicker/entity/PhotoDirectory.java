/*
 * Collects a folder's name, cover path, add date and photos; addPhoto appends each photo
 * unselected, in call order. getPhotoPaths builds a new list of paths in that same order on each
 * call, while getPhotos hands out the live list. Equality and hash use only the id, so folders
 * with the same id collapse in sets and contains checks. A folder whose id is null equals nothing,
 * itself included.
 */
package com.brirenor.mw.myapplication.widget.photopicker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture folder (MediaStore bucket). Two folders are equal when their ids are equal.
 */
public class PhotoDirectory {
    private String id;
    private String name;
    private String coverPath;
    private long dateAdded;
    private final List<Photo> photos = new ArrayList<>();

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void addPhoto(int id, String path) {
        photos.add(new Photo(id, path, false));
    }

    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhotoDirectory && id != null && id.equals(((PhotoDirectory) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
