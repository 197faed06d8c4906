package com.dradalio.me.bean;

/**
 * Body of consulation/saveConsulation: a question (with its group) or, with type 1, the reply to
 * question questionId. The presenters send every value as text, so an unset number goes as "null".
 */
public class ConsultReqBean {

    private String content;
    /**
     * Boxed, so a number that was never set stays null.
     */
    private Integer grpId;
    private Integer questionId;
    private Integer type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGrpId() {
        return grpId;
    }

    /**
     * The setters take int, so a field cannot go back to null once set.
     */
    public void setGrpId(int grpId) {
        this.grpId = grpId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        // 1 marks a reply, which also needs questionId set.
        this.type = type;
    }
}
