/*
 * One class stands for both a quiz set and a question, so which fields hold values depends on the
 * query that built the instance. DatabaseTest reads only names from the set list, and reads
 * options, right answer and bookmark state from the question list. Every field is a String or an
 * int, so default Java serialization carries all of them across the Bundle.
 */
package com.peltaro.bnea.modals;

import java.io.Serializable;

/**
 * A quiz set (mcqId, mcqName, image) or one of its questions, which also carries the options, the
 * right answer, the bookmark state and the answer the user chose. Lists of it travel in a Bundle,
 * so it is Serializable.
 */
public class MCQModel implements Serializable {

    private int rowId;
    private String categoryId;
    /**
     * Key of the set: in DatabaseTest, getAllSubMcqQuestionItems("1") gives three questions and
     * "2" gives none.
     */
    private String mcqId;
    private String mcqName;
    private int image;
    private String questinId;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    /**
     * Holds the text of one of the four options, not a letter, so it can be compared with them
     * directly; DatabaseTest checks this for every question.
     */
    private String rightAnswer;
    /**
     * "0" or "1"; update_mcq_bookmark sets it only on the question whose own id matches, not on
     * every question of the set.
     */
    private String is_bookmarked;
    /**
     * Holds the bookmark id while the question is marked, as "2" in DrawerTest, and "-" once the
     * bookmark is removed.
     */
    private String latest_id;
    private String user_answer;

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMcqId() {
        return mcqId;
    }

    public void setMcqId(String mcqId) {
        this.mcqId = mcqId;
    }

    public String getMcqName() {
        return mcqName;
    }

    public void setMcqName(String mcqName) {
        this.mcqName = mcqName;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getQuestinId() {
        return questinId;
    }

    public void setQuestinId(String questinId) {
        this.questinId = questinId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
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

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }
}
