/*
 * Holder filled by the entry queries, one per reading entry. The entry screen and the bookmark
 * list keep its two bookmark fields in step with the bookmark table when they add or remove a
 * bookmark.
 */
package com.peltaro.bnea.modals;

/**
 * One reading entry of a category. is_bookmarked is "0" or "1", and latest_id holds the id of its
 * bookmark, or "-" when it has none.
 */
public class SubCatContentModel {

    private int rowId;
    private String catId;
    private String subCatId;
    private String subCatName;
    /**
     * Drawable resource ID; the bundled entries use R.drawable.img_entry.
     */
    private int image;
    private String description;
    /**
     * In the bundled copy, update_content_bookmark("1", "1", "9") sets "1" and latest_id "9" on
     * every entry of category "1", not on a single entry.
     */
    private String is_bookmarked;
    private String latest_id;

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(String is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public String getLatest_id() {
        return latest_id;
    }

    public void setLatest_id(String latest_id) {
        this.latest_id = latest_id;
    }
}
