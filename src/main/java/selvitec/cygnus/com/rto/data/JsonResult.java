/*
 * Root object that Gson fills from the decoded state JSON, whose "State" key holds one entry per
 * state.
 */
package selvitec.cygnus.com.rto.data;

import java.util.List;

public class JsonResult {
    private List<Statewiseresponce> State;

    public List<Statewiseresponce> getState() {
        return State;
    }

    public void setState(List<Statewiseresponce> state) {
        State = state;
    }
}
