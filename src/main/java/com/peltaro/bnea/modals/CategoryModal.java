/*
 * Holder filled one row at a time through setters and read back by the category list. The ids and
 * the is_mcq flag stay strings, so a check of the flag compares against "1", not 1.
 */
package com.peltaro.bnea.modals;

/**
 * One row of the category table. is_mcq "1" marks a category of quiz sets, any other value one of
 * reading entries; catImage is a drawable resource ID.
 */
public class CategoryModal {

    private int rowId;
    private String catId;
    private String catName;
    /**
     * DatabaseTest checks it against R.drawable.img_reading for the reading category.
     */
    private int catImage;
    private String is_mcq;

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatImage() {
        return catImage;
    }

    public void setCatImage(int catImage) {
        this.catImage = catImage;
    }

    public String getIs_mcq() {
        return is_mcq;
    }

    public void setIs_mcq(String is_mcq) {
        this.is_mcq = is_mcq;
    }
}
