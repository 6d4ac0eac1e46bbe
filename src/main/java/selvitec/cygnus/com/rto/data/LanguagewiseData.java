/*
 * One language of a state, with its name and background, read by Gson from the state JSON and
 * copied by StateMenu for the next screen. Gson ignores these Jackson @JsonProperty annotations
 * and matches the field names directly.
 */
package selvitec.cygnus.com.rto.data;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LanguagewiseData {

    @JsonProperty
    private int LanguageId;
    @JsonProperty
    private String LanguageName;
    @JsonProperty
    private String Background;


    public int getLanguageId() {
        return LanguageId;
    }

    public void setLanguageId(int languageId) {
        LanguageId = languageId;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String background) {
        Background = background;
    }
}
