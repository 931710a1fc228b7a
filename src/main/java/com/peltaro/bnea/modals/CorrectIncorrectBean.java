/*
 * With one bean per answered question holding 1 and 0 or 0 and 1, summing three beans (1,0), (0,1)
 * and (1,0) gives 2 correct and 1 incorrect.
 */
package com.peltaro.bnea.modals;

/**
 * The score of one answered question: correct and incorrect are 1 and 0, or 0 and 1.
 */
public class CorrectIncorrectBean {

    private String attempted;
    private int correct;
    private int incorrect;

    public CorrectIncorrectBean(String attempted, int correct, int incorrect) {
        this.attempted = attempted;
        this.correct = correct;
        this.incorrect = incorrect;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }
}
