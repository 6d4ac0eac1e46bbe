/*
 * One state from the decoded JSON: its name, its tile colour string and its languages. StateMenu's
 * copies use the no-argument constructor with setColor and setState, and the extra "more" tile
 * uses the two-argument constructor; both leave Language null, so only Gson-built entries in
 * jsonResult carry languages.
 */
package selvitec.cygnus.com.rto.data;

import java.util.List;

public class Statewiseresponce {
   private String State;
    private List<LanguagewiseData> Language;
    private String Color;

    public String getColor() {
        return Color;
    }

    public Statewiseresponce(String state, String color) {
        State = state;
        Color = color;
    }

    public Statewiseresponce() {
    }

    public void setColor(String color) {
        Color = color;
    }

    public List<LanguagewiseData> getLanguage() {
        return Language;
    }

    public void setLanguage(List<LanguagewiseData> language) {
        Language = language;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }
}
