/*
 * Static values shared across screens; StateMenu fills spLanguageData before it starts the next
 * screen.
 */
package selvitec.cygnus.com.rto.data;

import java.util.ArrayList;
import java.util.List;

public class ConstantData {
    public static final String KEY_USERNAME = "username";
    public static final String KEY_ID = "id";
    public static final String KEY_PATH = "path";
    public static int isNextBtnClickable ;
    public static boolean isExam = false;

    public static List<LanguagewiseData> spLanguageData = new ArrayList<LanguagewiseData>();
    /**
     * Compares ignoring case, so "Yes" matches "yes"; a null Answer throws NullPointerException.
     */
    public static boolean CheckAns(String Answer, String Option) {
        if (Answer.equalsIgnoreCase(Option)) {
            return true;
        }
        return false;
    }


}
