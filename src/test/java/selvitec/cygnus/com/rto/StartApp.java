package selvitec.cygnus.com.rto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (not part of the test run): StateMenu under Robolectric on the database
 * file of the Firebase stand-in, printing the tiles that its grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        StateMenu home = Robolectric.buildActivity(StateMenu.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = home.findViewById(R.id.lvStateName);
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            TextView tile = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tvStateName);
            System.out.println("StateMenu tile: " + tile.getText());
        }
    }
}
