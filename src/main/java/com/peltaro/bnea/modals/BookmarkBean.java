/*
 * Plain holder that the database adapters fill from the bookmark table, one instance per row, for
 * the bookmark list to read back. Which of the question, option and description fields carry text
 * depends on ismcq.
 */
package com.peltaro.bnea.modals;

/**
 * One row of the bookmark table. ismcq is "0" for a reading entry and "1" for a quiz question;
 * updation_id is the id of the entry or question the bookmark points at.
 */
public class BookmarkBean {

    /**
     * The key that update_bookmark and deleteBookMark take for this row, as "4" in DatabaseTest.
     */
    private String id;
    /**
     * Compared as text; DrawerTest stores "2" as a kind that opens nothing and shows a No Content
     * Found toast.
     */
    private String ismcq;
    private String question;
    private String optiona;
    private String optionb;
    private String optionc;
    private String optiond;
    /**
     * Holds the text of the right option, as "a" among options "a" to "d" in DatabaseTest; the
     * tests leave it empty for reading entries.
     */
    private String right_answer;
    /**
     * A drawable resource ID; the tests pass 0 for questions.
     */
    private int image;
    /**
     * Reading text that may hold HTML: DrawerTest stores "<p>Read slowly.</p>" and the entry
     * screen shows "Read slowly.".
     */
    private String description;
    private String bookmarked;
    private String updation_id;
    private String cat_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsmcq() {
        return ismcq;
    }

    public void setIsmcq(String ismcq) {
        this.ismcq = ismcq;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptiona() {
        return optiona;
    }

    public void setOptiona(String optiona) {
        this.optiona = optiona;
    }

    public String getOptionb() {
        return optionb;
    }

    public void setOptionb(String optionb) {
        this.optionb = optionb;
    }

    public String getOptionc() {
        return optionc;
    }

    public void setOptionc(String optionc) {
        this.optionc = optionc;
    }

    public String getOptiond() {
        return optiond;
    }

    public void setOptiond(String optiond) {
        this.optiond = optiond;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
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

    public void setBookmarked(String bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getUpdation_id() {
        return updation_id;
    }

    public void setUpdation_id(String updation_id) {
        this.updation_id = updation_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
