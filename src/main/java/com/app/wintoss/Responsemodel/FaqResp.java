package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

/** One entry of the FAQ: a question and its answer. */
public class FaqResp {
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
