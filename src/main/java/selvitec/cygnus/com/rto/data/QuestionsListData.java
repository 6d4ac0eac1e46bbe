/*
 * One quiz question with its ID, text, four options, answer and optional image fields, all exposed
 * through plain getters and setters. Option4 and Picture start as empty strings while the other
 * strings start null, so a question with no fourth option or picture reads as "" rather than null
 * unless a setter changes it.
 */
package selvitec.cygnus.com.rto.data;

public class QuestionsListData {
    private String Option4="";
    private String Option3;
    private String Option2;
    private String Option1;

    private String Answer;
    private String Question;
    private String Questions;
    /**
     * Defaults to 0 until set.
     */
    private int ID;

    private String ImageName;
    private String Picture="";

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getQuestions() {
        return Questions;
    }

    public void setQuestions(String questions) {
        Questions = questions;
    }



    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getOption1() {
        return Option1;
    }

    public void setOption1(String option1) {
        Option1 = option1;
    }

    public String getOption2() {
        return Option2;
    }

    public void setOption2(String option2) {
        Option2 = option2;
    }

    public String getOption3() {
        return Option3;
    }

    public void setOption3(String option3) {
        Option3 = option3;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getOption4() {
        return Option4;
    }

    public void setOption4(String option4) {
        Option4 = option4;
    }
}
