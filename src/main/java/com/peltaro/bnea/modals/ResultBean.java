/*
 * question holds the set's name, and the counts stay strings. In DatabaseTest, insertResult("7",
 * "Set A", "1", "2", "3") reads back as correct "2", incorrect "1" and total "3", so the adapters
 * take the incorrect count before the correct one.
 */
package com.peltaro.bnea.modals;

/**
 * One stored quiz result: the set's name and the correct, incorrect and total counts as text.
 */
public class ResultBean {

    private String id;
    private String question;
    private String correct;
    private String incorrect;
    private String total;

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
