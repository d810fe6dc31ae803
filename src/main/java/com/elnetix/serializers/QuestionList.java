/*
 * Holds one question with its id, type, rating, name and comment. The constructor sets each number
 * to 0 and each string to "", so a new instance has no null values. All fields are read-only
 * through getters.
 */
package com.elnetix.serializers;

import java.io.Serializable;

public class QuestionList implements Serializable {

    private int questionId, queType, rate;
    private String question, name, comment;

    public QuestionList() {
        this.questionId = 0;
        this.queType = 0;
        this.rate = 0;
        this.question = "";
        this.name = "";
        this.comment = "";
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getName() {
        return name;
    }

    public int getQueType() {
        return queType;
    }

    public int getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }
}
